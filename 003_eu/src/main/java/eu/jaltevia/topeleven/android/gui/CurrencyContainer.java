package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/** The row of currencies inside an ActionBarView. */
public class CurrencyContainer extends LinearLayout {
	private final ActionBarView actionBar;

	public CurrencyContainer(ActionBarView actionBar, Context context) {
		super(context);
		this.actionBar = actionBar;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	public ActionBarView getActionBar() {
		return actionBar;
	}
}
