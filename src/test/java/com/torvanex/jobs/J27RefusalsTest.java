package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J27RefusalsTest extends ItemsJob {
	/** J27's rules: a typed count that is no number is ignored; a seal for gold costs more than the role has. */
	@Test
	public void badCountAndTooLittleGold() throws IOException {
		start();
		d.tap(555, 680);
		d.tap(883, 140);
		d.tap(960, 205);
		assertEquals(147, top());
		d.tap(560, 355);
		d.tap(760, 380);
		d.type("abc");
		d.press();
		settle();
		assertEquals("1", label("tlCount"));
		tap(780, 435);
		assertEquals("元宝不足，是否前往充值？", dialog());
	}
}
