package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

public class J23UseOnceAndSoulsTest extends ItemsJob {
	/** J23's branches: one copper bag is used without the count window; two hero cards go to souls through it. */
	@Test
	public void useOnceAndCardsToSouls() throws IOException {
		start();
		tap(640, 680);
		slot(5);
		tap(635, 418);
		// One copper bag is used at once: item 8012 leaves the bag, and the dialog reports the
		// copper.
		assertNull(bag(8012));
		assertEquals("获得铜钱10000", dialog());
		confirm();
		slot(3);
		assertEquals(181, top());
		tap(445, 540);
		assertEquals(126, top());
		tap(690, 415);
		// The confirm text gives the soul total for both cards.
		assertEquals("武将化魂不能恢复，化魂会获得40将魂,是否继续？", dialog());
		confirm();
		// Both cards are gone after the conversion.
		assertNull(bag(8032));
	}
}
