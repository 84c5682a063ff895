// Stand-in for the ad network SDK's start-up steps (com.facebook.ads.internal.n.a): no ad network is here,
// so there is nothing to start.
package com.facebook.ads.internal.n;

import android.content.Context;

public class a {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
