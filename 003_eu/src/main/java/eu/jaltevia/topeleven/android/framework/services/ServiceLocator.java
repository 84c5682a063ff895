package eu.jaltevia.topeleven.android.framework.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.proto.ConfigMessage;
import app.proto.Preferences;
import app.proto.Request;
import eu.jaltevia.gameserver.GameServer;
import eu.jaltevia.signin.SocialSignIn;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.FacebookLoginErrorDialog;
import eu.jaltevia.topeleven.android.modules.dialog.GhostAlreadyLinkedPopup;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginStateListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.login.accounts.ReferralLogin;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.protocol.requests.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The login and the logged-in account. The account used last on this device is logged in again;
 * without one the login screen asks for a guest or a social network login.
 */
public class ServiceLocator {

	private static final String PREFS = "preferences";
	private static final String KEY_ACCOUNT = "accountId";
	private static final String KEY_NAME = "managerName";
	private static final String KEY_SOCIAL = "socialLogin";
	private static final String KEY_LOCALE = "locale";

	private static final ServiceLocator instance = new ServiceLocator();

	private final List<LoginStateListener> loginListeners = new ArrayList<LoginStateListener>();
	private Context context;
	private AccountSession accountSession;
	private boolean choosing;
	/** A refusal that came while no screen listened (the login screen was behind the login choice). */
	private Integer refusal;

	public static ServiceLocator getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		Language language = Language.fromId(prefs().getInt(KEY_LOCALE, Language.English_GB.getId()));
		applyLocale(language.getLocale());
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public synchronized AccountSession getAccountSession() {
		return accountSession;
	}

	public AccountSession getSession() {
		return getAccountSession();
	}

	public AccountSession getAccount() {
		return getAccountSession();
	}

	public AccountSession getLogin() {
		return getAccountSession();
	}

	public AccountSession getData() {
		return getAccountSession();
	}

	public AccountSession getUser() {
		return getAccountSession();
	}

	public AccountSession getDataManager() {
		return getAccountSession();
	}

	public AccountSession getManagers() {
		return getAccountSession();
	}

	public AccountSession getFriendService() {
		return getAccountSession();
	}

	public AccountSession getFacebook() {
		return getAccountSession();
	}

	/** Listeners hear how the login goes; the first one starts it. */
	public void addLoginListener(LoginStateListener listener) {
		AccountSession session;
		Integer refused;
		boolean start;
		synchronized (this) {
			loginListeners.add(listener);
			session = accountSession;
			refused = refusal;
			refusal = null;
			start = session == null && !choosing && refused == null;
			choosing |= start;
		}
		if (session != null) {
			listener.onLoggedIn(session.isRegistering());
		} else if (refused != null) {
			listener.onLoginFailed(refused);
		} else if (start) {
			SharedPreferences prefs = prefs();
			String accountId = prefs.getString(KEY_ACCOUNT, null);
			if (accountId == null) {
				notifyLoginRequired();
			} else if (prefs.getBoolean(KEY_SOCIAL, false)) {
				loginWithSocialNetwork();
			} else {
				login(accountId, prefs.getString(KEY_NAME, ""), null);
			}
		}
	}

	public synchronized void removeLoginListener(LoginStateListener listener) {
		loginListeners.remove(listener);
	}

	/** Plays without an account: the server creates a manager for a new guest id. */
	public void loginAsGuest() {
		String accountId = prefs().getString(KEY_ACCOUNT, null);
		if (accountId == null || prefs().getBoolean(KEY_SOCIAL, false)) {
			accountId = "guest-" + UUID.randomUUID();
		}
		login(accountId, prefs().getString(KEY_NAME, ""), null);
	}

	/**
	 * Logs in with the social network's account; giving up the sign-in fails the login, or, where a
	 * game is open (no login screen listens), raises the dialog that offers to try again.
	 */
	public void loginWithSocialNetwork() {
		SocialSignIn.Account account = SocialSignIn.signIn();
		BaseActivity top = AppSession.getCurrentActivity();
		if (account == null && AppSession.isLoggedIn() && top != null) {
			top.startActivity(new Intent(top, FacebookLoginErrorDialog.class));
		} else if (account == null) {
			loginFailed(LoginStateListener.STATUS_SIGN_IN_CANCELLED);
		} else {
			login(account.id, account.name, account);
		}
	}

	private void login(String accountId, String name, SocialSignIn.Account social) {
		GameServer.Login login;
		try {
			login = NetworkService.getInstance().login(accountId, name);
		} catch (GameServer.Refused refused) {
			loginFailed(refused.status);
			return;
		}
		EventBus.getInstance().setHeader(Preferences.parseFrom(login.header));
		EventBus.getInstance().setConfig(ConfigMessage.parseFrom(login.config));
		ManagerInfo manager = new ManagerInfo(login.managerId, social == null ? AccountSession.NO_ID : social.id.hashCode(), name);
		List<LoginStateListener> listeners;
		synchronized (this) {
			accountSession = social == null ? new AccountSession(UUID.randomUUID().toString(), accountId, manager, null, login.registering)
					: new ReferralLogin(UUID.randomUUID().toString(), accountId, manager, social, login.registering);
			choosing = false;
			listeners = new ArrayList<LoginStateListener>(loginListeners);
		}
		prefs().edit().putString(KEY_ACCOUNT, accountId).putString(KEY_NAME, name).putBoolean(KEY_SOCIAL, social != null).apply();
		FriendBroadcastManager.getInstance().nameManagers();
		for (LoginStateListener listener : listeners) {
			listener.onLoggedIn(login.registering);
		}
	}

	private void notifyLoginRequired() {
		for (LoginStateListener listener : listeners()) {
			listener.onLoginRequired();
		}
	}

	private void loginFailed(int status) {
		synchronized (this) {
			choosing = false;
			refusal = loginListeners.isEmpty() ? Integer.valueOf(status) : null;
		}
		for (LoginStateListener listener : listeners()) {
			listener.onLoginFailed(status);
		}
	}

	private synchronized List<LoginStateListener> listeners() {
		return new ArrayList<LoginStateListener>(loginListeners);
	}

	/** The player left the login choice: the next listener asks again. */
	public synchronized void cancelLogin() {
		choosing = false;
	}

	/**
	 * A screen started from the login screen is back; with no login yet, the choice is offered again.
	 * After the club setup the main screen opens with the registration popup and the login screen
	 * closes; a club setup given up closes it too, as leaving the app.
	 */
	public void handleActivityResult(LoginActivity activity, int requestCode, int resultCode) {
		if (requestCode == LoginStateListener.REQUEST_REGISTRATION) {
			if (resultCode == Activity.RESULT_OK) {
				activity.startActivity(new Intent().setClassName(activity, AppSession.MAIN_SCREEN).putExtra("registration", true));
			}
			activity.finish();
			return;
		}
		boolean ask;
		synchronized (this) {
			ask = accountSession == null && !choosing && !loginListeners.isEmpty();
			choosing |= ask;
		}
		if (ask) {
			notifyLoginRequired();
		}
	}

	/** The manager's name chosen in the game: the session shows it and the next login sends it. */
	public void setManagerName(String name) {
		getAccountSession().getManagerInfo().setName(name);
		prefs().edit().putString(KEY_NAME, name).apply();
	}

	/** Ends the session; the next login asks again how to log in. */
	public void logout() {
		synchronized (this) {
			accountSession = null;
			choosing = false;
		}
		prefs().edit().remove(KEY_ACCOUNT).remove(KEY_NAME).remove(KEY_SOCIAL).apply();
		NetworkService.getInstance().clear();
		EventBus.getInstance().setHeader(null);
	}

	/** Drops the session in memory only; the account logs in again at the next start. */
	public synchronized void close() {
		accountSession = null;
		choosing = false;
		refusal = null;
	}

	public void setLocale(int languageId) {
		Language language = Language.fromId(languageId);
		prefs().edit().putInt(KEY_LOCALE, language.getId()).apply();
		applyLocale(language.getLocale());
	}

	private void applyLocale(Locale locale) {
		Locale.setDefault(locale);
		Configuration config = new Configuration(context.getResources().getConfiguration());
		config.setLocale(locale);
		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}

	/** Family name first, as in Hungarian, Japanese, Chinese and Korean. */
	public boolean isAlternateOrder() {
		String language = Locale.getDefault().getLanguage();
		return language.equals("hu") || language.equals("ja") || language.equals("zh") || language.equals("ko");
	}

	/** Gifts go to in-game friends for guests, who have no social network friends. */
	public synchronized boolean isTeEnabled() {
		return accountSession != null && accountSession.isGuest();
	}

	/** A guest account can still be linked to a social network. */
	public synchronized boolean isFacebookLinkAvailable() {
		return accountSession != null && accountSession.isGuest();
	}

	/**
	 * Asks the server to move the guest's game to the social network's account; false when there
	 * is no guest session or the sign-in was given up. The session takes the account once the
	 * server has agreed.
	 */
	public boolean linkToSocialNetwork() {
		final AccountSession session = getAccountSession();
		final SocialSignIn.Account account = session != null && session.isGuest() ? SocialSignIn.signIn() : null;
		if (account == null) {
			return false;
		}
		NetworkService.getInstance().sendRequest(RequestType.LINK_TO_SOCIAL_NETWORK,
				Request.newBuilder().setName(account.id).build(), new LinkListener(this, session, account));
		return true;
	}

	/** Takes the linked account as the session's once the server has agreed to the link; a refused link offers the account's own club. */
	static final class LinkListener extends ModuleListener {
		private final ServiceLocator locator;
		private final AccountSession session;
		private final SocialSignIn.Account account;

		LinkListener(ServiceLocator locator, AccountSession session, SocialSignIn.Account account) {
			super(RequestType.LINK_TO_SOCIAL_NETWORK, (ModuleUser) null);
			this.locator = locator;
			this.session = session;
			this.account = account;
		}

		@Override
		public ModuleListener clone() {
			return new LinkListener(locator, session, account);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Arrays.asList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject result) {
					// The linked account plays on as a social network's login, whose referrals open.
					synchronized (locator) {
						if (locator.accountSession != session) {
							return;
						}
						locator.accountSession = new ReferralLogin(session.getId(), account.id, session.getManagerInfo(), account,
								session.isRegistering());
					}
					locator.prefs().edit().putString(KEY_ACCOUNT, account.id).putString(KEY_NAME, account.name)
							.putBoolean(KEY_SOCIAL, true).apply();
					FriendBroadcastManager.getInstance().nameManagers();
				}
			}), new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject result) {
					// The network's account plays a club of its own: the player keeps the guest's or plays that one.
					GhostAlreadyLinkedPopup.start(AppSession.getCurrentActivity(), account.name, null);
				}
			}));
		}
	}
}
