/*
 * A shared instance logs each onDestroyed call at debug level under the tag "EventTracerManager".
 * DestroyTracer keeps one static ScopeDepth, and isHandled reports its isNested.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Logs the screens destroyed outside of an enclosing destroy. */
public class EventTracerManager {

    private static final String TAG = EventTracerManager.class.getSimpleName();
    private static final EventTracerManager INSTANCE = new EventTracerManager();

    public static EventTracerManager getInstance() {
        return INSTANCE;
    }

    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    /**
     * Adds nothing to TraceRegistry.CallTracer; it only makes that tracer reachable under this
     * class's name.
     */
    public static class CallTracer extends TraceRegistry.CallTracer {
    }

    public static class DestroyTracer {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isHandled() { return DEPTH.isNested(); }
    }
}
