// Stand-in for the Chartboost ad network SDK (com.chartboost.sdk.Chartboost): no ad network is here,
// so it never has an ad to show; a request to show one is answered as failed to load.
package com.chartboost.sdk;

public final class Chartboost {

    public static final String LOCATION_DEFAULT = "Default";

    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    public static void setDelegate(ChartboostDelegate listener) {
        delegate = listener;
    }

    public static boolean hasMoreApps(String location) {
        return false;
    }

    public static void showMoreApps(String location) {
        if (delegate != null) {
            delegate.didFailToLoadMoreApps(location);
        }
    }

    /** Whether an ad on screen took the back key: none ever is. */
    public static boolean onBackPressed() {
        return false;
    }
}
