// Stand-in for the ad network SDK's settings (com.facebook.ads.internal.settings.AdInternalSettings):
// d is set when the SDK runs in its own ad process.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static volatile boolean d;
}
