/*
 * Tells the user that a new version is available. OK uses UpdateClickListener, and X closes
 * through GreatButtonListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class NewVersionDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // Without a ready session, the activity finishes before any text or button is set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.FrmVersion_dialog_title_available));
            setMessageText(getResources().getString(R.string.FrmVersion_dialog_text_available));
    		
    		setButton(ActionBarButton.OK, new TrainingHeaderView(this));
    		setButton(ActionBarButton.X, new NewVersionCloseClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /** Leaves for the store to update. */
    static final class TrainingHeaderView extends UpdateClickListener {
        TrainingHeaderView(NewVersionDialog dialog) {
            // The dialog and the flag true go to UpdateClickListener as they are.
            super(dialog, true);
        }
    }

    /**
     * Adds nothing to GreatButtonListener; it serves as the X button.
     */
    static final class NewVersionCloseClickListener extends GreatButtonListener {
        NewVersionCloseClickListener(NewVersionDialog dialog) {
            super(dialog);
        }
    }
}
