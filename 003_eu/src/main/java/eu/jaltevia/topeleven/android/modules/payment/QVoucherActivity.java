/*
 * Hosts the voucher purchase web page in a WebView, framed by an action bar with Back, Help and
 * Buy buttons. onCreate leaves at once when there is no session. Otherwise it builds the page
 * address from the user's tpi value, stores it in url and loads it. The nested listeners and
 * clients share the activity's url, webView and buyButton. Back walks the page history, Buy
 * reloads url, the web client keeps links inside the view and hides Buy while url itself is shown,
 * and the chrome client drives the loading spinner.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

public class QVoucherActivity extends BaseActivity {
    
    private static final String logTag = 
        QVoucherActivity.class.getSimpleName();
    
    /**
     * The starting page address; Buy reloads it and isVoucherUrl compares against it, so it must
     * be set before either is used.
     */
    String url;
    WebView webView;
    Button buyButton;
    
    private Button backButton;
    private Button helpButton;
    
    private ActionBarView actionBar;
    
    /**
     * Set to true each time any page finishes loading.
     */
    boolean loaded = false;
    
    // Tells whether the given address is the voucher page this activity opened.
    static boolean isVoucherUrl(QVoucherActivity activity, String candidate) {
        return candidate.equals(activity.url);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (!AppSession.isSessionActive()) {
            finish();
            
            return;
        }
        
        setContentView(R.layout.qvoucher);
        
        actionBar = (ActionBarView)findViewById(R.id.qvoucher_action_bar);
        backButton = actionBar.getButton(ActionBarItem.BACK);
        helpButton = actionBar.getButton(ActionBarItem.HELP);
        // Removes any click handler from the tokens indicator on this screen.
        actionBar.getCurrency(CurrencyIcon.TOKENS).setOnClickListener(null);
        buyButton = actionBar.getButton(ActionBarItem.BUY);
        
        webView = (WebView)findViewById(R.id.qvoucher_webview);
        
        buyButton.setOnClickListener(new QVoucherBuyListener(this));
        backButton.setOnClickListener(new QVoucherBackListener(this));
        helpButton.setOnClickListener(new QVoucherHelpListener(this));
        
        String tpi = ServiceLocator.getInstance().getSession().getUser().getTpi();
        
        // Clearing the cache, disk files included, before the first load makes the page fetch
        // fresh content instead of a stored copy.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(true);
        // With multiple windows and zoom turned off, the page cannot open extra windows and stays
        // at one scale.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        
        // %1$s inserts tpi as the first argument; a null tpi would be written as the text "null".
        url = String.format("https://www.game.example/android-qvoucher.php?tpi=%1$s", tpi);
        webView.loadUrl(url);
        
        webView.setWebViewClient(new QVoucherWebViewClient(this));
        webView.setWebChromeClient(new QVoucherChromeClient(this));
    }

    /** Back goes back a page, and leaves on the first one. */
    static final class QVoucherBackListener implements View.OnClickListener {
        private final QVoucherActivity activity;

        QVoucherBackListener(QVoucherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Each tap steps back one page in the WebView's history, and the activity closes only
            // when no earlier page is left.
            if (activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
    }

    /** Buy goes back to the voucher page. */
    static final class QVoucherBuyListener implements View.OnClickListener {
        private final QVoucherActivity activity;

        QVoucherBuyListener(QVoucherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Loads url again from whatever page is showing and keeps the earlier pages in the
            // history.
            activity.webView.loadUrl(activity.url);
        }
    }

    static final class QVoucherHelpListener implements View.OnClickListener {
        private final QVoucherActivity activity;

        QVoucherHelpListener(QVoucherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new Intent(activity, HelpActivity.class)
                    .putExtra("url", "/qvoucher.htm"));
        }
    }

    /** Pages open in this view; Buy shows only away from the voucher page. */
    static final class QVoucherWebViewClient extends WebViewClient {
        private final QVoucherActivity activity;

        QVoucherWebViewClient(QVoucherActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            activity.loaded = true;
            // Buy is hidden only when the finished page matches url exactly. A redirect or any
            // change to the address, such as an extra query parameter, makes it visible.
            activity.buyButton.setVisibility(isVoucherUrl(activity, url) ? View.GONE : View.VISIBLE);
        }
    }

    /** The wait spinner shows while a page loads. */
    static final class QVoucherChromeClient extends WebChromeClient {
        private final QVoucherActivity activity;

        QVoucherChromeClient(QVoucherActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress runs from 0 to 100; the spinner stays up for any value below 100 and hides
            // at 100.
            if (progress < 100) {
                activity.showLoading();
            } else {
                activity.hideLoading();
            }
        }
    }
}
