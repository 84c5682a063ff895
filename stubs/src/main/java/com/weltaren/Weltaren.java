// Stand-in for the offer network SDK (com.weltaren.Weltaren): no offer network is here, so it starts,
// counts no offers and no points, and answers every show with API_ERROR_NO_OFFERS.
package com.weltaren;

import android.app.Activity;

import com.weltaren.model.WeltarenAdType;
import com.weltaren.view.animations.AnimationType;

public class Weltaren {
    public static boolean staging;
    public static boolean verbose;
    public static WeltarenEventListener sEventListener;

    public static void init(Activity activity, WeltarenEventListener listener) {
        sEventListener = listener;
        if (listener != null) {
            listener.onInitialized();
        }
    }

    static void report(WeltarenError error) {
        if (sEventListener != null) {
            sEventListener.onError(error);
        }
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static void getPoints(Activity activity, String appId, String clientId, String secretKey, WeltarenResultListener listener) {
        WeltarenUtils.getAppIdIfNull(appId);
        listener.onResult(0);
    }

    public static void showOffers(Activity activity, String appId, String clientId, String customParams, String usrStat, String level) {
        WeltarenUtils.getAppIdIfNull(appId);
        report(WeltarenError.API_ERROR_NO_OFFERS);
    }

    public static void showPopup(Activity activity, AnimationType animation, String appId, String clientId, String customParams,
            String usrStat, String level, WeltarenAdType adType) {
        showOffers(activity, appId, clientId, customParams, usrStat, level);
    }

    public static void showNonIncentivisedPopup(Activity activity, AnimationType animation, String appId, String clientId,
            String customParams, String usrStat, String level, WeltarenAdType adType) {
        showOffers(activity, appId, clientId, customParams, usrStat, level);
    }

    public static void countOffers(Activity activity, String appId, String clientId, String customParams, String usrStat,
            String level, WeltarenResultListener listener) {
        WeltarenUtils.getAppIdIfNull(appId);
        listener.onResult(0);
    }

    public static void countPopups(Activity activity, WeltarenAdType adType, String appId, String clientId, String customParams,
            String usrStat, String level, WeltarenResultListener listener) {
        countOffers(activity, appId, clientId, customParams, usrStat, level, listener);
    }

    public static WeltarenProAd getWeltarenPro(Activity activity, String appId) {
        return new WeltarenProAd(appId);
    }

    public static WeltarenPopupAd getWeltarenPopupAd(Activity activity, String appId, boolean incentivised) {
        return new WeltarenPopupAd(appId);
    }

    public interface InitializeListener {
        void initializedSuccessfully();

        void initializedFailed(WeltarenError error);
    }

    /** Nothing to fetch from an offer network here, so initialising always succeeds. */
    public static void internalInit(Activity activity, String appId, InitializeListener listener) {
        WeltarenUtils.getAppIdIfNull(appId);
        listener.initializedSuccessfully();
    }
}
