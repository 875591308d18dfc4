package com.torvanex.game.lshf.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Vector;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torvanex.constant.Param;
import com.torvanex.constant.VariableUtil;
import com.torvanex.game.object.ChatMessage;
import com.torvanex.game.net.NetManager;
import com.torvanex.game.net.NetParse;
import com.torvanex.game.ui.system.ManageWindow;
import com.torvanex.game.ui.system.Windows;

import standin.Device;
import standin.GameServer;
import standin.ShadowScreenSurface;

/**
 * The start of every account job: the game on the device stand-in against the stand-in server.
 * One job test a class, as each class runs in a fresh process (the game keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AccountJob {
	protected Device d;

	@After
	public void stop() {
		d.stop();
	}

	/** The phone remembers the default world's account from an earlier session. */
	public static void savedAccount() {
		// This must run before start(), into the "base65" preferences GameActivity opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("base65", 0).edit()
				.putString(VariableUtil.backUserName, "tester,").putString(VariableUtil.backPassword, "123456,")
				.commit();
	}

	/** Starts the game and waits past the splash to the login screen. */
	protected void start(File... worlds) throws IOException {
		d = worlds.length == 0 ? Device.start() : Device.start(worlds);
		loginScreen(d);
	}

	/** Login with the saved account; the server list comes back (J2's taps). */
	protected void login() {
		tap(500, 470);
	}

	/** Login, then 进入游戏 on server 2, where the account has no role: role creation (J4's taps). */
	protected void newRole() throws IOException {
		savedAccount();
		start();
		login();
		tap(420, 540);
		d.tap(900, 330);
		tap(580, 640);
	}

	/** Enter game with the last server's role: the city and its announcement, closed (J5's taps). */
	protected void enterCity() {
		enterCity(d);
	}

	/** As enterCity(), for the city jobs too: waits for the announcement and taps it only once it is on top. */
	public static void enterCity(Device d) {
		d.tap(580, 640);
		settle(d);
		// Waits up to 10 s for the announcement, window 132.
		for (int i = 0; i < 100 && top() != 132; i++) {
			d.waitMs(100);
		}
		// tapped again every 2 s while it stays on top (a busy machine may miss the first tap)
		for (int i = 0; i < 200 && top() != 0; i++) {
			if (top() == 132 && i % 20 == 0) {
				d.tap(390, 440);
			}
			d.waitMs(100);
		}
		until(d, 0);
	}

	protected static int top() {
		return Windows.getInstance().getCurrentWindowID();
	}

	/**
	 * Every system message that the game has scrolled over the screen since the login screen, in
	 * order: the game drops each from its own list 16 frames after it came, before a slow test reads it.
	 */
	static final Vector<String> shown = new Vector<String>();

	/** The system message that the game scrolled last. */
	public static String lastShown() {
		// Throws NoSuchElementException when nothing has been shown yet.
		return shown.lastElement();
	}

	/** Waits (20 s at most) past the splash to the login screen: window 8 too, the one that replaces it. */
	public static void loginScreen(Device d) {
		// Only add() is recorded. A message put in with addElement or insertElementAt would be
		// missed.
		Param.getInstance().vScrollSystemMessage = new Vector<ChatMessage>() {
			@Override
			public synchronized boolean add(ChatMessage m) {
				shown.add(m.getChatMessageContent());
				return super.add(m);
			}
		};
		// The splash is window 8 too, so only a different window object shows that the login
		// screen has replaced it.
		Object splash = Windows.getInstance().getCurrentWindow();
		for (int i = 0; i < 200 && (top() != 8 || Windows.getInstance().getCurrentWindow() == splash); i++) {
			d.waitMs(100);
		}
		assertTrue("the login screen after 20 s", top() == 8 && Windows.getInstance().getCurrentWindow() != splash);
	}

	/** A tap, and time for the game to settle (settle). */
	protected void tap(float x, float y) {
		tap(d, x, y);
	}

	/** A tap once the spinner is off (20 s at most: the game ignores touches under it), then settle. */
	public static void tap(Device d, float x, float y) {
		// 200 steps of 100 ms make 20 s. The assert after the loop reports a spinner still on.
		for (int i = 0; i < 200 && ManageWindow.getManageWindow().getNetLoad(); i++) {
			d.waitMs(100);
		}
		assertFalse("the spinner still on after 20 s: the game would ignore the tap at " + x + ", " + y,
				ManageWindow.getManageWindow().getNetLoad());
		d.tap(x, y);
		settle(d);
	}

	protected void settle() {
		settle(d);
	}

	protected void until(int id) {
		until(d, id);
	}

	/** Waits (20 s at most) for the window id on top. */
	public static void until(Device d, int id) {
		for (int i = 0; i < 200 && top() != id; i++) {
			d.waitMs(100);
		}
		assertEquals("the window on top after 20 s", id, top());
	}

	/**
	 * Waits (20 s at most) until the game has settled after a step: no request queued or being
	 * sent, all answered by the server, no reply unread or being parsed, the spinner off and no
	 * window loading; seen so three times 100 ms apart, each after two more frames of the game
	 * thread (Device.waitMs), which has so handled the step and the windows it opened.
	 */
	public static void settle(Device d) {
		String busy = null;
		// quiet counts consecutive idle checks and any busy check resets it, so at least 300 ms of
		// calm is needed.
		for (int i = 0, quiet = 0; quiet < 3; i++) {
			// 200 checks of at least 100 ms each give the 20 s limit.
			if (i == 200) {
				fail("the game has not settled in 20 s: " + busy);
			}
			d.waitMs(100);
			busy = busy(d);
			quiet = busy == null ? quiet + 1 : 0;
		}
	}

	/**
	 * What the game is busy with (null: nothing): the network, from the state of its threads and of
	 * the stand-in server; then the spinner and the window made current (ManageWindow).
	 */
	static String busy(Device d) {
		// Reads private fields by name, so renaming nm, packets, connector, socket, dos, dis, np,
		// packetNet or isParse breaks this at run time.
		NetManager nm = (NetManager) field(NetManager.class, null, "nm");
		if (nm != null && !((Vector) field(NetManager.class, nm, "packets")).isEmpty()) {
			return "a request is queued";
		}
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// the sender waits for packets when it has sent all
			if (t.getName().equals("NetManager") && t.getState() != Thread.State.WAITING) {
				return "a request is being sent";
			}
		}
		Object c = nm == null ? null : field(NetManager.class, nm, "connector");
		// The connector's own class is searched, so it must have socket, dos and dis fields as
		// SocketConnector does.
		Socket s = c == null ? null : (Socket) field(c.getClass(), c, "socket");
		if (s != null && !s.isClosed()) {
			// (not equal also while a new connection has the port of an old one and nothing answered yet)
			GameServer server = (GameServer) field(Device.class, d, "server");
			// DataOutputStream.size() counts every byte written on this connection, frame lengths
			// included. The server's count for the same local port must equal it.
			if (server.answered(s.getLocalPort()) != ((DataOutputStream) field(c.getClass(), c, "dos")).size()) {
				return "a request is not answered by the server yet";
			}
			try {
				// Bytes still available are ones the receive thread has not taken yet.
				if (((DataInputStream) field(c.getClass(), c, "dis")).available() > 0) {
					return "a reply is not received yet";
				}
			} catch (IOException e) {
				// closed meanwhile
			}
		}
		NetParse np = (NetParse) field(NetParse.class, null, "np");
		if (np != null && (!((Vector) field(NetParse.class, np, "packetNet")).isEmpty()
				|| ((Boolean) field(NetParse.class, np, "isParse")).booleanValue())) {
			return "a reply is being parsed";
		}
		ManageWindow mw = ManageWindow.getManageWindow();
		if (mw.getNetLoad()) {
			return "the spinner is on, though no request is outstanding";
		}
		if (mw.currentWindow != null && mw.currentWindow.beginLoading) {
			return "window " + mw.currentWindow.getWindowID() + " is loading";
		}
		return null;
	}

	/** A private field of the object (null: a static field of the class). */
	static Object field(Class<?> c, Object o, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			// Unchecked, so a missing field fails the test where it is read.
			throw new RuntimeException(e);
		}
	}
}
