/*
 * Checks that the exit pushed by exit.world right after entering closes the game, polling until
 * the activity is destroyed.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import standin.Device;

public class J65ForcedExitTest extends AccountJob {
	/** The server's exit push (exit.world: right after entering) ends the game. */
	@Test
	public void exitPushEndsTheGame() throws IOException {
		savedAccount();
		start(new File(Device.DEFAULT_WORLD), new File("src/test/resources/exit.world"));
		login();
		d.tap(580, 640);
		// 200 waits of 100 ms give the push up to 20 s before the assertion fails.
		for (int i = 0; i < 200 && !GameActivity.getInstance().isDestroyed(); i++) {
			d.waitMs(100);
		}
		assertTrue("the game has closed", GameActivity.getInstance().isDestroyed());
	}
}
