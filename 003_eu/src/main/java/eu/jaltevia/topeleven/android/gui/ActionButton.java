package eu.jaltevia.topeleven.android.gui;

/** Buttons of the player screens' action bar; each stands for the ActionBarButton of its name. */
public enum ActionButton {
	BACK, HELP, LET_GO, SIGN;

	public ActionBarButton toButton() {
		return ActionBarButton.valueOf(name());
	}
}
