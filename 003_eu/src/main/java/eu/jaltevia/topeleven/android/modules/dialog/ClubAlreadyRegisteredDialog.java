/*
 * Tells the player the club is already registered and returns the answer as an activity result: X
 * gives RESULT_CANCELED, and OK gives RESULT_OK. No login check is made before the dialog is
 * filled.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Tells the player that the club is already registered.
 */
public class ClubAlreadyRegisteredDialog extends BaseDialog2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            Resources res = getResources();
            setTitle(res.getString(R.string.Facebookless_club_registered_title));
            setMessage(res.getString(R.string.Facebookless_club_registered_text));

            // Both buttons hand their code and this dialog to ResultClickListener, and the caller
            // tells them apart by the result.
            addButton(ActionBarButton.X, new ClubAlreadyRegisteredCloseListener(this));
            addButton(ActionBarButton.OK, new TutorialBubble(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    /**
     * Cancels: the caller gets RESULT_CANCELED.
     */
    static final class ClubAlreadyRegisteredCloseListener extends ResultClickListener {
        ClubAlreadyRegisteredCloseListener(ClubAlreadyRegisteredDialog dialog) {
            super(dialog, RESULT_CANCELED);
        }
    }

    /** Goes on with the club that is registered. */
    static final class TutorialBubble extends ResultClickListener {
        TutorialBubble(ClubAlreadyRegisteredDialog dialog) {
            super(dialog, RESULT_OK);
        }
    }
}
