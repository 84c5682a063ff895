/*
 * A single shared instance writes one debug line per call, tagged "ActivityTracer", with the
 * activity shown through its string form.
 */
package eu.jaltevia.topeleven.android.tracing;

import android.util.Log;

/** Logs the screens destroyed. */
public class ActivityTracer {

    private static final String TAG = ActivityTracer.class.getSimpleName();
    private static final ActivityTracer INSTANCE = new ActivityTracer();

    public static ActivityTracer getInstance() {
        return INSTANCE;
    }

    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
