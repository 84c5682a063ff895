/*
 * Backs a grid of jersey pattern choices: each cell draws a jersey with the option's pattern id in
 * the two colours last passed to setColors, and shows the option's price. Until setColors is
 * called, both colours are 0.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import app.proto.Headers;
import app.proto.Limits2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopCustomizeItemView;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.List;

/** The jersey patterns (first value the id, second the price), each drawn in the chosen colours. */
public class PatternAdapter extends BaseAdapter {

	private final Context context;
	private final List<Limits2> patterns;
	private int primaryColor, secondaryColor;

	public PatternAdapter(Context context, List<Limits2> patterns) {
		this.context = context;
		this.patterns = patterns;
	}

	/**
	 * Changing either colour redraws every pattern cell, because each cell's bitmap depends on
	 * both colours.
	 */
	public void setColors(int primaryColor, int secondaryColor) {
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return patterns.size();
	}

	@Override
	public Limits2 getItem(int position) {
		return patterns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCustomizeItemView view = convertView instanceof ShopCustomizeItemView ? (ShopCustomizeItemView) convertView
				: new ShopCustomizeItemView(context);
		// Only the pattern and the two colours are set on the jersey. Example: an option with
		// first value 7 and second 300, after setColors(2, 5), draws pattern 7 in colours 2 and 5
		// with price 300.
		Headers jersey = Headers.newBuilder().setPatternId(getItem(position).getFirst()).setPrimaryColor(primaryColor)
				.setSecondaryColor(secondaryColor).build();
		view.setItemBitmap(BitmapLoader.loadJersey(jersey));
		view.setItemPrice(getItem(position).getSecond());
		return view;
	}
}
