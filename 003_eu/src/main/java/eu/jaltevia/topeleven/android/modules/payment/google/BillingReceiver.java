package eu.jaltevia.topeleven.android.modules.payment.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the store's billing broadcasts to BillingService, extras and all: an in-app notification
 * becomes a request for the purchase information it tells of.
 */
public class BillingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Intent command = new Intent(intent).setClass(context, BillingService.class);
        if ("com.android.vending.billing.IN_APP_NOTIFY".equals(action)) {
            command.setAction("com.example.subscriptions.GET_PURCHASE_INFORMATION");
        } else if (!"com.android.vending.billing.RESPONSE_CODE".equals(action)
                && !"com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
            return;
        }
        context.startService(command);
    }
}
