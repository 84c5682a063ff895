/*
 * Payment screen that adds one more provider button, for an alternative store's payment screen, to
 * ThirdPartyPaymentsActivity's list. The base buttons are added first, then this one is inserted
 * at index 0 so it shows above them. A tap starts the alternative store's payment activity with
 * the non-payment tabs allowed.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

public class ThirdPartyWithAmazonPaymentActivity extends ThirdPartyPaymentsActivity {
    @Override
    protected void addProviderViews(View view) {
        CallTracer.enter(new Object[]{this});
        try {
            super.addProviderViews(view);
            // Same container the base call just filled.
            final LinearLayout container = (LinearLayout) view.findViewById(R.id.payment_provider_list);

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSide, marginTop, marginSide, marginTop);
            final GoogleWalletButton amazon = new GoogleWalletButton(this);
            amazon.setLogo(R.drawable.payment_logo_amazon).addIcon(R.drawable.payment_visa).addIcon(R.drawable.payment_master_card);
            amazon.setOnClickListener(new AmazonClickListener(this));
            container.addView(amazon, 0, params);
        } finally {
            CallTracer.exit();
        }
    }

    /** Opens the alternative store's offers. */
    static final class AmazonClickListener implements View.OnClickListener {
        private final ThirdPartyWithAmazonPaymentActivity activity;

        AmazonClickListener(ThirdPartyWithAmazonPaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Carrying over the current payment extra keeps HOME or BACK the same on the new
            // screen.
            startWithFreeTokens(activity, AmazonPaymentActivity.class, activity.getIntent().getBooleanExtra("payment", false));
        }
    }
}
