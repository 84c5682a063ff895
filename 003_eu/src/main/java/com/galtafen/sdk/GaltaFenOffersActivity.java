/*
 * Shows an offer wall as a full-screen web page. onCreate reads the launching intent's extras and
 * builds a layout with an OfferWebView under a centered large ProgressBar. It then turns the
 * extras into a URL through GaltaFenUrlBuilder and loads it. The view and the URL are kept in
 * fields, so onResume can load the same URL again and onDestroy can release the web view. Without
 * extras, an error is logged and shown, and both fields stay null, which the later callbacks check
 * for.
 */
package com.galtafen.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public final class GaltaFenOffersActivity extends Activity {

    private OfferWebView webView;
    private ProgressBar progressBar;
    private String url;
    private boolean verbose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Bundle extras = getIntent().getExtras();

        // With no extras there is nothing to build a URL from, so webView and url stay null and
        // onResume and onDestroy do nothing.
        if (extras == null) {
            Log.e("GaltaFen", "Illegal invocation of the offer-wall. Please consult the manual");
            GaltaFenUrlBuilder.showError(this, "Illegal invocation of the offer-wall");
        } else {
            // False when the extra is absent, the default of getBoolean.
            verbose = extras.getBoolean("verbose");


            progressBar = new ProgressBar(this, null,
                    android.R.attr.progressBarStyleLarge);
            progressBar.setVisibility(View.VISIBLE);

            // Center the progressBar in its parent
            final RelativeLayout.LayoutParams centeredParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            centeredParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar.setLayoutParams(centeredParams);


            // The web view is handed the same progress bar that is added over it in the layout
            // below.
            webView = new OfferWebView(this, progressBar, verbose);

            final RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Added after the web view, so it is drawn on top of it.
            relativeLayout.addView(progressBar);

            setContentView(relativeLayout);

            url = buildUrl(extras);

            // Prints the url to the console to facilitate debugging.
            if (verbose) {
                Log.v("GaltaFen", url);
            }

            webView.loadUrl(url);
        }
    }

    /**
     * A missing key gives null from getString, and that null is passed on to buildOfferWallUrl as
     * it is.
     */
    private String buildUrl(Bundle extras) {
        return GaltaFenUrlBuilder.buildOfferWallUrl(this, extras.getString("app_id"),
                extras.getString("client_id"), extras.getString("item"),
                extras.getString("uuid"), extras.getString("custom"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the url was previously built and the webView has been
        // instantiated, reload the url.
        if (url != null && webView != null) {
            // onResume also runs right after onCreate, so on first start the URL is loaded a
            // second time here.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when the activity was started without extras.
        if (webView != null) {
            webView.destroy();
        }
    }

}
