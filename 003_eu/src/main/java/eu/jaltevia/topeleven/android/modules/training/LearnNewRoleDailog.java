/*
 * Lets the user pick a role for a player to learn. onCreate builds the dialog, reads the player id
 * from the intent, shows a loading dialog and asks the squad manager to load the player's roles.
 * On success RoleLoadCallback fills the picker with the known roles and those still open. An OK
 * result for request 0 in onActivityResult makes the squad manager learn roleIndex for playerId,
 * and RoleResultCallback then announces the new role. playerId and roleIndex are the state the
 * nested callbacks read back from the dialog.
 */
package eu.jaltevia.topeleven.android.modules.training;

import app.proto.Snapshot8;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.dialog.PlayerLearnedNewRoleDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class LearnNewRoleDailog extends BaseDialog {

	static final String TAG = LearnNewRoleDailog.class.getSimpleName();

	int roleIndex;
	long playerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Object[] stackKeeper = new Object[]{this};
		// Every entry is paired with CallTracer.exit in the finally block, so the exit also runs
		// on the early return.
		CallTracer.enter(stackKeeper);

		try{
			super.onCreate(savedInstanceState);

			// Without a session the dialog closes before any resource or squad call is made.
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

			// A missing extra leaves the id at 0.
			playerId = getIntent().getLongExtra("playerId", 0);

			// Loading dialog
			showLoading();

			adapter.setRoleClickListener(new RoleClickListener(this, resources));

			// The callback holds the loading dialog so it can dismiss it when the roles arrive,
			// and the adapter so it can fill it.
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
			// Only request 0 is handled; its result code is passed on to this dialog's own caller
			// whether or not it is OK.
			if (requestCode == 0) {
				setResult(resultCode);
				if (resultCode == RESULT_OK) {
					// Show loading dialog
					showLoading();
					// roleIndex is whatever was last stored on the dialog before the request
					// returned.
					SquadManager.getInstance().learnRole(playerId, roleIndex, new RoleResultCallback(this, getLoadingDialog()));
				}
			}
		} finally{
			CallTracer.exit();
		}
	}

	/** A player who knows this many roles can learn no more; a goalkeeper learns none. */
	static final int MAX_ROLES = 3;

	static final class BackClickListener implements View.OnClickListener {
		private final LearnNewRoleDailog dialog;

		BackClickListener(LearnNewRoleDailog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	/**
	 * The player's roles as the squad has them: the known ones are shown lit, every other outfield
	 * role can be learned while he knows fewer than MAX_ROLES.
	 */
	static final class RoleLoadCallback extends ModuleListener {
		private final LearnNewRoleDailog dialog;
		private final DialogInterface loading;
		private final LearnRoleSelectView roles;

		RoleLoadCallback(LearnNewRoleDailog dialog, DialogInterface loading, LearnRoleSelectView roles) {
			super(null, dialog.getHandler());
			this.dialog = dialog;
			this.loading = loading;
			this.roles = roles;
		}

		@Override
		public ModuleListener clone() {
			// A copy with the same dialog, loading dialog and picker, so a cloned listener reports
			// to the same screen.
			return new RoleLoadCallback(dialog, loading, roles);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// The loading dialog is dismissed first, so it also goes away when the player
					// is not found and the dialog closes.
					loading.dismiss();
					Snapshot8 player = SquadManager.getInstance().getPlayer(dialog.playerId);
					if (player == null) {
						dialog.finish();
						return;
					}
					// Roles the player already knows, from the header's list; a duplicate in that
					// list counts once.
					HashSet<Integer> known = new HashSet<Integer>(player.getHeader().getListB());
					HashSet<Integer> learnable = new HashSet<Integer>();
					// For example, known roles {2, 5} with role names up to index 5 give learnable
					// {1, 3, 4}; knowing role 0 or MAX_ROLES roles leaves the learnable set empty,
					// and role 0 is never offered since the loop starts at 1.
					if (!known.contains(0) && known.size() < MAX_ROLES) {
						for (int role = 1; role < RoleNames.names.length; role++) {
							if (!known.contains(role)) {
								learnable.add(role);
							}
						}
					}
					roles.setRoles(learnable, known);
				}
			}));
		}
	}

	/** The answer to learning the chosen role. */
	static final class RoleResultCallback extends LearnResultListener {
		private final LearnNewRoleDailog dialog;

		RoleResultCallback(LearnNewRoleDailog dialog, DialogInterface loading) {
			super(dialog, loading);
			this.dialog = dialog;
		}

		@Override
		public ModuleListener clone() {
			return new RoleResultCallback(dialog, loading);
		}

		/** The learned role is announced. */
		@Override
		void onLearned() {
			// The player's header is looked up from the squad manager when the answer arrives, and
			// shown with the role index kept on the dialog.
			PlayerLearnedNewRoleDialog.showLearnedRole(dialog, SquadManager.getInstance().getPlayer(dialog.playerId).getHeader(), dialog.roleIndex);
		}
	}

	/** The roles list: the role picker, filled when the player's roles are loaded. */
	static final class RoleListAdapter extends LearnRoleSelectView {
		RoleListAdapter(LearnNewRoleDailog dialog) {
			super(dialog);
		}
	}
}
