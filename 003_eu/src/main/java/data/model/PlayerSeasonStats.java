package data.model;

import app.proto.Report5;

/**
 * A player's season from his statistics message: matches (count), yellow and red cards (limit,
 * offset), goals (width), assists (height), man of the match (depth), and the match ratings
 * (levels) whose sum is his form.
 */
public class PlayerSeasonStats {

	private final Report5 stats;

	public PlayerSeasonStats(Report5 stats) {
		this.stats = stats;
	}

	public int getMatchesPlayed() {
		return stats.getCount();
	}

	public int getYellowCards() {
		return stats.getLimit();
	}

	public int getRedCards() {
		return stats.getOffset();
	}

	public int getGoals() {
		return stats.getWidth();
	}

	public int getAssists() {
		return stats.getHeight();
	}

	public int getManOfTheMatch() {
		return stats.getDepth();
	}

	public int getFormSum() {
		int sum = 0;
		for (int rating : stats.getLevels()) {
			sum += rating;
		}
		return sum;
	}
}
