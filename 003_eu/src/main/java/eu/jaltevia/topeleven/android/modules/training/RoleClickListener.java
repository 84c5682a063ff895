package eu.jaltevia.topeleven.android.modules.training;

import android.content.res.Resources;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;

/**
 * A tap on a role to learn: the dialog keeps the role and asks to confirm (request 0).
 */
class RoleClickListener implements View.OnClickListener {
	private final LearnNewRoleDailog dialog;
	private final Resources resources;
	private int role;

	RoleClickListener(LearnNewRoleDailog dialog, Resources resources) {
		this.dialog = dialog;
		this.resources = resources;
	}

	/** The role of the icon being tested for the tap. */
	void setRole(int role) {
		this.role = role;
	}

	@Override
	public void onClick(View v) {
		dialog.roleIndex = role;
		ConfirmationDialog.show(dialog, resources.getString(R.string.FrmPlayerView_learn_role), RoleNames.names[role], 0);
	}
}
