/*
 * Parses the store's purchase JSON once in the constructor into final fields, keeping the raw text
 * and signature so they can be sent for verification later.
 */
package eu.jaltevia.common.android;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store purchase: the signed JSON the store returned and the fields read from it.
 */
public class Purchase {
    public final String itemType;
    public final String originalJson;
    public final String signature;
    public final String orderId;
    public final String sku;
    public final String developerPayload;
    public final String token;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        // Reads token and falls back to purchaseToken; optString gives an empty string for an
        // absent key, so a missing token shows up as empty, not null.
        token = o.optString("token", o.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
