package eu.jaltevia.topeleven.android.utils;

import android.content.Context;

/** Pixel sizes and "{0}" templates, under the names some screens use. */
public final class DisplayUtils {
	private DisplayUtils() {
	}

	public static int dpToPx(Context context, float dp) {
		return ViewUtils.dpToPx(context, dp);
	}

	public static String format(String template, Object... args) {
		return StringFormatter.format(template, args);
	}
}
