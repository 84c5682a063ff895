/*
 * Logs each destroyed object at debug level under the tag "LifecycleTracker", through one shared
 * instance that keeps no state.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the screens destroyed. */
public class LifecycleTracker {

    private static final String TAG = LifecycleTracker.class.getSimpleName();
    private static final LifecycleTracker INSTANCE = new LifecycleTracker();

    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    /**
     * A null activity is logged as "destroyed null".
     */
    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
