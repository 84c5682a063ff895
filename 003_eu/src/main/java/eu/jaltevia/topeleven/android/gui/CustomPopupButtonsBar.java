package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.HashMap;

/**
 * The CustomPopupButtonsBar shows the reactive buttons at the bottom a popup dialog.
 * There are two buttons, one for cancelling or closing the popup, and one for confirming and a set of
 * currencies.
 * The colors of the buttons are determined through the {@link ButtonColorScheme}.
 */
public class CustomPopupButtonsBar extends BaseViewGroup {

    /**
     * The log tag.
     */
    private static final String logTag = CustomPopupButtonsBar.class.getSimpleName();

    /**
     * The confirm button.
     */
    private Button confirmButton;
    /**
     * The text for the confirm button.
     */
    private String confirmText;
    /**
     * The bar containing the currencies.
     */
    private LinearLayout currencyBar;
    /**
     * <code>true</code> if the confirm button listener has been set, <code>false</code> otherwise.
     */
    private boolean confirmListenerSet;
    /**
     * The margin between buttons and linear layout.
     */
    private int barMargin;

    /**
     * The dismiss button.
     */
    private Button dismissButton;
    /**
     * The already added currency views.
     */
    private HashMap<String, CurrencyView2> currencyViews;

    /**
     * The currency displayed on the confirm button.
     */
    private ActionBarItem currency;
    /**
     * The amount displayed on the confirm button
     */
    private int amount;

    /**
     * The maximum width of the entire buttons bar.
     */
    private int maxWidth;

    /**
     * Resolves the img source in the confirm button's HTML text to a drawable.
     */
    private Html.ImageGetter imageGetter;

    /**
     * Shared styling for both buttons. getDimensionPixelSize already returns pixels, so the size
     * is passed as COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    private static Button createButton(Context context, int backgroundId) {
        Button button = new Button(context);
        Resources res = context.getResources();
        button.setTextColor(res.getColor(R.color.white));
        button.setShadowLayer(1, 1, 1, res.getColor(R.color.black));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,res.getDimensionPixelSize(R.dimen.text_size_header_normal));
        button.setTypeface(Typeface.create((Typeface) null, Typeface.BOLD_ITALIC));
        button.setBackgroundResource(backgroundId);
        return button;
    }

    /**
     * confirmText starts empty rather than null, so refreshConfirmButton shows the confirm icon
     * until a text is set.
     */
    public CustomPopupButtonsBar(Context context) {
        super(context);
        currencyViews = new HashMap<>();
        confirmText = "";

        initViews(context);
    }

    public CustomPopupButtonsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        currencyViews = new HashMap<>();
        confirmText = "";

        initViews(context);
    }

    public CustomPopupButtonsBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currencyViews = new HashMap<>();
        confirmText = "";

        initViews(context);
    }

    /**
     * Adds the specified currency to the buttons bar. At most 5 currencies can be added.
     *
     * @param currency       the currency.
     * @param currencyClicker the clicker for the given currency.
     */
    public final void addCurrency(ActionBarItem currency, OnClickListener currencyClicker) {
        // Currencies are keyed by getKey(). A null currency or a key already present is ignored
        // without a log entry. A sixth currency is only logged and never added.
        if(currency != null && !currencyViews.containsKey(currency.getKey())) {
            if(currencyViews.size() < 5) {
                // The first currency replaces the empty-bar background with the filled one.
                // Nothing here ever switches it back.
                if(currencyViews.size() == 0) {
                    currencyBar.setBackgroundResource(R.drawable.custom_dialog_bar);
                }
                CurrencyView2 view = new CurrencyView2(getContext());
                view.setCurrency(currency);
                if(currencyClicker != null) {
                    view.setOnClickListener(currencyClicker);
                }
                // LayoutParams.MATCH_PARENT is -1 and is used here as the child index, which
                // appends the view at the end of the bar.
                currencyBar.addView(view, LayoutParams.MATCH_PARENT, new ViewGroup.LayoutParams(
                                                                            LayoutParams.WRAP_CONTENT,
                                                                            LayoutParams.WRAP_CONTENT));
                currencyViews.put(currency.getKey(), view);
            }
            else {
                Log.e(logTag, "Trying to add more than max currencies(5) to a popup dialog.");
            }
        }
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
    }

    /**
     * Creates the confirm and dismiss buttons and the horizontal currency bar.
     */
    private void initViews(Context context) {
        // Gap placed on both sides of the currency bar, between it and each button.
        barMargin = context.getResources().getDimensionPixelSize(R.dimen.custom_dialog_bar_margins);

        imageGetter = new CurrencyImageGetter(this);

        ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The confirm button stays disabled until a listener is set or
        // setConfirmButtonEnabled(true) is called.
        confirmButton = createButton(context,
                                     R.drawable.custom_dialog_green_right);
        confirmButton.setEnabled(false);
        // Every child is inserted at index 0, so the final child order is currencyBar,
        // dismissButton, confirmButton. onLayout places the children through the fields, not by
        // index.
        super.addView(confirmButton, 0, wrapParams);

        dismissButton = createButton(context,
                                     R.drawable.custom_dialog_red_left);
        dismissButton.setBackgroundResource(R.drawable.custom_dialog_red_left);
        dismissButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_dialog_cancel,
                                                              0);
        super.addView(dismissButton, 0, wrapParams);

        currencyBar = new LinearLayout(context);
        currencyBar.setOrientation(LinearLayout.HORIZONTAL);
        currencyBar.setGravity(Gravity.LEFT);
        currencyBar.setBackgroundResource(R.drawable.custom_dialog_bar_empty);
        super.addView(currencyBar, 0, wrapParams);
    }

    /**
     * Lays out, left to right, dismiss | margin | currency bar | margin | confirm, each at full
     * height. Example: dismiss 100, margin 8, bar 200 gives the bar 108..308 and confirm from 316.
     * Children are only repositioned when this view's bounds change.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            int height = bottom - top;
            int offset = 0;

            offset = dismissButton.getMeasuredWidth();
            dismissButton.layout(0, 0, offset, height);
            offset += barMargin;
            currencyBar.layout(offset, 0, offset + currencyBar.getMeasuredWidth(), height);
            offset += currencyBar.getMeasuredWidth() + barMargin;
            confirmButton.layout(offset, 0, offset + confirmButton.getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Both buttons may take up to the full offered size. The bar's height is the taller
        // button.
        confirmButton.measure(MeasureSpec.makeMeasureSpec(width,
                                                          MeasureSpec.AT_MOST),
                              MeasureSpec.makeMeasureSpec(height,
                                                          MeasureSpec.AT_MOST));
        dismissButton.measure(MeasureSpec.makeMeasureSpec(width,
                                                          MeasureSpec.AT_MOST),
                              MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        int totalHeight = dismissButton.getMeasuredHeight();
        if(totalHeight < confirmButton.getMeasuredHeight()) {
            totalHeight = confirmButton.getMeasuredHeight();
        }
        // Width of the fixed parts: both buttons plus the two margins.
        int totalWidth = confirmButton.getMeasuredWidth() +
                             dismissButton.getMeasuredWidth() +
                             2 * barMargin;

        // With a max width, the bar gets at most what the buttons leave over. Example: maxWidth
        // 600, buttons 120 and 150, margin 10 gives 600 - 290 = 310. Without one (0 or less),
        // MeasureSpec.UNSPECIFIED is passed as a whole spec of size 0, so the bar is
        // unconstrained.
        if(maxWidth > 0) {
            currencyBar.measure(MeasureSpec.makeMeasureSpec(maxWidth - totalWidth,
                                                            MeasureSpec.AT_MOST),
                                MeasureSpec.makeMeasureSpec(totalHeight,
                                                            MeasureSpec.AT_MOST));
        }
        else {
            currencyBar.measure(MeasureSpec.UNSPECIFIED,
                                MeasureSpec.makeMeasureSpec(totalHeight,
                                                            MeasureSpec.AT_MOST));
        }
        // If the offered width has more room than the bar needs, the bar is stretched exactly to
        // fill it, so the three parts span the whole width.
        if (width - totalWidth > currencyBar.getMeasuredWidth()) {
            currencyBar.measure(MeasureSpec.makeMeasureSpec(width - totalWidth,
                                                            MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.AT_MOST));
        }

        // The reported width is the sum of the parts and is not clipped to the offered width.
        totalWidth = confirmButton.getMeasuredWidth() + dismissButton.getMeasuredWidth() +
                     currencyBar.getMeasuredWidth() + 2 * barMargin;
        setMeasuredDimension(totalWidth, totalHeight);
    }

    /**
     * Sets the color scheme.
     *
     * @param colorScheme the color scheme.
     */
    public void setConfirmButtonColor(ButtonColorScheme colorScheme) {
        confirmButton.setBackgroundResource(colorScheme.confirmBackgroundResource());
    }

    /**
     * A zero amount or a null currency makes the confirm button show plain text only.
     */
    public void setCurrency(ActionBarItem currency, int amount) {
        this.currency = currency;
        this.amount = amount;
        refreshConfirmButton();
    }

    /**
     * Sets the confirm button's enabled state.
     *
     * @param enabled <code>true</code> to enable the button, <code>false</code> otherwise.
     */
    public void setConfirmButtonEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
        refreshConfirmButton();
    }

    /**
     * Sets the confirm button's onClick listener.
     *
     * @param listener the listener.
     */
    public void setConfirmButtonListener(OnClickListener listener) {
        // Setting a listener enables the button and sets confirmListenerSet. Before that,
        // refreshConfirmButton ignores every text, currency and amount change.
        confirmButton.setEnabled(true);
        confirmListenerSet = true;
        refreshConfirmButton();
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Sets the confirm button's text.
     *
     * @param text the text.
     */
    public void setConfirmButtonText(String text) {
        // Null is stored as an empty string, which brings back the confirm icon.
        if (text == null) {
            this.confirmText = "";
        } else {
            this.confirmText = text;
        }
        refreshConfirmButton();
    }

    /**
     * Sets the color scheme.
     *
     * @param colorScheme the color scheme.
     */
    public void setDismissButtonColor(ButtonColorScheme colorScheme) {
        dismissButton.setBackgroundResource(colorScheme.dismissBackgroundResource());
    }

    /**
     * Sets the dismiss button's enabled state.
     *
     * @param enabled <code>true</code> to enable the button, <code>false</code> otherwise.
     */
    public void setDismissButtonEnabled(boolean enabled) {
        dismissButton.setEnabled(enabled);
        // The cancel icon is shown only while the button is enabled.
        if (enabled) {
            dismissButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                                  R.drawable.custom_dialog_cancel, 0);

        } else {
            dismissButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Sets the dismiss button's onClick listener.
     *
     * @param listener the listener.
     */
    public void setDismissButtonListener(OnClickListener listener) {
        dismissButton.setOnClickListener(listener);
    }

    /**
     * Sets the dismiss button's text.
     *
     * @param text the text.
     */
    public void setDismissButtonText(String text) {
        // Clears the cancel icon so the text replaces it. A later setDismissButtonEnabled(true)
        // puts the icon back beside the text.
        dismissButton.setCompoundDrawables(null, null, null, null);
        dismissButton.setText(text);
    }

    /**
     * Sets the maximum width of the overall buttons bar.
     *
     * @param maxWidth the maximum width.
     */
    public void setMaxWidth(int maxWidth) {
        // Read on the next measure pass. 0 or less means no limit.
        this.maxWidth = maxWidth;
    }

    /**
     * Recreates the confirm button's text.
     */
    private void refreshConfirmButton() {
        // Does nothing until a confirm listener has been set.
        if(confirmListenerSet) {
            // The confirm icon appears only when there is no text.
            if (confirmText == null || confirmText.length() == 0) {
                confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                                                      R.drawable.custom_dialog_confirm,
                                                                      0);
            } else {
                confirmButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if(amount != 0 && currency != null) {
                String amountFormatted = AmountFormatter.format(amount);
                // {0} is the formatted amount, {1} the currency image id resolved by imageGetter,
                // {2} the confirm text. confirmText goes in as HTML, so any markup in it is
                // interpreted.
                String text = "<table><tr><td>{0}&nbsp;</td><td><img src=\"{1}\" /></td><td> {2} </td></tr></table>";
                Spanned confirmSpanned = Html.fromHtml(StringFormatter.format(text,
                                                                              amountFormatted,
                                                                              currency.getImageId(),
                                                                              confirmText),
                                                       imageGetter, null);
                confirmButton.setText(confirmSpanned);
            }
            else {
                confirmButton.setText(confirmText);
            }
        }
    }

    /** Resolves the img source of the confirm text, a drawable id. */
    static final class CurrencyImageGetter implements Html.ImageGetter {
        private final View view;

        CurrencyImageGetter(View view) {
            this.view = view;
        }

        @Override
        public Drawable getDrawable(String source) {
            return ViewUtils.getSourceDrawable(view.getContext(), source);
        }
    }

    /** A currency shown in the bar between the buttons. */
    static final class CurrencyView2 extends CurrencyView {
        CurrencyView2(Context context) {
            super(context);
        }
    }
}
