package eu.jaltevia.topeleven.android.gui;

/**
 * An entry of a context menu: a title string and an optional icon (0 for none).
 */
public class MenuItem {
	public final int titleResId;
	public final int iconResId;

	public MenuItem(int titleResId, int iconResId) {
		this.titleResId = titleResId;
		this.iconResId = iconResId;
	}
}
