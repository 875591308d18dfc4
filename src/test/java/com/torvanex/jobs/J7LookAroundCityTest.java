package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.maps.MajorCityMap;
import com.torvanex.game.ui.system.Windows;

public class J7LookAroundCityTest extends CityJob {
	/** The HUD, the gate out and back (use ids 24/25), dragging outside, the menus. */
	@Test
	public void lookAround() throws IOException {
		city();
		MajorCityMap map = Windows.getInstance().getMajorCityMap();
		assertEquals("10", map.tlMajorLevel.getLabelText());
		assertEquals("10000", map.tlMajorMoney.getLabelText());
		assertEquals("20", map.tlMajorActiveNum.getLabelText());
		tap(1050, 560);
		assertEquals(MajorCityMap.MAP_FIGHT_AREA, MajorCityMap.iMapArea);
		drag(700, 400, 300, 400);
		// A drag from 700 to 300 moves the map 400 pixels left, so the translation is -400.
		assertEquals(-400f, map.scaleTrans.getTransX(), 0.1f);
		// the way back lies where the city's guild hall stands: only the area on screen is tapped
		tap(650, 400);
		assertEquals(MajorCityMap.MAP_MAJORCITY_AREA, MajorCityMap.iMapArea);
		// The tap only changes the area shown; waiting() stays false.
		assertFalse(waiting());
		// the main city is as wide as the screen again: it does not drag
		drag(700, 400, 300, 400);
		// The same drag leaves the translation at 0 here.
		assertEquals(0f, map.scaleTrans.getTransX(), 0.1f);
		// the right arrow menu's affairs, the left column's activity centre
		tap(1235, 590);
		assertEquals(156, top());
		tap(1125, 30);
		tap(50, 600);
		assertEquals(188, top());
	}
}
