package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.clubshop.ChooseFriendsToSendGiftActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The manager's friends to pick gift receivers from, one check box each, narrowed by the filter
 * mode and the search text; at most maxChecked can be picked. A friend is known by his manager id,
 * or by his social network id when he doesn't play the game.
 */
public class FriendListAdapter extends BaseAdapter implements View.OnClickListener {

	protected final int maxChecked;
	private final boolean allowNonTE;
	protected final Set<Long> checked = new LinkedHashSet<Long>();
	private FriendFilterMode mode;
	private String filter;
	private List<ManagerInfo> shown = new ArrayList<ManagerInfo>();

	public FriendListAdapter(FriendFilterMode mode, String filter, int maxChecked, boolean allowNonTE) {
		this.maxChecked = maxChecked;
		this.allowNonTE = allowNonTE;
		this.filter = filter;
		setFilterMode(mode);
	}

	public FriendFilterMode getFilterMode() {
		return mode;
	}

	public void setFilterMode(FriendFilterMode mode) {
		this.mode = allowNonTE ? mode : FriendFilterMode.FriendsThatPlayTE;
		notifyDataSetChanged();
	}

	public void setFilter(String filter) {
		this.filter = filter;
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		String text = filter == null ? "" : filter.trim().toLowerCase();
		List<ManagerInfo> friends = new ArrayList<ManagerInfo>();
		for (ManagerInfo friend : ServiceLocator.getInstance().getFriendService().getFriends()) {
			boolean plays = friend.getId() != AccountSession.NO_ID;
			if ((plays || mode == FriendFilterMode.AllFriends) && friend.getName().toLowerCase().contains(text)) {
				friends.add(friend);
			}
		}
		shown = friends;
		super.notifyDataSetChanged();
	}

	public int getCheckedCount() {
		return checked.size();
	}

	public long[] getCheckedFriendIds() {
		long[] ids = new long[checked.size()];
		int i = 0;
		for (long id : checked) {
			ids[i++] = id;
		}
		return ids;
	}

	/**
	 * Checks the friends again; false when some can't be checked: they already had a gift from
	 * the club, or there are more than maxChecked.
	 */
	public boolean restoreCheckedFriends(long[] friendIds, Context activity) {
		long[] allowed = ClubShopManager.getInstance().filterFriendIds(friendIds);
		for (long id : allowed) {
			if (checked.size() < maxChecked) {
				checked.add(id);
			}
		}
		selectionChanged(activity);
		return checked.size() == friendIds.length;
	}

	/** The position of the friend in the list, or 0. */
	public int getPositionForFriend(long friendId) {
		for (int i = 0; i < shown.size(); i++) {
			if (getItemId(i) == friendId) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public ManagerInfo getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		ManagerInfo friend = getItem(position);
		return friend.getId() != AccountSession.NO_ID ? friend.getId() : friend.getSocialNetworkId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(parent.getContext());
		ManagerInfo friend = getItem(position);
		box.setText(friend.getName());
		box.setTag(getItemId(position));
		box.setChecked(checked.contains(getItemId(position)));
		box.setOnClickListener(this);
		return box;
	}

	/** A tap checks or unchecks the friend, unless the selection is full. */
	@Override
	public void onClick(View v) {
		long id = (Long) v.getTag();
		if (!checked.remove(id) && checked.size() < maxChecked) {
			checked.add(id);
		}
		((CheckBox) v).setChecked(checked.contains(id));
		selectionChanged(v.getContext());
	}

	/** The screen shows how many friends are checked. */
	protected void selectionChanged(Context activity) {
		((ChooseFriendsToSendGiftActivity) activity).updateSendButton();
	}
}
