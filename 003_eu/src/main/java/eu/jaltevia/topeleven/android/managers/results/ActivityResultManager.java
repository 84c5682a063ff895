package eu.jaltevia.topeleven.android.managers.results;

import android.content.Intent;
import android.util.Log;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * Hands the results the screens receive to their onResult: the result code of a screen they
 * started, or 1 once the user has linked a Facebook account.
 */
public final class ActivityResultManager {
	private static final String TAG = ActivityResultManager.class.getSimpleName();
	private static final ActivityResultManager instance = new ActivityResultManager();

	/** The result a screen gets when its Facebook link succeeded. */
	static final int FACEBOOK_LINKED = 1;

	private ActivityResultManager() {
	}

	public static ActivityResultManager getInstance() {
		return instance;
	}

	public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
		activity.onResult(resultCode);
	}

	public void onFacebookLinked(BaseActivity activity) {
		activity.onResult(FACEBOOK_LINKED);
	}

	public void onActivityRestored(BaseActivity activity) {
		Log.d(TAG, "restored " + activity.getClass().getSimpleName());
	}

	public void onActivityFinishing(BaseActivity activity) {
		Log.d(TAG, "finishing " + activity.getClass().getSimpleName());
	}
}
