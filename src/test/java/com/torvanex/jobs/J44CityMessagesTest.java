package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J44CityMessagesTest extends SocialJob {
	/** Notices (the update reward claimed once), a private message answered, a battle report replayed. */
	@Test
	public void noticesPrivateMessagesAndBattleReports() throws IOException {
		city();
		tap(1152, 680);
		assertEquals(158, top());
		tap(1045, 258);
		assertEquals(195, top());
		tap(625, 553);
		assertEquals("领取成功：铜钱5000、元宝50、回春丹×2", dialog());
		// pRewState 1 marks the reward as claimed; after that, the second tap below sends nothing.
		assertEquals(1, Param.getInstance().msgAnnouceList.get(0).pRewState);
		// claimed: the button only closes now
		tap(1045, 258);
		// No SYSTEMUPDATEHANDLE line is printed, so the reward is not asked for twice.
		assertEquals(-1, served(625, 553).indexOf("SYSTEMUPDATEHANDLE"));
		tap(825, 157);
		// a swipe up from the second row's reply icon to the first row's is no tap: no reply opens
		drag(1045, 310, 1045, 250);
		assertEquals(158, top());
		tap(1045, 250);
		// Only the tap, not the drag, opens 161, the reply form.
		assertEquals(161, top());
		type(600, 300, "明天见");
		tap(645, 508);
		assertEquals("留言已发送", dialog());
		tap(907, 152);
		tap(494, 157);
		tap(1060, 250);
		// the replay: the battle screen comes after its loading
		until(2);
	}
}
