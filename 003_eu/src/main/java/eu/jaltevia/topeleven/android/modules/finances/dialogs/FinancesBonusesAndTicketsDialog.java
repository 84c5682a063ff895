/*
 * Lets the player edit the ticket price and win bonus of one of four competitions, chosen by the
 * competitionIndex extra, and hands the edited values back to the calling screen. onCreate reads
 * the limits and the competition from the FinancesManager singleton. It then takes the values from
 * the competition, or from the saved state after a recreation. Each plus or minus listener clamps
 * its field, and showValues redraws both texts and calls updateButtonStates, which enables Save
 * only while a value differs from the competition's own. Back finishes without a result, and Save
 * returns RESULT_OK with the edited values.
 */
package eu.jaltevia.topeleven.android.modules.finances.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.debug.trace.MethodTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.finances.CompetitionData;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

public class FinancesBonusesAndTicketsDialog extends BaseDialog2 {

	private static final String logTag = FinancesBonusesAndTicketsDialog.class.getSimpleName();

	TextView winBonusValueText;
	TextView ticketPriceText;
	
	private Button ticketPriceMinusButton;
	private Button ticketPricePlusButton;
	private Button winBonusPlusButton;
	private Button winBonusMinusButton;
	/**
	 * The competition being edited. Its stored ticket price and win bonus are the baseline that
	 * decides whether Save is enabled.
	 */
	CompetitionData competition;
	
	/**
	 * The edited values. They start from the competition or the saved state and are changed only
	 * by the four step listeners.
	 */
	int ticketPrice;
	int winBonus;
	/**
	 * Limits are copied once from the manager in onCreate, and the listeners and
	 * updateButtonStates clamp against them.
	 */
	int minTicketPrice;
	int maxTicketPrice;
	int maxWinBonus;
	int minWinBonus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			Intent intent = getIntent();
			// Yields -1 when the extra is missing, and the range check below rejects that.
			int competitionIndex = intent.getIntExtra("competitionIndex", -1);
			
			// Only indexes 0 to 3 pass. Any other index finishes the dialog before a layout is
			// set, so nothing below runs.
			if (competitionIndex < 0 || competitionIndex >= 4) {
				Log.e(logTag, "unknown competition index");
				finish();
				return;
			}
			
			// The layout must be set before bindViews, because findViewById searches it.
			setBodyLayout(R.layout.finances_ticket_bonus_dialog);
			
			bindViews();
			
			FinancesManager finances_manager = FinancesManager.getInstance();
			minTicketPrice = finances_manager.getMinTicketPrice();
			maxWinBonus = finances_manager.getMaxWinBonus();
			minWinBonus = finances_manager.getMinWinBonus();
			maxTicketPrice = finances_manager.getMaxTicketPrice();
			competition = finances_manager.getCompetition(competitionIndex);
			// Types 0 to 3 each pick a title string; any other type leaves the title as it was.
			switch (competition.getType()) {
			case 0: 
				setTitle(getResources().getString(R.string.competition_type_3));
				break;
			case 1:
				setTitle(getResources().getString(R.string.competition_type_5));
				break;
			case 2:
				setTitle(getResources().getString(R.string.competition_type_7));
				break;
			case 3:
				setTitle(getResources().getString(R.string.competition_type_11));
				break;
			}
			
			// A fresh start takes the competition's stored values. After a recreation, the edits
			// kept by onSaveInstanceState under the same keys are used instead, so the player's
			// changes survive a configuration change.
			if (savedInstanceState == null) {
				ticketPrice = competition.getTicketPrice();
				winBonus = competition.getWinBonus();
			} else {
				ticketPrice = savedInstanceState.getInt("ticket");
				winBonus = savedInstanceState.getInt("winBonus");
			}
			
			// A trailing space follows both texts. The bonus goes through AmountFormatter, while
			// the price is shown as a plain integer.
			ticketPriceText.setText(Integer.toString(ticketPrice) + " ");
			winBonusValueText.setText(AmountFormatter.format(winBonus) + " ");
			
			// addDialogButtons must run before updateButtonStates, which fetches the Save button
			// through getButton.
			bindClickListeners();
			addDialogButtons();
			updateButtonStates();
		} finally {
			MethodTracer.exit();
		}
	}

	private void bindViews() {
		MethodTracer.enter(new Object[] {this});
		try {
			winBonusValueText = (TextView) findViewById(R.id.win_bonus_value);
			ticketPriceText = (TextView) findViewById(R.id.ticket_price_value);
			winBonusMinusButton = (Button) findViewById(R.id.win_bonus_btn_minus);
			winBonusPlusButton = (Button) findViewById(R.id.win_bonus_btn_plus);
			ticketPriceMinusButton = (Button) findViewById(R.id.ticket_price_btn_minus);
			ticketPricePlusButton = (Button) findViewById(R.id.ticket_price_btn_plus);
		} finally {
			MethodTracer.exit();
		}
	}

	private void bindClickListeners() {
		MethodTracer.enter(new Object[] {this});
		try {
			ticketPriceMinusButton.setOnClickListener(new TicketPriceMinusListener(this));
			ticketPricePlusButton.setOnClickListener(new TicketPricePlusListener(this));
			winBonusMinusButton.setOnClickListener(new WinBonusMinusListener(this));
			winBonusPlusButton.setOnClickListener(new WinBonusPlusListener(this));
		} finally {
			MethodTracer.exit();
		}
	}
	
	private void addDialogButtons() {
		MethodTracer.enter(new Object[] {this});
		try {
			addButton(ActionBarButton.BACK, new BackButtonListener(this));
			addButton(ActionBarButton.HELP, new HelpButtonListener(this));
			addButton(ActionBarButton.SAVE, new SaveButtonListener(this));
			// The money item has no listener and only shows in the action bar.
			addButton(ActionBarItem.MONEY,  null);
		} finally {
			MethodTracer.exit();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle icicle) {
		MethodTracer.enter(new Object[] {this});
		try {
			super.onSaveInstanceState(icicle);
			
			// These keys match the ones read back in onCreate.
			icicle.putInt("ticket", ticketPrice);
			icicle.putInt("winBonus", winBonus);
			
		} finally {
			MethodTracer.exit();
		}
	}
	
	/**
	 * The lower limits are 1, or the manager's minimum if higher, for the ticket price and 0 for the win bonus; the upper
	 * limits come from the manager. Example: with ticketPrice 1 the minus button is disabled, and
	 * with winBonus equal to maxWinBonus the plus button is disabled.
	 */
	final void updateButtonStates() {
		MethodTracer.enter(new Object[] {this});
		try {
			// Example: the competition price is 10 and the player presses plus, then minus. The
			// price is 10 again, so Save is disabled once more.
			boolean somethingChanged = winBonus != competition.getWinBonus()
					  				|| ticketPrice != competition.getTicketPrice();
			
			getButton(ActionBarButton.SAVE).setEnabled(somethingChanged);
			
			ticketPriceMinusButton.setEnabled(ticketPrice > Math.max(1, minTicketPrice));
			ticketPricePlusButton.setEnabled(ticketPrice < maxTicketPrice);
			winBonusMinusButton.setEnabled(winBonus > 0);
			winBonusPlusButton.setEnabled(winBonus < maxWinBonus);
		} finally {
			MethodTracer.exit();
		}
	}

	/** The win bonus changes by this much a press. */
	static final int WIN_BONUS_STEP = 1000;

	/** Shows the edited values and what may be pressed now. */
	final void showValues() {
		ticketPriceText.setText(Integer.toString(ticketPrice) + " ");
		winBonusValueText.setText(AmountFormatter.format(winBonus) + " ");
		updateButtonStates();
	}

	static final class TicketPriceMinusListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		TicketPriceMinusListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// The floor is the larger of 1 and the manager minimum. With minTicketPrice 0 and a
			// price of 1, a press keeps the price at 1.
			dialog.ticketPrice = Math.max(Math.max(1, dialog.minTicketPrice), dialog.ticketPrice - 1);
			dialog.showValues();
		}
	}

	static final class TicketPricePlusListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		TicketPricePlusListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Capped at maxTicketPrice, so a price of 20 with a maximum of 20 stays at 20.
			dialog.ticketPrice = Math.min(dialog.maxTicketPrice, dialog.ticketPrice + 1);
			dialog.showValues();
		}
	}

	static final class WinBonusMinusListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		WinBonusMinusListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Example with minWinBonus 0: a bonus of 500 drops to max(0, -500) = 0 instead of
			// going negative.
			dialog.winBonus = Math.max(Math.max(0, dialog.minWinBonus), dialog.winBonus - WIN_BONUS_STEP);
			dialog.showValues();
		}
	}

	static final class WinBonusPlusListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		WinBonusPlusListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// Example: with a bonus of 500 and a maximum of 1000, min(1000, 1500) gives 1000, so
			// the last step can be smaller than WIN_BONUS_STEP.
			dialog.winBonus = Math.min(dialog.maxWinBonus, dialog.winBonus + WIN_BONUS_STEP);
			dialog.showValues();
		}
	}

	static final class BackButtonListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		BackButtonListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// No result is set, so the caller receives the activity default, RESULT_CANCELED.
			dialog.finish();
		}
	}

	static final class HelpButtonListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		HelpButtonListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(dialog, "finances");
		}
	}

	/** The finances screen sends the new values, told by request 3's result. */
	static final class SaveButtonListener implements android.view.View.OnClickListener {
		private final FinancesBonusesAndTicketsDialog dialog;

		SaveButtonListener(FinancesBonusesAndTicketsDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			Intent result = new Intent();
			// The extras carry the competition's type under competitionIndex, then the edited
			// bonus and price under the same keys used for the saved state.
			result.putExtra("competitionIndex", dialog.competition.getType());
			result.putExtra("winBonus", dialog.winBonus);
			result.putExtra("ticket", dialog.ticketPrice);
			// The result is set before finish so that it reaches the caller.
			dialog.setResult(RESULT_OK, result);
			dialog.finish();
		}
	}
}
