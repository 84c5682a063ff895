// Stand-in for the app store's billing service (bound through "com.android.vending.billing.InAppBillingService.BIND").
// No store is here and nothing is paid: it lists the products it is asked about (no developer console
// prices them, so each is priced by the count its id ends in, at 0.10 EUR each), but no purchases;
// it refuses every purchase as unavailable and owns nothing to consume.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InAppBillingService extends Service {
    static final int RESULT_OK = 0;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_ITEM_NOT_OWNED = 8;

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Only API version 3 with type "inapp" counts as supported here, so a "subs" check
            // gets billing unavailable, whereas the store answers OK on devices that support
            // subscriptions.
            return apiVersion == 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<String>();
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                Matcher count = Pattern.compile("(\\d+)$").matcher(sku);
                if (count.find()) {
                    // For example, the id "coins_25" gives 25 × 100000 = 2500000 micros, shown as
                    // "EUR 2.50"; an id with no trailing digits gets no entry in DETAILS_LIST.
                    long micros = Long.parseLong(count.group(1)) * 100000;
                    details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":" + JSONObject.quote(type)
                            + ",\"title\":" + JSONObject.quote(sku.replace('_', ' ')) + ",\"price\":\""
                            + String.format(Locale.US, "EUR %.2f", micros / 1e6) + "\",\"price_amount_micros\":" + micros
                            + ",\"price_currency_code\":\"EUR\"}");
                }
            }
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", RESULT_OK);
            reply.putStringArrayList("DETAILS_LIST", details);
            return reply;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            return reply;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle reply = new Bundle();
            reply.putInt("RESPONSE_CODE", RESULT_OK);
            reply.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return reply;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return RESULT_ITEM_NOT_OWNED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
