package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

/**
 * A WebView that ignores a NullPointerException thrown when the window focus changes.
 */
public class CustomWebView extends WebView {

    /**
     * Log tag.
     */
    private static final String logTag = CustomWebView.class.getSimpleName();

    /**
     * Creates a new instance of CustomWebView.
     *
     * @param context the application's active context.
     */
    public CustomWebView(Context context) {
        // All constructors chain to the three-argument one with the default WebView style
        // attribute.
        this(context, null);
    }

    /**
     * Creates a new instance of CustomWebView.
     *
     * @param context the application's active context.
     * @param attrs   the attributes to apply.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    /**
     * Creates a new instance of CustomWebView.
     *
     * @param context  the application's active context.
     * @param attrs    the attributes to apply.
     * @param defStyle the default style.
     */
    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * A NullPointerException thrown by WebView's focus handling is logged at debug level and
     * dropped. Any other exception still propagates.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        try {
            super.onWindowFocusChanged(hasWindowFocus);
        } catch (NullPointerException e) {
            Log.d(logTag, "onWindowFocusChanged NPE");
        }
    }
}
