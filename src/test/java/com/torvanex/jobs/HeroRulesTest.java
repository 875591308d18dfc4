package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.FormationWindow;
import com.torvanex.game.ui.system.Windows;

/** The answers the hero jobs give to a player's harmless mistakes. */
public class HeroRulesTest extends HeroJob {
	@Test
	public void mistakesGetTheirAnswers() throws IOException {
		city();
		// J15: ten gold draws cost more than the role has: the server's answer leads to recharging
		tap(205, 240);
		tap(565, 610);
		confirm();
		assertEquals(191, top());
		tap(1130, 37);
		tap(1130, 40);
		// J16: a deployed hero is not made a card; nothing is sent
		heroScreen();
		tap(635, 650);
		assertEquals(23, top());
		assertFalse(waiting());
		tap(745, 535);
		// Closing the dialog leaves the deployed hero where it was.
		assertNotNull(hero(101));
		// J17: a skill above the hero's level only says when it opens
		tab(1, 0);
		tap(1038, 485);
		// Only a message is shown: the hero screen stays on top and nothing else opens.
		assertEquals(5, top());
		assertEquals("武将50级开启", lastMessage());
		// J18: teaching needs a student
		tab(0, 1);
		tap(510, 649);
		tap(955, 396);
		assertEquals(23, top());
		assertFalse(waiting());
		tap(430, 535);
		tap(1010, 38);
		tap(1130, 40);
		// J22: no more heroes than the role may field
		tap(725, 680);
		until(128);
		FormationWindow w = (FormationWindow) Windows.getInstance().getWindowByID(128);
		drag(85, 175, 803, 282);
		drag(85, 175, 786, 422);
		// Two heroes added bring the formation to 3, the most this role may field.
		assertEquals(3, w.getFormationHeroCount());
		drag(85, 175, 774, 572);
		// The third drag is refused with a dialog, and the count stays at 3.
		assertEquals(23, top());
		assertEquals(3, w.getFormationHeroCount());
	}
}
