package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.object.role.Building;
import com.torvanex.game.ui.maps.MajorCityMap;

public class J8UpgradeBuildingTest extends CityJob {
	/** The government hall: upgrade, speed up from the build queue, and the function the level opens. */
	@Test
	public void upgradeAndSpeedUp() throws IOException {
		city();
		tap(715, 240);
		tap(595, 62);
		assertEquals(43, top());
		tap(600, 535);
		Building hall = MajorCityMap.getTargetBuildingAllArea(8);
		assertEquals(1, hall.getIsUpgrade());
		assertTrue(hall.getCountdownTime().getSurplusMillis() > 0);
		// The upgrade cost 1000 of the 10000 copper.
		assertEquals(9000, info().getMoney());
		// the build queue on the city's left reopens it; the same button now speeds it up
		tap(910, 145);
		tap(255, 217);
		assertEquals(43, top());
		tap(600, 535);
		// The speed-up finished the upgrade at once, so the hall is level 2.
		assertEquals(2, MajorCityMap.getTargetBuildingAllArea(8).rolePro.getLevel());
		// Unlike the upgrade, the speed-up is paid in gold.
		assertEquals(440, info().getGold());
		// back in the city the new function is announced; its button leads to it
		tap(910, 145);
		// Window 93 is the announcement of the new function.
		assertEquals(93, top());
		tap(610, 530);
		assertEquals(156, top());
	}
}
