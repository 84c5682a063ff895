/*
 * Plain JUnit checks, run without Robolectric, of how bought skill points are priced per star and
 * how saved points raise a player's attributes. Players and config are protobuf messages built
 * with WireMessages.message and parsed.
 */
package eu.jaltevia.topeleven.android.modules.training;

import static eu.jaltevia.topeleven.android.modules.WireMessages.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.proto.Config7;
import app.proto.ConfigMessage;
import app.proto.Snapshot8;

import data.model.PlayerAttributes;

import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.tokens.TokenCostCalculator;

import org.junit.Test;

import java.util.Arrays;

public class TrainingRulesTest {

	/** A player with the given quality, skill points and attributes 60 but the first two (40 and 50). */
	private static Snapshot8 player(long id, int quality, int skillPoints) {
		// Attributes go in as alternating pairs: the key i + 1, then the value 40, 50 or 60.
		Object[] attributes = new Object[PlayerAttributes.COUNT * 2];
		for (int i = 0; i < PlayerAttributes.COUNT; i++) {
			attributes[2 * i] = i + 1;
			attributes[2 * i + 1] = i == 0 ? 40 : i == 1 ? 50 : 60;
		}
		return Snapshot8.parseFrom(message(13, id, 14, message(10, quality, 14, message(attributes), 15, skillPoints)));
	}

	@Test
	public void boughtSkillPointsCostWhatTheRulesAskAtEachStarTheyFillUp() {
		// a token a point for stars 0 to 2, two for stars 3 to 5, ...
		EventBus.getInstance().setConfig(ConfigMessage.parseFrom(message(24, 1, 24, 1, 24, 1, 24, 2, 24, 2, 24, 2, 24, 3, 24, 3, 24, 3, 24, 4,
				27, 0, 28, 0, 29, 0)));
		Config7 player = player(1, 28, 0).getHeader();

		// 28 to 30 in star 2, 30 to 40 in star 3, 40 to 43 in star 4
		assertEquals(Arrays.asList(2, 20, 6), TokenCostCalculator.getInstance().getTokensSpentByStars(player, 15));
	}

	@Test
	public void distributedSkillPointsRaiseTheLowestAttributesUpToThoseThePlayerHas() {
		SquadManager.getInstance().getSkillPointsByPlayer().put(7L, 14);

		Snapshot8 saved = TrainingStats.applySkillPoints(player(7, 55, 12));

		int[] values = PlayerAttributes.values(saved.getHeader().getOptions());
		assertEquals(0, saved.getHeader().getCountE());
		// The snapshot's 12 points lift 40 to 51 (11 points) and 50 to 51 (1 point), and 60 is
		// left alone; the count falls to 0.
		assertArrayEquals(new int[] { 51, 51, 60 }, Arrays.copyOf(values, 3));
		assertEquals(7, saved.getCreatedAt());
		SquadManager.getInstance().getSkillPointsByPlayer().clear();
	}
}
