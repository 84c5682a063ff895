// Stand-in for play services' measurement service (com.google.android.gms.measurement.internal.zzbt):
// analytics are not here, so starting it only makes the one instance.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class zzbt {
    private static zzbt instance;

    public static synchronized zzbt zza(Context context, Object options) {
        if (instance == null) {
            instance = new zzbt();
        }
        return instance;
    }
}
