/*
 * Parses a product listing JSON string into public final fields and keeps the raw string for
 * toString. Missing keys become empty strings through optString. The price in micros becomes a
 * decimal, and the currency code is resolved to a symbol with java.util.Currency.
 */
package eu.jaltevia.common.android;

import android.text.TextUtils;
import android.util.Log;

import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public class SkuDetails {

	private static final String TAG = "SkuDetails";

	public final String json;
	public final String sku;
	public final String type;
	public final String price;
	public final Double priceDouble;
	public final String title;
	public final String description;
	public final String itemType;
	public final String priceCurrency;
	public final String priceCurrencySymbol;

	public SkuDetails(String jsonSkuDetails) throws JSONException {
		// Defaults the item type to "inapp".
		this("inapp", jsonSkuDetails);
	}

	public SkuDetails(String itemType, String jsonSkuDetails)
			throws JSONException {
		this.itemType = itemType;
		json = jsonSkuDetails;
		JSONObject o = new JSONObject(json);
		sku = o.optString("productId");
		type = o.optString("type");
		price = o.optString("price");
		title = o.optString("title");
		description = o.optString("description");
		// optLong yields 0 when the key is absent or not numeric, which leads to a null
		// priceDouble below.
		long priceMicros = o.optLong("price_amount_micros");

		String currencyCode = o.optString("price_currency_code");
		// Example: 1990000 micros gives 1.99; zero or a negative value leaves priceDouble null.
		if (priceMicros > 0) {
			priceDouble = priceMicros / 1000000.0;
		} else {
			priceDouble = null;
		}
		if (!TextUtils.isEmpty(currencyCode)) {
			priceCurrency = currencyCode;

			Currency cur = null;
			try {
				cur = Currency.getInstance(currencyCode);
			} catch (Exception ex) {
				Log.e(TAG, "Error geting currency from currency code", ex);
			}

			if (cur != null) {
				priceCurrencySymbol = cur.getSymbol();
			} else {
				priceCurrencySymbol = null;
			}
		} else {
			priceCurrency = null;
			priceCurrencySymbol = null;
		}
	}

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
