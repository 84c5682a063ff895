package eu.jaltevia.topeleven.android.modules.payment;

import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;

/**
 * This activity displays a wait panel for the Amazon payment screen.
 */
public class WaitAmazonPaymentActivity extends PaymentActivity {

    /** Listener for the payment registry responses */
    private ModuleListener billingListener;

    @Override
    protected String getHelpUrl() {
        // The trace push and pop are kept even though the body does nothing, so tracing sees this
        // call.
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        TraceRegistry.CallStack.pop();

        // No help URL is offered for this wait panel.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        TraceRegistry.CallStack.pop();
        // Reuses the Google Billing wait layout.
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
            TraceRegistry.DestroyScope.enter();
            try {
                ActivityRegistry.DestroyCounter.enter();
                try {
                    // super.onDestroy runs first; the payment registry listener is removed after
                    // it, inside both destroy scopes.
                    super.onDestroy();

                    PaymentRegistry.getInstance().removeListener(billingListener);
                } finally {
                    ActivityRegistry.DestroyCounter.exit();
                }
            } finally {
                TraceRegistry.DestroyScope.exit();
            }
            // The registries are notified only when the call is not nested in another destroy
            // scope.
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
            // Progress is shown at once, because this panel only waits for a payment registry
            // response.
            showProgress();
            billingListener = new WaitAmazonPaymentListener(this, getHandler());
            PaymentRegistry.getInstance().addListener(billingListener);
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

}
