package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

public class J19OfficialPostTest extends HeroJob {
	/** Fight for the post after the one hero 101 holds: the battle, its result, the post held. */
	@Test
	public void fightForOfficialPost() throws IOException {
		city();
		heroScreen();
		tab(5, 0);
		// a post further on is not fought for
		tap(760, 445);
		assertFalse(waiting());
		tap(760, 300);
		until(2);
		assertEquals(2, hero(101).getPositionId());
		until(36);
		tap(757, 617);
		assertEquals(5, top());
	}
}
