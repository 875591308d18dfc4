package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.net.NetCombat;
import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.system.Windows;

public class J22FormationTest extends HeroJob {
	/** Drag a hero onto the grid, auto formation, then a placed hero's info. */
	@Test
	public void arrangeFormation() throws IOException {
		city();
		tap(725, 680);
		assertEquals(128, top());
		FormationWindow w = (FormationWindow) Windows.getInstance().getWindowByID(128);
		assertEquals(1, w.getFormationHeroCount());
		drag(85, 175, 803, 282);
		assertEquals(2, w.getFormationHeroCount());
		tap(1055, 605);
		assertEquals(3, w.getFormationHeroCount());
		tap(820, 260);
		assertEquals(16, top());
		// the info closed, the list's 103 onto 102's slot: 102 goes back to the list, 101 stays
		d.back();
		drag(85, 175, 786, 420);
		for (int i = 0; i < 100 && w.getFormationHeroList()[1] != 103; i++) {
			d.waitMs(200);
		}
		assertEquals(103, w.getFormationHeroList()[1]);
		assertEquals(101, w.getFormationHeroList()[0]);
		// 104 onto the empty slot 3, then the list's 102 onto 103's slot: 103 goes back to the list,
		// not into the slot 104 left
		drag(790, 570, 661, 282);
		drag(85, 175, 786, 420);
		assertEquals(3, w.getFormationHeroCount());
		assertEquals(101, w.getFormationHeroList()[0]);
		assertEquals(102, w.getFormationHeroList()[1]);
		assertEquals(104, w.getFormationHeroList()[2]);
		// 101 onto 104's slot: each is drawn at the other's slot
		drag(820, 260, 661, 282);
		assertEquals(104, w.getFormationHeroList()[0]);
		assertEquals(661, (int) hero(101).rolePro.getScreenX());
		assertEquals(307, (int) hero(101).rolePro.getScreenY());
		assertEquals(803, (int) hero(104).rolePro.getScreenX());
		assertEquals(307, (int) hero(104).rolePro.getScreenY());
		// 104's info: marked as leader, and closing hands the mark to the army
		tap(820, 260);
		assertEquals(16, top());
		tap(885, 624);
		d.back();
		until(128);
		assertEquals(104, ((NetCombat.UST_JUNTUAN_COMBAT_JUNTUANLISTINFO) field(w, "jutuan")).tHeroid);
	}
}
