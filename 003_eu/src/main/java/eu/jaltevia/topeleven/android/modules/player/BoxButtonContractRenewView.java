/*
 * Sets the renew-contract box's text and whether it can be pressed, all from the Config7 header of
 * the player from playerGetter. The title uses getCountH, the button text is upper-cased, and the
 * description is chosen by comparing getWidth with RETIREMENT_AGE. The alpha and clickable state
 * follow, then invalidate.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonContractRenewView extends BoxButtonContract {

    public BoxButtonContractRenewView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonContractRenewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonContractRenewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        Config7 player = playerGetter.getPlayer().getHeader();

        // The title shows the contract years; the button text is upper-cased in the default locale.
        title = getResources().getString(R.string.Title_years, player.getCountH());
        buttonText = getResources().getString(R.string.FrmPlayer_extend_contract_button).toUpperCase();

        // When the age reaches RETIREMENT_AGE, the description switches to the "yes" text.
        if (player.getWidth() >= RETIREMENT_AGE) {
            description = getResources().getString(R.string.FrmPlayer_retires_text_yes, player.getLabel());
        } else {
            description = getResources().getString(R.string.FrmPlayer_retires_text_no, player.getLabel());
        }

        // The box is pressable only when both conditions hold. For example, with getWidth below
        // RETIREMENT_AGE but hasWindow true, the description still uses the _no text, yet the box
        // is greyed to alpha 127.
        if (player.getWidth() < RETIREMENT_AGE && !playerGetter.getPlayer().hasWindow()) {
            alpha = 255;
            setClickable(true);
        } else {
            alpha = 127;
            setClickable(false);
        }

        invalidate();
    }
}
