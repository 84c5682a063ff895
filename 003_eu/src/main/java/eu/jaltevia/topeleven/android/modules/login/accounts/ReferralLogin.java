package eu.jaltevia.topeleven.android.modules.login.accounts;

import eu.jaltevia.signin.SocialSignIn;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.friend.referrals.ReferralManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;

/**
 * A login through the social network, whose friends can be referred: the main screen's referrals
 * section opens the referrals only for such a login, which brings the referral quests.
 */
public class ReferralLogin extends AccountSession {

	public ReferralLogin(String token, String accountId, ManagerInfo manager, SocialSignIn.Account social, boolean registering) {
		super(token, accountId, manager, social, registering);
		ReferralManager.get().load(this);
	}
}
