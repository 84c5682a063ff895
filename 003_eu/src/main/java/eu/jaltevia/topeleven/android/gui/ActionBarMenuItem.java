package eu.jaltevia.topeleven.android.gui;

/** An entry of an ActionBarMenu. */
public class ActionBarMenuItem extends MenuItem {
	public ActionBarMenuItem(Integer titleResId, int iconResId) {
		super(titleResId, iconResId);
	}
}
