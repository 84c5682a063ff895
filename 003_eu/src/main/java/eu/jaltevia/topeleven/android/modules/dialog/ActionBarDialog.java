package eu.jaltevia.topeleven.android.modules.dialog;

import android.view.View.OnClickListener;

import eu.jaltevia.topeleven.android.gui.ActionBarButton;

/** An alert with a title, a message and action bar buttons. */
public abstract class ActionBarDialog extends BaseDialog2 {

    protected final void setButton(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }
}
