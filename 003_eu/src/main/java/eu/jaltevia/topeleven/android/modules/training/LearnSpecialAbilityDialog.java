/*
 * Lets the user pick a special ability for a player who has none. onCreate inflates the layout,
 * shows a loading dialog and asks the squad manager to load the player's abilities;
 * AbilityLoadCallback then adds one tappable icon per ability to the container. A tap stores the
 * ability in abilityIndex and opens a confirmation with its cost under request code 0. An OK
 * result in onActivityResult asks the squad manager to learn that ability for playerId, answered
 * by AbilityResultCallback. container, abilityIndex and playerId are shared between the dialog and
 * its nested listeners.
 */
package eu.jaltevia.topeleven.android.modules.training;

import app.proto.Snapshot8;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.RoleIcons;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.util.Collections;
import java.util.List;

public class LearnSpecialAbilityDialog extends BaseDialog {

	static final String TAG = LearnSpecialAbilityDialog.class.getSimpleName();

	LinearLayout container;

	int abilityIndex;
	long playerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Object[] stackKeeper = new Object[]{this};
		// Every entry is paired with CallTracer.exit in the finally block, so the exit also runs
		// on the early return.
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
			// The content layout is set before the container is looked up, since findViewById only
			// finds views already in the dialog.
			setDialogContentLayout(R.layout.learn_special_ability);

			// set back button
			setActionBarButton(ActionBarButton.BACK, new AbilityBackListener(this));

			// Show loading
			showLoading();
			
			//abilities box
			container = (LinearLayout) findViewById(R.id.learn_special_ability_container);
			
			// One params object with a fixed width, full height and equal margins is built here
			// and shared by every ability icon.
			final int width = resources.getDimensionPixelSize(R.dimen.learn_special_ability_width);
			final int height = LinearLayout.LayoutParams.MATCH_PARENT;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			final int margin = resources.getDimensionPixelSize(R.dimen.learn_special_ability_margin);
			params.setMargins(margin, margin, margin, margin);

			AbilityClickListener callback = new AbilityClickListener(this, resources);
			playerId = getIntent().getLongExtra("playerId", 0);
			// The loading dialog shown above is handed to the callback so it can be dismissed once
			// the abilities arrive.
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
			if (requestCode == 0) {
				// Request 0 is the confirmation opened by AbilityClickListener; its result is
				// passed on to this dialog's caller whether or not it is OK.
				setResult(resultCode);
				if (resultCode == RESULT_OK) {
					// Show loading dialog
					showLoading();

					// abilityIndex still holds the ability tapped before the confirmation opened.
					SquadManager.getInstance().learnSpecialAbility(playerId, abilityIndex, new AbilityResultCallback(this, getLoadingDialog()));
				}			
			}
		} finally{
			CallTracer.exit();
		}
	}	

	/** Ability 16 stands for none. */
	static final int NO_ABILITY = 16;

	static final class AbilityBackListener implements View.OnClickListener {
		private final LearnSpecialAbilityDialog dialog;

		AbilityBackListener(LearnSpecialAbilityDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	/** A tap on an ability: the dialog keeps it and asks to confirm its cost (request 0). */
	static final class AbilityClickListener implements View.OnClickListener {
		private final LearnSpecialAbilityDialog dialog;
		private final Resources resources;

		AbilityClickListener(LearnSpecialAbilityDialog dialog, Resources resources) {
			this.dialog = dialog;
			this.resources = resources;
		}

		@Override
		public void onClick(View v) {
			// Each icon's tag is its ability index, set as an Integer when the icon is added, so
			// the cast unboxes it.
			dialog.abilityIndex = (Integer) v.getTag();
			String ability = resources.getStringArray(R.array.special_ability)[dialog.abilityIndex];
			// Request code 0 routes the confirmation's result to onActivityResult.
			ConfirmationDialog.show(dialog, ability, resources.getString(R.string.Cost_of_learning_special_ability) + ": "
					+ SquadManager.getInstance().getAbilityCost(dialog.abilityIndex), 0);
		}
	}

	/** Lists the abilities a player without one may learn; one who has an ability learns no other. */
	static final class AbilityLoadCallback extends ModuleListener {
		private final LearnSpecialAbilityDialog dialog;
		private final DialogInterface loading;
		private final AbilityClickListener clickListener;
		private final LinearLayout.LayoutParams params;

		AbilityLoadCallback(LearnSpecialAbilityDialog dialog, DialogInterface loading, AbilityClickListener clickListener,
				LinearLayout.LayoutParams params) {
			super(null, dialog.getHandler());
			this.dialog = dialog;
			this.loading = loading;
			this.clickListener = clickListener;
			this.params = params;
		}

		@Override
		public ModuleListener clone() {
			return new AbilityLoadCallback(dialog, loading, clickListener, params);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					loading.dismiss();
					Snapshot8 player = SquadManager.getInstance().getPlayer(dialog.playerId);
					// The loading dialog is already dismissed here; a player who is not found or
					// already has an ability gets no icons, and unlike the role dialog this one
					// stays open with an empty container.
					if (player == null || player.getHeader().getCountD() != NO_ABILITY) {
						return;
					}
					int abilities = dialog.getResources().getStringArray(R.array.special_ability).length;
					// Index 0 of the ability names is skipped; with five names, icons for
					// abilities 1 to 4 are added in order, each using the role icon at the same
					// index.
					for (int ability = 1; ability < abilities; ability++) {
						ImageView icon = new ImageView(dialog);
						icon.setImageResource(RoleIcons.icons[ability]);
						icon.setTag(ability);
						icon.setOnClickListener(clickListener);
						dialog.container.addView(icon, params);
					}
				}
			}));
		}
	}

	/** The answer to learning the chosen ability. */
	static final class AbilityResultCallback extends LearnResultListener {
		/**
		 * All handling of the answer comes from LearnResultListener; onLearned is not overridden
		 * here.
		 */
		AbilityResultCallback(LearnSpecialAbilityDialog dialog, DialogInterface loading) {
			super(dialog, loading);
		}
	}
}
