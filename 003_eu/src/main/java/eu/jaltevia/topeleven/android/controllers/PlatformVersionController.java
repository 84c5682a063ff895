/*
 * Reports device and platform facts: whether the screen counts as a tablet, the manufacturer,
 * model, OS release and system language, each computed on demand with no shared state. The
 * advertising identifier is the one asynchronous path. obtainAdvertisingId runs the blocking
 * getAdvertisingId on a new thread, then returns to the main looper to deliver the result to Unity
 * as a message.
 */
package eu.jaltevia.topeleven.android.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public final class PlatformVersionController {
    private static final String TAG = PlatformVersionController.class.getSimpleName();

    // A tablet is a device without telephony (when useTelephony is set) or one whose smaller side reaches the threshold in dp
    public static boolean isTablet(Context context, int treshold, boolean useTelephony) {
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // These are raw display sizes in pixels, and taking the minimum makes the result
        // independent of orientation.
        int smallestWidth = Math.min(display.getWidth(), display.getHeight());
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Converts the dp threshold to pixels: 600 dp at density 2.0 gives 1200 px, so a 1080x1920
        // screen, whose smaller side is 1080, falls below it.
        int tresholdInPixels = (int) (treshold * metrics.density);
        TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // With useTelephony false the telephony check is skipped and only the size test decides.
        return (useTelephony && telephonyService == null) || (smallestWidth >= tresholdInPixels);
    }

    public static String getManufacturerName(Context context) {
        return String.valueOf(Build.MANUFACTURER);
    }

    public static String getModel(Context context) {
        return String.valueOf(Build.MODEL);
    }

    public static String getOSVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneLocale(Context context) {
        String locale = "en";
        try {
            // Reads the system-wide configuration rather than the app's own resources; any
            // exception, such as a null locale, leaves the "en" fallback in place.
            locale = Resources.getSystem().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            Log.e(TAG, "Cannot get phone locale");
        }
        return locale;
    }

    /**
     * Obtains advertising identifier on a background thread and sends it to Unity on the main thread.
     */
    public static void obtainAdvertisingId(final Context context) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                // This is a blocking lookup, so it stays on this worker thread and only the
                // delivery is posted to the main looper.
                final String id = getAdvertisingId(context);
                Handler mainHandler = new Handler(context.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String idToSend = id;
                        // getAdvertisingId can still return null when the library yields a null
                        // id, so this guard makes sure the message always carries a string.
                        if (idToSend == null) {
                            idToSend = "";
                        }
                        // Unity receives the id on the main thread through the "PlatformInfo"
                        // object's OnDeviceIdFound method, and an empty string covers both a
                        // failure and a null id.
                        UnityPlayer.UnitySendMessage("PlatformInfo", "OnDeviceIdFound", idToSend);
                    }
                };
                mainHandler.post(myRunnable);
            }

        };
        thread.start();
    }

    /**
     * Returns advertising user id or an empty string if anything fails.
     *
     * @return user advertising id
     */
    static String getAdvertisingId(Context context) {
        String advertisingId = "";
        try {
            // Every catch below only logs, so any failure falls through to returning the initial
            // empty string, while success returns getId as is, which may be null.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if(idInfo != null) {
                advertisingId = idInfo.getId();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        } catch (IOException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
        return advertisingId;
    }

    private PlatformVersionController() {
    }
}
