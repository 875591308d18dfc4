package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J27ExchangeTest extends ItemsJob {
	/** J27 from the smithy's exchange button: two iron for merit, the count typed into the form. */
	@Test
	public void exchangeForMerit() throws IOException {
		start();
		tap(1055, 240);
		tap(345, 140);
		tap(1095, 600);
		assertEquals(147, top());
		tap(560, 355);
		assertEquals(148, top());
		tap(760, 380);
		// The typed count is committed by the press. settle lets the label update before it is
		// read.
		d.type("2");
		d.press();
		settle();
		assertEquals("2", label("tlCount"));
		tap(780, 435);
		assertEquals(5, bag(8021).getCount());
		// After the exchange the smithy window 86 is back on top, with 5 iron.
		assertEquals(86, top());
	}
}
