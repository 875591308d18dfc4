package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.junit.Test;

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
}
