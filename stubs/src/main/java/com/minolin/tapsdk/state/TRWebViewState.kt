// Stand-in for the survey SDK's web view states (com.minolin.tapsdk.state.TRWebViewState) that the
// orchestrator sends to the survey wall.
package com.minolin.tapsdk.state

import com.minolin.tapsdk.models.configuration.Frame

sealed class TRWebViewState {
    object CloseWebView : TRWebViewState()
    object ShowAbandonButton : TRWebViewState()
    object ShowCloseButton : TRWebViewState()
    class UpdateWebViewDimensions(val frame: Frame) : TRWebViewState()
}
