/*
 * Logs in with the saved account and opens the server list, window 214. It then picks the second
 * entry and returns to login window 8 with server 2 chosen.
 */
package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

import com.torvanex.game.ui.custom.MainMenuWindow;

public class J3ChooseServerTest extends AccountJob {
	@Test
	public void chooseSecondServer() throws IOException {
		savedAccount();
		start();
		login();
		d.tap(420, 540);
		assertEquals(214, top());
		d.tap(900, 330);
		assertEquals(8, top());
		assertEquals(2, MainMenuWindow.severItem.serverid);
	}
}
