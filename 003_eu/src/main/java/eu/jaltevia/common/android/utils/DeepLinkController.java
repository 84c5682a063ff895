package eu.jaltevia.common.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

/**
 * Singleton which reads deep link data from the current activity's intent.
 */
public class DeepLinkController {
	public static final String DEEPLINK_CONSUMED_KEY = "DEEPLINK_CONSUMED_KEY";
	public static final String EXTRA_PARAMETERS_CONSUMED_KEY = "EXTRA_PARAMETERS_CONSUMED_KEY";

	private static DeepLinkController instance = new DeepLinkController();

	/**
	 * Gets singleton instance of the DeepLinkController.
	 *
	 * @return The DeepLinkController instance.
	 */
	public static DeepLinkController getInstance() {
		return instance;
	}

	/**
	 * Returns game event which is passed to the game as a given screen
	 * (deeplink - via intent or push notification extra param)
	 *
	 */
	public String getActivationPath() {
		Intent intent = UnityPlayer.currentActivity.getIntent();
		// The consumed flag lives in the activity's intent, so a path is returned once per intent;
		// later calls get an empty string.
		boolean isUriConsumed = intent.getBooleanExtra(DEEPLINK_CONSUMED_KEY, false);
		if (isUriConsumed) {
			return "";
		}
		intent.putExtra(DEEPLINK_CONSUMED_KEY, true);

		// A non-empty SCREEN_KEY extra takes precedence over the data URI.
		String screen = intent.getStringExtra("SCREEN_KEY");
		if (screen != null && !screen.isEmpty()) {
			return screen;
		}

		Uri uri = intent.getData();

		if (uri == null) {
			return "";
		}

		String host = uri.getHost();
		String path = uri.getPath();
		if (host != null)
		{
			if (path != null)
			{
				// e.g. a URI with host "shop" and path "/items" gives "shop/items"; no host gives
				// an empty string.
				return host + path;
			}
			return host;
		}
		return "";
	}

	/**
	 * Returns extras parameters passed as a part of extras bundle (push notification extra param).
	 * They are returned only once per intent.
	 *
	 */
	public String getExtraParameters() {
		Intent intent = UnityPlayer.currentActivity.getIntent();
		// Separate flag, so reading the activation path does not consume these parameters.
		boolean isIntentConsumed = intent.getBooleanExtra(EXTRA_PARAMETERS_CONSUMED_KEY, false);

		if (isIntentConsumed) {
			return "";
		}
		intent.putExtra(EXTRA_PARAMETERS_CONSUMED_KEY, true);
		String params = intent.getStringExtra("PUSH_NOTIF_EXTRA_PARAMETERS");
		if (params != null && !params.isEmpty()) {
			return params;
		}
		return "";
	}

	/**
	 * Pass a parameter from intent data to the game.
	 * @param key name of the query parameter in the intent data
	 */
	public String getActivationParam(String key) {
		// Not consumed: repeated calls return the same value, or an empty string when the data or
		// parameter is missing.
		Activity currentActivity = UnityPlayer.currentActivity;
		Intent intent = currentActivity.getIntent();
		Uri data = intent.getData();
		String value = null;
		if (data != null)
		{
			value = data.getQueryParameter(key);
		}

		if (value == null)
		{
			return "";
		}

		return value;
	}
}
