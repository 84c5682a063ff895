/*
 * Tells the player the Facebook login failed and offers to close or retry. X is handled by
 * GreatButtonListener. OK finishes the dialog and asks ServiceLocator to log in with the social
 * network again. Nothing is set up unless a session is logged in.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;

/**
 * Tells the player that the Facebook login failed.
 */
public class FacebookLoginErrorDialog extends BaseDialog2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            Resources res = getResources();
            setTitle(res.getString(R.string.Facebook_error_title));
            setMessage(res.getString(R.string.Facebook_login_error_message));

            // X is added before OK, the same order as in ClubAlreadyRegisteredDialog.
            addButton(ActionBarButton.X, new FacebookLoginCloseListener(this));
            addButton(ActionBarButton.OK, new TrainingTimerTask(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    static final class FacebookLoginCloseListener extends GreatButtonListener {
        FacebookLoginCloseListener(FacebookLoginErrorDialog dialog) {
            super(dialog);
        }
    }

    /** Tries the Facebook login again. */
    static final class TrainingTimerTask implements android.view.View.OnClickListener {
        private final FacebookLoginErrorDialog dialog;

        TrainingTimerTask(FacebookLoginErrorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // finish is requested before the login call, so this dialog is already closing when
            // the retry begins.
            dialog.finish();
            ServiceLocator.getInstance().loginWithSocialNetwork();
        }
    }
}
