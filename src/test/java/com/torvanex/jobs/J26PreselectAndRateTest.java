package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.object.AchemyItem;

public class J26PreselectAndRateTest extends ItemsJob {
	/** J26's rules: opened from a hero's develop item the furnace picks that pill; the rate shown stops at 100%. */
	@Test
	public void preselectAndRateCap() throws IOException {
		start();
		tap(555, 680);
		tap(457, 140);
		tap(740, 495);
		assertEquals(168, top());
		// Opened from the develop item, the furnace has already selected pill 5003 (private
		// achemyItem).
		assertEquals(5003, ((AchemyItem) field("achemyItem")).danID);
		tap(200, 240);
		// The rate shown stops at 100% after one more ingredient is added.
		assertEquals("成功率:100%", label("tlAlchemySucessRatio"));
	}
}
