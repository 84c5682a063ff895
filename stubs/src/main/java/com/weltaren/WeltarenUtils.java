// Stand-in for the offer network SDK's helpers (com.weltaren.WeltarenUtils): the app id fallback, the
// advertiser id (from play services' stand-in) and the last location that play services gave.
package com.weltaren;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public class WeltarenUtils {
    static String sAppId;

    /** An empty id means the one the SDK was last used with. */
    public static String getAppIdIfNull(String appId) {
        if (appId == null || appId.isEmpty()) {
            return sAppId;
        }
        sAppId = appId;
        return appId;
    }

    public static GoogleApiClient mGoogleLocationClient;
    public static LocationRequest sLocationRequest = new LocationRequest();
    public static Location sLocation;

    public static void setFinalLocationValues(Location location) {
        sLocation = location;
    }

    public interface AdvertiserIdListener {
        void finishedRetreivingAdvertiserId(String advertiserId);

        void failedRetreivingAdvertiserId(WeltarenError error);
    }

    public static class AdvertisingIdClient {
        /** Looks the id up on a worker thread, as play services want. */
        public static void getAdvertisingId(final Context context, final AdvertiserIdListener listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        listener.finishedRetreivingAdvertiserId(
                                com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId());
                    } catch (Exception e) {
                        listener.failedRetreivingAdvertiserId(WeltarenError.API_ERROR_SERVER);
                    }
                }
            }).start();
        }
    }
}
