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
     * broadcastListener is registered for exactly these types in onCreate and removed for the same
     * array in onDestroy. Change both together through this one array.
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
		// Every method pushes this activity as argument 0 and pops it in finally, so the stack
		// stays balanced even when the body throws. The ListenerTracker calls read that argument
		// back.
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
					// Any current registration of rejectListener for REJECT_FRIEND is dropped
					// before the same listener is handed to rejectFriend.
					friendBroadcastManager.removeListener(RequestType.REJECT_FRIEND, rejectListener);
					if (CallStack.isActive()) {
						ListenerTracker.getInstance().onListenerRemoved(RequestType.REJECT_FRIEND, rejectListener,
								(BaseActivity) CallStack.getArgument(0), friendBroadcastManager);
					}
					// requestId is static, so it holds whatever value was stored before this
					// result arrived and is shared by all instances.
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

			// Returning before setContentView leaves the views and listeners null. onDestroy
			// checks each of them for null because of this path.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			setContentView(R.layout.friend);
			
			searchField = (EditText) findViewById(R.id.friends_search);
			searchField.setHint(getResources().getString(R.string.TypeHereToSearch));

			broadcastListener = new FriendDataListener(this, getHandler());
			rejectListener = new FriendRejectListener(this, getHandler());
			confirmListener = new FriendConfirmListener(this, getHandler());
			
			final FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
			friendBroadcastManager.addListeners(broadcastTypes, broadcastListener);

			friendList = (ListView) findViewById(R.id.friend_list);
			actionBar = (ActionBarView) findViewById(R.id.friend_action_bar);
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
			
			// On recreation, an accept or reject still running in the manager is re-attached to
			// this instance's new listener, and its progress message is shown again.
			if(savedInstanceState != null){
				if(friendBroadcastManager.isAcceptingRequest()){
					friendBroadcastManager.addListener(RequestType.CANCEL_FRIEND, confirmListener);
					if (CallStack.isActive()) {
						ListenerTracker.getInstance().onListenerAdded(RequestType.CANCEL_FRIEND, confirmListener,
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
			
			final AccountSession session = ServiceLocator.getInstance().getSession();
			// Already loaded friends are shown at once. Otherwise a progress message covers the
			// screen while FriendListLoadTask runs.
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
            // Listeners and timers are released inside both scopes, before super.onDestroy. The
            // finally blocks exit the scopes even if cleanup throws, so the nesting checks below
            // stay correct.
            ActivityRegistry.getInstance().unregister(this);
            ListenerDestroyScope.enter();
            try {
                ActivityLeakTracker.Scope.enter();
                try {
                    // The timer and updater exist only after initFriendList has run, so they may
                    // still be null here.
                    if(refreshTimer != null){
                    	refreshTimer.cancel();
                    }
                    if(friendListUpdater != null){
                    	friendListUpdater.interrupt();
                    }
                    friendListUpdater = null;
                    FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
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
			// initFriendList may run more than once. Only the first call creates the adapter, the
			// header and the timer, so neither the text watcher nor the header view is added
			// twice.
			if(adapter == null){
				adapter = new FriendListAdapter(this);
				searchField.addTextChangedListener(adapter);
				
				linkToFacebookView = new FriendListLinkToFacebookView(this);
				linkToFacebookView.setOnClickListener(new LinkToFacebookClickListener(this));
				// The header is added before setAdapter, which older ListView versions require.
				friendList.addHeaderView(linkToFacebookView);
				
				friendList.setAdapter(adapter);
				friendList.setOnItemClickListener(adapter);
				
				if (refreshTimer == null) {
		    		refreshTimer = new Timer();
		    		// Runs first after 4000 ms, then every 4000 ms, on the Timer's own thread
		    		// until onDestroy cancels it.
		    		refreshTimer.schedule(new FriendRefreshTask(this), 4000, 4000);
				}
			}
			
			// collapse only sets the height to 0, and nothing in this class restores it.
			if(!ServiceLocator.getInstance().isFacebookLinkAvailable()){
				linkToFacebookView.collapse();
			}
			final FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
			// Request click listeners are attached only while requests are pending.
			if(friendBroadcastManager.getPendingRequestCount() > 0){
				adapter.setRequestClickListeners(footerClickListener, headerClickListener);
			}
			adapter.refresh();
			friendListUpdater = new FriendListUpdater(adapter, getHandler());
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
			final int pos = friendList.getLastVisiblePosition();
			if (adapter.getItemViewType(pos) == 1) {
				// Posted with runOnUiThread, so the scroll check touches views on the UI thread
				// whichever thread calls this method.
				runOnUiThread(new FriendScrollCheckTask(this));
			}
		} finally {
			CallStack.pop();
		}
	}
}
