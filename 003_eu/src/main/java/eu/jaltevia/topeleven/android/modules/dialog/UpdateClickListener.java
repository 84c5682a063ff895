package eu.jaltevia.topeleven.android.modules.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import eu.jaltevia.topeleven.android.modules.login.LoginActivity;

/** A version dialog's button: the app closes, going to the store to update when startUpdate. */
class UpdateClickListener implements View.OnClickListener {
	private final Activity dialog;
	private final boolean startUpdate;

	UpdateClickListener(Activity dialog, boolean startUpdate) {
		this.dialog = dialog;
		this.startUpdate = startUpdate;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog, LoginActivity.class);
		intent.putExtra("exitApplication", true);
		intent.putExtra("startUpdate", startUpdate);
		dialog.startActivity(intent);
	}
}
