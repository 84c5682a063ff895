/*
 * Shows the details of a player from an opponent's squad, taking the data from the team that
 * OpponentManager returns for a club id. loadPlayerFromIntent reads the club id and squad number
 * from the intent and stores the club id. createPlayerModel and createPlayerDetails then use that
 * id to fetch the same team, so they rely on it having been set first. Each override opens and
 * closes a TraceInstrument trace, with end() in finally where a lookup could throw.
 */
package eu.jaltevia.topeleven.android.modules.opponent;

import app.proto.Config3;
import app.proto.Headers;

import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.instrument.trace.TraceInstrument;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.player.BasePlayerActivity;

import android.view.View;

/**
 * Player details when on opponent's manager page.
 */
public class OpponentPlayerActivity extends BasePlayerActivity {
    /** Player's club. */
    private long clubId;

    @Override
    protected Config3 createPlayerModel() {
        TraceInstrument.start(new Object[] {this});
        try {
            // Uses the clubId field, which is still 0 if loadPlayerFromIntent has not run.
            OpponentModel opponentTeamModel = OpponentManager.getInstance().getTeam(clubId);
            return opponentTeamModel.getTeamData().getConfig();
        } finally {
            TraceInstrument.end();
        }
    }

    @Override
    protected Headers createPlayerDetails() {
        TraceInstrument.start(new Object[] {this});
        try {
            OpponentModel opponentTeamModel = OpponentManager.getInstance().getTeam(clubId);
            return opponentTeamModel.getTeamData().getHeaders();
        } finally {
            TraceInstrument.end();
        }
    }

    @Override
    protected int getDefaultTabIndex() {
        TraceInstrument.start(new Object[] {this});
        TraceInstrument.end();
        return -1;
    }

    @Override
    protected void setupActionBar() {
        TraceInstrument.start(new Object[] {this});
        try {
            ActionBarView actionBar = getActionBarView();

            // Back closes this screen; Help opens the help page under the "opponent" key.
            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new TrainingStretchClickListener(this));
            actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new TrainingCardioClickListener(this));
        } finally {
            TraceInstrument.end();
        }
    }

    @Override
    protected void loadPlayerFromIntent() {
        TraceInstrument.start(new Object[] {this});
        try {
            // Both the squad number and the club id default to 0 when their extras are missing.
            // The club id is kept in the field for the later model and details lookups.
            int playerSquadNumber = getIntent().getIntExtra("playerSquadNumber", 0);
            clubId = getIntent().getLongExtra("clubID", 0);
            setPlayer(OpponentManager.getInstance().getTeam(clubId).getPlayer(playerSquadNumber));
        } finally {
            TraceInstrument.end();
        }
    }

    /**
     * Finishes the owning activity when tapped. It holds an explicit reference to that activity
     * rather than being an anonymous listener.
     */
    static final class TrainingStretchClickListener implements View.OnClickListener {
        private final OpponentPlayerActivity activity;

        TrainingStretchClickListener(OpponentPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class TrainingCardioClickListener implements View.OnClickListener {
        private final OpponentPlayerActivity activity;

        TrainingCardioClickListener(OpponentPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            HelpActivity.show(activity, "opponent");
        }
    }
}
