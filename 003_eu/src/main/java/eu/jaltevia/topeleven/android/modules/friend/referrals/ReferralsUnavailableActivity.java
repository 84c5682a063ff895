/*
 * Shown in place of the referrals list while referrals are unavailable. It offers a
 * link-to-Facebook button and, when onResult reports code 1, opens ReferralsListActivity and
 * finishes itself. The linkToFacebook(View) handler starts the inherited link flow and records an
 * analytics event. Home and help come from the action bar.
 */
package eu.jaltevia.topeleven.android.modules.friend.referrals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.friend.FriendListLinkToFacebookView;

/**
 * Shown when referrals are not available; offers linking to Facebook
 * and opens the referrals list once that succeeds.
 */
public class ReferralsUnavailableActivity extends BaseActivity {
    /**
     * Performs a link to facebook action
     * @param button clicked link to fb button
     */
    public void linkToFacebook(View button) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		// The View parameter matches the handler form that Android's android:onClick layout
    		// attribute calls. The inherited linking flow starts first, then the click is recorded
    		// as coming from the referrals screen.
    		linkToFacebook();
    		AnalyticsTracker.get().track(AnalyticsEvent.LINK_TO_FACEBOOK_CLICKED_FROM_REFERRALS);
    	}
    	finally
    	{
    		CallTracer.exit();
    	}
    }
	

    @Override
    protected void onCreate(Bundle icicle) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(icicle);

    		// Without a logged-in session the screen closes before its layout is set.
    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		setContentView(R.layout.referrals_unavailable);

    		// Clear default button text
    		FriendListLinkToFacebookView link = (FriendListLinkToFacebookView) findViewById(R.id.link_to_fb_connect_button);
    		link.setText("");

    		ActionBarView actionBar = (ActionBarView) findViewById(R.id.action_bar);
    		actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new UnavailableHomeListener(this));
    		actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new UnavailableHelpListener(this));
    	}
    	finally
    	{
    		CallTracer.exit();
    	}			
    }

    @Override
    public void onResult(int resultCode) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onResult(resultCode);

    		// Only result code 1 moves on; any other code leaves this screen showing. Finishing
    		// after the start keeps this screen out of the back stack, so backing out of the list
    		// does not return here.
    		if (resultCode == 1) {
    			startActivity(new Intent(this, ReferralsListActivity.class));
    			finish();
    		}
    	}
    	finally
    	{
    		CallTracer.exit();
    	}			
    }

    static final class UnavailableHomeListener implements View.OnClickListener {
        private final ReferralsUnavailableActivity activity;

        UnavailableHomeListener(ReferralsUnavailableActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class UnavailableHelpListener implements View.OnClickListener {
        private final ReferralsUnavailableActivity activity;

        UnavailableHelpListener(ReferralsUnavailableActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens help on the "referrals" topic, the same one the referral list screens use.
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "referrals");
        }
    }
}
