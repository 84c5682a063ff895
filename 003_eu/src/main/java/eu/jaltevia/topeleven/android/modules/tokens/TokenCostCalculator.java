package eu.jaltevia.topeleven.android.modules.tokens;

import app.proto.Config7;

import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * What skill points bought for tokens cost. The points fill the player's quality star by star,
 * ten points a star from where his quality stands; a point costs what the game's rules ask at
 * the star it falls in.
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
		List<Integer> prices = EventBus.getInstance().getBoosters(player != null ? player.getWidth() : 0);
		while (skillPoints > 0) {
			int star = quality / POINTS_PER_STAR;
			int points = Math.min(skillPoints, POINTS_PER_STAR - quality % POINTS_PER_STAR);
			spent.add(points * prices.get(Math.min(star, prices.size() - 1)));
			quality += points;
			skillPoints -= points;
		}
		return spent;
	}
}
