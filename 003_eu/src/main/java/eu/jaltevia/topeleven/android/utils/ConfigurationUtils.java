/*
 * Reads and resets the forceFacebookLogin flag in the app-private "preferences" file, which
 * UtmController also opens by that name, so both use one file. An absent key reads as false, and
 * clearing writes false rather than removing the key, so the two states read the same.
 */
package eu.jaltevia.topeleven.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigurationUtils {
    public static final String PREFERENCES_FILE = "preferences";
    private static final String FORCE_FACEBOOK_LOGIN_KEY = "forceFacebookLogin";

    public static boolean getForceFacebook(Context context) {
        SharedPreferences settings =
                context.getApplicationContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(FORCE_FACEBOOK_LOGIN_KEY, false);
    }

    public static void clearForceFacebook(Context context) {
        SharedPreferences settings =
                context.getApplicationContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        settings.edit().putBoolean(FORCE_FACEBOOK_LOGIN_KEY, false).commit();
    }
}
