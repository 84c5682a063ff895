package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import app.proto.Document;

import android.view.View;

import eu.jaltevia.topeleven.android.modules.clubshop.GiftLoader;

import java.util.List;

/** The stored items to choose from, as a grid of shop items. */
public class ShopItemAdapter extends GiftList {

	public ShopItemAdapter(List<Document> items, GiftLoader loader, View.OnClickListener listener) {
		super(items, loader, listener);
	}
}
