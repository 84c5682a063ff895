/*
 * Lists the referral quests held by ReferralManager. A tapped quest goes to ReferralClaimDialog
 * when its reward can be claimed, or to ReferralQuestActivity otherwise. The adapter reads the
 * manager's quest list on every call, so updateContent only has to signal a redraw and switch the
 * list's visibility by whether the manager has loaded. A ReferralsModelListener registered for
 * REFERRALS_MODEL_STATE_CHANGED in onCreate calls updateContent on each successful model change,
 * and onDestroy removes it. The action bar offers home, help and an invite button that opens
 * InviteFriendsDialog.
 */
package eu.jaltevia.topeleven.android.modules.friend.referrals;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;

/**
 * Referral invite list activity shows the list of available referral quests to invite user to. 
 * A single quests contains a list of friends which have been previously invited using this quest.
 */
public class ReferralsListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Stays null when onCreate returned early, which onDestroy uses to skip the removal.
	 */
	private ModuleListener modelListener;
	private ActionBarView actionBar;
	private ReferralsAdapter referralsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[]{this});
		try
		{
			super.onCreate(savedInstanceState);

			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}

			setContentView(R.layout.referral_quest_list);

			actionBar = (ActionBarView) findViewById(R.id.action_bar);
			actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new HomeButtonListener(this));
			actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new ReferralsHelpListener(this));             

			Button invite = actionBar.addButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
			invite.setText(" " + getResources().getString(R.string.Invite) + " ");
			invite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friend_add_friend_menu, 0, 0, 0);
			invite.setOnClickListener(new ReferralsInviteListener(this));

			modelListener = new ReferralsModelListener(this, getHandler());
			ReferralManager referrals = ReferralManager.get();

			ListView list = (ListView) findViewById(R.id.referrals_quest_list);
			// The adapter is created before the listener is registered and before updateContent
			// runs, because both paths call referralsAdapter.notifyDataSetChanged.
			referralsAdapter = new ReferralsAdapter(this);
			list.setAdapter(referralsAdapter);
			list.setOnItemClickListener(this);

			referrals.addListener(RequestType.REFERRALS_MODEL_STATE_CHANGED, modelListener);
			// When tracing is on, the registration is mirrored in the trace tracker; onDestroy
			// undoes it under the same condition.
			if(CallTracer.isTracing())
			{
				TraceRegistry.getTracker().register(RequestType.REFERRALS_MODEL_STATE_CHANGED, modelListener, (BaseActivity)CallTracer.getTracked(0), referrals);
			}

			// Draws whatever is loaded now instead of waiting for the first model change.
			updateContent();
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
    			// Enter and leave are paired in finally blocks, so the scope and session state are
    			// restored even if super.onDestroy() or the listener removal throws.
    			SessionManager.SessionState.enter();
    			try
    			{
    				super.onDestroy();

    				if (modelListener != null) {
    					ReferralManager referrals = ReferralManager.get();
    					// Removes the same listener object that onCreate registered.
    					referrals.removeListener(RequestType.REFERRALS_MODEL_STATE_CHANGED, modelListener);
    					if(CallTracer.isTracing())
    						TraceRegistry.getTracker().unregister(RequestType.REFERRALS_MODEL_STATE_CHANGED, modelListener, (BaseActivity)CallTracer.getTracked(0), referrals);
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
    			SessionManager.getInstance().onSessionEnd(this);
    		if(!TraceRegistry.NestedScope.isNested())
    			TraceRegistry.getTracker().unregisterAll(this);
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		// id = criteria id
    		ReferralCriteria criteria = ReferralManager.get().getCriteria((int) id);
    		// The adapter's getItemId returns criteria.id, so the int cast yields the quest id: a
    		// row for quest 7 arrives as 7L and looks up quest 7. A quest that no longer resolves
    		// is ignored.
    		if (criteria != null) {
    			if (criteria.isClaimable()) {
    				ReferralClaimDialog.start(this, (int) id);
    			} else {
    				ReferralQuestActivity.start(this, (int) id);
    			}
    		}
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
	}

	final void updateContent() {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		ReferralManager referrals = ReferralManager.get();
    		// Until the manager has loaded, the list stays hidden; the next successful model
    		// change calls this again and shows it.
    		if (referrals.isLoaded()) {
    			referralsAdapter.notifyDataSetChanged();
    			showContent();
    		} else {
    			showEmptyState();
    		}
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
	}

	/** The quests are shown; the list is on. */
	final void showContent() {
		findViewById(R.id.referrals_quest_list).setVisibility(View.VISIBLE);
	}

	/** No quests are loaded: the list is off. */
	final void showEmptyState() {
		findViewById(R.id.referrals_quest_list).setVisibility(View.GONE);
	}

	/** A row a quest: its title and description, marked while its reward can be claimed. */
	static final class ReferralsAdapter extends android.widget.BaseAdapter {
		private final ReferralsListActivity activity;

		ReferralsAdapter(ReferralsListActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// Reads the manager's list each time, so the row count follows the model without any
			// copy held here.
			return ReferralManager.get().getCriteriaList().size();
		}

		@Override
		public ReferralCriteria getItem(int position) {
			return ReferralManager.get().getCriteriaList().get(position);
		}

		@Override
		public long getItemId(int position) {
			return getItem(position).id;
		}

		@Override
		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			android.widget.TextView view = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView
					: new android.widget.TextView(activity);
			ReferralCriteria criteria = getItem(position);
			android.content.res.Resources res = activity.getResources();
			// Title and formatted description, on two lines.
			view.setText(res.getString(criteria.titleResId) + "\n" + res.getString(criteria.descriptionResId, criteria.descriptionArg));
			// The right-hand accept icon appears only while the reward is claimable; a 0 leaves
			// that side without a drawable.
			view.setCompoundDrawablesWithIntrinsicBounds(criteria.imageResId, 0, criteria.isClaimable() ? R.drawable.friend_accept_friend_btn : 0, 0);
			return view;
		}
	}

	/** The quests changed: the list is drawn anew. */
	static final class ReferralsModelListener extends ModuleListener {
		private final ReferralsListActivity activity;

		ReferralsModelListener(ReferralsListActivity activity, android.os.Handler handler) {
			super(RequestType.REFERRALS_MODEL_STATE_CHANGED, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			// A clone keeps the same activity and takes its handler from moduleUser.
			return new ReferralsModelListener(activity, moduleUser.getHandler());
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			// Only a SUCCESS callback is supplied; its answer is ignored, and the list is redrawn
			// from the manager.
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					activity.updateContent();
				}
			}));
			return callbacks;
		}
	}

	static final class HomeButtonListener implements View.OnClickListener {
		private final ReferralsListActivity activity;

		HomeButtonListener(ReferralsListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	static final class ReferralsHelpListener implements View.OnClickListener {
		private final ReferralsListActivity activity;

		ReferralsHelpListener(ReferralsListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "referrals");
		}
	}

	static final class ReferralsInviteListener implements View.OnClickListener {
		private final ReferralsListActivity activity;

		ReferralsInviteListener(ReferralsListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startActivity(new android.content.Intent(activity, eu.jaltevia.topeleven.android.modules.friend.invite.InviteFriendsDialog.class));
		}
	}
}
