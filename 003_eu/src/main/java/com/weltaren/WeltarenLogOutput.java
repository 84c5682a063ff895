/*
 * Forwards report messages to registered listeners, and accepts listeners only when the device id
 * returned by TelephonyManager is in a fixed list of device ids. Registration is the only gate, so
 * report sends nothing on other devices.
 */
package com.weltaren;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;

public class WeltarenLogOutput {

    private static final String DEVICE_ID_DEV_NEXUS_5    = "352136065364354",
                                DEVICE_ID_DEV_PHONE_1    = "",
                                DEVICE_ID_DEV_PHONE_2    = "";

    /**
     * The fixed ids checked by checkDevice.
     */
    private static final ArrayList<String>  APPROVED_DEVICE_IDS = new ArrayList<String>(Arrays.asList(DEVICE_ID_DEV_PHONE_1,
                                                                                                    DEVICE_ID_DEV_NEXUS_5,
                                                                                                    DEVICE_ID_DEV_PHONE_2));

    private static ArrayList<WeltarenLogOutputNetworkListener> mNetworkListeners = new ArrayList<WeltarenLogOutputNetworkListener>();

    /**
     * Null entries in the list are skipped. Each remaining listener receives the message
     * synchronously, in the order registered.
     */
    static void report(String _output) {

        if (mNetworkListeners != null) {
            for (WeltarenLogOutputNetworkListener netListener: mNetworkListeners) {
                if (netListener != null) {

                    netListener.onNetworkEvent(_output);
                }
            }
        }
    }

    /**
     * Listeners are not deduplicated, so registering one twice makes it receive each message
     * twice.
     */
    static public void registerNetworkListener(Context _appContext, WeltarenLogOutputNetworkListener netListener) {

        if (WeltarenLogOutput.checkDevice(_appContext) && netListener != null) {
            mNetworkListeners.add(netListener);
        }
    }

    static public boolean checkDevice(Context _appContext) {

        TelephonyManager tm = ((TelephonyManager) _appContext.getSystemService(Context.TELEPHONY_SERVICE));

        // getDeviceId needs the phone-state permission; its value is compared as is with the list
        // entries.
        String hostIMEI = tm.getDeviceId();

        return APPROVED_DEVICE_IDS.contains(hostIMEI);
    }
}
