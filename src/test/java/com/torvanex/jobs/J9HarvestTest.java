package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;
import com.torvanex.game.object.ProduceBuildingObject;

public class J9HarvestTest extends CityJob {
	/** The bubbles, the houses' window: triple harvest, a box upgraded and sped up, a locked box. */
	@Test
	public void produceAndHarvest() throws IOException {
		city();
		tap(545, 150);
		// The copper bubble adds 300 to the 10000 start.
		assertEquals(10300, info().getMoney());
		tap(715, 150);
		assertEquals(25, info().getJunLing());
		tap(520, 240);
		assertEquals(150, top());
		// triple harvest asks for the gold first
		tap(1060, 148);
		assertEquals(23, top());
		tap(440, 540);
		// The triple harvest adds 600 to 10300, and the gold it asked for is taken.
		assertEquals(10900, info().getMoney());
		assertEquals(480, info().getGold());
		tap(1010, 320);
		ProduceBuildingObject box = Param.getInstance().boxlistMap.get(1).get(0);
		assertTrue(box.updateTime.getSurplusMillis() > 0);
		// The same spot is tapped again: with the upgrade running, it speeds it up.
		tap(1010, 320);
		assertEquals(4, Param.getInstance().boxlistMap.get(1).get(0).boxLevel);
		// the box that opens at level 20 sends nothing
		tap(1010, 465);
		assertFalse(waiting());
	}
}
