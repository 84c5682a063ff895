// Stand-in for the video ad network's reward query (com.fyber.requesters.VirtualCurrencyRequester).
package com.fyber.requesters;

public class VirtualCurrencyRequester {
    final VirtualCurrencyCallback callback;

    VirtualCurrencyRequester(VirtualCurrencyCallback callback) {
        this.callback = callback;
    }

    public static VirtualCurrencyRequester create(VirtualCurrencyCallback callback) {
        return new VirtualCurrencyRequester(callback);
    }
}
