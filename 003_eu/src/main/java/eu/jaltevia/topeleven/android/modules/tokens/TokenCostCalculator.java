package eu.jaltevia.topeleven.android.modules.tokens;

import app.proto.Config7;

import java.util.ArrayList;

/**
 * What skill points bought for tokens cost. The points fill the player's quality star by star,
 * ten points a star from where his quality stands; each point costs one token more for every
 * three stars the player has reached.
 */
public class TokenCostCalculator {
	static final int POINTS_PER_STAR = 10;

	private static final TokenCostCalculator instance = new TokenCostCalculator();

	public static TokenCostCalculator getInstance() {
		return instance;
	}

	/** The tokens spent in each star the points pass through, in order. */
	public ArrayList<Integer> getTokensSpentByStars(Config7 player, int skillPoints) {
		ArrayList<Integer> spent = new ArrayList<Integer>();
		int quality = player != null ? player.getCountA() : 0;
		while (skillPoints > 0) {
			int star = quality / POINTS_PER_STAR;
			int points = Math.min(skillPoints, POINTS_PER_STAR - quality % POINTS_PER_STAR);
			spent.add(points * (1 + star / 3));
			quality += points;
			skillPoints -= points;
		}
		return spent;
	}
}
