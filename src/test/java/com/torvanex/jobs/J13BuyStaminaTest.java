package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.BuyResourceWindow;

public class J13BuyStaminaTest extends CityJob {
	/** The "+" by the stamina: today's price and purchases left, then one bought. */
	@Test
	public void buyStamina() throws IOException {
		city();
		tap(435, 26);
		assertEquals(177, top());
		// Purchases left today, which drop by one after the buy.
		assertEquals(3, BuyResourceWindow.count4);
		tap(620, 500);
		assertEquals(2, BuyResourceWindow.count4);
		assertEquals(30, info().getJunLing());
		assertEquals(480, info().getGold());
	}
}
