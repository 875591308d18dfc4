package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

import standin.Device;
import standin.ShadowScreenSurface;

/**
 * The start of every item job (J23-J29): the role entered in the city on the device stand-in against
 * the default world. One test a class, as each class runs in a fresh process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ItemsJob {
	protected Device d;

	@After
	public void stop() {
		d.stop();
	}

	/** Logs in with the saved account and enters the city with the existing role (J5's taps). */
	protected void start() throws IOException {
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
		d = Device.start();
		d.waitMs(2500);
		d.tap(500, 470);
		d.waitMs(1500);
		d.tap(580, 640);
		d.waitMs(2000);
		if (top() == 132) {
			d.tap(390, 440);
		}
		assertEquals(0, top());
	}

	protected static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}

	/** A private field of the window on top. */
	protected static Object field(String name) {
		Object o = Windows.getInstance().getCurrentWindow();
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected static String label(String name) {
		return ((TextLabel) field(name)).getLabelText();
	}

	/** The text of the dialog on top. */
	protected static String dialog() {
		assertEquals(PopDialog.class, Windows.getInstance().getCurrentWindow().getClass());
		return (String) field("strText");
	}

	/** Taps the dialog's confirm button and lets the answer come. */
	protected void confirm() {
		d.tap(400, 535);
		d.waitMs(800);
	}

	/** The scrolling system message last shown. */
	protected static String lastMessage() {
		return Param.getInstance().vScrollSystemMessage.lastElement().getChatMessageContent();
	}

	protected static PackageObject bag(int instance) {
		return ResourceQueueManager.getInstance().getPackageElement(instance);
	}

	/** Hero 101's equipment on a body part. */
	protected static PackageObject equipped(int part) {
		return ResourceQueueManager.getInstance().getEquipUpElement(101, part);
	}

	protected static NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul(int instance) {
		for (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG s : Param.getInstance().jianghunList) {
			if (s.jhInstanceID == instance) {
				return s;
			}
		}
		return null;
	}

	/** The warehouse's slot k on the page shown. */
	protected void slot(int k) {
		d.tap(147 + k % 7 * 143, 185 + k / 7 * 155);
		d.waitMs(800);
	}
}
