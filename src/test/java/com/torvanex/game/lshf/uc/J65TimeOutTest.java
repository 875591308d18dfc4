/*
 * Checks that the time-out pushed by timeout.world right after entering returns to the login
 * screen instead of the city.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import standin.Device;

public class J65TimeOutTest extends AccountJob {
	/** The server's time-out push (timeout.world: right after entering) goes back to the login screen. */
	@Test
	public void timeOutGoesToLogin() throws IOException {
		savedAccount();
		start(new File(Device.DEFAULT_WORLD), new File("src/test/resources/timeout.world"));
		login();
		tap(580, 640);
		// A dialog (23) is on top with the login window (8) present beneath it; no city map was
		// built and the spinner is off, so no request is left out.
		assertEquals(23, top());
		assertNotNull(Windows.getInstance().getWindowByID(8));
		assertEquals(null, Windows.getInstance().getMajorCityMap());
		assertFalse(ManageWindow.getManageWindow().getNetLoad());
	}
}
