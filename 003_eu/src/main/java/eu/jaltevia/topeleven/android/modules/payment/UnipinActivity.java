package eu.jaltevia.topeleven.android.modules.payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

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
}
