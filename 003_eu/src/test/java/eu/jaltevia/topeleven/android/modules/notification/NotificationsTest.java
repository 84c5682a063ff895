package eu.jaltevia.topeleven.android.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The rules of the local notifications, through the receiver the alarms wake. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private void receive(String type) {
		Intent alarm = new Intent(app, NotificationBroadcastReceiver.class);
		alarm.putExtra("TYPE_ID_KEY", type);
		alarm.putExtra("TITLE_KEY", "Match");
		alarm.putExtra("MESSAGE_KEY", "Your match starts soon");
		new NotificationBroadcastReceiver().onReceive(app, alarm);
	}

	@Test
	public void aMatchAlarmWhileTheAppIsClosedShowsItsNotification() {
		// Screens that earlier tests left open go to the background: the app is closed.
		while (AppSession.isActive()) {
			AppSession.onActivityPaused(null);
		}
		receive(NotificationType.MATCH_NOTIFICATION.getTypeId());

		Notification shown = shadowOf(notifications).getNotification(1);
		assertEquals("Match", shadowOf(shown).getContentTitle().toString());
		assertEquals("Your match starts soon", shadowOf(shown).getContentText().toString());
	}

	@Test
	public void settingsAndUnknownTypesKeepNotificationsAway() {
		receive("99");
		ActivityUtils.saveSettings(app, true, true, false, true);
		receive(NotificationType.MATCH_SHORT_NOTIFICATION.getTypeId());

		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void leavingTheAppReschedulesTheFlaggedTypesTwoMinutesOn() {
		long before = System.currentTimeMillis();
		Intent exit = new Intent(app, NotificationBroadcastReceiver.class);
		exit.putExtra("ON_EXIT_KEY", true);
		exit.putExtra(NotificationType.TRANSFER_NOTIFICATION.getExtraKey(), true);
		exit.putExtra(NotificationType.MATCH_NOTIFICATION.getExtraKey(), true);
		new NotificationBroadcastReceiver().onReceive(app, exit);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertTrue(alarm.getTriggerAtMs() >= before + 120000);
		assertEquals(NotificationType.TRANSFER_NOTIFICATION.getTypeId(),
				shadowOf(alarm.operation).getSavedIntent().getStringExtra("TYPE_ID_KEY"));
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
