/*
 * Runs a dialog where the user picks how many days of a player's injury to heal, prices the choice
 * from a fixed per-day cost list, and sends a HIRE_DOCTOR request for the chosen days. onCreate
 * takes the injury days as the top step, reads the header's treatment and token counts, restores
 * the saved step and wires the listeners. Plus and minus move currentChoice and call showChoice,
 * which copies it into amount and reprices it through calculateCost. The OK listener sends the day
 * count, not the price, together with the player id kept from the intent. A match-progress
 * listener is registered on the event bus in onCreate and removed in onDestroy.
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
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.CurrencyIcon;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Arrays;
import java.util.List;

public class PlayerDialogHealing extends DialogActivity {
	/**
	 * Chosen number of days, kept between minChoice and maxAmount; the top step is labelled as
	 * full healing.
	 */
	int currentChoice = 1;
	int minChoice = 1;
	Button plusButton;
	Button minusButton;
	TextView amountText;
	String[] labels;
	int amount = 1;
	/**
	 * Set to the player's injury days in onCreate.
	 */
	int maxAmount;
	/**
	 * Price of the current amount, summed from the per-day list by calculateCost.
	 */
	int totalCost;
	/**
	 * Treatments on hand; when totalCost exceeds them, the price is shown in tokens.
	 */
	int availableTreatments;
	int availableTokens;
	/**
	 * Kept from the intent so the OK listener sends the same id that was looked up here; it is 0
	 * if the extra is missing.
	 */
	private long playerId;

	/**
	 * Looked up once when the class loads and shared by onCreate and the OK listener.
	 */
	private static SquadManager squadManager = SquadManager.getInstance();
	/**
	 * Raw list, so each element is cast to Integer where it is read.
	 */
	private List dayCosts;
	
	private ModuleListener progressListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a ready session the dialog closes at once and skips all setup.
		if (!AppSession.isReady())
			finish();
		else {
			Resources resources = getResources();

			Preferences header = EventBus.getInstance().getHeader();

			playerId = getIntent().getLongExtra("playerID", 0);

			availableTokens = header.getTokens().getValue();
			int timeToHeal = squadManager.findPlayer(playerId).getDetails()
					.getInjuryDays();

			labels = new String[] { resources.getString(R.string.Hire_dialog_full).toUpperCase(),
					resources.getString(R.string.Hire_dialog_days).toUpperCase() };
			// With 0 or 1 injury days the starting step 1 already meets the top, so the plus
			// button starts disabled and the label reads full.
			maxAmount = timeToHeal;
			TreatmentCosts costs = TreatmentCosts
					.getInstance();

			dayCosts = costs.getDayCosts();

			availableTreatments = header.getExtent().getValue();
			// The starting price is the first day's cost; calculateCost below recomputes it for
			// the restored amount.
			totalCost = (Integer) dayCosts.get(0);
			setTitle(resources
					.getString(R.string.FrmPlayer_hire_doctor_title));
			setMessage(resources.getString(R.string.Hire_doctor));
			View view = View.inflate(getApplicationContext(),
					R.layout.player_improve_dialog_logic_content, null);
			addContentView(view);

			amountText = (TextView) findViewById(R.id.dialog_between_button_text);
			plusButton = (Button) findViewById(R.id.dialog_plus_button);
			minusButton = (Button) findViewById(R.id.dialog_minus_button);

			// Restoring both keeps the day count and the price across a recreation; with no saved
			// state both stay at 1.
			if (null != savedInstanceState) {
				amount = savedInstanceState.getInt("amount");
				currentChoice = savedInstanceState.getInt("current_choice");
			}

			// Applies showChoice's label rule here because showChoice is not called during
			// creation; below the top, the label is the day count followed by the second label.
			if (currentChoice >= maxAmount) {
				plusButton.setEnabled(false);
				amountText.setText(labels[0]);
			} else {
				amountText.setText(new StringBuilder(String
						.valueOf(currentChoice)).append(" ")
						.append(labels[1]).toString());
			}
			if (currentChoice <= minChoice) {
				minusButton.setEnabled(false);
			}

			plusButton.setOnClickListener(new HealingPlusListener(this));

			minusButton.setOnClickListener(new HealingMinusListener(this));

			setButtonListener(ActionBarItem.BACK, new HealingBackListener(
					this));
			setButtonListener(ActionBarItem.HELP, new HealingHelpListener(
					this));
			// Starts at zero; calculateCost below sets the real price.
			setCurrencyButton(ActionBarItem.OK, CurrencyIcon.TREATMENTS, 0,
					null, 0, new HealingOkListener(this));
			calculateCost(amount);

			setActionBarItem(CurrencyIcon.TOKENS, null);
			setActionBarItem(CurrencyIcon.TREATMENTS, null);
			
			progressListener = new HealingProgressListener(this, getHandler());
			EventBus.getInstance().addListener(RequestType.MATCH_IN_PROGRESS_CHANGE,
					progressListener);
		}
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
		outState.putInt("amount", amount);
		outState.putInt("current_choice", currentChoice);
	}

	/**
	 * The parameter shadows the field of the same name. With costs 3, 2, 1: one day costs 3, two
	 * days 5, three days 6, and five days 3 + 2 + 1 + 1 + 1 = 8; an amount of 0 or less skips the
	 * loop and still costs 3.
	 */
	private void calculateCost(int amount) {
		totalCost = (Integer) dayCosts.get(0);

		// days beyond the price list cost as much as the last listed day
		for (int i = 1; i < amount; i++) {
			if (i < dayCosts.size())
				totalCost += (Integer) dayCosts.get(i);
			else
				totalCost += (Integer) dayCosts.get(dayCosts.size() - 1);
		}

		// With 5 treatments, two days (5) show 5 treatments, while three days (6) show 6 tokens;
		// the same number is passed for either currency.
		if (totalCost <= availableTreatments) {
			setCurrencyValue(ActionBarItem.OK, CurrencyIcon.TREATMENTS,
					totalCost, null, 0);
		} else {
			setCurrencyValue(ActionBarItem.OK, CurrencyIcon.TOKENS, totalCost,
					null, 0);
		}
	}

	/** Shows the current step, "full" at the top, else the days healed, and its price. */
	final void showChoice() {
		// Amount follows the step, so step 4 requests and prices four days.
		amount = currentChoice;
		plusButton.setEnabled(currentChoice < maxAmount);
		minusButton.setEnabled(currentChoice > minChoice);
		amountText.setText(currentChoice >= maxAmount ? labels[0] : currentChoice + " " + labels[1]);
		calculateCost(amount);
	}

	/** What the doctor charges for each day of healing, in treatments. */
	static final class TreatmentCosts {
		/**
		 * A single shared instance; the cost list itself is static and fixed.
		 */
		private static final TreatmentCosts instance = new TreatmentCosts();
		/**
		 * Index i is the price of day i + 1; Arrays.asList gives a fixed-size list, so elements
		 * cannot be added or removed.
		 */
		private static final List<Integer> DAY_COSTS = Arrays.asList(3, 2, 1);

		static TreatmentCosts getInstance() {
			return instance;
		}

		List<Integer> getDayCosts() {
			return DAY_COSTS;
		}
	}

	static final class HealingPlusListener implements View.OnClickListener {
		private final PlayerDialogHealing dialog;

		HealingPlusListener(PlayerDialogHealing dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Mirrors the button's enabled state so currentChoice never passes maxAmount.
			if (dialog.currentChoice < dialog.maxAmount) {
				dialog.currentChoice++;
				dialog.showChoice();
			}
		}
	}

	static final class HealingMinusListener implements View.OnClickListener {
		private final PlayerDialogHealing dialog;

		HealingMinusListener(PlayerDialogHealing dialog) {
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

	static final class HealingBackListener implements View.OnClickListener {
		private final PlayerDialogHealing dialog;

		HealingBackListener(PlayerDialogHealing dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	static final class HealingHelpListener implements View.OnClickListener {
		private final PlayerDialogHealing dialog;

		HealingHelpListener(PlayerDialogHealing dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(dialog, "player");
		}
	}

	/** Hires the doctor for the chosen number of days. */
	static final class HealingOkListener implements View.OnClickListener {
		private final PlayerDialogHealing dialog;

		HealingOkListener(PlayerDialogHealing dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// The count is amount, the chosen days, not totalCost; the reply goes to
			// PlayerActionListener on the dialog's handler.
			squadManager.sendRequest(RequestType.HIRE_DOCTOR,
					Request.newBuilder().setId(dialog.playerId).setCount(dialog.amount).build(),
					new PlayerActionListener(dialog, dialog.getHandler()));
		}
	}

	/** Closes the dialog when a match starts or ends. */
	static final class HealingProgressListener extends DialogMatchListener {
		HealingProgressListener(PlayerDialogHealing dialog, Handler handler) {
			super(dialog, handler);
		}
	}
}
