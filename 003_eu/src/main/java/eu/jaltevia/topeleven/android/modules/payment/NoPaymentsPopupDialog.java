/*
 * A confirmation popup that runs as its own activity, with the title and message passed as intent
 * extras. Its cancel button is hidden, so confirming is the only choice left.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationPopupDialog;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;

public class NoPaymentsPopupDialog extends ConfirmationPopupDialog {

	/**
	 * Any parent activity can open it. Both the title and the message go into the intent
	 * unchanged.
	 */
	public static void startPopup(Activity parent, String title, String message) {
		Intent intent = new Intent(parent, NoPaymentsPopupDialog.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		parent.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			
			setCancelButtonVisible(false);
		} finally {
			TraceRegistry.Frames.exit();
		}
	}

}
