/*
 * Reports a lost connection and lets the player start over or leave. OK opens LoginActivity in a
 * fresh task and quits the session, and X goes through ExitAppListener. Nothing is built unless a
 * session is logged in, and the trace around onCreate is closed on every path.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;

/**
 * Tells the player that the connection was lost.
 */
public class ConnectionLostDialog extends BaseDialog2 {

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

            Resources res = getResources();
            String title = res.getString(R.string.LoaderPopup_errorConnection_title);
            String msg = res.getString(R.string.LoaderPopup_errorConnection_message);

            setTitle(title);
            setMessage(msg);

            addButton(ActionBarButton.OK, new LanguageLoadCallback(this));
            addButton(ActionBarButton.X, new ConnectionLostCloseListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    /** Connects again: the login starts over. */
    static final class LanguageLoadCallback implements android.view.View.OnClickListener {
        private final ConnectionLostDialog dialog;

        LanguageLoadCallback(ConnectionLostDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // NEW_TASK with CLEAR_TASK clears the existing task before LoginActivity starts, so no
            // screen of the lost session stays on the back stack.
            dialog.startActivity(new android.content.Intent(dialog, LoginActivity.class)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The session ends after the login screen has been requested, the same order as the OK
            // path of AlreadyLoggedInDialog.
            AppSession.quit();
        }
    }

    static final class ConnectionLostCloseListener extends ExitAppListener {
        ConnectionLostCloseListener(ConnectionLostDialog dialog) {
        }
    }
}
