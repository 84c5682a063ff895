/*
 * Bridges Google Play in-app billing, through an IabHelper, and a Unity object named
 * "GoogleAgent", reporting each outcome as a UnitySendMessage call. startSetup subscribes to
 * activity events and creates the helper. When setup succeeds, the inventory is queried for the
 * configured product ids, owned purchases that are not already tracked are consumed, and prices
 * are sent to Unity as JSON. purchase launches the purchase flow; its result returns through
 * onActivityResult and onIabPurchaseFinished and is then consumed, and the consume callbacks
 * report success or validation failure for each developer payload. Two payload lists shared by
 * these callbacks keep the same purchase from being consumed twice.
 */
package eu.jaltevia.common.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public final class GoogleBillingController implements IabHelper.OnIabSetupFinishedListener,
                                                     IabHelper.QueryInventoryFinishedListener,
                                                     IabHelper.OnIabPurchaseFinishedListener,
                                                     IabHelper.OnConsumeFinishedListener,
                                                     IabHelper.OnConsumeMultiFinishedListener,
                                                     ActivityEventsListener,
                                                     IabHelper.OnServerVerificationPassedListener
{
    private static final String                         TAG = GoogleBillingController.class.getSimpleName();

    /**
     * Created eagerly in the static block, so getInstance never returns null, but the helper
     * inside stays null until startSetup runs.
     */
    private static GoogleBillingController              instance;
    /**
     * Passed to launchPurchaseFlow and matched in handleActivityResult, so only results for the
     * billing request reach the helper.
     */
    private static final int                            PURCHASE_REQUEST_CODE = 123;
    private static final String                         LOCATION_CODE_KEY = "locationCode";
    private static final String                         GOOGLE_BILLING_VERIFICATION_TAG = "GBVUrl";
    private static final String                         GOOGLE_BILLING_V2_VERIFICATION_TAG = "GBVUrl2";
    private static final String                         PRODUCT_PRICE = "price";
    private static final String                         PRODUCT_PRICE_DOUBLE = "priceDouble";
    private static final String                         PRODUCT_PRICE_CURRENCY = "priceCurrency";

    private IabHelper                                   v3IabHelper;
    /**
     * Payloads whose consume call is in flight. They are added only in onQueryInventoryFinished
     * and removed when either consume callback arrives.
     */
    private List<String>                                payloadsBeingConsumed = new LinkedList<String>();
    /**
     * Payloads consumed successfully during this process's life. The list is never cleared, so
     * later inventory queries skip them.
     */
    private List<String>                                consumedPayloads = new LinkedList<String>();

    private String                                      trackingSessionId;
    /**
     * Used only to build the application_version parameter; it stays 0 until setApplicationVersion
     * is called.
     */
    private int                                         applicationVerion;

    /**
     * Serves both as the SKU list for the inventory query and as the set of keys in the price map
     * sent to Unity.
     */
    private List<String>                                productIds = new LinkedList<String>();


    public static GoogleBillingController getInstance() {
        return instance;
    }

    static {
        instance = new GoogleBillingController();
    }
    
    /**
     * Delivered by ActivityEventDispatcher once startSetup has subscribed this instance.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "Activity result received for request: " + requestCode  + ", result: " + resultCode);
        handleActivityResult(requestCode, resultCode, data);        
    }

    private GoogleBillingController(){

    }

    /**
     * Returns a fragment ready to append to a query string; for example, a stored "DE" gives
     * "&custom_country=DE". A null context, no stored value or an encoding error each give "", so
     * callers can concatenate without checks.
     */
    public String getCountryCodeParam(Context context)
    {
    	String locationCode = null;
    	
    	if (context != null) {
    		// Mode 0 is MODE_PRIVATE; this is the same "preferences" file that setLocationCode
    		// writes.
    		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences", 0);
            locationCode = pref.getString(LOCATION_CODE_KEY, null);
		}

        if (locationCode != null) {
            try {
                locationCode = "&custom_country=" + URLEncoder.encode(locationCode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "Couldn't convert location(country) code" + e.getMessage());
                locationCode = "";
            }
        }
        else {
            locationCode = "";
        }

        return locationCode;
    }

    public String getAndroidVersionParam() {

        // For example, a device reporting RELEASE "10" gives "&android_version=10".
        String androidVersion = "&android_version=" + Build.VERSION.RELEASE;

        return androidVersion;
    }

    public String getApplicationVersionParam() {

        // Gives "&application_version=0" if the version was never set.
        String applicationVersion = "&application_version=" + String.valueOf(applicationVerion);

        return applicationVersion;
    }

    public String getTrackingSessionIdParam() {

        // If no id was set, string concatenation yields "&trackingSessionId=null".
        String trackingId = "&trackingSessionId=" + trackingSessionId;

        return trackingId;
    }


    public String getVerificationAddress(Context context) {

        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences",0);
        // Returns "" until setVerificationAddress has stored a value.
        String verificationAddress = pref.getString(GOOGLE_BILLING_VERIFICATION_TAG, "");

        return verificationAddress;
    }

    public String getVerificationV2Address(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences",0);
        String verificationAddress = pref.getString(GOOGLE_BILLING_V2_VERIFICATION_TAG, "");

        return verificationAddress;
    }

    
    /**
     * Does nothing before startSetup; an IllegalStateException from the helper is logged and
     * swallowed.
     */
    public void handleActivityFinish(Activity context) {
        if(null != v3IabHelper){
            try {
                v3IabHelper.handleActivityFinish(context, PURCHASE_REQUEST_CODE);
            } catch (IllegalStateException e) {
                Log.e(TAG, "" + e.toString());
            }
        }
    }
    
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so results from unrelated activities never reach the
        // billing helper.
        if(PURCHASE_REQUEST_CODE == requestCode){
            if(null == v3IabHelper){
                Log.e(TAG, "handleActivityResult called with uninitialized IABHelper");
            }
            else {
                v3IabHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }
    
    @Override
    public void onServerVerificationPassed(Purchase purchase) {

        Log.d(TAG, "Server verification passed: " + purchase.developerPayload);

        trackPaymentPurchaseStepSuccess("serverVerificationPassed", purchase.developerPayload, purchase.orderId);

    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {

        // The payload is removed from the in-flight list before the result is checked, so a failed
        // consume can be picked up again by a later inventory query; only successes go into
        // consumedPayloads.
        payloadsBeingConsumed.remove(purchase.developerPayload);
        
        Log.d(TAG, "Consume finished dev payload: " + purchase.developerPayload + ". Sucess " + result.isSuccess());
        
        if(!result.isSuccess()){
            purchaseValidationFailed(purchase.developerPayload);
        }
        else{
            consumedPayloads.add(purchase.developerPayload);
            purchaseSuccessful(purchase.developerPayload);
        }   
    }
    
    @Override
    public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        
        // Purchases and results are matched by index, and a purchase's outcome is reported only
        // when results has an entry at that index.
        if((null != purchases) && (null != results)){
            for(int i=0; i<purchases.size(); i++){
                Log.d(TAG, "Consume finished for dev payload: " + purchases.get(i).developerPayload + ", Success: " + results.get(i).isSuccess());
                payloadsBeingConsumed.remove(purchases.get(i).developerPayload);

                if (results.size() > i) {
                    if(results.get(i).isSuccess()){
                        consumedPayloads.add(purchases.get(i).developerPayload);
                        purchaseSuccessful(purchases.get(i).developerPayload);
                    }
                    else{
                        purchaseValidationFailed(purchases.get(i).developerPayload);
                    }
                }
                
            }
        }
    }
    
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase, String developerPayload) {
        Log.d(TAG, "v3 Purchase finished. Success " + result.isSuccess() + ", code: " + result.getResponse());
        // Becomes true only once a successful purchase has been handed to consumeAsync; Unity then
        // hears the final outcome from onConsumeFinished instead of from here.
        boolean resultPartiallyHandled = false;
        if(result.isSuccess()){
            try {
                if(null != v3IabHelper){
                    Log.d(TAG, "Purchase: " + purchase.originalJson + ", orderId: " + purchase.orderId);
                    // These two steps are reported before consuming, the same pair that
                    // onQueryInventoryFinished reports for owned purchases.
                    trackPaymentPurchaseStepSuccess("transactionInfoReceived", purchase.developerPayload, purchase.orderId);
                    trackPaymentPurchaseStepSuccess("clientVerificationPassed", purchase.developerPayload, purchase.orderId);
                    // A single-purchase consume whose result arrives in onConsumeFinished; this
                    // payload is not added to payloadsBeingConsumed.
                    v3IabHelper.consumeAsync(purchase, this);
                }
                else {
                    throw new IllegalStateException("onIabPurchaseFinished called with uninitialized IABHelper");
                }

                resultPartiallyHandled = true;
            }
            catch (IllegalStateException e) {
                Log.e(TAG, "IabPurchaseFinished error "+ e.toString());
                resultPartiallyHandled = false;
            }
        }

        if (!resultPartiallyHandled) {
            // in case of failure or exception, we handle
            // the result right here, otherwise purchaseSuccessful/purchaseValidationFailed
            // in onConsumeFinished will do it
            purchaseFailed(developerPayload, result);
        }
    }

    /**
     * Must be called after startSetup, because v3IabHelper is null until then.
     */
    public void EnableIABHelperDebugLog() {
        v3IabHelper.enableDebugLogging(true);
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        
        Log.d(TAG, "Iab setup finished. Sucess: " + result.isSuccess());
        // A failed setup is only logged; no inventory query or price report follows, and Unity is
        // not told.
        if(result.isSuccess()){
            List<String> skusV3 = new LinkedList<String>();
            for (String productId : productIds) {
                skusV3.add(productId);
            }
            
            try {
                if(null != v3IabHelper){
                    Log.d(TAG, "Querying invertory. Number of sent Skus: " + skusV3.size());
                    // Queries with a copy of the configured product ids; the result arrives in
                    // onQueryInventoryFinished.
                    v3IabHelper.queryInventoryAsync(true, skusV3, this);
                }
                else{
                    throw new IllegalStateException("onIabSetupFinished called with uninitialized IABHelper");
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "IabSetupFinished error " + e.toString());
            }
        }
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

        Log.d(TAG, "Query finished. Sucess: " + result.isSuccess());
        if(result.isSuccess()){
            List<Purchase> purToConsume = new ArrayList<Purchase>();
            List<Purchase> allPurchases = inventory.getAllPurchases();
            
            boolean consumptionStarted = false;
            if(allPurchases.size() > 0){       
                try {
                    if(null != v3IabHelper) {
                        for (int i = 0; i < allPurchases.size(); i++) {
                            Purchase p = allPurchases.get(i);
                            // Skips payloads that are in flight or already consumed in this
                            // session, so a repeated query never consumes or reports the same
                            // purchase twice.
                            if (payloadsBeingConsumed.contains(p.developerPayload) || consumedPayloads.contains(p.developerPayload)) {
                                continue;
                            }
                            trackPaymentPurchaseStepSuccess("transactionInfoReceived", p.developerPayload, p.orderId);
                            trackPaymentPurchaseStepSuccess("clientVerificationPassed", p.developerPayload, p.orderId);
                            // Marked as in flight before consumeAsync, so an overlapping query
                            // skips it too.
                            payloadsBeingConsumed.add(p.developerPayload);
                            purToConsume.add(p);
                        }
                        
                        if(purToConsume.size() > 0){
                            // A batch consume whose results arrive in onConsumeMultiFinished.
                            v3IabHelper.consumeAsync(purToConsume, this);
                            consumptionStarted = true;
                        }
                    }
                    else{
                        throw new IllegalStateException("onQueryInventoryFinished called with uninitialized IABHelper");
                    }
                } catch (IllegalStateException e) {
                    Log.e(TAG, "QueryInvertoryFinished error " + e.toString());
                }
            }
                        
            // Prices are sent unless purchases were queued but consumeAsync threw. A missing
            // helper throws before anything is queued, which leaves the list empty, so prices are
            // still sent.
            if(purToConsume.isEmpty() || consumptionStarted){
                try {
                    JSONObject productToPriceMap = new JSONObject();
                    // Ids with no SKU details are left out. Each entry looks like
                    // "gems":{"price":"0,99 €","priceDouble":"0.99","priceCurrency":"EUR"}.
                    for (String postfixedId : productIds) {
                        SkuDetails skuDetails = inventory.getSkuDetails(postfixedId);
                        if (null == skuDetails) {
                            continue;
                        }

                        JSONObject priceDetails = new JSONObject();
                        priceDetails.put(PRODUCT_PRICE, skuDetails.price);
                        // A null priceDouble or priceCurrency becomes "", so every entry carries
                        // all three keys.
                        if (null != skuDetails.priceDouble) {
                            priceDetails.put(PRODUCT_PRICE_DOUBLE, skuDetails.priceDouble.toString());
                        }
                        else {
                            priceDetails.put(PRODUCT_PRICE_DOUBLE,"");
                        }

                        if (null != skuDetails.priceCurrency) {
                            priceDetails.put(PRODUCT_PRICE_CURRENCY, skuDetails.priceCurrency);
                        }
                        else {
                            priceDetails.put(PRODUCT_PRICE_CURRENCY,"");
                        }
                        productToPriceMap.put(postfixedId, priceDetails);
                    }
                    Log.d(TAG, productToPriceMap.toString());
                    UnityPlayer.UnitySendMessage("GoogleAgent", "PricesFound", productToPriceMap.toString());
                } catch (JSONException e){
                    Log.e(TAG, "There was an error making products: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Called from Unity. The flow is launched on UnityPlayer.currentActivity, and its result
     * returns through onActivityResult and then onIabPurchaseFinished.
     */
    public void purchase(String productId, String payload) {
    	Log.d(TAG, "Purchasing " + productId);
        boolean started = false;


        Exception purchaseException = null;
        try {
            if(null != v3IabHelper){
                Log.d(TAG, "Requesting purchase via v3 for " + productId);
                v3IabHelper.launchPurchaseFlow(UnityPlayer.currentActivity, productId, PURCHASE_REQUEST_CODE, this, payload);
            }
            else{
                throw new IllegalStateException("Purchase requested with uninitialized IABHelper");
            }
            // Reached only when launchPurchaseFlow returned without throwing, so errors reported
            // later by the flow are handled in onIabPurchaseFinished, not here.
            started = true;
        }
        catch(IllegalStateException e) {
            purchaseException = e;            
        }

        if(!started){
            // we only handle errors in this function if starting
            // the purchase flow threw an exception
            IabResult result;
            // Only an IllegalStateException leads here, so purchaseException is set. IabResult
            // builds the message from the exception text followed by the description of the fixed
            // code -1011.
            result = new IabResult(-1011, purchaseException.getMessage());

            Log.e(TAG, result.message);

            purchaseFailed(payload, result);
        }
    }

    /**
     * Unity receives JSON such as
     * {"developerPayload":"p1","errorCode":-1011,"errorMessage":"..."}. org.json drops a key whose
     * value is null, so a null payload leaves developerPayload out, and a JSON error only prints
     * the stack trace before whatever fields were added are sent.
     */
    public void purchaseFailed(String payload, IabResult result){
    	JSONObject requestInfo = new JSONObject();
    	try {
    		requestInfo.put("developerPayload", payload);
			requestInfo.put("errorCode", result.getResponse());
			requestInfo.put("errorMessage", result.getMessage());
		} catch (JSONException e) {
			e.printStackTrace();
		}
        UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseFailed", requestInfo.toString());
    }

    public void trackPaymentPurchaseStepSuccess(String step, String developerPayload, String orderId) {
        JSONObject data = new JSONObject();
        try {
            data.put("Step", step);
            data.put("DeveloperPayload", developerPayload);
            // The order id is added only when it is non-empty, so some step messages carry no
            // ProviderTransactionId.
            if (null != orderId && !orderId.isEmpty()) {
                data.put("ProviderTransactionId", orderId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage("GoogleAgent", "TrackPaymentPurchaseStepSuccess", data.toString());
    }

    public void purchaseSuccessful(String payload){
    	// Null becomes "" because UnitySendMessage sends a plain string payload.
    	if (payload == null){
    		payload = "";
    	}
        UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseSuccessful", payload);
    }
    
    private void purchaseValidationFailed(String payload) {
    	if (payload == null){
    		payload = "";
    	}
        UnityPlayer.UnitySendMessage("GoogleAgent", "PurchaseValidationFailed", payload);
    }

    public void setLocationCode(Activity context, String locationCode) {
        Log.i(TAG, "Setting location code " + locationCode);
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences",0);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(LOCATION_CODE_KEY, locationCode);
        // apply writes asynchronously; getCountryCodeParam reads the value back from the same
        // file.
        edit.apply();
    }

    public void setProductIds(String[] productIds) {
        // Replaces the previous list rather than appending to it, so it takes effect for the next
        // inventory query and price report.
        this.productIds = new ArrayList<String>();

        StringBuilder printableSkuIds = new StringBuilder();
        for (String productId : productIds) {
            printableSkuIds.append(productId + " ");
            this.productIds.add(productId);
        }

        Log.i(TAG, "Setting product ids: " + printableSkuIds.toString());
    }

    public void setVerificationAddress(Activity context, String address) {
        Log.i(TAG, "Setting verification address " + address);

        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences",0);
        SharedPreferences.Editor edit = pref.edit();
        // Stored under "GBVUrl" and read back by getVerificationAddress.
        edit.putString(GOOGLE_BILLING_VERIFICATION_TAG, address);
        edit.apply();
    }

    public void setVerificationV2Address(Activity context, String address) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("preferences", 0);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(GOOGLE_BILLING_V2_VERIFICATION_TAG, address);
        edit.apply();
    }

    public void setApplicationVersion(int applicationVersion) {
        this.applicationVerion = applicationVersion;
    }

    public void setTrackingSessionId(String trackingSessionId) {
        this.trackingSessionId = trackingSessionId;
    }

    public void signalShutDown() {
        if (v3IabHelper != null) {
            // Nulling the helper after disposing makes later calls see it as uninitialized:
            // purchase reports PurchaseFailed, and activity results are logged and dropped.
            v3IabHelper.safeDispose();
            v3IabHelper = null;
        }
    }

    public void startSetup(Activity context) {
        // Must run before purchase. The helper is built on the application context, and the setup
        // result arrives in onIabSetupFinished, which starts the inventory query.
        ActivityEventDispatcher.getInstance().subscribeForActivityEvents(this );

        v3IabHelper = new IabHelper(context.getApplicationContext());
        v3IabHelper.startSetup(this, this);
    }
}
