package eu.jaltevia.topeleven.android.managers.overlay;

import android.view.MotionEvent;

/**
 * Keeps track of whether the app's screens are in the foreground, where an overlay (a live
 * notification) could be shown above them. Nothing shows one, so no touch goes to an overlay.
 */
public final class OverlayManager {
	private static final OverlayManager instance = new OverlayManager();

	private boolean foreground;

	private OverlayManager() {
	}

	public static OverlayManager getInstance() {
		return instance;
	}

	/** Whether the touch went to an overlay; there is none. */
	public boolean handleTouch(MotionEvent event) {
		return false;
	}

	public boolean isForeground() {
		return foreground;
	}

	public void onActivityResumed() {
		foreground = true;
	}

	public void onActivityStopped() {
		foreground = false;
	}
}
