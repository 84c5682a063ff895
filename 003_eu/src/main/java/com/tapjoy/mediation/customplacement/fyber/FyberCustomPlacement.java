/*
 * Adapts a Fyber interstitial to Tapjoy's custom placement contract.
 * requestContentWithCustomPlacementParams stores the listener and activity and asks Fyber for an
 * ad on the main thread; the request callback keeps the returned intent and reports load or
 * failure to the listener. showContent needs an intent from an earlier successful request, and
 * opens a TJContentActivity on the main thread that launches that intent for a result and reports
 * shown and dismissed. The listener, activity and intent are instance fields shared by both paths,
 * and the intent is cleared after launch, so showing again needs a new load.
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
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TapjoyErrorMessage;
import com.tapjoy.TapjoyLog;
import com.tapjoy.mediation.TJCustomPlacement;
import com.tapjoy.mediation.TJCustomPlacementListener;

public class FyberCustomPlacement implements TJCustomPlacement {

    private static final String TAG = "FyberInterstitialCustomPlacement";
    /**
     * Tags the Fyber launch so onActivityResult can tell the interstitial's result from any other
     * result the content activity receives.
     */
    private static final int INTERSTITIAL_REQUEST_CODE = 5678;
    private TJCustomPlacementListener tapjoyListener;
    private Activity activity;
    /**
     * Set by onAdAvailable; non-null means an ad is ready for showContent, and it goes back to
     * null once launched.
     */
    private Intent fyberIntent;

    static {
        TapjoyLog.i(TAG, "Class loaded with " + " version 3.0.0");
    }

    /**
     * Every branch calls tapjoyListener, so the listener must have been stored by
     * requestContentWithCustomPlacementParams before Fyber answers.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onAdAvailable(Intent intent) {
            TapjoyLog.i(TAG, "Fyber interstitial available");
            fyberIntent = intent;

            tapjoyListener.onCustomPlacementLoad();
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Fyber onAdNotAvailable: " + adFormat.name()));
            // The failure text carries the format name so the listener can see which ad type Fyber
            // had nothing for.
            tapjoyListener.onCustomPlacementFailure(new Error("Fyber onAdNotAvailable: " + adFormat.name()));
        }

        @Override
        public void onRequestError(RequestError requestError) {
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR,
                    "Fyber onRequestError: " + requestError.getDescription()));
            tapjoyListener.onCustomPlacementFailure(new Error("Fyber onRequestError: " + requestError.getDescription()));
        }
    };

    @Override
    public void requestContentWithCustomPlacementParams(Context context, final TJCustomPlacementListener tapjoyListener, Bundle bundle) {
        TapjoyLog.i(TAG, "Tapjoy requesting interstitial content from Fyber");
        this.tapjoyListener = tapjoyListener;

        // The Fyber request is made with an Activity, so any other Context fails at once and no
        // request is sent.
        if (context instanceof Activity) {
            activity = (Activity) context;

            Runnable requestInterstitial = new Runnable() {
                @Override
                public void run() {
                    InterstitialRequester.create(requestCallback).request(activity);
                }
            };

            // Run the request on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                requestInterstitial.run();
            } else {
                // Posting to the context's main looper makes the request run later on the UI
                // thread, after this method has returned.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(requestInterstitial);
            }
        } else {
            TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR, "Cannot construct ad unit. Context was not an activity."));
            tapjoyListener.onCustomPlacementFailure(new Error(TAG + "Cannot construct ad unit. Context was not an activity."));
        }
    }

    @Override
    public void showContent() {
        // With no loaded intent the call does nothing and the listener hears nothing.
        if (fyberIntent != null) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {

                @Override
                public void run() {
                    try {
                        TJContentActivity.start(activity, new TJContentActivity.AbstractContentProducer() {
                            @Override
                            public void show(Activity contentActivity) {
                                TapjoyLog.i(TAG, "Showing Fyber interstitial content for custom placement");
                                // Launching from the content activity routes Fyber's result back
                                // to onActivityResult below.
                                contentActivity.startActivityForResult(fyberIntent, INTERSTITIAL_REQUEST_CODE);
                                tapjoyListener.onCustomPlacementContentShown();
                                // Cleared after the launch, so a later showContent is a no-op
                                // until another ad loads.
                                fyberIntent = null;
                            }

                            @Override
                            public void onActivityResult(Activity contentActivity, int requestCode, int resultCode, Intent data) {
                                if (requestCode == INTERSTITIAL_REQUEST_CODE) {
                                    TapjoyLog.i(TAG, "Closing Fyber interstitial content for custom placement");
                                    tapjoyListener.onCustomPlacementContentDismiss();
                                    // Closes the wrapper activity that was opened only to host the
                                    // Fyber launch.
                                    contentActivity.finish();
                                }
                            }
                        }, false);
                    } catch (ActivityNotFoundException e) {
                        // A missing activity is reported to the listener as a failure instead of
                        // propagating.
                        TapjoyLog.e(TAG, new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR, "Failed to start Fyber interstitial"));
                        tapjoyListener.onCustomPlacementFailure(new Error("Failed to start Fyber interstitial"));
                    }
                }
            });
        }
    }
}
