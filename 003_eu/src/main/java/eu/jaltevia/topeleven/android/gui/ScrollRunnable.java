package eu.jaltevia.topeleven.android.gui;

import android.widget.AdapterView;

/** Runs the next layout pass of a list while its scroller is moving. */
class ScrollRunnable implements Runnable {
	private final AdapterView<?> view;

	ScrollRunnable(AdapterView<?> view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestLayout();
	}
}
