/*
 * Offers to finish a unit's construction early for tokens. The price is the unit's getSixth()
 * value times the per-day speed-up price from the config. The dialog closes itself when nobody is
 * logged in or no unit is loaded. Confirming returns that same price to the caller with RESULT_OK.
 */
package eu.jaltevia.topeleven.android.modules.ground.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.model.Model;
import eu.jaltevia.topeleven.android.tracing.MethodTrace.TraceInstanceHooks;

public class SpeedUpUnitDialog extends BaseUnitDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	TraceInstanceHooks.enter(new Object[] { this });
    	try {
        super.onCreate(savedInstanceState);

		if (!AppSession.isLoggedIn()) {
			finish();
			return;
		}
		
		if (unit == null) {
			Log.e(TAG, "Unknown unit id");
			finish();
			return;
		}

        // For example, getSixth() of 3 with a per-day price of 5 costs 15 tokens.
        int price = unit.getSixth() * Model.getModel().getConfig().getSpeedUpPricePerDay();

        showCurrency(ActionBarItem.TOKENS);
        // The price is fixed at creation, so the listener returns exactly the amount shown on the
        // token counter rather than recomputing it.
        setConfirmListener(new SpeedUpClickListener(this, price));
        setCurrencyAmount(ActionBarItem.TOKENS, price);

		setDialogTitle(getResources().getString(R.string.DlgSpeedUpBuilding_title));

		// The text is given both the getSixth() value and the total price.
		String text = getResources().getString(R.string.DlgSpeedUpBuilding_text, unit.getSixth(), price); 

		TextView textView = (TextView) findViewById(R.id.ground_popup_text);
		textView.setText(text);
    	} finally {
    		TraceInstanceHooks.exit();
    	}
    }

	/** Confirms: the unit's screen speeds the building up, told by request 2's result. */
	static final class SpeedUpClickListener implements android.view.View.OnClickListener {
		private final SpeedUpUnitDialog dialog;
		private final int price;

		SpeedUpClickListener(SpeedUpUnitDialog dialog, int price) {
			this.dialog = dialog;
			this.price = price;
		}

		@Override
		public void onClick(android.view.View v) {
			android.content.Intent result = new android.content.Intent();
			// The caller receives the computed total under "price".
			result.putExtra("price", price);
			dialog.setResult(RESULT_OK, result);
			dialog.finish();
		}
	}
}
