package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.view.View;

/** A button that only closes its dialog: "Great" on a popup with good news, back, close, cancel. */
class GreatButtonListener implements View.OnClickListener {
	private final Activity dialog;

	GreatButtonListener(Activity dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
