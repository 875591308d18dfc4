package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.WorldBoss;

public class J35WorldBossTest extends BattleJob {
	/** Rankings, inspire once, claim, attack (lost), clear the revive cool-down, attack again, get stronger. */
	@Test
	public void worldBoss() throws IOException {
		city();
		activity(0);
		assertEquals(84, top());
		tap(200, 545);
		assertEquals(173, top());
		// Closes the rankings window.
		tap(878, 38);
		tap(320, 545);
		assertEquals(172, top());
		tap(455, 505);
		// Inspires once.
		confirm();
		tap(950, 135);
		// inspired already: the code's own answer
		tap(320, 545);
		confirm();
		assertEquals(84, top());
		tap(870, 620);
		confirm();
		// rewstats 2 after the claim.
		assertEquals(2, WorldBoss.rewstats);
		tap(500, 590);
		fightToEnd();
		tap(757, 617);
		assertEquals(84, top());
		// the revive cool-down, cleared for gold
		tap(500, 590);
		// Confirms clearing the revive cool-down for gold.
		confirm();
		tap(500, 590);
		fightToEnd();
		tap(455, 318);
		// After the second attack, the button at this position opens window 162.
		assertEquals(162, top());
	}
}
