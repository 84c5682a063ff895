package eu.jaltevia.topeleven.android.modules.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.club.ChangeManagerInfoDialogActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;
import eu.jaltevia.topeleven.android.modules.club.RenameClubDialogActivity;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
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
		screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// No account on this device yet: the player is asked how to log in, and plays as a guest.
		Activity choice = screens.follow();
		assertTrue(choice instanceof ConnectWithFacebookActivity);
		assertTrue(choice.findViewById(R.id.link_to_fb_let_me_play).isShown());
		Activity screen = screens.play(choice);
		assertTrue(AppSession.isReady());
		assertTrue(AppSession.isLoggedIn());
		assertTrue(AppSession.isInitialized());
		for (int steps = 0; !(screen instanceof MainScreenRegistrationActivity); steps++) {
			screen = screens.play(screen, steps);
		}
		MainScreenRegistrationActivity registration = (MainScreenRegistrationActivity) screen;
		ClubManager club = ClubManager.getInstance();
		// The guest's club has no name yet: it is being registered.
		assertTrue(club.isInRegistrationMode());

		// A second after the screen shows, the cover flow turns to the club info section.
		Screens.idleFor(3000);
		CoverFlow flow = (CoverFlow) registration.findViewById(R.id.main_screen_coverflow);
		assertEquals(MainScreenTab.CLUB_INFO.getPosition(), flow.getSelectedItemPosition());
		assertEquals(View.VISIBLE, registration.welcomeBubble.getVisibility());

		flow.getFocusedChild().performClick();
		ShadowActivity.IntentForResult details = shadowOf(registration).peekNextStartedActivityForResult();
		assertEquals(ManagerDetailsActivity.class.getName(), details.intent.getComponent().getClassName());
		assertTrue(details.intent.getBooleanExtra("startedForRegistration", false));
		assertEquals(1, details.requestCode);

		// The wizard's hint points at the club's name first; the name is kept without the spaces typed around it.
		Activity wizard = screens.follow();
		Activity rename = screens.play(wizard);
		assertTrue(rename instanceof RenameClubDialogActivity);
		Screens.find(rename.getWindow().getDecorView(), EditText.class).get(0).setText("  Lions  ");
		Screens.tap(rename, ActionBarButton.SAVE);
		assertEquals(wizard, screens.follow());
		final TextView name = (TextView) wizard.findViewById(R.id.manager_details_club_name_text);
		Screens.waitFor(() -> "Lions".equals(name.getText().toString()));
		assertEquals("Lions", club.getClubName());
		assertFalse(club.isInRegistrationMode());
		// The club has its name: the next step is the manager.
		Activity next = screens.play(wizard);
		assertTrue(next instanceof ChangeManagerInfoDialogActivity);

		// The club set up, the main screen opens with the registration popup and the login screen closes.
		Activity main = screens.untilMainScreen(next);
		assertTrue(screens.popups.toString(), screens.popups.get(0).startsWith("RegistrationPopupDialog:"));
		// The manager's name given in the setup heads the main screen.
		assertTrue(((TextView) main.findViewById(R.id.header_name_left)).getText().toString().startsWith("Robo"));
		assertTrue(screens.find("LoginActivity").isFinishing());
		// The club keeps its name and the city the setup gave it.
		assertEquals("Lions", club.getClubName());
		assertEquals("Robo " + R.id.change_club_details_home_city % 100, club.getHomeCity());
	}
}
