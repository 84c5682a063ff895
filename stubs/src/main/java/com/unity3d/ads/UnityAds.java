// Stand-in for the engine's ad network (com.unity3d.ads.UnityAds): no ad network is here, so nothing
// is ever ready and a request to show an ad is answered with NOT_INITIALIZED.
package com.unity3d.ads;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, VIDEO_PLAYER_ERROR, SHOW_ERROR, INTERNAL_ERROR }

    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<IUnityAdsListener>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, placementId);
        }
    }

    private UnityAds() {
    }
}
