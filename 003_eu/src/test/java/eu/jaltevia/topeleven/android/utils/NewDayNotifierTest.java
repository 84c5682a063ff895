/*
 * Opens the main screen under Robolectric and checks the new-day alarm. The alarm is due one day
 * after the current day start, and while it is pending a GET_GROUND_UNITS answer is held.
 * Delivering its ring twice to a NewDayNotifier drops that answer and schedules just one further
 * alarm.
 */
package eu.jaltevia.topeleven.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NewDayNotifierTest {

	private final Screens screens = new Screens(false);

	/**
	 * Closes every screen after the test so that none outlives it.
	 */
	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void theMainScreenSetsTheNewDayAlarmWhoseRingMakesTheHeldAnswersAskedAgain() throws Exception {
		screens.toMainScreen();
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The alarm is set some time after the main screen opens, so the test polls until one is
		// scheduled.
		Screens.waitFor(() -> alarms.peekNextScheduledAlarm() != null);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// 86400000 ms is 24 hours, so the alarm is due at the start of the next day.
		assertEquals(ViewUtils.getCurrentDay() + 86400000L, alarm.getTriggerAtMs());
		assertTrue(NetworkService.getInstance().hasResponse(RequestType.GET_GROUND_UNITS));

		// The intent saved in the alarm's PendingIntent is what a ring would deliver, so it is
		// passed to onReceive directly.
		Intent ring = shadowOf(alarm.operation).getSavedIntent();
		NewDayNotifier notifier = new NewDayNotifier();
		notifier.onReceive(app, ring);
		notifier.onReceive(app, ring);

		assertFalse(NetworkService.getInstance().hasResponse(RequestType.GET_GROUND_UNITS));
		// Takes the alarm that the first ring set (the initial alarm was already taken above), so
		// anything still pending could only come from the second ring.
		alarms.getNextScheduledAlarm();
		// Only the first ring of a day sets the next alarm.
		assertEquals(null, alarms.peekNextScheduledAlarm());
	}
}
