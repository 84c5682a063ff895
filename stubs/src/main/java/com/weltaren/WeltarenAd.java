// Stand-in for what the offer network SDK's popup and sponsored ads share: the request's fields, and
// with no offer network here, every load and show ends in API_ERROR_NO_OFFERS.
package com.weltaren;

public abstract class WeltarenAd {
    protected String appId;
    protected String clientId;
    protected String customParams;
    protected String usrStat;
    protected String level;
    protected WeltarenResultListener listener;

    WeltarenAd(String appId) {
        this.appId = WeltarenUtils.getAppIdIfNull(appId);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    public void setUsrStat(String usrStat) {
        this.usrStat = usrStat;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void get() {
        if (listener != null) {
            listener.onError(WeltarenError.API_ERROR_NO_OFFERS);
        }
    }

    public void show() {
        Weltaren.report(WeltarenError.API_ERROR_NO_OFFERS);
    }
}
