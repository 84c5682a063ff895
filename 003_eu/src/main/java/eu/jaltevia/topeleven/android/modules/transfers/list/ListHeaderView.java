package eu.jaltevia.topeleven.android.modules.transfers.list;

import android.content.Context;

import data.model.Player;

import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;

/**
 * The captions over a transfer or scout list; the last column's caption depends on the list.
 */
public class ListHeaderView extends TransferListItemView {

	public ListHeaderView(Context context) {
		super(context);
		setPlayer((Player) null);
	}

	/** The caption of the list's own column: the deadline or the wage. */
	public void setTypeSpecificFieldText(String text) {
		timerText = text;
		invalidate();
	}
}
