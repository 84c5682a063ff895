/*
 * A shared instance writes a debug line, tagged "ObjectTracker", for each object passed to
 * onDestroyed. The nested ReleaseGuard wraps one static ScopeDepth with enter, exit and isActive,
 * which reports its isNested; the logging never consults it.
 */
package eu.jaltevia.topeleven.android.monitoring;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** Logs the screens destroyed. */
public class ObjectTracker {

    private static final String TAG = ObjectTracker.class.getSimpleName();
    private static final ObjectTracker INSTANCE = new ObjectTracker();

    public static ObjectTracker getInstance() {
        return INSTANCE;
    }

    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public static class ReleaseGuard {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }
}
