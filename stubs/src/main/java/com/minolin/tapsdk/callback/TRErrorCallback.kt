// Stand-in for the survey SDK's error callback (com.minolin.tapsdk.callback.TRErrorCallback).
package com.minolin.tapsdk.callback

fun interface TRErrorCallback {
    fun onError(error: String)
}
