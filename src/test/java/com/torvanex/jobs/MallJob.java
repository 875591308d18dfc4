package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

/** The mall, recharge and VIP jobs (J61-J64) start in the city (CityJob); one job test a class. */
public abstract class MallJob extends CityJob {

	protected static int gold() {
		return info().getGold();
	}

	/** A field of the window on top. */
	protected static Object field(String name) {
		try {
			Object o = Windows.getInstance().getCurrentWindow();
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

	/** The dialog's confirm button. */
	protected void confirm() {
		tap(420, 533);
	}
}
