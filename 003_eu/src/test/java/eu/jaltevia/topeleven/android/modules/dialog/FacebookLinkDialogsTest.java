/*
 * Takes a guest from the friends section into linking a social sign-in account that already has a
 * club of its own. It then checks the offer popup, the error shown when that sign-in fails, and
 * the account after a retry. The system property signin.user sets the name the sign-in returns,
 * and the test empties it to make the sign-in fail. The After method clears the property so later
 * tests start without one.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static eu.jaltevia.topeleven.android.modules.dialog.SessionDialogsTest.assertShows;
import static eu.jaltevia.topeleven.android.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import eu.jaltevia.signin.SocialSignIn;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A guest's link to a social network account that already plays a club of its own. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLinkDialogsTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
		System.clearProperty("signin.user");
	}

	@Test
	public void aGuestLinkingANetworkAccountThatHasAClubIsOfferedThatClubAndASignInGivenUpIsTold() throws Exception {
		System.setProperty("signin.user", "Robo Fan");
		// Logs the network account in first, so it owns a club by the time the guest links it.
		NetworkService.getInstance().login(SocialSignIn.signIn().id, "Robo Fan");
		Activity friends = screens.openSection(screens.toMainScreen(), MainScreenTab.FRIENDS);
		final ListView list = (ListView) friends.findViewById(R.id.friend_list);
		// The click on the first row needs the list's adapter, so the test waits until the adapter
		// is set.
		Screens.waitFor(() -> list.getAdapter() != null);
		list.getAdapter().getView(0, null, list).performClick();
		screens.follow().findViewById(R.id.link_to_fb_connect_button).performClick();
		Activity offer = screens.follow();

		assertShows(GhostAlreadyLinkedPopup.class, offer, R.string.Facebookless_club_registered_title);
		assertTrue(Screens.texts(offer), Screens.texts(offer).contains("Robo Fan"));
		// The offer alone links nothing: the session is still a guest's.
		assertTrue(ServiceLocator.getInstance().getAccountSession().isGuest());

		System.setProperty("signin.user", "");
		Activity told = screens.open(tap(offer, ActionBarButton.OK));
		assertShows(FacebookLoginErrorDialog.class, told, R.string.Facebook_error_title, R.string.Facebook_login_error_message);

		// Sign-in works again before OK is tapped on the error, and the retry that OK starts ends
		// the guest session.
		System.setProperty("signin.user", "Robo Fan");
		tap(told, ActionBarButton.OK);
		assertFalse(ServiceLocator.getInstance().getAccountSession().isGuest());
	}
}
