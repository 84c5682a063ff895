/*
 * Reuses the title, message and buttons of LoginErrorDialog but replaces the OK handler so that it
 * opens the login help and closes the dialog.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

public class FatalLoginErrorDialog extends LoginErrorDialog {

	@Override
	public void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
			super.onCreate(bundle);

			// Must come after super.onCreate so that this listener replaces the one
			// LoginErrorDialog put on the same OK button.
			getButton(ActionBarButton.OK).setOnClickListener(new HelpClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** Opens the help on logging in. */
	static final class HelpClickListener implements android.view.View.OnClickListener {
		private final FatalLoginErrorDialog dialog;

		HelpClickListener(FatalLoginErrorDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(android.view.View v) {
			// The help screen is started with this dialog as its context, and finish then removes
			// the error from the screen.
			HelpActivity.show(dialog, "login");
			dialog.finish();
		}
	}
}
