package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.SoulSocietyWindow;

public class J28GoldSearchTest extends ItemsJob {
	/** J28's gold path: the cool-down bought off, then a search past the free round asks for gold first. */
	@Test
	public void coolDownAndGoldSearch() throws IOException {
		start();
		tap(375, 400);
		tap(925, 565);
		// The search runs for 3 s, so a cool-down is running when the gold button is tapped.
		d.waitMs(3000);
		tap(1025, 565);
		assertEquals("消除CD时间需要消耗5元宝,是否继续？", dialog());
		confirm();
		// Buying the cool-down off sets it to exactly 0.
		assertEquals(0, SoulSocietyWindow.cdRefreshTime.getSurplusMillis());
		tap(925, 565);
		// The free round is used up, so the search asks for gold first.
		assertTrue(dialog().startsWith("你今日寻玉轮数已用完。"));
		confirm();
		// The confirmed gold search starts a new cool-down.
		assertTrue(SoulSocietyWindow.cdRefreshTime.getSurplusMillis() > 0);
	}
}
