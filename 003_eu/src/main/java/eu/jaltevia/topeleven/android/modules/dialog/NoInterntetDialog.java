/*
 * Shows the no-internet notice with only an EXIT button, which leaves through ExitAppListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class NoInterntetDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the activity closes before the texts and the button are
            // set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.No_internet_title));
            setMessageText(getResources().getString(R.string.No_internet_message));
    		
    		setButton(ActionBarButton.EXIT, new NoInternetExitClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /**
     * Adds nothing to ExitAppListener; the dialog argument isn't kept.
     */
    static final class NoInternetExitClickListener extends ExitAppListener {
        NoInternetExitClickListener(NoInterntetDialog dialog) {
        }
    }
}
