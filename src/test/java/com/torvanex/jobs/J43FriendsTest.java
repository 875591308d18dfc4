package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.object.SocialObj;

public class J43FriendsTest extends SocialJob {
	/**
	 * Reads a friends-list entry by position as a SocialObj.
	 */
	static SocialObj friend(int i) {
		return (SocialObj) Param.getInstance().socialSelf.getFriendsList().get(i);
	}

	/** The list by fight number: a friend's info, heroes and deletion; a flower, the flower ranking and a gift. */
	@Test
	public void friendListInfoDeleteAndFlowers() throws IOException {
		city();
		tap(810, 680);
		assertEquals(22, top());
		assertEquals(4, Param.getInstance().socialSelf.getFriendsList().size());
		// the player's own row (third) and 马超's flower given today (fourth) do nothing
		tap(720, 475);
		assertEquals(22, top());
		// The fourth row's flower button sends no SENDFLOWER, because 马超 got a flower today.
		assertEquals(-1, served(1020, 560).indexOf("SENDFLOWER"));
		tap(720, 265);
		assertEquals(57, top());
		tap(530, 510);
		assertEquals(155, top());
		tap(1133, 40);
		tap(765, 510);
		assertEquals(22, top());
		// Deleting the friend takes the list from 4 to 3, and 张飞 moves to the first row.
		assertEquals(3, Param.getInstance().socialSelf.getFriendsList().size());
		assertEquals("张飞", friend(0).getName());
		tap(1020, 265);
		// The flower to 张飞 sets his zan state to 1 before the flower ranking window opens.
		assertEquals(1, friend(0).getZanState());
		assertEquals(102, top());
		tap(430, 231);
		assertEquals(101, top());
		tap(403, 263);
		assertEquals("赠送成功", dialog());
		tap(603, 263);
		assertEquals("元宝不足，无法赠送99朵鲜花", dialog());
	}
}
