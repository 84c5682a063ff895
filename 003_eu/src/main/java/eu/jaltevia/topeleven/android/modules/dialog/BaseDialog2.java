/*
 * Wraps DialogActivity's action bar and content calls so dialogs can show buttons and currency
 * items, price a button, set title, message, content and padding; many methods are alternate names
 * forwarding to one of a few base calls. The ActionBarButton overload of addButton is the one path
 * that shows a button and attaches its listener, and it records the last close-type button and its
 * listener. onBackPressed replays that stored listener as a click on that button, falling back to
 * the platform's back handling when none is stored. getLoadingDialog hands out a DialogInterface
 * whose cancel and dismiss both call dismissDialog on this dialog.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;

/**
 * A dialog whose action bar buttons are ActionBarButtons. A close-type button (X, BACK, HOME,
 * EXIT) also answers the back key. The many names below are those the dialogs call.
 */
public abstract class BaseDialog2 extends DialogActivity {

    /**
     * The close-type button set most recently; passed as the clicked view when the back key
     * replays its listener.
     */
    private View closeButton;
    /**
     * Null until a close-type button is added, or after one is added with a null listener; then
     * the back key takes the default path.
     */
    private OnClickListener closeListener;

    /** Shows the button (adding it first if needed) and gives it the listener. */
    protected final Button addButton(ActionBarButton button, OnClickListener listener) {
        ActionBarView bar = getActionBarView();
        Button view = bar.getButton(button);
        // Reuses the bar's existing button of this type, so a second call swaps the listener
        // instead of adding a duplicate.
        if (view == null) {
            view = bar.addButton(button);
        }
        // Shown on every call, which undoes an earlier hiding of the same button, such as a close
        // button set to GONE.
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(listener);
        // Whichever close-type button is set last owns the back key: adding X and then BACK makes
        // back run BACK's listener, while X keeps its own click.
        if (button == ActionBarButton.X || button == ActionBarButton.BACK || button == ActionBarButton.HOME
                || button == ActionBarButton.EXIT) {
            closeButton = view;
            closeListener = listener;
        }
        // Returned so callers can change the button further, as BaseDialog does when it sets the
        // OK label.
        return view;
    }

    protected final void setButtonListener(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    protected final void setActionButton(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    protected final void addActionBarButton(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    protected final void addActionButton(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    protected final void setActionButtonListener(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    protected final Button getActionButton(ActionBarButton button) {
        return getButton(button);
    }

    protected final Button findButton(ActionBarButton button) {
        return getButton(button);
    }

    /** Shows a currency in the action bar; clicking it runs the listener, if any. */
    protected final void addButton(ActionBarItem item, OnClickListener listener) {
        // Unlike the button overload, nothing here is recorded for the back key.
        showActionBarItem(item, listener);
    }

    protected final void addItem(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    protected final void addActionItem(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    protected final void addActionBarItem(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    protected final void setItemListener(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    protected final void setActionBarItem(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    /** Writes the price on a button: an amount of one currency, or of two. */
    protected final void addButton(ActionBarButton button, ActionBarItem currency1, int price1, ActionBarItem currency2, int price2) {
        // A null second currency selects the one-currency text and ignores price2: (OK, c, 50,
        // null, 0) shows only 50 of c.
        if (currency2 == null) {
            getActionBarView().setButtonText(button, currency1, price1);
        } else {
            getActionBarView().setButtonTextPair(button, currency1, price1, currency2, price2);
        }
    }

    protected final void setButtonPrice(ActionBarButton button, ActionBarItem currency1, int price1, ActionBarItem currency2, int price2) {
        addButton(button, currency1, price1, currency2, price2);
    }

    protected final void setButtonCost(ActionBarButton button, ActionBarItem currency1, int price1, ActionBarItem currency2, int price2) {
        addButton(button, currency1, price1, currency2, price2);
    }

    protected final void addButtonWithItem(ActionBarButton button, ActionBarItem currency1, int price1, ActionBarItem currency2, int price2) {
        addButton(button, currency1, price1, currency2, price2);
    }

    protected final ActionBarView getDialogActionBar() {
        return getActionBarView();
    }

    /** Lays the action bar out again after its buttons changed. */
    protected final void initActionBar() {
        // Only requests a layout pass; it adds or removes no buttons.
        getActionBarView().requestLayout();
    }

    protected final void setHeaderTitle(String title) {
        setTitle(title);
    }

    /** The header of a dialog is its title. */
    @Override
    protected void setHeaderText(String text) {
        setTitle(text);
    }

    protected final void setTitleText(String title) {
        setTitle(title);
    }

    protected final void setDialogText(String message) {
        setMessage(message);
    }

    protected final void setMessageText(String message) {
        setMessage(message);
    }

    /** The body replaces the message and fills the dialog. */
    protected final void setBodyView(View view) {
        setFullContentView(view);
    }

    protected final void setBodyLayout(View view) {
        setFullContentView(view);
    }

    protected final void setBodyLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    protected final void setDialogLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    protected final void setDialogContent(int layoutId) {
        setContentLayout(layoutId);
    }

    protected final void setPadding(int left, int top, int right, int bottom) {
        setMiddlePadding(left, top, right, bottom);
    }

    protected final void setContentPadding(int left, int top, int right, int bottom) {
        setMiddlePadding(left, top, right, bottom);
    }

    protected final void setBodyPadding(int left, int top, int right, int bottom) {
        setMiddlePadding(left, top, right, bottom);
    }

    protected final void setDialogContentPadding(int left, int top, int right, int bottom) {
        setMiddlePadding(left, top, right, bottom);
    }

    /** The please wait spinner as a dialog handle: dismissing it hides the spinner. */
    protected final DialogInterface getLoadingDialog() {
        // A new handle on each call; every handle points at this dialog, so dismissing any of them
        // acts on the same dialog.
        return new LoadingHandle(this);
    }

    @Override
    public void onBackPressed() {
        // Only the stored listener is checked, not the button's visibility, so a hidden close
        // button still answers back.
        if (closeListener != null) {
            closeListener.onClick(closeButton);
        } else {
            // No close-type listener is stored, so the activity's default back behaviour applies.
            super.onBackPressed();
        }
    }

    /** Lets a callback hide the dialog's please wait spinner. */
    static final class LoadingHandle implements DialogInterface {
        private final DialogActivity dialog;

        LoadingHandle(DialogActivity dialog) {
            this.dialog = dialog;
        }

        @Override
        public void cancel() {
            // Cancel and dismiss do the same here: both end in dismissDialog, with no separate
            // cancel path.
            dialog.dismissDialog();
        }

        @Override
        public void dismiss() {
            dialog.dismissDialog();
        }
    }
}
