/*
 * Builds the sack box from the player's Config7 header. The title formats getCountO through
 * AmountFormatter, the button text is upper-cased, the description passes getLabel, and loadLabels
 * ends with invalidate.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

public class BoxButtonContractSackView extends BoxButtonContract {

    public BoxButtonContractSackView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonContractSackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonContractSackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        Config7 player = playerGetter.getPlayer().getHeader();

        title = getResources().getString(R.string.Title_wage, AmountFormatter.format(player.getCountO()));
        buttonText = getResources().getString(R.string.FrmPlayer_sack_button).toUpperCase();

        // Unlike the renew and sell boxes, only hasWindow decides here, and getWidth and
        // RETIREMENT_AGE play no part. The box stays pressable for any getWidth as long as no
        // window is open.
        if (playerGetter.getPlayer().hasWindow()) {
            alpha = 127;
            setClickable(false);
        } else {
            alpha = 255;
            setClickable(true);
        }

        description = getResources().getString(R.string.FrmPlayer_sackPlayerDescription, player.getLabel());
        invalidate();
    }
}
