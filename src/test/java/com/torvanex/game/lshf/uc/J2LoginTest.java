/*
 * Tests the login of a saved account through inherited helpers, checking the server list that
 * login fills in and that the application's backup flag is off.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.pm.ApplicationInfo;

import com.torvanex.constant.Param;
import com.torvanex.game.ui.custom.MainMenuWindow;

public class J2LoginTest extends AccountJob {
	@Test
	public void loginGetsServerList() throws IOException {
		savedAccount();
		start();
		login();
		assertEquals(2, Param.getInstance().serverList.size());
		assertEquals("一区 长坂坡", MainMenuWindow.severItem.serverName);
	}

	/** The remembered password sits in the app's preferences, which no backup carries off the phone. */
	@Test
	public void rememberedPasswordIsNotBackedUp() throws IOException {
		savedAccount();
		start();
		login();
		// The AND keeps only the allow-backup bit of the flags, so the result is zero exactly when
		// that bit is cleared, whatever other flags are set.
		assertEquals(0, RuntimeEnvironment.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_ALLOW_BACKUP);
	}
}
