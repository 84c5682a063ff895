/*
 * On foldable devices, recenters a dialog frame horizontally and restores its saved portrait or
 * landscape Y, then moves banner-like frames near the bottom of the screen. All values are in
 * density-independent units from the system display metrics, and the frame is changed in place.
 */
package com.minolin.tapsdk.webview

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.minolin.tapsdk.models.configuration.Frame
import com.minolin.tapsdk.utils.DeviceUtils

internal object TRDialogUtils {

    // A fully specified frame shorter than 100 that sits in the lower half of the screen counts as a banner.
    private fun isBanner(frame: Frame): Boolean {
        return with(frame) {
            x != null && y != null && width != null && height != null &&
                    (height ?: 0f) < 100 && (y ?: 0f) > (Resources.getSystem().displayMetrics.heightPixels / Resources.getSystem().displayMetrics.density) / 2
        }
    }

    internal fun adjustFramePosition(
        context: Context,
        frame: Frame,
        origPortraitY: Float?,
        origLandscapeY: Float?
    ) {
        if (DeviceUtils.isFoldableDevice(context)) {
            val screenWidth =
                (Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density).toInt()
            // For example, a 411-wide screen and a 300-wide frame give x = 55.5; a null width
            // centers nothing and yields half the screen width.
            frame.x = (screenWidth - (frame.width?.toFloat() ?: 0f)) / 2f
            // A flat fold state always takes the portrait Y, whatever the orientation.
            frame.y = if (DeviceUtils.isFlat()) {
                origPortraitY
            } else {
                if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    origPortraitY else
                    origLandscapeY
            }
            // Runs after y is restored, so a null saved Y fails the banner test.
            if (isBanner(frame)) {
                // For example, an 800-high screen puts the banner at y = 720.
                frame.y = Resources.getSystem().displayMetrics.heightPixels * 0.9f / Resources.getSystem().displayMetrics.density
            }
        }

    }
}
