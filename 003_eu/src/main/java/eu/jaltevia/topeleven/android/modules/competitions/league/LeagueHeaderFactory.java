package eu.jaltevia.topeleven.android.modules.competitions.league;

import android.content.Context;
import android.view.View;

/** The headers of a league table as another club's screen shows it: the same as the league screen's. */
public final class LeagueHeaderFactory {

	private LeagueHeaderFactory() {
	}

	public static View createTitleHeader(Context context, String leagueName, int league) {
		return LeagueStandingView.createHeaderView(context, leagueName, league);
	}

	public static View createColumnHeader(Context context, int overallForm) {
		return LeagueStandingView.createRowView(context, overallForm);
	}
}
