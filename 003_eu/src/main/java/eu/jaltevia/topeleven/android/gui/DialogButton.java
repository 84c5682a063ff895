package eu.jaltevia.topeleven.android.gui;

/** Buttons of a dialog's action bar; each stands for the ActionBarButton of the same name. */
public enum DialogButton {
	BACK, HELP, OK, X;

	public ActionBarButton toButton() {
		return ActionBarButton.valueOf(name());
	}
}
