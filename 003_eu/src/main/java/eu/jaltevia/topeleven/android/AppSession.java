package eu.jaltevia.topeleven.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.notification.NotificationCenter;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;

/**
 * The app's state as screens check it: ready once the login screen has attached, logged in once
 * the account is known, initialized once the header has come; and which screen is on top.
 */
public final class AppSession {

	private static final String TAG = AppSession.class.getSimpleName();
	/** The screen at the bottom of the task once logged in. */
	public static final String MAIN_SCREEN = "eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenActivity";

	private static boolean ready;
	private static BaseActivity currentActivity;
	private static BaseActivity pausedActivity;
	private static boolean switching;
	private static int resumedCount;

	private AppSession() {
	}

	/** The login screen starts the session. */
	public static synchronized void attach(LoginActivity activity, Handler loginHandler) {
		ready = true;
		currentActivity = activity;
	}

	public static synchronized boolean isReady() {
		return ready;
	}

	public static boolean isLoggedIn() {
		return isReady() && ServiceLocator.getInstance().getAccountSession() != null;
	}

	public static boolean isInitialized() {
		return isLoggedIn() && EventBus.getInstance().hasHeader();
	}

	public static boolean isSessionActive() {
		return isLoggedIn();
	}

	public static boolean isSessionValid() {
		return isInitialized();
	}

	public static boolean isConnected() {
		return isLoggedIn();
	}

	/** Whether one of the app's screens is in the foreground. */
	public static synchronized boolean isActive() {
		return resumedCount > 0;
	}

	/** Guests may play without a social network account. */
	public static boolean isGuestLoginEnabled() {
		return true;
	}

	public static synchronized BaseActivity getCurrentActivity() {
		return currentActivity;
	}

	public static boolean isInactive(BaseActivity activity) {
		return activity == null || activity.isFinishing() || activity.isDestroyed();
	}

	public static synchronized boolean isSwitchingActivities() {
		return switching;
	}

	/** A login screen is current once it attaches: one created over an open screen finds that one. */
	public static synchronized void onActivityCreated(BaseActivity activity) {
		if (!(activity instanceof LoginActivity)) {
			currentActivity = activity;
		}
	}

	public static synchronized void onActivityResumed(BaseActivity activity) {
		resumedCount++;
		switching = pausedActivity != null && pausedActivity != activity;
		pausedActivity = null;
		currentActivity = activity;
	}

	public static synchronized void onActivityPaused(BaseActivity activity) {
		resumedCount--;
		pausedActivity = activity;
		switching = false;
	}

	public static synchronized void onActivityDestroyed(BaseActivity activity) {
		if (currentActivity == activity) {
			currentActivity = null;
		}
		if (pausedActivity == activity) {
			pausedActivity = null;
		}
	}

	/** Back on the login screen: the session ends and the screen closes; the account stays for the next start. */
	public static void quit() {
		BaseActivity activity;
		synchronized (AppSession.class) {
			ready = false;
			activity = currentActivity;
		}
		ServiceLocator.getInstance().close();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Closes the app: the notifications the game calls for are scheduled, then the main screen at
	 * the bottom of the task finishes and ends the process.
	 */
	public static void exitApp() {
		BaseActivity activity = getCurrentActivity();
		if (activity != null) {
			NotificationCenter.getInstance().onExit(activity);
		}
		restartFromMainScreen(true);
	}

	/** Forgets the account and starts over at the login screen. */
	public static void logout(Activity dialog) {
		ServiceLocator.getInstance().logout();
		restartFromMainScreen(false);
		dialog.finish();
	}

	private static void restartFromMainScreen(boolean exit) {
		BaseActivity activity = getCurrentActivity();
		if (activity == null) {
			return;
		}
		Intent intent = new Intent().setClassName(activity, MAIN_SCREEN);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("exitApplication", exit);
		activity.startActivity(intent);
	}

	/** Memory ran out: the held answers go, to be fetched again when needed. */
	public static void onOutOfMemory() {
		Log.w(TAG, "out of memory, dropping cached answers");
		NetworkService.getInstance().clear();
		System.gc();
	}
}
