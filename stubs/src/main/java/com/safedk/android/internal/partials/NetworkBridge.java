// Stand-in for the SDK monitor's network gate (com.safedk.android.internal.partials.NetworkBridge): no SDK is
// kept off the network here; requests and pages are logged, and open streams kept per connection in b.
package com.safedk.android.internal.partials;

import android.util.Log;
import android.webkit.WebView;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    public static final Map<HttpURLConnection, f> b = new ConcurrentHashMap<HttpURLConnection, f>();

    public static boolean isNetworkEnabled(String sdk) {
        return true;
    }

    public static void monitorRequest(String sdk, long startTime, String url) {
        Log.d("SafeDK", sdk + " " + url + " in " + (System.currentTimeMillis() - startTime) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView view, String url) {
        Log.d("SafeDK", "web view loads " + url);
    }

    public static void logWebviewPageFinished(WebView view, String url, String sdk) {
        Log.d("SafeDK", sdk + " web view finished " + url);
    }
}
