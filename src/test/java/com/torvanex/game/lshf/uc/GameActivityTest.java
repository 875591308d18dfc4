package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** The start job: the layout inflates the game surface and the splash window 8 is on top. */
	@Test
	public void startShowsSplash() {
		// a closed loopback port: the splash needs no server
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("server", "127.0.0.1:1");
		// setup() runs the whole start-up through onResume, not just onCreate.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// The view with id yoyo_main is the same ManageWindow instance the game uses.
		assertSame(ManageWindow.getManageWindow(), activity.findViewById(R.id.yoyo_main));
		assertEquals(8, Windows.getInstance().getCurrentWindowID());
	}
}
