// Stand-in for the offer network SDK's verification callback (com.weltaren.IWeltarenVerificationListener).
package com.weltaren;

public interface IWeltarenVerificationListener {
    void onVerificationSuccess(String advertiserId);

    void onVerificationFailure();
}
