/*
 * Logs listener additions and removals, destroys and checks at debug level under the tag
 * "ListenerTracker". It also provides CleanupScope, a per-thread counter of its own that no method
 * here consults.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.ScopeDepth;

/** Logs the listeners that the screens add to and remove from the managers. */
public class ListenerTracker {

    private static final String TAG = ListenerTracker.class.getSimpleName();
    private static final ListenerTracker INSTANCE = new ListenerTracker();

    public static ListenerTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The line has the same shape as EventTracker's log: event, type, listener, owner and manager,
     * each via toString.
     */
    public void onListenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener added: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void onListenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener removed: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void onDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void checkActivity(Object activity) {
        Log.d(TAG, "checked " + activity);
    }

    /**
     * Each thread has its own count, so entering on one thread leaves isActive false on another.
     * Calls must come in pairs, or isActive stays true on that thread until a matching exit.
     */
    public static class CleanupScope {
        private static final ScopeDepth DEPTH = new ScopeDepth();
        public static void enter() { DEPTH.enter(); }
        public static void exit() { DEPTH.exit(); }
        public static boolean isActive() { return DEPTH.isNested(); }
    }
}
