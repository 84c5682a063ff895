// Stand-in for the SDK monitor's thread report (com.safedk.android.internal.partials.ThreadBridge): logged.
package com.safedk.android.internal.partials;

import android.util.Log;

public class ThreadBridge {
    public static void sendThreadReport(String sdk) {
        Log.d("SafeDK", sdk + " starts a thread");
    }
}
