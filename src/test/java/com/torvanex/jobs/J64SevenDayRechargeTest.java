package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.SevenDayRechargeWindow;

public class J64SevenDayRechargeTest extends MallJob {
	/** The 7-day recharge from the welfare centre: claim the tier; not yet recharged, the button leads to recharging. */
	@Test
	public void sevenDayRecharge() throws IOException {
		city();
		tap(1250, 668);
		tap(1235, 570);
		until(188);
		tap(155, 485);
		assertEquals(222, top());
		assertEquals(7, Param.getInstance().chargeItemList.size());
		assertEquals("3/7", label("tlRechargeCount"));
		tap(550, 594);
		assertEquals("领取成功：奖励已通过邮件发放", dialog());
		assertEquals(2, SevenDayRechargeWindow.state);
		confirm();
		// Resetting the static state makes the same button act as not yet recharged, so the second
		// tap opens window 191.
		SevenDayRechargeWindow.state = 0;
		tap(550, 594);
		assertEquals(191, top());
	}
}
