package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;

/**
 * Token shortfall alert with X and OK buttons. It closes at once when the session is not ready.
 */
public class NotEnoughTokensDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Alert_not_enough_tokens_title));
            setMessageText(getResources().getString(R.string.Alert_not_enough_tokens_text));
    		
    		setButton(ActionBarButton.X, new NotEnoughTokensCloseClickListener(this));
    		setButton(ActionBarButton.OK, new NotEnoughTokensOkClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}
}
