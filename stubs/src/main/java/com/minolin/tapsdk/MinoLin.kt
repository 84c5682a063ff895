// Stand-in for the survey SDK's entry point (com.minolin.tapsdk.MinoLin) and its orchestrator: the state the
// survey wall's web view reads (the shared WebView, the pending child-window message, the placement and its
// security tokens) and the script calls it sends to the wall.
package com.minolin.tapsdk

import android.os.Message
import android.webkit.WebView
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger

object MinoLin {
    var orchestrator: Orchestrator? = null
    var orchestratorWebViewCallback: ((TRWebViewState) -> Unit)? = null
    var webviewTypeOpen = WebViewTypeOpen.NONE
    var currentPlacement: Placement? = null
    var securityUrlPaths: List<String>? = null
    var securityHashes: Map<String, SecurityHash>? = null

    fun childWebViewMessage(): Message? = orchestrator?.webViewMessage
}

class Placement(val tag: String?)

class SecurityHash(val token: String?, val timestamp: String?)

class Orchestrator {
    var surveyWebView: WebView? = null
    var webViewMessage: Message? = null
    var showContentForPlacementErrorCallback: TRErrorCallback? = null

    fun captureSdkEvent(detail: SdkEventDetail, type: EventType, level: LogLevel, remote: Boolean) {
        LogUtils.internal(detail.source, "$type/$level: ${detail.message}")
        if (remote) RemoteEventLogger.postEvent(if (level == LogLevel.ERROR) 6 else 4, detail.source, detail.message)
    }

    /** Runs the script in the shared WebView; without one the callback gets null. */
    fun evaluateJavascript(script: String, resultCallback: ((String?) -> Unit)? = null) {
        val webView = surveyWebView
        if (webView == null) resultCallback?.invoke(null)
        else webView.evaluateJavascript(script) { resultCallback?.invoke(it) }
    }
}
