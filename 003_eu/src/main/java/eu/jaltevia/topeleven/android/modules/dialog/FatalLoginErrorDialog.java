package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class FatalLoginErrorDialog extends LoginErrorDialog {

	@Override
	public void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
			super.onCreate(bundle);

			// Runs after the parent's setup, so this listener replaces the OK listener that
			// LoginErrorDialog installed.
			getButton(ActionBarButton.OK).setOnClickListener(new HelpClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}
}
