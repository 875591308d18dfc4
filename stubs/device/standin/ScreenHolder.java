package standin;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Stand-in for the phone's display surface behind the game's SurfaceView: lockCanvas hands out a
 * canvas over a back buffer, unlockCanvasAndPost copies the finished frame to the screen bitmap
 * that the device stand-in saves as PNG.
 */
public class ScreenHolder implements SurfaceHolder {
	final List<Callback> callbacks = new ArrayList<Callback>();
	private int width = 1280, height = 720;
	private Bitmap back, screen;
	/** Frames posted so far: the game's own clock. */
	volatile int frames;

	public synchronized void addCallback(Callback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public synchronized void removeCallback(Callback callback) {
		callbacks.remove(callback);
	}

	public boolean isCreating() {
		return false;
	}

	public void setType(int type) {
	}

	public synchronized void setFixedSize(int w, int h) {
		width = w;
		height = h;
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}

	public Canvas lockCanvas() {
		return lockCanvas(null);
	}

	/**
	 * The dirty rect is ignored in this stub: the whole back buffer is always handed out.
	 */
	public synchronized Canvas lockCanvas(Rect dirty) {
		if (back == null || back.getWidth() != width || back.getHeight() != height) {
			back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		return new Canvas(back);
	}

	/** The finished frame becomes the screen; the old screen is the next back buffer. */
	public synchronized void unlockCanvasAndPost(Canvas canvas) {
		Bitmap b = screen;
		screen = back;
		back = b;
		frames++;
	}

	/** A copy of the last posted frame, or null before the first one. */
	public synchronized Bitmap getScreen() {
		return screen == null ? null : screen.copy(Bitmap.Config.ARGB_8888, true);
	}

	public synchronized Rect getSurfaceFrame() {
		return new Rect(0, 0, width, height);
	}

	/**
	 * Always null in this stub, unlike Android, which returns the holder's Surface.
	 */
	public Surface getSurface() {
		return null;
	}

	/** What the phone does when the surface appears: created, then its size. */
	public void create() {
		for (Callback c : new ArrayList<Callback>(callbacks)) {
			c.surfaceCreated(this);
			c.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
		}
	}

	public void destroy() {
		for (Callback c : new ArrayList<Callback>(callbacks)) {
			c.surfaceDestroyed(this);
		}
	}
}
