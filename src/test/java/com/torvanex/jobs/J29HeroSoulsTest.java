package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.ResourceQueueManager;

public class J29HeroSoulsTest extends ItemsJob {
	/** J29: an attack soul inlaid, the defence soul taken off, attack souls combined with two lucky jades. */
	@Test
	public void heroSouls() throws IOException {
		start();
		tap(555, 680);
		tap(741, 140);
		tap(725, 258);
		assertEquals(200, top());
		tap(355, 223);
		assertEquals(8321, ResourceQueueManager.getInstance().getSoulUpHeroByIdx(101, 2).anu);
		tap(575, 258);
		assertEquals(61, top());
		tap(750, 427);
		assertEquals(0, ResourceQueueManager.getInstance().getSoulUpHeroByIdx(101, 1).anu);
		tap(375, 280);
		assertEquals(171, top());
		tap(353, 344);
		tap(748, 190);
		assertEquals(201, top());
		tap(355, 445);
		tap(443, 520);
		until(171);
		assertEquals("60%~&3&+20%", label("tlCompandRatioCount"));
		// the soul picked again drops the bonus, from the label and from the luck the combine sends
		tap(353, 344);
		assertEquals("60%", label("tlCompandRatioCount"));
		assertEquals(0, field("iLuckType"));
		tap(748, 190);
		tap(355, 445);
		tap(443, 520);
		until(171);
		tap(585, 120);
		assertEquals(1, soul(9001).exp);
		assertEquals(2, soul(9002).exp);
	}
}
