package eu.jaltevia.topeleven.android.modules.training;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

/**
 * Loads the player's special abilities into a horizontal container and learns the chosen one after
 * confirmation.
 */
public class LearnSpecialAbilityDialog extends BaseDialog {

	static final String TAG = LearnSpecialAbilityDialog.class.getSimpleName();

	LinearLayout container;

	int abilityIndex;
	long playerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every enter is paired with exit in the finally block, including the early return.
		Object[] stackKeeper = new Object[]{this};
		CallTracer.enter(stackKeeper);

		try{
			super.onCreate(savedInstanceState);

			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			final Resources resources = getResources();

			setDialogTitle(resources.getString(R.string.FrmPlayerView_learn_ability));
			setDialogBackground(resources.getDrawable(R.drawable.background_with_box));		
			setDialogContentLayout(R.layout.learn_special_ability);

			// set back button
			setActionBarButton(ActionBarButton.BACK, new AbilityBackListener(this));

			// Show loading
			showLoading();
			
			//abilities box
			container = (LinearLayout) findViewById(R.id.learn_special_ability_container);
			
			// One params object with a fixed width, full height and equal margins is handed to the
			// load callback for the ability views.
			final int width = resources.getDimensionPixelSize(R.dimen.learn_special_ability_width);
			final int height = LinearLayout.LayoutParams.MATCH_PARENT;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			final int margin = resources.getDimensionPixelSize(R.dimen.learn_special_ability_margin);
			params.setMargins(margin, margin, margin, margin);

			AbilityClickListener callback = new AbilityClickListener(this, resources);
			// A missing extra gives player id 0.
			playerId = getIntent().getLongExtra("playerId", 0);
			SquadManager.getInstance().loadSpecialAbilities(playerId, new AbilityLoadCallback(this, getLoadingDialog(), callback, params));
		} finally{
			CallTracer.exit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Object[] stackKeeper = new Object[]{this};
		CallTracer.enter(stackKeeper);

		try{
			// Request 0 is the confirmation. Its result is passed on even when it is not OK.
			// abilityIndex must be set before it returns.
			if (requestCode == 0) {
				setResult(resultCode);
				if (resultCode == RESULT_OK) {
					// Show loading dialog
					showLoading();

					SquadManager.getInstance().learnSpecialAbility(playerId, abilityIndex, new AbilityResultCallback(this, getLoadingDialog()));
				}			
			}
		} finally{
			CallTracer.exit();
		}
	}	
}
