/*
 * Concrete payment screen that fills the providers tab with buttons for up to four ways to pay:
 * direct card top-up, an outside payment wall, the phone bill and prepaid vouchers. Each way is a
 * singleton Provider that builds a button from a logo and icons and opens its own activity on a
 * tap. The payment wall keeps a pending flag, cleared when its button is rebuilt, on back press
 * and when its result reaches PaymentActivity.onActivityResult, so a second tap while its page
 * opens is ignored. The voucher button appears only for SIM countries in its list.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

import java.util.Arrays;
import java.util.List;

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
     * A nonzero layout keeps the providers tab in PaymentActivity.onCreate.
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
            // Back finishes the screen first, then frees the payment wall for the next visit.
            super.onBackPressed();
            ThirdPartyProvider.getInstance().cancelPendingPayment();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void addProviderViews(View view) {
        CallTracer.enter(new Object[]{this});
        try {
            // Only logs, once each time the providers tab is filled.
            new ProviderTrackingLoader(this).start(this);
            LinearLayout container = (LinearLayout) view.findViewById(R.id.payment_provider_list);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSide, marginTop, marginSide, marginTop);
            // Buttons are added in this order, each skipped when its provider returns null; only
            // the voucher provider can return null.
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


    /** Notes in the log that the providers were shown. */
    static final class ProviderTrackingLoader {
        private final ThirdPartyPaymentsActivity activity;

        ProviderTrackingLoader(ThirdPartyPaymentsActivity activity) {
            this.activity = activity;
        }

        void start(ThirdPartyPaymentsActivity caller) {
            Log.i(TAG, "payment providers shown on " + activity.getClass().getSimpleName());
        }
    }

    /** A way to pay: its button, and what a tap on it opens. */
    abstract static class Provider {
        private final int logo;
        private final int[] icons;

        Provider(int logo, int... icons) {
            this.logo = logo;
            this.icons = icons;
        }

        abstract void open(Activity activity);

        /** Null when this way to pay is not offered here. */
        GoogleWalletButton createButton(final ThirdPartyPaymentsActivity activity) {
            // Icons are added in the order given to the constructor.
            final GoogleWalletButton button = new GoogleWalletButton(activity).setLogo(logo);
            for (int icon : icons) {
                button.addIcon(icon);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap goes to the subclass's open with the activity the button was built
                    // for.
                    open(activity);
                }
            });
            return button;
        }
    }

    /** Card payment on the game's own top-up page. */
    static final class DirectPaymentProvider extends Provider {
        private static final DirectPaymentProvider INSTANCE = new DirectPaymentProvider();

        private DirectPaymentProvider() {
            super(R.drawable.payment_visa, R.drawable.payment_master_card);
        }

        static DirectPaymentProvider getInstance() {
            return INSTANCE;
        }

        @Override
        void open(Activity activity) {
            activity.startActivity(new Intent(activity, UnipinActivity.class));
        }
    }

    /** The payment wall of an outside provider; a tap while its page opens is not taken twice. */
    static final class ThirdPartyProvider extends Provider {
        private static final ThirdPartyProvider INSTANCE = new ThirdPartyProvider();
        private boolean pending;

        private ThirdPartyProvider() {
            super(R.drawable.payment_super_rewards, R.drawable.payment_paypal, R.drawable.payment_visa);
        }

        static ThirdPartyProvider getInstance() {
            return INSTANCE;
        }

        @Override
        GoogleWalletButton createButton(ThirdPartyPaymentsActivity activity) {
            // A freshly built button starts unpending, so a new payment screen can open the wall
            // even if an earlier one never got a result.
            pending = false;
            return super.createButton(activity);
        }

        @Override
        void open(Activity activity) {
            if (!pending) {
                pending = true;
                // Request code 1 is what PaymentActivity.onActivityResult matches to clear the
                // flag and handle success.
                activity.startActivityForResult(new Intent(activity, TrialPayActivity.class), 1);
            }
        }

        void cancelPendingPayment() {
            pending = false;
        }
    }

    /** Payment by the phone bill. */
    static final class CarrierBillingProvider extends Provider {
        private static final CarrierBillingProvider INSTANCE = new CarrierBillingProvider();

        private CarrierBillingProvider() {
            super(R.drawable.payment_fortumo, R.drawable.payment_sms);
        }

        static CarrierBillingProvider getInstance() {
            return INSTANCE;
        }

        @Override
        void open(Activity activity) {
            // open is only called from createButton's listener with a ThirdPartyPaymentsActivity,
            // which is a BaseActivity, so the cast holds.
            FortumoActivity.launch((BaseActivity) activity);
        }
    }

    /** Prepaid vouchers, sold in a few countries only (those of the phone's SIM card). */
    static final class VoucherProvider extends Provider {
        private static final VoucherProvider INSTANCE = new VoucherProvider();
        /**
         * Lowercase two-letter ISO codes, matched exactly against the SIM country code.
         */
        static final List<String> COUNTRIES = Arrays.asList("rs", "me", "mk", "ba");

        private VoucherProvider() {
            super(R.drawable.payment_qvoucher, R.drawable.payment_qvoucher_euro);
        }

        static VoucherProvider getInstance() {
            return INSTANCE;
        }

        @Override
        GoogleWalletButton createButton(ThirdPartyPaymentsActivity activity) {
            TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Example: a SIM country code of rs gives a button; de, or no telephony service, gives
            // null and so no button.
            return phone != null && COUNTRIES.contains(phone.getSimCountryIso()) ? super.createButton(activity) : null;
        }

        @Override
        void open(Activity activity) {
            activity.startActivity(new Intent(activity, QVoucherActivity.class));
        }
    }
}
