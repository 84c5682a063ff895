/*
 * Checks that starting LoginActivity again while the main screen is open does not log in anew.
 * Instead it starts the main screen with FLAG_ACTIVITY_REORDER_TO_FRONT, which brings the existing
 * instance forward, and finishes itself.
 */
package eu.jaltevia.topeleven.android.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void theLauncherTappedAgainBringsTheOpenScreenForward() throws Exception {
		Screens screens = new Screens(false);
		screens.toMainScreen();

		// Only onCreate runs, which is enough for the forwarding to have been requested.
		ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).create();
		ShadowActivity.IntentForResult forward = shadowOf(again.get()).getNextStartedActivityForResult();
		assertEquals(AppSession.MAIN_SCREEN, forward.intent.getComponent().getClassName());
		// The flag is tested as a bit because the intent may carry other flags as well.
		assertTrue((forward.intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(again.get().isFinishing());
		// The extra login activity is destroyed before the screens opened by toMainScreen are
		// closed.
		again.destroy();
		screens.closeAll();
	}
}
