/*
 * Shows the game-world offline notice, with only an EXIT button that leaves through
 * ExitAppListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class GwOfflineDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // Without a ready session, the activity finishes before the texts and the button are
            // set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Gameworld_offline_title));
            setMessageText(getResources().getString(R.string.Gameworld_offline));

            setButton(ActionBarButton.EXIT, new TrainingMatchClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /**
     * Adds nothing to ExitAppListener, and the dialog argument is dropped.
     */
    static final class TrainingMatchClickListener extends ExitAppListener {
        TrainingMatchClickListener(GwOfflineDialog dialog) {
        }
    }
}
