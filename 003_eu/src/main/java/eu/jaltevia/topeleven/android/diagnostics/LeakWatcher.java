/*
 * Writes a debug line for each object passed to check; it keeps no reference to that object.
 */
package eu.jaltevia.topeleven.android.diagnostics;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.Tracer;

/** Logs the screens checked at their end. */
public class LeakWatcher {

    private static final String TAG = LeakWatcher.class.getSimpleName();
    private static final LeakWatcher INSTANCE = new LeakWatcher();

    public static LeakWatcher getInstance() {
        return INSTANCE;
    }

    public void check(Object activity) {
        Log.d(TAG, "checked " + activity);
    }

    /**
     * Adds nothing to Tracer.Depth and only gives that type a name under LeakWatcher.
     */
    public static class Depth extends Tracer.Depth {
    }
}
