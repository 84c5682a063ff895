/*
 * Adapts the inherited action bar for the main screen: the currency container takes the
 * background, a weight of 1 and a left margin, and gains zero-size weighted spacers that share its
 * spare width. One spacer is added when the container is created and one after each currency, and
 * the anchor's weight is set to 0.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;

public class MainScreenActionBarView extends ActionBarView {

    public MainScreenActionBarView(Context context) {
        super(context);
    }

    public MainScreenActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainScreenActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CurrencyView addCurrency(ActionBarItem currency) {
        CurrencyView currencyView = super.addCurrency(currency);

        View spacer = new View(getContext());
        // Zero size with weight 1, so the spacers split the container's spare width equally.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1f));
        getCurrencyContainer().addView(spacer);

        return currencyView;
    }

    @Override
    protected CurrencyContainer createCurrencyContainer() {
        // The background moves from the bar to the currency container.
        setBackgroundDrawable(null);

        CurrencyContainer currencyContainer = super.createCurrencyContainer();
        currencyContainer.setBackgroundResource(R.drawable.action_bar_background_for_currencies_mainscreen);

        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        containerLayoutParams.setMargins(buttonMarginLeft, 0, 0, 0);
        currencyContainer.setLayoutParams(containerLayoutParams);

        View spacer = new View(getContext());
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1f));
        currencyContainer.addView(spacer);

        // The anchor must have LinearLayout params or this cast throws; weight 0 gives it no spare
        // width.
        LinearLayout.LayoutParams anchorLayoutParams = (LinearLayout.LayoutParams) getAnchor().getLayoutParams();
        anchorLayoutParams.weight = 0;

        return currencyContainer;
    }
}
