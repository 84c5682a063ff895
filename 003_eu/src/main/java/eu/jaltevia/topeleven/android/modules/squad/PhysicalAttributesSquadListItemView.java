/*
 * Fills five attribute slots of the inherited attributeValues array for the attributes view:
 * fitness, strength, aggression, speed and creativity. A player row gets the player's numbers as
 * text, and the header row gets the matching localized titles in the same order. Slot i therefore
 * always pairs a title with its value.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;
import data.model.PlayerAttributes;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class PhysicalAttributesSquadListItemView extends AttributesSquadListItemView {

	public PhysicalAttributesSquadListItemView(Context context) {
		// Passes null attributes and style 0 straight to the three-argument parent constructor.
		super(context, null, 0);
	}

	public PhysicalAttributesSquadListItemView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	public PhysicalAttributesSquadListItemView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}
	
	@Override
	public void setPlayer(Player player, int mode) {
    	// The parent call runs first, so the slots written below replace whatever the parent put
    	// there.
    	super.setPlayer(player, mode);

		if (player != null) {
			PlayerAttributes attributes = player.getDetails().getAttributes();

			// Numbers are converted to text here so the row and the header fill the same String
			// slots.
			attributeValues[0] = Integer.toString(attributes.getFitness());
			attributeValues[1] = Integer.toString(attributes.getStrength());
			attributeValues[2] = Integer.toString(attributes.getAggression());
			attributeValues[3] = Integer.toString(attributes.getSpeed());
			attributeValues[4] = Integer.toString(attributes.getCreativity());
		} else {
			Resources resources = getContext().getResources();
	
	    	attributeValues[0] = resources.getString(R.string.FrmLineUp_grdPlayers_Fitness);
	    	attributeValues[1] = resources.getString(R.string.FrmLineUp_grdPlayers_Strength);
	    	attributeValues[2] = resources.getString(R.string.FrmLineUp_grdPlayers_Aggression);
	    	attributeValues[3] = resources.getString(R.string.FrmLineUp_grdPlayers_Speed);
	    	attributeValues[4] = resources.getString(R.string.FrmLineUp_grdPlayers_Creativity);
		}
    }
}
