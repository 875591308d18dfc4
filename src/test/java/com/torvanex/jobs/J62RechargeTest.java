package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import cn.uc.gamesdk.UCGameSDK;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.system.Windows;

public class J62RechargeTest extends MallJob {
	/** A product goes through the recharge check to the payment SDK, which answers unpaid; only this test's call pays; its VIP button. */
	@Test
	public void recharge() throws IOException {
		city();
		tap(158, 148);
		assertEquals(191, top());
		assertEquals(6, Param.getInstance().rechargeList.size());
		tap(200, 300);
		assertEquals("支付未完成！", dialog());
		confirm();
		assertEquals(191, top());
		// Set before the second product, so the SDK reports this call as paid; the first product
		// was answered as unpaid.
		UCGameSDK.setPaidForTest(true);
		tap(690, 300);
		assertEquals(191, top());
		tap(1000, 178);
		assertEquals(82, top());
		// The VIP window 82 replaces recharge 191 and does not stack over it.
		assertFalse(Windows.getInstance().isContains(191));
	}
}
