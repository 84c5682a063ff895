package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.view.View;

/**
 * A context menu hung on a button of an action bar: clicking the button shows the menu above it.
 */
public class ActionBarMenu extends ContextMenu {

	public ActionBarMenu(Context context) {
		super(context);
	}

	public ActionBarMenu(Context context, MenuItem[] items, View.OnClickListener listener) {
		super(context, items, listener);
	}

	/** Hangs the menu on the given button of the bar. */
	public void attachTo(ActionBarView bar, ActionBarButton button) {
		setToButton(bar, button);
	}

	public void attach(ActionBarView bar, ActionBarButton button) {
		setToButton(bar, button);
	}

	public void show(ActionBarView bar, ActionBarButton button) {
		setToButton(bar, button);
	}

	/** Hides the menu and takes it off the window. */
	public void dismiss() {
		hide();
		if (isAttachedToWindow()) {
			windowManager.removeView(this);
		}
	}

	public void release() {
		dismiss();
	}
}
