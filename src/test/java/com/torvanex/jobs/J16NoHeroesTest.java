/*
 * Checks that a role with no heroes gets window 23 from the hero icon, and that the hero screen
 * (window 5) never opens. The saved account is written to the preferences before the device starts
 * with noheroes.world.
 */
package com.torvanex.jobs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.lshf.uc.AccountJob;
import com.torvanex.game.ui.system.Windows;

import standin.Device;

public class J16NoHeroesTest extends HeroJob {
	/** A role without heroes: the hero icon only says to recruit one. */
	@Test
	public void noHeroesNoHeroScreen() throws IOException {
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
		// noheroes.world is loaded on top of the default world, which gives a role with no heroes.
		d = Device.start(new File(Device.DEFAULT_WORLD), new File("src/test/resources/noheroes.world"));
		AccountJob.loginScreen(d);
		tap(500, 470);
		AccountJob.enterCity(d);
		tap(555, 680);
		assertEquals(23, top());
		// The same tap opens window 5 in the equipment test, so here that window must not exist.
		assertEquals(null, Windows.getInstance().getWindowByID(5));
	}
}
