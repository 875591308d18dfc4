package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetTask;

/** Job J59: the activity hall; the gift code is typed in a form (see TasksJob). */
public class J59ActivityHallTest extends TasksJob {
	// J59: the gift code (empty: not sent; wrong; right), a value pack, the recharge rebates
	@Test
	public void j59ActivityHall() {
		welfare(240, 400);
		until(183);
		// With nothing typed, redeeming prints no server line, so served() returns "".
		assertEquals("", served(930, 473));
		type(700, 395, "WRONG1");
		tap(930, 473);
		assertEquals("兑换码无效或已被使用", dialog());
		// Typing again replaces the wrong code in the field.
		type(700, 395, "TVX2024");
		tap(930, 473);
		assertEquals("兑换成功：新手礼包已放入仓库", dialog());
		tap(135, 242);
		tap(457, 397);
		until(148);
		tap(805, 438);
		assertEquals("购买成功：新手礼包", dialog());
		// Buying sets row 701 to state 0 and leaves 450 gold.
		assertEquals(0, row(701).state);
		assertEquals(450, Param.getInstance().majorCityInformation.getGold());
		tap(135, 297);
		tap(317, 437);
		assertEquals("领取成功：铜钱袋", dialog());
		// Claiming sets row 601 to state 2.
		assertEquals(2, row(601).state);
		tap(517, 437);
		assertEquals("充值金额未达到要求", dialog());
	}

	/**
	 * Returns null when no row has the id; the asserts then fail with NullPointerException.
	 */
	static NetTask.UST_RLIST_TASK_RECHARGLIST row(int id) {
		for (NetTask.UST_RLIST_TASK_RECHARGLIST r : Param.getInstance().RList) {
			if (r.id == id) {
				return r;
			}
		}
		return null;
	}
}
