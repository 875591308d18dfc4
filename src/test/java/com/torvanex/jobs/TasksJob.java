package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.tool.Vec2;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

import standin.Device;
import standin.ShadowScreenSurface;

/**
 * The start of the jobs J51-J60: the city of the default world. The tests of a class share
 * one started game (in name order, FixMethodOrder), each starting and ending in the city. A form
 * activity that the game starts is seen only in the test that started the game, so a job that types
 * gets a class of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TasksJob {
	/**
	 * Static, so the game started by the first test outlives the instance JUnit makes for each
	 * test.
	 */
	static Device d;
	private static int left;

	/** Login with the saved account and enter the city of server 1, once for the class. */
	@Before
	public void city() throws Exception {
		// Runs before every test, even when the game is already up.
		Device.mediaPlayers();
		if (d == null) {
			// Counts every public @Test method, inherited ones included; if fewer run, left never
			// reaches 0 and the device is not stopped.
			for (java.lang.reflect.Method m : getClass().getMethods()) {
				left += m.isAnnotationPresent(Test.class) ? 1 : 0;
			}
			AccountJob.savedAccount();
			d = Device.start();
			CityJob.loginToCity(d);
		}
		// Every test starts in the city, window 0.
		until(0);
	}

	/** Back to the city: dialogs confirmed, windows closed with the back key; after the last test
	 * the game stops (the Android of a test is gone by AfterClass). */
	@After
	public void home() {
		// At most 8 steps, so a window that will not close cannot loop forever; a dialog (23) is
		// closed by its confirm button.
		for (int i = 0; i < 8 && top() != 0; i++) {
			if (top() == 23) {
				tap(416, 533);
			} else {
				d.back();
				AccountJob.settle(d);
			}
		}
		// @After runs after a failed test too, so the count still falls.
		if (--left == 0) {
			d.stop();
			d = null;
		}
	}

	/** A tap, and time for the reply (AccountJob.settle). */
	static void tap(float x, float y) {
		AccountJob.tap(d, x, y);
	}

	/** What the stand-in server logged while the game made this tap ("" when nothing was sent). */
	static String served(float x, float y) {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			tap(x, y);
		} finally {
			System.setOut(out);
		}
		String s = "";
		for (String l : log.toString().split("\n")) {
			// Keeps only the server's own lines, joined without separators; "" means nothing was
			// sent.
			s += l.startsWith("[standin server]") ? l : "";
		}
		return s;
	}

	static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}

	static void until(int id) {
		AccountJob.until(d, id);
	}

	/** Taps a left-column menu icon of the city, wherever the icons above it left it. */
	static void left(int icon) {
		Vec2 p = Windows.getInstance().getMajorCityMap().getIconAnimationPos(icon);
		// Taps 40 px right and down of the icon's animation position, which moves as icons above
		// it come and go.
		tap(p.x + 40, p.y + 40);
	}

	/** Shows the right arrow menu, or folds it (丹) so that the top column shows. */
	static void arrows(boolean show) {
		// The button toggles, so it is tapped only when the state differs; 500 ms lets the menu
		// move.
		if (Windows.getInstance().getMajorCityMap().guiMenuArrows.getShowState() != show) {
			tap(1240, 670);
			d.waitMs(500);
		}
	}

	/** Opens an event of the welfare centre's sub-menu. */
	static void welfare(float x, float y) {
		arrows(false);
		tap(1235, 570);
		until(188);
		tap(x, y);
	}

	/** Taps a text field of the window, types into the form that opens and sends it back. */
	static void type(float x, float y, String text) {
		d.tap(x, y);
		// 500 ms for the form to open before typing.
		d.waitMs(500);
		d.type(text);
		d.press();
		AccountJob.settle(d);
	}

	/** The text of the dialog on top; its confirm button closes it. */
	static String dialog() {
		until(23);
		assertEquals(PopDialog.class, Windows.getInstance().getCurrentWindow().getClass());
		String s = (String) field("strText");
		// This confirm sits at (416, 533), not at SocialJob's (400, 535).
		tap(416, 533);
		return s;
	}

	static String label(String name) {
		return ((TextLabel) field(name)).getLabelText();
	}

	/** A field of the window on top. */
	static Object field(String name) {
		return CityJob.field(Windows.getInstance().getCurrentWindow(), name);
	}
}
