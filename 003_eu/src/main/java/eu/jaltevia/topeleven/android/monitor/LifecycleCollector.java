/*
 * A single eagerly built instance writes one debug line per call, tagged "LifecycleCollector",
 * showing the activity through its string form.
 */
package eu.jaltevia.topeleven.android.monitor;

import android.util.Log;

/** Logs the screens destroyed. */
public class LifecycleCollector {

    private static final String TAG = LifecycleCollector.class.getSimpleName();
    private static final LifecycleCollector INSTANCE = new LifecycleCollector();

    public static LifecycleCollector getInstance() {
        return INSTANCE;
    }

    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
