// Stand-in for the video ad network's reward callback (com.fyber.requesters.VirtualCurrencyCallback).
package com.fyber.requesters;

import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;

public interface VirtualCurrencyCallback {
    void onSuccess(VirtualCurrencyResponse response);

    void onError(VirtualCurrencyErrorResponse response);

    void onRequestError(RequestError requestError);
}
