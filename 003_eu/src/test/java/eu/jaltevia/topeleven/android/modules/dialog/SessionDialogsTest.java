/*
 * Drives the app against a single static LocalGameServer subclass that can be in maintenance,
 * refuse older clients or damage its answers. Each test checks the resulting dialog, its texts and
 * the intent its button yields. assertShows and assertExits are shared with other dialog tests in
 * this package. connect installs the server before every test, and closeScreens resets its
 * settings afterwards because the same instance serves every test.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.BuildConfig;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialogs of a login or a session that the server refuses, and of an answer that can't be read. */
@RunWith(RobolectricTestRunner.class)
public class SessionDialogsTest {

	/** The server of the tests here: it can be in its daily maintenance, serve newer clients only, and damage its answers. */
	static final class Server extends LocalGameServer {
		/**
		 * All off and minClientVersion 0 at first, the state closeScreens restores after each
		 * test.
		 */
		boolean damaged, maintenance;
		int minClientVersion;

		@Override
		protected boolean inMaintenance() {
			return maintenance;
		}

		@Override
		protected boolean outdated(int clientVersion) {
			// With a minimum of 0, no version at or above 0 is refused. The update test sets
			// VERSION_CODE + 1, which leaves the running build one short.
			return clientVersion < minClientVersion;
		}

		@Override
		public Reply call(String requestType, byte[] request) {
			// The real answer is built first, so a damaged reply keeps its message and loses only
			// its bytes; a null answer passes through untouched.
			Reply answer = super.call(requestType, request);
			// a field whose length runs past the end of the answer
			return damaged && answer != null ? new Reply(answer.message, new byte[] { 10, 100 }) : answer;
		}
	}

	private static final Server server = new Server();
	private final Screens screens = new Screens(false);

	@Before
	public void connect() {
		NetworkService.getInstance().setServer(server);
	}

	@After
	public void closeScreens() {
		screens.closeAll();
		server.damaged = server.maintenance = false;
		server.minClientVersion = 0;
	}

	/** The screen on top after the main screen's finances section has asked the server. */
	private Activity askFromTheMainScreen(Activity main) throws ClassNotFoundException {
		return screens.openSection(main, MainScreenTab.FINANCES);
	}

	/**
	 * Each text id is resolved on the dialog itself and must appear among its visible texts. With
	 * no ids only the type is checked, as ShortfallDialogsTest does for SignPlayerDialog.
	 */
	static void assertShows(Class<?> type, Activity dialog, int... texts) {
		assertTrue(dialog.getClass().getName(), type.isInstance(dialog));
		for (int text : texts) {
			assertTrue(Screens.texts(dialog), Screens.texts(dialog).contains(dialog.getString(text)));
		}
	}

	static void assertExits(Intent exit) {
		// Leaving the app is an intent to the main screen with exitApplication true; a missing
		// extra reads as false and fails.
		assertEquals(AppSession.MAIN_SCREEN, exit.getComponent().getClassName());
		assertTrue(exit.getBooleanExtra("exitApplication", false));
	}

	@Test
	public void aLoginInTheDailyMaintenanceIsToldTheWorldIsOfflineAndExitLeaves() throws Exception {
		server.maintenance = true;
		Activity told = screens.openLogin();
		// The login choice may come first; when it does, play moves past it to the dialog.
		if (told instanceof ConnectWithFacebookActivity) {
			told = screens.play(told);
		}

		assertShows(GwOfflineDailyDialog.class, told, R.string.Gameworld_offline_title, R.string.Gameworld_offline_daily);
		assertFalse(AppSession.isLoggedIn());
		assertExits(Screens.tap(told, ActionBarButton.EXIT));
	}

	@Test
	public void aRequestOnAConnectionWithoutTheSessionTellsItWasLostAndOkLogsInAgain() throws Exception {
		Activity main = screens.toMainScreen();
		// A new server holds no session for this client, so the finances request finds the
		// connection without one.
		NetworkService.getInstance().setServer(new LocalGameServer());
		Activity told = askFromTheMainScreen(main);

		assertShows(ConnectionLostDialog.class, told, R.string.LoaderPopup_errorConnection_title, R.string.LoaderPopup_errorConnection_message);
		Intent again = Screens.tap(told, ActionBarButton.OK);
		assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
		// The login must clear the task, so no screen of the lost session stays beneath it.
		assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertFalse(AppSession.isLoggedIn());
	}

	@Test
	public void theAccountLoggedInOnAnotherDeviceEndsThisSessionAndXLeaves() throws Exception {
		Activity main = screens.toMainScreen();
		String account = ServiceLocator.getInstance().getAccountSession().getUser().getUserId();
		// The same account logs in again directly on a new LocalGameServer, as the other device
		// would. The next request from this client then meets AlreadyLoggedInDialog.
		new LocalGameServer().login(account, "Robo", BuildConfig.VERSION_CODE);
		Activity told = askFromTheMainScreen(main);

		assertShows(AlreadyLoggedInDialog.class, told, R.string.LoaderPopup_already_logged_in_title, R.string.LoaderPopup_already_logged_in_message);
		assertExits(Screens.tap(told, ActionBarButton.X));
	}

	@Test
	public void aVersionTheServerNoLongerServesMustBeUpdatedFromTheStore() throws Exception {
		Activity main = screens.toMainScreen();
		server.minClientVersion = BuildConfig.VERSION_CODE + 1;
		Activity told = askFromTheMainScreen(main);

		assertShows(EnforceNewVersionDialog.class, told, R.string.FrmVersion_dialog_title_required, R.string.FrmVersion_dialog_text_required);
		Intent update = Screens.tap(told, ActionBarButton.OK);
		assertEquals(LoginActivity.class.getName(), update.getComponent().getClassName());
		// Unlike assertExits, the update intent names LoginActivity and adds startUpdate beside
		// exitApplication.
		assertTrue(update.getBooleanExtra("exitApplication", false));
		assertTrue(update.getBooleanExtra("startUpdate", false));
	}

	@Test
	public void anAnswerThatCantBeReadIsToldAndExitLeaves() throws Exception {
		Activity main = screens.toMainScreen();
		// Set only after the main screen is reached, so the logins before it are answered normally
		// and the finances request is the one damaged.
		server.damaged = true;
		Activity told = askFromTheMainScreen(main);

		assertShows(InvalidServerResponseDialog.class, told, R.string.Invalid_response_title, R.string.Invalid_response_message);
		assertExits(Screens.tap(told, ActionBarButton.EXIT));
	}
}
