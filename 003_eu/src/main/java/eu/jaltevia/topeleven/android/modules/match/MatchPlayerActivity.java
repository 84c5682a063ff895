/*
 * Shows a player's details during a live match, taking all data from the shared MatchController
 * rather than from the intent itself. The intent carries only keys: "liveHome" picks the home or
 * away team list and stats, and "liveOpponentPlayer" gives the id of the player to show. The base
 * activity calls the overridden hooks, and each one wraps its body in CallTracer.enter and exit.
 * The action bar's back button closes the screen, and its help button opens the "match" help
 * topic.
 */
package eu.jaltevia.topeleven.android.modules.match;

import app.proto.Config3;
import app.proto.Headers;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.player.BasePlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

public class MatchPlayerActivity extends BasePlayerActivity {

    /**
     * Fetched once in the constructor, so every hook reads from the same controller instance.
     */
    private MatchController matchDataHolder;

    public MatchPlayerActivity() {
        matchDataHolder = MatchController.getInstance();
    }

    @Override
    protected int getPlayerPosition() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // Yields -1 unless the player is in the user's own squad and finance data exists; the
            // null check runs before the second getCurrentData call, which reads the position.
            return SquadManager.getInstance().containsPlayer(getPlayerData().getDetails().getId()) && FinancesManager.getInstance().getCurrentData() != null
                    ? FinancesManager.getInstance().getCurrentData().getPosition()
                    : -1;
        } finally {
            // The exit sits in finally so it pairs with enter even when the body throws.
            CallTracer.exit();
        }
    }

    @Override
    protected Config3 createLiveTeamList() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // A missing "liveHome" extra defaults to true, so the home side is used.
            return getIntent().getBooleanExtra("liveHome", true) ? matchDataHolder.getHomeTeamList() : matchDataHolder.getAwayTeamList();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected Headers createLiveStatsSource() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            return getIntent().getBooleanExtra("liveHome", true) ? matchDataHolder.getHomeStats() : matchDataHolder.getAwayStats();
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void loadPlayerFromIntent() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // A missing extra gives id 0, which is still passed to getPlayer.
            long playerId = getIntent().getLongExtra("liveOpponentPlayer", 0);
            setPlayer(matchDataHolder.getPlayer(playerId));
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void setupActionBarListeners() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            ActionBarView view = getActionBarView();
            view.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
            view.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener2(this));
        } finally {
            CallTracer.exit();
        }
    }

    static final class BackClickListener implements android.view.View.OnClickListener {
        private final MatchPlayerActivity activity;

        BackClickListener(MatchPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            activity.finish();
        }
    }

    static final class HelpClickListener2 implements android.view.View.OnClickListener {
        private final MatchPlayerActivity activity;

        HelpClickListener2(MatchPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            // Opens help on the "match" topic, the same topic for any view clicked.
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "match");
        }
    }
}
