package eu.jaltevia.topeleven.android.modules.payment;

import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/**
 * Provider screen listing the direct, third party, carrier and voucher payment options.
 */
public class ThirdPartyPaymentsActivity extends PaymentActivity {
    protected static final String TAG = ThirdPartyPaymentsActivity.class.getSimpleName();

    @Override
    protected String getHelpUrl() {
        CallTracer.enter(new Object[]{this});
        try {
            return "/payment.htm";
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * A non-zero id keeps the providers slide in PaymentActivity.onCreate.
     */
    @Override
    protected int getContentLayoutId() {
        CallTracer.enter(new Object[]{this});
        CallTracer.exit();
        return R.layout.payment_content_providers;
    }

    @Override
    public void onBackPressed() {
        CallTracer.enter(new Object[]{this});
        try {
            // The pending third party payment is cancelled after the default back handling has
            // run.
            super.onBackPressed();
            ThirdPartyProvider.getInstance().cancelPendingPayment();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Buttons are added in a fixed order. A provider returning null is left out of the list.
     */
    @Override
    protected void addProviderViews(View view) {
        CallTracer.enter(new Object[]{this});
        try {
            new ProviderTrackingLoader(this).start(this);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.payment_provider_list);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSide, marginTop, marginSide, marginTop);
            final GoogleWalletButton direct = DirectPaymentProvider.getInstance().createButton(this);
            if(direct != null) {
                container.addView(direct, params);
            }
            final GoogleWalletButton paymentWall = ThirdPartyProvider.getInstance().createButton(this);
            if (paymentWall != null) {
                container.addView(paymentWall, params);
            }
            final GoogleWalletButton carrier = CarrierBillingProvider.getInstance().createButton(this);
            if(carrier != null) {
                container.addView(carrier, params);
            }
            final GoogleWalletButton voucher = VoucherProvider.getInstance().createButton(this);
            if (voucher != null) {
                container.addView(voucher, params);
            }
        } finally {
            CallTracer.exit();
        }
    }

}
