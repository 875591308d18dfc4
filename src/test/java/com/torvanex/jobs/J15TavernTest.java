package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.NewRecruitHeroWindow;

public class J15TavernTest extends HeroJob {
	/** Recruit with copper once (and once more) and ten times, with gold once (free): cards, new heroes. */
	@Test
	public void recruitAtTheTavern() throws IOException {
		city();
		tap(205, 240);
		assertEquals(28, top());
		assertEquals(9000, NewRecruitHeroWindow.money10);
		tap(565, 320);
		assertEquals(187, top());
		assertNotNull(hero(105));
		// Gives the card time to show before the next button is tapped.
		d.waitMs(1500);
		// once more: the same draw again
		tap(485, 574);
		assertEquals(187, top());
		d.waitMs(1500);
		tap(705, 575);
		assertEquals(28, top());
		tap(565, 385);
		assertEquals(187, top());
		// Ten cards take longer to show than one: 4.5 s against 1.5 s.
		d.waitMs(4500);
		tap(705, 575);
		assertEquals(28, top());
		tap(575, 515);
		// until() rather than an assertion, because the prompt can come after the tap's settle
		// time.
		until(218);
		// an orange-or-better card opens the prompt, and the free draw starts its cool-down
		assertEquals(218, top());
		assertNotNull(hero(106));
		assertTrue(NewRecruitHeroWindow.cdRefreshTime.getSurplusMillis() > 0);
		// the prompt closes with a tap; the warehouse button opens the warehouse
		tap(640, 650);
		assertEquals(187, top());
		tap(925, 574);
		assertEquals(45, top());
	}
}
