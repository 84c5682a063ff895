// Stand-in for the help-desk SDK's engine proxy (com.helpshift.unityproxy.HelpshiftUnity): the SDK is not
// here, so a help-desk push is only logged.
package com.helpshift.unityproxy;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class HelpshiftUnity {
    public static void handlePush(Context context, Map<String, String> data) {
        Log.i("Helpshift", "push for the help desk: " + data);
    }
}
