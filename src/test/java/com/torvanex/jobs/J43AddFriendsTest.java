package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J43AddFriendsTest extends SocialJob {
	/** Players to add, one added; nothing typed is not sent; a name typed (unknown to the server); a message to the GM. */
	@Test
	public void findAndAddPlayersAndWriteToGm() throws IOException {
		city();
		tap(810, 680);
		tap(820, 633);
		assertEquals(159, top());
		assertEquals("周瑜", label("tlPlayerName", 1));
		tap(845, 259);
		assertEquals("孙策已成为你的好友", dialog());
		// Five friends after 孙策 joins; this depends on the default world's starting list.
		assertEquals(5, Param.getInstance().socialSelf.getFriendsList().size());
		tap(905, 152);
		tap(995, 633);
		assertEquals(160, top());
		// "add" with nothing typed does not send the grey hint as a name
		assertEquals(-1, served(545, 448).indexOf("ADDFRIEND"));
		assertEquals(160, top());
		type(600, 380, "吕布");
		assertEquals("吕布", label("tlChatMessage"));
		tap(545, 448);
		// The server does not know the name, so a dialog appears and no friend is added.
		assertEquals("没有找到这位玩家", dialog());
		tap(727, 452);
		tap(400, 157);
		// "send" with nothing typed does not send the grey prompt as a message
		assertEquals(-1, served(645, 633).indexOf("CHAT_SEND_MESSAGE"));
		assertEquals(22, top());
		type(400, 290, "客服你好");
		tap(645, 633);
		assertEquals("留言已送达，客服会尽快回复", dialog());
	}
}
