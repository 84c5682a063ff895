package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;

import data.model.Player;

/**
 * The captions over a squad list: a general row without a player.
 */
public class SquadListHeader extends GeneralSquadListItemView {

	public SquadListHeader(Context context) {
		super(context);
		setPlayer((Player) null, 0);
	}
}
