package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Help on an editor opens the page of the shop item being bought. */
class ShopItemHelpListener implements View.OnClickListener {

	private final Activity activity;

	ShopItemHelpListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ShopItemDialog.shopItem != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShopItemDialog.shopItem.getLabel())));
		}
	}
}
