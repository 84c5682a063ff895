/*
 * Shows one referral quest: a header with its title, picture and full description, and a list of
 * the friends referred under it. Tapping a row opens that friend's opponent screen. The quest id
 * arrives in the intent from start. onCreate closes the screen when no one is logged in or the id
 * matches no quest. The action bar's back and help buttons come from the layout, and an added
 * invite button opens InviteFriendsDialog.
 */
package eu.jaltevia.topeleven.android.modules.friend.referrals;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentActivity;

/**
 * Represents a screen which shows an active referral quest and all that friends which have been
 * invited using this quest.
 */
public class ReferralQuestActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**  Class identifier for logger */
    private static final String TAG = ReferralQuestActivity.class.getSimpleName();

    /**
     * Starts this activity for the given criteria
     * @param activity activity to start from
     * @param criteriaId identifier of this criteria
     */
    public static void start(BaseActivity activity, int criteriaId) {
        Intent intent = new Intent(activity, ReferralQuestActivity.class);
        // onCreate reads this same key.
        intent.putExtra("CRITERIA_ID", criteriaId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle icicle) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(icicle);

    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		// A missing extra yields -1; an id getCriteria cannot resolve is logged and the screen
    		// closes before any layout is set.
    		int criteriaId = getIntent().getIntExtra("CRITERIA_ID", -1);
    		ReferralCriteria criteria = ReferralManager.get().getCriteria(criteriaId);
    		if (criteria == null) {
    			Log.w(TAG, "Activity started with invalid criteria id");
    			finish();
    			return;
    		}

    		setContentView(R.layout.referral_quest);

    		ActionBarView actionBar = (ActionBarView) findViewById(R.id.action_bar);
    		// getButton returns buttons the layout already provides, while addButton below creates
    		// the extra invite button.
    		actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackButtonListener(this));
    		actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpButtonListener(this));

    		Button invite = actionBar.addButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
    		invite.setText(" " + getResources().getString(R.string.Invite) + " ");
    		invite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friend_add_friend_menu, 0, 0, 0);
    		invite.setOnClickListener(new InviteButtonListener(this));

    		View header = findViewById(R.id.referral_quest_header);
    		// bind inserts a title view at the top of the header and fills the description; the
    		// background is set afterwards.
    		new ReferralHeaderBinder(header).bind(criteria);
    		header.setBackgroundResource(R.drawable.player_header_container_background);
    		TextView desc = (TextView) findViewById(R.id.description);
    		// With no ellipsis and a fixed four lines, the description wraps to up to four lines
    		// instead of ending in dots.
    		desc.setEllipsize(null);
    		desc.setLines(4);

    		ListView list = (ListView) findViewById(R.id.referral_friend_list);
    		// Rows are the friends ReferralManager reports for this quest id; the empty view
    		// appears when there are none.
    		list.setAdapter(new ReferralFriendsAdapter(this, ReferralManager.get().getReferredFriends(criteriaId), criteria));
    		list.setOnItemClickListener(this);
    		list.setEmptyView(findViewById(android.R.id.empty));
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
    		// id is the ManagerInfo id from getItemId, which the friend manager maps to a social
    		// network id for OpponentActivity.
    		OpponentActivity.launch(this, FriendBroadcastManager.get().getSocialNetworkId(id));
    	}
    	finally
    	{
    		CallTracer.exit();
    	}    	
    }

    /** Writes a quest's title and picture, and its description, into the header. */
    static final class ReferralHeaderBinder {
        private final View header;

        ReferralHeaderBinder(View header) {
            this.header = header;
        }

        void bind(ReferralCriteria criteria) {
            android.content.res.Resources res = header.getResources();
            // The title view is built here and inserted at index 0, so header must be a ViewGroup;
            // calling bind twice would add a second title.
            TextView title = new TextView(header.getContext());
            title.setText(res.getString(criteria.titleResId));
            title.setCompoundDrawablesWithIntrinsicBounds(criteria.imageResId, 0, 0, 0);
            ((android.view.ViewGroup) header).addView(title, 0);
            ((TextView) header.findViewById(R.id.description)).setText(res.getString(criteria.descriptionResId, criteria.descriptionArg));
        }
    }

    /** A row a friend referred under the quest, by the friend's name. */
    static final class ReferralFriendsAdapter extends android.widget.BaseAdapter {
        private final ReferralQuestActivity activity;
        /**
         * Held as given, without copying; rows are read from it on each adapter call.
         */
        private final java.util.List<eu.jaltevia.topeleven.android.modules.ManagerInfo> friends;

        ReferralFriendsAdapter(ReferralQuestActivity activity, java.util.List<eu.jaltevia.topeleven.android.modules.ManagerInfo> friends, ReferralCriteria criteria) {
            this.activity = activity;
            this.friends = friends;
        }

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public eu.jaltevia.topeleven.android.modules.ManagerInfo getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            // This id is what onItemClick receives and maps to a social network id.
            return friends.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            // Reuses the recycled row when it is a TextView; a row shows only the friend's name.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            view.setText(getItem(position).getName());
            return view;
        }
    }

    static final class BackButtonListener implements View.OnClickListener {
        private final ReferralQuestActivity activity;

        BackButtonListener(ReferralQuestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class HelpButtonListener implements View.OnClickListener {
        private final ReferralQuestActivity activity;

        HelpButtonListener(ReferralQuestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "referrals");
        }
    }

    static final class InviteButtonListener implements View.OnClickListener {
        private final ReferralQuestActivity activity;

        InviteButtonListener(ReferralQuestActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens the invite dialog on top; this screen stays underneath.
            activity.startActivity(new Intent(activity, eu.jaltevia.topeleven.android.modules.friend.invite.InviteFriendsDialog.class));
        }
    }
}
