/*
 * Logs, at debug level under the tag "LifecycleTrace", each object passed to report, through one
 * shared instance. LifecycleDepth keeps a separate per-thread nesting count.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Logs the screens reported to it at the end of their lifecycle. */
public class LifecycleTrace {

    private static final String TAG = LifecycleTrace.class.getSimpleName();
    private static final LifecycleTrace INSTANCE = new LifecycleTrace();

    /**
     * The instance is created once when the class loads, so every caller gets the same object.
     */
    public static LifecycleTrace getInstance() {
        return INSTANCE;
    }

    public void report(Object activity) {
        Log.d(TAG, "reported " + activity);
    }

    /**
     * Wraps its own private ScopeDepth. Entering here leaves every other counter's isNested
     * unchanged, and each enter must be matched by an exit on the same thread.
     */
    public static class LifecycleDepth {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
    }
}
