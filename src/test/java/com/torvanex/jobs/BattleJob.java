package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import com.torvanex.constant.Param;
import com.torvanex.game.net.NetDungeon;
import com.torvanex.game.ui.maps.NewFightMap;

/**
 * The start of the battle jobs (J30-J35): the city of the default world, whose battles (combat/33)
 * play for some seconds; VIP1 may not skip them but may double their speed.
 */
public abstract class BattleJob extends CityJob {
	/** The city's 出城: the arena, the campaign and the tower stand outside. */
	protected void outside() {
		tap(1050, 560);
		d.waitMs(1000);
	}

	/** The left column's activity centre, then its world boss (0) or event dungeons (1) icon. */
	protected void activity(int i) {
		tap(50, 609);
		until(188);
		// Icon 0 is at (155, 229) and icon 1 at (240, 314). Any i other than 0 taps icon 1.
		tap(i == 0 ? 155 : 240, i == 0 ? 229 : 314);
	}

	/** Window id on top within a battle's time (30 s of the game's time at most). */
	protected void waitFor(int id) {
		// Waits for at most 150 × 200 ms = 30 s of device time, and stops early once id is on top.
		for (int i = 0; i < 150 && top() != id; i++) {
			d.waitMs(200);
		}
		assertEquals("the window on top after a battle's time", id, top());
	}

	/** The battle on top: double speed (system/44 allows it) and wait for its result. */
	protected void fightToEnd() {
		waitFor(2);
		// bQuickSpeed is static and so carries over between battles. The tap is made only while it
		// is off.
		if (!NewFightMap.bQuickSpeed) {
			tap(695, 648);
		}
		waitFor(36);
	}

	protected static NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST stage(int id) {
		for (NetDungeon.UST_CUSTOMLIST_DUNGEON_CUSTOMLIST s : Param.getInstance().customList) {
			if (s.customId == id) {
				return s;
			}
		}
		// Null when no stage in customList has that id.
		return null;
	}
}
