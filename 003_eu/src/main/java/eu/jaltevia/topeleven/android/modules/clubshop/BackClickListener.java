/*
 * Click listener that passes a click to the activity's onBackPressed, so the button acts like the
 * system back key.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import android.view.View;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

class BackClickListener implements View.OnClickListener {

	private final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
