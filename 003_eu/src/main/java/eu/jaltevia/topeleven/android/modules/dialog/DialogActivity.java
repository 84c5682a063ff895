package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.tracking.DialogTracker;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.gui.DialogButton;
import eu.jaltevia.topeleven.android.gui.DialogCostType;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * Base for dialogs built on R.layout.dialog with an action bar. The setters below use views found
 * in onCreate, so they must run after super.onCreate.
 */
public abstract class DialogActivity extends BaseActivity {
    
    /** The Dialog top bar. */
    private ActionBarView actionBar;

    private Button backButton = null;
    private View.OnClickListener exitListener = null;
    
    /**
     * Sets the button listener and shows the given currencies and costs on the button.
     *
     * @param buttonId the button view id
     * @param currencyId1 first currency
     * @param cost1 cost of first currency
     * @param currencyId2 second currency
     * @param cost2 cost of second currency
     * @param listener listener that will be called on button press
     *
     * @return the dialog activity
     */
    protected final DialogActivity setCurrencyButton(ActionBarItem buttonId, CurrencyIcon currencyId1, int cost1, CurrencyIcon currencyId2, int cost2, OnClickListener listener) {
        
        View button = actionBar.showButton(buttonId);
        button.setOnClickListener(listener);
        
        setCurrencyValue(buttonId, currencyId1, cost1, currencyId2, cost2);
        return this;
    }

    /**
     * Sets the button listener; for close-type buttons it also handles the back key.
     *
     * @param buttonId the button view id
     * @param listener listener that will be called on button press
     *
     * @return the dialog activity
     */
    protected final DialogActivity setButtonListener(ActionBarItem buttonId, OnClickListener listener) {
        // showButton makes the button visible as well as returning it.
        Button button = actionBar.showButton(buttonId);
        button.setOnClickListener(listener);

        // Close-type buttons are remembered so the back key runs the same listener. When several
        // are set, the last one wins.
        if(buttonId == ActionBarItem.X || buttonId == ActionBarItem.BACK || buttonId == ActionBarItem.HOME || buttonId == ActionBarItem.EXIT) {
            exitListener = listener;
            backButton = button;
        }
        return this;
    }

    protected final void setActionBarItem(CurrencyIcon buttonId, OnClickListener listener) {
        View currency = actionBar.showCurrency(buttonId);
        if (listener != null) {
            currency.setOnClickListener(listener);
        }
    }

    /**
     * @return the actionBar
     */
    protected final ActionBarView getActionBarView() {
        return actionBar;
    }

    protected final Button getButton(ActionBarItem button) {
        return actionBar.getButton(button);
    }

    @Override
    public void onBackPressed() {
        // With no close-type button registered, the back key keeps its default behaviour.
        if(exitListener == null || backButton == null)
            super.onBackPressed();
        else
            exitListener.onClick(backButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        // Paired with onDialogDestroyed in onDestroy, so every dialog that is created is also
        // counted when destroyed.
        DialogTracker.getInstance().onDialogCreated();

        // This lookup only works after setContentView(R.layout.dialog).
        actionBar = (ActionBarView) findViewById(R.id.dialog_action_bar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogTracker.getInstance().onDialogDestroyed();
        if(actionBar != null){
            actionBar.release();
        }
    }

    /**
     * Sets the middle background.
     *
     * @param drawable the new middle background
     */
    protected final void setMiddleBackground(Drawable drawable){
        View middle = findViewById(R.id.dialog_middle);
        middle.setBackgroundDrawable(drawable);
    }
    
    /**
     * Sets the dialog content layout.
     *
     * @param layoutId the new content layout
     */
    protected final void setContentLayout(int layoutId){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(layoutId, null);
        // The given layout replaces the message and fills the dialog, and the middle padding is
        // removed so it reaches the edges.
        setFullContentView(contentView);
        setMiddlePadding(0, 0, 0, 0);
    }
    
    /**
     * Sets currency value on specified button.
     *
     * @param buttonId the button id
     * @param currencyId1 the currency id
     * @param cost1 the cost
     * @param currencyId2 second currency
     * @param cost2 cost of second currency
     *
     * @return the dialog activity
     */
    protected final DialogActivity setCurrencyValue(ActionBarItem buttonId, CurrencyIcon currencyId1, int cost1, CurrencyIcon currencyId2, int cost2) {
        // Both currencies use the two-currency form. Only the first, or only the second, uses the
        // single form. When both are null, the single form is called with a null currency.
        if (currencyId1 != null && currencyId2 != null)
            actionBar.setCurrencyValueToButton(buttonId, currencyId1, cost1, currencyId2, cost2);
        else if (currencyId2 == null)
            actionBar.setCurrencyValueToButton(buttonId, currencyId1, cost1);
        else if (currencyId1 == null)
            actionBar.setCurrencyValueToButton(buttonId, currencyId2, cost2);
        
        return this;
    }
    
    /**
     * Adds a view to the dialog content, below the message.
     *
     * @param view the new content view
     */
    protected final void addContentView(View view){
        LinearLayout dialogContent = (LinearLayout)findViewById(R.id.dialog_content_wrapper);
        TextView dialogMessage = (TextView)findViewById(R.id.dialog_text);
        Context context = this.getApplicationContext();

        // The message and content views are cast to RelativeLayout.LayoutParams, so in the layout
        // they must be children of a RelativeLayout.
        LayoutParams messageParams= (LayoutParams)dialogMessage.getLayoutParams();
        // Together with the top margin below, this puts 20 dp between the message and the added
        // view.
        messageParams.setMargins(0, 0, 0, ViewUtils.dpToPx(context, 10));
        dialogMessage.setLayoutParams(messageParams);

        LayoutParams contentParams= (LayoutParams)dialogContent.getLayoutParams();
        contentParams.setMargins(0, ViewUtils.dpToPx(context, 10), 0, 0);
        dialogContent.setLayoutParams(contentParams);

        dialogContent.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected final void setFullContentView(View view){
        LinearLayout dialogContent = (LinearLayout)findViewById(R.id.dialog_content_wrapper);
        TextView dialogMessage = (TextView)findViewById(R.id.dialog_text);
        // The message is hidden, so a later setMessage with text makes it visible again above the
        // full content.
        dialogMessage.setVisibility(View.GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        dialogContent.setLayoutParams(layoutParams);
        dialogContent.addView(view, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }
    
    /**
     * Sets the middle padding.
     * 
     * @param left
     *            the left
     * @param top
     *            the top
     * @param right
     *            the right
     * @param bottom
     *            the bottom
     */
    protected final void setMiddlePadding(int left, int top, int right, int bottom) {
	RelativeLayout middle = (RelativeLayout) findViewById(R.id.dialog_middle);
	middle.setPadding(left, top, right, bottom);
    }
    
    /**
     * Sets the message text
     *
     * @param message the message
     */
    protected final void setMessage(String message){
        TextView dialogMessage = (TextView)this.findViewById(R.id.dialog_text);
        // if we have a message then show it
        if(message != null && !message.equalsIgnoreCase(""))
            dialogMessage.setVisibility(View.VISIBLE);
        // A null or empty message leaves the view's visibility as it was.
        dialogMessage.setText(message);
    }

    /**
     * Sets text of dialog title
     *
     * @param title the title
     */
    protected final void setTitle(String title){
        TextView titleTextView = (TextView)this.findViewById(R.id.dialog_title);

        // the title is shown with a trailing space
        titleTextView.setText(title + " ");
    }

    protected final void setDialogTitle(String title) {
        setTitle(title);
    }

    protected final void setDialogMessage(String message) {
        setMessage(message);
    }

    /** Adds a view below the message. */
    protected final void setDialogContent(View view) {
        addContentView(view);
    }

    protected final void addButton(DialogButton button, OnClickListener listener) {
        setButtonListener(ActionBarItem.valueOf(button.name()), listener);
    }

    /** Adds a button with its price, in one currency or two. */
    protected final void addCostButton(DialogButton button, DialogCostType cost1, int amount1, DialogCostType cost2, int amount2, OnClickListener listener) {
        addButton(button, listener);
        updateCostButton(button, cost1, amount1, cost2, amount2);
    }

    protected final void updateCostButton(DialogButton button, DialogCostType cost1, int amount1, DialogCostType cost2, int amount2) {
        if (cost2 == null) {
            actionBar.setButtonText(button.toButton(), cost1.toItem(), amount1);
        } else {
            actionBar.setButtonTextPair(button.toButton(), cost1.toItem(), amount1, cost2.toItem(), amount2);
        }
    }

    protected final void addCurrencyView(DialogCostType cost, OnClickListener listener) {
        showActionBarItem(cost.toItem(), listener);
    }

    /** Shows a currency of the action bar; clicking it runs the listener, if any. */
    protected final void showActionBarItem(ActionBarItem item, OnClickListener listener) {
        View currency = actionBar.showCurrency(item);
        if (listener != null) {
            currency.setOnClickListener(listener);
        }
    }

    protected final void setCurrencyDisplay(ActionBarItem item, OnClickListener listener) {
        showActionBarItem(item, listener);
    }

    protected final Button getButton(ActionBarButton button) {
        return actionBar.getButton(button);
    }

    protected final Button getActionBarButton(ActionBarButton button) {
        return actionBar.getButton(button);
    }
}
