package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.ui.custom.PopDialog;
import com.torvanex.game.ui.istyle.TextLabel;
import com.torvanex.game.ui.system.Windows;

/** The start of the social jobs J42-J46: the city of the default world, as CityJob. */
public abstract class SocialJob extends CityJob {

	/** The text of the label field (or of element i of a label array) of the window on top. */
	static String label(String name, int... i) {
		Object o = field(Windows.getInstance().getCurrentWindow(), name);
		// With an index, the field must be an array; only i[0] is used.
		return ((TextLabel) (i.length == 0 ? o : ((Object[]) o)[i[0]])).getLabelText();
	}

	/** The text of the dialog on top; its confirm button closes it. */
	String dialog() {
		// 23 is the dialog window; its text is read only once it is on top.
		until(23);
		assertEquals(PopDialog.class, Windows.getInstance().getCurrentWindow().getClass());
		// Read before the confirm tap, because that tap closes the window.
		String s = (String) field(Windows.getInstance().getCurrentWindow(), "strText");
		tap(400, 535);
		return s;
	}

	/** Taps a text field of the window, types into the form that opens and sends it back; the game settles. */
	void type(float x, float y, String text) {
		// Unlike TasksJob.type(), there is no pause between the tap and the typing.
		d.tap(x, y);
		d.type(text);
		d.press();
		AccountJob.settle(d);
	}

	/** What the stand-in server logged while the game made this tap. */
	String served(float x, float y) {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			tap(x, y);
		} finally {
			System.setOut(out);
		}
		// All of stdout, unfiltered, so callers look inside it with indexOf or contains.
		return log.toString();
	}
}
