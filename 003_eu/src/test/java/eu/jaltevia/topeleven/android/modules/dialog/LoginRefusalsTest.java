/*
 * Starts logins against a LocalGameServer subclass that can ban an account, report the world
 * offline, or drop the account id from a login. Each test checks which dialog follows, that no
 * session starts, and what the dialog's button does. signin.user sets who the social sign-in
 * returns and is cleared after each test.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.signin.SocialSignIn;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialogs of a login the server refuses: a banned account, a world that is offline, a failed login. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusalsTest {

	/** The server of the tests here: a login can reach it without its account, an account can be banned, the world offline. */
	static final class Server extends LocalGameServer {
		/**
		 * All false and banned null by default, so an unchanged Server adds none of these
		 * refusals.
		 */
		boolean lost, offline;
		String banned;

		@Override
		protected boolean banned(String accountId) {
			// While banned is null this is false for every account, since String.equals never
			// matches null.
			return accountId.equals(banned);
		}

		@Override
		protected boolean offline() {
			return offline;
		}

		@Override
		public Login login(String accountId, String managerName, int clientVersion) {
			// With lost set, the base server gets an empty account id in place of the caller's.
			// The third test expects that login to end in LoginErrorDialog.
			return super.login(lost ? "" : accountId, managerName, clientVersion);
		}
	}

	/**
	 * JUnit makes one test-class instance per test method, so each test gets a new Server with its
	 * flags unset.
	 */
	private final Server server = new Server();
	private final Screens screens = new Screens(false);

	@Before
	public void connect() {
		NetworkService.getInstance().setServer(server);
	}

	@After
	public void closeScreens() {
		screens.closeAll();
		System.clearProperty("signin.user");
	}

	/** The player reads the login choice a second, then takes the login its button names; returns the screen on top. */
	private Activity choose(Activity chooser, int button) throws ClassNotFoundException {
		assertTrue(chooser.getClass().getName(), chooser instanceof ConnectWithFacebookActivity);
		Screens.idleFor(1000);
		chooser.findViewById(button).performClick();
		return screens.follow();
	}

	@Test
	public void aBannedNetworkAccountIsToldSoAndOkLeaves() throws Exception {
		System.setProperty("signin.user", "Robo Fan");
		// This is the id the sign-in returns for Robo Fan, so the server refuses that network
		// login.
		server.banned = SocialSignIn.signIn().id;
		Activity told = choose(screens.openLogin(), R.id.link_to_fb_connect_button);

		SessionDialogsTest.assertShows(UserBannedDialog.class, told, R.string.LoaderPopup_no_connection_title, R.string.Alert_banned_user_mobile);
		assertFalse(AppSession.isLoggedIn());
		SessionDialogsTest.assertExits(Screens.tap(told, ActionBarButton.OK));
	}

	@Test
	public void aLoginWhileTheWorldIsOfflineIsToldSoAndExitLeaves() throws Exception {
		server.offline = true;
		Activity told = choose(screens.openLogin(), R.id.link_to_fb_let_me_play);

		SessionDialogsTest.assertShows(GwOfflineDialog.class, told, R.string.Gameworld_offline_title, R.string.Gameworld_offline);
		assertFalse(AppSession.isLoggedIn());
		SessionDialogsTest.assertExits(Screens.tap(told, ActionBarButton.EXIT));
	}

	@Test
	public void aLoginTheServerFailsIsToldAndOkTriesAgain() throws Exception {
		server.lost = true;
		Activity told = choose(screens.openLogin(), R.id.link_to_fb_let_me_play);

		SessionDialogsTest.assertShows(LoginErrorDialog.class, told, R.string.LoaderPopup_no_connection_title, R.string.LoaderPopup_no_connection_message);
		assertFalse(AppSession.isLoggedIn());
		// Cleared before OK, so the retry reaches the server with the real account id.
		server.lost = false;
		Screens.tap(told, ActionBarButton.OK);
		// OK leads back to the login choice, which choose asserts before it taps again.
		choose(screens.follow(), R.id.link_to_fb_let_me_play);
		assertTrue(AppSession.isLoggedIn());
	}
}
