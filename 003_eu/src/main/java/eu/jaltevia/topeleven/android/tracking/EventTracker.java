/*
 * Logs listener and request events at debug level under the tag "EventTracker". Every
 * four-argument method goes through log, which writes the event word followed by the type,
 * listener or callback, owner and manager. The single instance holds no state, so calls from any
 * thread only add log lines.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the listeners and requests that the screens register and drop, and their release. */
public class EventTracker {

    private static final String TAG = EventTracker.class.getSimpleName();
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * register with four arguments logs the same line as onListenerAdded. register(Object) is a
     * separate overload that logs "registered", chosen by argument count.
     */
    public void register(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    public void onListenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        log("listener added", requestType, listener, owner, manager);
    }

    /**
     * request and cancel pass a callback into the slot where other methods pass a listener.
     */
    public void request(Object requestType, Object callback, Object owner, Object manager) {
        log("request", requestType, callback, owner, manager);
    }

    /**
     * unregister, onListenerRemoved and traceUnregister write an identical "listener removed"
     * line.
     */
    public void unregister(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void onListenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void traceUnregister(Object requestType, Object listener, Object owner, Object manager) {
        log("listener removed", requestType, listener, owner, manager);
    }

    public void cancel(Object requestType, Object callback, Object owner, Object manager) {
        log("request cancelled", requestType, callback, owner, manager);
    }

    public void register(Object activity) {
        Log.d(TAG, "registered " + activity);
    }

    /**
     * Logs a single line for the activity and writes no per-listener removal lines.
     */
    public void unregisterAll(Object activity) {
        Log.d(TAG, "unregistered " + activity);
    }

    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }

    /**
     * For example, log("request", "A", c, o, m) writes "request: A c of o on m". A null value
     * shows as "null".
     */
    private static void log(String event, Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, event + ": " + requestType + " " + listener + " of " + owner + " on " + manager);
    }
}
