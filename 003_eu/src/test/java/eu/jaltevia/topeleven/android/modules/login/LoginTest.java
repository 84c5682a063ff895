package eu.jaltevia.topeleven.android.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void guestLoginLeavesTheSessionReadyAndOpensTheClubSetup() {
		// frames wait for the clock, so the login screen's endless spinner lets the looper go idle
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();

		// No account on this device yet: the player is asked how to log in.
		Intent choice = shadowOf(login.get()).getNextStartedActivity();
		assertEquals(ConnectWithFacebookActivity.class.getName(), choice.getComponent().getClassName());
		login.pause();
		ConnectWithFacebookActivity dialog = Robolectric.buildActivity(ConnectWithFacebookActivity.class, choice).setup().get();
		assertTrue(dialog.findViewById(R.id.link_to_fb_let_me_play).isShown());
		dialog.findViewById(R.id.link_to_fb_let_me_play).performClick();

		assertTrue(AppSession.isReady());
		assertTrue(AppSession.isLoggedIn());
		assertTrue(AppSession.isInitialized());

		// Back on the login screen, the new manager goes on to set up the club.
		login.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Intent next = shadowOf(login.get()).getNextStartedActivity();
		assertEquals(LoginStateListener.REGISTRATION_SCREEN, next.getComponent().getClassName());
	}

	@Test
	public void theLauncherTappedAgainBringsTheOpenScreenForward() throws Exception {
		Screens screens = new Screens(false);
		screens.toMainScreen();

		ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).create();
		ShadowActivity.IntentForResult forward = shadowOf(again.get()).getNextStartedActivityForResult();
		assertEquals(AppSession.MAIN_SCREEN, forward.intent.getComponent().getClassName());
		assertTrue((forward.intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(again.get().isFinishing());
		again.destroy();
		screens.closeAll();
	}
}
