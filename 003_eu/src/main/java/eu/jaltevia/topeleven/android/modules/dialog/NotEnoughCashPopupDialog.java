/*
 * Shows the not-enough-cash alert as a BaseDialog popup whose positive button opens the quick shop
 * on the money item and then closes the popup.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import android.os.Bundle;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

public class NotEnoughCashPopupDialog extends BaseDialog {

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

            setTitleText(getResources().getString(R.string.Alert_not_enough_cash_title));
            setMessageText(getResources().getString(R.string.Alert_not_enough_cash_text));
    		
    		// Only the positive button gets a listener here.
    		setPositiveListener(new NotEnoughCashPopupClickListener(this));
        } finally {
            TraceRegistry.CallTracer.exit();
        }
	}

    /** Opens the shop for money. */
    static final class NotEnoughCashPopupClickListener implements android.view.View.OnClickListener {
        private final NotEnoughCashPopupDialog dialog;

        NotEnoughCashPopupClickListener(NotEnoughCashPopupDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(android.view.View v) {
            // The shop is started with this popup as its context and opened on the money item, and
            // the popup then closes.
            QuickShopActivity.start(dialog, ActionBarItem.MONEY.getName());
            dialog.finish();
        }
    }
}
