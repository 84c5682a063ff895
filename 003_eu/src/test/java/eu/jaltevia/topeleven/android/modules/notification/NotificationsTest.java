/*
 * Checks that the notification receiver posts nothing for an unknown type id, or for a type that
 * the saved settings switch off. The app is first made to count as closed. Two alarms then go
 * straight to the receiver, and the shadow NotificationManager's count covers both of them.
 */
package eu.jaltevia.topeleven.android.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the local notifications, through the receiver the alarms wake. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Builds the extras an alarm carries and calls onReceive on a fresh receiver directly, so the
	 * handling runs synchronously on the test thread.
	 */
	private void receive(String type) {
		Intent alarm = new Intent(app, NotificationBroadcastReceiver.class);
		alarm.putExtra("TYPE_ID_KEY", type);
		alarm.putExtra("TITLE_KEY", "Match");
		alarm.putExtra("MESSAGE_KEY", "Your match starts soon");
		new NotificationBroadcastReceiver().onReceive(app, alarm);
	}

	@Test
	public void settingsAndUnknownTypesKeepNotificationsAway() {
		// Screens that earlier tests left open go to the background: the app is closed.
		while (AppSession.isActive()) {
			AppSession.onActivityPaused(null);
		}
		receive("99");
		// The four flags are saved before the second alarm, so only that delivery depends on them;
		// the first one is judged by its type id alone.
		ActivityUtils.saveSettings(app, true, true, false, true);
		receive(NotificationType.MATCH_SHORT_NOTIFICATION.getTypeId());

		// Zero covers both deliveries: neither the unknown type nor the switched-off one posted
		// anything.
		assertEquals(0, shadowOf(notifications).size());
	}
}
