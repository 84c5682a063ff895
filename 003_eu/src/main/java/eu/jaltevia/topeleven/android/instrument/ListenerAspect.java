/*
 * One shared instance, reached through aspectOf, writes a debug log line for each listener added
 * or removed and for each destroyed activity.
 */
package eu.jaltevia.topeleven.android.instrument;

import android.util.Log;

/** Logs the listeners that the screens add and remove, and their destroy. */
public class ListenerAspect {

    private static final String TAG = ListenerAspect.class.getSimpleName();
    private static final ListenerAspect INSTANCE = new ListenerAspect();

    public static ListenerAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The arguments are only concatenated into the message, each by its string form, so a null one
     * shows as null; nothing is kept.
     */
    public void afterAddListener(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener added: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void afterRemoveListener(Object requestType, Object listener, Object owner, Object manager) {
        Log.d(TAG, "listener removed: " + requestType + " " + listener + " of " + owner + " on " + manager);
    }

    public void afterDestroy(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
