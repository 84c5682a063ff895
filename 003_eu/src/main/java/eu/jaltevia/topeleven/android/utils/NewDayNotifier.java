/*
 * Sets a one-shot alarm one day past the current day value and handles that broadcast by telling
 * the fixtures manager a new day began, then setting the next alarm, so each delivery chains the
 * next.
 */
package eu.jaltevia.topeleven.android.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import eu.jaltevia.topeleven.android.modules.fixtures.FixturesManager;

public class NewDayNotifier extends BroadcastReceiver {

	private static String TAG = BroadcastReceiver.class.getSimpleName();

	/**
	 * Starts at zero, so the first matching broadcast this instance handles passes the
	 * once-per-day check.
	 */
	private long lastDay;

	public static void scheduleNewDayAlarm(Context context) {
		// 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an int before being added to the day
		// value.
		long nextDay = ViewUtils.getCurrentDay() + 1000 * 60 * 60 * 24;
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, nextDay,
				PendingIntent.getBroadcast(context, 0, new Intent(
						"eu.jaltevia.topeleven.android.EVENT.NEW_DAY"), PendingIntent.FLAG_IMMUTABLE));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("eu.jaltevia.topeleven.android.EVENT.NEW_DAY")) {
			FixturesManager fixturesManager = FixturesManager.getInstance();
			// Only react once per day, then schedule the next alarm
			if (fixturesManager != null
					&& lastDay != ViewUtils.getCurrentDay().longValue()) {
				lastDay = ViewUtils.getCurrentDay();
				fixturesManager.onNewDay();
				// The next alarm is set only here, so if the manager is null, no further alarm is
				// scheduled.
				scheduleNewDayAlarm(context);
			}
		}
	}

}
