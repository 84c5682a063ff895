/*
 * Runs a survey wall in a full-screen activity around one WebView that is shared through
 * MinoLin.orchestrator.surveyWebView, so it can be created here or reused after the activity is
 * recreated. onCreate decodes a TRConfiguration from the intent, builds or reuses the WebView, and
 * places it under a Toolbar in a vertical LinearLayout. Orchestrator events sent through
 * MinoLin.orchestratorWebViewCallback switch backButtonState between close and abandon. The back
 * gesture, the toolbar arrow and onDestroy read that state to either run closeSurveyWall() or show
 * an abandon dialog. Companion helpers add sec_token and sec_timestamp query parameters to URLs
 * that match MinoLin.securityUrlPaths before loading them.
 */
package com.minolin.tapsdk.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toolbar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.minolin.tapresearchkotlinsdk.R
import com.minolin.tapsdk.SdkEventDetail
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.WebViewTypeOpen
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRSurveyInterface
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.ParameterStorage
import com.minolin.tapsdk.utils.ActivityUtils
import com.minolin.tapsdk.utils.DeviceUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger

import java.util.HashMap

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

class TRWebViewActivity : Activity() {
    
    /**
     * Parser for the "configuration" extra. ignoreUnknownKeys lets the payload carry fields that
     * TRConfiguration does not declare without failing the decode.
     */
    private val json = Json {
        serializersModule = SerializersModule { }
        ignoreUnknownKeys = true
    }
    
    /**
     * Set only by setupConfig. If the intent has no configuration string, it stays uninitialized
     * and the first read throws; onCreate's catch turns that into finish().
     */
    private lateinit var config: TRConfiguration
    /**
     * Null until configureWebViewCallback sets ShowCloseButton. Every check compares against
     * ShowCloseButton, so a null state is handled like the abandon state.
     */
    private var backButtonState: TRWebViewState? = null
    /**
     * True in this instance from onSaveInstanceState until onDestroy. In a recreated instance it
     * is read from the saved bundle and cleared again by initWebView once the shared WebView has
     * been reused.
     */
    private var restore = false
    /**
     * Starts as a no-op; onCreate replaces it with a logging callback, or with the orchestrator's
     * showContentForPlacementErrorCallback when one is set.
     */
    private var errorCallback: TRErrorCallback = TRErrorCallback { }
    
    // Track the back press callback registered with dispatcher to ensure correct unregister on (Android 13+)
    private var onBackPressedCallback: Any? = null
    
    companion object {
        /**
         * Returns true after loading a tokenized URL into view, and null in every other case (no
         * path matches, no token, or an exception); it never returns false. Callers treat any
         * non-null result as "navigation handled". The first matching path decides the result, so
         * a null token there ends the search without trying later paths.
         */
        internal fun didLoadUrlWithToken(url: String?, view: WebView): Boolean? {
            try {
                // Any?.toString() turns a null url into the text "null", so the matching below
                // never receives null.
                val url = url.toString()
                val securityUrlPaths = MinoLin.securityUrlPaths
                if (securityUrlPaths != null && securityUrlPaths.isNotEmpty()) {
                    for (eachPath in securityUrlPaths) {
                        if (url.contains(eachPath)) {
                            val urlWithToken = getUrlWithSecurityToken(url)
                            if (urlWithToken != null) {
                                view.loadUrl(urlWithToken)
                                return true
                            } else return null
                        }
                    }
                }
            } catch (ex: Exception) {
                val sdkEventDetail = SdkEventDetail("[didLoadUrlWithToken] " + ex.message, "TRWebViewActivity")
                MinoLin.orchestrator?.captureSdkEvent(sdkEventDetail, EventType.ERROR, LogLevel.ERROR, false)
            }
            return null
        }
        
        /**
         * Follows currentPlacement.tag to its entry in securityHashes. A missing token or
         * timestamp makes !! throw, which reaches didLoadUrlWithToken's catch. It returns null
         * when the URL already carries the same values, so a page loaded with its token is not
         * reloaded again and again.
         */
        internal fun getUrlWithSecurityToken(url: String): String? {
            MinoLin.currentPlacement?.let { placement ->
                placement.tag?.let { placementTag ->
                    MinoLin.securityHashes?.let { securityHashes ->
                        securityHashes[placementTag]?.let { securityHash ->
                            val token = securityHash.token!!
                            val timestamp = securityHash.timestamp!!
                            val urlResult = setUrlQueryParameters(url, hashMapOf("sec_token" to token, "sec_timestamp" to timestamp))
                            if (urlResult != url) return urlResult
                        }
                    }
                }
            }
            return null
        }
        
        /**
         * Handles each key in one of three ways: appends it when absent, rewrites it in place when
         * its value differs, and leaves it alone when equal. HashMap iteration decides the order
         * in which two appended keys appear.
         */
        internal fun setUrlQueryParameters(url: String, params: HashMap<String, String>): String {
            var urlResult = url
            for ((key, value) in params.entries) {
                val existValue = UrlQuerySanitizer(urlResult).getValue(key)
                if (existValue == null) {
                    urlResult = Uri.parse(urlResult)
                        .buildUpon()
                        .appendQueryParameter(key, value)
                        .build()
                        .toString()
                } else if (existValue != value) {
                    val uri = Uri.parse(urlResult)
                    // Example: the query "a=1&sec_token=old" splits into ["a=1", "sec_token=old"].
                    // Only parts whose decoded name equals key are rebuilt, giving
                    // "a=1&sec_token=new"; the other parts keep their original encoding.
                    val query = uri.encodedQuery?.split("&")?.joinToString("&") { part ->
                        if (Uri.decode(part.substringBefore("=")) == key) "${Uri.encode(key)}=${Uri.encode(value)}" else part
                    }
                    // encodedQuery takes the string as already encoded, so the pieces are not
                    // percent-encoded a second time.
                    urlResult = uri.buildUpon().encodedQuery(query).build().toString()
                }
            }
            return urlResult
        }
    }
    
    private val TAG = "TRLog_WVA"
    
    // Helpers
    
    private fun setupConfig() {
        // Either a missing extras bundle or a missing "configuration" string leaves config
        // uninitialized.
        val bundle = intent.extras ?: return
        val configString = bundle.getString("configuration") ?: return
        config = json.decodeFromString(TRConfiguration.serializer(), configString)
    }
    
    private fun initWebView(): WebView {
        // Runs before both branches. A View that still has a parent cannot be added to another
        // ViewGroup, and the shared WebView may still sit in an earlier layout.
        detachWebView()
        
        // The restore path reuses the orchestrator's WebView and creates nothing new. If that
        // reference was cleared, !! throws and onCreate's catch finishes the activity.
        if (restore) {
            restore = false
            return MinoLin.orchestrator?.surveyWebView!!
        }
        
        MinoLin.orchestrator?.let { orchestrator ->
            val webView = WebView(this).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
            
            // Exposes a bridge named "Android" to page scripts. Offer URLs the page hands to
            // TRSurveyInterface are opened outside the WebView by handleOfferNavigation.
            webView.addJavascriptInterface(TRSurveyInterface { offerUrl ->
                handleOfferNavigation(offerUrl, webView.context)
            }, "Android")
            
            // Uses the WebView.WebViewTransport handoff for new-window requests: the new WebView
            // is put into the message's transport and the message is sent back to its target. With
            // no target, only an error event is captured, and the WebView is still used here.
            val message = MinoLin.childWebViewMessage()
            val webViewTransport = message?.obj as WebView.WebViewTransport?
            webViewTransport?.webView = webView
            if (message?.target != null) {
                message.sendToTarget()
            } else {
                MinoLin.orchestrator?.captureSdkEvent(
                    SdkEventDetail("WebViewTransport - Target Was Null", "TRWebViewActivity"),
                    EventType.ERROR,
                    LogLevel.ERROR,
                    true
                )
            }
            
            webView.webViewClient = object : WebViewClient() {
                // Fires for any failed request the WebView reports, not only the main page, so the
                // script may be called several times per navigation.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    sendNavigationMessage(view, error)
                }
                
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    sendNavigationMessage(view, null)
                }
                
                // Returning true cancels the WebView's own navigation. That happens in two cases:
                // a tokenized URL was already loaded, or the view has no URL yet and the target is
                // loaded explicitly. Otherwise false lets the WebView load the URL itself. A
                // tokenized URL comes back through here and gets null from didLoadUrlWithToken, so
                // it is not rewritten again.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url.toString()
                    val didLoadUrlWithToken = didLoadUrlWithToken(url, view)

                    when {
                        didLoadUrlWithToken != null -> return true

                        view.url == null -> {
                            view.loadUrl(url)
                            return true
                        }
                    }
                    return false
                }
                
                private fun sendNavigationMessage(view: WebView?, error: WebResourceError?) {
                    val errorCode = error?.errorCode
                    val description = error?.description
                    // Each interpolated string goes through escapeJs so quotes or newlines in a
                    // URL or description cannot end the single-quoted argument early.
                    val info = "handleSurveyWallRedirect('${escapeJs(view?.url)}', '${escapeJs(description?.toString())}', '${errorCode}')"
                    MinoLin.orchestrator?.evaluateJavascript(info)
                }
                
                // Escapes a value for use inside a single-quoted JavaScript string
                private fun escapeJs(value: String?): String =
                    value.toString()
                        .replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r")
                
                // Removing the view inside a try tolerates a view with no parent. The shared
                // WebView then has its client replaced with a plain WebViewClient, is destroyed
                // and is dropped.
                override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    try {
                        (view?.parent as ViewGroup).removeView(view)
                    } catch (_: Throwable) {
                        // suppress
                    }
                    // drop the shared survey webview and close the activity
                    MinoLin.orchestrator?.surveyWebView?.webViewClient = WebViewClient()
                    MinoLin.orchestrator?.surveyWebView?.destroy()
                    MinoLin.orchestrator?.surveyWebView = null
                    RemoteEventLogger.postEvent(
                        4,
                        "TRWebViewActivity.initWebView",
                        "content webview received onRenderProcessGone from system to reclaim resources."
                    )
                    finish()
                    // Returning true reports the renderer loss as handled. Returning false would
                    // let the system end the app process.
                    return true
                }
            }
            
            // Publishing the WebView on the orchestrator is how onBackPress, detachWebView,
            // destroyWebView and onResume find it later.
            orchestrator.surveyWebView = webView
        }
        
        // !! throws if the orchestrator or its WebView is gone; onCreate catches that.
        return MinoLin.orchestrator?.surveyWebView!!
    }
    
    /**
     * Starts in the close state, then follows orchestrator events. CloseWebView finishes the
     * activity, the two button states update backButtonState, and UpdateWebViewDimensions is
     * ignored. onDestroy clears the callback.
     */
    private fun configureWebViewCallback() {
        backButtonState = TRWebViewState.ShowCloseButton
        MinoLin.orchestratorWebViewCallback = { event ->
            when (event) {
                is TRWebViewState.CloseWebView -> {
                    finish()
                    Unit
                }
                TRWebViewState.ShowAbandonButton -> {
                    backButtonState = TRWebViewState.ShowAbandonButton
                }
                TRWebViewState.ShowCloseButton -> {
                    backButtonState = TRWebViewState.ShowCloseButton
                }
                is TRWebViewState.UpdateWebViewDimensions -> {
                }
            }
        }
    }
    
    private fun destroyWebView() {
        MinoLin.orchestrator?.let { orchestrator ->
            orchestrator.surveyWebView?.let {
                try {
                    it.destroy()
                    LogUtils.internal(TAG, "destroyWebView(). destroyed webView")
                } catch (ex: Exception) {
                    LogUtils.internal(TAG, "destroyWebView(). did not destroy webView: $ex")
                }
            }
        }
        MinoLin.orchestrator?.surveyWebView = null
    }
    
    /**
     * Frame values are scaled from dp by withDensity. A missing width or height fills the parent,
     * and a missing x or y gives a margin of 0. A layer section adds a GradientDrawable
     * background, rounded only when cornerRadius is given.
     */
    private fun configureWebView(webView: WebView) {
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        // The vertical scrollbar ends up on only when config.webview.scrolling is 1; a missing
        // webview section gives false.
        webView.isVerticalScrollBarEnabled = (config.webview?.scrolling == 1)
        
        val scaledWidth = withDensity(config.webview?.frame?.width) ?: ViewGroup.LayoutParams.MATCH_PARENT
        val scaledHeight = withDensity(config.webview?.frame?.height) ?: ViewGroup.LayoutParams.MATCH_PARENT
        val layoutParams = RelativeLayout.LayoutParams(scaledWidth, scaledHeight)
        val webViewMarginLeft = withDensity(config.webview?.frame?.x) ?: 0
        val webViewMarginTop = withDensity(config.webview?.frame?.y) ?: 0
        layoutParams.leftMargin = webViewMarginLeft
        layoutParams.topMargin = webViewMarginTop
        webView.layoutParams = layoutParams
        
        with(config.webview?.layer) {
            if (this != null) {
                val gradientDrawable = GradientDrawable()
                cornerRadius?.let { gradientDrawable.cornerRadius = it.toFloat() }
                webView.background = gradientDrawable
            }
        }
    }
    
    /**
     * Casting a null parent to ViewGroup throws, and the catch treats that as "not attached". This
     * makes the method usable whether or not the WebView is in a layout.
     */
    private fun detachWebView() {
        MinoLin.orchestrator?.let { orchestrator ->
            try {
                orchestrator.surveyWebView?.let { wv ->
                    (wv.parent as ViewGroup).removeView(wv)
                    LogUtils.internal(TAG, "detachWebView(). removed global webView from parent")
                }
            } catch (_: Exception) {
                LogUtils.internal(TAG, "detachWebView(). global webView does not have parent (ok)")
            }
        }
    }
    
    /**
     * Uses the given context's display metrics, and the float result is truncated. Example: 16 dp
     * at density 3.0 gives 48 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }
    
    private fun setupToolbar(
        toolbar: Toolbar,
        webView: WebView
    ) {
        // The title, colour, arrow and both buttons are set up only when navigationBar is
        // configured. An unparseable backgroundColor throws here, and onCreate's catch closes the
        // activity.
        config.navigationBar?.let { configNavBar ->
            toolbar.title = configNavBar.title
            toolbar.background = ColorDrawable(Color.parseColor(configNavBar.backgroundColor))
            toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_black_18)
            toolbar.setNavigationOnClickListener {
                val minoLin = MinoLin
                // The arrow never calls finish() itself. In the close state it only runs
                // closeSurveyWall(); otherwise the user is asked to confirm abandoning.
                if (backButtonState == TRWebViewState.ShowCloseButton) {
                    minoLin.orchestrator?.evaluateJavascript("closeSurveyWall()")
                } else {
                    showAbandonDialog(webView)
                }
            }

            // reload button
            val reloadDrawable = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_reload_black_24dp)
            val reloadButton = ImageButton(toolbar.context).apply {
                setImageDrawable(reloadDrawable)
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams = Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Gravity.END
                ).apply { marginEnd = dpToPx(16, context) }
                // The reload button goes through pageReloadCallback so a page needing a token is
                // reloaded with one.
                setOnClickListener { pageReloadCallback(webView) }
            }

            // rotate button
            val rotateDrawable = ContextCompat.getDrawable(toolbar.context, R.drawable.mobile_devices_rotate)
            rotateDrawable?.setTint(Color.BLACK)
            val rotateButton = ImageButton(toolbar.context).apply {
                setImageDrawable(rotateDrawable)
                setBackgroundColor(Color.TRANSPARENT)
                layoutParams = Toolbar.LayoutParams(
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT,
                    Gravity.END
                ).apply { marginEnd = dpToPx(28, context) }
                setOnClickListener { rotateScreen() }
                // This id is how onConfigurationChanged finds the button again after the screen
                // changes.
                id = R.id.tr_rotate_button_id
            }

            // add buttons
            toolbar.addView(reloadButton)
            toolbar.addView(rotateButton)

            // hide rotate button on large screen devices
            if (DeviceUtils.isLargeScreenDevice(this))
                // Hidden only at creation time; onConfigurationChanged works out the visibility
                // again.
                rotateButton.visibility = View.GONE
        }
    }
    
    /**
     * Called with the WebView's context, which is this activity. A failure, such as no app able to
     * handle the URI, is captured as an SDK error event instead of being thrown.
     */
    private fun handleOfferNavigation(offerUrl: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, offerUrl.toUri())
            context.startActivity(intent)
        } catch (e: Exception) {
            MinoLin.orchestrator?.captureSdkEvent(
                SdkEventDetail("[handleOfferNavigation] ${e.message}", "TRWebViewActivity"),
                EventType.ERROR,
                LogLevel.ERROR,
                false
            )
        }
    }
    
    /**
     * If the current URL matches a security path and a token is available, loading the tokenized
     * URL stands in for the reload. If the URL already holds the current token, the helper returns
     * null and a plain reload() runs.
     */
    private fun pageReloadCallback(webView: WebView) {
        val didLoadUrlWithToken = didLoadUrlWithToken(webView.url, webView)
        if (didLoadUrlWithToken != null) {
            return
        }
        webView.reload()
    }
    
    /**
     * All texts come from navigationBar.abandonNavItem and may be null. The positive button runs
     * abandonSurvey() and stops loading once the script result arrives; neither button finishes
     * the activity.
     */
    private fun showAbandonDialog(webView: WebView) {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog).apply {
            setTitle(config.navigationBar?.abandonNavItem?.title)
            setMessage(config.navigationBar?.abandonNavItem?.abandonModal?.message)
            setPositiveButton(config.navigationBar?.abandonNavItem?.abandonModal?.actionTitle) { _, _ ->
                val minoLin = MinoLin
                minoLin.orchestrator?.evaluateJavascript(
                    script = "abandonSurvey()",
                    resultCallback = { webView.stopLoading() }
                )
            }
            setNegativeButton(config.navigationBar?.abandonNavItem?.abandonModal?.dismissTitle) { dialog, _ -> dialog.dismiss() }
        }.create().apply {
            // The window background is set after show(), so it is applied to the dialog window
            // that was just created.
            show()
            config.navigationBar?.let { configNavBar ->
                window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(configNavBar.backgroundColor)))
            }
        }
    }
    
    /**
     * Uses the system display density rather than this activity's resources, and truncates.
     * Example: 10.5 at density 2.75 gives 28.875, stored as 28. A null input gives null, so
     * callers can fall back to their defaults.
     */
    private fun withDensity(num: Float?): Int? {
        val density = Resources.getSystem().displayMetrics.density
        if (num != null) {
            return (num * density).toInt()
        }
        return null
    }
    
    /**
     * Used where no OnBackInvokedCallback is registered; on API 33+ onCreate registers one. Both
     * paths end in onBackPress.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        LogUtils.internal(TAG, "---- Received onBackPressed ----")
        onBackPress()
    }

    /**
     * Reads the screen size again so the rotate button shows or hides when the display changes.
     * With no navigationBar, no button exists, and the failed lookup is suppressed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        try {
            val rotateButton = findViewById<View>(R.id.tr_rotate_button_id)
            rotateButton.visibility =  if (DeviceUtils.isLargeScreenDevice(this)) View.GONE else View.VISIBLE
        }
        catch (ex: Throwable) {
            // suppress
        }
    }
    
    /**
     * In the close state the activity finishes at once, and onDestroy then runs closeSurveyWall()
     * because it is finishing. Otherwise the abandon dialog appears, but only while the shared
     * WebView exists; without it, back does nothing.
     */
    private fun onBackPress() {
        LogUtils.internal(TAG, "---- Received onBackPress ----")
        
        // Exit if close button state
        if (backButtonState == TRWebViewState.ShowCloseButton) {
            finish()
            return
        }
        
        // Otherwise ask to abandon
        MinoLin.orchestrator?.surveyWebView?.let {
            showAbandonDialog(it)
        }
    }

    /**
     * Switches the locked orientation to the opposite of the current one, and the lock stays until
     * the next toggle. Large-screen devices are never locked here.
     */
    private fun rotateScreen() {
        if (DeviceUtils.isLargeScreenDevice(this)) {
            return
        }
        this.requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    
    /**
    Records whether the display has a cutout and, on API 35+, applies the system bar insets
    as margins of the given view.
     */
    private fun adjustEdgeToEdgeMargins(view: View) {
        // Returning CONSUMED stops the insets at this container, so its children never receive
        // them. Below API 35 margins are left unchanged and only the cutout flag is recorded.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            checkHasNotch(windowInsets)
            if (Build.VERSION.SDK_INT >= 35) {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                    leftMargin = insets.left
                    bottomMargin = insets.bottom
                    rightMargin = insets.right
                }
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    // Stores whether the display reports a cutout (notch); only available on API 28+.
    private fun checkHasNotch(windowInsets: WindowInsetsCompat) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val isAtLeast27 = windowInsets.displayCutout != null

                // Written each time insets are dispatched, so the stored value follows the latest
                // insets.
                ParameterStorage.saveHasNotch(this@TRWebViewActivity, isAtLeast27)
            } catch (_: Throwable) {
                // suppress
            }
        }
    }
    
    // Activity Lifecycle
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The calls below run in a fixed order: back callback, restore flag, config, WebView,
        // toolbar, state callback, layout.
        LogUtils.internal(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        
        // The callback object is kept in a field because unregistering in onDestroy needs this
        // same instance.
        if (Build.VERSION.SDK_INT >= 33) {
            LogUtils.internal(TAG, "---- Register onBackInvoked callback ----")
            onBackPressedCallback = OnBackInvokedCallback {
                LogUtils.internal(TAG, "---- Received onBackInvoked ----")
                onBackPress()
            }
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackPressedCallback as OnBackInvokedCallback
            )
        }
        
        ActivityUtils.allowShowFromLockscreen(TAG, this)
        
        // check whether to restore or not
        savedInstanceState?.let {
            // Must be read before initWebView, which uses restore to choose reuse over creation.
            restore = it.getBoolean("restore", false)
        }
        
        // error callback
        errorCallback = TRErrorCallback { error ->
            LogUtils.internal(TAG, "error: $error")
        }
        
        // The orchestrator's own error callback, when set, replaces the logging callback above.
        MinoLin.orchestrator?.let {
            it.showContentForPlacementErrorCallback?.let { callback -> errorCallback = callback }
        }
        
        // Without an orchestrator there is no shared WebView to show. backButtonState is still
        // null at this point, so onDestroy will not run closeSurveyWall().
        if (MinoLin.orchestrator == null) {
            finish()
            return
        }
        
        val toolbar = Toolbar(this)
        
        // Must run before setupToolbar and configureWebView, which both read config.
        setupConfig()
        
        try {
            val webView = initWebView()
            setupToolbar(toolbar, webView)
            // Sets the close state only after the WebView exists, so orchestrator events from here
            // on reach this activity.
            configureWebViewCallback()
            configureWebView(webView)
            
            val container = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
            // The listener sits on the container, so system-bar margins move the toolbar and the
            // WebView together.
            adjustEdgeToEdgeMargins(container)
            container.addView(toolbar)
            container.addView(webView)
            
            setContentView(container)
            
            if (!DeviceUtils.isLargeScreenDevice(this))
                // Posting delays the portrait lock until the WebView's message queue runs it. The
                // rotate button can change the lock afterwards.
                webView.post { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            
            // Stays SURVEY_WALL until onDestroy sets it back to NONE.
            MinoLin.webviewTypeOpen = WebViewTypeOpen.SURVEY_WALL
        } catch (setupContentFailedException: Throwable) {
            // Covers every setup failure in the try, such as an uninitialized config, a null
            // WebView hitting !!, or a bad colour string; each is logged remotely and then the
            // activity closes.
            RemoteEventLogger.postEvent(
                4,
                "TRWebViewActivity.onCreate",
                "Exception occurred: ",
                setupContentFailedException
            )
            finish()
            return
        }
        
    }

    override fun onDestroy() {
        LogUtils.internal(TAG, "onDestroy()")
        // The cleanup below runs in order: notify the script, unregister back handling, detach,
        // possibly destroy, then clear the global hooks.
        super.onDestroy()
        
        // Tells the survey wall script it was closed; in the abandon state, or when the activity is
        // not finishing, that script is not run.
        if (backButtonState == TRWebViewState.ShowCloseButton && isFinishing) {
            MinoLin.orchestrator?.evaluateJavascript("closeSurveyWall()")
        }
        
        // Matches the API 33 registration in onCreate. An unregister failure is suppressed so the
        // rest of the cleanup still runs.
        if (Build.VERSION.SDK_INT >= 33) {
            LogUtils.internal(TAG, "---- Unregister onBackInvoked callback ----")
            try {
                if (onBackPressedCallback != null) {
                    onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackPressedCallback as OnBackInvokedCallback)
                }
            } catch (_: Throwable) {
                // suppress
            }
        }
        
        // Always detached, so whichever instance comes next can add the WebView to its own layout.
        detachWebView()

        // restore is true only after onSaveInstanceState, meaning a recreated instance will reuse
        // the WebView, so it is detached but not destroyed. A finishing activity is not recreated,
        // so its WebView is destroyed.
        if (!restore || isFinishing) {
            destroyWebView()
        }
        
        // Clearing these hooks stops the orchestrator from calling back into this destroyed
        // activity.
        MinoLin.orchestratorWebViewCallback = null
        MinoLin.orchestrator?.webViewMessage = null
        MinoLin.webviewTypeOpen = WebViewTypeOpen.NONE
    }
    
    override fun onResume() {
        super.onResume()
        
        // Also finishes when the shared WebView is null, for example after a renderer loss or
        // destroyWebView cleared it.
        if (MinoLin.orchestrator == null
            || MinoLin.orchestrator?.surveyWebView == null) {
            LogUtils.e(TAG, "onResume() orchestrator null.  exit survey wall.")
            finish()
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.internal(TAG, "onSaveInstanceState()")
        
        // put flag to ignore onDestroy in this specific case
        outState.putBoolean("restore", true)
        // The field covers this instance's onDestroy, where a non-finishing teardown then skips
        // destroyWebView. The bundle value carries the flag to the recreated instance.
        restore = true
    }
    
}
