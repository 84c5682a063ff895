package eu.jaltevia.topeleven.android.modules.training;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

/**
 * Loads the roles of the player whose id arrives in the intent, then learns the chosen role after
 * confirmation.
 */
public class LearnNewRoleDailog extends BaseDialog {

	static final String TAG = LearnNewRoleDailog.class.getSimpleName();

	int roleIndex;
	long playerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Every enter is paired with exit in the finally block, including the early return.
		Object[] stackKeeper = new Object[]{this};
		CallTracer.enter(stackKeeper);

		try{
			super.onCreate(savedInstanceState);

			// Without a session, the dialog closes before any UI or loading starts.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}

			final Resources resources = getResources();
			setDialogTitle(resources.getString(R.string.FrmPlayerView_learn_role));

			setDialogBackground(resources.getDrawable(R.drawable.background_with_box));

			// set back button
			setActionBarButton(ActionBarButton.BACK, new BackClickListener(this));

			// The roles list
			RoleListAdapter adapter = new RoleListAdapter(this);
			setDialogContent(adapter);

			final int paddingTopBottom = resources.getDimensionPixelSize(R.dimen.learn_new_role_padding_top);
			final int paddingLeftRight = resources.getDimensionPixelSize(R.dimen.learn_new_role_padding_side);
			setContentPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);

			// A missing extra gives player id 0.
			playerId = getIntent().getLongExtra("playerId", 0);

			// Loading dialog
			showLoading();

			adapter.setRoleClickListener(new RoleClickListener(this, resources));

			// Loading is shown first; the callback receives the loading dialog and the adapter it
			// fills.
			SquadManager.getInstance().loadRoles(playerId, new RoleLoadCallback(this, getLoadingDialog(), adapter));
		} finally{
			CallTracer.exit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Object[] stackKeeper = new Object[]{this};
		CallTracer.enter(stackKeeper);

		try{
			// Request 0 is the confirmation. Its result is passed to the caller even when it is
			// not OK. roleIndex must already be set when the confirmation returns.
			if (requestCode == 0) {
				setResult(resultCode);
				if (resultCode == RESULT_OK) {
					// Show loading dialog
					showLoading();
					SquadManager.getInstance().learnRole(playerId, roleIndex, new RoleResultCallback(this, getLoadingDialog()));
				}
			}
		} finally{
			CallTracer.exit();
		}
	}
}
