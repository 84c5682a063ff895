package eu.jaltevia.topeleven.android.managers.overlay;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the overlay (a live notification) shown above the screens. A touch on the overlay goes
 * to it instead of the screen below; the overlay is hidden while the app is in the background.
 */
public final class OverlayManager {
	private static final OverlayManager instance = new OverlayManager();

	private View overlay;
	private boolean foreground;

	private OverlayManager() {
	}

	public static OverlayManager getInstance() {
		return instance;
	}

	public void setOverlay(View overlay) {
		this.overlay = overlay;
		updateVisibility();
	}

	/** Returns true when the touch fell on the overlay and was handled by it. */
	public boolean handleTouch(MotionEvent event) {
		if (overlay == null || overlay.getVisibility() != View.VISIBLE) {
			return false;
		}
		Rect bounds = new Rect();
		if (!overlay.getGlobalVisibleRect(bounds) || !bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
			return false;
		}
		return overlay.dispatchTouchEvent(event);
	}

	public void onActivityResumed() {
		foreground = true;
		updateVisibility();
	}

	public void onActivityStopped() {
		foreground = false;
		updateVisibility();
	}

	private void updateVisibility() {
		if (overlay != null) {
			overlay.setVisibility(foreground ? View.VISIBLE : View.GONE);
		}
	}
}
