package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

/**
 * Shows the same cash shortfall texts as NotEnoughCashDialog, but as a BaseDialog with only a
 * positive listener.
 */
public class NotEnoughCashPopupDialog extends BaseDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Alert_not_enough_cash_title));
            setMessageText(getResources().getString(R.string.Alert_not_enough_cash_text));
    		
    		setPositiveListener(new NotEnoughCashPopupClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}
}
