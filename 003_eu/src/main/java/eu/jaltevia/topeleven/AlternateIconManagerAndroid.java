/*
 * Switches the Android launcher icon at runtime by toggling manifest activity aliases through
 * PackageManager, using Unity's current activity as the context. The setIcon method maps an icon
 * ID to an alias, enables it, disables the other aliases and then disables the main activity. The
 * resetToDefault method reverses this, and getCurrentIconName reads the state back by finding an
 * enabled alias. No state is kept in memory, since the enabled settings held by PackageManager are
 * the only record of the chosen icon. Every call does nothing, or returns null, while
 * UnityPlayer.currentActivity is null.
 */
package eu.jaltevia.topeleven;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class AlternateIconManagerAndroid {

    private static final String TAG = "AppIcon";
    /**
     * Used only as the class-name prefix of the aliases, while the ComponentName package always
     * comes from the running activity.
     */
    private static final String PACKAGE = "eu.jaltevia.topeleven.android";
    private static final String MAIN_ACTIVITY = "eu.jaltevia.common.MainPlayerNativeActivity";

    // Canonical icon IDs → full alias component names.
    private static final Map<String, String> ALIASES = new HashMap<>();
    static {
        ALIASES.put("te27_fabregas", PACKAGE + ".AppIconAlias_te27_fabregas");
        ALIASES.put("te27_makelele", PACKAGE + ".AppIconAlias_te27_makelele");
        ALIASES.put("te27_mourinho", PACKAGE + ".AppIconAlias_te27_mourinho");
        ALIASES.put("te27_shearer",  PACKAGE + ".AppIconAlias_te27_shearer");
        ALIASES.put("te27_vidic",    PACKAGE + ".AppIconAlias_te27_vidic");
        ALIASES.put("te27_xabi",     PACKAGE + ".AppIconAlias_te27_xabi");
    }

    /**
     * A null or empty ID acts as a reset, and an ID missing from ALIASES is logged and changes
     * nothing. For example, "te27_xabi" enables AppIconAlias_te27_xabi and disables the five other
     * aliases and the main activity.
     */
    public static void setIcon(String canonicalIconId) {
        if (canonicalIconId == null || canonicalIconId.isEmpty()) {
            resetToDefault();
            return;
        }

        String targetAlias = ALIASES.get(canonicalIconId);
        if (targetAlias == null) {
            Log.e(TAG, "Unknown canonical icon ID: " + canonicalIconId);
            return;
        }

        // A null manager means there is no current activity, so the call returns quietly without
        // logging.
        PackageManager pm = getPackageManager();
        if (pm == null) return;
        String pkg = getAppPackageName();

        try {
            // Enable the target alias regardless of its current state.
            pm.setComponentEnabledSetting(
                    new ComponentName(pkg, targetAlias),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

            // Disable every other known alias.
            for (Map.Entry<String, String> entry : ALIASES.entrySet()) {
                if (!entry.getValue().equals(targetAlias)) {
                    pm.setComponentEnabledSetting(
                            new ComponentName(pkg, entry.getValue()),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                }
            }

            // Done last, after the target alias is enabled, so one of these components stays
            // enabled at every step. DONT_KILL_APP keeps the running app process alive through
            // each change.
            pm.setComponentEnabledSetting(
                    new ComponentName(pkg, MAIN_ACTIVITY),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            Log.d(TAG, "Icon set to: " + canonicalIconId);
        } catch (Exception e) {
            Log.e(TAG, "Failed to set icon '" + canonicalIconId + "': " + e.getMessage());
        }
    }

    // Return the main activity to its manifest default state and disable all aliases.
    public static void resetToDefault() {
        PackageManager pm = getPackageManager();
        if (pm == null) return;
        String pkg = getAppPackageName();
        try {
            // DEFAULT rather than ENABLED, so the manifest's own enabled value for the main
            // activity applies again.
            pm.setComponentEnabledSetting(
                    new ComponentName(pkg, MAIN_ACTIVITY),
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP);
            for (String alias : ALIASES.values()) {
                pm.setComponentEnabledSetting(
                        new ComponentName(pkg, alias),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
            Log.d(TAG, "Icon reset to default");
        } catch (Exception e) {
            Log.e(TAG, "Failed to reset icon to default: " + e.getMessage());
        }
    }

    /**
     * Only an explicit ENABLED state counts. It returns null after a reset, before any call, with
     * no activity or on error. HashMap order is unspecified, so if several aliases are enabled,
     * which one is returned is not fixed.
     */
    public static String getCurrentIconName() {
        PackageManager pm = getPackageManager();
        if (pm == null) return null;
        String pkg = getAppPackageName();
        try {
            for (Map.Entry<String, String> entry : ALIASES.entrySet()) {
                if (pm.getComponentEnabledSetting(new ComponentName(pkg, entry.getValue()))
                        == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    return entry.getKey();
                }
            }
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Failed to read the current icon: " + e.getMessage());
            return null;
        }
    }

    private static PackageManager getPackageManager() {
        if (UnityPlayer.currentActivity == null) return null;
        return UnityPlayer.currentActivity.getPackageManager();
    }

    /**
     * Assumes currentActivity is non-null, which each caller checks first through
     * getPackageManager.
     */
    private static String getAppPackageName() {
        return UnityPlayer.currentActivity.getPackageName();
    }
}
