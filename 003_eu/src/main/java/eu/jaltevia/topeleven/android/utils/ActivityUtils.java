package eu.jaltevia.topeleven.android.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.WindowManager;

import java.io.File;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;

/**
 * The user's settings (language, sound, vibration, notifications), kept in the app's shared
 * preferences, and the loading of a language's texts, which screens can wait for.
 */
public final class ActivityUtils {
	static final String PREFERENCES = "settings";
	private static final String LOCALE = "locale";
	private static final String SOUND = "sound";
	private static final String VIBRATION = "vibration";
	private static final String MATCH_NOTIFICATIONS = "matchNotifications";
	private static final String TRANSFER_NOTIFICATIONS = "transferNotifications";
	private static final String LAST_ACTION = "lastActionTime";

	private static boolean loadingResources;
	private static final List<ModuleListener> resourceListeners = new ArrayList<ModuleListener>();

	private ActivityUtils() {
	}

	private static SharedPreferences preferences(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** The code of the language chosen by the user; 0 until one is chosen. */
	public static int getLocaleCode(Context context) {
		return preferences(context).getInt(LOCALE, 0);
	}

	public static int getLanguageCode(Context context) {
		return getLocaleCode(context);
	}

	public static boolean isSoundEnabled(Context context) {
		return preferences(context).getBoolean(SOUND, true);
	}

	public static boolean isVibrationEnabled(Context context) {
		return preferences(context).getBoolean(VIBRATION, true);
	}

	public static boolean isMatchNotificationEnabled(Context context) {
		return preferences(context).getBoolean(MATCH_NOTIFICATIONS, true);
	}

	public static boolean isTransferNotificationEnabled(Context context) {
		return preferences(context).getBoolean(TRANSFER_NOTIFICATIONS, true);
	}

	/** Stores the settings of the settings dialog. */
	public static void saveSettings(Context context, boolean sound, boolean vibration, boolean matchNotifications,
			boolean transferNotifications) {
		preferences(context).edit().putBoolean(SOUND, sound).putBoolean(VIBRATION, vibration)
				.putBoolean(MATCH_NOTIFICATIONS, matchNotifications).putBoolean(TRANSFER_NOTIFICATIONS, transferNotifications)
				.commit();
	}

	/** Whether the system lets the app post notifications at all. */
	public static boolean areNotificationsAvailable(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || manager.areNotificationsEnabled();
	}

	/**
	 * The kinds of notification the settings allow: the match ones when match notifications are
	 * on, the others when transfer notifications are on; an invalid kind never.
	 */
	public static Set<Object> getEnabledNotificationTypes(Context context) {
		final boolean match = isMatchNotificationEnabled(context);
		final boolean transfer = isTransferNotificationEnabled(context);
		return new AbstractSet<Object>() {
			@Override
			public boolean contains(Object type) {
				String name = String.valueOf(type);
				return !name.startsWith("INVALID") && (name.startsWith("MATCH") ? match : transfer);
			}

			@Override
			public Iterator<Object> iterator() {
				return Collections.emptyIterator();
			}

			@Override
			public int size() {
				return 0;
			}
		};
	}

	/** When the user last played, or the default if that was never recorded. */
	public static long getLastActionTime(Context context, long defaultTime) {
		return preferences(context).getLong(LAST_ACTION, defaultTime);
	}

	/** The window of the start screen: kept on while the game loads. */
	public static void setupWindow(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Redraws a screen after the language changed; with restart set the screen is started again,
	 * so every text is read anew.
	 */
	public static void refresh(BaseActivity activity, boolean clearTexts, boolean restart, boolean keepState, boolean animate) {
		if (restart) {
			activity.restartActivity();
		}
	}

	public static synchronized boolean isLoadingResources() {
		return loadingResources;
	}

	public static boolean isWaiting() {
		return isLoadingResources();
	}

	/** The listener hears SUCCESS once the language being loaded is in place. */
	public static synchronized void subscribeForResourceLoad(ModuleListener listener) {
		resourceListeners.add(listener);
	}

	public static void addListener(ModuleListener listener) {
		subscribeForResourceLoad(listener);
	}

	/**
	 * Switches to the language: its texts are read from "strings_<code>.txt" in the app's files
	 * (where the game downloads them), if there, and the choice is stored. Runs off the main
	 * thread; waiting listeners are told when it is done.
	 */
	public static void setLanguageCode(Context context, int code) {
		synchronized (ActivityUtils.class) {
			loadingResources = true;
		}
		try {
			File texts = new File(context.getFilesDir(), "strings_" + code + ".txt");
			if (texts.exists() && context.getResources() instanceof ExternalResources) {
				((ExternalResources) context.getResources()).loadFromFile(texts);
			}
			preferences(context).edit().putInt(LOCALE, code).commit();
		} finally {
			List<ModuleListener> listeners;
			synchronized (ActivityUtils.class) {
				loadingResources = false;
				listeners = new ArrayList<ModuleListener>(resourceListeners);
				resourceListeners.clear();
			}
			for (ModuleListener listener : listeners) {
				listener.deliver(ModuleCallbackType.SUCCESS, null);
			}
		}
	}
}
