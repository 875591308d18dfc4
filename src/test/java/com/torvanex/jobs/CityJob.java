package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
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
	protected Device d;

	@After
	public void stop() {
		d.stop();
	}

	/** Login, enter with the role of server 1 and close the announcement: the city is on top. */
	protected void city() throws IOException {
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
		d = Device.start();
		d.waitMs(2500);
		d.tap(500, 470);
		d.waitMs(1500);
		d.tap(580, 640);
		for (int i = 0; i < 100 && top() != 132; i++) {
			d.waitMs(100);
		}
		d.tap(390, 440);
		assertEquals(0, top());
	}

	/** A tap, and time for the reply. */
	protected void tap(float x, float y) {
		d.tap(x, y);
		for (int i = 0; i < 50 && waiting(); i++) {
			d.waitMs(100);
		}
		d.waitMs(300);
	}

	protected static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}

	protected static CityInformation info() {
		return Param.getInstance().majorCityInformation;
	}

	/** Whether a request is out (the spinner): false after a tap means nothing was sent. */
	protected static boolean waiting() {
		return ManageWindow.getManageWindow().getNetLoad();
	}
}
