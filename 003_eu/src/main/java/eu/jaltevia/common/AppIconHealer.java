/*
 * Re-enables the main player activity when the package exposes no launcher entry, resetting its
 * enabled state to the manifest default.
 */
package eu.jaltevia.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppIconHealer {
    private static final String TAG = "AppIcon";
    private static final String MAIN_ACTIVITY = "eu.jaltevia.common.MainPlayerNativeActivity";

    private AppIconHealer() {}

    public static boolean ensureLauncherEnabled(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        // A launch intent means a launcher entry already exists, so nothing is touched and false
        // is returned.
        if (pm.getLaunchIntentForPackage(packageName) != null) {
            return false;
        }

        try {
            // DEFAULT removes any runtime enable or disable override so the manifest decides, and
            // DONT_KILL_APP keeps this process running.
            pm.setComponentEnabledSetting(
                    new ComponentName(packageName, MAIN_ACTIVITY),
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
            );
            Log.w(TAG, "No launcher entry found; restored " + MAIN_ACTIVITY + " to default");
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to restore launcher entry: " + e.getMessage());
            return false;
        }
    }
}
