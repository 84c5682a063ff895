package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.proto.Snapshot8;

import data.model.Player;

import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.FlagHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The squad list: a caption row, then the squad's players (but a masked one), each drawn by the
 * row of the view controller's current view.
 */
public class SquadAdapter extends BaseAdapter {
	private final Context context;
	private final PlayerRoles viewController;
	private final long maskedPlayer;
	private final int mode;
	private List<Snapshot8> players = new ArrayList<Snapshot8>();

	public SquadAdapter(Context context, PlayerRoles viewController, long maskedPlayer, int mode) {
		this.context = context;
		this.viewController = viewController;
		this.maskedPlayer = maskedPlayer;
		this.mode = mode;
		refresh();
	}

	/** Takes the squad as it now is and redraws the rows in the controller's view. */
	public void refresh() {
		players = new ArrayList<Snapshot8>();
		for (Snapshot8 player : SquadManager.getInstance().getPlayers()) {
			if (player.getCreatedAt() != maskedPlayer) {
				players.add(player);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return players.size() + 1;
	}

	@Override
	public Snapshot8 getItem(int position) {
		return position == 0 ? null : players.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position == 0 ? -1 : getItem(position).getCreatedAt();
	}

	@Override
	public boolean isEnabled(int position) {
		return position > 0;
	}

	@Override
	public int getViewTypeCount() {
		return SquadTab.values().length;
	}

	@Override
	public int getItemViewType(int position) {
		return viewController.getCurrentTab().getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SquadListItemView row = convertView != null ? (SquadListItemView) convertView : viewController.createItemView(context);
		Snapshot8 player = getItem(position);
		row.setPlayer(player == null ? null : new Player(player), mode);
		if (player != null && row instanceof FlagHolder) {
			// his flag in the nationality column: the country id his details hold (level)
			((FlagHolder) row).setFlag(new BitmapDrawable(context.getResources(), BitmapLoader.loadFlag(player.getHeader().getLevel())));
		}
		return row;
	}
}
