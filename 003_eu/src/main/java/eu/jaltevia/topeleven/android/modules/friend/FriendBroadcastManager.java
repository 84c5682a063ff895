package eu.jaltevia.topeleven.android.modules.friend;

import app.proto.Bundle2;
import app.proto.Config3;
import app.proto.Counter;
import app.proto.Request;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The club's friends as the friend lists bring them: each friend club's id, name, manager id
 * (offset), social network id (start) and state (count: 1 friends, 2 asked us, 3 we asked; a club
 * in none is state 4). A friend request's answer, and the other manager's answer pushed with his
 * id, change that manager's state until the next list comes.
 */
public class FriendBroadcastManager extends BaseManager {

	public static final int FRIEND = 1, REQUEST_RECEIVED = 2, REQUEST_SENT = 3, NONE = 4;

	private static final RequestType[] FRIEND_PUSHES = { RequestType.REMOTE_FRIENDS_BROADCAST,
			RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.ADD_FRIEND_BROADCAST, RequestType.CANCEL_FRIEND_BROADCAST,
			RequestType.CONFIRM_FRIEND_BROADCAST, RequestType.REJECT_FRIEND_BROADCAST, RequestType.UNFRIEND_BROADCAST };

	private static FriendBroadcastManager instance;

	private List<Request> friends = Collections.emptyList();
	private final Map<Long, Integer> states = new HashMap<Long, Integer>();
	private final Map<RequestType, Long> asked = new EnumMap<RequestType, Long>(RequestType.class);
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
		super(FRIEND_PUSHES);
	}

	@Override
	public void sendRequest(RequestType type, bg message, ModuleListener listener) {
		if (message instanceof Request) {
			synchronized (this) {
				asked.put(type, ((Request) message).getId());
			}
		}
		super.sendRequest(type, message, listener);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (result instanceof Bundle2) {
			friends = ((Bundle2) result).getItems();
			states.clear();
			nameManagers();
			return;
		}
		Long id = result instanceof Counter ? Long.valueOf(((Counter) result).getValue()) : asked.remove(type);
		if (id == null) {
			return;
		}
		switch (type) {
		case ADD_FRIEND:
			// The other manager's answer may have come first.
			if (!Integer.valueOf(FRIEND).equals(states.get(id))) {
				states.put(id, REQUEST_SENT);
			}
			break;
		case ADD_FRIEND_BROADCAST:
			states.put(id, REQUEST_RECEIVED);
			break;
		case CONFIRM_FRIEND:
		case CONFIRM_FRIEND_BROADCAST:
			states.put(id, FRIEND);
			break;
		default:
			states.put(id, NONE);
		}
	}

	/** The session knows each friend's manager by the list's name; the login's list comes before its session, which calls this once open. */
	public synchronized void nameManagers() {
		AccountSession session = ServiceLocator.getInstance().getAccountSession();
		for (Request friend : friends) {
			if (session != null && friend.getOffset() != 0) {
				session.getManager(friend.getOffset()).setName(friend.getName());
			}
		}
	}

	/** The club's emblem as its friends see it. */
	public synchronized void update(Config3 emblem) {
		this.emblem = emblem;
	}

	/** The friend clubs as the last list brought them. */
	public synchronized List<Request> getFriends() {
		return friends;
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
		return getFriendState(id) == FRIEND;
	}

	public boolean isFriendClub(long clubId) {
		return isFriend(clubId);
	}

	public int getFriendState(long id) {
		Request friend = find(id);
		synchronized (this) {
			Integer state = states.get(id);
			if (state == null && friend != null) {
				state = states.get(friend.getOffset());
			}
			return state != null ? state : friend == null ? NONE : friend.getCount();
		}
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
			if (!states.containsKey(friend.getOffset()) && friend.getCount() == REQUEST_RECEIVED) {
				count++;
			}
		}
		for (int state : states.values()) {
			if (state == REQUEST_RECEIVED) {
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
