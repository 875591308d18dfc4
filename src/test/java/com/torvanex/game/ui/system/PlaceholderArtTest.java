package com.torvanex.game.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashSet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.game.lshf.uc.AccountJob;

import standin.Device;
import standin.ShadowScreenSurface;

/** With the placeholder art the start screens draw, and nothing the game thread loads is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceholderArtTest {
	/** The splash, the login screen and the main city each draw a picture, and no exception reaches the game thread's log. */
	@Test
	public void startScreensDrawWithoutException() throws IOException {
		// stack traces go to System.err, and the device reports a stopped game thread on System.out
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Both streams are kept so that finally can restore them even when an assertion fails.
		PrintStream err = System.err, out = System.out;
		System.setErr(new PrintStream(log, true, "UTF-8"));
		// out is pointed at the captured stream as well, so device messages and stack traces land
		// in one log in the order written.
		System.setOut(System.err);
		Device d = Device.start();
		try {
			d.waitMs(300);
			assertDrawn(d, "art-splash");
			AccountJob.loginScreen(d);
			assertEquals(8, Windows.getInstance().getCurrentWindowID());
			assertDrawn(d, "art-login");
			d.tap(700, 470);
			d.type("zhaoyun");
			d.type("abc123");
			d.type("abc123");
			d.press();
			AccountJob.settle(d);
			d.tap(580, 640);
			AccountJob.settle(d);
			assertTrue(Windows.getInstance().getMajorCityMap() != null);
			assertDrawn(d, "art-city");
		} finally {
			d.stop();
			System.setErr(err);
			System.setOut(out);
		}
		// Checked after finally. The device is stopped by then, so the game thread writes nothing
		// more, and the real System.err is back for the failure message.
		assertEquals("", gameThreadExceptions(log.toString("UTF-8")));
	}

	/** The screen holds a picture: more than a few colours, on a frame drawn after the state checked (two frames on). */
	private static void assertDrawn(Device d, String name) throws IOException {
		// 100 ms is two frames on, so the shot shows a frame drawn after the state just checked.
		d.waitMs(100);
		byte[] png = Files.readAllBytes(d.shot(name).toPath());
		Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
		HashSet<Integer> colours = new HashSet<Integer>();
		// Samples every 8th pixel both ways; on a 1280×720 shot that is 160 × 90 = 14400 samples.
		for (int y = 0; y < b.getHeight(); y += 8) {
			for (int x = 0; x < b.getWidth(); x += 8) {
				colours.add(b.getPixel(x, y));
			}
		}
		// A blank or flat-filled frame yields one or two colours, so more than 3 means a picture.
		assertTrue(name + " shows " + colours.size() + " colours", colours.size() > 3);
	}

	/** The stack traces printed from the game thread (ManageWindow.run), music aside: music is not art. */
	private static String gameThreadExceptions(String log) {
		StringBuilder found = new StringBuilder();
		// Splits before each line that starts with a non-space character, so a trace's indented
		// lines stay in the block of its first line.
		String[] blocks = log.split("\n(?=[^\\s])");
		for (int i = 0; i < blocks.length; i++) {
			// A block counts if it passes through ManageWindow.run or is the device's stop report;
			// "" means none were found.
			if ((blocks[i].contains("ManageWindow.run(") || blocks[i].startsWith("the game stopped"))
					&& !blocks[i].contains("music/")) {
				found.append(blocks[i]).append('\n');
			}
		}
		return found.toString();
	}
}
