package eu.jaltevia.topeleven.android.gui;

/** Asked by FlingViewSwitcher before it slides to a neighbouring view. */
public interface SwitcherListener {
	boolean canShowPrevious();

	boolean canShowNext();
}
