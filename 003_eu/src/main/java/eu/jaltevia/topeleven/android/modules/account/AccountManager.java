package eu.jaltevia.topeleven.android.modules.account;

import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;

/** The manager's account as the header gives it: the tokens he has. */
public class AccountManager {

	private static final AccountManager instance = new AccountManager();

	public static AccountManager getInstance() {
		return instance;
	}

	public AccountManager getAccount() {
		return this;
	}

	public int getTokens() {
		return EventBus.getInstance().getHeader().getTokens().getValue();
	}
}
