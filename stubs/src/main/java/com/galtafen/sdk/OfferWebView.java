// Stand-in for the offer wall SDK's web view (com.galtafen.sdk.OfferWebView): a plain web view that hides
// the spinner once the page is loaded.
package com.galtafen.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class OfferWebView extends WebView {
    public OfferWebView(Activity activity, final ProgressBar progressBar, final boolean verbose) {
        super(activity);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (verbose) {
                    Log.v("GaltaFen", "loaded " + url);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
