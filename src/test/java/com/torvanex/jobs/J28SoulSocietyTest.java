package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J28SoulSocietyTest extends ItemsJob {
	/** J28: the free search, the found souls moved to the bag, and a defence soul for 30 fragments (the second page seen). */
	@Test
	public void soulSociety() throws IOException {
		start();
		tap(375, 400);
		assertEquals(105, top());
		tap(925, 565);
		// Waits 3 s for the search to finish.
		d.waitMs(3000);
		// The free search brings the soul count down to 0.
		assertEquals(0, Param.getInstance().majorCityInformation.getSoulCount());
		assertNotNull(soul(9202));
		tap(925, 617);
		d.waitMs(2000);
		// bagType 1 means both found souls are now in the bag.
		assertEquals(1, soul(9101).bagType);
		assertEquals(1, soul(9202).bagType);
		tap(915, 150);
		assertEquals(169, top());
		tap(695, 507);
		// Page 1 is the second page: iPage counts from 0.
		assertEquals(1, field("iPage"));
		tap(510, 507);
		tap(350, 300);
		tap(780, 435);
		// Buying the defence soul sets exp 3 on 9003.
		assertEquals(3, soul(9003).exp);
	}
}
