package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.system.Windows;

public class J5EnterGameTest extends AccountJob {
	/** The role on server 1: the city, the loading overlay lifted, the login announcement on top. */
	@Test
	public void enterWithRole() throws IOException {
		savedAccount();
		start();
		login();
		tap(580, 640);
		until(132);
		assertNotNull(Windows.getInstance().getMajorCityMap());
		// bLoginDone is still false while the announcement sits on top of the city.
		assertFalse(GameActivity.getInstance().bLoginDone);
		assertEquals(132, top());
		// This is a raw tap with no settle, and the assertion right after expects the close to
		// take effect at once.
		d.tap(390, 440);
		assertEquals(0, top());
	}
}
