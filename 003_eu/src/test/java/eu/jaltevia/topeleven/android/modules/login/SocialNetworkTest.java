/*
 * Tests for logging in with the social network. The sign-in outcome is chosen by the system
 * property signin.user: a name logs in under that name, and an empty value acts as a cancelled
 * sign-in. The after-test hook clears the property again. The third test starts as a guest and
 * links the account from the friend list.
 */
package eu.jaltevia.topeleven.android.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.FacebookUserCancelledLoginDialog;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in with the social network's account, giving that up, and linking a guest's game to it. */
@RunWith(RobolectricTestRunner.class)
public class SocialNetworkTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
		// Clearing the property keeps a later test from inheriting this test's sign-in outcome.
		System.clearProperty("signin.user");
	}

	@Test
	public void theConnectButtonLogsInTheNetworksAccountAndGoesOnToTheClubSetup() throws Exception {
		// This is the name the account's manager info must show once the login completes.
		System.setProperty("signin.user", "Robo Manager");
		Activity choice = screens.openLogin();
		assertTrue(Screens.texts(choice), Screens.texts(choice).contains(choice.getString(R.string.Mobile_login_popup_text)));

		choice.findViewById(R.id.link_to_fb_connect_button).performClick();
		// The login finishes asynchronously, so one simulated second is allowed to pass before the
		// account is checked.
		Screens.idleFor(1000);

		assertFalse(ServiceLocator.getInstance().getAccountSession().isGuest());
		assertEquals("Robo Manager", ServiceLocator.getInstance().getAccountSession().getManagerInfo().getName());
		// The registration screen is identified by its class name as a string.
		assertTrue(Screens.is(screens.follow(), "MainScreenRegistrationActivity"));
	}

	@Test
	public void aSignInGivenUpIsToldAndTheLoginAsksAgain() throws Exception {
		// An empty name stands for a sign-in the user gave up.
		System.setProperty("signin.user", "");
		Activity choice = screens.openLogin();
		choice.findViewById(R.id.link_to_fb_connect_button).performClick();
		Screens.idleFor(1000);
		Activity told = screens.follow();

		assertTrue(told instanceof FacebookUserCancelledLoginDialog);
		assertTrue(Screens.texts(told), Screens.texts(told).contains(told.getString(R.string.Facebook_user_canceled_message)));
		Screens.tap(told, ActionBarButton.OK);
		Screens.idleFor(1000);
		// After the cancellation notice, the flow returns to the connect screen so the login can
		// be tried again.
		assertTrue(screens.follow() instanceof ConnectWithFacebookActivity);
	}

	@Test
	public void aGuestLinksTheGameToTheNetworkFromTheFriendList() throws Exception {
		Activity friends = screens.openSection(screens.toMainScreen(), MainScreenTab.FRIENDS);
		final ListView list = (ListView) friends.findViewById(R.id.friend_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		// The first row is built directly from the adapter and clicked, which opens the link popup
		// for a guest.
		list.getAdapter().getView(0, null, list).performClick();
		Activity popup = screens.follow();

		assertTrue(popup instanceof LinkToFacebookActivity);
		assertTrue(Screens.texts(popup), Screens.texts(popup).contains(popup.getString(R.string.Facebook_connect_popup_text)));
		// The popup that a guest gets from the friend list has no option to keep playing unlinked.
		assertEquals(View.GONE, popup.findViewById(R.id.link_to_fb_let_me_play).getVisibility());
		popup.findViewById(R.id.link_to_fb_connect_button).performClick();
		// Linking completes asynchronously; it is done when the session stops being a guest.
		Screens.waitFor(() -> !ServiceLocator.getInstance().getAccountSession().isGuest());

		assertFalse(ServiceLocator.getInstance().getAccountSession().isGuest());
		// Once linked, the service no longer offers a link, and the user lands back on the friend
		// list.
		assertFalse(ServiceLocator.getInstance().isFacebookLinkAvailable());
		assertTrue(screens.follow() == friends);
	}
}
