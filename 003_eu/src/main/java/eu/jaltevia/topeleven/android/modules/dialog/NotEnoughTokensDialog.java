/*
 * Shows the not-enough-tokens alert with two buttons. X closes through GreatButtonListener, and OK
 * opens the payment screen through PaymentActivity.launchDefault and closes the dialog.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.payment.PaymentActivity;

public class NotEnoughTokensDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the dialog closes before any text or button is set.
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

    /**
     * Adds nothing to GreatButtonListener; it serves as the X button.
     */
    static final class NotEnoughTokensCloseClickListener extends GreatButtonListener {
        NotEnoughTokensCloseClickListener(NotEnoughTokensDialog dialog) {
            super(dialog);
        }
    }

    /** Opens the token purchase. */
    static final class NotEnoughTokensOkClickListener implements android.view.View.OnClickListener {
        private final NotEnoughTokensDialog dialog;

        NotEnoughTokensOkClickListener(NotEnoughTokensDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The payment screen is launched with this dialog as its context and the flag true,
            // and then the alert finishes.
            PaymentActivity.launchDefault(dialog, true);
            dialog.finish();
        }
    }
}
