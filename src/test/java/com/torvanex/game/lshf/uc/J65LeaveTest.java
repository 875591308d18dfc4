/*
 * Checks that back on the city opens a dialog whose cancel keeps the game running and whose
 * confirm finishes the activity.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class J65LeaveTest extends AccountJob {
	/** Back on the city asks; cancel stays, confirm leaves. */
	@Test
	public void backAsksThenLeaves() throws IOException {
		savedAccount();
		start();
		login();
		enterCity();
		d.back();
		assertEquals(23, top());
		d.tap(860, 510);
		assertEquals(0, top());
		assertFalse(GameActivity.getInstance().isFinishing());
		// The cancel closed the dialog, so a second back reopens it before its confirm button is
		// tapped.
		d.back();
		d.tap(620, 510);
		assertTrue(GameActivity.getInstance().isFinishing());
	}
}
