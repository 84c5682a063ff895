package eu.jaltevia.topeleven.android.modules.payment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.data.account.AccountHolder;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

public class QVoucherActivity extends BaseActivity {
    
    private static final String logTag = 
        QVoucherActivity.class.getSimpleName();
    
    String url;
    WebView webView;
    Button buyButton;
    
    private Button backButton;
    private Button helpButton;
    
    private ActionBarView actionBar;
    
    boolean loaded = false;
    
    // Tells whether the given address is the voucher page this activity opened.
    static boolean isVoucherUrl(QVoucherActivity activity, String candidate) {
        // Compares against the address stored in onCreate. Before that, url is null and the result
        // is false; a null candidate throws.
        return candidate.equals(activity.url);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without an active session the activity closes. The return stops the page from loading.
        if (!AppSession.isSessionActive()) {
            finish();
            
            return;
        }
        
        setContentView(R.layout.qvoucher);
        
        actionBar = (ActionBarView)findViewById(R.id.qvoucher_action_bar);
        backButton = actionBar.getButton(ActionBarItem.BACK);
        helpButton = actionBar.getButton(ActionBarItem.HELP);
        // Tapping the token counter does nothing on this screen.
        actionBar.getCurrency(CurrencyIcon.TOKENS).setOnClickListener(null);
        buyButton = actionBar.getButton(ActionBarItem.BUY);
        
        webView = (WebView)findViewById(R.id.qvoucher_webview);
        
        buyButton.setOnClickListener(new QVoucherBuyListener(this));
        backButton.setOnClickListener(new QVoucherBackListener(this));
        helpButton.setOnClickListener(new QVoucherHelpListener(this));
        
        // The tpi value is placed into the address exactly as returned, with no encoding.
        String tpi = AccountHolder.getInstance().getSession().getUser().getTpi();
        
        // Clears the cache so the voucher page is always fetched again instead of reused.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginsEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        
        // Stored in a field before loading because isVoucherUrl compares against this exact
        // string.
        url = String.format("https://www.game.example/android-qvoucher.php?tpi=%1$s", tpi);
        webView.loadUrl(url);
        
        webView.setWebViewClient(new QVoucherWebViewClient(this));
        webView.setWebChromeClient(new QVoucherChromeClient(this));
    }
}
