package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.GovernmentWindow;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

public class J10CityInfoTest extends CityJob {
	/** The city panel: nobility, a new head portrait, a new nation for gold. */
	@Test
	public void headAndNation() throws IOException {
		city();
		tap(260, 100);
		// 7 is the city panel; 199, below, is the head picker.
		assertEquals(7, top());
		assertEquals("公士", GovernmentWindow.strNobilityName);
		tap(250, 620);
		assertEquals(199, top());
		// a head of the second row, then the last page (5/5), where that slot is empty: "set" does
		// nothing, the picker stays open and the game goes on
		tap(530, 370);
		// Four taps on "next" go from page 1 to page 5 of 5.
		for (int i = 0; i < 4; i++) {
			tap(640, 540);
		}
		assertEquals("5/5", ((TextLabel) field(Windows.getInstance().getWindowByID(199), "tlPage")).getLabelText());
		tap(840, 530);
		assertEquals(199, top());
		// No reply is pending after "set" on the empty slot.
		assertFalse(waiting());
		// Four taps back return to page 1, where the slot at (530, 210) holds a head.
		for (int i = 0; i < 4; i++) {
			tap(455, 540);
		}
		tap(530, 210);
		tap(840, 530);
		assertEquals(20002, info().getHeadIcon());
		assertEquals(7, top());
		tap(540, 330);
		assertEquals(237, top());
		tap(620, 530);
		assertEquals(23, top());
		tap(440, 540);
		// Confirming the gold dialog (23) leads back to the panel, 7.
		until(7);
		assertEquals("蜀", info().getNation());
		assertEquals(400, info().getGold());
		// the panel under it shows the new gold, and the military merit, as when it opened
		TextLabel gold = (TextLabel) field(Windows.getInstance().getWindowByID(7), "tlFood");
		// The label changes only after the reply is handled; this polls up to 100 × 200 ms, so 20
		// s.
		for (int i = 0; i < 100 && !"400".equals(gold.getLabelText()); i++) {
			d.waitMs(200);
		}
		assertEquals("400", gold.getLabelText());
		// Military merit must match the model as it did before the change.
		assertEquals("" + info().getJunGong(), ((TextLabel) field(Windows.getInstance().getWindowByID(7), "tlWood")).getLabelText());
	}
}
