/*
 * Shows one claimable referral quest, with its title, description, picture and reward level. When
 * the dialog's close control is pressed, it claims the quest through ReferralManager and then
 * finishes. The quest is found by the id that start puts in the intent. A missing login or an id
 * that matches no quest closes the screen before any view is set.
 */
package eu.jaltevia.topeleven.android.modules.friend.referrals;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;

/**
 * Shows a referral criteria whose reward can be claimed.
 * Clicking claims the criteria and closes the dialog.
 */
public class ReferralClaimDialog extends BaseDialog implements View.OnClickListener {

    /** Class identifier for logging purposes */
    private static final String TAG = ReferralClaimDialog.class.getSimpleName();

    /**
     * Starts this activity with the specified activate criteria id identifier.
     */
    public static void start(Activity activity, int activatedCriteria) {
        Intent intent = new Intent(activity, ReferralClaimDialog.class);
        // onCreate reads this same key.
        intent.putExtra("CRITERIA_ID", activatedCriteria);
        activity.startActivity(intent);
    }

    private ReferralCriteria criteria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		super.onCreate(savedInstanceState);

    		// Check startup intent and session
    		Intent intent = getIntent();
    		if (!AppSession.isLoggedIn()) {
    			finish();
    			return;
    		}

    		// Fetch referral criteria from Activity startup intent identifier
    		int activatedCriteriaId = intent.getIntExtra("CRITERIA_ID", -1);
    		// A missing extra yields -1, and any id getCriteria does not resolve ends the screen
    		// below.
    		criteria = ReferralManager.get().getCriteria(activatedCriteriaId);

    		// If not found close activity
    		if (criteria == null) {
    			Log.w(TAG, "Activity started with invalid criteria id");
    			finish();
    			return;
    		}

    		// Set up dialog visual components
    		Resources resources = getResources();

    		setDialogTitle(resources.getString(R.string.Referrals_claim_button));
    		// This is the only registration of the click handler, so the close control is what
    		// claims; it happens only after criteria was found, so onClick never sees it null.
    		setOnCloseListener(this);

    		LayoutInflater inflater = LayoutInflater.from(this);
    		View container = inflater.inflate(R.layout.referral_claimed_quest_dialog, null);
    		// After the content view is in place, the title, description (a format string filled
    		// with descriptionArg), picture and reward are filled; the reward picture is chosen by
    		// drawable level rather than by resource.
    		setDialogContent(container);

    		((TextView) findViewById(R.id.title)).setText(resources.getString(criteria.titleResId));
    		((TextView) findViewById(R.id.description)).setText(resources.getString(criteria.descriptionResId, criteria.descriptionArg));
    		((ImageView) findViewById(R.id.image)).setImageResource(criteria.imageResId);
    		((ImageView) findViewById(R.id.reward)).setImageLevel(criteria.rewardLevel);
    	}
    	finally
    	{
    		CallTracer.exit();
    	}			
    }

	@Override
	public void onClick(View view) {
    	CallTracer.enter(new Object[]{this});
    	try
    	{
    		// The claim is issued first, then the dialog closes.
    		ReferralManager.get().claim(criteria);
    		finish();
    	}
    	finally
    	{
    		CallTracer.exit();
    	}  				
	}

}
