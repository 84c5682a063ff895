package eu.jaltevia.topeleven.android.gui;

/** An entry of a DropdownMenu. */
public class DropdownMenuItem extends MenuItem {
	public DropdownMenuItem(int titleResId, int iconResId) {
		super(titleResId, iconResId);
	}
}
