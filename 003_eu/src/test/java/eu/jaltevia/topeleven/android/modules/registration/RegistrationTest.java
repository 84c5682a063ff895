package eu.jaltevia.topeleven.android.modules.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.CoverFlow;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private final Screens screens = new Screens(true);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void aNewClubIsSetUpFromTheClubInfoSectionAndThenTheMainScreenOpens() throws Exception {
		AppSession.quit();
		Activity screen = screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		for (int steps = 0; !(screen instanceof MainScreenRegistrationActivity); steps++) {
			screen = screens.play(screen, steps);
		}
		MainScreenRegistrationActivity registration = (MainScreenRegistrationActivity) screen;

		// A second after the screen shows, the cover flow turns to the club info section.
		Screens.idleFor(3000);
		CoverFlow flow = (CoverFlow) registration.findViewById(R.id.main_screen_coverflow);
		assertEquals(MainScreenTab.CLUB_INFO.getPosition(), flow.getSelectedItemPosition());
		assertEquals(View.VISIBLE, registration.welcomeBubble.getVisibility());

		flow.getFocusedChild().performClick();
		ShadowActivity.IntentForResult details = shadowOf(registration).getNextStartedActivityForResult();
		assertEquals(ManagerDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
		assertTrue(details.intent.getBooleanExtra("startedForRegistration", false));
		assertEquals(1, details.requestCode);

		// The club set up, the main screen opens with the registration popup and the login screen closes.
		Activity main = screens.untilMainScreen(registration);
		assertTrue(screens.popups.toString(), screens.popups.get(0).startsWith("RegistrationPopupDialog:"));
		// The manager's name given in the setup heads the main screen.
		assertTrue(((TextView) main.findViewById(R.id.header_name_left)).getText().toString().startsWith("Robo"));
		assertTrue(screens.find("LoginActivity").isFinishing());
	}
}
