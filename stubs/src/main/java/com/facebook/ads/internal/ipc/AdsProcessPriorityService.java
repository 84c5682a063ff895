// Stand-in for the ad network SDK's keep-alive service (com.facebook.ads.internal.ipc.AdsProcessPriorityService):
// binding it only keeps the ad process up.
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AdsProcessPriorityService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
