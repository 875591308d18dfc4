/*
 * Drives the drill ground from the city through windows 50, 51 and 151 to train hero 101 in the
 * first box. That starts the box's cool-down and gives the hero 1700 exp. Back at window 50, a
 * speed-up for box 2 is confirmed.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J20DrillGroundTest extends HeroJob {
	/** Train hero 101 in the first box, then speed up the box that is still training. */
	@Test
	public void trainAtDrillGround() throws IOException {
		city();
		tap(205, 400);
		assertEquals(50, top());
		tap(300, 244);
		assertEquals(51, top());
		tap(525, 589);
		assertEquals(151, top());
		tap(765, 464);
		assertTrue(Param.getInstance().trainBoxList.get(0).cdTime.getSurplusMillis() > 0);
		assertEquals(1700, hero(101).rolePro.getExp());
		tap(970, 185);
		assertEquals(50, top());
		tap(1065, 264);
		confirm();
		// A surplus of zero or less means that box's cool-down is over.
		assertTrue(Param.getInstance().trainBoxList.get(2).cdTime.getSurplusMillis() <= 0);
	}
}
