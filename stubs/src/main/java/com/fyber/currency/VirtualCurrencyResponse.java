// Stand-in for the video ad network's reward (com.fyber.currency.VirtualCurrencyResponse).
package com.fyber.currency;

public class VirtualCurrencyResponse {
    private final String currencyName;
    private final double deltaOfCoins;

    public VirtualCurrencyResponse(String currencyName, double deltaOfCoins) {
        this.currencyName = currencyName;
        this.deltaOfCoins = deltaOfCoins;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }
}
