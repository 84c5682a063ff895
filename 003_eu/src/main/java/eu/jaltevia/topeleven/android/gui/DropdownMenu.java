package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.view.View;

/** A menu hung on an action bar item, for the screens that address buttons through items. */
public class DropdownMenu extends ActionBarMenu {
	public DropdownMenu(Context context, DropdownMenuItem[] items, View.OnClickListener listener) {
		super(context, items, listener);
	}

	public void attachTo(ActionBarView bar, ActionBarItem item) {
		attachTo(bar, item.getButton());
	}
}
