// Stand-in for the carrier billing SDK's request builder (com.fortumo.android.PaymentRequestBuilder).
package com.fortumo.android;

public class PaymentRequestBuilder {
    private String serviceId;
    private String productName;
    private String displayString;

    public PaymentRequestBuilder setService(String serviceId, String appSecret) {
        this.serviceId = serviceId;
        return this;
    }

    public PaymentRequestBuilder setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PaymentRequestBuilder setDisplayString(String displayString) {
        this.displayString = displayString;
        return this;
    }

    /** Every item is bought again and again here; nothing is owned for good. */
    public PaymentRequestBuilder setConsumable(boolean consumable) {
        return this;
    }

    public PaymentRequest build() {
        return new PaymentRequest(serviceId, productName, displayString);
    }
}
