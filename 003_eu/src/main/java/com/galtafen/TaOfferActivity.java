/*
 * Shows a remote offer page full-screen in a WebView and routes the links that page opens.
 * onCreate builds the page URL from the intent extras and loads it, with the WebView hidden behind
 * a centered spinner until OfferWebViewClient reports that the page has finished. Every navigation
 * goes through handleUrl, which sends market and click links to an outside activity and loads all
 * other URLs in the WebView. onResume loads the URL again, both right after onCreate and on each
 * return from an opened activity.
 */
package com.galtafen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * This class is responsible for loading the GaltaFen offer wall
 *
 */
public class TaOfferActivity extends Activity {

	private WebView webView = null;
	// Url of the web page
	private String offerUrl = null;

	private Dialog alertDialog = null;

	/**
	 * Appended as the referrer parameter of rewritten market links.
	 */
	private String referrer = "";
	private String clientId = "0";
	private String appId = "0000000000000";
	private String item = "0000000000000";
	private String queryString = "";
	private String ua = "2";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// With no extras the field defaults stay. A missing "item" key makes item null, which the
		// check below skips.
		Bundle extras = getIntent().getExtras();
		
		if(extras != null) {
			appId = extras.getString("app_id", appId);
			item = extras.getString("item");
			clientId = extras.getString("client_id", clientId);
			ua = extras.getString("UA", ua);
		}
		
		offerUrl = "http://offers.galtafen.com/show?";
		// Example: client_id "7", app_id "42", item "0" and no UA give
		// "client_id=7&app_id=42&UA=2&". The item is dropped and every pair ends with '&'.
		queryString = "client_id=" + this.clientId + "&";
		queryString += "app_id=" + this.appId + "&"; 
		if(item != null && !item.equals("0") && !item.equals("")) {
			queryString += "item=" + this.item + "&";
		}
		queryString += "UA=" + this.ua + "&";
		
		offerUrl += queryString;
		
		super.onCreate(savedInstanceState);

		// Cancel title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		RelativeLayout relativeLayout = new RelativeLayout(this);

		// WebView
		webView = new WebView(this);
		// Kept hidden so the spinner shows. loadUrl is asynchronous, so the view stays hidden
		// until onPageFinished makes it visible.
		webView.setVisibility(View.INVISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new OfferWebViewClient(this));

		loadingSpinner = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
		loadingSpinner.setVisibility(View.VISIBLE);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		loadingSpinner.setLayoutParams(params);
		relativeLayout.addView(webView,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		relativeLayout.addView(loadingSpinner);

		// This call must come after requestWindowFeature, which throws once content is set.
		this.setContentView(relativeLayout);

		webView.loadUrl(offerUrl);

		webView.setVisibility(View.INVISIBLE);

		if(TaConfig.DEBUG) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading also shows the page again after a click link hid it, because onPageFinished
		// runs on the new load.
		if(offerUrl != null && webView != null) {
			webView.loadUrl(offerUrl);
		}
	}

	ProgressBar loadingSpinner;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(webView != null)
			webView.destroy();
	}

	/**
	 * Always returns true, so the WebView never loads a URL on its own; the last branch loads it
	 * explicitly.
	 */
	final boolean handleUrl(WebView view, String url) {
		
		if(TaConfig.DEBUG) {
			String message = "override url" + url;
		}
		
		// Matches "market" anywhere in the URL, not only in the scheme.
		if(url.indexOf("market") >= 0) {

			try {

				String target = url.indexOf("q=") < 0 ? url : "http://market.android.com/details?id="
					+ url.split("q=")[1] + "&referrer=" + referrer;

				// Throws when no activity handles the intent, and the catch then shows the alert.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(target)));

				if(TaConfig.DEBUG) {
					String message = "Open URL of application = [" + target + "]";
				}

			} catch (Exception exception) {

				alertDialog = new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(
				"Android market is unavailable at this "
				+ "device. To view this link "
				+ "install market.")
				.setPositiveButton("OK",
					new DialogOkListener(this)).create();

				// A failure to show the alert is only printed, and handleUrl still returns true.
				try {
					alertDialog.show();
				} catch (Exception exc) {
					exc.printStackTrace();
				}

			}

		} else if(url.contains("offers.galtafen.com/click")) {
			// Hidden while the outside activity is open; the reload in onResume shows it again.
			webView.setVisibility(View.INVISIBLE);
			if(TaConfig.DEBUG) {
				String message = "Opening URL in new browser = [" + url + "]";
			}
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} else {
			if(TaConfig.DEBUG) {
				String message = "Open redirecting URL = [" + url + "]";
			}

			view.loadUrl(url);
		}

		return true;
	}

	/** Debug switches of the offer wall; a release build logs nothing. */
	static final class TaConfig {
		static final boolean DEBUG = false;
	}

	/** Hands every link to handleUrl and shows the page, in place of the spinner, once it has loaded. */
	static final class OfferWebViewClient extends WebViewClient {
		private final TaOfferActivity activity;

		OfferWebViewClient(TaOfferActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Passes on handleUrl's result, which is always true.
			return activity.handleUrl(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// loadingSpinner is set in onCreate before the first load, so it is never null here.
			activity.loadingSpinner.setVisibility(View.GONE);
			view.setVisibility(View.VISIBLE);
		}
	}

	/** Closes the alert that the market is unavailable. */
	static final class DialogOkListener implements DialogInterface.OnClickListener {
		private final TaOfferActivity activity;

		DialogOkListener(TaOfferActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Dismisses the dialog stored most recently, because each failed market link replaces
			// alertDialog.
			activity.alertDialog.dismiss();
		}
	}

}
