/*
 * Shows the not-enough-cash alert with two buttons. BACK closes through GreatButtonListener, and
 * OK opens the quick shop on the money item and closes the dialog. NotEnoughCashPopupDialog shows
 * the same texts as a BaseDialog popup with only the shop button.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

public class NotEnoughCashDialog extends ActionBarDialog {

	@Override
	protected void onCreate(Bundle bundle) {
        TraceRegistry.CallTracer.enter(this);
        try {
    		super.onCreate(bundle);

            // If the session isn't ready, the dialog finishes before any text or button is set.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setTitleText(getResources().getString(R.string.Alert_not_enough_cash_title));
            setMessageText(getResources().getString(R.string.Alert_not_enough_cash_text));
    		
    		setButton(ActionBarButton.BACK, new NotEnoughCashBackClickListener(this));
    		setButton(ActionBarButton.OK, new NotEnoughCashOkClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /**
     * Adds nothing to GreatButtonListener; it serves as the BACK button.
     */
    static final class NotEnoughCashBackClickListener extends GreatButtonListener {
        NotEnoughCashBackClickListener(NotEnoughCashDialog dialog) {
            super(dialog);
        }
    }

    /** Opens the shop for money. */
    static final class NotEnoughCashOkClickListener implements android.view.View.OnClickListener {
        private final NotEnoughCashDialog dialog;

        NotEnoughCashOkClickListener(NotEnoughCashDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The name of ActionBarItem.MONEY selects the money entry in the quick shop; finish
            // then closes this alert behind the shop.
            QuickShopActivity.start(dialog, ActionBarItem.MONEY.getName());
            dialog.finish();
        }
    }
}
