/*
 * Backs a grid of emblem part choices: each cell shows the emblem being edited with only this
 * adapter's part swapped for the option's id, plus the option's price. setEmblem must be given the
 * current emblem before the cells are meaningful, because until then every field is 0. Each
 * setEmblem call redraws all cells.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

import app.proto.Config3;
import app.proto.Limits2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.jaltevia.topeleven.android.modules.clubshop.views.ShopCustomizeItemView;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.List;

/**
 * The choices for one part of an emblem (an option's first value is its id, the second its price),
 * each drawn as the current emblem with that part replaced.
 */
public class CustomizationAdapter extends BaseAdapter {

	private final Context context;
	private final CustomizationType type;
	private final List<Limits2> options;
	/**
	 * The emblem being edited, replaced whole by setEmblem. The primary and secondary colours
	 * always come from here, since no CustomizationType replaces them.
	 */
	private int primaryColor, secondaryColor, shapeId, patternId, symbolId, symbolColorId;

	public CustomizationAdapter(Context context, CustomizationType type, List<Limits2> options) {
		this.context = context;
		this.type = type;
		this.options = options;
	}

	public void setEmblem(int primaryColor, int secondaryColor, int shapeId, int patternId, int symbolId, int symbolColorId) {
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		this.shapeId = shapeId;
		this.patternId = patternId;
		this.symbolId = symbolId;
		this.symbolColorId = symbolColorId;
		notifyDataSetChanged();
	}

	/** The current emblem with this adapter's part set to the option. */
	Config3 emblemWith(Limits2 option) {
		int id = option.getFirst();
		// Example: with type SYMBOL and an option whose first value is 12, shape, pattern and
		// symbol colour are kept and the symbol id becomes 12.
		return Config3.newBuilder().setPrimaryColor(primaryColor).setSecondaryColor(secondaryColor)
				.setShapeId(type == CustomizationType.SHAPE ? id : shapeId)
				.setPatternId(type == CustomizationType.PATTERN ? id : patternId)
				.setSymbolId(type == CustomizationType.SYMBOL ? id : symbolId)
				.setSymbolColorId(type == CustomizationType.SYMBOL_COLOR ? id : symbolColorId).build();
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Limits2 getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCustomizeItemView view = convertView instanceof ShopCustomizeItemView ? (ShopCustomizeItemView) convertView
				: new ShopCustomizeItemView(context);
		// The emblem bitmap is loaded inside getView each time a cell is bound, on the thread
		// calling getView.
		view.setItemBitmap(BitmapLoader.loadEmblem(emblemWith(getItem(position))));
		view.setItemPrice(getItem(position).getSecond());
		return view;
	}
}
