package eu.jaltevia.topeleven.android.modules.friend.invite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.login.state.FriendsStateListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;

import java.util.HashSet;

/**
 * Activity for inviting Facebook friends to the game
 */
public class InviteFacebookFriendsActivity extends BaseActivity {
	/**
	 * Log tag made from the simple class name.
	 */
	protected static final String TAG = InviteFacebookFriendsActivity.class.getSimpleName();
	InviteFriendsAdapter friendsAdapter;
	private Button inviteButton;
	final FriendsStateListener friendsStateListener = new InviteFriendsStateListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(savedInstanceState);

    		// When not logged in, finish before any layout is set; friendsAdapter then stays null,
    		// which onDestroy allows for.
    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		setContentView(R.layout.invite_facebook_friends);
    		// Must run before the adapter is built: it assigns inviteButton, which the adapter
    		// receives. Swapping the two steps would hand the adapter null.
    		setUpActionBar();

    		friendsAdapter = new InviteFriendsAdapter(this, inviteButton);

    		Intent startIntent = getIntent();
    		// A caller may preselect one friend by social network id. A missing extra gives
    		// AccountSession.NO_ID, which means no preselection.
    		long selectedUserId = startIntent.getLongExtra("FRIEND_SOCIAL_NETWORK_ID", AccountSession.NO_ID);
    		if (selectedUserId != AccountSession.NO_ID) {
    			HashSet<Long> ids = new HashSet<Long>();
    			ids.add(selectedUserId);
    			friendsAdapter.setSelectedIds(ids);
    		}

    		ListView friendListView = (ListView) findViewById(R.id.invite_facebook_friends_list);
    		friendListView.setAdapter(friendsAdapter);
    		// The adapter handles list clicks and, below, search text changes, so selection and
    		// filtering stay in one object.
    		friendListView.setOnItemClickListener(friendsAdapter);
    		friendListView.setEmptyView(findViewById(android.R.id.empty));

    		EditText search = (EditText) findViewById(R.id.invite_facebook_friends_search);
    		search.setHint(getResources().getString(R.string.TypeHereToSearch));
    		search.addTextChangedListener(friendsAdapter);
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
	}

	@Override
	protected void onDestroy() {
		CallTracer.enter(new Object[]{this});
		try
		{
			ActivityRegistry.getInstance().unregister(this);
			TraceRegistry.NestedScope.enter();
			try
			{
				// The session scope is entered inside the nested scope and left before it. Both
				// stay balanced even if super.onDestroy or release throws.
				SessionManager.SessionState.enter();
				try
				{
					super.onDestroy();
					if (friendsAdapter != null) {
						friendsAdapter.release();
					}
				}
				finally
				{
					SessionManager.SessionState.leave();
				}
			}
			finally
			{
				TraceRegistry.NestedScope.leave();
			}
			// Only the outermost destroy call ends the session and drops tracked listeners
			if(!SessionManager.SessionState.isActive())
			{
				SessionManager.getInstance().onSessionEnd(this);
			}
			if(!TraceRegistry.NestedScope.isNested())
			{
				TraceRegistry.getTracker().unregisterAll(this);
			}
		}
		finally
		{
			CallTracer.exit();
		}
	}

    @Override
    protected void onRestoreInstanceState(Bundle state) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onRestoreInstanceState(state);

    		// Reads the set saved by onSaveInstanceState under the same key. A null result keeps
    		// the current selection, such as one taken from the intent.
    		HashSet<Long> ids = (HashSet<Long>) state.getSerializable("selected_ids");
    		if (ids != null) {
    			friendsAdapter.setSelectedIds(ids);
    		}
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onSaveInstanceState(outState);
    		// The key must match the one read in onRestoreInstanceState.
    		outState.putSerializable("selected_ids", friendsAdapter.getSelectedIds());
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
    }

	private void setUpActionBar() {
		CallTracer.enter(new Object[]{this});
		try
		{
			ActionBarView actionBar = (ActionBarView) findViewById(R.id.invite_facebook_friends_action_bar);

			Button button = actionBar.addButton(ActionBarButton.BACK);
			button.setOnClickListener(new BackButtonListener(this));

			button = actionBar.addButton(ActionBarButton.HELP);
			button.setOnClickListener(new HelpButtonListener(this));

			inviteButton = actionBar.addButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
			inviteButton.setText(" " + getResources().getString(R.string.Invite) + " ");
			inviteButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friend_accept_friend_menu, 0, 0, 0);
			// The button starts disabled. The adapter gets this button in onCreate.
			inviteButton.setEnabled(false);
			inviteButton.setOnClickListener(new InviteButtonListener(this));
		}
		finally
		{
			CallTracer.exit();
		}
	}
}
