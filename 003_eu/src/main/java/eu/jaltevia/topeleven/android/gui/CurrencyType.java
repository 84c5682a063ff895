package eu.jaltevia.topeleven.android.gui;

/** Currencies of the player screens' action bar; each stands for the ActionBarItem of its name. */
public enum CurrencyType {
	TOKENS;

	public ActionBarItem toItem() {
		return ActionBarItem.valueOf(name());
	}
}
