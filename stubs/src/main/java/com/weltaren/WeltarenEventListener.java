// Stand-in for the offer network SDK's event listener (com.weltaren.WeltarenEventListener).
package com.weltaren;

public interface WeltarenEventListener {
    void onShowPopup();

    void onShowOffers();

    void onInitialized();

    void onError(WeltarenError error);

    void onClosePopup();

    void onCloseOffers();

    void onShowWoobProDialog();

    void onCloseWoobProDialog();
}
