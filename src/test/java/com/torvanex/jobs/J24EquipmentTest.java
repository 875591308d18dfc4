package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import org.junit.Test;

public class J24EquipmentTest extends ItemsJob {
	/** J24: the sword put on from the hero's bag grid, the armour taken off, all taken off (the smithy's upgrade tab then), the best put on. */
	@Test
	public void equipment() throws IOException {
		start();
		tap(555, 680);
		assertEquals(5, top());
		tap(905, 225);
		assertEquals(61, top());
		tap(635, 418);
		// Slot 1 takes the sword, and 8201, the piece it replaced, goes into the bag.
		assertEquals(8001, equipped(1).getItemid());
		assertNotNull(bag(8201));
		assertNull(bag(8001));
		tap(743, 343);
		assertEquals(61, top());
		tap(635, 418);
		// Taking off the armour empties slot 2 and returns 8202 to the bag.
		assertNull(equipped(2));
		assertNotNull(bag(8202));
		// "Take all off" empties slots 1 and 3 and returns 8001 to the bag.
		tap(740, 610);
		assertNull(equipped(1));
		assertNull(equipped(3));
		assertNotNull(bag(8001));
		// the smithy from here with the weapon slot empty: its upgrade tab's "+" (gold) is taken
		// quietly, the window stays and the game still closes it
		tap(1025, 610);
		assertEquals(86, top());
		tap(345, 140);
		// The "+" with no weapon must leave 86 on top and the game running.
		tap(1065, 350);
		assertEquals(86, top());
		tap(1133, 43);
		assertEquals(5, top());
		// "Best" puts on 8001 and 8002 and takes 8002 out of the bag.
		tap(895, 610);
		assertEquals(8001, equipped(1).getItemid());
		assertEquals(8002, equipped(2).getItemid());
		assertNull(bag(8002));
	}
}
