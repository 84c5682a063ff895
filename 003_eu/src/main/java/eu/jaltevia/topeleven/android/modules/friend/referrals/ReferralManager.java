package eu.jaltevia.topeleven.android.modules.friend.referrals;

import app.proto.Bundle2;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The referral quests of a referral login and the friends referred under each. The quests come
 * with that login; an account without one has none, and the model stays unloaded.
 */
public class ReferralManager extends BaseManager {

	private static ReferralManager instance;

	private final Map<Integer, ReferralCriteria> criteria = new HashMap<Integer, ReferralCriteria>();
	private final Map<Integer, List<ManagerInfo>> referred = new HashMap<Integer, List<ManagerInfo>>();
	/** The quests whose rewards were asked for and have not come yet, in the order asked. */
	private final java.util.LinkedList<ReferralCriteria> claiming = new java.util.LinkedList<ReferralCriteria>();
	/** The referral login whose friends are counted. */
	private AccountSession session;

	public static synchronized ReferralManager get() {
		if (instance == null) {
			FriendBroadcastManager.getInstance(); // it takes in each friend list before the quests count it
			instance = new ReferralManager();
		}
		return instance;
	}

	ReferralManager() {
		super(RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.REMOTE_FRIENDS_BROADCAST);
	}

	/** The quests of a referral login: to bring in 1, 3 and 5 friends, each a bigger reward. */
	public synchronized void load(AccountSession session) {
		this.session = session;
		criteria.clear();
		referred.clear();
		int[] friends = { 1, 3, 5 };
		for (int i = 0; i < friends.length; i++) {
			criteria.put(i + 1, new ReferralCriteria(i + 1, R.string.FrmFriends_inviteFriends, R.string.Referrals_quest_description,
					new Object[] { friends[i] }, R.drawable.friend_add_friend_menu, i + 1));
		}
		open();
	}

	/** The session's friends are those referred: a quest is done once it has its number of them. */
	private void open() {
		List<ManagerInfo> friends = session.getFriends();
		for (ReferralCriteria quest : criteria.values()) {
			if (!referred.containsKey(quest.id) && friends.size() >= (Integer) quest.descriptionArg[0]) {
				referred.put(quest.id, friends);
				quest.setClaimable(true);
			}
		}
	}

	/** Each friend list may complete quests. A claimed reward's answer closes the quest. */
	@Override
	protected void onAnswer(RequestType type, Object result) {
		if (type == RequestType.GIFT_CLAIMED) {
			ReferralCriteria quest;
			synchronized (this) {
				quest = claiming.poll();
			}
			if (quest != null) {
				quest.setClaimable(false);
				network().dispatch(RequestType.REFERRALS_MODEL_STATE_CHANGED, ModuleCallbackType.SUCCESS, quest);
			}
			return;
		}
		if (!(result instanceof Bundle2) || session == null) {
			return;
		}
		synchronized (this) {
			open();
		}
		network().dispatch(RequestType.REFERRALS_MODEL_STATE_CHANGED, ModuleCallbackType.SUCCESS, this);
	}

	public synchronized boolean isLoaded() {
		return !criteria.isEmpty();
	}

	public synchronized List<ReferralCriteria> getCriteriaList() {
		return new ArrayList<ReferralCriteria>(criteria.values());
	}

	public synchronized ReferralCriteria getCriteria(int id) {
		return criteria.get(id);
	}

	public synchronized List<ManagerInfo> getReferredFriends(int criteriaId) {
		List<ManagerInfo> friends = referred.get(criteriaId);
		return friends == null ? new ArrayList<ManagerInfo>() : friends;
	}

	/**
	 * The quest's reward is claimed from the game server (a claimed gift, by the quest's id); once
	 * it is given, the quest cannot be claimed again and the listeners hear the model changed.
	 */
	public void claim(ReferralCriteria quest) {
		if (!quest.isClaimable()) {
			return;
		}
		synchronized (this) {
			claiming.add(quest);
		}
		sendRequest(RequestType.GIFT_CLAIMED, request(quest.id, 0, 0, null), null);
	}

	/** A refused claim (one given before this login) closes the quest as a given one does. */
	@Override
	protected void onRefused(RequestType type, int status) {
		if (type == RequestType.GIFT_CLAIMED) {
			onAnswer(type, null);
		}
	}
}
