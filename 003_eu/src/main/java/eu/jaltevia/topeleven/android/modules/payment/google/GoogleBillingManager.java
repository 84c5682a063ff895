package eu.jaltevia.topeleven.android.modules.payment.google;

import android.app.Activity;
import android.content.Intent;

import eu.jaltevia.common.android.IabHelper;
import eu.jaltevia.common.android.IabResult;
import eu.jaltevia.common.android.Inventory;
import eu.jaltevia.common.android.Purchase;
import eu.jaltevia.common.android.SkuDetails;
import eu.jaltevia.common.android.Util;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Selling tokens through the app store: connects to the store's billing service, whose answer loads
 * the payment mode (the store first, other providers as the fallback; the wallet tells whether the
 * store bills) and lists the store's token packs. Each step is told to the listeners of the
 * billing events.
 */
public class GoogleBillingManager extends BaseManager {

    /** The token packs the store is asked about, by product id: each names the tokens it brings. */
    static final List<String> SKUS = Arrays.asList("tokens_20", "tokens_50", "tokens_100", "tokens_250");
    static final int PURCHASE_REQUEST = 10001;

    private static GoogleBillingManager instance;

    private IabHelper helper;
    private boolean modelLoaded;
    private boolean ready;
    private GoogleBillingMode mode = GoogleBillingMode.NO_PAYMENTS;
    private GoogleOffer[] offers = new GoogleOffer[0];

    public static synchronized GoogleBillingManager getInstance() {
        if (instance == null) {
            instance = new GoogleBillingManager();
        }
        return instance;
    }

    /** Connects to the store once; its answer sets the payment mode. */
    public synchronized void connect(Activity activity) {
        if (helper != null) {
            return;
        }
        helper = new IabHelper(activity);
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                onSetup(result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_OK);
            }
        }, null);
    }

    void onSetup(boolean billing) {
        synchronized (this) {
            ready = billing;
            mode = GoogleBillingMode.GOOGLE_FIRST_THIRD_PARTY_FALLBACK;
            modelLoaded = true;
        }
        network().dispatch(RequestType.GOOGLE_BILLING_MODEL_UPDATED, ModuleCallbackType.SUCCESS, mode);
        if (billing) {
            helper.queryInventoryAsync(true, SKUS, new IabHelper.QueryInventoryFinishedListener() {
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    onOffers(inventory);
                }
            });
        }
    }

    void onOffers(Inventory inventory) {
        List<GoogleOffer> found = new ArrayList<GoogleOffer>();
        for (String sku : SKUS) {
            SkuDetails details = inventory.getSkuDetails(sku);
            if (details != null) {
                found.add(new GoogleOffer(details));
            }
        }
        synchronized (this) {
            offers = found.toArray(new GoogleOffer[found.size()]);
        }
        network().dispatch(RequestType.GOOGLE_V3_OFFERS_READY, ModuleCallbackType.SUCCESS, offers);
    }

    /**
     * Buys a token pack on the store's screen: the listeners hear that the screen is up, or why the
     * store refused. A paid purchase is consumed once the verification server has confirmed it; one
     * it did not confirm is told to the listeners.
     */
    public void purchase(Activity activity, GoogleOffer offer) {
        final boolean[] finished = new boolean[1];
        helper.launchPurchaseFlow(activity, offer.getSku(), PURCHASE_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase, String payload) {
                finished[0] = true;
                if (result.getResponse() != IabHelper.BILLING_RESPONSE_RESULT_OK) {
                    network().dispatch(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, ModuleCallbackType.ERROR,
                            Integer.valueOf(result.getResponse()));
                } else {
                    helper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                        @Override
                        public void onConsumeFinished(Purchase purchase, IabResult result) {
                            if (result.getResponse() != IabHelper.BILLING_RESPONSE_RESULT_OK) {
                                network().dispatch(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, ModuleCallbackType.ERROR,
                                        Integer.valueOf(result.getResponse()));
                            }
                        }
                    });
                }
            }
        }, payload(offer));
        if (!finished[0]) {
            network().dispatch(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, ModuleCallbackType.SUCCESS, offer);
        }
    }

    /**
     * The developer payload the store keeps with the purchase, under the tags that Util names: the
     * manager's third-party id, the pack, the tokens it brings, its price, the platform.
     */
    private static String payload(GoogleOffer offer) {
        try {
            return new JSONObject()
                    .put(Util.DEVELOPER_PAYLOAD_TP_ID_TAG, ServiceLocator.getInstance().getSession().getUser().getThirdPartyId())
                    .put(Util.DEVELOPER_PAYLOAD_PRODUCT_ID_TAG, offer.getSku())
                    .put(Util.DEVELOPER_PAYLOAD_AMOUNT_TAG, Integer.parseInt(offer.getSku().substring(offer.getSku().lastIndexOf('_') + 1)))
                    .put(Util.DEVELOPER_PAYLOAD_PRICE_TAG, offer.getPrice())
                    .put(Util.DEVELOPER_PAYLOAD_PLATFORM_ID_TAG, "android").toString();
        } catch (JSONException e) {
            // only a missing name or a number that is not finite is refused: none is put here
            throw new IllegalStateException(e);
        }
    }

    public synchronized boolean isModelLoaded() {
        return modelLoaded;
    }

    /** The store has answered, billing or not: the payment screen can set itself up. */
    public boolean isReady() {
        return isModelLoaded();
    }

    public synchronized GoogleBillingMode getBillingMode() {
        return mode;
    }

    public GoogleBillingMode getMode() {
        return getBillingMode();
    }

    /** The store bills on this device: its screen shows the offers (else the mode picks a fallback). */
    public synchronized boolean isWalletAvailable() {
        return ready;
    }

    public synchronized GoogleOffer[] getOffers() {
        return offers;
    }

    /** The offers tab comes first when the store has token packs to sell. */
    public synchronized boolean shouldSelectFirstTab() {
        return offers.length > 0;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST || helper == null) {
            return false;
        }
        helper.handleActivityResult(requestCode, resultCode, data);
        return true;
    }

    public void onActivityFinished(Activity activity) {
        if (isWalletAvailable()) {
            helper.handleActivityFinish(activity, PURCHASE_REQUEST);
        }
    }
}
