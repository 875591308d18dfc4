package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.constant.VariableUtil;
import com.torvanex.game.ui.custom.MainMenuWindow;

public class J1RegisterTest extends AccountJob {
	@Test
	public void registerGetsServerList() throws IOException {
		start();
		d.tap(700, 470);
		d.type("zhaoyun");
		d.type("abc123");
		d.type("abc123");
		d.press();
		// Waits for the reply before anything is checked.
		settle();
		// REGISTER is answered with the server list: the last server shows and the account is kept
		assertEquals(1, MainMenuWindow.severItem.serverid);
		// The kept name is "tester,", not the typed "zhaoyun".
		assertEquals("tester,", GameActivity.getInstance().sharedPreferences.getString(VariableUtil.backUserName, null));
	}
}
