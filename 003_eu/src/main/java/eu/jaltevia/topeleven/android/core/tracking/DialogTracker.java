/*
 * Writes one debug line under its tag each time a dialog is created or destroyed. It keeps no
 * count, so only the log shows whether the calls pair up.
 */
package eu.jaltevia.topeleven.android.core.tracking;

import android.util.Log;

/** Logs the dialogs created and destroyed. */
public class DialogTracker {

    private static final String TAG = DialogTracker.class.getSimpleName();
    private static final DialogTracker INSTANCE = new DialogTracker();

    public static DialogTracker getInstance() {
        return INSTANCE;
    }

    public void onDialogCreated() {
        Log.d(TAG, "dialog created");
    }

    public void onDialogDestroyed() {
        Log.d(TAG, "dialog destroyed");
    }
}
