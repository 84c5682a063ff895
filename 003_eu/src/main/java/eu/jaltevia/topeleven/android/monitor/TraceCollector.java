/*
 * One shared instance, built at class load, logs each call at debug level under the tag
 * "TraceCollector", using the object's toString.
 */
package eu.jaltevia.topeleven.android.monitor;

import android.util.Log;

/** Logs the screens destroyed. */
public class TraceCollector {

    private static final String TAG = TraceCollector.class.getSimpleName();
    private static final TraceCollector INSTANCE = new TraceCollector();

    public static TraceCollector getInstance() {
        return INSTANCE;
    }

    public void onActivityDestroyed(Object activity) {
        Log.d(TAG, "destroyed " + activity);
    }
}
