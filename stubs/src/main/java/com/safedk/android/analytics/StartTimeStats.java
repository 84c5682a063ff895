// Stand-in for the SDK monitor's start-time statistics (com.safedk.android.analytics.StartTimeStats): it
// times each measured call and logs how long it took.
package com.safedk.android.analytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {
    private static final StartTimeStats instance = new StartTimeStats();
    private final Map<String, Long> started = new ConcurrentHashMap<String, Long>();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public void startMeasure(String sdk, String signature) {
        started.put(signature, System.nanoTime());
    }

    public void stopMeasure(String signature) {
        Long start = started.remove(signature);
        if (start != null) {
            Log.d("SafeDK", signature + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
