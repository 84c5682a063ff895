// Stand-in for the survey SDK's activity helpers (com.minolin.tapsdk.utils.ActivityUtils).
package com.minolin.tapsdk.utils

import android.app.Activity
import android.os.Build
import android.view.WindowManager

object ActivityUtils {
    @Suppress("DEPRECATION")
    fun allowShowFromLockscreen(tag: String, activity: Activity) {
        if (Build.VERSION.SDK_INT >= 27) activity.setShowWhenLocked(true)
        else activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        LogUtils.internal(tag, "allowShowFromLockscreen")
    }
}
