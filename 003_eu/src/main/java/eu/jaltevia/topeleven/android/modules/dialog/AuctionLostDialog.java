/*
 * Reports a lost auction for one player, naming the player and the amount. show puts the player
 * id, the value and a marker extra into the intent. onCreate checks the marker, looks the player
 * up in AuctionManager, formats the value with AmountFormatter and fills the localized body with
 * StringFormatter. If no player is found for the id, the dialog logs an error and closes.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import app.proto.Snapshot8;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * Tells the player that an auction was lost.
 */
public class AuctionLostDialog extends BaseDialog2 {
    public final static String TAG = AuctionLostDialog.class.getCanonicalName();

    public static void show(Context ctx, long playerId, int playerValue) {
        Intent intent = new Intent(ctx, AuctionLostDialog.class);
        intent.putExtra("signed_player_id", playerId);
        intent.putExtra("signed_player_value", playerValue);
        // onCreate tests only that this marker is present, not its value, to tell that the intent
        // came from show.
        intent.putExtra("safety", "safety");
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        Tracer.calls.enter(args);
        try {
            super.onCreate(savedInstanceState);

            if (!AppSession.isLoggedIn()) {
                finish();
                return;
            }

            // An intent built any other way lacks the marker and fails at once with
            // IllegalArgumentException, instead of showing a dialog with missing data.
            if (!getIntent().getExtras().containsKey("safety")) {
                throw new IllegalArgumentException("Did you start me with show()?");
            }

            // A missing id reads as 0, which goes to findPlayer like any other id.
            long playerId = getIntent().getLongExtra("signed_player_id", 0);
            Snapshot8 player = AuctionManager.getInstance().findPlayer(playerId);
            if (player == null) {
                Log.e(TAG, "Player was null");
                finish();
                return;
            }
            Resources res = getResources();
            String msg = res.getString(R.string.Alert_auctions_completed_body_lost);
            // When the intent has no value extra, getIntExtra falls back to the player's header
            // count.
            String msg_value = AmountFormatter.format(getIntent().getIntExtra("signed_player_value", player.getHeader().getCountN()));

            // The three arguments fill the body template in order: name, label, formatted value.
            msg = StringFormatter.format(msg, new Object[]{player.getHeader().getName(), player.getHeader().getLabel(), msg_value});

            setTitle(res.getString(R.string.Alert_auctions_completed_title));
            setMessage(msg);

            addButton(ActionBarButton.BACK, new AuctionLostBackListener(this));
        } finally {
            Tracer.calls.exit();
        }
    }

    static final class AuctionLostBackListener extends GreatButtonListener {
        AuctionLostBackListener(AuctionLostDialog dialog) {
            super(dialog);
        }
    }
}
