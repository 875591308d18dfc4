package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.FirstRechangeWindow;

public class J64FirstRechargeTest extends MallJob {
	/** Claim the first-recharge gift (top column, arrow menus hidden); once claimed, the same button leads to recharging. */
	@Test
	public void firstRecharge() throws IOException {
		city();
		// This folds the arrow menus so the top column's icon at 1235,400 shows, as
		// TasksJob.arrows(false) does.
		tap(1250, 668);
		tap(1235, 400);
		assertEquals(174, top());
		assertEquals(5, FirstRechangeWindow.itemlist.size());
		tap(620, 560);
		assertEquals("领取成功：元宝100、铜钱10000，道具已放入仓库", dialog());
		assertEquals(2, info().getFirstRechargeRewStatu());
		// 600 is the 500 start plus the gift's 100.
		assertEquals(600, gold());
		confirm();
		tap(1235, 400);
		tap(620, 560);
		assertEquals(191, top());
	}
}
