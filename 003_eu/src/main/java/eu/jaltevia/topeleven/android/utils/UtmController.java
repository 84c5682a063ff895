/*
 * Exposes the campaign parameters that UtmUtil keeps in the "preferences" file, through one
 * eagerly created shared instance. getParametersInfo turns them into a JSON string, and
 * cleanUtmParameters deletes them.
 */
package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

public class UtmController {
    private static UtmController instance = new UtmController();
    private static final String TAG = UtmController.class.getSimpleName();

    public static UtmController getInstance() {
        return instance;
    }

    public void cleanUtmParameters(Activity context) {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        UtmUtil.clearUtmParameters(preferences);
    }

    public String getParametersInfo(Activity context) {
        JSONObject json = new JSONObject();
        try {
            SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            UtmUtil.UtmParameters utmParams = UtmUtil.getUtmParameters(preferences);

            json.put("utm_source", utmParams.utmSource);
            json.put("utm_medium", utmParams.utmMedium);
            json.put("utm_campaign", utmParams.utmCampaign);
            // The viral id is sent as text, so an absent id, which reads as 0, becomes "0".
            json.put("viral_id", String.valueOf(utmParams.utmViralId));

            return json.toString();
        } catch (Exception e) {
            Log.e(TAG, "Error creating json utm params " + e);
        }
        // This is reached only after an exception has been logged, and it returns an empty string
        // rather than "{}".
        return "";
    }
}
