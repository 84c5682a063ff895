package eu.jaltevia.topeleven.android.gui;

/** Currencies a dialog can charge; each stands for the ActionBarItem of the same name. */
public enum DialogCostType {
	MONEY, MORALE_BOOSTERS, TOKENS;

	public ActionBarItem toItem() {
		return ActionBarItem.valueOf(name());
	}
}
