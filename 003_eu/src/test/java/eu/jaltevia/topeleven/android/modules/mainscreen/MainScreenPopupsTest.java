package eu.jaltevia.topeleven.android.modules.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.notification.NotificationType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The main screen's confirmations. Their OK starts the main screen again, which ends the process
 * (an exit) or restarts at the login (a logout); the tests stop at that start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPopupsTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void confirmingTheExitRestartsTheMainScreenToEndTheAppAndSetsTheComingMatchsAlarmWhoseRingPostsItsNotification() throws Exception {
		Activity main = screens.toMainScreen();
		// back on the main screen asks before leaving
		main.onBackPressed();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof ExitPopupDialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(confirm.getString(R.string.Confirm_exit_text)));

		long before = System.currentTimeMillis();
		Screens.tap(confirm, ActionBarButton.OK);
		Intent restart = shadowOf(confirm).getNextStartedActivityForResult().intent;
		assertEquals(MainScreenActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(restart.getBooleanExtra("exitApplication", false));
		Screens.idle();

		// The new club has a match ahead and bids in no auction: one alarm, the match's, two minutes on.
		ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
		List<ShadowAlarmManager.ScheduledAlarm> notifications = new ArrayList<ShadowAlarmManager.ScheduledAlarm>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().hasExtra("TYPE_ID_KEY")) {
				notifications.add(alarm);
			}
		}
		assertEquals(1, notifications.size());
		ShadowAlarmManager.ScheduledAlarm alarm = notifications.get(0);
		assertEquals(NotificationType.MATCH_SHORT_NOTIFICATION.getTypeId(),
				shadowOf(alarm.operation).getSavedIntent().getStringExtra("TYPE_ID_KEY"));
		assertTrue(alarm.getTriggerAtMs() >= before + 120000);

		screens.closeAll();
		alarms.fireAlarm(alarm);
		Screens.idle();

		// the app is closed: the notification shows, under the game's name
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification shown = shadowOf(manager).getNotification(1);
		// posted on the pushes' channel, which exists: from Android 8 on, only such a notification shows
		assertEquals("general_id", shown.getChannelId());
		assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
		assertEquals(main.getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());
		assertEquals("Your next match is coming up. Get your team ready!", shadowOf(shown).getContentText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theExitAndLogoutConfirmationsCloseWithTheirXAndNothingElseHappens() throws Exception {
		Activity main = screens.toMainScreen();
		main.onBackPressed();
		Activity exit = screens.follow();
		assertTrue(exit instanceof ExitPopupDialog);
		// the main screen's Live and the popup's OK and X each carry a word, not a plain square of colour
		assertFalse(Screens.plain(main, ActionBarButton.LIVE) || Screens.plain(exit, ActionBarButton.OK) || Screens.plain(exit, ActionBarButton.X));
		// before a match Live is disabled, and looks it
		assertTrue(Screens.looksDisabled(main, ActionBarButton.LIVE));
		Screens.tap(exit, ActionBarButton.X);
		assertTrue(screens.follow() == main);
		assertNull(shadowOf(exit).getNextStartedActivityForResult());

		Activity settings = screens.openSection(main, MainScreenTab.SETTINGS);
		Screens.tap(settings, ActionBarButton.TODAY);
		Activity logout = screens.follow();
		assertTrue(logout instanceof LogoutPopupDialog);
		Screens.tap(logout, ActionBarButton.X);
		assertTrue(screens.follow() == settings);
		assertTrue(ServiceLocator.getInstance().getAccountSession() != null);
	}

	@Test
	public void confirmingTheLogoutForgetsTheAccountSoTheLoginAsksAgain() throws Exception {
		Activity main = screens.toMainScreen();
		Activity settings = screens.openSection(main, MainScreenTab.SETTINGS);
		Screens.tap(settings, ActionBarButton.TODAY);
		Activity confirm = screens.follow();

		Screens.tap(confirm, ActionBarButton.OK);

		assertTrue(confirm.isFinishing());
		assertNull(ServiceLocator.getInstance().getAccountSession());
		Intent restart = shadowOf(confirm).getNextStartedActivityForResult().intent;
		assertEquals(MainScreenActivity.class.getName(), restart.getComponent().getClassName());
		assertFalse(restart.getBooleanExtra("exitApplication", true));

		// The restarted main screen opens the login and ends the process; the new login finds no
		// account to log in again.
		screens.closeAll();
		AppSession.quit();
		screens.open(new Intent(main, LoginActivity.class));
		assertTrue(screens.follow() instanceof ConnectWithFacebookActivity);
	}
}
