// Stand-in for the video ad network's rewarded video request (com.fyber.requesters.RewardedVideoRequester):
// no ad network is here, so no video is ever available and no reward is ever paid.
package com.fyber.requesters;

import android.content.Context;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester {
    private final RequestCallback callback;

    RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public RewardedVideoRequester withVirtualCurrencyRequester(VirtualCurrencyRequester requester) {
        return this;
    }

    public void request(Context context) {
        callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
    }
}
