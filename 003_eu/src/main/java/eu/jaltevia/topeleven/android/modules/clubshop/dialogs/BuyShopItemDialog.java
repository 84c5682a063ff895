/*
 * Asks the player to confirm buying a single shop item read from the inherited static shopItem.
 * onCreate closes the dialog when the session is not ready or the item is missing; otherwise it
 * inflates a text panel whose message depends on the "visitedAllTabs" intent extra. It then prices
 * the OK button in tokens. OK finishes with RESULT_OK, and help opens the item's label as a URI.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class BuyShopItemDialog extends ShopItemDialog {

    private static final String logTag = BuyShopItemDialog.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // method entry/exit tracing
        Object[] traceArgs = {this};
        // The trace push is undone in finally, which also covers the early returns.
        TraceRegistry.callTrace.push(traceArgs);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isInitialized()) {
                finish();
                return;
            }

            // Checked after super.onCreate, so the base dialog is already set up when this one
            // closes for a missing item.
            if (shopItem == null) {
                Log.e(logTag, "NULL shop item");
                finish();
                return;
            }

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated into contentLayout, so the text view is looked up there.
            inflater.inflate(R.layout.club_shop_panel_simple, contentLayout);
            TextView textView = (TextView) contentLayout.findViewById(R.id.club_shop_panel_simple_text);

            // The extra defaults to true, so a caller that omits it gets the normal confirmation,
            // and only an explicit false shows the not-all-tabs alert.
            if (getIntent().getBooleanExtra("visitedAllTabs", true)) {
                textView.setText(getResources().getString(R.string.ClubShop_AreYouSure_Buy));
            } else {
                textView.setText(getResources().getString(R.string.Alert_NotAllTabsVisited_text));
            }

            // The OK button shows the item's score as its token price.
            setButtonCost(ActionBarButton.OK, ActionBarItem.TOKENS, shopItem.getScore(), null, 0);

            setCurrencyDisplay(ActionBarItem.TOKENS, null);

            // Listeners go straight onto the buttons returned by getButton, replacing whatever
            // listener those buttons had.
            getButton(ActionBarButton.OK).setOnClickListener(new ShopItemBuyClickListener(this));

            getButton(ActionBarButton.HELP).setOnClickListener(new ShopItemHelpClickListener(this));
        } finally {
            TraceRegistry.callTrace.pop();
        }
    }

    /** Confirms the purchase; the screen that opened the dialog sends it. */
    static final class ShopItemBuyClickListener implements View.OnClickListener {
        private final BuyShopItemDialog dialog;

        ShopItemBuyClickListener(BuyShopItemDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.setResult(RESULT_OK);
            dialog.finish();
        }
    }

    /** The item's help page. */
    static final class ShopItemHelpClickListener implements View.OnClickListener {
        private final BuyShopItemDialog dialog;

        ShopItemHelpClickListener(BuyShopItemDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Reads the static shopItem at click time and opens its label as a URI with
            // ACTION_VIEW.
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shopItem.getLabel())));
        }
    }
}
