package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.view.ViewGroup;

/** Helpers of the dialog screens. */
public final class DialogUtils {
	private DialogUtils() {
	}

	/** A dialog screen, once filled, takes the full width of the display. */
	public static void onDialogShown(Activity dialog) {
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
