// Stand-in for the ad network SDK's ad registry in the ad process (com.facebook.ads.internal.e.a): it keeps
// which client messenger asked for which ad.
package com.facebook.ads.internal.e;

import android.os.Messenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private static final a instance = new a();
    private final Map<String, Messenger> clients = new ConcurrentHashMap<String, Messenger>();

    public static a a() {
        return instance;
    }

    public void a(String adId, Messenger replyTo) {
        if (adId != null && replyTo != null) {
            clients.put(adId, replyTo);
        }
    }

    public void d(String adId) {
        if (adId != null) {
            clients.remove(adId);
        }
    }

    public void b() {
        clients.clear();
    }
}
