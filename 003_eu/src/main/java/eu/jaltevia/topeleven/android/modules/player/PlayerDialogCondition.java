/*
 * Runs a dialog where the user picks a number of steps for one player, found through the
 * "playerID" intent extra, and sends a HIRE_PHYSIO_TERAPIST request with that count. onCreate
 * reads the player's condition and the header counters, sets the step range, restores the saved
 * step and wires the listeners. The plus and minus listeners move currentChoice and call
 * showChoice, which copies it into amount and refreshes the label and the OK price. A
 * match-progress listener is registered on the event bus in onCreate and removed in onDestroy.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Preferences;
import app.proto.Request;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.GameTexts;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

public class PlayerDialogCondition extends DialogActivity {

	/**
	 * Chosen step, kept between minChoice and maxAmount by the plus and minus listeners; the top
	 * step shows options[0], lower steps index options directly.
	 */
	int currentChoice = 1;
	int minChoice = 1;
	Button plusButton;
	Button minusButton;
	TextView amountText;
	/**
	 * Count sent with the OK request and shown as the price; showChoice sets it equal to
	 * currentChoice, while onCreate takes it as restored from the saved state.
	 */
	int amount = 1;
	/**
	 * Highest step, derived from the player's condition in onCreate.
	 */
	int maxAmount;

	String[] options;
	int availableTokens;
	int availableRests;

	private ModuleListener progressListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a ready session the dialog closes at once and none of the setup below runs.
		if (AppSession.isReady()) {
			Resources resources = getResources();
			Preferences header = EventBus.getInstance().getHeader();
			availableTokens = header.getTokens().getValue();
			options = GameTexts.conditionLabels;
			long player_id = getIntent().getLongExtra("playerID", 0);
			int player_condition = SquadManager.getInstance().findPlayer(player_id).getDetails().getCondition();
			// Integer division truncates: condition 70 gives 28 / 15 = 1, plus 1, so two steps;
			// condition 40 gives 58 / 15 = 3, so four steps; condition 98 gives one step, so the
			// dialog opens already at the top.
			maxAmount = (100 - 2 - player_condition) / 15 + 1;
			// Rests on hand decide whether the OK price is shown in rests or in tokens.
			availableRests = header.getFormat().getLimit();

			setTitle(resources
					.getString(R.string.FrmPlayer_hire_physio_title));
			setMessage(resources.getString(R.string.Hire_physio));
			View view = View.inflate(this,
					R.layout.player_improve_dialog_logic_content, null);
			addContentView(view);

			amountText = (TextView) findViewById(R.id.dialog_between_button_text);
			plusButton = (Button) findViewById(R.id.dialog_plus_button);
			minusButton = (Button) findViewById(R.id.dialog_minus_button);

			// Restoring both values keeps the chosen step and the OK price across a recreation;
			// with no saved state both stay at 1.
			if (null != savedInstanceState) {
				amount = savedInstanceState.getInt("amount");
				currentChoice = savedInstanceState.getInt("current_choice");
			}

			// Applies the same display rule as showChoice, because showChoice is not called during
			// creation.
			if (currentChoice >= maxAmount) {
				plusButton.setEnabled(false);
				amountText.setText(options[0]);
			} else {
				amountText.setText(options[currentChoice]);
			}
			if (currentChoice <= minChoice) {
				minusButton.setEnabled(false);
			}

			plusButton.setOnClickListener(new ConditionPlusListener(this));

			minusButton.setOnClickListener(new ConditionMinusListener(this));

			setButtonListener(ActionBarItem.BACK, new ConditionBackListener(
					this));
			setButtonListener(ActionBarItem.HELP, new ConditionHelpListener(
					this));
			// The OK button starts at zero; updateOkButton below sets the real price.
			setCurrencyButton(ActionBarItem.OK, CurrencyIcon.RESTS, 0, null, 0,
					new ConditionOkListener(this));

			updateOkButton();

			setActionBarItem(CurrencyIcon.TOKENS, null);
			setActionBarItem(CurrencyIcon.RESTS, null);
			// The listener gets the dialog's handler; it is removed again in onDestroy.
			progressListener = new ConditionProgressListener(this, getHandler());
			EventBus.getInstance().addListener(RequestType.MATCH_IN_PROGRESS_CHANGE,
					progressListener);

		} else
			finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate so the listener does not outlive the dialog.
		EventBus.getInstance().removeListener(
				RequestType.MATCH_IN_PROGRESS_CHANGE, progressListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both keys are read back in onCreate.
		outState.putInt("amount", amount);
		outState.putInt("current_choice", currentChoice);
	}

	/**
	 * Shows amount in rests while the player has enough of them, else the same number in tokens:
	 * with 2 rests, 2 steps show 2 rests but 3 steps show 3 tokens.
	 */
	final void updateOkButton() {
		if (amount <= availableRests) {
			setCurrencyValue(ActionBarItem.OK, CurrencyIcon.RESTS, amount, null,
					0);
		} else {
			setCurrencyValue(ActionBarItem.OK, CurrencyIcon.TOKENS, amount,
					null, 0);
		}
	}

	/** Shows the current step: the full treatment at the top, else the condition it restores. */
	final void showChoice() {
		// Amount follows the step one to one, so step 3 sends a count of 3.
		amount = currentChoice;
		plusButton.setEnabled(currentChoice < maxAmount);
		minusButton.setEnabled(currentChoice > minChoice);
		amountText.setText(currentChoice >= maxAmount ? options[0] : options[currentChoice]);
		updateOkButton();
	}

	static final class ConditionPlusListener implements View.OnClickListener {
		private final PlayerDialogCondition dialog;

		ConditionPlusListener(PlayerDialogCondition dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// The check mirrors the button's enabled state so currentChoice never passes
			// maxAmount.
			if (dialog.currentChoice < dialog.maxAmount) {
				dialog.currentChoice++;
				dialog.showChoice();
			}
		}
	}

	static final class ConditionMinusListener implements View.OnClickListener {
		private final PlayerDialogCondition dialog;

		ConditionMinusListener(PlayerDialogCondition dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Keeps currentChoice from dropping below minChoice.
			if (dialog.currentChoice > dialog.minChoice) {
				dialog.currentChoice--;
				dialog.showChoice();
			}
		}
	}

	static final class ConditionBackListener implements View.OnClickListener {
		private final PlayerDialogCondition dialog;

		ConditionBackListener(PlayerDialogCondition dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	static final class ConditionHelpListener implements View.OnClickListener {
		private final PlayerDialogCondition dialog;

		ConditionHelpListener(PlayerDialogCondition dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(dialog, "player");
		}
	}

	/** Hires the physio for the chosen number of steps. */
	static final class ConditionOkListener implements View.OnClickListener {
		private final PlayerDialogCondition dialog;

		ConditionOkListener(PlayerDialogCondition dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// The player id is read again from the intent and is 0 if the extra is missing.
			long playerId = dialog.getIntent().getLongExtra("playerID", 0);
			// The reply is handled by PlayerActionListener on the dialog's handler.
			SquadManager.getInstance().sendRequest(RequestType.HIRE_PHYSIO_TERAPIST,
					Request.newBuilder().setId(playerId).setCount(dialog.amount).build(),
					new PlayerActionListener(dialog, dialog.getHandler()));
		}
	}

	/** Closes the dialog when a match starts or ends. */
	static final class ConditionProgressListener extends DialogMatchListener {
		ConditionProgressListener(PlayerDialogCondition dialog, Handler handler) {
			super(dialog, handler);
		}
	}
}
