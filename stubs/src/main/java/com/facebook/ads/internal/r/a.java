// Stand-in for the ad network SDK's remote settings (com.facebook.ads.internal.r.a): none are fetched here,
// so the priority service is off.
package com.facebook.ads.internal.r;

import android.content.Context;

public class a {
    public static boolean Y(Context context) {
        return false;
    }
}
