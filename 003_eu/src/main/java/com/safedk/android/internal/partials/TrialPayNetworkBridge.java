/*
 * Network and WebView wrappers for the "com.trialpay" key, each logging its call and, in all but
 * webViewOnPageFinished, checking NetworkBridge.isNetworkEnabled first. Denied requests throw
 * IOException, state queries return null or false, and WebView loads and disconnects are skipped.
 * Timed calls take a start time before the real call and report to NetworkBridge.monitorRequest
 * only after it returns. urlConnectionGetInputStream stores a wrapped stream in NetworkBridge.b
 * under its HttpURLConnection. httpUrlConnectionDisconnect later removes it and calls a() on it
 * before disconnecting, so that pairing needs getInputStream to come first.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class TrialPayNetworkBridge {
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        // null is also what getActiveNetworkInfo returns with no active network, so callers treat
        // denial as being offline.
        return NetworkBridge.isNetworkEnabled("com.trialpay") ? targetInstance.getActiveNetworkInfo() : null;
    }

    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        // With access off the network is reported as disconnected, without calling isConnected.
        return NetworkBridge.isNetworkEnabled("com.trialpay") ? targetInstance.isConnected() : false;
    }

    public static HttpResponse httpClientExecute(HttpClient targetInstance, HttpUriRequest request) throws IOException {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->httpClientExecute(Lorg/apache/http/client/HttpClient;Lorg/apache/http/client/methods/HttpUriRequest;)Lorg/apache/http/HttpResponse;");
        if (!NetworkBridge.isNetworkEnabled("com.trialpay")) {
            throw new IOException("Network access denied");
        }

        // The URL is read before execute so it is ready for monitorRequest afterwards.
        String url = request.getURI().toString();
        long startTime = System.currentTimeMillis();
        HttpResponse res = targetInstance.execute(request);
        // Reporting happens only after execute returns; if execute throws, the request is not
        // reported.
        NetworkBridge.monitorRequest("com.trialpay", startTime, url);
        return res;
    }

    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (!NetworkBridge.isNetworkEnabled("com.trialpay")) {
            throw new IOException("Network access denied.");
        }
        // openConnection does no network I/O by itself, so nothing is timed here; timing happens
        // in connect or getInputStream.
        return targetInstance.openConnection();
    }

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (!NetworkBridge.isNetworkEnabled("com.trialpay")) {
            throw new IOException("Network access denied.");
        }
        long startTime = System.currentTimeMillis();
        targetInstance.connect();
        // The start time is taken just before connect and the request is reported only after it
        // succeeds.
        NetworkBridge.monitorRequest("com.trialpay", startTime, targetInstance.getURL().toString());
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (!NetworkBridge.isNetworkEnabled("com.trialpay")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // For HttpURLConnection, reading the header fields first already makes the connection and
        // sends the request.
        String url = targetInstance.getURL().toString();
        Map<String, List<String>> headerFields = targetInstance.getHeaderFields();
        InputStream originalInputStream = targetInstance.getInputStream();
        // The caller reads from whatever CreativeInfoManager.a returns, given the original stream
        // and the response headers.
        InputStream resultInputStream = CreativeInfoManager.a("com.trialpay", url,
                originalInputStream, headerFields);
        NetworkBridge.monitorRequest("com.trialpay", startTime, url);

        // Only an HTTP connection whose returned stream is an f instance is stored, keyed by the
        // connection so httpUrlConnectionDisconnect can find it.
        if(targetInstance instanceof HttpURLConnection && resultInputStream instanceof f){
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + resultInputStream);
            f wrappedStream = (f) resultInputStream;
            HttpURLConnection httpConnection = (HttpURLConnection) targetInstance;
            NetworkBridge.b.put(httpConnection, wrappedStream);
            wrappedStream.a(httpConnection);
        }

        return resultInputStream;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        if (NetworkBridge.isNetworkEnabled("com.trialpay")) {
            try {
                // remove takes the entry out as it is read, so a second disconnect finds nothing,
                // and the Throwable catch means a failure here never stops the disconnect below.
                f fis = NetworkBridge.b.remove(targetInstance);

                if(fis != null) {
                    fis.a();
                }
            }
            catch(Throwable e) {
                // Ignore
            }

            // Inside the gate, so with access off the connection is not disconnected.
            targetInstance.disconnect();
        }
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled("com.trialpay")) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
            // The load is logged before loadUrl is called.
            NetworkBridge.logWebviewLoadURLRequest(targetInstance, url);
            targetInstance.loadUrl(url);
        }
    }
    public static void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("TrialPayNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/TrialPayNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // Not gated, so page-finished events are logged whatever the network flag says.
        NetworkBridge.logWebviewPageFinished(webview, url, "com.trialpay");
    }

}
