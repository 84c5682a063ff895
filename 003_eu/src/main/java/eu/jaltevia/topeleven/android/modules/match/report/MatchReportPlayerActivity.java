/*
 * Shows the details of one player taken from a stored match report. loadReport reads the report id
 * and player id from the intent, loads the report through MatchDataSource and passes the player to
 * the base class with setPlayer. The listing and header methods then pick the home or away side of
 * that same report, using the reportHome extra. Each method is wrapped in CallTracer enter and
 * exit calls, with exit in a finally block so it also runs when the method returns early or
 * throws.
 */
package eu.jaltevia.topeleven.android.modules.match.report;

import app.proto.Config3;
import app.proto.Headers;

import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.player.BasePlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

/**
 * Player details for players in a match report.
 */
public class MatchReportPlayerActivity extends BasePlayerActivity {

	/**
	 * Assigned in loadReport; createPlayerListing and createReportView read it, so they need
	 * loadReport to have run first.
	 */
	private MatchData report;
	
	/**
	 * Team data of the side selected by the "reportHome" extra.
	 */
	@Override
	protected Config3 createPlayerListing() {
		
		CallTracer.enter(new Object[] {this});
		try {
			// An absent reportHome extra defaults to true, so the home team's lineup is used
			// unless the caller passes false.
			return getIntent().getBooleanExtra("reportHome", true)
					? report.getDetails().getHomeTeam().getLineup() : report.getDetails().getAwayTeam().getLineup(); 
		} finally {
			CallTracer.exit();
		}
	}
	
	/**
	 * Team headers of the side selected by the "reportHome" extra.
	 */
	@Override
	protected Headers createReportView() {
		
		CallTracer.enter(new Object[] {this});
		try {
			return getIntent().getBooleanExtra("reportHome", true)
					? report.getDetails().getHomeTeam().getHeaders() : report.getDetails().getAwayTeam().getHeaders();
		} finally {
			CallTracer.exit();
		}
	}
	
	/**
	 * Finances value for players of the own team, otherwise -1.
	 */
	@Override
	protected int getPlayerIndex() {
		
		CallTracer.enter(new Object[] {this});
		try {
			// The budget is checked for null before the second getBudget call reads its amount. A
			// player from another team, or a missing budget, gives -1.
			return SquadManager.getInstance().isOwnTeam(getPlayerData().getTeam().getId()) && FinancesManager.getInstance().getBudget() != null
					? FinancesManager.getInstance().getBudget().getAmount() : -1;
		} finally {
			CallTracer.exit();
		}
	}
	
	/**
	 * Set up the back and help buttons.
	 */
	@Override
	protected void setupActionBar() {
		
		CallTracer.enter(new Object[] {this});
		try {
			ActionBarView actionBar = getActionBarView();

			actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
			actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this)); 
		} finally {
			CallTracer.exit();
		}
	}
	
	/**
	 * Load the report and the player given in the intent extras.
	 */
	@Override
	protected void loadReport() {
		
		CallTracer.enter(new Object[] {this});
		try {
			// Missing extras fall back to 0 for both the report id and the player id.
			long reportId = getIntent().getLongExtra("reportId", 0);
			long playerId = getIntent().getLongExtra("reportOpponentPlayer", 0);
			
			report = MatchDataSource.load(reportId);
			setPlayer(report.getPlayer(playerId));
		} finally {
			CallTracer.exit();
		}
	}

	static final class BackClickListener implements android.view.View.OnClickListener {
		private final MatchReportPlayerActivity activity;

		BackClickListener(MatchReportPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// finish() closes this screen, so the screen below it in the back stack shows again.
			activity.finish();
		}
	}

	static final class HelpClickListener implements android.view.View.OnClickListener {
		private final MatchReportPlayerActivity activity;

		HelpClickListener(MatchReportPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Opens help on the match_report topic, with this activity as the context.
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "match_report");
		}
	}
}
