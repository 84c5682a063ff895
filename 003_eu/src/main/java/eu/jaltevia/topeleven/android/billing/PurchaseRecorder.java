package eu.jaltevia.topeleven.android.billing;

import android.content.Context;
import android.util.Log;

/**
 * Notes the store's purchases in the log. The tokens themselves come from the game server, which
 * hears of a purchase from the store, not from here.
 */
public final class PurchaseRecorder {
    private static final String TAG = PurchaseRecorder.class.getSimpleName();
    private static final PurchaseRecorder INSTANCE = new PurchaseRecorder();

    private PurchaseRecorder() {
    }

    public static PurchaseRecorder getInstance() {
        return INSTANCE;
    }

    public void recordPurchase(Context context, String tpId, int amount) {
        Log.i(TAG, "purchase of " + amount + " for " + tpId + " in " + context.getPackageName());
    }
}
