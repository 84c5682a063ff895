/*
 * Shows a fixed title and message saying the requested action can't be done, with a single back
 * button. onCreate builds the dialog between Tracer.calls enter and exit, and closes at once when
 * no session is logged in.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Tells the player that the requested action is not possible.
 */
public class ActionNotPossibleDialog extends BaseDialog2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            // Without a logged-in session the dialog ends before any text or button is set, and
            // the finally block still closes the trace.
            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            setTitle(getResources().getString(R.string.Player_Action_Not_Possible_title));
            setMessage(getResources().getString(R.string.Player_Action_Not_Possible));
            addButton(ActionBarButton.BACK, new ActionNotPossibleBackListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    /**
     * Back button handler, built by handing this dialog to GreatButtonListener.
     */
    static final class ActionNotPossibleBackListener extends GreatButtonListener {
        ActionNotPossibleBackListener(ActionNotPossibleDialog dialog) {
            super(dialog);
        }
    }
}
