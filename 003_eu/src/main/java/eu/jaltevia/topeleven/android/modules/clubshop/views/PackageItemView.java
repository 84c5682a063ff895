package eu.jaltevia.topeleven.android.modules.clubshop.views;

import android.content.Context;

import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemAction;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemCallback;

/** One item of a package: a shop item view whose image is made at once. */
public class PackageItemView extends ShopItemView {

	private static final ShopItemCallback NOW = new ShopItemCallback() {
		@Override
		public void handleAction(ShopItemAction action) {
			action.run();
		}
	};

	public PackageItemView(Context context) {
		super(context, NOW);
	}
}
