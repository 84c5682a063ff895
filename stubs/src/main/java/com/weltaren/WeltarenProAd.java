// Stand-in for the offer network SDK's sponsored ad (com.weltaren.WeltarenProAd); see WeltarenAd.
package com.weltaren;

import com.weltaren.model.WeltarenSponsoredBy;

public class WeltarenProAd extends WeltarenAd {
    private STAGE_TEXT stageText;
    private WeltarenSponsoredBy sponsoredBy;

    WeltarenProAd(String appId) {
        super(appId);
    }

    public void setSponsoredByListener(WeltarenResultListener listener) {
        this.listener = listener;
    }

    public void setStageText(STAGE_TEXT stageText) {
        this.stageText = stageText;
    }

    public void setSponsoredByDataObj(WeltarenSponsoredBy sponsoredBy) {
        this.sponsoredBy = sponsoredBy;
    }

    public void getAndShow() {
        get();
        show();
    }

    public void showWithDefaultDialog() {
        show();
    }
}
