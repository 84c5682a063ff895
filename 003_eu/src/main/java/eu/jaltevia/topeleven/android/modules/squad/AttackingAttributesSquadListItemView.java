/*
 * Fills the five attribute columns that the parent list item draws. For a real player the columns
 * hold passing, dribbling, crossing, shooting and finishing as decimal numbers. For a null player
 * they hold the matching label strings from resources. The parent constructor calls
 * setPlayer(null, 0), so the labels are in place before any player is set.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;
import data.model.PlayerAttributes;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class AttackingAttributesSquadListItemView extends AttributesSquadListItemView{

	public AttackingAttributesSquadListItemView(Context context) {
		super(context, null, 0);
	}

	public AttackingAttributesSquadListItemView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AttackingAttributesSquadListItemView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPlayer(Player player, int squadType) {
		// The parent update runs first, then every one of the five slots is overwritten below.
		super.setPlayer(player, squadType);
		if (player != null) {
			PlayerAttributes attributes = player.getDetails().getAttributes();
			// Index order sets column order: the parent's drawDetails starts at index 0 on the
			// left and moves one column width right per slot. For example, passing 14 becomes
			// "14", centred in the first column.
			attributeValues[0] = Integer.toString(attributes.getPassing());
			attributeValues[1] = Integer.toString(attributes.getDribbling());
			attributeValues[2] = Integer.toString(attributes.getCrossing());
			attributeValues[3] = Integer.toString(attributes.getShooting());
			attributeValues[4] = Integer.toString(attributes.getFinishing());
		} else {
			// Label strings fill the same indexes as the numbers, so each label lands in its
			// value's column.
			Resources resources = getContext().getResources();
			attributeValues[0] = resources.getString(R.string.FrmLineUp_grdPlayers_Passing);
			attributeValues[1] = resources.getString(R.string.FrmLineUp_grdPlayers_Dribbling);
			attributeValues[2] = resources.getString(R.string.FrmLineUp_grdPlayers_Crossing);
			attributeValues[3] = resources.getString(R.string.FrmLineUp_grdPlayers_Shooting);
			attributeValues[4] = resources.getString(R.string.FrmLineUp_grdPlayers_Finishing);
		}
	}

}
