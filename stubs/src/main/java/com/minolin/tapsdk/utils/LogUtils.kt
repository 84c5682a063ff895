// Stand-in for the survey SDK's logger (com.minolin.tapsdk.utils.LogUtils).
package com.minolin.tapsdk.utils

import android.util.Log

object LogUtils {
    fun internal(tag: String, message: String) { Log.d(tag, message) }

    fun e(tag: String, message: String) { Log.e(tag, message) }
}
