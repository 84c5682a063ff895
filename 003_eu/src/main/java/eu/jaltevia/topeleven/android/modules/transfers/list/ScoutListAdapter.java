package eu.jaltevia.topeleven.android.modules.transfers.list;

import android.content.Context;

import eu.jaltevia.topeleven.android.modules.transfers.ScoutListItemView;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;

/**
 * The scout list's rows: the scouted players with their wage in place of a deadline.
 */
public class ScoutListAdapter extends TransferListAdapter {

	@Override
	protected TransferListItemView createRow(Context context) {
		return new ScoutListItemView(context);
	}
}
