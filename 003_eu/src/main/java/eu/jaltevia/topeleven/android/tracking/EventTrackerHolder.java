/*
 * Logs listener additions and removals, destroys and releases at debug level under the tag
 * "EventTrackerHolder". It builds the listener lines inline in the same shape as EventTracker's,
 * so only the tag tells the two logs apart.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the listeners that the screens add to and remove from the managers, and their end. */
public class EventTrackerHolder {

    private static final String TAG = EventTrackerHolder.class.getSimpleName();
    private static final EventTrackerHolder INSTANCE = new EventTrackerHolder();

    public static EventTrackerHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The line reads "listener added: type listener of owner on manager", using each value's
     * toString and "null" for a null value.
     */
    public void onListenerAdded(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener added: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void onListenerRemoved(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener removed: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }
}
