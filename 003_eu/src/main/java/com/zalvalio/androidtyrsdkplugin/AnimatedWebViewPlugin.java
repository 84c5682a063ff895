/*
 * Renders an Android WebView off-screen into a SurfaceTexture bound to a Unity GL texture, so
 * Unity can show web content on a texture and send touches back into it. Unity calls
 * setupSurfaceTexture first. On the UI thread that call wraps the GL texture id in a
 * SurfaceTexture and a Surface, then builds a SurfaceWebView that draws into that Surface.
 * loadUrl, handleTouch and destroy are later posted to the same UI thread. Frames flow from the
 * WebView into the Surface and then the SurfaceTexture, whose frame listener raises
 * newFrameAvailable; updateSurfaceTexture consumes that flag and latches the image into the GL
 * texture. Status and errors go back to the Unity object IframePremiumWidget through
 * UnitySendMessage.
 */
package com.zalvalio.androidtyrsdkplugin;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance owns at most one SurfaceTexture/Surface pair and one WebView at a time. Most fields
 * are touched inside runnables posted to the UI thread, while newFrameAvailable is also read by
 * updateSurfaceTexture on the GL side, which is why it is an AtomicBoolean.
 */
public class AnimatedWebViewPlugin {
    private static final String TAG = "TyrAdsWebViewPlugin";

    // New-frame callback registered from native code
    private static UnityNewFrameCallbackFromNative s_unityNewFrameCallbackFromNative;

    // Public interface for the new frame callback from native
    public interface UnityNewFrameCallbackFromNative {
        void notifyUnityOfNewFrame();
    }

    private Activity unityActivity;
    private SurfaceWebView mWebView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * 0 means no texture. Together with textureWidth and textureHeight it is the key that
     * setupSurfaceTexture compares to decide whether an existing SurfaceTexture can be kept.
     */
    private int mUnityGLTextureId = 0;
    /**
     * Size in pixels used for the SurfaceTexture buffer and for the WebView's layout params,
     * measure and layout. create() overwrites them before rebuilding the WebView, while the
     * SurfaceTexture buffer keeps the size set in setupSurfaceTexture.
     */
    private int textureWidth;
    private int textureHeight;
    /**
     * Bound to the main looper, so the frame listener and the periodic draw loop both run on the
     * UI thread.
     */
    private Handler handler;
    /**
     * Self-reposting redraw loop, kept in a field so it can be removed before a new one starts and
     * again on destroy.
     */
    private Runnable periodicDrawRunnable;
    /**
     * Set by the frame listener and cleared by updateSurfaceTexture's compareAndSet. Several
     * frames that arrive between two updates collapse into a single updateTexImage call.
     */
    private AtomicBoolean newFrameAvailable = new AtomicBoolean(false);
    private boolean isWebViewContentReady = false;
    /**
     * Written by every loadUrl call. shouldOverrideUrlLoading reads it to choose between asking
     * Unity for user data and opening the link through WebViewUtility.
     */
    private boolean isUserDataObtained = false;
    /**
     * Navigations whose URL contains this string anywhere are intercepted in
     * shouldOverrideUrlLoading. The match is a substring test on the whole URL, not a host
     * comparison.
     */
    private final String originalHost = "websdk.partner.example";
    /**
     * Down time of the gesture in progress. It is reused as the downTime of MOVE, UP and CANCEL
     * events so the WebView sees them as one gesture, and it is reset to 0 after UP or CANCEL.
     */
    private long currentGestureDownTime = 0;
    /**
     * destroy sets it on entry and clears it again at the end, so it guards only the span of one
     * teardown, not the plugin's whole life after destroy.
     */
    private boolean isDestroying = false; // Flag to prevent multiple destruction calls

    /**
     * The Activity supplies runOnUiThread, the decor view and the application flags. The handler
     * is built on the main looper explicitly, so the constructor may be called from any thread.
     */
    public AnimatedWebViewPlugin(Activity activity) {
        unityActivity = activity;
        handler = new Handler(Looper.getMainLooper());
        Log.d(TAG, "AnimatedWebViewPlugin: Constructor called with Activity: " + activity.getClass().getName());
    }

    // Static method called from native code to set the new-frame callback
    public static void setUnityNewFrameCallback(UnityNewFrameCallbackFromNative callback) {
        // Overwrites any previous callback; destroy sets it back to null.
        s_unityNewFrameCallbackFromNative = callback;
        Log.d(TAG, "JNI Callback: setUnityNewFrameCallback set from native code.");
    }

    // Initialize the SurfaceTexture with Unity's GL texture ID
    public void setupSurfaceTexture(final int unityTexId, final int width, final int height) {
        Log.d(TAG, "setupSurfaceTexture: Called with unityTexId=" + unityTexId + ", width=" + width + ", height=" + height);
        // All SurfaceTexture and view work happens on the UI thread and the caller returns at
        // once, so OnPluginReady or OnError is the only sign that setup has finished.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroying) {
                    Log.w(TAG, "setupSurfaceTexture: Plugin is destroying, aborting setup.");
                    return;
                }

                // If SurfaceTexture already exists and matches current texture ID and size,
                // assume everything is just fine, no need to re-create.
                if (mSurfaceTexture != null &&
                        mUnityGLTextureId == unityTexId &&
                        textureWidth == width &&
                        textureHeight == height) {
                    Log.i(TAG, "setupSurfaceTexture: SurfaceTexture already set up with same ID and dimensions. Skipping.");
                    return;
                }

                // Release existing resources before creating new ones if they exist
                if (mSurfaceTexture != null) {
                    Log.i(TAG, "setupSurfaceTexture: Releasing existing SurfaceTexture resources.");
                    // Frees the old Surface and SurfaceTexture before the fields are overwritten.
                    // The old WebView still points at the released Surface until
                    // createWebViewInternal below replaces it.
                    releaseSurfaceTexture();
                }

                // Stored before validation, so even a rejected call replaces the cached id and
                // size.
                mUnityGLTextureId = unityTexId;
                textureWidth = width;
                textureHeight = height;

                // Example: setupSurfaceTexture(5, 0, 256) stores id 5 and width 0, reports OnError
                // and leaves mSurfaceTexture null. A later create() then also fails with
                // "SurfaceTexture not set up".
                if (unityTexId <= 0 || width <= 0 || height <= 0) {
                    Log.e(TAG, "setupSurfaceTexture: Invalid GL texture ID or dimensions: ID=" + unityTexId + ", W=" + width + ", H=" + height);
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Invalid GL texture ID or dimensions");
                    return;
                }

                try {
                    // SurfaceTexture(int) attaches to the given GL texture name and acts as the
                    // consumer side. The Surface built from it below is the producer that the
                    // WebView draws into.
                    mSurfaceTexture = new SurfaceTexture(unityTexId);
                    // lockCanvas in drawToSurface returns a canvas of this size, e.g. 1024x512 for
                    // width 1024 and height 512.
                    mSurfaceTexture.setDefaultBufferSize(width, height);
                    // Passing handler makes the listener run on the main looper rather than on an
                    // arbitrary thread. The listener only raises the flag and calls
                    // TextureJNIBridge.notifyUnityOfNewFrame, leaving updateTexImage to
                    // updateSurfaceTexture.
                    mSurfaceTexture.setOnFrameAvailableListener(surfaceTexture -> {
                        newFrameAvailable.set(true);
                        Log.v(TAG, "SurfaceTexture: OnFrameAvailableListener triggered. New frame available.");
                        // Call the native JNI bridge to notify Unity of a new frame
                        TextureJNIBridge.notifyUnityOfNewFrame();
                    }, handler); // Listener runs on the main-looper handler

                    mSurface = new Surface(mSurfaceTexture);
                    Log.i(TAG, "setupSurfaceTexture: SurfaceTexture and Surface created successfully.");

                    // This already runs on the UI thread, so the runOnUiThread inside executes
                    // inline. The WebView therefore exists, or an error has been sent, before
                    // OnPluginReady below is sent either way.
                    createWebViewInternal();
                    Log.i(TAG, "setupSurfaceTexture: WebView creation initiated.");
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnPluginReady", "Ready");
                    Log.i(TAG, "setupSurfaceTexture: Sent OnPluginReady to Unity.");
                } catch (Exception e) {
                    Log.e(TAG, "setupSurfaceTexture: Error during SurfaceTexture setup.", e);
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Error during SurfaceTexture setup: " + e.getMessage());
                    // Releases whatever was created before the exception, for example a
                    // SurfaceTexture whose Surface failed, and clears newFrameAvailable. The
                    // cached id is reset to 0 only if a SurfaceTexture existed.
                    releaseSurfaceTexture(); // Clean up if setup failed
                }
            }
        });
    }

    // Updates the GL texture with the latest frame, if one is available
    public void updateSurfaceTexture() {
        // compareAndSet tests and clears the flag in one step, so a frame signalled right after
        // the clear sets it again and is picked up on the next call. updateTexImage needs the GL
        // context that owns mUnityGLTextureId to be current on the calling thread.
        if (newFrameAvailable.compareAndSet(true, false)) {
            if (mSurfaceTexture != null) {
                try {
                    // Latches only the most recent queued buffer into the texture; buffers queued
                    // earlier are dropped.
                    mSurfaceTexture.updateTexImage();
                    Log.v(TAG, "updateSurfaceTexture: SurfaceTexture updated successfully.");
                } catch (Exception e) {
                    Log.e(TAG, "updateSurfaceTexture: Error updating SurfaceTexture. This can happen if the GL context is lost or invalid.", e);
                }
            } else {
                Log.w(TAG, "updateSurfaceTexture: mSurfaceTexture is null. Cannot update.");
            }
        } else {
            Log.v(TAG, "updateSurfaceTexture: No new frame available. Skipping update.");
        }
    }

    // Helper method for releasing SurfaceTexture resources
    private void releaseSurfaceTexture() {
        Log.d(TAG, "releaseSurfaceTexture: Releasing SurfaceTexture resources.");
        // The Surface, the producer, is released before its SurfaceTexture, the consumer. Both
        // fields are nulled, so a second call does nothing beyond clearing the flag.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
            Log.d(TAG, "releaseSurfaceTexture: Surface released.");
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
            mUnityGLTextureId = 0; // Reset ID
            Log.d(TAG, "releaseSurfaceTexture: SurfaceTexture released and GL ID reset.");
        }
        // Cleared so that a stale signal from the released texture cannot make the next
        // updateSurfaceTexture call latch a new SurfaceTexture before its first frame.
        newFrameAvailable.set(false);
        Log.d(TAG, "releaseSurfaceTexture: newFrameAvailable flag reset.");
    }

    // Creates or re-creates the WebView with the given size.
    public void create(final int width, final int height) {
        Log.d(TAG, "create: Called with width=" + width + ", height=" + height);
        // The size is written on the caller's thread before the check, so it changes even when the
        // call fails. The new size reaches the view through the layout params built in
        // createWebViewInternal.
        this.textureWidth = width;
        this.textureHeight = height;

        // create cannot build the surface itself; setupSurfaceTexture must have succeeded first.
        if (mSurfaceTexture == null) {
            Log.e(TAG, "create: SurfaceTexture not set up. Cannot create WebView.");
            UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "SurfaceTexture not set up");
            return;
        }

        // Any existing WebView is destroyed and a new one is created on the current surface.
        createWebViewInternal();
    }

    // Core WebView creation logic, called from setupSurfaceTexture (after the SurfaceTexture is created) and create()
    private void createWebViewInternal() {
        // WebView construction and view-tree changes must happen on the UI thread. When this is
        // already called from the UI thread, runOnUiThread executes the runnable inline.
        Log.d(TAG, "createWebViewInternal: Initiating WebView creation/recreation.");
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroying) {
                    Log.w(TAG, "createWebViewInternal: Plugin is destroying, aborting WebView creation.");
                    return;
                }

                // Destroy existing WebView if it exists, before creating a new one.
                if (mWebView != null) {
                    Log.i(TAG, "createWebViewInternal: Existing WebView found, destroying it first.");
                    // Detaching from the decor view first means the view tree no longer holds the
                    // instance about to be destroyed.
                    if (mWebView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                    }
                    // Stopping the load and blanking the page before destroy ends any in-flight
                    // page work of the old instance.
                    mWebView.stopLoading();
                    mWebView.loadUrl("about:blank"); // Clear content
                    mWebView.destroy();
                    mWebView = null;
                    Log.i(TAG, "createWebViewInternal: Old WebView destroyed.");
                }

                // This is checked only after the old WebView is gone, so on this path the plugin
                // ends up with no WebView at all.
                if (mSurface == null) {
                    Log.e(TAG, "createWebViewInternal: mSurface is null. Cannot create WebView.");
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Internal: WebView surface is null.");
                    return;
                }

                try {
                    // The new view keeps a reference to mSurface and paints into it only through
                    // drawToSurface.
                    mWebView = new SurfaceWebView(unityActivity, mSurface);
                    Log.i(TAG, "createWebViewInternal: New SurfaceWebView instance created.");

                    // Settings run before the layout code because setupWebViewSettings switches
                    // the layer type to software, and the draw-loop choice below reads that layer
                    // type.
                    setupWebViewSettings();
                    setupWebViewClients();

                    // FLAG_DEBUGGABLE is a bit in ApplicationInfo.flags, so the mask test is true
                    // only for debuggable builds. The setting is process-wide and is also applied
                    // in the SurfaceWebView constructor.
                    boolean debuggable = (unityActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    WebView.setWebContentsDebuggingEnabled(debuggable); // Enable debugging in debuggable builds
                    Log.d(TAG, "createWebViewInternal: WebView remote debugging enabled: " + debuggable);

                    // Exposes window.UnityInputHandler.log(message) to page scripts, which only
                    // writes the message to logcat. It is registered before any loadUrl, and added
                    // interfaces become visible to pages loaded after that.
                    mWebView.addJavascriptInterface(new Object() {
                        @JavascriptInterface
                        public void log(String message) {
                            Log.d(TAG, "WebView JS Log: " + message);
                        }
                    }, "UnityInputHandler");
                    Log.d(TAG, "createWebViewInternal: JavaScript interface 'UnityInputHandler' added.");

                    // The WebView must sit in a view tree to get layout and input, so it is
                    // attached to the window's decor view and pushed off-screen with negative
                    // margins.
                    ViewGroup decorView = (ViewGroup) unityActivity.getWindow().getDecorView();
                    if (decorView != null) {
                        ViewGroup.LayoutParams params;
                        if (decorView instanceof FrameLayout) {
                            // Margins of minus twice the size place the view fully outside the
                            // visible area: 512x256 gives left -1024 and top -512. The three
                            // branches differ only in the LayoutParams class the parent expects.
                            params = new FrameLayout.LayoutParams(textureWidth, textureHeight);
                            ((FrameLayout.LayoutParams)params).leftMargin = -textureWidth * 2;
                            ((FrameLayout.LayoutParams)params).topMargin = -textureHeight * 2;
                        } else if (decorView instanceof LinearLayout) {
                            params = new LinearLayout.LayoutParams(textureWidth, textureHeight);
                            ((LinearLayout.LayoutParams)params).leftMargin = -textureWidth * 2;
                            ((LinearLayout.LayoutParams)params).topMargin = -textureHeight * 2;
                        } else if (decorView instanceof RelativeLayout) {
                            params = new RelativeLayout.LayoutParams(textureWidth, textureHeight);
                            ((RelativeLayout.LayoutParams)params).leftMargin = -textureWidth * 2;
                            ((RelativeLayout.LayoutParams)params).topMargin = -textureHeight * 2;
                        } else {
                            Log.w(TAG, "createWebViewInternal: DecorView is an unknown type (" + decorView.getClass().getName() + "). Using generic LayoutParams.");
                            // Plain ViewGroup.LayoutParams has no margins, so in this case the
                            // view is not shifted off-screen.
                            params = new ViewGroup.LayoutParams(textureWidth, textureHeight);
                        }
                        mWebView.setLayoutParams(params);
                        mWebView.setVisibility(View.VISIBLE); // Make WebView visible, even if off-screen
                        mWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        Log.d(TAG, "createWebViewInternal: WebView layout params set and visibility set to VISIBLE.");

                        decorView.addView(mWebView);
                        Log.d(TAG, "createWebViewInternal: WebView added to DecorView.");

                        // Measuring and laying out by hand with EXACTLY specs gives the view its
                        // size right away, before the parent's next layout pass, so getHeight in
                        // drawToSurface already equals textureHeight on the first draw.
                        mWebView.measure(View.MeasureSpec.makeMeasureSpec(textureWidth, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(textureHeight, View.MeasureSpec.EXACTLY));
                        mWebView.layout(0, 0, textureWidth, textureHeight); // Initial layout
                        mWebView.requestLayout();
                        mWebView.invalidate();

                        // If software rendering, ensure periodicDrawRunnable is started
                        if (mWebView.getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                            Log.d(TAG, "createWebViewInternal: WebView is in LAYER_TYPE_SOFTWARE. Starting periodic draw runnable.");
                            // Removing the old runnable first keeps two loops from drawing at once
                            // after a re-creation.
                            if (periodicDrawRunnable != null) {
                                handler.removeCallbacks(periodicDrawRunnable);
                            }
                            periodicDrawRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // The loop lives only by re-posting itself after each draw. It
                                    // ends on its own once mWebView is null or a teardown is in
                                    // progress, and destroy also removes it from the handler.
                                    if (mWebView != null && !isDestroying) {
                                        mWebView.drawToSurface();
                                        handler.postDelayed(this, 33); // ~30 FPS
                                    } else {
                                        Log.d(TAG, "PeriodicDrawRunnable: WebView is null or destroying, stopping runnable.");
                                    }
                                }
                            };
                            handler.post(periodicDrawRunnable);
                        } else {
                            Log.d(TAG, "createWebViewInternal: WebView is in LAYER_TYPE_HARDWARE. Not starting periodic draw runnable (relying on WebView's internal updates).");
                        }

                        UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnCreated", "");
                        Log.i(TAG, "createWebViewInternal: Sent OnCreated to Unity.");
                    } else {
                        Log.e(TAG, "createWebViewInternal: Failed to get DecorView.");
                        UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Failed to get DecorView");
                        // destroy posts to the UI thread but runs inline here, so the new WebView
                        // and both surfaces are released before this runnable returns.
                        destroy(); // Clean up if we can't even add the WebView
                    }
                } catch (Exception e) {
                    Log.e(TAG, "createWebViewInternal: Critical error during WebView creation.", e);
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Critical WebView creation error: " + e.getMessage());
                }
            }
        });
    }

    // Helper method to setup WebView settings (reused during recreation)
    private void setupWebViewSettings() {
        // Requires mWebView to be non-null. It runs once per new instance because settings are not
        // carried over to a re-created WebView.
        WebSettings settings = mWebView.getSettings();
        Log.d(TAG, "setupWebViewSettings: Configuring WebView settings.");

        mWebView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // With a software layer, the view's draw(Canvas) paints into whatever canvas it is handed,
        // and drawToSurface relies on that.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // Essential for drawToSurface

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // Pages loaded from file URLs may still be read, but scripts running from file URLs get no
        // access to other files or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // Always load from the network, never from the cache
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        // With multiple windows turned off, window.open and target=_blank load in this same
        // WebView instead of asking for a new window, so such links also reach
        // shouldOverrideUrlLoading.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.requestFocusFromTouch();
        mWebView.setClickable(true);
        mWebView.setWillNotDraw(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);
        mWebView.setScrollbarFadingEnabled(false);

        // Compatibility mode lets an https page load some plain http subresources, such as images,
        // that the platform treats as optionally blockable.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        Log.d(TAG, "setupWebViewSettings: Mixed content mode set to COMPATIBILITY_MODE.");
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        Log.d(TAG, "setupWebViewSettings: WebView settings configured.");
    }

    // Helper method to setup WebViewClient and WebChromeClient
    private void setupWebViewClients() {
        Log.d(TAG, "setupWebViewClients: Setting up WebViewClient and WebChromeClient.");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isWebViewContentReady = false;
                Log.i(TAG, "WebViewClient: Page started loading: " + url);
                // Unity receives OnLoadStart, OnLoadComplete or OnError with the URL or the
                // message as the single string argument.
                UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnLoadStart", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isWebViewContentReady = true;
                Log.i(TAG, "WebViewClient: Page finished loading: " + url);
                UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnLoadComplete", url);
                view.requestLayout();
                view.invalidate();
                // Ensure drawToSurface() is called for software rendered WebView on completion
                if (mWebView != null && mWebView.getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                    handler.post(() -> {
                        if (mWebView != null) {
                            mWebView.drawToSurface();
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isWebViewContentReady = false;
                String errorMessage = "WebView Error: " + description + " (" + errorCode + ") for URL: " + failingUrl;
                Log.e(TAG, "WebViewClient: " + errorMessage);
                UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", errorMessage);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the WebView's own navigation; returning false lets it
                // load the URL normally.
                String url = request.getUrl().toString();
                Log.d(TAG, "WebViewClient: shouldOverrideUrlLoading: " + url);

                // Before user data is known, the page stays where it is and Unity is asked through
                // ObtainUserEvent. Afterwards the link is rewritten with a platform parameter and
                // handed off.
                if (url.contains(originalHost)) {
                    if (!isUserDataObtained) {
                        Log.i(TAG, "WebViewClient: Requesting user data due to host match and !isUserDataObtained.");
                        UnityPlayer.UnitySendMessage("IframePremiumWidget", "ObtainUserEvent", "");
                        return true;
                    } else {
                        Log.d(TAG, "WebViewClient: User data obtained, processing URL for external browser.");
                        // Examples: ".../p?platform=web&x=1" becomes ".../p?platform=android&x=1".
                        // ".../p" becomes ".../p?platform=android". ".../p?a=1" becomes
                        // ".../p?a=1&platform=android". A URL already containing platform=android
                        // is left unchanged.
                        if (url.contains("platform=web")) {
                            url = url.replace("platform=web", "platform=android");
                        } else if (!url.contains("platform=android")) {
                            url += url.contains("?") ? "&" : "?";
                            url += "platform=android";
                        }
                        // The link goes to WebViewUtility.getInstance().showWebView, and this
                        // WebView stays on its current page because true is returned.
                        WebViewUtility.getInstance().showWebView(url);
                        Log.i(TAG, "WebViewClient: Launched external WebView for URL: " + url);
                        return true;
                    }
                }
                Log.d(TAG, "WebViewClient: shouldOverrideUrlLoading - Not overriding, allowing WebView to load: " + url);
                return false;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.v(TAG, "WebChromeClient: Loading progress: " + newProgress + "%");
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d(TAG, "WebChromeClient: Received title: " + title);
            }
        });
        Log.d(TAG, "setupWebViewClients: WebViewClient and WebChromeClient configured.");
    }

    // Loads a URL in the WebView
    public void loadUrl(final String url, final boolean isUserDataObtained) {
        // The flag is stored on the caller's thread before the load is posted, so it is in place
        // by the time any navigation from this load reaches shouldOverrideUrlLoading.
        this.isUserDataObtained = isUserDataObtained;
        Log.d(TAG, "loadUrl: Called to load URL: " + url + ", isUserDataObtained=" + isUserDataObtained);
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This path reports OnError, whereas handleTouch drops its input silently in the
                // same state.
                if (isDestroying) {
                    Log.w(TAG, "loadUrl: Plugin is destroying, cannot load URL.");
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Cannot load URL: Plugin destroying");
                    return;
                }
                if (mWebView != null) {
                    try {
                        // loadUrl only starts the load; completion arrives later through
                        // onPageFinished or onReceivedError.
                        mWebView.loadUrl(url);
                        mWebView.requestLayout();
                        mWebView.invalidate();
                        Log.i(TAG, "loadUrl: WebView.loadUrl called for: " + url);
                    } catch (Exception e) {
                        Log.e(TAG, "loadUrl: Error during WebView.loadUrl call for: " + url, e);
                        UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "Error loading URL: " + e.getMessage());
                    }
                } else {
                    Log.e(TAG, "loadUrl: WebView is null, cannot load URL: " + url);
                    UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnError", "WebView is null, cannot load URL");
                }
            }
        });
    }

    // Injects a touch event into the WebView
    public void handleTouch(final int x, final int y, final int action) {
        Log.v(TAG, "handleTouch: Received touch event from Unity - x=" + x + ", y=" + y + ", action=" + action);
        // The event goes straight to the view without any offset, so x and y are in the WebView's
        // own pixels with y counted from the top, not flipped like the texture. Action codes 0 to
        // 3 match MotionEvent's DOWN, UP, MOVE and CANCEL values.
        unityActivity.runOnUiThread(() -> {
            if (isDestroying || mWebView == null) {
                Log.w(TAG, "handleTouch: Plugin is destroying or WebView is null. Skipping touch handling.");
                return;
            }
            // downTime and eventTime both come from this same clock, so gesture durations stay
            // consistent between events.
            long eventTime = SystemClock.uptimeMillis();
            MotionEvent motionEvent = null;
            try {
                switch (action) {
                    case 0: // MotionEvent.ACTION_DOWN
                        currentGestureDownTime = eventTime;
                        // A DOWN starts a new gesture, so its downTime equals its eventTime; the
                        // meta state is 0.
                        motionEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0);
                        mWebView.requestFocus();
                        mWebView.requestFocusFromTouch();
                        Log.d(TAG, "handleTouch: Created MotionEvent.ACTION_DOWN for (" + x + "," + y + ")");
                        break;
                    case 1: // MotionEvent.ACTION_UP
                        // UP reuses the stored down time: a down at 1000 ms and an up at 1150 ms
                        // describe a 150 ms press. A MOVE or UP without a prior DOWN carries
                        // downTime 0.
                        motionEvent = MotionEvent.obtain(currentGestureDownTime, eventTime, MotionEvent.ACTION_UP, x, y, 0);
                        currentGestureDownTime = 0;
                        Log.d(TAG, "handleTouch: Created MotionEvent.ACTION_UP for (" + x + "," + y + ")");
                        break;
                    case 2: // MotionEvent.ACTION_MOVE
                        motionEvent = MotionEvent.obtain(currentGestureDownTime, eventTime, MotionEvent.ACTION_MOVE, x, y, 0);
                        Log.v(TAG, "handleTouch: Created MotionEvent.ACTION_MOVE for (" + x + "," + y + ")");
                        break;
                    case 3: // MotionEvent.ACTION_CANCEL
                        motionEvent = MotionEvent.obtain(currentGestureDownTime, eventTime, MotionEvent.ACTION_CANCEL, x, y, 0);
                        currentGestureDownTime = 0;
                        Log.d(TAG, "handleTouch: Created MotionEvent.ACTION_CANCEL for (" + x + "," + y + ")");
                        break;
                    // Unknown codes return before any event is obtained, so the finally block has
                    // nothing to recycle.
                    default:
                        Log.w(TAG, "handleTouch: Unknown action type received: " + action);
                        return;
                }

                if (motionEvent != null) {
                    // This goes through SurfaceWebView's override, which may schedule one delayed
                    // retry for an unhandled DOWN.
                    boolean handled = mWebView.dispatchTouchEvent(motionEvent);
                    Log.d(TAG, "handleTouch: MotionEvent dispatched to WebView. Handled: " + handled);
                    // After dispatching touch, ensure WebView content is redrawn (especially for software rendering)
                    if (mWebView.getLayerType() == View.LAYER_TYPE_SOFTWARE) {
                        // The redraw is posted so the WebView processes the event first. A
                        // software-layer view reaches the texture only through drawToSurface.
                        mWebView.post(() -> {
                            if (mWebView != null && !isDestroying) {
                                mWebView.drawToSurface();
                                Log.v(TAG, "handleTouch: Forcing WebView redraw after touch event.");
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "handleTouch: Error processing touch event.", e);
            } finally {
                if (motionEvent != null) {
                    // Recycling right after dispatch is possible because SurfaceWebView copies the
                    // event before scheduling its delayed retry.
                    motionEvent.recycle();
                }
            }
        });
    }

    // Tears down the WebView and the surface resources
    public void destroy() {
        Log.d(TAG, "destroy: Attempting to destroy WebView plugin.");
        // The whole teardown runs in one UI-thread runnable: stop the draw loop, tear down the
        // WebView, release the surfaces, clear the static callback, then report
        // OnWebViewDestroyed. Removing the loop first keeps it from re-posting itself after the
        // teardown.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroying) {
                    Log.w(TAG, "destroy: Plugin already in destruction process. Aborting.");
                    return;
                }
                isDestroying = true; // Mark as destroying to prevent re-entry
                isWebViewContentReady = false; // Ensure this is reset

                // Stop the periodic draw runnable if it's running
                if (periodicDrawRunnable != null) {
                    handler.removeCallbacks(periodicDrawRunnable);
                    periodicDrawRunnable = null;
                    Log.d(TAG, "destroy: Stopped periodicDrawRunnable.");
                }

                // Destroy WebView
                if (mWebView != null) {
                    Log.i(TAG, "destroy: Destroying WebView instance.");
                    // The page is stopped, cleared and blanked before destroy so no further page
                    // work runs, and removeAllViews drops any child views the WebView holds.
                    mWebView.stopLoading();
                    mWebView.clearHistory();
                    mWebView.clearCache(true); // Clear cache to free up memory
                    mWebView.loadUrl("about:blank"); // Clear all content
                    mWebView.removeAllViews();
                    mWebView.destroyDrawingCache();

                    // Remove from parent before destroying
                    if (mWebView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                        Log.d(TAG, "destroy: Removed WebView from parent view group.");
                    }
                    // destroy is called only after the view has been detached from its parent.
                    // SurfaceWebView's override also drops its Surface reference.
                    mWebView.destroy();
                    mWebView = null;
                    Log.i(TAG, "destroy: WebView instance destroyed and nulled.");
                }

                // Release SurfaceTexture resources
                releaseSurfaceTexture();
                Log.d(TAG, "destroy: SurfaceTexture resources released.");

                // Clear the static native callback
                s_unityNewFrameCallbackFromNative = null;
                Log.d(TAG, "destroy: JNI callback cleared.");

                isDestroying = false; // Reset destruction flag for potential future re-initialization
                UnityPlayer.UnitySendMessage("IframePremiumWidget", "OnWebViewDestroyed", "");
                Log.i(TAG, "destroy: Plugin destruction complete. Sent OnWebViewDestroyed to Unity.");
            }
        });
    }

    // Custom WebView that draws directly to a Surface
    private static class SurfaceWebView extends WebView {
        /**
         * Producer end of the SurfaceTexture; it is set at construction, can be replaced through
         * setSurface and is cleared in destroy.
         */
        private Surface mTargetSurface;
        /**
         * Held only around the reference clear in destroy.
         */
        private final Object mLock = new Object();
        /**
         * Non-blocking guard around lockCanvas and unlockCanvasAndPost. A second drawToSurface
         * call made while a canvas is held skips its frame instead of hitting the Surface's
         * locked-state exception.
         */
        private final AtomicBoolean isSurfaceLocked = new AtomicBoolean(false);
        private final String TAG = "SurfaceWebView"; // More specific TAG

        /**
         * The Activity serves as the Context. Nothing is drawn to the surface until drawToSurface
         * is called.
         */
        public SurfaceWebView(Activity activity, Surface surface) {
            super(activity);
            Log.d(TAG, "Constructor: SurfaceWebView instance created.");
            mTargetSurface = surface;
            setWillNotDraw(false); // Ensure onDraw is called even if no background is set
            setBackgroundColor(android.graphics.Color.TRANSPARENT);
            boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable); // Keep debugging on in debuggable builds
            Log.d(TAG, "Constructor: WebView remote debugging enabled: " + debuggable);
        }

        // Sets the target Surface for drawing.
        public void setSurface(Surface surface) {
            mTargetSurface = surface;
            Log.d(TAG, "setSurface: Target surface updated to: " + (surface != null ? "not null" : "null"));
        }

        // Draws the content of this View onto the target Surface.
        // This is crucial for software-rendered WebViews.
        public void drawToSurface() {
            // isValid turns false once the Surface is released, e.g. after releaseSurfaceTexture,
            // so drawing stops here instead of throwing from lockCanvas.
            if (mTargetSurface == null || !mTargetSurface.isValid()) {
                Log.e(TAG, "drawToSurface: Target surface is null or invalid. Cannot draw.");
                return;
            }

            // Only attempt to lock if not already locked to prevent IllegalStateException
            if (!isSurfaceLocked.compareAndSet(false, true)) {
                Log.v(TAG, "drawToSurface: Surface already locked or another thread is drawing. Skipping frame.");
                return; // If CAS fails, another thread is already drawing or locking
            }

            Canvas surfaceCanvas = null;
            try {
                // The whole buffer is sized by setDefaultBufferSize in setupSurfaceTexture.
                surfaceCanvas = mTargetSurface.lockCanvas(null); // Lock the whole surface
                if (surfaceCanvas != null) {
                    Log.v(TAG, "drawToSurface: Surface canvas locked successfully.");
                    // Clear with transparency
                    surfaceCanvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    // Apply transformation for Y-flip for OpenGL texture coordinates
                    surfaceCanvas.save();
                    // Translate to bottom-left, then flip Y, to match OpenGL's bottom-left origin
                    surfaceCanvas.translate(0, getHeight());
                    // Translating and then scaling maps a view point (x, y) to (x, H - y). With H
                    // = 256, the top row y = 0 lands at 256 and the bottom row at 0, so the image
                    // is stored upside down to suit GL's bottom-left origin.
                    surfaceCanvas.scale(1, -1);

                    // Draw the entire WebView view onto the surfaceCanvas
                    super.draw(surfaceCanvas);
                    Log.v(TAG, "drawToSurface: WebView content drawn onto surfaceCanvas.");
                    surfaceCanvas.restore(); // Restore original canvas state
                } else {
                    Log.e(TAG, "drawToSurface: Failed to lock canvas from surface. surfaceCanvas is null.");
                }
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "drawToSurface: IllegalArgumentException during lockCanvas or unlockCanvasAndPost. Surface may be invalid or already consumed.", e);
            } catch (IllegalStateException e) {
                Log.e(TAG, "drawToSurface: IllegalStateException (e.g., surface already locked) during lockCanvas.", e);
            } catch (Exception e) {
                Log.e(TAG, "drawToSurface: Generic Exception while drawing to Surface.", e);
            } finally {
                // unlockCanvasAndPost queues the buffer to the SurfaceTexture, and that is what
                // fires the plugin's frame-available listener.
                if (surfaceCanvas != null) {
                    try {
                        mTargetSurface.unlockCanvasAndPost(surfaceCanvas);
                        Log.v(TAG, "drawToSurface: Surface canvas unlocked and posted.");
                    } catch (Exception e) {
                        Log.e(TAG, "drawToSurface: Exception during unlockCanvasAndPost. Possible surface issue.", e);
                    } finally {
                        isSurfaceLocked.set(false); // Always reset lock flag
                    }
                } else {
                    isSurfaceLocked.set(false); // Reset lock flag if lockCanvas never returned a valid canvas
                }
            }
        }

        // Override onTouchEvent to ensure touch events are processed by the WebView.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Focus is requested on DOWN so the page sees focused input. Exceptions from the
            // WebView are caught and reported as not handled.
            Log.v(TAG, "onTouchEvent: MotionEvent received by WebView - Action: " + MotionEvent.actionToString(event.getAction()) + ", Coords: (" + event.getX() + "," + event.getY() + ")");
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestFocus(); // Request focus for the WebView
                    requestFocusFromTouch();
                    Log.d(TAG, "onTouchEvent: Requesting focus for WebView on ACTION_DOWN.");
                }
                boolean handled = super.onTouchEvent(event);
                Log.d(TAG, "onTouchEvent: MotionEvent handled by super.onTouchEvent: " + handled);
                return handled;
            } catch (Exception e) {
                Log.e(TAG, "onTouchEvent: Error in touch handling for WebView.", e);
                return false;
            }
        }

        // Override dispatchTouchEvent to ensure touch events reach the WebView in all cases.
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            Log.v(TAG, "dispatchTouchEvent: MotionEvent dispatched to WebView - Action: " + MotionEvent.actionToString(event.getAction()) + ", Coords: (" + event.getX() + "," + event.getY() + ")");
            try {
                boolean handled = super.dispatchTouchEvent(event);
                Log.d(TAG, "dispatchTouchEvent: MotionEvent handled by super.dispatchTouchEvent: " + handled);
                // Only an unhandled DOWN gets a single retry after 50 ms; other actions and
                // handled DOWNs return as they are. The retry's result is only logged, because the
                // original call has already returned.
                if (!handled && event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.w(TAG, "dispatchTouchEvent: Initial dispatch not handled for DOWN event, attempting retry.");
                    // Copy now, since the caller may recycle the original before the retry runs
                    final MotionEvent retryEvent = MotionEvent.obtain(event);
                    // Retry dispatching if the first attempt fails, sometimes WebView needs a nudge.
                    postDelayed(() -> {
                        // Inside the lambda, super refers to WebView.dispatchTouchEvent, so the
                        // retry does not re-enter this override and cannot schedule another retry.
                        boolean retryHandled = super.dispatchTouchEvent(retryEvent);
                        retryEvent.recycle();
                        Log.d(TAG, "dispatchTouchEvent: Retry dispatch handled: " + retryHandled);
                    }, 50); // Small delay
                }
                return handled;
            } catch (Exception e) {
                Log.e(TAG, "dispatchTouchEvent: Error dispatching touch event to WebView.", e);
                return false;
            }
        }

        // Plain pass-through to the default WebView drawing.
        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            super.onDraw(canvas);
        }

        @Override
        public void destroy() {
            // After the platform teardown the Surface reference is dropped. The Surface itself is
            // released by the plugin's releaseSurfaceTexture, not here.
            super.destroy();
            Log.d(TAG, "destroy: SurfaceWebView instance destroyed.");
            synchronized (mLock) {
                if (mTargetSurface != null) {
                    mTargetSurface = null; // Clear reference
                    Log.d(TAG, "destroy: TargetSurface reference cleared.");
                }
            }
        }
    }
}
