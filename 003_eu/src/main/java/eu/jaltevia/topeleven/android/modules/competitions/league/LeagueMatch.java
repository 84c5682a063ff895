package eu.jaltevia.topeleven.android.modules.competitions.league;

import app.proto.Metrics;

/** One match of a league round. */
final class LeagueMatch {
	final Metrics fixture;

	LeagueMatch(Metrics fixture) {
		this.fixture = fixture;
	}
}
