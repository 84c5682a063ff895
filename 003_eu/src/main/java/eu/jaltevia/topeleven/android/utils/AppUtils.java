package eu.jaltevia.topeleven.android.utils;

import android.content.Context;

/** Start-up of the helpers that need the application's context. */
public final class AppUtils {
	private AppUtils() {
	}

	public static void initialize(Context context) {
		BitmapLoader.getInstance().setContext(context.getApplicationContext());
	}
}
