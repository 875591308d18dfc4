package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import com.torvanex.constant.Param;
import com.torvanex.constant.ResourceQueueManager;
import com.torvanex.game.net.NetItem;
import com.torvanex.game.object.PackageObject;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

/**
 * The start of every item job (J23-J29): the role entered in the city on the device stand-in against
 * the default world. One test a class, as each class runs in a fresh process.
 */
public abstract class ItemsJob extends CityJob {
	/** Logs in with the saved account and enters the city with the existing role (J5's taps). */
	protected void start() throws IOException {
		city();
	}

	/** A private field of the window on top. */
	protected static Object field(String name) {
		// Reads whichever window is on top at the time of the call.
		return field(Windows.getInstance().getCurrentWindow(), name);
	}

	protected static String label(String name) {
		return ((TextLabel) field(name)).getLabelText();
	}

	/** The text of the dialog on top. */
	protected String dialog() {
		until(23);
		// Fails unless window 23 is a PopDialog, so strText is read from the right class.
		assertEquals(PopDialog.class, Windows.getInstance().getCurrentWindow().getClass());
		return (String) field("strText");
	}

	/** Taps the dialog's confirm button and lets the answer come. */
	protected void confirm() {
		// This overrides CityJob.confirm(): it taps at x 400 and does not wait for window 23
		// first.
		tap(400, 535);
	}

	protected static PackageObject bag(int instance) {
		return ResourceQueueManager.getInstance().getPackageElement(instance);
	}

	/** Hero 101's equipment on a body part. */
	protected static PackageObject equipped(int part) {
		// Only for hero 101, whose equipment the item jobs use.
		return ResourceQueueManager.getInstance().getEquipUpElement(101, part);
	}

	protected static NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG soul(int instance) {
		for (NetItem.UST_JIANGHUNLIST_ITEM_JIANGHUNBAG s : Param.getInstance().jianghunList) {
			if (s.jhInstanceID == instance) {
				return s;
			}
		}
		// Null when jianghunList has no entry with that instance id.
		return null;
	}

	/** The warehouse's slot k on the page shown. */
	protected void slot(int k) {
		// The slots are seven to a row, 143 px apart, with rows 155 px apart. For example, k = 9
		// is row 1, column 2, at (433, 340).
		tap(147 + k % 7 * 143, 185 + k / 7 * 155);
	}
}
