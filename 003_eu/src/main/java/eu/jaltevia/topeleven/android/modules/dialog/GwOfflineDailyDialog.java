/*
 * Shows the daily game-world offline notice with a single EXIT button, whose listener is an
 * ExitAppListener.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

public class GwOfflineDailyDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the activity closes before any text or button is set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Gameworld_offline_title));
            setMessageText(getResources().getString(R.string.Gameworld_offline_daily));

            setButton(ActionBarButton.EXIT, new TrainingCardioClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /**
     * Adds nothing to ExitAppListener; the dialog argument isn't stored.
     */
    static final class TrainingCardioClickListener extends ExitAppListener {
        TrainingCardioClickListener(GwOfflineDailyDialog dialog) {
        }
    }
}
