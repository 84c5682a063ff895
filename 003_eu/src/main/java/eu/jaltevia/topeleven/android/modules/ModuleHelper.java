package eu.jaltevia.topeleven.android.modules;

import android.view.View;
import android.widget.FrameLayout;

/** Helpers shared by the module screens. */
public final class ModuleHelper {
	private ModuleHelper() {
	}

	/**
	 * Readies a "please wait" overlay: shown, and catching the touches meant for the views below
	 * it until it is hidden.
	 */
	public static void prepareWaitView(FrameLayout waitView) {
		if (waitView != null) {
			waitView.setVisibility(View.VISIBLE);
			waitView.setClickable(true);
			waitView.bringToFront();
		}
	}
}
