/*
 * Binds the store's billing service, then runs inventory queries, purchases and consumes through
 * it. startSetup must end with an OK result before the other operations, since checkSetupDone
 * throws otherwise. Inventory queries and consumes each run on a new worker thread and post their
 * listener calls to the main looper through handler. A purchase starts on the caller's thread and
 * completes when the hosting activity forwards its result to handleActivityResult. The purchase
 * listener, payload and request code sit in fields between launch and result, so one purchase is
 * tracked at a time.
 */
package eu.jaltevia.common.android;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Client of the store's in-app billing service, version 3. startSetup binds the service; queries and
 * consumes run on a worker thread and report on the main thread. Before a purchase is consumed, the
 * verification server (Security.verifyV3Purchase) has to accept it; a refused one stays unconsumed.
 */
public class IabHelper {
    /**
     * Codes from 0 up come from the store; the negative ones from -1001 down are made here, and
     * getResponseDesc tells the two ranges apart at -1000.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;

    private static final String TAG = "IabHelper";
    private static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * getResponseDesc indexes this array by code, which works because the entries are written in
     * code order starting at 0.
     */
    private static final String[] IAB_MESSAGES = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
            + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
    /**
     * Searched by its "code:" prefix, not by index, because helper codes are negative.
     */
    private static final String[] HELPER_MESSAGES = ("-1001:Remote exception during initialization/-1002:Bad response received/"
            + "-1003:Purchase verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/"
            + "-1007:Missing token/-1011:Purchase flow could not be started").split("/");

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase, String developerPayload);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public interface OnServerVerificationPassedListener {
        void onServerVerificationPassed(Purchase purchase);
    }

    private final Context context;
    /**
     * Tied to the main looper so listener calls made from worker threads arrive on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the connection delivers a binder; cleared on disconnect and by safeDispose.
     */
    private IInAppBillingService service;
    private ServiceConnection connection;
    /**
     * True only when the bound service reported version 3 support for in-app items; every public
     * operation except setup and dispose checks it.
     */
    private boolean setupDone;
    private boolean debug;
    /**
     * Purchase state: launchPurchaseFlow fills these, and handleActivityResult or
     * handleActivityFinish reads them once and clears purchaseListener, so a second result for the
     * same request code is ignored.
     */
    private OnServerVerificationPassedListener verificationListener;
    private OnIabPurchaseFinishedListener purchaseListener;
    private String purchasePayload;
    private int requestCode;

    public IabHelper(Context context) {
        // The application context is kept so the binding is not tied to the activity that creates
        // the helper.
        this.context = context.getApplicationContext();
    }

    /**
     * Trace: -1003 is at or below -1000, so the helper table is scanned for "-1003:" and that
     * whole entry is returned; 7 indexes IAB_MESSAGES directly; 42 or -5 fall outside both and get
     * an unknown text with the code.
     */
    public static String getResponseDesc(int code) {
        if (code <= -1000) {
            for (String message : HELPER_MESSAGES) {
                if (message.startsWith(code + ":")) {
                    return message;
                }
            }
            return code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < IAB_MESSAGES.length ? IAB_MESSAGES[code] : code + ":Unknown";
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    /**
     * Setup is asynchronous: the listener is called from onServiceConnected once the service
     * answers, or at once when binding fails. The verification listener is stored before binding
     * so later consumes can use it.
     */
    public void startSetup(final OnIabSetupFinishedListener listener, OnServerVerificationPassedListener verificationListener) {
        this.verificationListener = verificationListener;
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Starts as unavailable so a null binder reports failure rather than success.
                int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                try {
                    if (service != null) {
                        response = service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
                    }
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                // Any code other than OK, the remote-exception code included, leaves setup undone
                // so later operations throw.
                setupDone = response == BILLING_RESPONSE_RESULT_OK;
                listener.onIabSetupFinished(new IabResult(response, setupDone ? "Setup successful." : "Error checking for billing v3 support."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // setupDone keeps its value; only the service handle is dropped.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // A false return means nothing was bound; the connection is dropped so safeDispose does
        // not try to unbind it.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Callable in any state: unbinding a connection that is not bound raises
     * IllegalArgumentException, which is logged and swallowed. Clearing purchaseListener turns a
     * late activity result into a no-op.
     */
    public void safeDispose() {
        setupDone = false;
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Service was not bound: " + e.getMessage());
            }
            connection = null;
        }
        service = null;
        purchaseListener = null;
    }

    /**
     * Owned purchases are always fetched; listing details only when querySkuDetails is true and
     * the purchase query returned OK. The inventory handed over may be partly filled when an error
     * or exception ends the query.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus, final QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result;
                try {
                    int response = queryPurchases(inventory);
                    if (response == BILLING_RESPONSE_RESULT_OK && querySkuDetails) {
                        response = querySkuDetails(inventory, skus);
                    }
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Inventory refresh successful." : "Error refreshing inventory.");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                // Copied to a final local so the posted runnable can capture it.
                final IabResult finalResult = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(finalResult, inventory);
                    }
                });
            }
        }, "IabHelper").start();
    }

    /** A refusal from the store is reported to the listener at once; otherwise its result comes through handleActivityResult. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        // Before setup this throws IllegalStateException instead of reporting through the
        // listener.
        checkSetupDone("launchPurchaseFlow");
        try {
            Bundle buyIntent = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, payload);
            int response = getResponseCode(buyIntent);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null, payload);
                return;
            }
            PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            // Request code, listener and payload are recorded only after the store agreed, just
            // before the purchase screen opens, so handleActivityResult can match the result.
            this.requestCode = requestCode;
            purchaseListener = listener;
            purchasePayload = payload;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // The listener is cleared so no later activity result reaches it; it gets the failure
            // directly here.
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null, payload);
        } catch (RemoteException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null, payload);
        }
    }

    /**
     * Skips results for other request codes and results after the listener was used, so every
     * activity result can be passed here.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return;
        }
        // The listener is taken and cleared before it is called, so it fires at most once per
        // launch.
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else if (resultCode == Activity.RESULT_OK && getResponseCode(data.getExtras()) == BILLING_RESPONSE_RESULT_OK) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            try {
                purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData, signature);
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            } catch (JSONException | NullPointerException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // RESULT_OK with a non-OK store code passes that code on, e.g. 7 for an item already
            // owned.
            result = new IabResult(getResponseCode(data.getExtras()), "Problem purchasing item.");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        } else {
            result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
        }
        listener.onIabPurchaseFinished(result, purchase, purchasePayload);
    }

    /** The purchase screen is closed with the activity; a purchase still in flight counts as cancelled. */
    public void handleActivityFinish(Activity activity, int requestCode) {
        // Throws before setup is done; acts only while a purchase for this same request code is
        // pending.
        checkSetupDone("handleActivityFinish");
        if (purchaseListener != null && requestCode == this.requestCode) {
            // Closes the purchase screen started with that request code, then tells the listener
            // the flow was cancelled.
            activity.finishActivity(requestCode);
            OnIabPurchaseFinishedListener listener = purchaseListener;
            purchaseListener = null;
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase flow ended with the activity."), null, purchasePayload);
        }
    }

    /**
     * Runs consume on a new thread and posts one listener call with its result to the main thread.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final IabResult result = consume(purchase);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeFinished(purchase, result);
                    }
                });
            }
        }, "IabHelper").start();
    }

    /**
     * Purchases are consumed one after another on a single worker thread; results line up with
     * purchases by index, e.g. results.get(2) belongs to purchases.get(2).
     */
    public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
        checkSetupDone("consume");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<IabResult> results = new ArrayList<IabResult>();
                for (Purchase purchase : purchases) {
                    results.add(consume(purchase));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeMultiFinished(purchases, results);
                    }
                });
            }
        }, "IabHelper").start();
    }

    /**
     * Order of steps: server verification first, and a refusal returns before the store is asked
     * to consume, so the item stays owned; then the verification listener is posted, then the
     * token is checked, then the consume call runs. Runs on the worker thread of consumeAsync.
     */
    private IabResult consume(final Purchase purchase) {
        if (!Security.verifyV3Purchase(context, purchase.originalJson, purchase.signature)) {
            return new IabResult(IABHELPER_VERIFICATION_FAILED, "Server refused purchase of " + purchase.sku);
        }
        if (verificationListener != null) {
            // Posted to the main thread, so it runs after verification but can come before the
            // consume result; it fires even when the token check or the consume then fails.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    verificationListener.onServerVerificationPassed(purchase);
                }
            });
        }
        if (purchase.token == null || purchase.token.isEmpty()) {
            return new IabResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.sku);
        }
        try {
            int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            return new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku " + purchase.sku : "Error consuming sku " + purchase.sku);
        } catch (RemoteException | NullPointerException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }

    /**
     * Owned items come in pages; each page's continuation token goes into the next call until it
     * comes back null or empty. A non-OK page ends the loop with its code, leaving earlier pages
     * in the inventory.
     */
    private int queryPurchases(Inventory inventory) throws RemoteException, JSONException {
        String continueToken = null;
        do {
            Bundle owned = service.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            List<String> data = nonNull(owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST"));
            List<String> signatures = nonNull(owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST"));
            // A missing or shorter signature list gives empty signatures rather than an index
            // error.
            for (int i = 0; i < data.size(); i++) {
                // Inventory keys purchases by sku, so a later entry replaces an earlier one with
                // the same sku.
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, data.get(i), i < signatures.size() ? signatures.get(i) : ""));
            }
            continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            logDebug("Owned items: " + data.size() + ", continuation token: " + continueToken);
        } while (continueToken != null && !continueToken.isEmpty());
        return BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(Inventory inventory, List<String> skus) throws RemoteException, JSONException {
        // A null or empty id list succeeds without calling the store.
        if (skus == null || skus.isEmpty()) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
        Bundle details = service.getSkuDetails(3, context.getPackageName(), ITEM_TYPE_INAPP, query);
        // A reply lacking DETAILS_LIST is an error even when its code reads OK, and is then
        // reported as a bad response.
        if (!details.containsKey("DETAILS_LIST")) {
            int response = getResponseCode(details);
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        for (String json : details.getStringArrayList("DETAILS_LIST")) {
            inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** A reply without RESPONSE_CODE means OK, as the store leaves it out then. */
    private static int getResponseCode(Bundle bundle) {
        // Any numeric type is read through Number; a null bundle or a non-numeric value also falls
        // back to OK.
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        return code instanceof Number ? ((Number) code).intValue() : BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Lets the caller loop over a list the store left out as if it were empty.
     */
    private static List<String> nonNull(List<String> list) {
        return list == null ? Collections.<String>emptyList() : list;
    }

    private void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void logDebug(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
