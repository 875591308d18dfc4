package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J21BarracksTest extends HeroJob {
	/** Strengthen the first troop type's first property once, then ten times. */
	@Test
	public void strengthenTroops() throws IOException {
		city();
		tap(885, 240);
		assertEquals(38, top());
		tap(495, 634);
		// One strengthen brings atklevel to 6. The ten-times button then brings it to 15.
		assertEquals(6, Param.getInstance().soldierList.get(0).atklevel);
		tap(745, 634);
		assertEquals(15, Param.getInstance().soldierList.get(0).atklevel);
	}
}
