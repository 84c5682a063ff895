// Stand-in for the survey SDK's remote event log (com.minolin.tapsdk.utils.RemoteEventLogger): no SDK
// server is here, so each event goes to the device log at its level (android.util.Log's numbers).
package com.minolin.tapsdk.utils

import android.util.Log

object RemoteEventLogger {
    fun postEvent(level: Int, source: String, message: String, throwable: Throwable? = null) {
        Log.println(level, source, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
