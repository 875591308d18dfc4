package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J25SmithyTest extends ItemsJob {
	/** J25: the spear strengthened once, five and ten times, then upgraded with drawings and iron. */
	@Test
	public void smithy() throws IOException {
		start();
		tap(1055, 240);
		assertEquals(86, top());
		// x positions of the once, five-times and ten-times buttons. The levels are the running
		// totals expected after each button: 3, 7, 12.
		int[] xs = {755, 885, 1015};
		int[] levels = {3, 7, 12};
		for (int i = 0; i < 3; i++) {
			tap(xs[i], 613);
			assertEquals(levels[i], equipped(1).getIntensityNum());
		}
		tap(345, 140);
		tap(955, 645);
		assertEquals("精钢枪", equipped(1).getItemname());
		// The upgrade uses 8022, leaving 1.
		assertEquals(1, bag(8022).getCount());
	}
}
