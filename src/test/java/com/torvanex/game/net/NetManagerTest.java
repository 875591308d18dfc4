package com.torvanex.game.net;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.torvanex.constant.Param;

import standin.Device;
import standin.GameServer;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
	/** LOGIN goes through NetManager to the stand-in, and its SERVERLIST comes back into NetLogin. */
	@Test
	public void loginAfterCleanReachesLoginAddressAndFillsServerList() throws Exception {
		GameServer server = new GameServer(new File(Device.DEFAULT_WORLD));
		// start(0) takes any free port; the port it returns is used both for the login address and
		// for the server list check.
		int port = server.start(0);
		try {
			Macro.URL_LAND = "127.0.0.1:" + port;
			// Cleared so that the wait below ends only once a SERVERLIST reply has been stored.
			Param.getInstance().serverList = null;
			// a game server that is not there; clean() turns back to the login address
			NetManager.getInstance().setConnectionType((byte) 2, "127.0.0.1:1");
			NetManager.getInstance().clean();
			NetLogin.getInstance().sendReplyPacket_login_login("dev", "tester", "123456", "3.0.0.0", "101", (byte) 0, "", "", 0, (byte) 0);
			// Polls up to 200 × 100 ms, so 20 s. If no reply comes, size() below throws
			// NullPointerException instead of failing an assertion.
			for (int i = 0; i < 200 && Param.getInstance().serverList == null; i++) {
				Thread.sleep(100);
			}
			assertEquals(2, Param.getInstance().serverList.size());
			assertEquals("127.0.0.1", Param.getInstance().serverList.get(0).serverAddress);
			assertEquals(port, Param.getInstance().serverList.get(0).serverPort);
		} finally {
			// In finally, so a failed assertion does not leave the server holding its port.
			server.stop();
		}
	}
}
