/*
 * Tells the user that the Facebook login was cancelled and offers two buttons. X leaves through
 * ExitAppListener, and OK is handled by GreatButtonListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class FacebookUserCancelledLoginDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the dialog closes at once and no title, message or
            // buttons are set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Facebook_error_title));
            setMessageText(getResources().getString(R.string.Facebook_user_canceled_message));

            setButton(ActionBarButton.X, new FacebookCancelClickListener(this));
            setButton(ActionBarButton.OK, new HomeClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /**
     * Adds nothing to ExitAppListener; the dialog argument is neither stored nor passed on.
     */
    static final class FacebookCancelClickListener extends ExitAppListener {
        FacebookCancelClickListener(FacebookUserCancelledLoginDialog dialog) {
        }
    }

    /** Back to the login screen, which offers the choice of login again. */
    static final class HomeClickListener extends GreatButtonListener {
        HomeClickListener(FacebookUserCancelledLoginDialog dialog) {
            super(dialog);
        }
    }
}
