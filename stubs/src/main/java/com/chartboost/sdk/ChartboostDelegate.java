// Stand-in for the Chartboost ad network SDK's listener (com.chartboost.sdk.ChartboostDelegate).
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didFailToLoadMoreApps(String location) {
    }
}
