/*
 * Checks in-app purchase data by posting it with its signature to a remote address, and accepts it
 * only when the first line of the server's reply matches an expected code. verifyV3Purchase builds
 * a URL-encoded form body from the data, the signature and extra parameters from
 * GoogleBillingController. It chooses the default or the alternate address from the developer
 * payload, and only a purchased state is passed on to verifyOrder. A static nonce set, shared
 * across the process, is filled by generateNonce and checked or emptied by isNonceKnown and
 * removeNonce.
 */
package eu.jaltevia.common.android;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Security-related methods. Purchases are verified by sending the signed data
 * to the verification server.
 */
public final class Security {
	private static final String TAG = "Security";
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * The nonces that we have generated but not yet seen.
	 */
	private static HashSet<Long> sKnownNonces = new HashSet<Long>();

	/**
	 * Used as both the connect and the read timeout, in milliseconds, so each phase may take up to
	 * 15 seconds.
	 */
	private static final int CONNECTION_TIMEOUT = 15000;

	/**
	 * The first response line must equal this exactly; any other text, or null for an empty body,
	 * leaves the result VALIDATION_FAILED.
	 */
	private static final String VERIFICATION_RESULT_OK = "170";

	public enum VerificationStatus {
		VALIDATION_OK, VALIDATION_IO_ERROR, VALIDATION_FAILED
	}

	public static class VerifiedPurchase {
		public final String notificationId;
		public final String productId;
		public final String orderId;
		public final Util.PurchaseState purchaseState;
		public final String developerPayload;
		public final long purchaseTime;

		public VerifiedPurchase(Util.PurchaseState purchaseState,
				String notificationId, String productId, String orderId,
				long aPurchaseTime, String developerPayload) {
			this.purchaseState = purchaseState;
			this.notificationId = notificationId;
			this.productId = productId;
			this.orderId = orderId;
			this.purchaseTime = aPurchaseTime;
			this.developerPayload = developerPayload;
		}
	}

	/**
	 * Generates a nonce (a random number used once) and remembers it as known.
	 * 
	 * @return the nonce
	 */
	public static long generateNonce() {
		long nonce = RANDOM.nextLong();
		sKnownNonces.add(nonce);
		return nonce;
	}

	public static boolean isNonceKnown(long nonce) {
		return sKnownNonces.contains(nonce);
	}

	public static void removeNonce(long nonce) {
		sKnownNonces.remove(nonce);
	}

	private static VerificationStatus verifyOrder(String usedParams,
			Context context, boolean useV2) {
		Log.i(TAG, "Used params: " + usedParams);
		// Starts as failed so that any unexpected reply yields VALIDATION_FAILED, while only an
		// IOException switches it to VALIDATION_IO_ERROR.
		VerificationStatus verificationStatus = VerificationStatus.VALIDATION_FAILED;

		BufferedReader in = null;
		OutputStreamWriter wr = null;

		try {
			String address = GoogleBillingController.getInstance()
					.getVerificationAddress(context);
			// The alternate address replaces the default one, but the default lookup still runs
			// first even when useV2 is true.
			if (useV2) {
				address = GoogleBillingController.getInstance()
						.getVerificationV2Address(context);
			}
			URL url = new URL(address);
			URLConnection conn = url.openConnection();

			Log.i(TAG, "Connection to our server opened " + address);

			conn.setConnectTimeout(CONNECTION_TIMEOUT);
			conn.setReadTimeout(CONNECTION_TIMEOUT);
			// Must be set before getOutputStream so the request can carry usedParams as its body.
			conn.setDoOutput(true);

			wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(usedParams);
			wr.flush();

			Log.i(TAG, "Written " + usedParams + " to our server opened");

			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

			// Only the first line is compared; anything after it is ignored.
			String responseFromVerificationServer = in.readLine();

			Log.i(TAG, "Server response: " + responseFromVerificationServer);

			if (VERIFICATION_RESULT_OK.equals(responseFromVerificationServer))
				verificationStatus = VerificationStatus.VALIDATION_OK;
		} catch (IOException e) {
			verificationStatus = VerificationStatus.VALIDATION_IO_ERROR;
			Log.e(TAG, "" + e.getMessage());
		} finally {
			// Runs whether or not the request failed; a failure to close is only logged and never
			// changes the returned status.
			try {
				if (in != null)
					in.close();
				if (wr != null)
					wr.close();
			} catch (IOException e) {
				Log.e(TAG, "Error closing stream: " + e.getMessage());
			}
		}
		return verificationStatus;
	}

	public static boolean verifyV3Purchase(Context context, String data,
			String signature) {

		if (data == null) {
			Log.e(TAG, "data is null");
			return false;
		}

		Log.i(TAG, "signedData: " + data);

		String usedParamsV3 = null;
		try {
			// Example: data {"a":1} and signature xyz become data=%7B%22a%22%3A1%7D&sig=xyz.
			usedParamsV3 = "data=" + URLEncoder.encode(data, "UTF-8") + "&sig="
					+ URLEncoder.encode(signature, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			Log.e(TAG, "Error encoding.");
			return false;
		}

		// The extra parameters are appended exactly as returned, with no separator added here.
		usedParamsV3 = usedParamsV3
				+ GoogleBillingController.getInstance().getCountryCodeParam(
						context)
				+ GoogleBillingController.getInstance()
						.getApplicationVersionParam()
				+ GoogleBillingController.getInstance()
						.getAndroidVersionParam()
				+ GoogleBillingController.getInstance()
						.getTrackingSessionIdParam();

		try {
			JSONObject json = new JSONObject(data);
			int purchaseState = json.getInt("purchaseState");
			// getString throws JSONException when developerPayload is absent, which is caught
			// below and yields false.
			String developerPayloadTemp = json.getString("developerPayload");
			// Any of these four substrings anywhere in the payload selects the alternate address
			// in verifyOrder.
			boolean useNewAddressV2 = developerPayloadTemp.contains("dealItemId") || developerPayloadTemp.contains("useNewPaymentAddress") || developerPayloadTemp.contains("dealId") || developerPayloadTemp.contains("pwPackageId");
			// Canceled, refunded or out-of-range states (which valueOf maps to CANCELED) return
			// false without any request.
			if (Util.PurchaseState.valueOf(purchaseState) == Util.PurchaseState.PURCHASED) {
				// VALIDATION_IO_ERROR and VALIDATION_FAILED both collapse to false, so callers
				// cannot tell them apart.
				return verifyOrder(usedParamsV3, context, useNewAddressV2) == VerificationStatus.VALIDATION_OK;
			}
		} catch (JSONException e) {
			Log.e(TAG, "JSON exception: ", e);
		}
		return false;
	}
}
