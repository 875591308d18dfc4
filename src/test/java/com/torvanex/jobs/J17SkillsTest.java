package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

public class J17SkillsTest extends HeroJob {
	/** Upgrade an attack skill, use another, refresh a defence skill: skill/1 brings the new skills. */
	@Test
	public void heroSkills() throws IOException {
		city();
		heroScreen();
		tab(1, 0);
		tap(740, 485);
		// Window 210 opens from the attack skill. Window 211 further on opens from the defence
		// skill.
		assertEquals(210, top());
		tap(765, 564);
		// A single upgrade leaves skill 0 at level 4.
		assertEquals(4, skill(101, 0).skilllevel);
		tap(888, 113);
		tap(885, 610);
		assertEquals(1, skill(101, 1).useState);
		tap(800, 287);
		assertEquals(211, top());
		tap(865, 449);
		confirm();
		// Slot 3 now holds the skill sent back for the refreshed defence skill.
		assertEquals("金刚", skill(101, 3).skillName);
	}
}
