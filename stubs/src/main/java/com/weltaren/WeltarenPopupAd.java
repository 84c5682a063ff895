// Stand-in for the offer network SDK's popup ad (com.weltaren.WeltarenPopupAd); see WeltarenAd.
package com.weltaren;

import com.weltaren.model.WeltarenAdType;

public class WeltarenPopupAd extends WeltarenAd {
    private WeltarenAdType adType = WeltarenAdType.ALL;

    WeltarenPopupAd(String appId) {
        super(appId);
    }

    public void setWeltarenAdType(WeltarenAdType adType) {
        this.adType = adType;
    }

    public void setWeltarenCacheListener(WeltarenResultListener listener) {
        this.listener = listener;
    }
}
