/*
 * A single-line text view whose left compound drawable is the currency's icon and whose right one
 * is a badge drawable; each setter stores its state, then redraws both slots.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;

/**
 * A currency of the action bar: its icon with the amount beside it, and an optional badge.
 */
public class CurrencyView extends TextView {
	private ActionBarItem currency;
	private boolean badge;

	public CurrencyView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		setSingleLine();
		setTextAppearance(context, R.style.ActionBarCurrencyButton);
	}

	public ActionBarItem getCurrency() {
		return currency;
	}

	public void setCurrency(ActionBarItem currency) {
		this.currency = currency;
		updateIcons();
	}

	public void showBadge() {
		badge = true;
		updateIcons();
	}

	public void hideBadge() {
		badge = false;
		updateIcons();
	}

	private void updateIcons() {
		// An unset currency leaves the left slot empty (0), so a badge can show alone.
		int icon = currency != null ? currency.iconResource : 0;
		setCompoundDrawablesWithIntrinsicBounds(icon, 0, badge ? android.R.drawable.presence_online : 0, 0);
	}
}
