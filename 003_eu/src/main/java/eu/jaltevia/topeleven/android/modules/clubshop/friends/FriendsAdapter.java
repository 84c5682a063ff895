package eu.jaltevia.topeleven.android.modules.clubshop.friends;

import android.content.Context;

import eu.jaltevia.topeleven.android.modules.clubshop.SendGiftActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendFilterMode;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendListAdapter;

/**
 * The older gift screen's friend list: the gift screen's list under that screen's names, which can
 * also check as many friends as may be picked at once, or none.
 */
public class FriendsAdapter extends FriendListAdapter
{
	public FriendsAdapter(FriendsFilter mode, String filter, int maxChecked, boolean allowNonTE)
	{
		super(FriendFilterMode.fromValue(mode.getValue()), filter, maxChecked, allowNonTE);
	}

	public FriendsFilter getMode()
	{
		return FriendsFilter.fromValue(getFilterMode().getValue());
	}

	public void setMode(FriendsFilter mode)
	{
		setFilterMode(FriendFilterMode.fromValue(mode.getValue()));
	}

	public long[] getCheckedIds()
	{
		return getCheckedFriendIds();
	}

	public boolean setCheckedIds(long[] friendIds, SendGiftActivity activity)
	{
		return restoreCheckedFriends(friendIds, activity);
	}

	/**
	 * True when no more of the listed friends can be checked.
	 */
	public boolean isSelectionFull()
	{
		return checked.size() >= Math.min(maxChecked, getCount());
	}

	/**
	 * Checks the listed friends in their order until maxChecked are checked.
	 */
	public void selectMax()
	{
		for (int i = 0; i < getCount() && checked.size() < maxChecked; i++)
			checked.add(getItemId(i));
		notifyDataSetChanged();
	}

	public void clearSelection()
	{
		checked.clear();
		notifyDataSetChanged();
	}

	@Override
	protected void selectionChanged(Context activity)
	{
		((SendGiftActivity) activity).updateSelectionUi();
	}
}
