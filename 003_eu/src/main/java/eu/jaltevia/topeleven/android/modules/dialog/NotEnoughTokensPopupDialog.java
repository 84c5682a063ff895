/*
 * Shows the not-enough-tokens alert as a BaseDialog popup whose positive button opens the payment
 * screen and closes the popup.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.payment.PaymentActivity;

public class NotEnoughTokensPopupDialog extends BaseDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // Without a ready session, the popup finishes before its texts and button are set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Alert_not_enough_tokens_title));
            setMessageText(getResources().getString(R.string.Alert_not_enough_tokens_text));
    		
    		// Only the positive button is wired; it leads to the payment screen.
    		setPositiveListener(new NotEnoughTokensPopupClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /** Opens the token purchase. */
    static final class NotEnoughTokensPopupClickListener implements android.view.View.OnClickListener {
        private final NotEnoughTokensPopupDialog dialog;

        NotEnoughTokensPopupClickListener(NotEnoughTokensPopupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // PaymentActivity.launchDefault gets this popup as its context and the flag true, and
            // finish then removes the popup.
            PaymentActivity.launchDefault(dialog, true);
            dialog.finish();
        }
    }
}
