// Stand-in for the app store's billing service, version 2 (bound through "com.android.vending.billing.MarketBillingService.BIND").
// No store is here and nothing is paid: billing is reported unavailable, every purchase is refused,
// and as nothing was bought there is no purchase to tell of or to confirm.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class MarketBillingService extends Service {
    static final int RESULT_OK = 0;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_DEVELOPER_ERROR = 5;

    private final IMarketBillingService.Stub binder = new IMarketBillingService.Stub() {
        @Override
        public Bundle sendBillingRequest(Bundle request) {
            String method = request.getString("BILLING_REQUEST");
            Bundle reply = new Bundle();
            reply.putLong("REQUEST_ID", -1);
            if ("CHECK_BILLING_SUPPORTED".equals(method)) {
                reply.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
            } else if ("REQUEST_PURCHASE".equals(method)) {
                reply.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
            } else {
                // GET_PURCHASE_INFORMATION, CONFIRM_NOTIFICATIONS: no notification was ever sent.
                reply.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
            }
            return reply;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
