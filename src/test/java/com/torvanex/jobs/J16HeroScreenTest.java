/*
 * Checks the hero screen: hero 101 first, its fates window, tab switching, choosing hero 102 and
 * dismissing it after the dialog's confirm.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.HeroMainMenuWindows;

public class J16HeroScreenTest extends HeroJob {
	/** The hero screen: the strongest hero first, its fates, another hero, and dismissing it. */
	@Test
	public void heroScreenShowsHeroes() throws IOException {
		city();
		HeroMainMenuWindows w = heroScreen();
		assertEquals(101, w.getHero().rolePro.getUseID());
		tap(385, 650);
		assertEquals(202, top());
		tap(1150, 100);
		until(5);
		// tab() places the tap by whether the target tab lies right of the chosen one, so the
		// chosen tab is passed too.
		tab(5, 0);
		assertEquals(1, w.getHero().getPositionId());
		tab(0, 5);
		tap(210, 300);
		assertEquals(102, w.getHero().rolePro.getUseID());
		tap(635, 650);
		confirm();
		assertNull(hero(102));
		assertEquals(5, top());
	}
}
