/*
 * When the view it is set on is tapped, starts the help activity from the given activity, naming
 * the club shop page in the intent's "url" extra.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import android.content.Intent;
import android.view.View;

import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

/** Opens the club shop's help page. */
class HelpClickListener implements View.OnClickListener {

	private final BaseActivity activity;

	HelpClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("url", "/clubShop.htm"));
	}
}
