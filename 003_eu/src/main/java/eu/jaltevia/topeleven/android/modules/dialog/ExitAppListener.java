package eu.jaltevia.topeleven.android.modules.dialog;

import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;

/** A dialog button that closes the app. */
class ExitAppListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		AppSession.exitApp();
	}
}
