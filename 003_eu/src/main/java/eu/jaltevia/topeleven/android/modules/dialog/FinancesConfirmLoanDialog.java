/*
 * A dialog that confirms a bank loan. The caller picks the loan with the intent extra "bankLoan"
 * (1, 2 or 3), which sets the token cost 25, 45 or 85; any other value costs 0. OK returns that
 * cost to the caller under "tokens" and closes. X goes to the shared cancel listener, and the
 * money currency view opens the shop for money.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.DialogButton;
import eu.jaltevia.topeleven.android.gui.DialogCostType;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

public class FinancesConfirmLoanDialog extends DialogActivity {
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setDialogTitle( getString( R.string.Finances_confirm_bank_loan ) );

		setDialogMessage( getString( R.string.Finances_get_investment ) + "?" );

		// A missing extra defaults to 0 and so falls into the default branch, giving a cost of 0.
		int bankLoan = getIntent().getIntExtra("bankLoan", 0);
		int sumLoan = 0;
		switch(bankLoan) {
			case 1:
				sumLoan = 25;
				break;
			case 2:
				sumLoan = 45;
				break;
			case 3:
				sumLoan = 85;
				break;
			default:
				sumLoan = 0;
				break;
		}
		
		// The same sumLoan shown on the button is the amount the listener returns, so the price
		// shown and the price reported always match.
		addCostButton(DialogButton.OK, DialogCostType.TOKENS, sumLoan, null, 0, new LoanAmountListener(this, sumLoan));
		addButton(DialogButton.X, new LoanCancelListener(this));
		addCurrencyView(DialogCostType.MONEY, new LoanMoneyListener(this));
		addCurrencyView(DialogCostType.TOKENS, null);
	}

	static final class LoanCancelListener extends GreatButtonListener {
		LoanCancelListener(FinancesConfirmLoanDialog dialog) {
			super(dialog);
		}
	}

	/** Opens the shop for money. */
	static final class LoanMoneyListener implements android.view.View.OnClickListener {
		private final FinancesConfirmLoanDialog dialog;

		LoanMoneyListener(FinancesConfirmLoanDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// The dialog closes after starting the shop, so the user returns to the caller rather
			// than to this dialog.
			QuickShopActivity.start(dialog, ActionBarItem.MONEY.getName());
			dialog.finish();
		}
	}

	/** Takes the loan: the caller gets the token cost of the chosen loan. */
	static final class LoanAmountListener implements android.view.View.OnClickListener {
		private final FinancesConfirmLoanDialog dialog;
		private final int tokens;

		LoanAmountListener(FinancesConfirmLoanDialog dialog, int tokens) {
			this.dialog = dialog;
			this.tokens = tokens;
		}

		@Override
		public void onClick(android.view.View v) {
			// The caller reads the cost from the result, and its onActivityResult gets RESULT_OK
			// only through this button.
			dialog.setResult(RESULT_OK, new android.content.Intent().putExtra("tokens", tokens));
			dialog.finish();
		}
	}
}
