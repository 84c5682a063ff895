/*
 * Provides two sets of static enter/exit forwarders, the class's own and TraceInstanceHooks. Both
 * forward to the shared CallFrames.CURRENT, so they push and pop the same frames that
 * TraceRegistry and Tracer use. report logs at debug level under the tag "MethodTrace", and
 * CallDepth holds a per-thread counter of its own.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Traces method calls and logs the screens reported to it. */
public class MethodTrace {

    private static final String TAG = MethodTrace.class.getSimpleName();
    private static final MethodTrace INSTANCE = new MethodTrace();

    public static MethodTrace getInstance() {
        return INSTANCE;
    }

    /**
     * Calls must come in pairs around a traced body, because these frames are shared with every
     * other forwarder.
     */
    public static void enter(Object... args) {
        CallFrames.CURRENT.enter(args);
    }

    public static void exit() {
        CallFrames.CURRENT.exit();
    }

    /**
     * Writes the same "reported" line as LifecycleTrace, under this class's tag.
     */
    public void report(Object activity) {
        Log.d(TAG, "reported " + activity);
    }

    public static class TraceInstanceHooks {
        public static void enter(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void exit() { CallFrames.CURRENT.exit(); }
    }

    /**
     * CallDepth's count is its own, so entering it makes no other scope nested.
     */
    public static class CallDepth {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
    }
}
