/*
 * Shows the no-connection error after a failed login, with OK handled by GreatButtonListener and X
 * leaving through ExitAppListener. FatalLoginErrorDialog extends this class and replaces the OK
 * handler after this onCreate has run.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class LoginErrorDialog extends ActionBarDialog {

	@Override
	public void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the dialog closes before texts or buttons exist.
            if (!AppSession.isReady()) {
                finish();
                return;
            }
    		
            setTitleText(getResources().getString(R.string.LoaderPopup_no_connection_title));
            setMessageText(getResources().getString(R.string.LoaderPopup_no_connection_message));
    		
    		setButton(ActionBarButton.OK, new LoginErrorOkClickListener(this));
    		setButton(ActionBarButton.X, new TrainingAdapter(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /** Back to the login screen, which tries again. */
    static final class LoginErrorOkClickListener extends GreatButtonListener {
        LoginErrorOkClickListener(LoginErrorDialog dialog) {
            super(dialog);
        }
    }

    /**
     * Adds nothing to ExitAppListener, and the dialog argument is dropped.
     */
    static final class TrainingAdapter extends ExitAppListener {
        TrainingAdapter(LoginErrorDialog dialog) {
        }
    }
}
