package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetTask;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.ui.system.ManageWindow;

public class J45ChatTest extends SocialJob {
	static ChatMessage last() {
		return Param.getInstance().vChatMessage.lastElement();
	}

	/** An empty line is not sent; a typed line is; the guild channel without a guild; a player's line, dragged and tapped. */
	@Test
	public void chatOnChannels() throws IOException {
		city();
		tap(40, 680);
		assertEquals(97, top());
		assertEquals(-1, served(1155, 663).indexOf("CHAT_SEND_MESSAGE"));
		type(500, 670, "大家好");
		assertTrue(served(1155, 663).contains("CHAT_SEND_MESSAGE"));
		assertEquals("大家好", last().getChatMessageContent());
		assertEquals("赵云", last().getFromName());
		// a guide step on the channel list's page 1 is boxed on that button (the guild channel)
		NetTask.UST_GUIDELIST_TASK_GUIDETASK step = new NetTask.UST_GUIDELIST_TASK_GUIDETASK();
		step.windowID = 215;
		step.pageindex = 1;
		step.icon = 1;
		ManageWindow.guideStep = step;
		tap(95, 668);
		assertEquals(215, top());
		assertEquals(40, step.lx);
		assertEquals(590, step.ly);
		ManageWindow.guideStep = null;
		tap(95, 614);
		assertEquals(97, top());
		type(500, 670, "联盟好");
		tap(1155, 663);
		assertEquals("您还没有加入联盟", dialog());
		// the world tab: a drag up from 周瑜's line onto 张飞's scrolls, it opens no card
		tap(65, 62);
		drag(300, 390, 300, 290);
		assertEquals(97, top());
		// a tap on 张飞's line: his card, then a private line to him
		tap(300, 295);
		assertEquals(216, top());
		tap(443, 303);
		until(97);
		assertEquals("张飞", label("tlName"));
		type(500, 670, "明天见");
		tap(1155, 663);
		assertEquals("收到，明天校场见！", last().getChatMessageContent());
	}
}
