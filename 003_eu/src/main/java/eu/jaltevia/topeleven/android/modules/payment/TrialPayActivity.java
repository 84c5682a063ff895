/*
 * Shows an offers web page inside the app, in a web view whose address carries the session ID and
 * device identifiers. onCreate closes the screen at once when the app session is not initialized.
 * Otherwise it sets the layout, wires the action bar and calls setupWebView, which enables
 * JavaScript, loads the URL from buildRequestUrl and installs a client that keeps link clicks in
 * the same view and drives the loading spinner. The Back key steps through the web view's history
 * before it leaves the screen. Each method pushes this activity onto TraceRegistry.CallStack and
 * pops it in a finally block.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * Activity that shows TrialPay offers.
 */
public class TrialPayActivity extends BaseActivity {

    /** Tag for logging */
    private final static String TAG = TrialPayActivity.class.getSimpleName();

    /** WebView which displays TrialPay content */
    private WebView webView;

    /**
     * Creates request URL for TrialPay, takes session ID and user's device information
     * 
     * @return request URL
     */
    private String buildRequestUrl() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            // The session ID is always the first parameter, after the "?". Each later value is
            // joined with "&" and skipped when unavailable, so a device that provides none of them
            // gets just the base address and sid.
            StringBuilder requestUrlBuilder = new StringBuilder("https://www.trialpay.com/dispatch/YOUR_TRIALPAY_APP_ID");
            // Session ID goes into the sid parameter.
            String uuid = ServiceLocator.getInstance().getDataManager().getSession().getId();
            requestUrlBuilder.append("?sid=").append(uuid);

            // Application version is appended.
            try {
                final String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                requestUrlBuilder.append("&appver=").append(appVersion);
            } catch (final PackageManager.NameNotFoundException e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
            }

            // Read with the raw "android_id" key of Settings.Secure; a null result leaves the
            // parameter out.
            final String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
            if (null != androidId) {
                requestUrlBuilder.append("&androidid=").append(androidId);
            }

            // IMEI is appended when available.
            final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Both the telephony service and its device ID may be null; either case leaves imei
            // out.
            if (null != telephonyManager && null != telephonyManager.getDeviceId()) {
                requestUrlBuilder.append("&imei=").append(telephonyManager.getDeviceId());
            }

            // Wi-Fi MAC address is appended when available.
            final WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (null != wifiInfo && null != wifiInfo.getMacAddress()) {
                // Colons are stripped, so a MAC of 00:11:22:33:44:55 is sent as 001122334455.
                String macAddress = wifiInfo.getMacAddress().replaceAll(":", "");
                requestUrlBuilder.append("&mac=").append(macAddress);
            }

            // Only a fixed message is logged, not the URL with its identifiers.
            Log.i(TAG, "TrialPay request URL built");

            return requestUrlBuilder.toString();
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            super.onCreate(savedInstanceState);
            // Nothing to show if the app is not initialized
            if (!AppSession.isInitialized()) {
                finish();

                // Returning here skips the layout and web view setup; the finally block still pops
                // the trace entry.
                return;
            }
            // The layout must be set before both setup calls, because they look up the action bar
            // and the web view by ID.
            setContentView(R.layout.payment_trial_pay);
            // setup action bar
            setupActionBar();
            // setup WebView with TrialPay address
            setupWebView();
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#onKeyDown(int,
     *      android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts true, so Back on a visible web view reports the key as consumed whether the page
        // went back or super handled it. Other keys, and Back while the web view is hidden, return
        // super's result.
        boolean handled = true;
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.getVisibility() == View.VISIBLE) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onKeyDown(keyCode, event);
                }
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } finally {
            TraceRegistry.CallStack.pop();
        }

        return handled;
    }

    /**
     * Setups action bar
     */
    private void setupActionBar() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            ActionBarView actionBar = (ActionBarView) findViewById(R.id.payment_trialpay_action_bar);
            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener2(this));
            // Clearing the token counter's listener makes tapping it do nothing on this screen.
            actionBar.getItem(ActionBarItem.TOKENS).setOnClickListener(null);
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /**
     * Creates and setups WebView for TrialPay offers
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            webView = (WebView) findViewById(R.id.payment_trialpay_web_view);

            // Setup WebView parameters
            webView.getSettings().setJavaScriptEnabled(true);
            // Wide viewport together with overview mode lays the page out at its own width and
            // then zooms out to fit the screen.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            // Setup WebView to load TrialPay address
            webView.loadUrl(buildRequestUrl());

            // Setup WebViewClient which will intercept TrialPay events
            webView.setWebViewClient(new TrialPayWebViewClient(this));
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /**
     * Handles the action bar's back button: it closes the screen without stepping through web
     * history, unlike the Back key in onKeyDown.
     */
    static final class BackClickListener2 implements View.OnClickListener {
        private final TrialPayActivity activity;

        BackClickListener2(TrialPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** The offers' links open in the same view, with the wait spinner until a page is shown. */
    static final class TrialPayWebViewClient extends WebViewClient {
        private final TrialPayActivity activity;

        TrialPayWebViewClient(TrialPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the web view that the host has handled the URL, which it has,
            // by loading it in the same view.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            activity.showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            activity.hideLoading();
        }
    }
}
