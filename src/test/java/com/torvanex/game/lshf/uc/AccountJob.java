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
	public static void savedAccount() {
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

	/** Login, then 进入游戏 on server 2, where the account has no role: role creation (J4's taps). */
	protected void newRole() throws IOException {
		savedAccount();
		start();
		login();
		d.tap(420, 540);
		d.waitMs(300);
		d.tap(900, 330);
		d.tap(580, 640);
	}

	/** Enter game with the last server's role: the city and its announcement, closed (J5's taps). */
	protected void enterCity() {
		enterCity(d);
	}

	/** As enterCity(), for the city jobs too: waits for the announcement and taps it only once it is on top. */
	public static void enterCity(Device d) {
		d.tap(580, 640);
		for (int i = 0; i < 100 && top() != 132; i++) {
			d.waitMs(100);
		}
		if (top() == 132) {
			d.tap(390, 440);
		}
		for (int i = 0; i < 50 && top() != 0; i++) {
			d.waitMs(100);
		}
		assertEquals(0, top());
	}

	protected static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}
}
