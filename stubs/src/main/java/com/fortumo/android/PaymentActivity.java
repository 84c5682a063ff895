// Stand-in for the carrier billing SDK's payment screen (com.fortumo.android.PaymentActivity).
// No carrier bills here: every payment request is answered as failed, and nothing is paid.
package com.fortumo.android;

import android.app.Activity;

public class PaymentActivity extends Activity {

    protected final void makePayment(PaymentRequest request) {
        onPaymentFailed(new PaymentResponse(request.serviceId == null ? "no service" : "not billed"));
    }

    protected void onPaymentCanceled(PaymentResponse response) {
    }

    protected void onPaymentFailed(PaymentResponse response) {
    }

    protected void onPaymentPending(PaymentResponse response) {
    }

    protected void onPaymentSuccess(PaymentResponse response) {
    }
}
