package eu.jaltevia.topeleven.android.modules.login;

import android.content.Intent;

import eu.jaltevia.topeleven.android.modules.dialog.FacebookUserCancelledLoginDialog;
import eu.jaltevia.topeleven.android.modules.dialog.GwOfflineDailyDialog;
import eu.jaltevia.topeleven.android.modules.dialog.GwOfflineDialog;
import eu.jaltevia.topeleven.android.modules.dialog.LoginErrorDialog;
import eu.jaltevia.topeleven.android.modules.dialog.UserBannedDialog;
import eu.jaltevia.topeleven.android.AppSession;

/**
 * Moves the login screen on as the login progresses: to the choice of login, to the first-run
 * club setup or the main screen, or to the dialog of a failed login. Runs on the screen's handler.
 */
public class LoginStateListener {

	/** Refusal status of a banned account. */
	public static final int STATUS_BANNED = 1;
	/** Refusal status of a game world that is offline. */
	public static final int STATUS_OFFLINE = 2;
	/** The player gave up the social network sign-in. */
	public static final int STATUS_SIGN_IN_CANCELLED = 3;
	/** Refusal status of the game world's daily maintenance. */
	public static final int STATUS_OFFLINE_DAILY = 4;

	/** The first-run club setup, started for its result. */
	static final String REGISTRATION_SCREEN = "eu.jaltevia.topeleven.android.modules.registration.MainScreenRegistrationActivity";
	public static final int REQUEST_REGISTRATION = 2;

	private final LoginActivity activity;

	public LoginStateListener(LoginActivity activity) {
		this.activity = activity;
	}

	/** No account is stored on this device: the player chooses how to log in. */
	public void onLoginRequired() {
		activity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				activity.startFacebookConnect();
			}
		});
	}

	/**
	 * A new manager goes to the club setup first, over the login screen, which hears its result;
	 * a known one straight to the main screen.
	 */
	public void onLoggedIn(final boolean newManager) {
		activity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				if (newManager) {
					activity.startActivityForResult(new Intent().setClassName(activity, REGISTRATION_SCREEN), REQUEST_REGISTRATION);
				} else {
					activity.startActivity(new Intent().setClassName(activity, AppSession.MAIN_SCREEN));
					activity.finish();
				}
			}
		});
	}

	public void onLoginFailed(final int status) {
		activity.getHandler().post(new Runnable() {
			@Override
			public void run() {
				Class<?> dialog;
				switch (status) {
					case STATUS_BANNED:
						dialog = UserBannedDialog.class;
						break;
					case STATUS_OFFLINE:
						dialog = GwOfflineDialog.class;
						break;
					case STATUS_OFFLINE_DAILY:
						dialog = GwOfflineDailyDialog.class;
						break;
					case STATUS_SIGN_IN_CANCELLED:
						dialog = FacebookUserCancelledLoginDialog.class;
						break;
					default:
						dialog = LoginErrorDialog.class;
				}
				activity.startActivity(new Intent(activity, dialog));
			}
		});
	}
}
