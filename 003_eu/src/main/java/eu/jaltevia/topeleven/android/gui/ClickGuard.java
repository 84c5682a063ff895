package eu.jaltevia.topeleven.android.gui;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps a click listener so that a second click within half a second of the last one passed on
 * (on any guarded view) is dropped; a double tap then can't start the same action twice.
 */
public class ClickGuard implements View.OnClickListener {
	static final long MIN_INTERVAL = 500;
	private static long lastClick = -MIN_INTERVAL;

	private final View.OnClickListener listener;

	public ClickGuard(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		long now = SystemClock.uptimeMillis();
		if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
			return;
		}
		lastClick = now;
		listener.onClick(view);
	}
}
