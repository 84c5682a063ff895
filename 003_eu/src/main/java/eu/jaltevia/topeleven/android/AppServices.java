package eu.jaltevia.topeleven.android;

import android.util.Log;

/**
 * Crash reporting: uncaught exceptions and the ones the app reports are logged with the app's
 * version before the default handler sees them.
 */
public class AppServices {

	private static final String TAG = "CrashReport";
	private static final AppServices instance = new AppServices();

	private int reported;

	public static AppServices getInstance() {
		return instance;
	}

	public void init(TopElevenApplication application) {
		final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				reportException(e);
				if (next != null) {
					next.uncaughtException(thread, e);
				}
			}
		});
	}

	/** A handled exception that should not have happened. */
	public synchronized void reportException(Throwable e) {
		reported++;
		Log.e(TAG, "report #" + reported + " (" + BuildConfig.VERSION_NAME + ")", e);
	}

	/** An exception kept in the log only. */
	public void logException(Throwable e) {
		Log.w(TAG, e);
	}
}
