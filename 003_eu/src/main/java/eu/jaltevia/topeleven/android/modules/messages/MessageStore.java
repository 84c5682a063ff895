/*
 * Holds the news list the news screen builds and the set of message ids the user has read, which
 * is kept in shared preferences as strings. The read ids are loaded the first time they are needed
 * while an activity is current, and persist writes them back. The unread ids are worked out only
 * in setMessages and then change only through removeUnread, so marking a message read does not
 * lower the unread count.
 */
package eu.jaltevia.topeleven.android.modules.messages;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The news messages the news screens show, in order, and which of them the user has read; the
 * read ones are kept in the preferences.
 */
public class MessageStore extends BaseManager {

	private static final String PREFS = "preferences";
	private static final String KEY_READ = "readMessages";

	private static MessageStore instance;

	private List<Message> messages = new ArrayList<Message>();
	private Set<Integer> read;
	/**
	 * Stays false while no activity was current, so the next use tries the preferences again.
	 */
	private boolean readLoaded;
	private final Set<Integer> unread = new HashSet<Integer>();
	private boolean newsLoaded;

	public static synchronized MessageStore getInstance() {
		if (instance == null) {
			instance = new MessageStore();
		}
		return instance;
	}

	MessageStore() {
		super(RequestType.GETNEWS);
	}

	/** The news as the news screen made them from the last answer; the unread are those not read before. */
	public synchronized void setMessages(List<Message> news) {
		// The list is copied, so changes the caller makes later to its own list don't reach the
		// store.
		messages = new ArrayList<Message>(news);
		unread.clear();
		for (Message message : messages) {
			// Ids read in an earlier session count as read here, because read() merges in the
			// saved ones first.
			if (!isRead(message.getId())) {
				unread.add(message.getId());
			}
		}
		newsLoaded = true;
	}

	public synchronized List<Message> getMessages() {
		return messages;
	}

	/**
	 * Linear search that returns the first message with the id, or -1.
	 */
	private int indexOf(int id) {
		for (int i = 0; i < messages.size(); i++) {
			if (messages.get(i).getId() == id) {
				return i;
			}
		}
		return -1;
	}

	public synchronized Message getMessage(int id) {
		int index = indexOf(id);
		return index < 0 ? null : messages.get(index);
	}

	public synchronized Message getPrevious(int id) {
		int index = indexOf(id);
		// The first message and an unknown id both give null.
		return index > 0 ? messages.get(index - 1) : null;
	}

	public synchronized Message getNext(int id) {
		int index = indexOf(id);
		// The last message and an unknown id both give null.
		return index >= 0 && index + 1 < messages.size() ? messages.get(index + 1) : null;
	}

	private Set<Integer> read() {
		if (read == null) {
			read = new HashSet<Integer>();
		}
		// Ids added before the preferences could be read are kept and merged with the saved ones.
		if (!readLoaded) {
			SharedPreferences prefs = prefs();
			if (prefs != null) {
				for (String id : prefs.getStringSet(KEY_READ, new HashSet<String>())) {
					read.add(Integer.valueOf(id));
				}
				readLoaded = true;
			}
		}
		return read;
	}

	private static SharedPreferences prefs() {
		Context context = AppSession.getCurrentActivity();
		return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public synchronized boolean isRead(int id) {
		return read().contains(id);
	}

	public synchronized void markRead(int id) {
		// Doesn't touch the unread set; to lower the count, call removeUnread as well.
		read().add(id);
	}

	public synchronized void addRead(Integer id) {
		read().add(id);
	}

	public synchronized void removeUnread(Integer id) {
		unread.remove(id);
	}

	public synchronized int getUnreadCount() {
		return unread.size();
	}

	public synchronized void persist() {
		SharedPreferences prefs = prefs();
		if (prefs != null) {
			Set<String> ids = new HashSet<String>();
			for (Integer id : read()) {
				ids.add(id.toString());
			}
			// The ids are stored as a string set and written in the background by apply; with no
			// current activity nothing is saved.
			prefs.edit().putStringSet(KEY_READ, ids).apply();
		}
	}

	/** Leaving the news keeps what was read. */
	public void onMessagesClosed() {
		persist();
	}

	public synchronized void setNewsLoaded(boolean loaded) {
		newsLoaded = loaded;
	}

	public synchronized boolean isNewsLoaded() {
		return newsLoaded;
	}

	public boolean isRequestCompleted(RequestType type, bg request) {
		return hasResponse(type, request);
	}
}
