// Stand-in for the web-view plugin's link opener (com.zalvalio.androidtyrsdkplugin.WebViewUtility): it opens
// the link in the device's browser from the engine's current activity.
package com.zalvalio.androidtyrsdkplugin;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

public final class WebViewUtility {
    private static final WebViewUtility instance = new WebViewUtility();

    public static WebViewUtility getInstance() {
        return instance;
    }

    public void showWebView(String url) {
        UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private WebViewUtility() {
    }
}
