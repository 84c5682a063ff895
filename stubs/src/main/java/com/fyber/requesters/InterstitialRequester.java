// Stand-in for the video ad network's interstitial request (com.fyber.requesters.InterstitialRequester): no
// ad network is here, so no ad is ever available.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class InterstitialRequester {
    private final RequestCallback callback;

    InterstitialRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static InterstitialRequester create(RequestCallback callback) {
        return new InterstitialRequester(callback);
    }

    public void request(Context context) {
        callback.onAdNotAvailable(AdFormat.INTERSTITIAL);
    }
}
