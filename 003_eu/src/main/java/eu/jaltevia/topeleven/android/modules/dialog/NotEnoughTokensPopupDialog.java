package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/**
 * Shows the same token shortfall texts as NotEnoughTokensDialog, but as a BaseDialog with only a
 * positive listener.
 */
public class NotEnoughTokensPopupDialog extends BaseDialog {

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
    		
    		setPositiveListener(new NotEnoughTokensPopupClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}
}
