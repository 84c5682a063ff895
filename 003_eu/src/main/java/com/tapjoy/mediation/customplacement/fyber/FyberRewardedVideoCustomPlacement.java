/*
 * Adapts a Fyber rewarded video to Tapjoy's custom placement contract.
 * requestContentWithCustomPlacementParams stores the listener and activity and, on the main
 * thread, asks Fyber for a video with a virtual currency requester attached. The request callback
 * keeps the returned intent and reports load or failure, while the currency callback passes any
 * earned amount to the listener as a reward. showContent needs an intent from an earlier load and
 * opens a TJContentActivity that launches the video for a result, reporting shown and dismissed.
 * The listener, activity and intent are shared instance fields, and the intent is cleared after
 * launch.
 */
package com.tapjoy.mediation.customplacement.fyber;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TapjoyErrorMessage;
import com.tapjoy.TapjoyLog;
import com.tapjoy.mediation.TJCustomPlacement;
import com.tapjoy.mediation.TJCustomPlacementListener;

public class FyberRewardedVideoCustomPlacement implements TJCustomPlacement {
    private static final String TAG = "FyberRewardedVideoCustomPlacement";
    /**
     * Tags the video launch so onActivityResult ignores results carrying other request codes.
     */
    private static final int REWARDED_VIDEO_REQUEST_CODE = 1337;
    private TJCustomPlacementListener tapjoyListener;
    private Activity activity;
    /**
     * Non-null only between a successful load and the launch in showContent.
     */
    private Intent fyberIntent;

    static {
        TapjoyLog.i(TAG, "Class loaded with " + " version 3.0.0");
    }

    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onAdAvailable(Intent intent) {
            TapjoyLog.i(TAG, "Fyber rewarded video available");
            fyberIntent = intent;

            tapjoyListener.onCustomPlacementLoad();
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Fyber onAdNotAvailable: " + adFormat.name()));
            tapjoyListener.onCustomPlacementFailure(new Error("Fyber onAdNotAvailable: " + adFormat.name()));
        }

        @Override
        public void onRequestError(RequestError requestError) {
            // The log line is generic, but the listener still gets Fyber's error description.
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Fyber rewarded video failed to load"));
            tapjoyListener.onCustomPlacementFailure(new Error("Fyber onRequestError: " + requestError.getDescription()));
        }
    };

    /**
     * Fyber calls this with the coin balance change; only onSuccess reaches the listener, and it
     * needs tapjoyListener already set.
     */
    VirtualCurrencyCallback virtualCurrencyCallback = new VirtualCurrencyCallback() {
        @Override
        public void onSuccess(final VirtualCurrencyResponse virtualCurrencyResponse) {
            double coinDelta = virtualCurrencyResponse.getDeltaOfCoins();
            // The double is truncated toward zero by the int cast, so a delta of 2.9 is logged and
            // rewarded as 2, and -1.5 as -1.
            TapjoyLog.i(TAG, "Fyber rewarded video completed with reward: " + virtualCurrencyResponse.getCurrencyName() + ", amount:" + (int) coinDelta);

            tapjoyListener.onCustomPlacementReward(virtualCurrencyResponse.getCurrencyName(), (int) coinDelta);
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
            // Currency server errors are only logged; the listener gets no reward and no failure.
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Virtual Currency Server error received - " + virtualCurrencyErrorResponse.getErrorMessage()));
        }

        @Override
        public void onRequestError(RequestError requestError) {
            // As with server errors, a failed currency request is only logged.
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Fyber request error: " + requestError.getDescription()));
        }
    };

    @Override
    public void requestContentWithCustomPlacementParams(Context context, final TJCustomPlacementListener tapjoyListener, Bundle bundle) {
        TapjoyLog.i(TAG, "Tapjoy requesting rewarded video content from Fyber");
        this.tapjoyListener = tapjoyListener;

        if (context instanceof Activity) {
            activity = (Activity) context;

            Runnable requestRewardedVideo = new Runnable() {
                @Override
                public void run() {
                    // A new currency requester is built for each video request, tied to the shared
                    // virtualCurrencyCallback.
                    VirtualCurrencyRequester virtualCurrencyRequester = VirtualCurrencyRequester.create(virtualCurrencyCallback);

                    // Attaching the currency requester is what connects the video to onSuccess and
                    // its reward report.
                    RewardedVideoRequester.create(requestCallback)
                            .withVirtualCurrencyRequester(virtualCurrencyRequester)
                            .request(activity);
                }
            };

            // Run the request on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                requestRewardedVideo.run();
            } else {
                (new Handler(context.getMainLooper())).post(requestRewardedVideo);
            }
        } else {
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR, "Cannot construct ad unit. Context was not an activity."));
            tapjoyListener.onCustomPlacementFailure(new Error(TAG + "Cannot construct ad unit. Context was not an activity."));
        }
    }

    @Override
    public void showContent() {
        // Without a loaded intent nothing is posted and the listener is not told.
        if (fyberIntent != null) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {

                @Override
                public void run() {
                    try {
                        TJContentActivity.start(activity, new TJContentActivity.AbstractContentProducer() {
                            @Override
                            public void show(Activity contentActivity) {
                                TapjoyLog.i(TAG, "Showing Fyber rewarded video content for custom placement");
                                // Starting for a result from the content activity brings the close
                                // back to onActivityResult below.
                                contentActivity.startActivityForResult(fyberIntent, REWARDED_VIDEO_REQUEST_CODE);
                                tapjoyListener.onCustomPlacementContentShown();
                                // Clearing the intent stops a later showContent from replaying
                                // this video; a new request is needed.
                                fyberIntent = null;
                            }

                            @Override
                            public void onActivityResult(Activity contentActivity, int requestCode, int resultCode, Intent data) {
                                if (requestCode == REWARDED_VIDEO_REQUEST_CODE) {
                                    TapjoyLog.i(TAG, "Closing Fyber rewarded video content for custom placement");
                                    tapjoyListener.onCustomPlacementContentDismiss();
                                    // The wrapper activity exists only to host the video, so it
                                    // closes once the video returns.
                                    contentActivity.finish();
                                }
                            }
                        }
                        , false);
                    } catch (ActivityNotFoundException e) {
                        // A missing activity becomes a listener failure instead of an uncaught
                        // exception.
                        TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR, "Failed to start Fyber rewarded video"));
                        tapjoyListener.onCustomPlacementFailure(new Error("Failed to start Fyber rewarded video"));
                    }
                }
            });
        }
    }
}
