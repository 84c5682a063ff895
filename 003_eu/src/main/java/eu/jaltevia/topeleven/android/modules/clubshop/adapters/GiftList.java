/*
 * Adapts a list of shop item documents to ShopItemView cells. Each new cell is given the
 * GiftLoader as the callback for its image work, and every cell shares one click listener. Item
 * ids are list positions.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import app.proto.Document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.jaltevia.topeleven.android.modules.clubshop.GiftLoader;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopItemView;

import java.util.List;

/** A grid of shop items: one item view each, whose image the loader makes; a tap goes to the listener. */
public class GiftList extends BaseAdapter {

	private final List<Document> items;
	private final GiftLoader loader;
	private final View.OnClickListener listener;

	public GiftList(List<Document> items, GiftLoader loader, View.OnClickListener listener) {
		this.items = items;
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Document getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ShopItemView keeps the loader it was built with; setItem rebinds it to this
		// position's item.
		ShopItemView view = convertView instanceof ShopItemView ? (ShopItemView) convertView
				: new ShopItemView(parent.getContext(), loader);
		view.setItem(getItem(position));
		view.setOnClickListener(listener);
		return view;
	}
}
