package eu.jaltevia.topeleven.android.modules.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

/**
 * A popup: a title, a message or content, a confirm button (OK) and a close button (X). The
 * confirm button can show a price. A popup that isn't closable has no close button and ignores
 * the back key.
 */
public abstract class BaseDialog extends BaseDialog2 {

    private boolean closable = true;

    private OnClickListener positiveListener;

    /** Closable by default: the X closes the popup until the popup gives it a listener of its own or turns closing off. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addButton(ActionBarButton.X, new GreatButtonListener(this));
    }

    protected final void setModalTitle(String title) {
        setTitle(title);
    }

    protected final void setPopupTitle(String title) {
        setTitle(title);
    }

    protected final void setPopupMessage(String message) {
        setMessage(message);
    }

    /** The content replaces the message; padding is the space around it, in pixels. */
    protected final void setContent(View content, int padding) {
        setFullContentView(content);
        setMiddlePadding(padding, padding, padding, padding);
    }

    protected final void setContent(View content) {
        setFullContentView(content);
    }

    protected final void setModalContent(View content) {
        setFullContentView(content);
    }

    protected final void setContentLayout(View content) {
        setFullContentView(content);
    }

    protected final void setDialogContentLayout(int layoutId) {
        setContentLayout(layoutId);
    }

    /** The view the content goes into, for inflating content with its layout parameters. */
    protected final ViewGroup getContainer() {
        return (ViewGroup) findViewById(R.id.dialog_content_wrapper);
    }

    protected final void setDialogBackground(Drawable background) {
        setMiddleBackground(background);
    }

    protected final void setActionBarButton(ActionBarButton button, OnClickListener listener) {
        addButton(button, listener);
    }

    /** The confirm button runs the listener. */
    protected final void setPositiveListener(OnClickListener listener) {
        positiveListener = listener;
        addButton(ActionBarButton.OK, listener);
    }

    protected final void setPositiveButton(OnClickListener listener) {
        setPositiveListener(listener);
    }

    protected final void setConfirmListener(OnClickListener listener) {
        setPositiveListener(listener);
    }

    protected final void setActionListener(OnClickListener listener) {
        setPositiveListener(listener);
    }

    protected final void setButtonListener(OnClickListener listener) {
        setPositiveListener(listener);
    }

    protected final void setClickGuard(ClickGuard guard) {
        setPositiveListener(guard);
    }

    protected final void setPositiveText(String text) {
        addButton(ActionBarButton.OK, positiveListener).setText(text);
    }

    protected final void setButtonText(String text) {
        setPositiveText(text);
    }

    protected final void setActionText(String text) {
        setPositiveText(text);
    }

    /** The close button runs the listener; so does the back key. */
    protected final void setNegativeListener(OnClickListener listener) {
        addButton(ActionBarButton.X, listener);
    }

    protected final void addCloseListener(OnClickListener listener) {
        setNegativeListener(listener);
    }

    protected final void setOnCloseListener(OnClickListener listener) {
        setNegativeListener(listener);
    }

    protected final void setCloseListener(OnClickListener listener) {
        setNegativeListener(listener);
    }

    protected final void setCancelButtonVisible(boolean visible) {
        View close = getButton(ActionBarButton.X);
        if (close != null) {
            close.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected final void setClosable(boolean closable) {
        this.closable = closable;
        setCancelButtonVisible(closable);
    }

    protected final void setCancelable(boolean cancelable) {
        setClosable(cancelable);
    }

    protected final void showCurrency(ActionBarItem currency) {
        showActionBarItem(currency, null);
    }

    protected final void addCurrencyButton(ActionBarItem currency) {
        showCurrency(currency);
    }

    protected final void showCounter(ActionBarItem currency) {
        showCurrency(currency);
    }

    /** Shows a count beside the currency's icon. */
    protected final void setCounter(ActionBarItem currency, int count) {
        getActionBarView().showCurrency(currency).setText(AmountFormatter.format(count));
    }

    /** The confirm button shows this price. */
    protected final void setCurrencyAmount(ActionBarItem currency, int amount) {
        getActionBarView().setButtonText(ActionBarButton.OK, currency, amount);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return onKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    /** Whether the key was used up here: the back key is, by a popup that can't be closed. */
    protected boolean onKeyDown(int keyCode) {
        return !closable && keyCode == KeyEvent.KEYCODE_BACK;
    }
}
