package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.view.View;

/** The "Great" button of a popup that only tells good news: it closes the popup. */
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
