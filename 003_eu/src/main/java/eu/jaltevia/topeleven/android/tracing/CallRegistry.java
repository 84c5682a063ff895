/*
 * A shared instance writes one debug line, tagged "CallRegistry", per unregister call; nothing is
 * kept, so repeated calls each log again.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Logs the screens unregistered. */
public class CallRegistry {

    private static final String TAG = CallRegistry.class.getSimpleName();
    private static final CallRegistry INSTANCE = new CallRegistry();

    public static CallRegistry getInstance() {
        return INSTANCE;
    }

    public void unregister(Object activity) {
        Log.d(TAG, "unregistered " + activity);
    }
}
