// Stand-in for the survey SDK's script bridge (com.minolin.tapsdk.callback.TRSurveyInterface): the wall's
// page calls it to open an offer's URL.
package com.minolin.tapsdk.callback

import android.webkit.JavascriptInterface

class TRSurveyInterface(private val onOffer: (String) -> Unit) {
    @JavascriptInterface
    fun openOffer(offerUrl: String) = onOffer(offerUrl)
}
