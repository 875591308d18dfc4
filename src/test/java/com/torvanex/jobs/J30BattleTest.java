package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.object.role.SuperRole;
import com.torvanex.game.ui.maps.NewFightMap;

public class J30BattleTest extends BattleJob {
	/**
	 * Effect HP of the drawn role whose use id is slot. Returns -1 when no drawn role has that id.
	 */
	static int hp(int slot) {
		for (SuperRole r : NewFightMap.drawroleList) {
			if (r.rolePro.getUseID() == slot) {
				return r.geteffectProperty().getEffectHp();
			}
		}
		return -1;
	}

	/** A campaign course's battle played to its end: its result, the reward's info, replay, back. */
	@Test
	public void battleAndResult() throws IOException {
		city();
		outside();
		tap(370, 240);
		tap(570, 240);
		tap(1060, 650);
		until(2);
		// Six roles in the battle: 1, 2, 9, 10, 11 and one more.
		assertEquals(6, NewFightMap.drawroleList.size());
		// VIP1 may not skip: the code's own answer
		tap(588, 648);
		assertEquals("VIP2可跳过动画", lastMessage());
		// our fate, then back to the battle
		tap(37, 247);
		assertEquals(212, top());
		tap(640, 150);
		// back is ignored in the battle and not kept for the result window
		d.back();
		// The back press leaves the battle, window 2, on top.
		assertEquals(2, top());
		fightToEnd();
		// The battle ends at quick speed.
		assertTrue(NewFightMap.bQuickSpeed);
		// the rebels are dead; slot 1 was missed, slot 2 hit for 400 and healed 200
		assertTrue(hp(9) <= 0 && hp(10) <= 0 && hp(11) <= 0);
		assertEquals(2000, hp(1));
		assertEquals(1000, hp(2));
		tap(798, 480);
		assertEquals(61, top());
		tap(875, 265);
		// the replay plays the same log again
		tap(460, 614);
		assertEquals(2, top());
		// The replay starts the log again: slot 2 shows 1200 at first and ends at 1000, the same
		// as the first run.
		assertEquals(1200, hp(2));
		waitFor(36);
		assertEquals(1000, hp(2));
		// back to the course, whose stage now has two stars
		tap(757, 617);
		assertEquals(56, top());
		// The stage now has two stars.
		assertEquals(2, stage(102).star);
	}
}
