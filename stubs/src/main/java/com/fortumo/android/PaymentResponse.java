// Stand-in for the carrier billing SDK's payment answer (com.fortumo.android.PaymentResponse).
package com.fortumo.android;

public class PaymentResponse {
    private final String paymentCode;

    PaymentResponse(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    /** What the carrier answered for the payment's message. */
    public String getPaymentCode() {
        return paymentCode;
    }
}
