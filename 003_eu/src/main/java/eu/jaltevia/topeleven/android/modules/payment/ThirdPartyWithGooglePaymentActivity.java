/*
 * Adds a Google Wallet button to the third-party payments screen and keeps it hidden until the
 * Google billing model says the wallet is offered. addProviderViews builds the parent's provider
 * rows, inserts the hidden button at the top of the list, and then calls setupActionBar, which
 * registers ThirdPartyPaymentListener with the GoogleBillingManager singleton. If the model is
 * already loaded, the listener is removed at once and visibility is decided on the spot. Otherwise
 * a progress indicator shows until the listener's SUCCESS callback hides it and sets the button.
 * onDestroy unregisters the listener, and each method pushes this activity onto
 * TraceRegistry.CallStack and pops it in a finally block.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingManager;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingMode;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents third party payments activity, with a button to
 * Google Wallet as well.
 *
 */
public class ThirdPartyWithGooglePaymentActivity extends ThirdPartyPaymentsActivity {
    /**
     * Kept so onDestroy can unregister the same instance that setupActionBar registered; onDestroy
     * checks it for null first.
     */
    private ModuleListener billingListener;
    /**
     * Package-visible so the listener's callback can toggle it. It is null until addProviderViews
     * creates it, so setupActionBar and the callback depend on that call coming first.
     */
    GoogleWalletButton googleWalletButton;

    /**
     * Registers for Google Billing model updates and, once the model is loaded,
     * finds out if we need to show the button for Google Wallet.
     */
    private void setupActionBar() {
        // Pushes this activity so the tracing calls below can read it back with CallStack.get(0);
        // the finally block pops it even if registration throws.
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            billingListener = new ThirdPartyPaymentListener(this, getHandler());
            GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
            // The listener is registered before the isModelLoaded check, so a model that finishes
            // loading after the check still reaches it.
            billingManager.addListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener);
            if (TraceRegistry.CallStack.isTracing()) {
                TraceRegistry.getInstance().onListenerAdded(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener,
                        (BaseActivity) TraceRegistry.CallStack.get(0), billingManager);
            }
            // When the model is already loaded, no update needs handling, so the listener is
            // dropped at once and the button is set here. The button starts GONE, so any other
            // mode leaves it hidden.
            if (billingManager.isModelLoaded()) {
                billingManager.removeListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener);
                if (TraceRegistry.CallStack.isTracing()) {
                    TraceRegistry.getInstance().onListenerRemoved(RequestType.GOOGLE_BILLING_MODEL_UPDATED,
                            billingListener, (BaseActivity) TraceRegistry.CallStack.get(0), billingManager);
                }

                if (billingManager.getBillingMode() == GoogleBillingMode.THIRD_PARTY_AND_GOOGLE_WALLET) {
                    googleWalletButton.setVisibility(View.VISIBLE);
                }

            } else {
                // The listener's SUCCESS callback hides this indicator again.
                showProgress();
            }
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    @Override
    protected void onDestroy() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            SessionManager.getInstance().unregisterActivity(this);
            // The scope and the counter are exited in finally blocks, so an exception cannot leave
            // them entered. The registries are told of the destruction only when isNested reports
            // that no enclosing destroy is still open.
            TraceRegistry.DestroyScope.enter();
            try {
                ActivityRegistry.DestroyCounter.enter();
                try {
                    super.onDestroy();
                    if (billingListener != null) {
                        GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
                        billingManager.removeListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener);
                        if (TraceRegistry.CallStack.isTracing()) {
                            TraceRegistry.getInstance().onListenerRemoved(RequestType.GOOGLE_BILLING_MODEL_UPDATED,
                                    billingListener, (BaseActivity) TraceRegistry.CallStack.get(0), billingManager);
                        }
                    }
                } finally {
                    ActivityRegistry.DestroyCounter.exit();
                }
            } finally {
                TraceRegistry.DestroyScope.exit();
            }
            if (!ActivityRegistry.DestroyCounter.isNested()) {
                ActivityRegistry.getInstance().onActivityDestroyed(this);
            }
            if (!TraceRegistry.DestroyScope.isNested()) {
                TraceRegistry.getInstance().onActivityDestroyed(this);
            }
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    @Override
    protected void addProviderViews(View mainView) {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            // The parent's provider rows are added first, so inserting at index 0 below puts the
            // wallet button above all of them.
            super.addProviderViews(mainView);

            LinearLayout paymentProvidersList = (LinearLayout) mainView.findViewById(R.id.payment_provider_list);
            LinearLayout.LayoutParams providerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            providerParams.setMargins(marginSide, marginTop, marginSide, marginTop);

            googleWalletButton = new GoogleWalletButton(this);
            googleWalletButton.setLogo(R.drawable.payment_logo_googlewallet)
                    .addCardLogo(R.drawable.payment_visa).addCardLogo(R.drawable.payment_master_card)
                    .setOnClickListener(new GoogleWalletClickListener(this));
            // Hidden by default; only setupActionBar or the listener's callback makes it visible,
            // once the billing mode is known.
            googleWalletButton.setVisibility(View.GONE);
            paymentProvidersList.addView(googleWalletButton, 0, providerParams);

            // Must run after the button is created, because both of its branches and the
            // listener's callback read googleWalletButton.
            setupActionBar();
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /** The billing model is loaded: the wallet button shows when its mode offers the wallet. */
    static final class ThirdPartyPaymentListener extends ModuleListener {
        private final ThirdPartyWithGooglePaymentActivity activity;

        ThirdPartyPaymentListener(ThirdPartyWithGooglePaymentActivity activity, Handler handler) {
            super(RequestType.GOOGLE_BILLING_MODEL_UPDATED, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            // Builds a fresh listener for the same activity, taking the handler from the inherited
            // moduleUser rather than the one passed at construction.
            return new ThirdPartyPaymentListener(activity, moduleUser.getHandler());
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            // The single SUCCESS callback re-reads the mode from the manager, not from answer, and
            // sets visibility both ways, so a later model update can hide the button again.
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    activity.hideProgress();
                    boolean wallet = GoogleBillingManager.getInstance().getBillingMode() == GoogleBillingMode.THIRD_PARTY_AND_GOOGLE_WALLET;
                    activity.googleWalletButton.setVisibility(wallet ? View.VISIBLE : View.GONE);
                }
            }));
            return callbacks;
        }
    }

    /** Opens the store's offers. */
    static final class GoogleWalletClickListener implements View.OnClickListener {
        private final ThirdPartyWithGooglePaymentActivity activity;

        GoogleWalletClickListener(ThirdPartyWithGooglePaymentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The intent's "payment" extra, false when absent, is passed to the static
            // startWithFreeTokens along with the Google payment screen class.
            startWithFreeTokens(activity, GooglePaymentActivity.class, activity.getIntent().getBooleanExtra("payment", false));
        }
    }
}
