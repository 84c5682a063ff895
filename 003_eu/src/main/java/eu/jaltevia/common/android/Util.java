package eu.jaltevia.common.android;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing-related constants, enums and helper methods.
 */
public final class Util {

	public static final String PREFERENCES_FILE = "preferences";
	public static final String DEVELOPER_PAYLOAD_TP_ID_TAG = "tpId";
	public static final String DEVELOPER_PAYLOAD_PLATFORM_ID_TAG = "custom_platform";
	public static final String DEVELOPER_PAYLOAD_TAG = "developerPayload";
	public static final String DEVELOPER_PAYLOAD_PRODUCT_ID_TAG = "productId";
	public static final String DEVELOPER_PAYLOAD_PRICE_TAG = "price";
	public static final String DEVELOPER_PAYLOAD_AMOUNT_TAG = "amount";
	public static final String DEVELOPER_PAYLOAD_CURRENCY_TAG = "currency";
	public static final String DEVELOPER_PAYLOAD_DELIMITER = "|";
	
	public static final int ONE_SECOND = 1000;
	private static final int DEFAULT_JSON_RESPONSE_TIMEOUT = 15000;
	private static final String TAG = "Util";

	public static enum PurchaseState {
		PURCHASED, // User was charged for the order.
		CANCELED, // The charge failed on the server.
		REFUNDED; // User received a refund for the order.

		/**
		 * Maps an int to a constant by ordinal, so 0 is PURCHASED and 2 is REFUNDED. Any other
		 * value, such as -1 or 3, becomes CANCELED. Reordering the constants changes this mapping.
		 */
		public static PurchaseState valueOf(int index) {
			PurchaseState[] values = values();
			if (index < 0 || index >= values.length) {
				return CANCELED;
			}
			return values[index];
		};

	}

	public static enum ResponseCode {
		RESULT_OK, // success
		RESULT_USER_CANCELED, // user pressed back or canceled a dialog
		RESULT_SERVICE_UNAVAILABLE, // network connection is down
		RESULT_BILLING_UNAVAILABLE, // billing API version is not supported for
									// the type requested
		RESULT_ITEM_UNAVAILABLE, // requested product is not available for
									// purchase
		RESULT_DEVELOPER_ERROR, // invalid arguments provided to the API. This
								// error can also indicate that the application
								// was not correctly signed or properly set up
								// for in-app billing in Google Play, or does not
								// have the necessary permissions in its
								// manifest
		RESULT_ERROR;

		/**
		 * Maps by ordinal: 0 is RESULT_OK and 6 is RESULT_ERROR. Out-of-range values become
		 * RESULT_ERROR, so the constant order must match the int codes.
		 */
		public static ResponseCode valueOf(int index) {
			ResponseCode[] values = values();
			if (index < 0 || index >= values.length) {
				return RESULT_ERROR;
			}
			return values[index];
		}
	}

	/**
	 * Every line, including the last, gets a trailing '\n'. On a read error the lines read so far
	 * are returned. The stream is closed in every case.
	 */
	private static String convertStreamToString(InputStream inputStream) {
		final BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		final StringBuilder stringBuilder = new StringBuilder();

		String line;
		try {
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line).append('\n');
			}
		} catch (IOException ex) {
			Log.e(TAG, "Error converting steam to string", ex);
		} finally {
			try {
				inputStream.close();
			} catch (IOException ex) {
				Log.e(TAG, "Error converting steam to string", ex);
			}
		}
		return stringBuilder.toString();
	}

	public static JSONObject getJSONResponseFromUrl(String url) {
		// Sends a POST with no body and the default 15 second timeout.
		return getJSONResponseFromUrl(url, DEFAULT_JSON_RESPONSE_TIMEOUT, null);
	}

	/**
	 * Returns null on a protocol, I/O or JSON error, or when the response has no entity. The HTTP
	 * status code is not examined, so any body that parses as a JSON object is returned.
	 */
	public static JSONObject getJSONResponseFromUrl(String url, int timeout,
			List<NameValuePair> postParams) {
		final HttpPost post = new HttpPost(url);
		final HttpParams httpParameters = new BasicHttpParams();
		// The same value in milliseconds bounds both connecting and waiting for data on the
		// socket.
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeout);
		HttpConnectionParams.setSoTimeout(httpParameters, timeout);
		final HttpClient client = new DefaultHttpClient(httpParameters);
		JSONObject result = null;
		try {
			if (postParams != null) {
				post.setEntity(new UrlEncodedFormEntity(postParams));
			}
			final HttpResponse resp = client.execute(post);
			final HttpEntity entity = resp.getEntity();
			if (entity != null) {
				final InputStream is = entity.getContent();
				final String stringResponse = convertStreamToString(is);
				result = new JSONObject(stringResponse);
				is.close();
			}

		} catch (ClientProtocolException ex) {
			Log.e(TAG, String.valueOf(ex.getMessage()));
		} catch (IOException ex) {
			Log.e(TAG, String.valueOf(ex.getMessage()));
		} catch (JSONException ex) {
			Log.e(TAG, String.valueOf(ex.getMessage()));
		} finally {
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	private Util() {
	}
	
}
