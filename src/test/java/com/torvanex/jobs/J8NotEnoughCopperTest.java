/*
 * Opens the academy from the city, asks for its upgrade without enough copper, and follows the
 * prompt's button to the buy window, where one purchase is checked by money and
 * BuyResourceWindow.count2.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.BuyResourceWindow;
import com.torvanex.game.ui.maps.MajorCityMap;

public class J8NotEnoughCopperTest extends CityJob {
	/** The academy costs more copper than the role has: the prompt's button buys copper (J13). */
	@Test
	public void notEnoughCopperLeadsToBuyingIt() throws IOException {
		city();
		tap(375, 240);
		assertEquals(152, top());
		tap(620, 62);
		assertEquals(20000, MajorCityMap.getTargetBuildingAllArea(5).getUpgradeNeedWood());
		tap(600, 535);
		assertEquals(23, top());
		// The refused upgrade leaves the building not upgrading (0).
		assertEquals(0, MajorCityMap.getTargetBuildingAllArea(5).getIsUpgrade());
		tap(440, 540);
		assertEquals(177, top());
		tap(620, 500);
		assertEquals(15000, info().getMoney());
		assertEquals(4, BuyResourceWindow.count2);
	}
}
