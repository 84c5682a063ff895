package eu.jaltevia.topeleven.android.modules.friend.referrals;

/** One referral quest: its texts and picture, the reward it gives, and whether it can be claimed. */
public class ReferralCriteria {

	public final int id;
	public final int titleResId;
	public final int descriptionResId;
	public final Object[] descriptionArg;
	public final int imageResId;
	public final int rewardLevel;
	private boolean claimable;

	public ReferralCriteria(int id, int titleResId, int descriptionResId, Object[] descriptionArg, int imageResId, int rewardLevel) {
		this.id = id;
		this.titleResId = titleResId;
		this.descriptionResId = descriptionResId;
		this.descriptionArg = descriptionArg;
		this.imageResId = imageResId;
		this.rewardLevel = rewardLevel;
	}

	public synchronized boolean isClaimable() {
		return claimable;
	}

	synchronized void setClaimable(boolean claimable) {
		this.claimable = claimable;
	}
}
