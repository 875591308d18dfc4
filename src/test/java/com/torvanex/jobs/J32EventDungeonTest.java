package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.ActiveRoundWindow;

public class J32EventDungeonTest extends BattleJob {
	/** Events closed by level or time, a stage in its cool-down, the cool-down removed, its fight. */
	@Test
	public void eventDungeon() throws IOException {
		city();
		activity(1);
		assertEquals(192, top());
		// Three events are listed.
		assertEquals(3, ActiveRoundWindow.dungeonList.size());
		tap(700, 170);
		assertEquals("君主等级不足", lastMessage());
		tap(190, 413);
		assertEquals("活动开启时间未到", lastMessage());
		tap(190, 170);
		assertEquals(193, top());
		tap(360, 380);
		// The stage in its cool-down opens window 56.
		assertEquals(56, top());
		// in its cool-down the fight button does nothing
		tap(1060, 650);
		assertFalse(waiting());
		// Removing the cool-down asks first. After that, the same fight button starts the fight.
		tap(1160, 640);
		confirm();
		tap(1060, 650);
		fightToEnd();
		tap(757, 617);
		// The result leads back to the activity centre, window 188.
		assertEquals(188, top());
	}
}
