/*
 * Each scheme pairs a background drawable for a confirming button with one for a dismissing
 * button; GREEN, the only scheme, uses the green right and green left drawables.
 */
package eu.jaltevia.topeleven.android.gui;

import eu.jaltevia.topeleven.android.R;

public enum ButtonColorScheme {
	GREEN(R.drawable.custom_dialog_green_right, R.drawable.custom_dialog_green_left);

	private final int confirmBackground;
	private final int dismissBackground;

	ButtonColorScheme(int confirmBackground, int dismissBackground) {
		this.confirmBackground = confirmBackground;
		this.dismissBackground = dismissBackground;
	}

	public int confirmBackgroundResource() {
		return confirmBackground;
	}

	public int dismissBackgroundResource() {
		return dismissBackground;
	}
}
