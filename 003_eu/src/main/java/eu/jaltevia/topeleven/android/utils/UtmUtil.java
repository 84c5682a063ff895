/*
 * Parses a query-style string such as "utm_source=fb&viral_id=42", taken from an Intent extra,
 * into SharedPreferences entries, and later reads or removes them. saveUtmParameters moves the
 * work onto an AsyncTask, which calls saveUtmParametersBlocking, which passes each name/value pair
 * to saveUtmParameter. Only the four known keys are stored, and any other name is ignored.
 * getUtmParameters returns defaults for missing keys, so "" means never set while "unknown" means
 * set but empty.
 */
package eu.jaltevia.topeleven.android.utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

public final class UtmUtil {
    private static final String TAG = UtmUtil.class.getSimpleName();
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_VIRAL_ID = "viral_id";
    private static final String UNKNOWN_VALUE = "unknown";

    public static void clearUtmParameters(SharedPreferences preferences) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(UTM_CAMPAIGN);
            editor.remove(UTM_SOURCE);
            editor.remove(UTM_MEDIUM);
            editor.remove(UTM_VIRAL_ID);
            editor.commit();
            Log.i(TAG, "Utm params cleared");
        }
    }

    public static UtmParameters getUtmParameters(SharedPreferences preferences) {
        if (preferences == null) {
            // Null preferences yield the same defaults as a file with none of the keys.
            return new UtmParameters("", "", "", 0);
        }
        String utmCampaign = preferences.getString(UTM_CAMPAIGN, "");
        String utmSource = preferences.getString(UTM_SOURCE, "");
        String utmMedium = preferences.getString(UTM_MEDIUM, "");
        long utmViralId = preferences.getLong(UTM_VIRAL_ID, 0);

        return new UtmParameters(utmCampaign, utmSource, utmMedium, utmViralId);
    }

    private static void saveUtmParameter(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();

        String localValue = value;
        if (key.equals(UTM_CAMPAIGN) ||
                key.equals(UTM_SOURCE) ||
                key.equals(UTM_MEDIUM)) {
            // A present but empty value is stored as "unknown", so both "utm_medium=" and a bare
            // "utm_medium" store "unknown".
            if (localValue == null || localValue.isEmpty()) {
                localValue = UNKNOWN_VALUE;
            }
            editor.putString(key, localValue);
            // Each accepted pair commits separately and writes synchronously before the next pair
            // is handled.
            editor.commit();
        } else if (key.equals(UTM_VIRAL_ID) && localValue != null && !localValue.isEmpty()) {
            try {
                long longParameter = Long.parseLong(localValue);
                editor.putLong(key, longParameter);
                editor.commit();
            } catch (NumberFormatException e) {
                Log.e(TAG, "Cannot parse parameter " + key + e.getMessage());
            }
        }
    }

    private static final String UTM_PARAMS_KEY = "utm_params_key";

    public static void saveUtmParameters(final SharedPreferences preferences, final Intent intent) {
        AsyncTask<Void, Void, Void> async = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // A missing extra gives null, which the blocking method treats as nothing to save.
                String utmParameters = intent.getStringExtra(UTM_PARAMS_KEY);
                saveUtmParametersBlocking(preferences, utmParameters);
                return null;
            }
        };

        async.execute();
    }

    public static void saveUtmParametersBlocking(SharedPreferences preferences, String utmParameters) {
        if (preferences != null && utmParameters != null) {
            // No URL decoding is done. A pair such as "a=b=c" keeps only "b", and an empty input
            // splits into a single empty name, which matches no key.
            String[] parameters = utmParameters.split("&");
            for (String param : parameters) {
                String[] parts = param.split("=");
                String paramName = parts[0];
                String paramValue = "";
                if (parts.length > 1) {
                    paramValue = parts[1];
                }

                saveUtmParameter(preferences, paramName, paramValue);
            }
        }
    }

    public static final class UtmParameters {
        public final String utmCampaign;
        public final String utmSource;
        public final String utmMedium;
        public final long utmViralId;

        public UtmParameters(String utmCampaign, String utmSource, String utmMedium, long utmViralId) {
            this.utmCampaign = utmCampaign;
            this.utmSource = utmSource;
            this.utmMedium = utmMedium;
            this.utmViralId = utmViralId;
        }
    }

    private UtmUtil() {
    }
}
