// Stand-in for the ad mediation SDK's custom placement callbacks (com.tapjoy.mediation.TJCustomPlacementListener).
package com.tapjoy.mediation;

public interface TJCustomPlacementListener {
    void onCustomPlacementLoad();

    void onCustomPlacementFailure(Error error);

    void onCustomPlacementContentShown();

    void onCustomPlacementContentDismiss();

    void onCustomPlacementReward(String currencyName, int amount);
}
