// Stand-in for the offer-wall SDK's start call (com.sponsorpay.sdk.android.c_2, renamed by the SDK's obfuscator).
// No offer network is here: starting keeps the app's credentials, and no offer is ever credited.
package com.sponsorpay.sdk.android;

import android.content.Context;

public final class c_2 {
    private static String credentials;

    private c_2() {
    }

    /** Starts the SDK for an app and a user; gives back the credentials token of the pair. */
    public static String b(String appId, String userId, String securityToken, Context context) {
        if (appId == null || userId == null || context == null) {
            throw new IllegalArgumentException("app id, user id and context are needed");
        }
        credentials = appId + "/" + userId;
        return credentials;
    }
}
