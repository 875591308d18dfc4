/*
 * Walks hero development through the hero screen's tabs: growth, job transfer, awakening,
 * evolution and teaching. Each step is checked by the top window or by the values of heroes 101 to
 * 103. Each step builds on the state the previous one left, so the order matters.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J18DevelopHeroTest extends HeroJob {
	/** Develop, job transfer and awaken hero 101; evolve 102, then let it teach 103. */
	@Test
	public void developHeroes() throws IOException {
		city();
		heroScreen();
		tab(2, 0);
		tap(690, 614);
		assertEquals(31, hero(101).getGrowUp());
		tap(755, 274);
		assertEquals(149, top());
		tap(650, 524);
		assertEquals(2, hero(101).getJobLevel());
		tap(778, 168);
		tab(6, 2);
		tap(1065, 314);
		assertEquals(51, top());
		tap(330, 160);
		tap(720, 566);
		confirm();
		assertEquals(70, hero(101).getRouseExp());
		// This tap switches the selected hero, as in the post test, where it picks hero 102.
		tap(210, 300);
		tab(3, 6);
		tap(879, 434);
		assertEquals(4, hero(102).rolePro.getColor());
		tab(0, 3);
		tap(510, 649);
		assertEquals(53, top());
		// the students by level: 101, 104, 103
		tap(612, 472);
		tap(955, 396);
		assertEquals(18, hero(103).rolePro.getLevel());
		assertEquals(1, hero(102).rolePro.getLevel());
	}
}
