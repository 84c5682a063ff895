package eu.jaltevia.topeleven.android.managers.results;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * Keeps the results the screens receive, by screen class, until the screen finishes; a screen
 * that the system recreates finds the result it received before through getResult.
 */
public final class ActivityResultManager {
	private static final String TAG = ActivityResultManager.class.getSimpleName();
	private static final ActivityResultManager instance = new ActivityResultManager();

	private final Map<Class<?>, Intent> results = new HashMap<Class<?>, Intent>();

	private ActivityResultManager() {
	}

	public static ActivityResultManager getInstance() {
		return instance;
	}

	public synchronized void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
		Intent result = data != null ? new Intent(data) : new Intent();
		result.putExtra("requestCode", requestCode);
		result.putExtra("resultCode", resultCode);
		results.put(activity.getClass(), result);
	}

	public synchronized void onFacebookLinked(BaseActivity activity) {
		Log.i(TAG, "Facebook linked from " + activity.getClass().getSimpleName());
		onActivityResult(activity, 2147483646, BaseActivity.RESULT_OK, null);
	}

	/** The last result of the screen's class, or null. */
	public synchronized Intent getResult(BaseActivity activity) {
		return results.get(activity.getClass());
	}

	public synchronized void onActivityRestored(BaseActivity activity) {
		if (results.containsKey(activity.getClass())) {
			Log.i(TAG, "Restored " + activity.getClass().getSimpleName() + " with a kept result");
		}
	}

	public synchronized void onActivityFinishing(BaseActivity activity) {
		results.remove(activity.getClass());
	}
}
