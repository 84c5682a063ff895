package eu.jaltevia.topeleven.android.modules.transfers;

import app.proto.Config7;
import app.proto.Headers;

import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.account.AccountManager;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.player.BasePlayerActivity;

/**
 * Detail screen for a scouted player. The player is looked up in AuctionManager by the id passed
 * in the intent, and signing is offered for money or tokens.
 */
public class ScoutPlayerActivity extends BasePlayerActivity {
    // ----------------------------------------------------------------
    // DATA
    // ----------------------------------------------------------------
    AccountManager accountManager = AccountManager.getInstance();
    AuctionManager auctionManager = AuctionManager.getInstance();

    // ----------------------------------------------------------------
    // BASE PLAYER ACTIVITY ACTIONS
    // ----------------------------------------------------------------
    @Override
    protected Headers getClub() {
        return ClubManager.getInstance().getClub();
    }

    @Override
    protected int getBalance() {
        // Returns -1 while finances are not loaded yet, so callers must treat -1 as "unknown"
        // rather than a real balance.
        return eu.jaltevia.topeleven.android.modules.finances.FinancesManager.getInstance().getFinances() != null ?
          eu.jaltevia.topeleven.android.modules.finances.FinancesManager.getInstance().getFinances().getMoney() : -1;
    }

    @Override
    protected void setupActionBar() {
        final ActionBarView actionBar = getActionBarView();
        final Config7 player = getPlayerDetails().getHeader();
        actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new ScoutBackClickListener(this));
        // Help button
        actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new ScoutHelpClickListener(this));

        // Sign button
        actionBar.addButton(ActionBarButton.SIGN);
        actionBar.addCurrency(ActionBarItem.MONEY);
        actionBar.addCurrency(ActionBarItem.TOKENS);
        // The money side shows the player header's getCountN value. The token side shows the
        // account's current token count.
        actionBar.setButtonTextPair(ActionBarButton.SIGN, ActionBarItem.MONEY, player.getCountN(), ActionBarItem.TOKENS,
          accountManager.getAccount().getTokens());
        actionBar.getButton(ActionBarButton.SIGN).setOnClickListener(new ScoutSignClickListener(this, player));
    }

    @Override
    protected void loadPlayer() {
        // A missing extra reads as 0. Whatever getScoutedPlayer returns for that id goes straight
        // to setPlayer.
        final long playerId = this.getIntent().getLongExtra("slast.transfers.auction.player_id", 0);
        setPlayer(auctionManager.getScoutedPlayer(playerId));
    }

}
