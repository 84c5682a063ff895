/*
 * Logs each unregistered object at debug level under the tag "ScreenRegistry". It keeps no list,
 * so nothing is removed anywhere.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the screens unregistered. */
public class ScreenRegistry {

    private static final String TAG = ScreenRegistry.class.getSimpleName();
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A null activity is logged as "unregistered null".
     */
    public void unregister(Object activity) {
        Log.d(TAG, "unregistered " + activity);
    }
}
