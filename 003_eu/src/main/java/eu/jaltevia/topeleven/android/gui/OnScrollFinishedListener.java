package eu.jaltevia.topeleven.android.gui;

/** Told by the horizontal lists when a layout pass finds the scroller idle. */
public interface OnScrollFinishedListener {
	void onScrollFinished();
}
