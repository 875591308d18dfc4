package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J27RefusalsTest extends ItemsJob {
	/** J27's rules: a typed count that is no number is ignored; a seal for gold costs more than the role has. */
	@Test
	public void badCountAndTooLittleGold() throws IOException {
		start();
		tap(555, 680);
		tap(883, 140);
		tap(960, 205);
		assertEquals(147, top());
		tap(560, 355);
		tap(760, 380);
		d.type("abc");
		d.press();
		settle();
		// A count that is not a number is ignored, and the label stays at 1.
		assertEquals("1", label("tlCount"));
		tap(780, 435);
		// Gold is checked before anything is sent.
		assertEquals("元宝不足，是否前往充值？", dialog());
	}
}
