/*
 * Logs the lifecycle steps of the objects passed in, at debug level under the tag
 * "ActivityMonitor", through one shared instance that keeps no record between calls.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the lifecycle of the screens. */
public class ActivityMonitor {

    private static final String TAG = ActivityMonitor.class.getSimpleName();
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * onActivityResumed and onResumed write the same line, as do onActivityDestroyed and
     * onDestroyed, so the log cannot show which name was called.
     */
    public void onActivityResumed(Object activity) {
        Log.d(TAG, "resumed " + activity);
    }

    public void onResumed(Object activity) {
        Log.d(TAG, "resumed " + activity);
    }

    public void onPaused(Object activity) {
        Log.d(TAG, "paused " + activity);
    }

    /**
     * Logs "destroying"; a matching "destroyed" line appears only if a destroyed method is also
     * called.
     */
    public void onDestroyStarted(Object activity) {
        Log.d(TAG, "destroying " + activity);
    }

    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
