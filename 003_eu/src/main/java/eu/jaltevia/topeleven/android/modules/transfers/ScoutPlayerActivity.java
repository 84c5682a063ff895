/*
 * Shows one scouted player and lets the user sign him. loadPlayer takes the player id from the
 * launching intent and looks him up among AuctionManager's scouted players. setupActionBar wires
 * the back and help buttons and a sign button showing his price and the account's tokens. Pressing
 * sign checks squad room and money on the client, then sends AUCTION_SCOUT_BUY_PLAYER; on success
 * ScoutSignListener opens SignPlayerDialog with the player's id and price.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import app.proto.Config7;
import app.proto.Headers;
import app.proto.Request;

import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.account.AccountManager;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughCashDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SignPlayerDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SquadFullAlertDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.player.BasePlayerActivity;
import eu.jaltevia.topeleven.android.modules.player.PlayerActionListener;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import android.content.Intent;
import android.view.View;

import java.util.List;

public class ScoutPlayerActivity extends BasePlayerActivity {
    // ----------------------------------------------------------------
    // DATA
    // ----------------------------------------------------------------
    AccountManager accountManager = AccountManager.getInstance();
    /**
     * The nested listeners reach this through the activity to send the buy request.
     */
    AuctionManager auctionManager = AuctionManager.getInstance();

    // ----------------------------------------------------------------
    // BASE PLAYER ACTIVITY ACTIONS
    // ----------------------------------------------------------------
    @Override
    protected Headers getClub() {
        return ClubManager.getInstance().getClub();
    }

    /**
     * -1 stands for finances not yet loaded; ScoutSignClickListener treats any negative balance as
     * unknown and skips its money check.
     */
    @Override
    protected int getBalance() {
        return eu.jaltevia.topeleven.android.modules.finances.FinancesManager.getInstance().getFinances() != null ?
          eu.jaltevia.topeleven.android.modules.finances.FinancesManager.getInstance().getFinances().getMoney() : -1;
    }

    @Override
    protected void setupActionBar() {
        final ActionBarView actionBar = getActionBarView();
        // Reads the player set by loadPlayer; his getCountN is the price used both for the button
        // text and for the checks in ScoutSignClickListener.
        final Config7 player = getPlayerDetails().getHeader();
        actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new ScoutBackClickListener(this));
        // Help button
        actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new ScoutHelpClickListener(this));

        // Sign button
        actionBar.addButton(ActionBarButton.SIGN);
        actionBar.addCurrency(ActionBarItem.MONEY);
        actionBar.addCurrency(ActionBarItem.TOKENS);
        // Two values appear side by side: the player's price against MONEY and the account's
        // current token count against TOKENS.
        actionBar.setButtonTextPair(ActionBarButton.SIGN, ActionBarItem.MONEY, player.getCountN(), ActionBarItem.TOKENS,
          accountManager.getAccount().getTokens());
        actionBar.getButton(ActionBarButton.SIGN).setOnClickListener(new ScoutSignClickListener(this, player));
    }

    @Override
    protected void loadPlayer() {
        // The key is the one TransfersActivity puts when a scout list row is clicked; a missing
        // extra gives id 0, which is passed to getScoutedPlayer as is.
        final long playerId = this.getIntent().getLongExtra("slast.transfers.auction.player_id", 0);
        setPlayer(auctionManager.getScoutedPlayer(playerId));
    }

    static final class ScoutBackClickListener implements View.OnClickListener {
        private final ScoutPlayerActivity activity;

        ScoutBackClickListener(ScoutPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class ScoutHelpClickListener implements View.OnClickListener {
        private final ScoutPlayerActivity activity;

        ScoutHelpClickListener(ScoutPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            HelpActivity.show(activity, "transfers");
        }
    }

    /**
     * Signs the scouted player for his value: a full squad or too little money stop it here, else
     * the request goes and the screen closes on its answer.
     */
    static final class ScoutSignClickListener implements View.OnClickListener {
        private final ScoutPlayerActivity activity;
        private final Config7 player;

        ScoutSignClickListener(ScoutPlayerActivity activity, Config7 player) {
            this.activity = activity;
            this.player = player;
        }

        @Override
        public void onClick(View v) {
            int balance = activity.getBalance();
            // Room is checked first: with 25 players and a limit of 25, 25 + 1 > 25 opens the
            // squad-full dialog and nothing is sent, whatever the balance.
            if (SquadManager.getInstance().getPlayerCount() + 1 > ClubManager.getInstance().getSquadLimit()) {
                activity.startActivity(new Intent(activity, SquadFullAlertDialog.class));
            } else if (balance >= 0 && balance < player.getCountN()) {
                activity.startActivity(new Intent(activity, NotEnoughCashDialog.class));
            } else {
                // The id sent is read from the activity's current player, while the price handed
                // to ScoutSignListener is the one captured when the button was set up.
                activity.showProgress();
                activity.auctionManager.sendRequest(RequestType.AUCTION_SCOUT_BUY_PLAYER,
                        Request.newBuilder().setId(activity.getPlayer().getId()).build(),
                        new ScoutSignListener(activity, player.getCountN()));
            }
        }
    }

    /** The signed player is announced for his price as the screen closes. */
    static final class ScoutSignListener extends PlayerActionListener {
        private final ScoutPlayerActivity activity;
        private final int price;

        ScoutSignListener(ScoutPlayerActivity activity, int price) {
            super(activity, activity.getHandler());
            this.activity = activity;
            this.price = price;
        }

        @Override
        public ModuleListener clone() {
            // A copy carries the same activity and price, so whichever instance answers opens the
            // dialog for the same amount.
            return new ScoutSignListener(activity, price);
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // The success callback goes in at index 0, ahead of those PlayerActionListener
            // supplies, so the list returned by super must accept insertion.
            List<ModuleCallback> callbacks = super.getModuleCallbacks();
            callbacks.add(0, new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    // The id is read from the activity when the answer arrives; the value is the
                    // price fixed when the request was sent.
                    activity.startActivity(new Intent(activity, SignPlayerDialog.class)
                            .putExtra("signed_player_id", activity.getPlayer().getId()).putExtra("signed_player_value", price));
                }
            }));
            return callbacks;
        }
    }
}
