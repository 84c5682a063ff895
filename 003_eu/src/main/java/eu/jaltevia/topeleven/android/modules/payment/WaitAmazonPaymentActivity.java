/*
 * Shows a waiting panel with a progress indicator until the payment registry reports updated store
 * items, then opens the store payment screen and closes itself. addProviderViews shows the
 * indicator and registers WaitAmazonPaymentListener with the PaymentRegistry singleton. That
 * listener's SUCCESS callback is the only place that hides the indicator, launches the next screen
 * with the intent's "payment" flag and finishes this one. onDestroy removes the listener again.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.os.Handler;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity displays a wait panel for the Amazon payment screen.
 */
public class WaitAmazonPaymentActivity extends PaymentActivity {

    /** Listener for the payment registry responses */
    private ModuleListener billingListener;

    @Override
    protected String getHelpUrl() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        // The push and pop run back to back, so the call is traced and null is returned as the
        // help address.
        TraceRegistry.CallStack.pop();

        return null;
    }

    @Override
    protected int getContentLayoutId() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        TraceRegistry.CallStack.pop();
        // Reuses the Google billing wait layout for this panel.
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
            // The scope and the counter are exited in finally blocks. After that, the registries
            // hear of the destruction only when isNested reports that no enclosing destroy is
            // still open.
            TraceRegistry.DestroyScope.enter();
            try {
                ActivityRegistry.DestroyCounter.enter();
                try {
                    super.onDestroy();

                    // Removes the listener registered in addProviderViews, so later updates no
                    // longer reach this activity.
                    PaymentRegistry.getInstance().removeListener(billingListener);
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
            // Shown before the listener is registered, so the indicator is already up when an
            // update arrives; the callback hides it.
            showProgress();
            billingListener = new WaitAmazonPaymentListener(this, getHandler());
            PaymentRegistry.getInstance().addListener(billingListener);
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }


    /** The alternative store's items are known: its offers open in place of this wait panel. */
    static final class WaitAmazonPaymentListener extends ModuleListener {
        private final WaitAmazonPaymentActivity activity;

        WaitAmazonPaymentListener(WaitAmazonPaymentActivity activity, Handler handler) {
            // The request type is fixed here because this registry's addListener takes only the
            // listener.
            super(RequestType.AMAZON_ITEMS_UPDATE, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            return new WaitAmazonPaymentListener(activity, moduleUser.getHandler());
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    // An activity that is already finishing is skipped, so repeated updates do not
                    // open the payment screen more than once.
                    if (!activity.isFinishing()) {
                        activity.hideProgress();
                        setActivityClassAndLaunch(activity, AmazonPaymentActivity.class,
                                activity.getIntent().getBooleanExtra("payment", false));
                        activity.finish();
                    }
                }
            }));
            return callbacks;
        }
    }
}
