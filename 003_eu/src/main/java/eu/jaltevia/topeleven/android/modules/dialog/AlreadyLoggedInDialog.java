/*
 * Warns that the account is already in use elsewhere and offers two ways out: OK restarts the
 * login on this device, and X goes through ExitAppListener. The dialog builds itself only for a
 * logged-in session, and the Tracer.calls enter and exit around onCreate close the trace on every
 * return path.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;

/**
 * Shown when the account is already logged in elsewhere.
 */
public class AlreadyLoggedInDialog extends BaseDialog2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            setTitle(getResources().getString(R.string.LoaderPopup_already_logged_in_title));
            setMessage(getResources().getString(R.string.LoaderPopup_already_logged_in_message));
            addButton(ActionBarButton.OK, new AlreadyLoggedInOkListener(this));
            addButton(ActionBarButton.X, new AlreadyLoggedInCloseListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    /** Takes the game back to this device: the login starts again. */
    static final class AlreadyLoggedInOkListener implements android.view.View.OnClickListener {
        private final AlreadyLoggedInDialog dialog;

        AlreadyLoggedInOkListener(AlreadyLoggedInDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and clears every
            // activity of the old one, this dialog included, so back can't lead to the old
            // session's screens.
            dialog.startActivity(new android.content.Intent(dialog, LoginActivity.class)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The session is quit only after the login activity has been asked to start.
            AppSession.quit();
        }
    }

    static final class AlreadyLoggedInCloseListener extends ExitAppListener {
        AlreadyLoggedInCloseListener(AlreadyLoggedInDialog dialog) {
        }
    }
}
