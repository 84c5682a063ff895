package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.CustomWebView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * This class is responsible for showing the UniPIN in the webpage inside our
 * game.
 *
 */
public class UnipinActivity extends BaseActivity {
    /**
     * Tag used for logging
     */
    @SuppressWarnings("unused")
    private static final String TAG = UnipinActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object traceObject[] = { this };
        TraceRegistry.CallStack.push(traceObject);
        try {
            super.onCreate(savedInstanceState);

            // The web view is the whole content of this activity.
            CustomWebView wv = new UnipinWebView(this, this);
            setContentView(wv);

            WebSettings webSettings = wv.getSettings();
            // Make sure to enable local storage
            webSettings.setDomStorageEnabled(true);

            // Turn on javascript
            webSettings.setJavaScriptEnabled(true);
            // Page scripts reach UnipinJsInterface through the object name "uniPin".
            wv.addJavascriptInterface(new UnipinJsInterface(this), "uniPin");

            wv.setFocusableInTouchMode(true);
            wv.setFocusable(true);
            wv.setHapticFeedbackEnabled(true);
            wv.setClickable(true);

            // Use the wide viewport of the webpage
            webSettings.setUseWideViewPort(true);
            // Focus is requested so the page receives key input.
            wv.requestFocus(View.FOCUS_DOWN);
            wv.setOnTouchListener(new UnipinTouchListener(this));

            StringBuilder sb = new StringBuilder();
            sb.append("https://www.game.example");
            sb.append("/wpcgame/themes/game/inc/providers/process/processUniPin.php?tpi=");
            // The session ID is sent as the tpi parameter, appended unencoded.
            String token = ServiceLocator.getInstance().getDataManager().getSession().getId();
            sb.append(token);
            wv.loadUrl(sb.toString());
            wv.setWebViewClient(new UnipinWebViewClient(this));
        } finally {
            TraceRegistry.CallStack.pop();
        }
    }

    /** The page's web view: Back steps back through its pages and leaves on the first one. */
    static final class UnipinWebView extends CustomWebView {
        private final UnipinActivity activity;

        UnipinWebView(Context context, UnipinActivity activity) {
            super(context);
            this.activity = activity;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, event);
            }
            if (canGoBack()) {
                goBack();
            } else {
                activity.finish();
            }
            return true;
        }
    }

    /** What the page's scripts may call as "uniPin". */
    static final class UnipinJsInterface {
        private final UnipinActivity activity;

        UnipinJsInterface(UnipinActivity activity) {
            this.activity = activity;
        }

        /** The page is done: the screen closes. */
        @JavascriptInterface
        public void close() {
            activity.finish();
        }
    }

    /** A touched page takes the focus, so its fields get the keyboard. */
    static final class UnipinTouchListener implements View.OnTouchListener {
        private final UnipinActivity activity;

        UnipinTouchListener(UnipinActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            return false;
        }
    }

    /** Links open in the same view, and the wait spinner shows while a page loads. */
    static final class UnipinWebViewClient extends WebViewClient {
        private final UnipinActivity activity;

        UnipinWebViewClient(UnipinActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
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
