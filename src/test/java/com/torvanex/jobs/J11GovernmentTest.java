/*
 * Handles the first government affair, checks that a second tap on it sends nothing, uses the free
 * refresh, then confirms a refresh for gold through its dialog.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.GovernmentWindow;

public class J11GovernmentTest extends CityJob {
	/** Handle an affair (once only), refresh for free, then for gold after asking. */
	@Test
	public void affairs() throws IOException {
		city();
		tap(715, 240);
		assertEquals(156, top());
		tap(725, 592);
		assertEquals(1, Param.getInstance().zhengwuList.get(0).status);
		assertEquals(230, info().getReputation());
		// The affair is already handled (status 1), so the same button must not put a request out.
		tap(725, 592);
		assertFalse(waiting());
		tap(990, 592);
		assertEquals(3, Param.getInstance().zhengwuList.get(0).ID);
		assertEquals(0, GovernmentWindow.zhengwuCount);
		tap(990, 592);
		assertEquals(23, top());
		tap(440, 540);
		assertEquals(156, top());
		assertFalse(waiting());
	}
}
