/*
 * Gives three currencies their icon drawables, matching those of the ActionBarItem constants of
 * the same names.
 */
package eu.jaltevia.topeleven.android.gui;

import eu.jaltevia.topeleven.android.R;

public enum CurrencyIcon {
	RESTS(R.drawable.action_bar_rests_icon),
	TOKENS(R.drawable.action_bar_tokens_icon),
	TREATMENTS(R.drawable.action_bar_treatments_icon);

	private final int drawableResId;

	CurrencyIcon(int drawableResId) {
		this.drawableResId = drawableResId;
	}

	public int getDrawableResId() {
		return drawableResId;
	}

	/** The action bar item showing this currency. */
	public ActionBarItem toItem() {
		// All three names are ActionBarItem keys, so the lookup never yields null.
		return ActionBarItem.byName.get(name());
	}
}
