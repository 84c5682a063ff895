// Stand-in for the survey SDK's device helpers (com.minolin.tapsdk.utils.DeviceUtils): screen size and
// foldable checks from the configuration and the package manager.
package com.minolin.tapsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

object DeviceUtils {
    fun isLargeScreenDevice(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isFoldableDevice(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)

    /** The SDK's fold-posture tracking is not here: a foldable is taken as opened flat. */
    fun isFlat(): Boolean = true
}
