/*
 * Logs each checked object at debug level under the tag "ActivityLeakTracker". Its Scope is
 * TraceRegistry.Scope under another name, so both names drive one per-thread counter.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/** Logs the screens checked at their end. */
public class ActivityLeakTracker {

    private static final String TAG = ActivityLeakTracker.class.getSimpleName();
    private static final ActivityLeakTracker INSTANCE = new ActivityLeakTracker();

    public static ActivityLeakTracker getInstance() {
        return INSTANCE;
    }

    public void checkActivity(Object activity) {
        Log.d(TAG, "checked " + activity);
    }

    public static class Scope extends TraceRegistry.Scope {
    }
}
