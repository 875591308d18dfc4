/*
 * Runs the arena from outside the city: window 21 lists four opponents and three ranked players.
 * Rankings, rewards and a logged fight's replay are visited before a real challenge. The challenge
 * spends one of five fights, puts the role at rank 55 and starts a cool-down, and a confirmed
 * purchase then clears it.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.object.ArenaPlayer;

public class J33ArenaTest extends BattleJob {
	/** Opponents, a top player's heroes, rewards, a logged fight replayed, a challenge, its cool-down. */
	@Test
	public void arena() throws IOException {
		city();
		outside();
		tap(250, 250);
		assertEquals(21, top());
		assertEquals(4, Param.getInstance().arenaPlayerList.size());
		assertEquals(3, Param.getInstance().rankingList.size());
		tap(778, 353);
		assertEquals(155, top());
		tap(1130, 40);
		tap(260, 433);
		assertEquals(132, top());
		tap(985, 130);
		tap(475, 193);
		assertEquals(154, top());
		tap(943, 273);
		fightToEnd();
		tap(757, 617);
		assertEquals(154, top());
		tap(963, 152);
		assertEquals(21, top());
		// The reference is kept across the challenge, so the later asserts rely on this same
		// object being updated.
		ArenaPlayer me = Param.getInstance().arenaSelf;
		assertEquals(5, me.fightCount);
		tap(1040, 588);
		fightToEnd();
		tap(757, 617);
		assertEquals(21, top());
		assertEquals(4, me.fightCount);
		assertEquals(55, me.iCharts);
		// A positive surplus means the cool-down is running; after the confirm, zero or less means
		// it was cleared.
		assertTrue(me.cdRefreshTime.getSurplusMillis() > 0);
		tap(1160, 588);
		confirm();
		assertTrue(me.cdRefreshTime.getSurplusMillis() <= 0);
	}
}
