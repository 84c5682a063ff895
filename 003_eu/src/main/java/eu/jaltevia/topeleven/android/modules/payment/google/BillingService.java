package eu.jaltevia.topeleven.android.modules.payment.google;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import eu.jaltevia.common.android.GoogleBillingController;
import eu.jaltevia.common.android.Security;
import eu.jaltevia.common.android.Security.VerifiedPurchase;
import eu.jaltevia.common.android.Util;
import eu.jaltevia.common.android.Util.ResponseCode;

import eu.jaltevia.topeleven.android.AppServices;
import eu.jaltevia.topeleven.android.billing.PurchaseRecorder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client side service that handles the billing intents and talks to the
 * Market billing service.
 */
public class BillingService extends Service implements ServiceConnection {
    /** The remote MarketBillingService, or null while it is not connected. */
    static IMarketBillingService marketService;

    /** The list of requests that are pending while we are waiting for the
     * connection to the MarketBillingService to be established. */
	static LinkedList<BillingRequest>pendingRequests = new LinkedList<BillingRequest>();

    /** The list of requests that have been started, but haven't 
     * received a response yet. */
	static HashMap<Long, BillingRequest>requestsById = new HashMap<Long, BillingRequest>();

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * This is called when we are connected to the MarketBillingService.
     * Runs the requests that were waiting for the connection.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("BillingService", "Billing service connected");
        marketService = IMarketBillingService.Stub.asInterface(service);
        runPendingRequests();
    }

    /**
     * This is called when we are disconnected from the MarketBillingService.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.w("BillingService", "Billing service disconnected");
        marketService = null;
    }

    /**
     * Handles the command carried by the start intent.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        handleCommand2(intent, startId);
    }

    final boolean bindMarketService() {
        try {
            Log.i("BillingService", "binding to Market billing service");
            boolean bindResult = bindService(
                    new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending"),
                    this /* ServiceConnection */, Context.BIND_AUTO_CREATE);

            if (bindResult) {
                return true;
            } else {
                Log.e("BillingService", "Could not bind to service.");
            }
        } catch (SecurityException e) {
            Log.e("BillingService", "Security exception: " + e);
        }
        return false;
    }

    /**
     * Checks if in-app billing is supported.
     * @return true if supported; false otherwise
     */
    boolean isBillingSupported() {
        CheckBillingSupportedRequest request = new CheckBillingSupportedRequest(this);
        return request.runRequest();
    }

    /**
     * Passes the response code to the started request with the given id
     * and forgets that request.
     *
     * @param requestId the request id returned by the MarketBillingService
     * @param responseCode the response code for the request (RESULT_OK, RESULT_ERROR, etc.)
     */
    private void notifyRequestResult(long requestId, ResponseCode responseCode) {
        BillingRequest request = requestsById.get(requestId);
        if (request != null) {
            Log.d("BillingService", request.getClass().getSimpleName() + ": " + responseCode);
            request.responseCodeReceived(responseCode);
        }
        requestsById.remove(requestId);
    }

    /**
     * Confirms receipt of the given purchase state changes.
     *
     * @param notifyIds the identifiers of the purchase state changes to confirm
     * @return <code>true</code> if the request was run.
     */
    private boolean confirmNotifications(int startId, String[] notifyIds) {
        ConfirmNotificationsRequest request = new ConfirmNotificationsRequest(this, startId, notifyIds);
        return request.runRequest();
    }

    /**
     * Requests the purchase information for the given notification IDs.
     *
     * @param notifyIds the list of identifiers for each transaction that is
     * awaiting purchased information.
     * @return <code>true</code> if the request was run.
     */

    private boolean requestPurchaseInfo(int startId, String[] notifyIds) {
        GetPurchaseInfoRequest request = new GetPurchaseInfoRequest(this, startId, notifyIds);
        return request.runRequest();
    }

    public void handleCommand2(Intent intent, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            Log.i("BillingService", "handleCommand() action: " + action);
            if ("com.example.subscriptions.CONFIRM_NOTIFICATION".equals(action)) {
                String[] notifyIds = intent.getStringArrayExtra("notification_id");
                confirmNotifications(startId, notifyIds);
            } else if ("com.example.subscriptions.GET_PURCHASE_INFORMATION".equals(action)) {
                String notifyId = intent.getStringExtra("notification_id");
                requestPurchaseInfo(startId, new String[] { notifyId });
            } else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action)) {
                String signedData = intent.getStringExtra("inapp_signed_data");
                String signature = intent.getStringExtra("inapp_signature");
                purchaseStateChanged(startId, signedData, signature);
            } else if ("com.android.vending.billing.RESPONSE_CODE".equals(action)) {
                long requestId = intent.getLongExtra("request_id", -1);
                int responseCodeIndex = intent.getIntExtra("response_code",
                        ResponseCode.RESULT_ERROR.ordinal());
                ResponseCode responseCode = ResponseCode.valueOf(responseCodeIndex);
                notifyRequestResult(requestId, responseCode);
            }
        }
    }

    private void purchaseStateChanged(int startId, String signedData, String signature) {
    	ArrayList<VerifiedPurchase> purchases = PurchaseParser.parsePurchases(this, signedData, signature);
        if (purchases != null) {
            ArrayList<String> notifyList = new ArrayList<String>();
            Log.e("BillingService", "Purchases size = " + purchases.size());
            for (VerifiedPurchase purchase : purchases) {
                if (purchase.notificationId != null) {
                    notifyList.add(purchase.notificationId);
                    Log.e("BillingService", "Notification ID = " + purchase.notificationId);
                    String developerPayload = purchase.developerPayload;
                	if (developerPayload != null) {
                    	try {
                    		JSONObject obj = new JSONObject(developerPayload);                
                			PurchaseRecorder.getInstance().recordPurchase(this, obj.getString("tpId"), obj.getInt("amount"));
                		} catch (JSONException e) {
                			AppServices.getInstance().reportException(e);
                		}
                	}
                }
            }
            if (!notifyList.isEmpty()) {
                String[] notifyIds = notifyList.toArray(new String[notifyList.size()]);
                confirmNotifications(startId, notifyIds);
            }
            else {
                Log.e("BillingService", "Notif List Empty");
            }
        }
        else {
            Log.e("BillingService", "empty purchases");
        }
    }

    /**
     * Runs a {@link VerifyPurchaseRequest} for the given data and signature.
     *
     * @return <code>true</code> if the request was run.
     */
    public boolean verifyPurchase(String signedData, String signature) {
        VerifyPurchaseRequest request = new VerifyPurchaseRequest(this, signedData, signature);
        return request.runRequest();
    }

    private void runPendingRequests() {
        int startId = -1;
        BillingRequest request;
        while ((request = pendingRequests.peek()) != null) {
            if (request.runIfConnected()) {
                pendingRequests.remove();
                if (startId < request.getStartId()) {
                    startId = request.getStartId();
                }
            } else {
                // we must be waiting for the service to be connected
                // so go ahead and bind the service now
                bindMarketService();
                return;
            }
        }
        // If we get here then there are no pending requests.
        // Stop this service.        
        if (startId >= 0) {
            Log.i("BillingService", "stopping service, startId: " + startId);
            stopSelf(startId);
        }
    }

    public void setContext(Context context) {
        attachBaseContext(context);
    }

    public void unbind() {
        try {
            unbindService(this);
        } catch (IllegalArgumentException e) {
            Log.w("BillingService", "Service was already disconnected" + e.getMessage());
        }
    }

    /**
     * A request to the store. It runs at once while the store is bound, else it waits in
     * pendingRequests until onServiceConnected.
     */
    abstract static class BillingRequest {
        final BillingService service;
        private final int startId;

        BillingRequest(BillingService service, int startId) {
            this.service = service;
            this.startId = startId;
        }

        int getStartId() {
            return startId;
        }

        /** Sends the request; gives the store's request id, or -1 when the answer came at once. */
        abstract long run() throws RemoteException;

        boolean runRequest() {
            if (runIfConnected()) {
                return true;
            }
            if (service.bindMarketService()) {
                pendingRequests.add(this);
                return true;
            }
            return false;
        }

        boolean runIfConnected() {
            if (marketService == null) {
                return false;
            }
            try {
                long requestId = run();
                if (requestId >= 0) {
                    requestsById.put(requestId, this);
                }
                return true;
            } catch (RemoteException e) {
                Log.w("BillingService", "remote billing service crashed");
                marketService = null;
                return false;
            }
        }

        void responseCodeReceived(ResponseCode responseCode) {
        }

        Bundle makeRequestBundle(String method) {
            Bundle request = new Bundle();
            request.putString("BILLING_REQUEST", method);
            request.putInt("API_VERSION", 1);
            request.putString("PACKAGE_NAME", service.getPackageName());
            return request;
        }

        long send(Bundle request) throws RemoteException {
            Bundle response = marketService.sendBillingRequest(request);
            Log.i("BillingService", getClass().getSimpleName() + ": "
                    + ResponseCode.valueOf(response.getInt("RESPONSE_CODE", ResponseCode.RESULT_ERROR.ordinal())));
            return response.getLong("REQUEST_ID", -1);
        }
    }

    static final class CheckBillingSupportedRequest extends BillingRequest {
        CheckBillingSupportedRequest(BillingService service) {
            super(service, -1);
        }

        @Override
        long run() throws RemoteException {
            send(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
            return -1;
        }
    }

    static final class ConfirmNotificationsRequest extends BillingRequest {
        private final String[] notifyIds;

        ConfirmNotificationsRequest(BillingService service, int startId, String[] notifyIds) {
            super(service, startId);
            this.notifyIds = notifyIds;
        }

        @Override
        long run() throws RemoteException {
            Bundle request = makeRequestBundle("CONFIRM_NOTIFICATIONS");
            request.putStringArray("NOTIFY_IDS", notifyIds);
            return send(request);
        }
    }

    /** Asks for the purchases told of by the notification ids, under a nonce that the answer must carry. */
    static final class GetPurchaseInfoRequest extends BillingRequest {
        private final String[] notifyIds;

        GetPurchaseInfoRequest(BillingService service, int startId, String[] notifyIds) {
            super(service, startId);
            this.notifyIds = notifyIds;
        }

        @Override
        long run() throws RemoteException {
            Bundle request = makeRequestBundle("GET_PURCHASE_INFORMATION");
            request.putLong("NONCE", Security.generateNonce());
            request.putStringArray("NOTIFY_IDS", notifyIds);
            return send(request);
        }
    }

    /** Has the game's verification server check the store's signed data; only its OK passes. */
    static final class VerifyPurchaseRequest {
        private final BillingService service;
        private final String signedData;
        private final String signature;

        VerifyPurchaseRequest(BillingService service, String signedData, String signature) {
            this.service = service;
            this.signedData = signedData;
            this.signature = signature;
        }

        boolean runRequest() {
            try {
                URLConnection connection = new URL(GoogleBillingController.getInstance().getVerificationV2Address(service)).openConnection();
                connection.setDoOutput(true);
                OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
                out.write("data=" + URLEncoder.encode(signedData, "UTF-8") + "&sig=" + URLEncoder.encode(String.valueOf(signature), "UTF-8"));
                out.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                try {
                    return "170".equals(in.readLine());
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Log.e("BillingService", "purchase not verified: " + e.getMessage());
                return false;
            }
        }
    }

    /** Reads the purchases from the store's signed data, which must be verified and carry a nonce of ours. */
    static final class PurchaseParser {
        private PurchaseParser() {
        }

        static ArrayList<VerifiedPurchase> parsePurchases(BillingService service, String signedData, String signature) {
            if (signedData == null || !service.verifyPurchase(signedData, signature)) {
                return null;
            }
            try {
                JSONObject data = new JSONObject(signedData);
                long nonce = data.optLong("nonce");
                if (!Security.isNonceKnown(nonce)) {
                    Log.e("BillingService", "unknown nonce " + nonce);
                    return null;
                }
                Security.removeNonce(nonce);
                ArrayList<VerifiedPurchase> purchases = new ArrayList<VerifiedPurchase>();
                JSONArray orders = data.optJSONArray("orders");
                for (int i = 0; orders != null && i < orders.length(); i++) {
                    JSONObject order = orders.getJSONObject(i);
                    purchases.add(new VerifiedPurchase(Util.PurchaseState.valueOf(order.getInt("purchaseState")),
                            order.optString("notificationId", null), order.getString("productId"),
                            order.optString("orderId", ""), order.getLong("purchaseTime"),
                            order.optString("developerPayload", null)));
                }
                return purchases;
            } catch (JSONException e) {
                Log.e("BillingService", "bad purchase data: " + e.getMessage());
                return null;
            }
        }
    }
}
