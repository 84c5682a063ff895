package eu.jaltevia.topeleven.android.modules.login.session;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import app.proto.Request;

import eu.jaltevia.signin.SocialSignIn;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.utils.ShareConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in account: the manager, how they signed in (guest or social network), the session
 * token, and the other managers and friends the app has met.
 */
public class AccountSession {

	public static final long NO_ID = -1L;

	/** The account behind the manager: the manager id, name and the sign-in account id. */
	public static final class User {
		private final AccountSession session;

		User(AccountSession session) {
			this.session = session;
		}

		public long getId() {
			return session.manager.getId();
		}

		public String getName() {
			return session.manager.getName();
		}

		public String getUserId() {
			return session.accountId;
		}

		/** The id that outside payment providers know the manager by: the game's manager id, short enough for a product name. */
		public String getThirdPartyId() {
			return Long.toString(getId());
		}

		public String getTpi() {
			return getThirdPartyId();
		}
	}

	private final String token;
	private final ManagerInfo manager;
	private final User user = new User(this);
	private final Map<Long, ManagerInfo> managers = new HashMap<Long, ManagerInfo>();
	private final boolean registering;
	private String accountId;
	private SocialSignIn.Account social;

	public AccountSession(String token, String accountId, ManagerInfo manager, SocialSignIn.Account social, boolean registering) {
		this.token = token;
		this.accountId = accountId;
		this.manager = manager;
		this.social = social;
		this.registering = registering;
		managers.put(manager.getId(), manager);
	}

	/** The manager's club had no name yet at the login: the first-run setup comes first. */
	public boolean isRegistering() {
		return registering;
	}

	/** The session token. */
	public String getId() {
		return token;
	}

	public AccountSession getSession() {
		return this;
	}

	public boolean isGuest() {
		return social == null;
	}

	public ManagerInfo getManagerInfo() {
		return manager;
	}

	public ManagerInfo getLoggedManager() {
		return manager;
	}

	public ManagerInfo getCurrentManager() {
		return manager;
	}

	public ManagerInfo getManager() {
		return manager;
	}

	public ManagerInfo getProfile() {
		return manager;
	}

	public ManagerInfo getManagerProfile() {
		return manager;
	}

	public User getUser() {
		return user;
	}

	public User getCurrentUser() {
		return user;
	}

	/** A manager met in friend lists, matches or auctions, by id. */
	public synchronized ManagerInfo getManager(long id) {
		ManagerInfo info = managers.get(id);
		if (info == null) {
			info = new ManagerInfo(id, NO_ID, "");
			managers.put(id, info);
		}
		return info;
	}

	public boolean hasFriends() {
		return !getFriends().isEmpty();
	}

	/** The friends of the last friend list, those who play and those who don't (no manager id). */
	public List<ManagerInfo> getFriends() {
		List<ManagerInfo> friends = new ArrayList<ManagerInfo>();
		for (Request friend : FriendBroadcastManager.getInstance().getFriends()) {
			if (FriendBroadcastManager.getInstance().isFriend(friend.getId())) {
				friends.add(new ManagerInfo(friend.getOffset() == 0 ? NO_ID : friend.getOffset(), friend.getStart(), friend.getName()));
			}
		}
		return friends;
	}

	public String getFriendName(long id) {
		for (ManagerInfo friend : getFriends()) {
			if (friend.getId() == id) {
				return friend.getName();
			}
		}
		return null;
	}

	/** The friend list is complete once the account is signed in with a social network. */
	public boolean areFriendsLoaded() {
		return social != null;
	}

	public Bitmap getPicture() {
		return manager.getPicture();
	}

	/** Guests choose their own manager name; a social account's name is the network's. */
	public boolean canChangeManagerName() {
		return isGuest();
	}

	public boolean hasOpenGraphPermissions() {
		return social != null;
	}

	/** A link's result: the linked social account's login has already taken this session's place. */
	public void handleResult(Activity activity) {
	}

	/** The sign-in stand-in completes at once, so no sign-in result comes back through here. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/** The manager's club. */
	public ClubManager getTeam() {
		return ClubManager.getInstance();
	}

	/** A post on the social network's wall, captioned by where in the game it was made. */
	public boolean shareOnFacebook(Activity activity, ShareConstants where, String title, String text, String pictureUrl, String campaign) {
		return share(activity, pictureUrl, title, where.name(), text, campaign);
	}

	public boolean share(Activity activity, String pictureUrl, String name, String caption, String text, String campaign) {
		return SocialSignIn.share(social, pictureUrl, name, caption, text, campaign);
	}
}
