package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.object.role.Hero;
import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.ui.maps.NewFightMap;
import com.torvanex.game.ui.system.Windows;

public class J30NewRoleBattleTest extends AccountJob {
	/**
	 * Looks up a drawn role by use id and casts it to Hero. Returns null when none has that id.
	 */
	static Hero slot(int id) {
		for (SuperRole r : NewFightMap.drawroleList) {
			if (r.rolePro.getUseID() == id) {
				return (Hero) r;
			}
		}
		return null;
	}

	/** The story of a new role ends in its battle; 关羽 joins with his words; then the city. */
	@Test
	public void newRoleBattle() throws IOException {
		newRole();
		tap(880, 625);
		until(94);
		// Four story lines, waiting one second before each tap.
		for (int i = 0; i < 4; i++) {
			d.waitMs(1000);
			tap(640, 560);
		}
		d.waitMs(1000);
		// the call to arms over the battle, which waits for it
		assertEquals(94, top());
		assertNotNull(Windows.getInstance().getWindowByID(2));
		// Slot 1 is not drawn while the call to arms is open over the battle.
		assertFalse(slot(1).getDraw());
		tap(640, 560);
		// Polls up to 50 × 200 ms, about 10 s, for window 9.
		for (int i = 0; i < 50 && top() != 9; i++) {
			d.waitMs(200);
		}
		// Slot 1 is drawn once the call to arms is dismissed.
		assertTrue(slot(1).getDraw());
		tap(640, 560);
		until(239);
		// The city map exists once window 239 is on top.
		assertNotNull(Windows.getInstance().getMajorCityMap());
		assertEquals(239, top());
	}
}
