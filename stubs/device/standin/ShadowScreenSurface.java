package standin;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's compositor under Robolectric: every SurfaceView gets a ScreenHolder
 * (a real bitmap to draw into) instead of Robolectric's holder, whose lockCanvas draws nothing.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurface extends ShadowSurfaceView {
	private final ScreenHolder holder = new ScreenHolder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public ScreenHolder getScreenHolder() {
		return holder;
	}
}
