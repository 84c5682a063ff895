/*
 * Shows a waiting panel until the Google billing model is loaded, then opens the payment screen
 * that the billing mode selects and closes itself. addProviderViews registers
 * WaitGoogleBillingListener with the GoogleBillingManager singleton. If the model is already
 * loaded it routes at once; otherwise it shows progress and leaves routing to the listener's
 * SUCCESS callback. Both paths end in saveLastPaymentAccess, which maps the mode to an activity
 * class, launches it and finishes this one. onDestroy unregisters the listener, and each method
 * brackets its work with a TraceRegistry.CallStack push and pop.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.os.Handler;
import android.view.View;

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
 * This activity displays a wait panel until the Google Billing model is
 * loaded, then opens the payment screen for the current billing mode.
 *
 */
public class WaitGoogleBillingActivity extends PaymentActivity {

    /** Listener for the Billing manager responses */
    private ModuleListener billingListener;

    @Override
    protected String getHelpUrl() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        // The push and pop run back to back, so the call is traced and no help address is given.
        TraceRegistry.CallStack.pop();

        return null;
    }

    @Override
    protected int getContentLayoutId() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        TraceRegistry.CallStack.pop();
        return R.layout.wait_google_billing;
    }


    /**
     * Unregister listeners and restore activity context.
     * 
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            SessionManager.getInstance().unregisterActivity(this);
            // The scope and the counter exit in finally blocks, so a failing super.onDestroy
            // cannot leave them entered. The registries are notified only once isNested reports no
            // enclosing destroy.
            TraceRegistry.DestroyScope.enter();
            try {
                ActivityRegistry.DestroyCounter.enter();
                try {
                    super.onDestroy();

                    // Null only if addProviderViews never ran. Otherwise the listener stays
                    // registered even after an immediate route, and this is where it is removed.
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

    /**
     * Opens the payment activity that matches the current Google Billing mode
     * and closes this wait panel.
     */
    final synchronized void saveLastPaymentAccess() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            boolean force = false;

            GoogleBillingMode googleMode = GoogleBillingManager.getInstance().getBillingMode();
            // Overwrites the false default with the intent's "payment" extra, which is also false
            // when absent; the value is forwarded to the launched screen.
            force = getIntent().getBooleanExtra("payment", false);
            Class<? extends PaymentActivity> cl = null;
            // A null mode would make this switch throw NullPointerException, so the manager must
            // report a mode by this point. FORCE_GOOGLE, GOOGLE_FIRST_THIRD_PARTY_FALLBACK and any
            // unlisted mode open GooglePaymentActivity; for example, NO_PAYMENTS opens
            // NoPaymentsActivity instead.
            switch (googleMode) {
            case FORCE_GOOGLE:
                cl = GooglePaymentActivity.class;
                break;
            case FORCE_THIRD_PARTY_PAYMENTS:
                cl = ThirdPartyPaymentsActivity.class;
                break;
            case GOOGLE_FIRST_THIRD_PARTY_FALLBACK:
                cl = GooglePaymentActivity.class;
                break;
            case NO_PAYMENTS:
                cl = NoPaymentsActivity.class;
                break;
            case THIRD_PARTY_AND_GOOGLE_WALLET:
                cl = ThirdPartyWithGooglePaymentActivity.class;
                break;
            default:
                cl = GooglePaymentActivity.class;
                break;
            }

            // The next screen is launched before finish(), and overridePendingTransition(0, 0)
            // right after finish() suppresses the closing animation.
            PaymentActivity.setActivityClassAndLaunch(this, cl, force);
            finish();
            overridePendingTransition(0, 0);
            // Hides the indicator that addProviderViews showed when the model was not yet loaded.
            hideProgress();
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    @Override
    protected void addProviderViews(View mainView) {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            billingListener = new WaitGoogleBillingListener(this, getHandler());
            GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
            // Registered before the isModelLoaded check, so a model that loads after the check
            // still reaches the listener.
            billingManager.addListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener);
            if (TraceRegistry.CallStack.isTracing()) {
                TraceRegistry.getInstance().onListenerAdded(RequestType.GOOGLE_BILLING_MODEL_UPDATED, billingListener,
                        (BaseActivity) TraceRegistry.CallStack.get(0), billingManager);
            }

            if (billingManager.isModelLoaded()) {
                // Routes immediately; the listener stays registered until onDestroy.
                saveLastPaymentAccess();
            } else {
                showProgress();
            }
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /** The billing model is loaded: the payment screen of its mode opens. */
    static final class WaitGoogleBillingListener extends ModuleListener {
        private final WaitGoogleBillingActivity activity;

        WaitGoogleBillingListener(WaitGoogleBillingActivity activity, Handler handler) {
            super(RequestType.GOOGLE_BILLING_MODEL_UPDATED, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            return new WaitGoogleBillingListener(activity, moduleUser.getHandler());
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    // An update that arrives after finish() is ignored, so the payment screen
                    // opens only once.
                    if (!activity.isFinishing()) {
                        activity.saveLastPaymentAccess();
                    }
                }
            }));
            return callbacks;
        }
    }
}
