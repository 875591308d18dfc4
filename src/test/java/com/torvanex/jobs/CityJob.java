package com.torvanex.jobs;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.Param;
import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.object.CityInformation;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import standin.Device;
import standin.ShadowScreenSurface;

/**
 * The start of every city job (J7-J14): the saved account logs in and enters the city of the
 * default world on the device stand-in. One job test a class (each class runs in a fresh process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CityJob {
	/**
	 * Set by city(). stop() runs after every test, so a test that never calls city() fails there
	 * with a NullPointerException.
	 */
	protected Device d;

	@After
	public void stop() {
		d.stop();
	}

	/** Login, enter with the role of server 1 and close the announcement: the city is on top. */
	protected void city() throws IOException {
		// The account is saved before the device starts, so the game finds it from the first
		// screen.
		AccountJob.savedAccount();
		d = Device.start();
		loginToCity(d);
	}

	/** From the splash: login with the saved account and enter the city (announcement closed). */
	static void loginToCity(Device d) {
		AccountJob.loginScreen(d);
		d.tap(500, 470);
		AccountJob.settle(d);
		AccountJob.enterCity(d);
	}

	/** A tap, and time for the reply (AccountJob.settle). */
	protected void tap(float x, float y) {
		AccountJob.tap(d, x, y);
	}

	protected void settle() {
		AccountJob.settle(d);
	}

	/** A drag once the game has settled (it ignores touches under the spinner), then settle. */
	protected void drag(float x1, float y1, float x2, float y2) {
		settle();
		d.drag(x1, y1, x2, y2);
		settle();
	}

	/** The confirm button of the dialog on top. */
	protected void confirm() {
		// Waits for the dialog (23) first, so a dialog that comes late is still the one tapped.
		until(23);
		tap(430, 535);
	}

	/** The system message that the game scrolled last (AccountJob.lastShown). */
	protected static String lastMessage() {
		return AccountJob.lastShown();
	}

	/** Waits (20 s at most) for the window id on top. */
	protected void until(int id) {
		AccountJob.until(d, id);
	}

	protected static int top() {
		// The city is 0 once the announcement is closed.
		return Windows.getInstance().getCurrentWindowID();
	}

	protected static CityInformation info() {
		return Param.getInstance().majorCityInformation;
	}

	/** A private field of a window. */
	static Object field(Object o, String name) {
		try {
			// getDeclaredField sees only the object's own class, so a field declared in a
			// superclass throws NoSuchFieldException, rethrown here as a RuntimeException.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether a request is out (the spinner): false after a tap means nothing was sent. */
	protected static boolean waiting() {
		// Read at once with no wait. After tap() the reply has already had its settle time.
		return ManageWindow.getManageWindow().getNetLoad();
	}
}
