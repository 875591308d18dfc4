package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J61TooLittleGoldTest extends MallJob {
	/** A typed 0 is ignored, a typed 3 costs 900 gold: the server's "too little gold" leads to recharging. */
	@Test
	public void tooLittleGold() throws IOException {
		city();
		tap(895, 680);
		tap(400, 158);
		tap(405, 344);
		assertEquals(148, top());
		// Each count is typed, entered and left to settle. "0" is ignored and "3" kept, so the
		// price is 3 × 300 = 900.
		for (String count : new String[] {"0", "3"}) {
			tap(765, 380);
			d.type(count);
			d.press();
			settle();
		}
		assertEquals("3", label("tlCount"));
		assertEquals("900", label("tlMoney"));
		tap(805, 439);
		assertEquals("元宝不足，是否前往充值？", dialog());
		// The refused buy leaves gold at 500.
		assertEquals(500, gold());
		confirm();
		assertEquals(191, top());
	}
}
