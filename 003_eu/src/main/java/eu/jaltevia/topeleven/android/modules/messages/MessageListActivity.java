/*
 * Shows the player's news as a list. Text tables for notification subjects, bodies and other names
 * are read from resources into static maps once. The GETNEWS answer is then turned into messages
 * held by MessageStore and bound to a list adapter. On a fresh start FetchNewsTask loads the
 * tables in the background and then sends the request. When the screen is recreated, onCreate
 * picks LoadDataTask, ReloadTask, the stored messages or a listener for the pending request,
 * depending on what has already finished. NewsRequestListener shows the messages on success, and
 * the no-news layout on error or when none came.
 */
package eu.jaltevia.topeleven.android.modules.messages;

import app.proto.Envelope3;
import app.proto.ItemList5;
import app.proto.Record3;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.MoraleStrings;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseActivity {
	/**
	 * Tag for the log lines written by getResourceByName.
	 */
	private static final String logTag = MessageListActivity.class.getSimpleName();
	
	/**
	 * Static text tables keyed by the number the server sends or by the resource index; shared by
	 * every instance, filled by ensureDataLoaded and emptied only by reset().
	 */
	public static HashMap<Integer, String> playerRoles = new HashMap<Integer, String>();	
	public static HashMap<Integer, String> notifSubjects = new HashMap<Integer, String>();
	public static HashMap<Integer, String> notifBodies = new HashMap<Integer, String>();
	public static HashMap<Integer, String> leagueNames = new HashMap<Integer, String>();
	public static HashMap<Integer, String> injuryNames = new HashMap<Integer, String>();
	public static HashMap<Integer, String> groundUnitNames = new HashMap<Integer, String>();
	public static HashMap<Integer, String> cupRounds = new HashMap<Integer, String>();
	public static HashMap<Integer, String> countryNames = new HashMap<Integer, String>();
	public static HashMap<Integer, String> championsLeagueGroups = new HashMap<Integer, String>();
	public static HashMap<Integer, String> championsLeagueRounds = new HashMap<Integer, String>();
	public static HashMap<Integer, String> championsLeaguePositions = new HashMap<Integer, String>();
	public static HashMap<Integer, String> cupPositions = new HashMap<Integer, String>();
	
	/**
	 * Single strings loaded with the tables; null until ensureDataLoaded runs, and null again
	 * after reset().
	 */
	public static String leagueName;
	public static String suspensionReason1;
	public static String suspensionReason2;
	public static String competitionType3;
	public static String competitionType5;
	public static String competitionType7;
	public static String competitionType11;
	/**
	 * Set only after every loader in ensureDataLoaded has returned, so a partly filled set of
	 * tables is never marked ready.
	 */
	public static boolean dataLoaded = false;
	
	/**
	 * An AsyncTask object can run only once, so each activity instance gets its own three;
	 * onCreate starts at most one of them.
	 */
	private AsyncTask<Void, Void, Void> newsTask = new FetchNewsTask(this);
	private AsyncTask<Void, Void, Void> loadTask = new LoadDataTask(this);
	AsyncTask<Void, Void, Void> reloadTask = new ReloadTask(this);
	
	/**
	 * Listener for the GETNEWS answer, made in onCreate and taken off the store in onDestroy.
	 */
	ModuleListener newsCallback;
	private ListView listView;
	private ActionBarView actionBar;
	NewsListAdapter adapter;
	Button markAllButton;
	
	/**
	 * Scroll position read back from the saved state before setSelectionFromTop applies it.
	 */
	private int savedFirstPosition = 0;
	private int savedTop = 0;

	public MessageListActivity() {
		super();
	}
	
	/**
	 * Empties the shared tables and the single strings, and tells the store the news must be built
	 * again, so the next screen loads the text anew instead of reusing it.
	 */
	public static void reset() {
		leagueName = null;
		suspensionReason1 = null;
		suspensionReason2 = null;
		competitionType3 = null;
		competitionType7 = null;
		competitionType11 = null;
		competitionType5 = null;
		dataLoaded = false;

		playerRoles.clear();
		notifSubjects.clear();
		notifBodies.clear();
		leagueNames.clear();
		injuryNames.clear();
		groundUnitNames.clear();
		cupRounds.clear();
		countryNames.clear();
		championsLeagueGroups.clear();
		cupPositions.clear();
		championsLeagueRounds.clear();
		championsLeaguePositions.clear();

		// With this flag false and dataLoaded false, a recreated screen whose request had finished
		// takes the LoadDataTask path in onCreate.
		MessageStore.getInstance().setNewsLoaded(false);
	}
	
	// Resolves a string resource by the name of its id field, or null if there is none.
	private String getResourceByName(String name) {
		String result = null;
		// Each method pushes the activity here and pops it in finally, so the trace stack stays
		// balanced even when the body throws.
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// The name must match a public static int field of MoraleStrings; that field's value
			// is used as the resource id.
			Field field = MoraleStrings.class.getField(name);
			int resourceId = field.getInt(null);
			result = this.getResources().getString(resourceId);
		} catch (SecurityException e) {
			// The empty-string prefix turns a null message into the text "null" for the log.
			Log.e(logTag, "" + e.getMessage());
		} catch (NoSuchFieldException e) {
		} catch (Resources.NotFoundException e) {
			Log.e(logTag, "" + e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e(logTag, "" + e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e(logTag, "" + e.getMessage());
		} finally {
			TraceRegistry.CallStack.pop();
		}
		return result;
	}
	
	private void loadLeagueName() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			leagueName = this.getResources().getString(R.string.ch_league_name_lev);
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadChampionsRounds() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] rounds = this.getResources().getStringArray(R.array.champions_league_round);
			
			// Indexes 0 to 6 are not stored; later entries keep their array index as the key, so
			// rounds[7] is found under 7.
			for (int i = 7; i < rounds.length; i++) {
				championsLeagueRounds.put(i, rounds[i]);
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadChampionsGroups() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] groups = this.getResources().getStringArray(R.array.champions_league_group);
			
			// Index 0 is not stored; keys start at 1 and equal the array index.
			for (int i = 1; i < groups.length; i++) {
				championsLeagueGroups.put(i, groups[i]);
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadChampionsPositions() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Positions 1 to 8 are probed by name; a missing one leaves no key instead of a null
			// entry.
			for (int i = 1; i <= 8; i++) {
				String position = getResourceByName("champions_league_position_" + i);
				if (position != null) {
					championsLeaguePositions.put(i, position);
				}
			}			
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}	
	
	private void loadCompetitionTypes() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Four separate strings rather than a table; read on the loading thread with the rest.
			competitionType7 = this.getResources().getString(R.string.competition_type_7);
			competitionType11 = this.getResources().getString(R.string.competition_type_11);
			competitionType3 = this.getResources().getString(R.string.competition_type_3);
			competitionType5 = this.getResources().getString(R.string.competition_type_5);
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadCountryNames() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Ids 0 through 212 are probed, and only those with a matching field are stored, so
			// the map can have gaps.
			for (int i = 0; i < 213; i++) {
				String countryName = getResourceByName("country_" + i);
				
				if (countryName != null) {
					countryNames.put(i, countryName);
				}			
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadCupPositions() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Positions 1 to 13 are probed the same way, skipping missing names.
			for (int i = 1; i <= 13; i++) {
				String position = getResourceByName("cup_position_" + i);
				if (position != null) {
					cupPositions.put(i, position);
				}
			}			
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}	
	
	private void loadCupRounds() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] rounds = this.getResources().getStringArray(R.array.cup_round);
			
			// Index 0 is not stored, as for the Champions League groups.
			for (int i = 1; i < rounds.length; i++) {
				cupRounds.put(i, rounds[i]);
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadGroundUnitNames() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Ids 0 to 172 are probed; the looked-up names begin with a capital G, so the fields
			// must too.
			for (int i = 0; i < 173; i++) {
				String groundName = getResourceByName("Ground_unit_name_" + i);
				
				if (groundName != null) {
					groundUnitNames.put(i, groundName);
				}			
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadInjuryNames() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] names = this.getResources().getStringArray(R.array.injury);

			// Every array entry is stored, starting at key 0.
			for (int i = 0; i < names.length; i++) {
				injuryNames.put(i, names[i]);
			}
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	private void loadLeagueNames() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] names = this.getResources().getStringArray(R.array.league_name_lev);
			
			// Keys are the array indexes, starting at 0.
			for (int i = 0; i < names.length; i++) {
				leagueNames.put(i, names[i]);
			}	
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	private void loadNotifBodies() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Kinds 0 to 80 are probed; a missing one gets no key, and buildNews then looks that
			// kind up by name.
			for (int i = 0; i < 81; i++) {
				
				String notifName = "notif_" + i + "_body";		
				String notifBody = getResourceByName(notifName);
				
				if (notifBody != null) {
					notifBodies.put(i, notifBody);				
				}			
			}
			String notifName = "notif_1000_body";		
			String notifBody = getResourceByName(notifName);
			// Kinds 1000 and 1001 are put even when the lookup gives null, so their keys exist and
			// buildNews formats an empty string in that case.
			notifBodies.put(1000, notifBody);
			
			notifName = "notif_1001_body";
			notifBody = getResourceByName(notifName);
			notifBodies.put(1001, notifBody);		
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	
	private void loadNotifSubjects() {		
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Which kinds get a key here decides in buildNews whether a kind reads this table or
			// is looked up by name.
			for (int i = 0; i < 81; i++) {
				
				String notifName = "notif_" + i + "_subject";		
				String notifSubject = getResourceByName(notifName);	
				
				if (notifSubject != null) {
					notifSubjects.put(i, notifSubject);				
				}
			}
			String notifName = "notif_1000_subject";		
			String notifSubject = getResourceByName(notifName);
			// As with the bodies, 1000 and 1001 always get a key, possibly with a null value.
			notifSubjects.put(1000, notifSubject);			
			
			notifName = "notif_1001_subject";
			notifSubject = getResourceByName(notifName);
			notifSubjects.put(1001, notifSubject);			
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	/**
	 * Called from the tasks' doInBackground, so resources are read off the main thread; because
	 * the flag is static, later instances skip the loading.
	 */
	final void ensureDataLoaded() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			if (!dataLoaded) {
				loadNotifSubjects();
				loadNotifBodies();
				loadPlayerRoles();
				loadInjuryNames();
				loadGroundUnitNames();
				loadCompetitionTypes();
				loadLeagueNames();
				loadChampionsRounds();
				loadCupRounds();
				loadChampionsGroups();
				loadLeagueName();
				loadSuspensionReasons();
				loadCountryNames();
				loadChampionsPositions();
				loadCupPositions();

				// Set last, so if any loader throws the flag stays false and the next call starts
				// the loading again.
				dataLoaded = true;
			}
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	private void loadPlayerRoles() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			String[] names = this.getResources().getStringArray(R.array.player_role);
			
			for (int i = 0; i < names.length; i++) {
				playerRoles.put(i, names[i]);
			}
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	private void loadSuspensionReasons() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			suspensionReason1 = this.getResources().getString(R.string.suspension_reason_1);
			suspensionReason2 = this.getResources().getString(R.string.suspension_reason_2);		
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
		    // Request code 0 is the one used when a message is opened; that message may now be
		    // read, so rows are redrawn and mark-all is turned off once nothing is unread.
		    if (requestCode == 0 && resultCode == RESULT_OK) {
		    	adapter.notifyDataSetChanged();
		    	if (MessageStore.getInstance().getUnreadCount() <= 0) {
		    		markAllButton.setEnabled(false);
		    	}
		    }
		    else {
		    	// Any other result goes to the base class.
		    	super.onActivityResult(requestCode, resultCode, data);
		    }
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	@Override
	public void onBackPressed() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// The store is told the screen closed after the base class has handled back.
			super.onBackPressed();
			MessageStore.getInstance().onMessagesClosed();
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.messages);

			// Without a login the screen closes at once, before any view or listener is set up.
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}

			listView = (ListView) findViewById(R.id.messages_list_view);

			actionBar = (ActionBarView) findViewById(R.id.messages_action_bar);
			adapter = new NewsListAdapter(this);
			listView.setAdapter(adapter);
			actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
			
			markAllButton = actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
			markAllButton.setText(getResources().getString(R.string.MessagesMarkAllAsReadText) + " ");	
			if (MessageStore.getInstance().getUnreadCount() <= 0) {
	    		markAllButton.setEnabled(false);
	    	}
			markAllButton.setOnClickListener(new MarkAllClickListener(this));

			actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
			// Built with this activity's handler so the answer is delivered through it.
			newsCallback = new NewsRequestListener(this, getHandler());

			// No saved state means a fresh start: tables are loaded in the background, then the
			// news are requested.
			if (savedInstanceState == null) {
				showProgress(getResources().getString(R.string.FrmNews_loading));
				newsTask.execute();
			} else {
				// Recreated screen whose request already finished; if the static tables were lost,
				// dataLoaded is false and LoadDataTask builds the news from the cached answer.
				if (MessageStore.getInstance().isRequestCompleted(RequestType.GETNEWS, (bg) null)) {
					if (!dataLoaded) {
						showProgress(getResources().getString(R.string.FrmNews_loading));
						loadTask.execute();
					} else {
						// Tables are present but the messages were reset, so ReloadTask builds
						// them again from the stored answer.
						if (!MessageStore.getInstance().isNewsLoaded()) {
							showProgress(getResources().getString(R.string.FrmNews_loading));
							reloadTask.execute();
						} else {
							// Everything is ready, so the stored messages show at once and the
							// scroll position from onSaveInstanceState is restored.
							if (MessageStore.getInstance().getMessages().size() == 0) {
								showNoNewsLayout();
							} else {
								adapter.setMessages(MessageStore.getInstance().getMessages());
								adapter.notifyDataSetChanged();
								savedFirstPosition = savedInstanceState.getInt("MessagesActivityFirst");
								savedTop = savedInstanceState.getInt("MessagesActivityTop");
								listView.setSelectionFromTop(savedFirstPosition, savedTop);
							}
						}
					}
				} else {
					// The request is still running: this instance's listener is added so the
					// answer reaches the new screen.
					showProgress(getResources().getString(R.string.FrmNews_loading));
					MessageStore store = MessageStore.getInstance();
					RequestType requestType = RequestType.GETNEWS;
					ModuleListener listener = newsCallback;
					store.addListener(requestType, listener);
					// The trace registry hears of the listener only while a call stack is being
					// recorded.
					if (TraceRegistry.CallStack.isActive()) {
						TraceRegistry.getInstance().onListenerAdded(requestType, listener,
								(BaseActivity) TraceRegistry.CallStack.get(0), store);
					}
				}
			}
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	@Override
	protected void onDestroy() {		
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			ActivityRegistry.getInstance().unregister(this);
			
			// The listener removal and super.onDestroy run inside both scopes, and each scope is
			// exited in finally even on failure.
			TraceRegistry.Scope.enter();
			try {
				SessionManager.Scope.enter();
				try {
					MessageStore store = MessageStore.getInstance();
					RequestType requestType = RequestType.GETNEWS;
					ModuleListener listener = newsCallback;
					store.removeListener(requestType, listener);
					if (TraceRegistry.CallStack.isActive()) {
						TraceRegistry.getInstance().onListenerRemoved(requestType, listener,
								(BaseActivity) TraceRegistry.CallStack.get(0), store);
					}
					super.onDestroy();
				} finally {
					SessionManager.Scope.exit();
				}
			} finally {
				TraceRegistry.Scope.exit();
			}
			// Release happens here only when no outer scope is still open; otherwise this instance
			// is not released by onDestroy.
			if (!SessionManager.Scope.isOpen()) {
				SessionManager.getInstance().release(this);
			}
			if (!TraceRegistry.Scope.isOpen()) {
				TraceRegistry.getInstance().release(this);
			}
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			View firstChildView = listView.getChildAt(0);
			// Offset of the first visible row from the top of the list's content, so a partly
			// scrolled row comes back exactly; a row top of 20 with padding 8 gives 12, and no
			// rows give 0.
			int top =  firstChildView == null ? 0 : (firstChildView.getTop() - listView.getPaddingTop());
			
			// These keys are read back in onCreate when the screen is recreated.
			outState.putInt("MessagesActivityFirst", firstVisiblePosition);
			outState.putInt("MessagesActivityTop", top);
			super.onSaveInstanceState(outState);
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}
	
	final void showNoNewsLayout() {
		TraceRegistry.CallStack.push(new Object[] {this});
		try {
			// Replaces the whole content view; the new layout has its own action bar, so its home
			// button needs a listener again.
			setContentView(R.layout.messages_no_news);
			actionBar = (ActionBarView) findViewById(R.id.messages_no_news_action_bar);
			actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new NoNewsHomeClickListener(this));
			markAllButton.setEnabled(false);
		} finally {
			TraceRegistry.CallStack.pop();
		}
	}

	/** First start: the text tables are loaded in the background, then the news are asked for. */
	static final class FetchNewsTask extends AsyncTask<Void, Void, Void> {
		private final MessageListActivity activity;

		FetchNewsTask(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the worker thread.
			activity.ensureDataLoaded();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after the tables are loaded, so buildNews finds the texts
			// when the answer arrives.
			MessageStore.getInstance().sendRequest(RequestType.GETNEWS, Envelope3.getDefaultInstance(), activity.newsCallback);
		}
	}

	/** The news came while the screen was away: the text tables are loaded and the list shown. */
	static class LoadDataTask extends AsyncTask<Void, Void, Void> {
		private final MessageListActivity activity;

		LoadDataTask(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			activity.ensureDataLoaded();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Uses the answer NetworkService already holds instead of sending a new request.
			NewsRequestListener.buildNews(activity, NetworkService.getInstance().getResponse(RequestType.GETNEWS));
			NewsRequestListener.showNews(activity);
		}
	}

	/** The news were reset: they are built again from the answer the store holds. */
	static final class ReloadTask extends LoadDataTask {
		/**
		 * Overrides nothing, so it behaves like LoadDataTask; it is a separate object because each
		 * task runs only once.
		 */
		ReloadTask(MessageListActivity activity) {
			super(activity);
		}
	}

	/** The answer to GETNEWS: the list shows the messages, or the no-news screen when none came. */
	static final class NewsRequestListener extends ModuleListener {
		private final MessageListActivity activity;

		NewsRequestListener(MessageListActivity activity, Handler handler) {
			super(RequestType.GETNEWS, handler);
			this.activity = activity;
		}

		/**
		 * Makes the messages of a GETNEWS answer: each item's kind picks its subject and body texts,
		 * and its values fill them in.
		 */
		static void buildNews(MessageListActivity activity, Object answer) {
			// An answer that is not an ItemList5, such as null, gives an empty list, which
			// showNews turns into the no-news screen.
			List<Message> news = new ArrayList<Message>();
			if (answer instanceof ItemList5) {
				for (Record3 item : ((ItemList5) answer).getItems()) {
					// The item's values become the format arguments for both the subject and the
					// body.
					String[] values = StringFormatter.toParams(item.getItemsList(), activity);
					String subject = notifSubjects.get(item.getKind());
					String body = notifBodies.get(item.getKind());
					if (!notifSubjects.containsKey(item.getKind())) {
						// kinds past the probed numbers (the login gift's) are looked up by their name
						subject = StringFormatter.getStringByName("notif_" + item.getKind() + "_subject", activity);
						body = StringFormatter.getStringByName("notif_" + item.getKind() + "_body", activity);
					}
					// A kind of 5 with values "A" and "3" fills the texts stored under key 5; a
					// missing text becomes an empty string before formatting.
					news.add(new Message(item.getId(), StringFormatter.format(subject == null ? "" : subject, (Object[]) values),
							StringFormatter.format(body == null ? "" : body, (Object[]) values), android.R.drawable.ic_dialog_email));
				}
			}
			// Kept in the store so a recreated screen can show them without asking again.
			MessageStore.getInstance().setMessages(news);
		}

		static void showNews(MessageListActivity activity) {
			// The answer can arrive after the user has left; nothing is touched then.
			if (activity.isFinishing()) {
				return;
			}
			activity.hideProgress();
			List<Message> messages = MessageStore.getInstance().getMessages();
			if (messages.isEmpty()) {
				activity.showNoNewsLayout();
			} else {
				activity.adapter.setMessages(messages);
				activity.adapter.notifyDataSetChanged();
				// The button follows the store's unread count once the list is filled.
				activity.markAllButton.setEnabled(MessageStore.getInstance().getUnreadCount() > 0);
			}
		}

		@Override
		public ModuleListener clone() {
			// The copy is bound to the same activity and to the handler taken from moduleUser.
			return new NewsRequestListener(activity, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			// On success the answer is built into messages and shown.
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					buildNews(activity, answer.getResult());
					showNews(activity);
				}
			}));
			// On error the progress is hidden and the no-news screen is shown, as for an empty
			// answer.
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					activity.showNoNewsLayout();
				}
			}));
			return callbacks;
		}
	}

	/** One row a message: its picture and subject, in bold while unread; a tap opens it. */
	static final class NewsListAdapter extends BaseAdapter {
		private final MessageListActivity activity;
		private List<Message> messages = new ArrayList<Message>();

		NewsListAdapter(MessageListActivity activity) {
			this.activity = activity;
		}

		void setMessages(List<Message> messages) {
			this.messages = messages;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Message getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return messages.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled; a reused row is already styled, so only its content is set below.
			TextView row = (TextView) convertView;
			if (row == null) {
				row = new TextView(activity);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setTextColor(Color.WHITE);
				// 8 dp converted to pixels; at a density of 2.0 this is 16 px.
				int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
				row.setPadding(padding, padding, padding, padding);
				row.setCompoundDrawablePadding(padding);
			}
			final Message message = getItem(position);
			row.setText(message.getSubject());
			row.setCompoundDrawablesWithIntrinsicBounds(message.getImageResource(), 0, 0, 0);
			// Read state is asked of the store at each bind, so notifyDataSetChanged is enough to
			// update the fonts after marking.
			row.setTypeface(null, MessageStore.getInstance().isRead(message.getId()) ? Typeface.NORMAL : Typeface.BOLD);
			// Set on each bind because a recycled row may now show a different message.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MessageDisplayActivity.class);
					intent.putExtra("messageId", message.getId());
					// Request code 0 makes onActivityResult refresh the list on return.
					activity.startActivityForResult(intent, 0);
				}
			});
			return row;
		}
	}

	/** Marks every message read. */
	static final class MarkAllClickListener implements View.OnClickListener {
		private final MessageListActivity activity;

		MarkAllClickListener(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			MessageStore store = MessageStore.getInstance();
			// Only unread messages are changed; each is marked and moved from the unread set to
			// the read set.
			for (Message message : store.getMessages()) {
				if (!store.isRead(message.getId())) {
					store.markRead(message.getId());
					store.removeUnread(Integer.valueOf(message.getId()));
					store.addRead(Integer.valueOf(message.getId()));
				}
			}
			// Saved once after the loop, not once per message.
			store.persist();
			activity.adapter.notifyDataSetChanged();
			activity.markAllButton.setEnabled(false);
			// The screen that started this one receives RESULT_OK when it ends.
			activity.setResult(RESULT_OK);
		}
	}

	static final class HomeClickListener implements View.OnClickListener {
		private final MessageListActivity activity;

		HomeClickListener(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Home goes through onBackPressed, so the store also hears that the screen closed.
			activity.onBackPressed();
		}
	}

	static final class NoNewsHomeClickListener implements View.OnClickListener {
		private final MessageListActivity activity;

		NoNewsHomeClickListener(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The no-news layout's home button takes the same path through onBackPressed.
			activity.onBackPressed();
		}
	}

	static final class HelpClickListener implements View.OnClickListener {
		private final MessageListActivity activity;

		HelpClickListener(MessageListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// "news" picks the help topic for this screen.
			HelpActivity.show(activity, "news");
		}
	}
}
