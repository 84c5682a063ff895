// Stand-in for the survey SDK's stored parameters (com.minolin.tapsdk.storage.ParameterStorage), kept in
// the app's shared preferences.
package com.minolin.tapsdk.storage

import android.content.Context

object ParameterStorage {
    fun saveHasNotch(context: Context, hasNotch: Boolean) {
        context.getSharedPreferences("tapsdk_parameters", Context.MODE_PRIVATE).edit().putBoolean("has_notch", hasNotch).apply()
    }
}
