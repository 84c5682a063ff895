/*
 * Logs each released object at debug level under the tag "ReleaseTracker" through one shared
 * instance. depth is a public per-thread counter that callers enter and exit themselves; nothing
 * in this class reads it.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Logs the screens released. */
public class ReleaseTracker {

    private static final String TAG = ReleaseTracker.class.getSimpleName();
    private static final ReleaseTracker INSTANCE = new ReleaseTracker();

    public static final ScopeDepth depth = new ScopeDepth();

    public static ReleaseTracker getInstance() {
        return INSTANCE;
    }

    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }
}
