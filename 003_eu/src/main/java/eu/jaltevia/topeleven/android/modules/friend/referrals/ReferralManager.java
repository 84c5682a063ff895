package eu.jaltevia.topeleven.android.modules.friend.referrals;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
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

	public static synchronized ReferralManager get() {
		if (instance == null) {
			instance = new ReferralManager();
		}
		return instance;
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

	/** A claimed quest cannot be claimed again; the listeners hear the model changed. */
	public void claim(ReferralCriteria quest) {
		if (!quest.isClaimable()) {
			return;
		}
		quest.setClaimable(false);
		network().dispatch(RequestType.REFERRALS_MODEL_STATE_CHANGED, ModuleCallbackType.SUCCESS, quest);
	}
}
