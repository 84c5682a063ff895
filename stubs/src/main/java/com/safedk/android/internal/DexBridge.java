// Stand-in for the SDK monitor's switchboard (com.safedk.android.internal.DexBridge): no SDK is switched
// off here, and an empty object is null.
package com.safedk.android.internal;

import android.content.ContentProvider;

import com.safedk.android.analytics.StartTimeStats;

public class DexBridge {
    public static boolean isSDKEnabled(String sdk) {
        return true;
    }

    public static Object generateEmptyObject(String typeDescriptor) {
        return null;
    }

    /** "sdk|signature": starts timing signature for sdk. */
    public static void startMeasureIfSDKEnabled(String sdkAndSignature) {
        int bar = sdkAndSignature.indexOf('|');
        StartTimeStats.getInstance().startMeasure(sdkAndSignature.substring(0, Math.max(bar, 0)), sdkAndSignature.substring(bar + 1));
    }

    public static void providerOnCreateBefore(ContentProvider provider) {
    }
}
