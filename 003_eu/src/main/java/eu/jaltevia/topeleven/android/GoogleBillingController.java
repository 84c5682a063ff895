/*
 * Singleton that connects Unity game code to Google Play in-app billing, trying the v3 IabHelper
 * first and falling back to the v2 BillingService. setEnableAndValidate and setProductIds must run
 * before startSetup, which chains onIabSetupFinished, then queryInventoryAsync, then
 * onQueryInventoryFinished, where owned items are consumed, prices are posted to Unity and the
 * level becomes V3. A failure at any of these steps goes to onV3BillingUnsupported, which disposes
 * the helper and tries v2 or reports UNSUPPORTED. supportedApiLevel, v3IabHelper and v2Service are
 * shared by all these callbacks and by purchase. Results reach the Unity object "GoogleAgent"
 * through UnitySendMessage.
 */
package eu.jaltevia.topeleven.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import eu.jaltevia.common.ActivityEventDispatcher;
import eu.jaltevia.common.ActivityEventsListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleBillingController implements 
		IabHelper.OnIabSetupFinishedListener,
		IabHelper.QueryInventoryFinishedListener,
		IabHelper.OnIabPurchaseFinishedListener,
		IabHelper.OnConsumeFinishedListener,
		ActivityEventsListener
{
	/**
	 * Key in the "preferences" SharedPreferences under which setVerificationAddress stores the
	 * address and getVerificationAddress reads it.
	 */
	private static final String GOOGLE_BILLING_VERIFICATION_TAG = "GBVUrl";
	private static final String LOCATION_CODE_KEY = "locationCode";
	/**
	 * Separators for the PricesFound message, for example "gold#:#$0.99#&#gems#:#$1.99" for two
	 * products.
	 */
	private static final String ID_PRICE_SEPARATOR = "#:#";
	private static final String PRODUCT_SEPARATOR = "#&#";
	private static final String TAG = GoogleBillingController.class.getSimpleName();
	/**
	 * Passed to launchPurchaseFlow; handleActivityResult forwards only results that carry this
	 * code.
	 */
	private static final int PURCHASE_REQUEST_CODE = 123;
	private static GoogleBillingController instance = new GoogleBillingController();
	public enum ApiLevel { UNSUPPORTED(0), IN_APP_BILLING_V1(1), IN_APP_BILLING_V2(2), IN_APP_BILLING_V3(3), UNKNOWN(-1);
		public final int level;
		ApiLevel(int level) {this.level = level;}
		
		/**
		 * A level with no match gives UNSUPPORTED, so 5 maps to UNSUPPORTED, while -1 matches
		 * UNKNOWN.
		 */
		public static ApiLevel findBylevel(int level) {
			ApiLevel result = UNSUPPORTED;
			for (ApiLevel apiLevel : values()) {
				if (apiLevel.level == level) {
					result = apiLevel;
					break;
				}
			}
			return result;
		}
	}
	
	private List<String> productIds = new LinkedList<String>();
	private boolean enableV2;
	private boolean enableV3;
	private boolean validateV3;
	private int applicationVerion;
	
	/**
	 * Stays UNKNOWN until setBillingSupported runs; purchase uses v3 only when this is
	 * IN_APP_BILLING_V3.
	 */
	private ApiLevel supportedApiLevel = ApiLevel.UNKNOWN;

	private BillingService v2Service;
	private IabHelper v3IabHelper;
	
	public static GoogleBillingController getInstance() {
		return instance;
	}
	
	private GoogleBillingController() {}
	
	/**
	 * Launches a v2 buy page through the current Unity activity, and only when the level is V1 or
	 * V2.
	 */
	public void buyPageIntentResponse(
		PendingIntent pendingIntent , 
		Intent intent
		) 
	{
		// Guard for supported versions
		if (!(	supportedApiLevel == ApiLevel.IN_APP_BILLING_V1 || 
				supportedApiLevel == ApiLevel.IN_APP_BILLING_V2 )) 
		{
			return;
		}
		
		try {
			Log.i(TAG, "Buy page available");
			
			UnityPlayer.currentActivity.startIntentSender(
					pendingIntent.getIntentSender(), intent, 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(TAG, "Error starting activity: " + e.getMessage());
		} 
	}
	
	/**
	 * Returns "" when context is null, no code is stored or encoding fails; a stored "DE" gives
	 * "&custom_country=DE".
	 */
	public String getCountryCodeParam(Context context) {
		String param = "";
		String countryCode = null;
		
		if (context != null) {
			countryCode = context.getApplicationContext()
					.getSharedPreferences("preferences", Context.MODE_PRIVATE)
					.getString(LOCATION_CODE_KEY, null);
		}
		
		if (countryCode != null) {
			try { 
				param = "&custom_country=" + URLEncoder.encode(countryCode, "UTF-8"); 
			} 
			catch (UnsupportedEncodingException e) {
				Log.e(TAG, 
						"Couldn't convert location(country) code" + e.getMessage());
			}
		}
		
		return param;
	}
	
	public String getAndroidVersionParam() {
		// Unlike the country code, the release string is appended without URL encoding.
		return "&android_version=" + Build.VERSION.RELEASE;
	}
	
	public String getApplicationVersionParam() {
		return "&application_version=" + String.valueOf( applicationVerion);
	}
	
	/**
	 * Returns "" when no address has been stored; context must not be null.
	 */
	public String getVerificationAddress(Context context) {
		return context.getApplicationContext()
				.getSharedPreferences("preferences", Context.MODE_PRIVATE)
				.getString(GOOGLE_BILLING_VERIFICATION_TAG, "");
	}
	
	/**
	 * An IllegalStateException from the helper is logged and not rethrown, so finishing the
	 * activity goes on.
	 */
	public void handleActivityFinish(final Activity activity) {
		if (null!=v3IabHelper) {
			try {
				v3IabHelper.handleActivityFinish(activity, PURCHASE_REQUEST_CODE);
			} catch (IllegalStateException e) {
				Log.e( TAG, "" + e.toString());
			}
		}
	}
	
	public void handleActivityResult(
			final int requestCode, 
			final int resultCode, 
			final Intent data) 
	{
		// Results with any other request code are ignored here.
		if (PURCHASE_REQUEST_CODE == requestCode) {
			if (null==v3IabHelper) {
				Log.e(TAG,"handleActivityResult called with uninitialized IABHelper");
			} else {	
				v3IabHelper.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d( TAG, "Activity result received for request: " + requestCode
				+ ", result: " + resultCode);
		handleActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConsumeFinished(Purchase purchase, IabResult result) {
		// A successful consume sends nothing to Unity; only a failure is reported, as
		// PurchaseValidationFailed.
		Log.d(TAG , "Consume finished. Sucess " + result.isSuccess());
		
		if (!result.isSuccess()) {
			UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseValidationFailed", "");
		}
	}
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		Log.d( TAG, "v3 Purchase finished. Success " + result.isSuccess() );
		boolean purchaseSuccess = false;
		// The try is the body of the if. On success the purchase is consumed and then reported
		// with its payload; if the helper is missing or consumeAsync throws, purchaseSuccess stays
		// false and PurchaseFailed is sent.
		if (result.isSuccess()) try {
			if (null==v3IabHelper) {
				throw new IllegalStateException(
						"onIabPurchaseFinished called with uninitialized IABHelper");
			}
			v3IabHelper.consumeAsync(purchase, this);
			purchaseSuccess = true;
			purchaseSuccessful(purchase.developerPayload);
		} catch (IllegalStateException e) {
			Log.e(TAG,"IabPurchaseFinished error " + e.toString());
		}

		if (!purchaseSuccess) purchaseFailed();
	
	}

	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d( TAG, "Iab setup finished. Sucess: " + result.isSuccess());
		// try to start query for prices
		boolean inventoryQueryRequestSent = false;
		if (result.isSuccess()) {
			// queryInventoryAsync receives a copy of productIds rather than the field itself.
			List<String> moreSkus = new LinkedList<String>();
			for (String productId : productIds) {
				moreSkus.add(productId);
			}
			
			try {
				
				if (null==v3IabHelper) {
					throw new IllegalStateException(
							"onIabSetupFinished called with uninitialized IABHelper");
				}
				
				Log.d(TAG,"Querying invertory. Number of sent Skus: " + moreSkus.size());
				v3IabHelper.queryInventoryAsync(true,moreSkus,this);
				inventoryQueryRequestSent = true;
			} catch (IllegalStateException e) {
				Log.e(TAG,"IabSetupFinished error " + e.toString());
			}
		}
		
		// Setup failure and a helper exception both lead to the v2 fallback.
		if (!inventoryQueryRequestSent) onV3BillingUnsupported();
	}

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		Log.d(TAG, "Query finished. Sucess: " + result.isSuccess());
		boolean supportingV3 = false;
		if (result.isSuccess()) {
			// try to consume any purchases the user still owns
			boolean sentConsumeRequest = false;
			// All owned purchases are consumed with a null listener, so their outcomes are never
			// reported to Unity.
			List<Purchase> userOwnedItems = inventory.getAllPurchases();
			if (userOwnedItems.size()>0) {
				try {
					if (null==v3IabHelper) {
						throw new IllegalStateException(
								"onQueryInventoryFinished called with uninitialized IABHelper");
					}
					
					v3IabHelper.consumeAsync(userOwnedItems,null);
					sentConsumeRequest = true;
				} catch (IllegalStateException e) {
					Log.e(TAG,"QueryInvertoryFinished error " + e.toString());
				}
			}
			
			// Prices are posted only when v3 is enabled. If setup ran only because validateV3 was
			// set, a successful query still falls back to v2. A failed consume request also causes
			// the fallback.
			if (enableV3 && (userOwnedItems.isEmpty() || sentConsumeRequest)) {
				// gather prices for all the products
				List<String> offersIDPrices = new ArrayList<String>();
				for (String productId : productIds) {
					SkuDetails details = inventory.getSkuDetails(productId);
					// Products without SKU details are left out of the message.
					if (null!=details) {
						offersIDPrices.add(new StringBuilder()
						.append(productId)
						.append(ID_PRICE_SEPARATOR)
						.append(details.price).toString());
					}
				}
				
				// format them to one string and post it to unity
				StringBuilder builder = new StringBuilder();
				// Joins the entries with PRODUCT_SEPARATOR between them and none at the end; an
				// empty list sends "".
				for (int i = 0; i < offersIDPrices.size(); ++i) {
					builder.append(offersIDPrices.get(i));
					if (i < offersIDPrices.size() - 1) builder.append(PRODUCT_SEPARATOR);
				}
				
				Log.d(TAG, builder.toString());
				
				UnityPlayer.UnitySendMessage("GoogleAgent", "PricesFound", builder.toString());
				
				setBillingSupported(ApiLevel.IN_APP_BILLING_V3);
				
				supportingV3 = true;
			}
			
		}
		if (!supportingV3) onV3BillingUnsupported();
	}

	/**
	 * Creates a BillingService only when v2 is enabled. If checkBillingSupported returns true, the
	 * level is not changed here; otherwise UNSUPPORTED is reported.
	 */
	public void onV3BillingUnsupported() {
		Log.w(TAG, "IAB v3 not supported");
		
		// dispose of v3 helper
		if (null!=v3IabHelper) {
			v3IabHelper.safeDispose();
			v3IabHelper = null;
		}
		
		// try v2
		boolean checkingV2Availability = false;
		if (enableV2) {
			v2Service = new BillingService();
			v2Service.setContext(UnityPlayer.currentActivity);
			checkingV2Availability = v2Service.checkBillingSupported();
		}
		
		if (!checkingV2Availability) {
			setBillingSupported(ApiLevel.UNSUPPORTED);
		} 
	}
	
	/**
	 * Packs the arguments into a JSON developer payload, for example
	 * {"tpId":"t1","productId":"gold","amount":1,...}, which comes back in purchaseSuccessful.
	 */
	public void purchase(
			String productID, 
			String tpid, 
			int amount, 
			String priceString, 
			int platformId) 
	{
		Log.d(TAG, "Purchasing " + productID );
		
		// developer payload sent along with the purchase
		String developerPayload;
		try 
		{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("tpId", tpid);
			jsonObj.put("productId", productID);
			jsonObj.put("amount", amount);
			jsonObj.put("priceString", priceString);
			jsonObj.put("custom_platform" , platformId );
			developerPayload = jsonObj.toString();
		} 
		catch (JSONException e) 
		{
			Log.w(TAG, "There was an error making purchase: " + e.getMessage());
			purchaseFailed();
			return;
		}
		
		IabResult purchaseResult = null;
		
		if (ApiLevel.IN_APP_BILLING_V3 == supportedApiLevel) {
			try {
				if (null==v3IabHelper) {
					throw new IllegalStateException(
							"Purchase requested with uninitialized IABHelper");
				}
				Log.d(TAG, "Requesting purchase via v3 for " + productID );
				v3IabHelper.launchPurchaseFlow(UnityPlayer.currentActivity, productID, 
						PURCHASE_REQUEST_CODE, this, developerPayload);
			} catch (IllegalStateException e) {
				// -1011 marks locally detected failures; IabResult appends IabHelper's description
				// of that code to the message.
				purchaseResult = new IabResult(-1011, 
						e.getMessage());
			}
		} else if (null!=v2Service){ 
			Log.d(TAG, "Requesting purchase via v2 for " + productID );
			v2Service.requestPurchase(productID, developerPayload);
		} else {
			Log.e(TAG, "Purchase requested with uninitialized service.");
			purchaseResult = new IabResult(-1011, 
					"Service was not initialized");
		}
		
		// Only failures detected before the flow starts are reported here; the v3 outcome arrives
		// later in onIabPurchaseFinished.
		if (null!=purchaseResult) {
			Log.e(TAG, purchaseResult.getMessage());
			purchaseFailed();
		}
	}

	public void purchaseFailed() {
		UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseFailed", "");
	}

	public void purchaseSuccessful(String developerPayload) {
		String payloadToSend = developerPayload;
		// A null payload is sent to Unity as an empty string.
		if (null==payloadToSend) payloadToSend = "";
		UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseSuccessful",payloadToSend);
	}

	public void setBillingSupported(ApiLevel supportedVersion) {
		Log.i(TAG,"Billing state checked. Supported version " + supportedVersion.level);
		
		supportedApiLevel = supportedVersion;
		UnityPlayer.UnitySendMessage("GoogleAgent", "SetBillingSupported", 
				String.valueOf(supportedVersion.level));
	}
	
	/**
	 * false gives UNSUPPORTED for any version; true with an unmatched version such as 7 also gives
	 * UNSUPPORTED through findBylevel.
	 */
	public void setBillingSupported(boolean billingSupported, int version) {
		ApiLevel versionSet = billingSupported ? ApiLevel.findBylevel(version) 
				: ApiLevel.UNSUPPORTED;
		
		setBillingSupported(versionSet);
	}
	
	/**
	 * startSetup reads these flags, so they must be set before it is called.
	 */
	public void setEnableAndValidate(boolean v2, boolean v3, boolean validation) {
		Log.i(TAG, "Setting enabled states: v2 " + v2 + ", v3 " + v3 +
				", validate v3 " + validation);
		
		enableV2 = v2;
		enableV3 = v3;
		validateV3 = validation;
	}
	
	public void setLocationCode(Activity activity, String code) {
		Log.i(TAG, "Setting location code " + code );
		
		SharedPreferences.Editor edit = 
				activity.getApplicationContext().getSharedPreferences("preferences", 
						Context.MODE_PRIVATE).edit();
		
		edit.putString(LOCATION_CODE_KEY, code);
		edit.commit();
	}
	
	/**
	 * Replaces the list and keeps the order given; the same list feeds the inventory query and the
	 * price lookup.
	 */
	public void setProductIds(String[] ids) {
		productIds = new ArrayList<String>();
		StringBuilder builder = new StringBuilder();
		for (String id : ids) {
			builder.append(new StringBuilder().append(id).append(" ").toString());
			productIds.add(id);
		}
		
		Log.i(TAG, "Setting product ids: " + builder.toString() );
	}
	
	public void setVerificationAddress(Activity activity, String verificationAddress) {
		Log.i(TAG, "Setting verification address " + verificationAddress);
			
		SharedPreferences.Editor edit = 
				activity.getApplicationContext().getSharedPreferences("preferences", 
						Context.MODE_PRIVATE).edit();
		
		edit.putString(GOOGLE_BILLING_VERIFICATION_TAG, verificationAddress)
		.commit();
		
		edit.commit();
	}
	
	public void setApplicationVersion(int version) {
		applicationVerion = version;
	}

	/**
	 * Releases both services but leaves supportedApiLevel as it was, so a later v3 purchase finds
	 * no helper and reports PurchaseFailed.
	 */
	public void signalShutDown() {
		if (null!=v2Service) {
			v2Service.unbind();
			v2Service = null;
		}
		
		if (null!=v3IabHelper) {
			v3IabHelper.safeDispose();
			v3IabHelper = null;
		}
	}
	
	public void startSetup(Activity activity) {
		// With neither v3 flag set, setup is skipped and control goes straight to the v2 fallback.
		if (!(enableV3 || validateV3)) {
			onV3BillingUnsupported();
			return;
		}
		
		// Subscribes so that onActivityResult receives purchase results and passes them to the
		// helper.
		ActivityEventDispatcher.getInstance().subscribeForActivityEvents(this);
		
		v3IabHelper = new IabHelper(activity.getApplicationContext());
		
		// Asynchronous; control returns in onIabSetupFinished.
		v3IabHelper.startSetup(this);
	}
}
