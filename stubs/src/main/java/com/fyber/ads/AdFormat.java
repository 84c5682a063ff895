// Stand-in for the video ad network's ad formats (com.fyber.ads.AdFormat).
package com.fyber.ads;

public enum AdFormat { OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL, BANNER }
