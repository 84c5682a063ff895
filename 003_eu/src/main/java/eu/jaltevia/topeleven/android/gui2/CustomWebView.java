package eu.jaltevia.topeleven.android.gui2;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose constructors all lead to the three-argument one, with null attributes and the
 * default WebView style attribute as defaults.
 */
public class CustomWebView extends WebView {

	private static final String TAG = CustomWebView.class.getSimpleName();
	
	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.webViewStyle);
	}
	
	public CustomWebView(Context context) {
		this(context, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		/* A NullPointerException thrown by WebView here is swallowed
		 * instead of being propagated.
		 */
		try {
			super.onWindowFocusChanged(hasWindowFocus);
		} catch(NullPointerException npe) {
			
		}
	}
}
