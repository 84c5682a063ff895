package eu.jaltevia.topeleven.android.modules.friend;

import app.proto.Bundle2;
import app.proto.Config3;
import app.proto.Request;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;
import java.util.List;

/**
 * The club's friends as the friend lists bring them (every friend answer and push brings the new
 * list): each friend club's id, name, manager id (offset), social network id (start) and state
 * (count: 1 friends, 2 asked us, 3 we asked); a club in none is state 4.
 */
public class FriendBroadcastManager extends BaseManager {

	public static final int FRIEND = 1, REQUEST_RECEIVED = 2, REQUEST_SENT = 3, NONE = 4;

	private static final RequestType[] FRIEND_LISTS = { RequestType.REMOTE_FRIENDS_BROADCAST,
			RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.ADD_FRIEND_BROADCAST, RequestType.CANCEL_FRIEND_BROADCAST,
			RequestType.CONFIRM_FRIEND_BROADCAST, RequestType.REJECT_FRIEND_BROADCAST, RequestType.UNFRIEND_BROADCAST };

	private static FriendBroadcastManager instance;

	private List<Request> friends = Collections.emptyList();
	private Config3 emblem;

	public static synchronized FriendBroadcastManager getInstance() {
		if (instance == null) {
			instance = new FriendBroadcastManager();
		}
		return instance;
	}

	public static FriendBroadcastManager get() {
		return getInstance();
	}

	FriendBroadcastManager() {
		super(FRIEND_LISTS);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (result instanceof Bundle2) {
			friends = ((Bundle2) result).getItems();
		}
	}

	/** The club's emblem as its friends see it. */
	public synchronized void update(Config3 emblem) {
		this.emblem = emblem;
	}

	private synchronized Request find(long id) {
		for (Request friend : friends) {
			if (friend.getId() == id || friend.getOffset() == id || friend.getStart() == id) {
				return friend;
			}
		}
		return null;
	}

	/** Whether the club, manager or social network id is a friend's. */
	public boolean isFriend(long id) {
		Request friend = find(id);
		return friend != null && friend.getCount() == FRIEND;
	}

	public boolean isFriendClub(long clubId) {
		return isFriend(clubId);
	}

	public int getFriendState(long id) {
		Request friend = find(id);
		return friend == null ? NONE : friend.getCount();
	}

	public Request getFriendClub(long clubId) {
		return find(clubId);
	}

	public Friend getFriendByClubId(long clubId) {
		Request friend = find(clubId);
		return friend == null ? null : new Friend(friend);
	}

	/** The friend's club id, for a social network id. */
	public long getFriendId(long socialNetworkId) {
		Request friend = find(socialNetworkId);
		return friend == null ? 0 : friend.getId();
	}

	public long getSocialNetworkId(long id) {
		Request friend = find(id);
		return friend == null ? 0 : friend.getStart();
	}

	public synchronized int getPendingRequestCount() {
		int count = 0;
		for (Request friend : friends) {
			if (friend.getCount() == REQUEST_RECEIVED) {
				count++;
			}
		}
		return count;
	}

	public void cancelFriendRequest(long id, ModuleListener listener) {
		sendRequest(RequestType.CANCEL_FRIEND, request(id, 0, 0, null), listener);
	}

	public void unfriend(long id, ModuleListener listener) {
		sendRequest(RequestType.UNFRIEND, request(id, 0, 0, null), listener);
	}

	public void rejectFriendRequest(long id, ModuleListener listener) {
		sendRequest(RequestType.REJECT_FRIEND, request(id, 0, 0, null), listener);
	}

	public void rejectFriend(long id, ModuleListener listener) {
		rejectFriendRequest(id, listener);
	}

	public boolean isAddingFriend() {
		return isPending(RequestType.ADD_FRIEND);
	}

	public boolean isCancelingRequest() {
		return isPending(RequestType.CANCEL_FRIEND);
	}

	public boolean isConfirmingRequest() {
		return isPending(RequestType.CONFIRM_FRIEND);
	}

	public boolean isAcceptingRequest() {
		return isConfirmingRequest();
	}

	public boolean isRejectingRequest() {
		return isPending(RequestType.REJECT_FRIEND);
	}

	public boolean isUnfriending() {
		return isPending(RequestType.UNFRIEND);
	}

	public void addListeners(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void removeListeners(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}

	public void subscribe(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void unsubscribe(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}

	/** A friend club and its manager. */
	public static final class Friend {
		private final Request club;

		Friend(Request club) {
			this.club = club;
		}

		public long getManagerId() {
			return club.getOffset();
		}
	}
}
