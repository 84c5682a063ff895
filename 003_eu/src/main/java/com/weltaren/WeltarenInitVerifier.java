/*
 * Runs a round of checks before the SDK is used: network connectivity, advertiser id retrieval,
 * and SDK initialization. Callers queue a listener, and an atomic flag lets only one round run at
 * a time, so a caller who arrives mid-round just waits for that round's result. Each check sets
 * its own static flag, and the round succeeds once all three are set. Any check can fail the round
 * early, and every queued listener is then notified and removed. The advertiser id is fetched
 * asynchronously and initialization may be too, so the end check is synchronized.
 */
package com.weltaren;

import android.app.Activity;
import android.util.Log;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class WeltarenInitVerifier {

    private static final String TAG = "WeltarenInitVerifier";

    /**
     * The three finished flags are reset at the start of a round, and success needs all three set.
     */
    private static boolean sFinishedInitCheck;
    private static boolean sFinishedAdIdCheck;
    private static boolean sFinishedConnectivityCheck;
    /**
     * Cleared by failVerification so the remaining checks of the same round are skipped.
     */
    private static boolean sKeepChecking;
    /**
     * The id handed to listeners on success; it holds an empty string when retrieval failed.
     */
    private static String sRetrievedAdvertiserId;

    private static Vector<IWeltarenVerificationListener> sInitListener = new Vector<IWeltarenVerificationListener>();
    /**
     * True while a round is running; finishCheckWithResult clears it.
     */
    private static AtomicBoolean sAtomicLock = new AtomicBoolean(false);

    static void verifyApiUsage(Activity _activity, String _appid, IWeltarenVerificationListener _verifyListener) {

            // The listener is queued even when a round is already running, so it is notified when
            // that round ends.
            sInitListener.add(_verifyListener);

            // Only the caller that flips the flag from false to true starts checks; concurrent
            // callers return after queuing.
            if (sAtomicLock.compareAndSet(false, true)) {

                sKeepChecking = true;
                sFinishedConnectivityCheck = false;
                sFinishedAdIdCheck = false;
                sFinishedInitCheck = false;

                // checkConnectivity runs synchronously, so a missing network clears sKeepChecking
                // before the async checks would start.
                if (sKeepChecking) {
                    checkConnectivity(_activity);
                }

                if (sKeepChecking) {
                    doAsyncChecks(_activity, _appid);
                }
            }
    }


    private static void doAsyncChecks(Activity _activity, String _appid) {

        checkAndRetrieveAdvertiserId(_activity);

        checkInit(_activity, _appid);

    }

    private static void checkConnectivity(Activity _activity) {

        if (Weltaren.verbose) Log.i(TAG, "Starting Check: checkConnectivity");

        if ("NO_CONNECTION".equalsIgnoreCase(WeltarenServer.getNetworkType(_activity))) {
            if (Weltaren.sEventListener != null) Weltaren.sEventListener.onError(WeltarenError.API_ERROR_NO_INTERNET_CONNECTION);
            failVerification();
        } else {
            // has network, so mark the network check as finished
            sFinishedConnectivityCheck = true;
            checkVerificationEnd();
        }

    }

    /**
     * Failing to get the advertiser id does not fail the round: it records an empty id and marks
     * the check done.
     */
    private static void checkAndRetrieveAdvertiserId(Activity _activity) {

        if (Weltaren.verbose) Log.i(TAG, "Starting Check: checkAndRetrieveAdvertiserId");

        // the result is delivered to the listener below
        WeltarenUtils.AdvertisingIdClient.getAdvertisingId(_activity, new WeltarenUtils.AdvertiserIdListener() {

            @Override
            public void finishedRetreivingAdvertiserId(String _advertiserId) {

                if (Weltaren.verbose) Log.i(TAG, "advertiserId " + _advertiserId);

                sRetrievedAdvertiserId = _advertiserId;

                sFinishedAdIdCheck = true;
                checkVerificationEnd();
            }

            @Override
            public void failedRetreivingAdvertiserId(WeltarenError _err) {

                sRetrievedAdvertiserId = "";

                sFinishedAdIdCheck = true;
                checkVerificationEnd();
            }
        });
    }

    /**
     * A prior success counts at once, and NOT_STARTED or FAILED triggers a fresh internalInit.
     * IN_PROGRESS fails the round immediately instead of waiting for the running initialization.
     */
    private static void checkInit(Activity _activity, String _appid) {
        if (GlobalState.sInitState == GlobalState.InitState.NOT_STARTED ||
                GlobalState.sInitState == GlobalState.InitState.FAILED) {

            if (Weltaren.verbose) Log.i(TAG, "Starting Check: checkInit");

            Weltaren.internalInit(_activity, _appid, new Weltaren.InitializeListener() {

                @Override
                public void initializedSuccessfully() {

                    GlobalState.sInitState = GlobalState.InitState.SUCCESSFUL;
                    sFinishedInitCheck = true;
                    checkVerificationEnd();
                }

                @Override
                public void initializedFailed(WeltarenError _err) {

                    GlobalState.sInitState = GlobalState.InitState.FAILED;
                    if (Weltaren.sEventListener != null) Weltaren.sEventListener.onError(_err);
                    failVerification();
                }
            });

        } else if (GlobalState.sInitState == GlobalState.InitState.IN_PROGRESS) {

            failVerification();
        } else if (GlobalState.sInitState == GlobalState.InitState.SUCCESSFUL) {
            sFinishedInitCheck = true;
            checkVerificationEnd();
        }
    }

    /**
     * Synchronized because the async callbacks may call it from different threads. It does nothing
     * until the last of the three checks completes.
     */
    private synchronized static void checkVerificationEnd() {

        if (sFinishedConnectivityCheck && sFinishedAdIdCheck && sFinishedInitCheck) {
            if (Weltaren.verbose) Log.i(TAG, "All checks approved.");
            finishCheckWithResult(true);
        } else {
            if (Weltaren.verbose) Log.i(TAG, "One or more checks failed.");
        }
    }

    private static void failVerification() {
        finishCheckWithResult(false);
        sKeepChecking = false;
    }

    /**
     * The lock is released first so a new round can start. Listeners are copied before notifying,
     * and only those notified are removed, so one queued during the callbacks waits for the next
     * round. Example: with A and B queued, success calls onVerificationSuccess on both and removes
     * both.
     */
    private static void finishCheckWithResult(boolean _success) {
        sAtomicLock.set(false);

        Vector<IWeltarenVerificationListener> notifiedListnersToRemove = new Vector<IWeltarenVerificationListener>();

        // getting list of listeners to notifies.
        Vector<IWeltarenVerificationListener> listnerToNotified = new   Vector<IWeltarenVerificationListener>();
        listnerToNotified.addAll(sInitListener);

        // notifying listeners.
        if (_success) {
            for (IWeltarenVerificationListener listener : listnerToNotified) {
                listener.onVerificationSuccess(sRetrievedAdvertiserId);
                notifiedListnersToRemove.add(listener);
            }
        } else {
            for (IWeltarenVerificationListener listener : listnerToNotified) {
                listener.onVerificationFailure();
                notifiedListnersToRemove.add(listener);
            }
        }

        // clear this listeners.
        for (IWeltarenVerificationListener listener : notifiedListnersToRemove) {
            sInitListener.remove(listener);
        }

    }
}
