package eu.jaltevia.topeleven.android.modules.match;

import android.os.Bundle;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;

/**
 * The winnings of a finished match: a layout of the subclass's, filled by setOutcome with the
 * outcome from the "outcome" extra (1 won, 0 draw, -1 lost).
 */
public abstract class WinningsDialogBase extends DialogActivity {

	protected abstract int getLayoutId();

	protected abstract void setOutcome(int matchOutcome);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.Winnings));
		addContentView(View.inflate(this, getLayoutId(), null));
		setMiddlePadding(0, 0, 0, 0);
		setButtonListener(ActionBarItem.BACK, new CloseListener(this));
		setOutcome(getIntent().getIntExtra("outcome", 0));
	}

	/** Closes the dialog. */
	static final class CloseListener implements View.OnClickListener {
		private final WinningsDialogBase dialog;

		CloseListener(WinningsDialogBase dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.finish();
		}
	}
}
