/*
 * Pop-up activity that asks the user to continue to third-party payments. start packs a title, a
 * message and a payment flag into the intent. onCreate shows them in the support pop-up layout and
 * relabels its button. Tapping the button opens ThirdPartyPaymentsActivity through
 * PaymentActivity.startWithFreeTokens, passing the flag on, and closes the pop-up.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.CustomButton;
import eu.jaltevia.topeleven.android.gui.CustomTextView;
import eu.jaltevia.topeleven.android.instrument.trace.TraceInstrument;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog;

public class ContinueToThirdPartyPaymentsPopupDialog extends BaseDialog implements View.OnClickListener {

	/** {@inheritDoc} */
	@Override
	public void onClick(View view) {
        TraceInstrument.start(new Object[] {this});
        try {

            // The payment flag defaults to false when the intent lacks it. finish() follows so the
            // pop-up does not stay beneath the payment screen.
            PaymentActivity.startWithFreeTokens(this, ThirdPartyPaymentsActivity.class, getIntent().getBooleanExtra("payment", false));
            finish();

        } finally {
            TraceInstrument.end();
        }
    }
	

    public static void start(Activity activity, String title, String message, boolean isLooking) {
        Intent intent = new Intent(activity, ContinueToThirdPartyPaymentsPopupDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("payment", isLooking);
        activity.startActivity(intent);
    }

	/** {@inheritDoc} */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        TraceInstrument.start(new Object[] {this});
        try {

            super.onCreate(savedInstanceState);

            LayoutInflater inflater = LayoutInflater.from(this);
            // Reuses the support pop-up layout; a null title or message extra leaves that layout's
            // own text in place.
            View contentView = inflater.inflate(R.layout.support_popup, null);
            setContent(contentView);

            String titleString = getIntent().getStringExtra("title");
            if(titleString != null)
                setDialogTitle(titleString);
            String messageString = getIntent().getStringExtra("message");
            if(messageString != null) {
                CustomTextView message = (CustomTextView)findViewById(R.id.support_popup_id);
                message.setText(messageString);
            }

            CustomButton button = (CustomButton)findViewById(R.id.play_store_support_button);
            // The layout's support button is relabelled and handled here, so it leads to
            // third-party payments instead.
            button.setText(getResources().getString(R.string.other_payment_button_text));
            button.setOnClickListener(this);
        } finally {
            TraceInstrument.end();
        }
    }
}
