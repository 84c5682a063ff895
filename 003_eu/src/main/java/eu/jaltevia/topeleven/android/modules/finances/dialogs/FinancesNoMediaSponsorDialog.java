/*
 * Tells a logged-in player there is no media sponsor, with two choices. X closes the dialog, and
 * OK opens the finances screen on tab 1 before closing. Without a login the dialog finishes
 * immediately and sets up nothing.
 */
package eu.jaltevia.topeleven.android.modules.finances.dialogs;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.debug.trace.MethodTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;

public class FinancesNoMediaSponsorDialog extends BaseDialog2 {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		MethodTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			if (!AppSession.isLoggedIn()) {
				finish();
				return;
			}
			
			setTitle(getResources().getString(R.string.notif_61_subject));
			setMessage(getResources().getString(R.string.FrmFinances_sponsor_no_media));
			
			// The close button comes first and OK second; each listener ends with finish.
			addButton(ActionBarButton.X, new NoMediaCloseListener(this));
			addButton(ActionBarButton.OK, new NoMediaOkListener(this));
		} finally {
			MethodTracer.exit();
		}
	}

	static final class NoMediaCloseListener implements android.view.View.OnClickListener {
		private final FinancesNoMediaSponsorDialog dialog;

		NoMediaCloseListener(FinancesNoMediaSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			dialog.finish();
		}
	}

	/** Opens the sponsors of the finances screen. */
	static final class NoMediaOkListener implements android.view.View.OnClickListener {
		private final FinancesNoMediaSponsorDialog dialog;

		NoMediaOkListener(FinancesNoMediaSponsorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			android.content.Intent intent = new android.content.Intent(dialog, eu.jaltevia.topeleven.android.modules.finances.FinancesActivity.class);
			// Tab 1 is requested through the goToTab extra. The new screen is started first, and
			// only then does this dialog finish.
			intent.putExtra("goToTab", 1);
			dialog.startActivity(intent);
			dialog.finish();
		}
	}
}
