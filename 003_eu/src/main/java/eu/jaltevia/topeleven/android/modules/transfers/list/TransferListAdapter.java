/*
 * Feeds a list view with market entries, drawing the pending-section markers as spacer views and
 * the rest as player rows whose class subclasses choose through createRow. Each bind rechecks the
 * entry against AuctionManager and posts a removal when the market no longer holds it.
 */
package eu.jaltevia.topeleven.android.modules.transfers.list;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.proto.Snapshot8;

import data.model.Player;

import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;
import eu.jaltevia.topeleven.android.utils.AdapterBinder;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer list's rows. Items with the ids Long.MIN_VALUE and Long.MIN_VALUE + 1 open and
 * close the club's pending transfers and are drawn as dividers; the binder keeps the deadlines
 * counting down.
 */
public class TransferListAdapter extends BaseAdapter {
	static final long PENDING_START = Long.MIN_VALUE, PENDING_END = Long.MIN_VALUE + 1;

	private List<Snapshot8> items = new ArrayList<Snapshot8>();
	private AdapterBinder binder;

	public void setBinder(AdapterBinder binder) {
		this.binder = binder;
	}

	public void setItems(ArrayList<Snapshot8> items) {
		// The list is kept, not copied, so the posted removal below also changes the caller's
		// list.
		this.items = items;
		if (binder != null) {
			binder.start();
		}
		notifyDataSetChanged();
	}

	/**
	 * Marker rows are disabled and use view type 1, so they can't be clicked and only recycle
	 * among themselves.
	 */
	static boolean isMarker(Snapshot8 item) {
		return item.getCreatedAt() == PENDING_START || item.getCreatedAt() == PENDING_END;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Snapshot8 getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).getCreatedAt();
	}

	@Override
	public boolean isEnabled(int position) {
		return !isMarker(getItem(position));
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return isMarker(getItem(position)) ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Snapshot8 item = getItem(position);
		if (isMarker(item)) {
			// A recycled view here is an earlier divider, since view type 1 is used only by
			// markers.
			return convertView != null ? convertView : divider(parent.getContext());
		}
		TransferListItemView row = convertView != null ? (TransferListItemView) convertView : createRow(parent.getContext());
		row.setPlayer(new Player(item));
		row.setFlag(new BitmapDrawable(parent.getResources(), BitmapLoader.loadFlag(item.getHeader().getLevel())));
		// Checked on every bind, so a row drops out the next time it is drawn after the market
		// forgets it.
		if (AuctionManager.getInstance().getPlayer(item.getCreatedAt()) == null) {
			// the market dropped him (his auction ended as the row showed it, TransferRegistry.markFinished): his row leaves the list
			parent.post(new Runnable() {
				@Override
				public void run() {
					// List.remove(Object) drops the first equal entry; the row was still returned
					// for the current pass.
					items.remove(item);
					notifyDataSetChanged();
				}
			});
		}
		return row;
	}

	protected TransferListItemView createRow(Context context) {
		return new TransferListItemView(context);
	}

	private static View divider(Context context) {
		View divider = new View(context);
		// Four density-scaled pixels: at density 2.0 that is 8 px, truncated by the int cast.
		divider.setMinimumHeight((int) (4 * context.getResources().getDisplayMetrics().density));
		return divider;
	}
}
