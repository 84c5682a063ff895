// Stand-in for the carrier billing SDK's payment request (com.fortumo.android.PaymentRequest).
package com.fortumo.android;

public class PaymentRequest {
    final String serviceId;
    final String productName;
    final String displayString;

    PaymentRequest(String serviceId, String productName, String displayString) {
        this.serviceId = serviceId;
        this.productName = productName;
        this.displayString = displayString;
    }
}
