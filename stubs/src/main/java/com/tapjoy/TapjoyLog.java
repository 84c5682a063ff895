// Stand-in for the ad mediation SDK's log (com.tapjoy.TapjoyLog): writes to the Android log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, TapjoyErrorMessage error) {
        Log.e(tag, error.toString());
    }
}
