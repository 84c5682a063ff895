/*
 * Offers the same forwarders to CallFrames.CURRENT as TraceRegistry, and logs release and check at
 * debug level under the tag "Tracer". Its CallStack and TraceState are empty subclasses of
 * TraceRegistry's, so they share those frames and that counter. Depth and the public depth field
 * are two further per-thread counters, each independent.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracking.EventTracker;

/** Traces the calls of the screens and logs their release. */
public class Tracer {

    private static final String TAG = Tracer.class.getSimpleName();
    private static final Tracer INSTANCE = new Tracer();

    public static final CallFrames calls = CallFrames.CURRENT;
    /**
     * Distinct from the counter inside Depth, so entering one leaves the other's isNested
     * unchanged.
     */
    public static final ScopeDepth depth = new ScopeDepth();

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public static EventTracker getEventTracker() {
        return EventTracker.getInstance();
    }

    public static void enter(Object... args) {
        CallFrames.CURRENT.enter(args);
    }

    /**
     * exit and leave both pop the shared frames.
     */
    public static void exit() {
        CallFrames.CURRENT.exit();
    }

    public static void leave() {
        CallFrames.CURRENT.exit();
    }

    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }

    public void check(Object activity) {
        Log.d(TAG, "checked " + activity);
    }

    /**
     * Empty subclass: calls through this name run TraceRegistry.CallStack's statics on the same
     * frames.
     */
    public static class CallStack extends TraceRegistry.CallStack {
    }

    /**
     * Calls through Tracer.TraceState or TraceRegistry.TraceState move the same per-thread count.
     */
    public static class TraceState extends TraceRegistry.TraceState {
    }

    public static class Depth {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isNested() { return DEPTH.isNested(); }
    }

    /**
     * getArgument reads argument i of the current frame, the same slot the TraceRegistry getters
     * read.
     */
    public static class TraceTool {
        public static void enter(Object... args) { CallFrames.CURRENT.enter(args); }
        public static void exit() { CallFrames.CURRENT.exit(); }
        public static boolean isActive() { return CallFrames.CURRENT.isActive(); }
        public static Object getArgument(int i) { return CallFrames.CURRENT.argument(i); }
    }
}
