package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

/**
 * Shown when the user cancels Facebook login. X and OK each get their own listener.
 */
public class FacebookUserCancelledLoginDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // An unready session closes the dialog before any text or buttons are set.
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

    static final class FacebookCancelClickListener implements android.view.View.OnClickListener {
        private final FacebookUserCancelledLoginDialog dialog;

        FacebookCancelClickListener(FacebookUserCancelledLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            AppSession.exitApp();
        }
    }

    /** Back to the login screen, which offers the choice of login again. */
    static final class HomeClickListener implements android.view.View.OnClickListener {
        private final FacebookUserCancelledLoginDialog dialog;

        HomeClickListener(FacebookUserCancelledLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            dialog.finish();
        }
    }
}
