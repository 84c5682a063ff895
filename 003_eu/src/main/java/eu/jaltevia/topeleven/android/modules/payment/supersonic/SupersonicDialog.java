/*
 * Shows the message passed in the "MESSAGE" extra under the offers title, with a single back
 * button that closes it. The offers screen opens it for its completed, error and no-offers cases.
 */
package eu.jaltevia.topeleven.android.modules.payment.supersonic;

import android.os.Bundle;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;

/**
 * Custom dialog for Supersonic offers completed/error/no offers dialogs.
 * 
 */
public class SupersonicDialog extends BaseDialog2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	CallTracer.enter(new Object[]{this});
    	try {
	        super.onCreate(savedInstanceState);
	        setDialogTitle(getResources().getString(R.string.FrmSupersonic_title));
	        setMessage(getIntent().getStringExtra("MESSAGE"));
	        // The back button only finishes this dialog. The offers screen has already finished,
	        // so the user returns to whatever was open before it.
	        addButton(ActionBarButton.BACK, new OfferDialogListener(this));
    	} finally {
    		CallTracer.exit();
    	}
    }

    static final class OfferDialogListener implements View.OnClickListener {
        private final SupersonicDialog dialog;

        OfferDialogListener(SupersonicDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.finish();
        }
    }
}
