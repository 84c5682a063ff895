/*
 * Logs destroyed objects at debug level under the tag "ActivityTracker". It has two per-thread
 * counters: DestroyScope, which shares TraceRegistry.DestroyScope's count, and DestroyNesting,
 * which is independent.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/** Logs the screens destroyed. */
public class ActivityTracker {

    private static final String TAG = ActivityTracker.class.getSimpleName();
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * onDestroyed and activityDestroyed write the same line.
     */
    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void activityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    /**
     * Entering through this name raises the count that TraceRegistry.DestroyScope.isNested reads.
     */
    public static class DestroyScope extends TraceRegistry.DestroyScope {
    }

    /**
     * Independent of DestroyScope: its count changes only through its own enter and exit.
     */
    public static class DestroyNesting {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }
}
