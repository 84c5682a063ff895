/*
 * Asks the user to confirm skipping the tutorial. The X button just closes the dialog, while OK
 * marks the tutorial dismissed in IntroductionManager, returns RESULT_OK and closes. If the app
 * session is not ready, the dialog closes during onCreate without building its text or buttons.
 */
package eu.jaltevia.topeleven.android.modules.introduction;

import android.content.res.Resources;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;

/**
 * Dialog for confirming if the user wants to dismiss the tutorial
 */
public class ConfirmTutorialDismissDialog extends BaseDialog2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceRegistry.Tracer.enter(new Object[] {this});
        try {
            super.onCreate(savedInstanceState);
            if (!AppSession.isReady()) {
                finish();
            } else {

                Resources resources = getResources();

                setDialogText(resources.getString(R.string.Tutorial_skip_text));
                setDialogTitle(resources.getString(R.string.Tutorial_skip_title));

                // Only the confirm path sets a result, so an opener waiting on this dialog sees
                // RESULT_OK only after confirmation; cancel leaves the default result.
                addButton(ActionBarButton.X, new CancelClickListener(this));
                addButton(ActionBarButton.OK, new ConfirmClickListener(this));
            }
        } finally {
            TraceRegistry.Tracer.exit();
        }
    }

    /** Keeps the tutorial. */
    static final class CancelClickListener implements android.view.View.OnClickListener {
        private final ConfirmTutorialDismissDialog dialog;

        CancelClickListener(ConfirmTutorialDismissDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            dialog.finish();
        }
    }

    /** Dismisses the tutorial for good. */
    static final class ConfirmClickListener implements android.view.View.OnClickListener {
        private final ConfirmTutorialDismissDialog dialog;

        ConfirmClickListener(ConfirmTutorialDismissDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The dismissal is recorded before the result and finish, so it holds even if the
            // opener ignores the result.
            IntroductionManager.getInstance().markDismissed();
            dialog.setResult(RESULT_OK);
            dialog.finish();
        }
    }
}
