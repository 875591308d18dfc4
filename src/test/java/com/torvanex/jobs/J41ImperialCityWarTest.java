/*
 * Drives the imperial city war screens with taps at fixed points, checking the top window number
 * after each step and reading shared state from Param and static fields of ImperialCityWarWindow.
 * Each battle runs through fightToEnd, then a tap that closes the result.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.ImperialCityWarWindow;

public class J41ImperialCityWarTest extends BattleJob {
	/** Rules, kill ranking, a replay from the log, inspire, fight, revive, leave after asking. */
	@Test
	public void imperialCityWar() throws IOException {
		city();
		tap(50, 609);
		tap(240, 230);
		assertEquals(185, top());
		tap(1045, 189);
		assertEquals(186, top());
		tap(953, 188);
		tap(543, 574);
		assertEquals(186, top());
		assertEquals(4, Param.getInstance().imperialRankinglist.size());
		tap(883, 38);
		tap(335, 574);
		assertEquals(154, top());
		tap(943, 274);
		fightToEnd();
		tap(757, 617);
		tap(963, 153);
		assertEquals(185, top());
		tap(840, 534);
		assertEquals(172, top());
		tap(460, 504);
		confirm();
		tap(953, 138);
		// The wait lets window 185 come back after the step before, where a plain assertion could
		// check too early.
		until(185);
		tap(1025, 534);
		fightToEnd();
		tap(757, 617);
		assertEquals(185, top());
		assertEquals(13, ImperialCityWarWindow.skillNum);
		// after a fight the button revives (for gold) instead
		assertTrue(ImperialCityWarWindow.cdFightTime.getSurplusMillis() > 0);
		tap(1025, 534);
		// A remaining time at or under zero shows that the tap cleared the fight cooldown.
		assertTrue(ImperialCityWarWindow.cdFightTime.getSurplusMillis() <= 0);
		tap(1146, 42);
		confirm();
		assertEquals(188, top());
	}
}
