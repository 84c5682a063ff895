/*
 * Builds the sell box from the player's Config7 header. The title shows getCountN formatted by
 * AmountFormatter, and the button text is upper-cased. The description is the _yes or _no
 * transfer-listed text, chosen by hasWindow with getLabel passed in. The alpha and clickable state
 * are set after it, then invalidate.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

public class BoxButtonContractSellView extends BoxButtonContract {

    public BoxButtonContractSellView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonContractSellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonContractSellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        Config7 player = playerGetter.getPlayer().getHeader();

        title = getResources().getString(R.string.Title_value, AmountFormatter.format(player.getCountN()));
        buttonText = getResources().getString(R.string.FrmPlayer_auction_button).toUpperCase();

        // The description and pressability can disagree: with no window but getWidth at or above
        // RETIREMENT_AGE, the _no text shows while the box is greyed and not clickable.
        if (playerGetter.getPlayer().hasWindow()) {
            description = getResources().getString(R.string.FrmPlayer_transfer_listed_text_yes, player.getLabel());
        } else {
            description = getResources().getString(R.string.FrmPlayer_transfer_listed_text_no, player.getLabel());
        }

        // Selling needs the same two conditions as renewing: age below RETIREMENT_AGE and
        // not listed. Otherwise the box drops to half alpha (127) and ignores clicks.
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
