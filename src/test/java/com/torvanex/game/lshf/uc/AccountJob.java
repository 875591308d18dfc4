package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.ui.system.Windows;

import standin.Device;
import standin.ShadowScreenSurface;

/**
 * The start of every account job: the game on the device stand-in against the stand-in server.
 * One job test a class, as each class runs in a fresh process (the game keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AccountJob {
	protected Device d;

	@After
	public void stop() {
		d.stop();
	}

	/** The phone remembers the default world's account from an earlier session. */
	protected static void savedAccount() {
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
	}

	/** Starts the game and waits past the splash to the login screen. */
	protected void start(File... worlds) throws IOException {
		d = worlds.length == 0 ? Device.start() : Device.start(worlds);
		d.waitMs(2500);
		assertEquals(8, top());
	}

	/** Login with the saved account; the server list comes back (J2's taps). */
	protected void login() {
		d.tap(500, 470);
		d.waitMs(1500);
	}

	/** Enter game with the last server's role: the city and its announcement, closed (J5's taps). */
	protected void enterCity() {
		d.tap(580, 640);
		d.waitMs(2000);
		d.tap(390, 440);
		assertEquals(0, top());
	}

	protected static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}
}
