// Stand-in for the offer network SDK's result callbacks (points, counts, loaded ads): one number or an error.
package com.weltaren;

public interface WeltarenResultListener {
    void onResult(int value);

    void onError(WeltarenError error);
}
