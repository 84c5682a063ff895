// Stand-in for the offer wall SDK's address builder (com.galtafen.sdk.GaltaFenUrlBuilder): no offer wall
// server is here, so the request goes to baseUrl, which the host sets (blank page until then).
package com.galtafen.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

public class GaltaFenUrlBuilder {
    public static String baseUrl = "about:blank";

    public static String buildOfferWallUrl(Context context, String appId, String clientId, String item, String uuid, String custom) {
        Uri.Builder uri = new Uri.Builder().appendQueryParameter("app_id", appId).appendQueryParameter("client_id", clientId);
        if (item != null) {
            uri.appendQueryParameter("item", item);
        }
        if (uuid != null) {
            uri.appendQueryParameter("uuid", uuid);
        }
        if (custom != null) {
            uri.appendQueryParameter("custom", custom);
        }
        return baseUrl + (baseUrl.contains("?") ? "&" : "?") + uri.build().getEncodedQuery();
    }

    public static void showError(final Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
    }
}
