/*
 * Shows the player's friend list and pending friend requests, and keeps the list current while the
 * screen is open. onCreate registers listeners with FriendBroadcastManager. It builds the list at
 * once if the session already has friends loaded, or else after FriendListLoadTask finishes in the
 * background. initFriendList builds the adapter and header once, then starts a Timer: every 4
 * seconds it asks FriendListUpdater to redraw and checks whether the last friend row is visible,
 * which loads the next page. Accepting a request sends CONFIRM_FRIEND; rejecting opens a
 * confirmation dialog that comes back as request code 1. onDestroy cancels the timer, stops the
 * updater and removes every listener before running the leak checks.
 */
package eu.jaltevia.topeleven.android.modules.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.tracking.ActivityLeakTracker;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracking.ListenerTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallStack;
import eu.jaltevia.topeleven.android.tracking.calls.ListenerDestroyScope;

import java.util.Timer;

/**
 * The friend list activity.
 */
public class FriendActivity extends BaseActivity {
	private static final String logTag = FriendActivity.class.getSimpleName();
	
    /**
     * onCreate passes this array to addListeners and onDestroy passes it to removeListeners, so
     * every broadcast registration made at creation is undone with the same set of types.
     */
    private static final RequestType[] broadcastTypes = {
			RequestType.REMOTE_FRIENDS_BROADCAST,
			RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.ADD_FRIEND,
			RequestType.ADD_FRIEND_BROADCAST, RequestType.CANCEL_FRIEND,
			RequestType.CANCEL_FRIEND_BROADCAST, RequestType.CONFIRM_FRIEND,
			RequestType.CONFIRM_FRIEND_BROADCAST, RequestType.REJECT_FRIEND,
			RequestType.REJECT_FRIEND_BROADCAST, RequestType.UNFRIEND,
			RequestType.UNFRIEND_BROADCAST,
            RequestType.LINK_TO_SOCIAL_NETWORK,
            RequestType.EMBLEM_UPDATED,
            RequestType.CLUB_CHANGED_BROADCAST };

    /** Utility used to make the list view update itself. */
    private FriendListUpdater friendListUpdater;

    /** Set once onDestroy has run. */
    private boolean destroyed;
    
    /** Where the user enters his search term */
    private EditText searchField;

    /** The friend list adapter */
	FriendListAdapter adapter;
    
	/** Timer which is used for refreshing the friend list */
    private Timer refreshTimer;
    
    /** The friend list */
    private ListView friendList;
    
    /** The action bar */
    private ActionBarView actionBar;
    
    /** The facebook view*/
    private FriendListLinkToFacebookView linkToFacebookView;
    
    /**
     * broadcastListener redraws the list for any of broadcastTypes; rejectListener and
     * confirmListener receive the answers to a reject or an accept and are registered only while
     * such a request is under way.
     */
    private ModuleListener broadcastListener;
    private ModuleListener rejectListener;
    ModuleListener confirmListener;

    /** Friend request id, which is used as a parameter for the service calls. */
    static long requestId;
    
    /** The friend request footer click listener */
    private View.OnClickListener footerClickListener;
    
    /** The friend requests header click listener */
    private View.OnClickListener headerClickListener;

    /**
	 * Returns the friend list updater.
	 * 
	 * @return the friend list updater.
	 */
    public FriendListUpdater getFriendListUpdater() {
		// Every method here pushes a frame holding only this activity and pops it in finally, so
		// the frame is removed on return and on exceptions alike.
		CallStack.push(new Object[] {this});
		try {
			return friendListUpdater;
		} finally {
			CallStack.pop();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		CallStack.push(new Object[] {this});
		try {
			// Code 1 is the answer of the reject confirmation opened by askReject; code 2 is
			// passed to the session's handleResult; any other code goes to BaseActivity.
			switch (requestCode) {
			case 2:
				if (resultCode == RESULT_OK) {
					ServiceLocator.getInstance().getSession().handleResult(this);
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					showProgress(getResources().getString(R.string.Friends_Doughnut_Rejecting_Request));
					final FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
					// rejectListener is removed before rejectFriend is handed it again, because
					// onCreate may already have re-added it for a reject still under way.
					friendBroadcastManager.removeListener(RequestType.REJECT_FRIEND, rejectListener);
					// The tracker hears of the removal only while a CallStack is active; argument
					// 0 of the frame pushed on entry is this activity.
					if (CallStack.isActive()) {
						ListenerTracker.getInstance().onListenerRemoved(RequestType.REJECT_FRIEND, rejectListener,
								(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
					}
					// requestId was stored by askReject before the dialog opened; being static, it
					// is also seen by a new instance of the activity created while the dialog was
					// shown.
					friendBroadcastManager.rejectFriend(requestId, rejectListener);
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
			}
		} finally {
			CallStack.pop();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		CallStack.push(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);

			// Without an initialized AppSession the activity finishes before any view, listener or
			// timer exists; onDestroy's null checks cover that state.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			setContentView(R.layout.friend);
			
			searchField = (EditText) findViewById(R.id.friends_search);
			searchField.setHint(getResources().getString(R.string.TypeHereToSearch));

			// Each listener is built with this activity's handler before any registration, so all
			// three exist before they are registered here or re-added below.
			broadcastListener = new FriendDataListener(this, getHandler());
			rejectListener = new FriendRejectListener(this, getHandler());
			confirmListener = new FriendConfirmListener(this, getHandler());
			
			final FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
			friendBroadcastManager.addListeners(broadcastTypes, broadcastListener);

			friendList = (ListView) findViewById(R.id.friend_list);
			actionBar = (ActionBarView) findViewById(R.id.friend_action_bar);
			// The header and footer listeners are built now but reach the adapter only in
			// initFriendList, and only once pending requests exist.
			footerClickListener = new FriendFooterClickListener(this);
			headerClickListener = new FriendHeaderClickListener(this);

			actionBar.getItemView(ActionBarButton.HOME).setOnClickListener(
					new HomeButtonClickListener(this));
			actionBar.getItemView(ActionBarButton.HELP).setOnClickListener(
					new HelpButtonClickListener(this));
			
	        final Button inviteFriendsButton = actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
	        inviteFriendsButton.setText(" " + getResources().getString(R.string.Invite) + " "); //Extra, for a bit of space on the sides
	        inviteFriendsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friend_add_friend_menu, 0, 0, 0);
	        inviteFriendsButton.setOnClickListener(new InviteButtonClickListener(this));
			
			// A non-null bundle means the activity is being recreated. If the manager still has an
			// accept or reject in progress, the matching listener is re-added and the progress
			// shown again so that the answer reaches this instance.
			if(savedInstanceState != null){
				if(friendBroadcastManager.isAcceptingRequest()){
					friendBroadcastManager.addListener(RequestType.CONFIRM_FRIEND, confirmListener);
					if (CallStack.isActive()) {
						ListenerTracker.getInstance().onListenerAdded(RequestType.CONFIRM_FRIEND, confirmListener,
								(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
					}
					showProgress(getResources().getString(R.string.Friends_Doughnut_AcceptingRequest));
				}
				if(friendBroadcastManager.isRejectingRequest()){
					friendBroadcastManager.addListener(RequestType.REJECT_FRIEND, rejectListener);
					if (CallStack.isActive()) {
						ListenerTracker.getInstance().onListenerAdded(RequestType.REJECT_FRIEND, rejectListener,
								(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
					}
					showProgress(getResources().getString(R.string.Friends_Doughnut_Rejecting_Request));
				}
			}
			
			// With friends already loaded the list is built synchronously; otherwise a progress is
			// shown and FriendListLoadTask builds the list in its onPostExecute.
			final AccountSession session = ServiceLocator.getInstance().getSession();
			if (session.areFriendsLoaded()) {
				initFriendList();
			} else {
				showProgress(getResources().getString(R.string.Loading_friends));
				
				new FriendListLoadTask(this, session).execute();
			}
		} finally {
			CallStack.pop();
		}
	}
	
    @Override
    protected void onDestroy() {
        CallStack.push(new Object[] {this});
        try {
            ActivityRegistry.getInstance().unregister(this);
            // destroyed is set before teardown so that a FriendListLoadTask finishing later
            // returns without touching the views.
            destroyed = true;
            // Both scopes wrap the teardown and are exited in finally; the isNested checks after
            // them decide whether this call runs the leak checks.
            ListenerDestroyScope.enter();
            try {
                ActivityLeakTracker.Scope.enter();
                try {
                    // The timer is cancelled first so that no FriendRefreshTask is started
                    // afterwards. Interrupting the updater ends its wait loop, and nulling the
                    // field makes getFriendListUpdater return null to a task already running.
                    if(refreshTimer != null){
                    	refreshTimer.cancel();
                    }
                    if(friendListUpdater != null){
                    	friendListUpdater.interrupt();
                    }
                    friendListUpdater = null;
                    FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
                    // Each listener is null-checked because onCreate can return before creating
                    // any of them.
                    if(broadcastListener != null){
                    	friendBroadcastManager.removeListeners(broadcastTypes, broadcastListener);
                    }
                    if(rejectListener != null){
                    	friendBroadcastManager.removeListener(RequestType.REJECT_FRIEND, rejectListener);
                    	if (CallStack.isActive()) {
                    		ListenerTracker.getInstance().onListenerRemoved(RequestType.REJECT_FRIEND, rejectListener,
                    				(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
                    	}
                    }
                    if(confirmListener != null){
                    	friendBroadcastManager.removeListener(RequestType.CONFIRM_FRIEND, confirmListener);
                    	if (CallStack.isActive()) {
                    		ListenerTracker.getInstance().onListenerRemoved(RequestType.CONFIRM_FRIEND, confirmListener,
                    				(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
                    	}
                    }
                    // super.onDestroy runs inside both scopes, after all the listeners have been
                    // removed.
                    super.onDestroy();
                } finally {
                    ActivityLeakTracker.Scope.exit();
                }
            } finally {
                ListenerDestroyScope.exit();
            }
            // Only the outermost destroy call runs the leak checks
            if (!ActivityLeakTracker.Scope.isNested()) {
                ActivityLeakTracker.getInstance().checkActivity(this);
            }
            if (!ListenerDestroyScope.isNested()) {
                ListenerTracker.getInstance().checkActivity(this);
            }
        } finally {
            CallStack.pop();
        }
    }

	/**
	 * Initializes the friend list GUI. This includes adding all the needed views to the ListView
	 * and setting the ListView's adapter.
	 */
	final void initFriendList() {
		CallStack.push(new Object[] {this});
		try {
			// Only the first call builds the adapter, the header and the timer. Later calls, made
			// after broadcasts or answers, re-check the header collapse and the request listeners
			// and refresh the rows.
			if(adapter == null){
				adapter = new FriendListAdapter(this);
				searchField.addTextChangedListener(adapter);
				
				linkToFacebookView = new FriendListLinkToFacebookView(this);
				linkToFacebookView.setOnClickListener(new LinkToFacebookClickListener(this));
				// The link header takes list position 0, which shifts every adapter row down by
				// one; checkLastVisibleItem subtracts the header count to undo this.
				friendList.addHeaderView(linkToFacebookView);
				
				friendList.setAdapter(adapter);
				friendList.setOnItemClickListener(adapter);
				
				if (refreshTimer == null) {
		    		refreshTimer = new Timer();
		    		// FriendRefreshTask first runs after 4000 ms and then every 4000 ms on the
		    		// Timer's own thread, not on the UI thread.
		    		refreshTimer.schedule(new FriendRefreshTask(this), 4000, 4000);
				}
			}
			
			// collapse gives the header a height of 0; nothing here expands it again.
			if(!ServiceLocator.getInstance().isFacebookLinkAvailable()){
				linkToFacebookView.collapse();
			}
			final FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
			// While no request is pending, the adapter keeps its earlier header and footer
			// listeners, which start as null.
			if(friendBroadcastManager.getPendingRequestCount() > 0){
				adapter.setRequestClickListeners(footerClickListener, headerClickListener);
			}
			adapter.refresh();
			if (friendListUpdater == null) {
				// The updater thread starts in its own constructor, so it is created here once and
				// lives until onDestroy interrupts it.
				friendListUpdater = new FriendListUpdater(adapter, getHandler());
			}
		} finally {
			CallStack.pop();
		}
	}

	/**
	 * Runs the scroll check on the UI thread if the last visible item
	 * is the last item row of the list.
	 */
	protected void checkLastVisibleItem() {
		CallStack.push(new Object[] {this});
		try {
			// Converts a list position to an adapter position by removing the header rows. For
			// example, with 1 header and last visible position 21, pos is 20. With nothing
			// visible, -1 becomes -2.
			final int pos = friendList.getLastVisiblePosition() - friendList.getHeaderViewsCount();
			// Type 1 means a friend or request row, and out-of-range positions give 0. Reaching a
			// friend row posts showMore to the UI thread, since this method is called from the
			// timer thread.
			if (adapter.getItemViewType(pos) == 1) {
				runOnUiThread(new FriendScrollCheckTask(this));
			}
		} finally {
			CallStack.pop();
		}
	}

	/** The friend rows: requests first (behind a header that folds them), then friends, by the search text. */
	static final class FriendListAdapter extends android.widget.BaseAdapter implements android.text.TextWatcher, android.widget.AdapterView.OnItemClickListener {
		/**
		 * The number of friends per page: shown starts at 20 and grows by 20 with each showMore.
		 */
		static final int PAGE = 20;
		private final FriendActivity activity;
		private final FriendView.ImageDownloader images;
		/**
		 * Rows of mixed types: an Integer is the requests header holding their count, a FriendItem
		 * is a request or friend, and Boolean.TRUE is the requests footer. getItemViewType and
		 * getView dispatch on these types.
		 */
		private final java.util.List<Object> rows = new java.util.ArrayList<Object>();
		private View.OnClickListener footerListener;
		private View.OnClickListener headerListener;
		/**
		 * Trimmed, lower-cased search text; the initial empty string matches every name, since
		 * contains("") is true.
		 */
		private String filter = "";
		private boolean requestsOpen = true;
		private int shown = PAGE;

		FriendListAdapter(FriendActivity activity) {
			this.activity = activity;
			this.images = new FriendView.ImageDownloader(activity.getResources());
		}

		void setRequestClickListeners(View.OnClickListener footer, View.OnClickListener header) {
			this.footerListener = footer;
			this.headerListener = header;
		}

		void toggleRequests() {
			requestsOpen = !requestsOpen;
			refresh();
		}

		/** Another page of friends, once the last shown is reached. */
		void showMore() {
			shown += PAGE;
			refresh();
		}

		FriendView.FriendItem item(app.proto.Request friend, boolean pending) {
			FriendView.FriendItem item = new FriendView.FriendItem(friend.getId());
			item.title = friend.getName();
			// The subtitle is the localized Level label, a space and the level number. The row is
			// highlighted only when the state is REQUEST_SENT.
			item.subtitle = activity.getResources().getString(eu.jaltevia.topeleven.android.R.string.Level) + " " + friend.getLevel();
			item.pending = pending;
			item.highlighted = FriendBroadcastManager.getInstance().getFriendState(friend.getId()) == FriendBroadcastManager.REQUEST_SENT;
			return item;
		}

		void refresh() {
			// The rows are rebuilt from the manager's friends on every call, so the filter,
			// folding and paging all apply from scratch.
			rows.clear();
			FriendBroadcastManager manager = FriendBroadcastManager.getInstance();
			java.util.List<FriendView.FriendItem> requests = new java.util.ArrayList<FriendView.FriendItem>();
			java.util.List<FriendView.FriendItem> friends = new java.util.ArrayList<FriendView.FriendItem>();
			for (app.proto.Request friend : manager.getFriends()) {
				// Names are lower-cased before matching the lower-cased filter, so filter "an"
				// matches "Ann".
				if (!friend.getName().toLowerCase().contains(filter)) {
					continue;
				}
				int state = manager.getFriendState(friend.getId());
				// States other than REQUEST_RECEIVED, FRIEND and REQUEST_SENT leave a friend out
				// of both lists.
				if (state == FriendBroadcastManager.REQUEST_RECEIVED) {
					requests.add(item(friend, true));
				} else if (state == FriendBroadcastManager.FRIEND || state == FriendBroadcastManager.REQUEST_SENT) {
					friends.add(item(friend, false));
				}
			}
			// The header appears only when there is at least one request. Open, 3 requests give
			// Integer 3, three items and TRUE; folded, only Integer 3 remains, without a footer.
			if (!requests.isEmpty()) {
				rows.add(Integer.valueOf(requests.size()));
				if (requestsOpen) {
					rows.addAll(requests);
					rows.add(Boolean.TRUE);
				}
			}
			// At most shown friends are added, numbered from 1 and counting friends only. For
			// example, 45 friends with shown at 20 give rows numbered 1 to 20.
			for (int i = 0; i < friends.size() && i < shown; i++) {
				friends.get(i).number = Integer.toString(i + 1);
				rows.add(friends.get(i));
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types let the ListView hand getView only a convertView from the same kind
			// of row.
			return 2;
		}

		/** 1 for a friend or request row, 0 for the requests' header and footer. */
		@Override
		public int getItemViewType(int position) {
			// The bounds check makes positions such as -2 from checkLastVisibleItem give 0 instead
			// of throwing.
			return position >= 0 && position < rows.size() && rows.get(position) instanceof FriendView.FriendItem ? 1 : 0;
		}

		@Override
		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			Object row = rows.get(position);
			if (row instanceof FriendView.FriendItem) {
				final FriendView.FriendItem item = (FriendView.FriendItem) row;
				// A recycled FriendView is reused only when it is one; otherwise a new one is
				// built and given the shared image downloader.
				FriendView view = convertView instanceof FriendView ? (FriendView) convertView : new FriendView(activity);
				view.setImageDownloader(images);
				view.setData(item);
				// Only request rows get accept and reject listeners, and each captures the id of
				// its own item.
				if (item.pending) {
					view.setPendingClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.accept(item.id);
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.askReject(item.id);
						}
					});
				}
				return view;
			}
			android.widget.TextView text = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView
					: new android.widget.TextView(activity);
			// The Integer header shows the label with the count in parentheses; any other non-item
			// row is the Boolean footer.
			if (row instanceof Integer) {
				text.setText(activity.getResources().getString(eu.jaltevia.topeleven.android.R.string.Friends_Pending) + " (" + row + ")");
				text.setOnClickListener(headerListener);
			} else {
				text.setText("\u25B2");
				text.setOnClickListener(footerListener);
			}
			return text;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
			// Only friend rows open the opponent screen; header, footer and link-header taps are
			// ignored here.
			if (view instanceof FriendView) {
				eu.jaltevia.topeleven.android.modules.opponent.OpponentActivity.launch(activity, ((FriendView) view).getFriendId());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(android.text.Editable s) {
			// Every edit of the search field rebuilds the rows with the new filter.
			filter = s.toString().trim().toLowerCase();
			refresh();
		}
	}

	/** Accepting a request: its answer reaches the confirm listener. */
	final void accept(long clubId) {
		// The progress is hidden by confirmListener when the answer arrives, whether it succeeds
		// or fails.
		showProgress(getResources().getString(R.string.Friends_Doughnut_AcceptingRequest));
		FriendBroadcastManager.getInstance().sendRequest(RequestType.CONFIRM_FRIEND, app.proto.Request.newBuilder().setId(clubId).build(), confirmListener);
	}

	/** Rejecting a request is confirmed first (request 1). */
	final void askReject(long clubId) {
		// The id is stored before the dialog opens because onActivityResult reads it when code 1
		// returns.
		requestId = clubId;
		eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog.show(this, getResources().getString(R.string.Friends_Reject),
				getResources().getString(R.string.Friends_Reject) + "?", 1);
	}

	/** Redraws the list on the screen's thread, in its next frame, when asked, from any thread. */
	static final class FriendListUpdater extends Thread {
		private final FriendListAdapter adapter;
		private final android.os.Handler handler;
		/**
		 * Guarded by this object's monitor: set by update, cleared by run.
		 */
		private boolean pending;

		FriendListUpdater(FriendListAdapter adapter, android.os.Handler handler) {
			super("FriendListUpdater");
			this.adapter = adapter;
			this.handler = handler;
			// As a daemon thread it does not keep the process alive; start runs in the
			// constructor, so building the updater also starts it.
			setDaemon(true);
			start();
		}

		synchronized void update() {
			// Several calls to update before the loop wakes collapse into a single post.
			pending = true;
			notifyAll();
		}

		@Override
		public void run() {
			try {
				while (true) {
					synchronized (this) {
						// The loop waits again on spurious wakeups until pending is actually set.
						while (!pending) {
							wait();
						}
						pending = false;
					}
					// The post is made outside the synchronized block, so update callers are not
					// held up by it.
					handler.post(new Runnable() {
						@Override
						public void run() {
							// in a frame, before it lays the list out: a tap never meets a list whose data is marked changed (a list drops such a click)
							android.view.Choreographer.getInstance().postFrameCallback(frameTimeNanos -> adapter.refresh());
						}
					});
				}
			} catch (InterruptedException e) {
				// the screen is gone
			}
		}
	}

	/** Every few seconds the list is drawn anew and the last row checked. */
	static final class FriendRefreshTask extends java.util.TimerTask {
		private final FriendActivity activity;

		FriendRefreshTask(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// The updater is null once onDestroy has run; the update is then skipped.
			FriendListUpdater updater = activity.getFriendListUpdater();
			if (updater != null) {
				updater.update();
			}
			activity.checkLastVisibleItem();
		}
	}

	/** The last friend row is shown: the next page follows. */
	static final class FriendScrollCheckTask implements Runnable {
		private final FriendActivity activity;

		FriendScrollCheckTask(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Runs on the UI thread, posted by checkLastVisibleItem.
			activity.adapter.showMore();
		}
	}

	/** Waits for the friends of the social account, then shows the list. */
	static final class FriendListLoadTask extends android.os.AsyncTask<Void, Void, Void> {
		private final FriendActivity activity;
		private final AccountSession session;

		FriendListLoadTask(FriendActivity activity, AccountSession session) {
			this.activity = activity;
			this.session = session;
		}

		final void execute() {
			super.execute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs hasFriends off the UI thread and ignores its value; onPostExecute then runs on
			// the UI thread.
			session.hasFriends();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A destroyed activity is left untouched when the task finishes late.
			if (activity.destroyed) {
				return;
			}
			activity.hideProgress();
			activity.initFriendList();
		}
	}

	/** A friend list or a friend's change: the list is drawn anew. */
	static final class FriendDataListener extends ModuleListener {
		private final FriendActivity activity;

		FriendDataListener(FriendActivity activity, android.os.Handler handler) {
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			// The copy uses the handler of moduleUser, which ModuleListener holds.
			return new FriendDataListener(activity, moduleUser.getHandler());
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// A null adapter means the list is not built yet; the load path builds it
					// instead.
					if (activity.adapter != null) {
						activity.initFriendList();
					}
				}
			}));
			return callbacks;
		}
	}

	/** The answer to accepting or rejecting a request: its message, and the list anew. */
	abstract static class RequestAnswerListener extends ModuleListener {
		final FriendActivity activity;

		RequestAnswerListener(FriendActivity activity, android.os.Handler handler) {
			super(null, handler);
			this.activity = activity;
		}

		/**
		 * Both return string resource ids, used for the success alert and the error dialog.
		 */
		abstract int doneText();

		abstract int failedText();

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// On success the progress is hidden, the message shown and the rows rebuilt if
					// the list exists.
					activity.hideProgress();
					activity.showAlert(activity.getResources().getString(doneText()));
					if (activity.adapter != null) {
						activity.initFriendList();
					}
				}
			}));
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// On error only the progress is hidden and the error shown; the rows stay as
					// they were.
					activity.hideProgress();
					activity.showErrorDialog(activity.getResources().getString(failedText()));
				}
			}));
			return callbacks;
		}
	}

	static final class FriendRejectListener extends RequestAnswerListener {
		FriendRejectListener(FriendActivity activity, android.os.Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new FriendRejectListener(activity, moduleUser.getHandler());
		}

		@Override
		int doneText() {
			return R.string.Friends_Alert_RequestReject;
		}

		@Override
		int failedText() {
			return R.string.Friends_Alert_RequestRejectFail;
		}
	}

	static final class FriendConfirmListener extends RequestAnswerListener {
		FriendConfirmListener(FriendActivity activity, android.os.Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new FriendConfirmListener(activity, moduleUser.getHandler());
		}

		@Override
		int doneText() {
			return R.string.Friends_Alert_RequestAccept;
		}

		@Override
		int failedText() {
			return R.string.Friends_Alert_SendingRequestFail;
		}
	}

	/** The requests' header and footer fold and unfold them. */
	static final class FriendHeaderClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		FriendHeaderClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The header and footer both call toggleRequests, so either one folds or unfolds the
			// requests.
			activity.adapter.toggleRequests();
		}
	}

	static final class FriendFooterClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		FriendFooterClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.adapter.toggleRequests();
		}
	}

	static final class HomeButtonClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		HomeButtonClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	static final class HelpButtonClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		HelpButtonClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "friends");
		}
	}

	/** Inviting: friends of the social account where there is one, else by message. */
	static final class InviteButtonClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		InviteButtonClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A session with loaded friends opens the social friend invite screen; otherwise the
			// message invite dialog opens.
			Class<?> screen = ServiceLocator.getInstance().getSession().areFriendsLoaded()
					? eu.jaltevia.topeleven.android.modules.friend.invite.InviteFacebookFriendsActivity.class
					: eu.jaltevia.topeleven.android.modules.friend.invite.InviteFriendsDialog.class;
			activity.startActivity(new Intent(activity, screen));
		}
	}

	/** Links the account to the social network; the answer comes back as request 2. */
	static final class LinkToFacebookClickListener implements View.OnClickListener {
		private final FriendActivity activity;

		LinkToFacebookClickListener(FriendActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// linkToFacebook is declared on FriendActivity or inherited.
			activity.linkToFacebook();
		}
	}
}
