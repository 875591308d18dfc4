package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.Param;

public class J6NewRoleGiftTest extends AccountJob {
	/** A new role's gift waits for the city after the story's battle; claiming it is answered with what it gave. */
	@Test
	public void claimGift() throws IOException {
		newRole();
		d.tap(880, 625);
		until(94);
		for (int i = 0; i < 5; i++) {
			d.waitMs(1000);
			tap(640, 560);
		}
		// the new role's battle (J30), skipped
		d.waitMs(1000);
		d.tap(588, 648);
		until(239);
		// The gift is unclaimed (0) until the tap below, whose answer sets state 1 and opens a
		// dialog.
		assertEquals(0, Param.getInstance().crReward.state);
		tap(600, 370);
		assertEquals(1, Param.getInstance().crReward.state);
		assertEquals(23, top());
	}
}
