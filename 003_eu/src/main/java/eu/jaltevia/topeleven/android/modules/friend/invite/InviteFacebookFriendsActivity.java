/*
 * Lists the player's social-network friends that the friend manager reports, lets the user narrow
 * them with a search box and tick any number of them, then posts one invitation per ticked friend
 * through the account session and closes with RESULT_OK. onCreate builds the action bar first,
 * then an InviteFriendsAdapter that serves as list adapter, item-click listener and search-text
 * watcher at once. That one object therefore owns the filter, the visible rows and the ticked id
 * set. The ticked ids survive recreation through the saved-instance bundle, and an id passed in
 * the start intent is ticked in advance. onDestroy detaches the adapter from the invite button.
 */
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
	protected static final String TAG = InviteFacebookFriendsActivity.class.getSimpleName();
	/**
	 * Null until onCreate passes the login check; the state listener and onDestroy both test for
	 * that.
	 */
	InviteFriendsAdapter friendsAdapter;
	/**
	 * Set by setUpActionBar; starts disabled, and the adapter switches it as ticks change.
	 */
	private Button inviteButton;
	final FriendsStateListener friendsStateListener = new InviteFriendsStateListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(savedInstanceState);

    		// Without a logged-in session the screen closes before any view or adapter exists,
    		// which leaves friendsAdapter null for later callbacks.
    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		setContentView(R.layout.invite_facebook_friends);
    		// setUpActionBar must run before the adapter is built: the adapter keeps the
    		// inviteButton reference it receives, and while that is null updateButton does
    		// nothing, so the invite button would stay disabled.
    		setUpActionBar();

    		friendsAdapter = new InviteFriendsAdapter(this, inviteButton);

    		Intent startIntent = getIntent();
    		// A caller may pass one friend's id to preselect; AccountSession.NO_ID is the default
    		// when the extra is absent and means no preselection.
    		long selectedUserId = startIntent.getLongExtra("FRIEND_SOCIAL_NETWORK_ID", AccountSession.NO_ID);
    		if (selectedUserId != AccountSession.NO_ID) {
    			HashSet<Long> ids = new HashSet<Long>();
    			ids.add(selectedUserId);
    			friendsAdapter.setSelectedIds(ids);
    		}

    		ListView friendListView = (ListView) findViewById(R.id.invite_facebook_friends_list);
    		friendListView.setAdapter(friendsAdapter);
    		// Row taps toggle ticks in the adapter, and the empty view shows whenever the filtered
    		// list has no rows.
    		friendListView.setOnItemClickListener(friendsAdapter);
    		friendListView.setEmptyView(findViewById(android.R.id.empty));

    		EditText search = (EditText) findViewById(R.id.invite_facebook_friends_search);
    		search.setHint(getResources().getString(R.string.TypeHereToSearch));
    		// Each edit of the search box reaches afterTextChanged, which rebuilds the rows with
    		// the new filter.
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
			// Each enter is paired with a leave in a finally block, so the scope and session state
			// are left even when super.onDestroy() or release() throws, and the checks below see
			// them restored.
			try
			{
				SessionManager.SessionState.enter();
				try
				{
					super.onDestroy();
					if (friendsAdapter != null) {
						// Drops the adapter's button reference, so later selection changes no
						// longer touch this activity's view.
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

    		// Runs after onCreate, so a restored set replaces any selection taken from the start
    		// intent.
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
    		// Stores the adapter's live set under the key onRestoreInstanceState reads; HashSet is
    		// Serializable, which putSerializable needs.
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
			// Stays disabled until at least one friend is ticked;
			// InviteFriendsAdapter.updateButton turns it on.
			inviteButton.setEnabled(false);
			inviteButton.setOnClickListener(new InviteButtonListener(this));
		}
		finally
		{
			CallTracer.exit();
		}
	}

	/** The list is drawn anew when the friends change. */
	static final class InviteFriendsStateListener implements FriendsStateListener {
		private final InviteFacebookFriendsActivity activity;

		InviteFriendsStateListener(InviteFacebookFriendsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFriendsChanged() {
			// The adapter is null when onCreate returned early for a logged-out session.
			if (activity.friendsAdapter != null) {
				activity.friendsAdapter.refresh();
			}
		}
	}

	/**
	 * The social account's friends the game knows (a social network id on a friend entry), by the
	 * search text; a tap checks or unchecks one, and the invite button is on while any is checked.
	 */
	static final class InviteFriendsAdapter extends android.widget.BaseAdapter implements android.text.TextWatcher, android.widget.AdapterView.OnItemClickListener {
		private final InviteFacebookFriendsActivity activity;
		private Button inviteButton;
		/**
		 * Rows currently shown, rebuilt from the friend manager on every refresh.
		 */
		private final java.util.List<app.proto.Request> friends = new java.util.ArrayList<app.proto.Request>();
		/**
		 * Ticked ids, keyed by the same value getItemId returns, so a tick persists while its row
		 * is filtered out.
		 */
		private HashSet<Long> selected = new HashSet<Long>();
		/**
		 * Trimmed, lower-cased search text, compared against lower-cased names.
		 */
		private String filter = "";

		InviteFriendsAdapter(InviteFacebookFriendsActivity activity, Button inviteButton) {
			this.activity = activity;
			this.inviteButton = inviteButton;
			refresh();
		}

		void refresh() {
			friends.clear();
			for (app.proto.Request friend : eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager.getInstance().getFriends()) {
				// A friend is kept only with a nonzero getStart() value and a lower-cased name
				// containing the filter; for filter "ana", a friend named "Diana" is kept because
				// "diana" contains it.
				if (friend.getStart() != 0 && friend.getName().toLowerCase().contains(filter)) {
					friends.add(friend);
				}
			}
			// Tells the ListView to redraw with the rebuilt rows.
			notifyDataSetChanged();
		}

		void setSelectedIds(HashSet<Long> ids) {
			// Copies the given set, so later changes to the caller's set do not alter the ticks.
			selected = new HashSet<Long>(ids);
			updateButton();
			notifyDataSetChanged();
		}

		HashSet<Long> getSelectedIds() {
			// Returns the live set, not a copy; the invite listener iterates it and the activity
			// saves it as is.
			return selected;
		}

		void release() {
			inviteButton = null;
		}

		private void updateButton() {
			if (inviteButton != null) {
				// Enabled exactly when at least one id is ticked; skipped once release has cleared
				// the button.
				inviteButton.setEnabled(!selected.isEmpty());
			}
		}

		@Override
		public int getCount() {
			return friends.size();
		}

		@Override
		public app.proto.Request getItem(int position) {
			return friends.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is the friend's getStart() value, the same id kept in the ticked set and
			// sent with each invitation.
			return friends.get(position).getStart();
		}

		@Override
		public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
			android.widget.CheckedTextView view = convertView instanceof android.widget.CheckedTextView ? (android.widget.CheckedTextView) convertView
					: new android.widget.CheckedTextView(activity);
			// Reads the platform's multiple-choice check mark from the theme on each call; the
			// TypedArray must be recycled after use.
			android.content.res.TypedArray checkMark = activity.obtainStyledAttributes(new int[]{android.R.attr.listChoiceIndicatorMultiple});
			view.setCheckMarkDrawable(checkMark.getDrawable(0));
			checkMark.recycle();
			view.setText(getItem(position).getName());
			view.setChecked(selected.contains(getItemId(position)));
			return view;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
			long socialId = getItemId(position);
			// remove returns false when the id was not ticked, so one call both unticks a ticked
			// row and otherwise ticks it: with ticks {5}, tapping id 5 leaves {} and disables the
			// invite button, and tapping it again restores {5}.
			if (!selected.remove(socialId)) {
				selected.add(socialId);
			}
			updateButton();
			notifyDataSetChanged();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(android.text.Editable s) {
			// For input "  Ana " the filter becomes "ana"; refresh then rebuilds the rows, while
			// ticks on rows the filter hides stay in the set.
			filter = s.toString().trim().toLowerCase();
			refresh();
		}
	}

	static final class BackButtonListener implements android.view.View.OnClickListener {
		private final InviteFacebookFriendsActivity activity;

		BackButtonListener(InviteFacebookFriendsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			activity.finish();
		}
	}

	static final class HelpButtonListener implements android.view.View.OnClickListener {
		private final InviteFacebookFriendsActivity activity;

		HelpButtonListener(InviteFacebookFriendsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "friends");
		}
	}

	/** Posts the invitation to each checked friend through the social account, then closes. */
	static final class InviteButtonListener implements android.view.View.OnClickListener {
		private final InviteFacebookFriendsActivity activity;

		InviteButtonListener(InviteFacebookFriendsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			AccountSession session = eu.jaltevia.topeleven.android.framework.services.ServiceLocator.getInstance().getSession();
			String title = activity.getResources().getString(R.string.FrmFriends_inviteFriends);
			// One share call per ticked id, each with the share picture, the invite title, the id
			// as a string, the invite message and the tag "invite".
			for (Long id : activity.friendsAdapter.getSelectedIds()) {
				session.share(activity, eu.jaltevia.topeleven.android.utils.BitmapLoader.SHARE_PICTURE, title, String.valueOf(id),
						activity.getResources().getString(R.string.twitter_invite_text), "invite");
			}
			// The caller gets RESULT_OK after the invite loop has run, and the screen closes.
			activity.setResult(RESULT_OK);
			activity.finish();
		}
	}
}
