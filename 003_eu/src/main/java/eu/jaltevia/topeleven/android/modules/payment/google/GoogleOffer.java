package eu.jaltevia.topeleven.android.modules.payment.google;

import eu.jaltevia.common.android.SkuDetails;

/** A token pack the store sells, as the store lists it. */
public class GoogleOffer {

    private final SkuDetails details;

    GoogleOffer(SkuDetails details) {
        this.details = details;
    }

    public String getSku() {
        return details.sku;
    }

    public String getTitle() {
        return details.title;
    }

    public String getPrice() {
        return details.price;
    }
}
