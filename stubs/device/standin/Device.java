package standin;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.torvanex.game.lshf.uc.GameActivity;

/**
 * The device stand-in: it does a phone's part for the game under Robolectric and no more. It starts
 * the stand-in game server (standin.GameServer) with a world file and GameActivity with the
 * `server` extra "127.0.0.1:port", creates the game's surface (so its game thread runs and draws
 * every frame into a 1280x720 bitmap), delivers taps, drags and the back key, types into and
 * presses the button of the form activity the game starts (RegistUI, TextFeildEditActivity), lets
 * its media player play the game's sounds, shows toasts on standard output, closes the game when it
 * finishes its activity or kills its own process, and saves the screen as PNG.
 *
 * Steps, one a line (from a file or standard input; # starts a comment):
 *   tap X Y | drag X1 Y1 X2 Y2 | back | type TEXT (next field of the open form) | press (its
 *   button) | wait MS | shot NAME (NAME.png in the output folder)
 * From a command: main [-w world]... [-o outdir] [-d keptdata] [stepsfile] (several worlds are
 * read as one; -d keeps the app's preferences in a folder between runs, as a phone keeps them).
 * Tests use start() and the step methods inside their own Robolectric test, with the same @Config
 * and @GraphicsMode as here, one game start a process (the game keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class, qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
	public static final String DEFAULT_WORLD = "stubs/server/default.world";

	private GameServer server;
	private ActivityController<GameActivity> game;
	private ActivityController<? extends Activity> form;
	private List<EditText> fields = new ArrayList<EditText>();
	private int nextField;
	private ScreenHolder screen;
	private int toastsSeen;
	private String toast;
	private long toastAt;
	private boolean closed;
	/** A thread of the game has died: no more frames are waited for. */
	private volatile boolean stopped;
	private File outDir = new File(System.getProperty("device.out", "target/screens"));

	public static Device start() throws IOException {
		return start(new File(DEFAULT_WORLD));
	}

	/**
	 * Starts the stand-in server with these worlds (read as one file, in this order, so a later
	 * world's rules win), then the game pointed at it.
	 */
	public static Device start(File... worlds) throws IOException {
		File world = worlds[0];
		if (worlds.length > 1) {
			world = File.createTempFile("device", ".world");
			world.deleteOnExit();
			OutputStream out = new FileOutputStream(world);
			for (File w : worlds) {
				out.write(Files.readAllBytes(w.toPath()));
				out.write('\n');
			}
			out.close();
		}
		final Device d = new Device();
		d.toastsSeen = ShadowToast.shownToastCount();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				System.out.println("the game stopped (" + t.getName() + "): " + e);
				d.stopped = true;
				e.printStackTrace(System.out);
			}
		});
		d.server = new GameServer(world);
		mediaPlayers();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		intent.putExtra("server", "127.0.0.1:" + d.server.start(0));
		d.game = Robolectric.buildActivity(GameActivity.class, intent).setup();
		SurfaceView surface = findSurface(d.game.get().getWindow().getDecorView());
		d.screen = ((ShadowScreenSurface) Shadow.extract(surface)).getScreenHolder();
		d.screen.create();
		d.waitMs(100);
		return d;
	}

	/**
	 * The phone's media players; Robolectric forgets them after each test, so a game shared by the
	 * tests of a class sets them again before each.
	 */
	public static void mediaPlayers() {
		// a phone's media player answers a call in the wrong state (start without music) with onError
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
			}
		});
		// and plays any sound it is given, an hour long: at each end of a looping sound Robolectric's
		// player schedules the next end twice, so short looping music would flood the main thread
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
	}

	public void stop() {
		closeGame();
		server.stop();
	}

	/** What the phone does when the game goes away: its form, its surface, the activity. */
	private void closeGame() {
		closeForm();
		if (game != null && !game.get().isDestroyed()) {
			screen.destroy();
			game.pause().stop().destroy();
		}
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitMs(100);
		touch(MotionEvent.ACTION_UP, x, y);
		waitMs(200);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		waitMs(60);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			waitMs(60);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitMs(200);
	}

	/** The back key goes to the activity in front: the open form, else the game. */
	public void back() {
		Activity a = form != null ? form.get() : game.get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(200);
	}

	/** Types into the next field of the open form. */
	public void type(String text) {
		waitMs(0);
		if (form == null) {
			System.out.println("no form is open");
		} else if (nextField >= fields.size()) {
			System.out.println("the form has no more fields");
		} else {
			fields.get(nextField++).setText(text);
		}
	}

	/** Presses the open form's button; the next type starts again at its first field. */
	public void press() {
		waitMs(0);
		Button b = form == null ? null : (Button) find(form.get().getWindow().getDecorView(), Button.class);
		if (b == null) {
			System.out.println("no form button to press");
			return;
		}
		b.performClick();
		nextField = 0;
		waitMs(200);
	}

	/** Lets time pass: the game thread runs, and the phone's main thread handles what was posted. */
	public void waitMs(long ms) {
		long end = SystemClock.uptimeMillis() + ms;
		// and the game's own time: a frame for every 50 ms, however slow the machine (20 s more at most)
		int frame = screen == null ? 0 : screen.frames + (int) (ms / 50);
		long limit = System.currentTimeMillis() + ms + 20000;
		do {
			long t0 = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idle();
			checkActivities();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - t0));
		} while (SystemClock.uptimeMillis() < end
				|| (screen != null && screen.frames < frame && !closed && !stopped && System.currentTimeMillis() < limit));
	}

	/** Saves what the phone shows (the open form, else the game's surface) as NAME.png. */
	public File shot(String name) throws IOException {
		waitMs(0);
		Bitmap b;
		if (form != null) {
			b = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			c.drawColor(Color.WHITE);
			form.get().getWindow().getDecorView().draw(c);
		} else {
			b = screen.getScreen();
			if (b == null) {
				b = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
			}
		}
		if (toast != null && System.currentTimeMillis() - toastAt < 2000) {
			// a toast still on the screen
			Canvas c = new Canvas(b);
			Paint p = new Paint();
			p.setTextSize(28);
			p.setColor(Color.DKGRAY);
			c.drawRect(0, 640, 1280, 720, p);
			p.setColor(Color.WHITE);
			c.drawText(toast, 40, 690, p);
		}
		outDir.mkdirs();
		File f = new File(outDir, name + ".png");
		OutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved " + f.getPath());
		return f;
	}

	/** Runs one step line; returns false for a line it does not know. */
	public boolean step(String line) throws IOException {
		String[] w = line.trim().split("\\s+");
		String cmd = w[0];
		if (cmd.length() == 0 || cmd.startsWith("#")) {
			return true;
		}
		if (closed) {
			System.out.println("the game has closed");
			return true;
		}
		if (cmd.equals("tap") && w.length == 3) {
			tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
		} else if (cmd.equals("drag") && w.length == 5) {
			drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
		} else if (cmd.equals("back")) {
			back();
		} else if (cmd.equals("type")) {
			String s = line.trim();
			type(s.length() > 4 ? s.substring(5) : "");
		} else if (cmd.equals("press")) {
			press();
		} else if (cmd.equals("wait") && w.length == 2) {
			waitMs(Long.parseLong(w[1]));
		} else if (cmd.equals("shot") && w.length == 2) {
			shot(w[1]);
		} else {
			System.out.println("unknown step: " + line
					+ " (tap X Y | drag X1 Y1 X2 Y2 | back | type TEXT | press | wait MS | shot NAME)");
			return false;
		}
		return true;
	}

	/** Runs steps as they come, keeping the phone going between lines. */
	public void run(final BufferedReader in) throws Exception {
		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		final String end = new String("end");
		Thread reader = new Thread("steps") {
			public void run() {
				try {
					String s;
					while ((s = in.readLine()) != null) {
						lines.put(s);
					}
				} catch (Exception e) {
				}
				lines.add(end);
			}
		};
		reader.setDaemon(true);
		reader.start();
		while (true) {
			String s = lines.poll(20, TimeUnit.MILLISECONDS);
			if (s == end) {
				break;
			}
			if (s == null) {
				waitMs(0);
				continue;
			}
			System.out.println("> " + s);
			try {
				step(s);
			} catch (Exception e) {
				System.out.println("step failed: " + e);
			}
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
		if (form == null) {
			findSurface(game.get().getWindow().getDecorView()).dispatchTouchEvent(ev);
		} else if (action == MotionEvent.ACTION_DOWN) {
			System.out.println("the form is in front: type, press or back");
		}
	}

	/** Opens the form the game started, closes a finished one, notes toasts and the game's end. */
	private void checkActivities() {
		if (form != null && form.get().isFinishing()) {
			closeForm();
			game.resume();
		}
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() == null) {
			System.out.println("the phone opens " + next.getData());
		} else if (next != null) {
			try {
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class);
				closeForm();
				game.pause();
				form = Robolectric.buildActivity(c, next).setup();
				fields.clear();
				nextField = 0;
				collect(form.get().getWindow().getDecorView(), fields);
			} catch (ClassNotFoundException e) {
				System.out.println("the phone cannot open " + next);
			}
		}
		while (toastsSeen < ShadowToast.shownToastCount()) {
			toastsSeen++;
			toast = ShadowToast.getTextOfLatestToast();
			toastAt = System.currentTimeMillis();
			System.out.println("toast: " + toast);
		}
		// the game ends when it finishes its activity or kills its own process
		if (!closed && (game.get().isFinishing() || ShadowProcess.wasKilled(Process.myPid()))) {
			closed = true;
			closeGame();
			System.out.println("the game has closed");
		}
	}

	private void closeForm() {
		if (form != null) {
			form.pause().stop().destroy();
			form = null;
		}
	}

	private static SurfaceView findSurface(View v) {
		return (SurfaceView) find(v, SurfaceView.class);
	}

	private static View find(View v, Class<?> c) {
		if (c.isInstance(v)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = find(g.getChildAt(i), c);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static void collect(View v, List<EditText> out) {
		if (v instanceof EditText) {
			out.add((EditText) v);
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** The command's run: steps from the file named, else from standard input. */
	@Test
	public void play() throws Exception {
		if (System.getProperty("device.play") == null) {
			return;
		}
		String steps = System.getProperty("device.steps");
		String[] names = System.getProperty("device.world", DEFAULT_WORLD).split(File.pathSeparator);
		File[] worlds = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			worlds[i] = new File(names[i]);
		}
		// the phone's storage for the app (its preferences), kept between runs when -d is given
		String keep = System.getProperty("device.data");
		File prefs = RuntimeEnvironment.getApplication().getSharedPreferencesPath("base65").getParentFile();
		if (keep != null) {
			copy(new File(keep), prefs);
		}
		Device d = start(worlds);
		try {
			d.run(new BufferedReader(steps == null ? new InputStreamReader(System.in, "UTF-8")
					: new InputStreamReader(new java.io.FileInputStream(steps), "UTF-8")));
		} finally {
			d.stop();
			if (keep != null) {
				copy(prefs, new File(keep));
			}
		}
	}

	private static void copy(File from, File to) throws IOException {
		File[] files = from.listFiles();
		to.mkdirs();
		for (int i = 0; files != null && i < files.length; i++) {
			Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
	}

	public static void main(String[] args) {
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-w") && i + 1 < args.length) {
				String w = System.getProperty("device.world");
				System.setProperty("device.world", (w == null ? "" : w + File.pathSeparator) + args[++i]);
			} else if (args[i].equals("-d") && i + 1 < args.length) {
				System.setProperty("device.data", args[++i]);
			} else if (args[i].equals("-o") && i + 1 < args.length) {
				System.setProperty("device.out", args[++i]);
			} else {
				System.setProperty("device.steps", args[i]);
			}
		}
		System.setProperty("device.play", "true");
		Result r = JUnitCore.runClasses(Device.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}
}
