/*
 * One shared instance, reached through aspectOf, writes a debug log line with the string form of
 * each activity it is told was destroyed.
 */
package eu.jaltevia.topeleven.android.instrument;

import android.util.Log;

/** Logs the screens destroyed. */
public class ActivityAspect {

    private static final String TAG = ActivityAspect.class.getSimpleName();
    private static final ActivityAspect INSTANCE = new ActivityAspect();

    public static ActivityAspect aspectOf() {
        return INSTANCE;
    }

    public void afterDestroy(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
