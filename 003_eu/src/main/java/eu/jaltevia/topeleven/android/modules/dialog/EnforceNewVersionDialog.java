/*
 * Tells the player the client must be updated and offers OK and X, both handled by
 * UpdateClickListener with a different flag. The dialog is filled only for a logged-in session.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.tracing.Tracer;

/**
 * Tells the user that a newer version of the client is required.
 */
public class EnforceNewVersionDialog extends BaseDialog2 {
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

            // Both texts come from resources, and nothing is read from the intent.
            setTitle(getResources().getString(R.string.FrmVersion_dialog_title_required));
            setMessage(getResources().getString(R.string.FrmVersion_dialog_text_required));

            // The boolean passed to UpdateClickListener is all that sets OK (true) apart from X
            // (false).
            addButton(ActionBarButton.OK, new AnimationState(this));
            addButton(ActionBarButton.X, new SkillPointsListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    /** Leaves for the store to update; this version can't play on. */
    static final class AnimationState extends UpdateClickListener {
        AnimationState(EnforceNewVersionDialog dialog) {
            super(dialog, true);
        }
    }

    /** Closes the app. */
    static final class SkillPointsListener extends UpdateClickListener {
        SkillPointsListener(EnforceNewVersionDialog dialog) {
            super(dialog, false);
        }
    }
}
