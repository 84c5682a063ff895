/*
 * Logs each released object at debug level under the tag "ObjectRegistry", through one shared
 * instance that keeps no state.
 */
package eu.jaltevia.topeleven.android.tracking;

import android.util.Log;

/** Logs the screens released. */
public class ObjectRegistry {

    private static final String TAG = ObjectRegistry.class.getSimpleName();
    private static final ObjectRegistry INSTANCE = new ObjectRegistry();

    public static ObjectRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A null activity is logged as "released null".
     */
    public void release(Object activity) {
        Log.d(TAG, "released " + activity);
    }
}
