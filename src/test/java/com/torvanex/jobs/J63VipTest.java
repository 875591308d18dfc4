/*
 * Drives the VIP window from the city: a VIP1 gift item's info, the gift claim with its dialog,
 * the gold and claim state it leaves, the VIP2 page with no claim button, then the recharge button
 * that replaces the VIP window.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.istyle.Button;
import com.torvanex.game.ui.system.Windows;

public class J63VipTest extends MallJob {
	/** A VIP1 gift item's info; claim the gift; VIP2 is not reached (no claim button); the next page; then recharge. */
	@Test
	public void vip() throws IOException {
		city();
		tap(30, 140);
		assertEquals(82, top());
		assertTrue(((Button) field("bGetReward")).getFocus());
		tap(700, 560);
		assertEquals(61, top());
		// Closes the item info window (61) so that the next tap reaches the VIP window's claim
		// button.
		d.back();
		tap(1030, 590);
		assertEquals("领取成功：元宝50、铜钱5000、小还丹×2", dialog());
		assertEquals(550, gold());
		confirm();
		// Waits for window 82 again after the dialog is confirmed, before the claim state is read.
		until(82);
		assertEquals(2, Param.getInstance().vipRewardStateList.get(0).vipRewStatus);
		tap(270, 350);
		assertFalse(((Button) field("bGetReward")).getFocus());
		assertEquals("升级VIP2需要累积充值500元宝", label("tlVipPrompt"));
		tap(258, 498);
		assertEquals("2", label("tlPage"));
		tap(1000, 178);
		assertEquals(191, top());
		assertFalse(Windows.getInstance().isContains(82));
	}
}
