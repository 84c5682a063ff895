package com.weltaren;

/**
 * Receives each message passed to WeltarenLogOutput.report.
 */
public interface WeltarenLogOutputNetworkListener {

    void onNetworkEvent(String _message);
}
