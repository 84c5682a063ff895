/*
 * Answers static device queries: API level, manufacturer, SIM presence, external storage mount,
 * Wi-Fi connection and supported OpenGL ES version. The SIM, Wi-Fi and GL queries reach system
 * services through UnityPlayer.currentActivity's application context, so that activity must be
 * non-null when they are called. Each falls back to a fixed answer when a service or its data is
 * missing.
 */
package eu.jaltevia.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

/** Helper class for extracting device info.
 */
public class DeviceInfo {
    public static int androidVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean hasSimCard() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        TelephonyManager telephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyMgr != null) {
            // Any state but absent, such as unknown or locked, counts as a SIM being present.
            return (TelephonyManager.SIM_STATE_ABSENT != telephonyMgr.getSimState());
        } else {
            // With no telephony service a SIM is assumed present.
            return true;
        }
    }

    public static boolean hasSDCard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        // This covers both states when MEDIA_MOUNTED_READ_ONLY and MEDIA_BAD_REMOVAL.
        return false;
    }

    public static boolean isOnWifi() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        ConnectivityManager connectivityMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityMgr != null) {
            NetworkInfo networkInfo = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                // Only the Wi-Fi network's connection is checked, so a connected mobile network
                // still yields false.
                return networkInfo.isConnected();
            }
        }

        return false;
    }

    public static int eglVersion() {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            ConfigurationInfo info = activityManager.getDeviceConfigurationInfo();
            if (info != null) {
                // The major version sits in the upper 16 bits and the minor in the lower 16, so
                // 0x30001 means 3.1.
                return info.reqGlEsVersion;
            }
        }

        // 0 signals that the version could not be read.
        return 0;
    }
}
