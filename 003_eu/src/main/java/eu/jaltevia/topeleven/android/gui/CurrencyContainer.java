package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/** The row of currencies inside an ActionBarView. */
public class CurrencyContainer extends LinearLayout {

	public CurrencyContainer(ActionBarView actionBar, Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
	}
}
