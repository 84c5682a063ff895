/*
 * Checks the order in which PlayerBadgeResolver picks one badge for a player, built from a wire
 * message through Snapshot8.parseFrom.
 */
package eu.jaltevia.topeleven.android.modules.player;

import static eu.jaltevia.topeleven.android.modules.WireMessages.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.proto.Snapshot8;

import data.model.Player;

import org.junit.Test;

public class PlayerRulesTest {

	/** A player with the condition and injury days given, and a report with suspension matches and bookings. */
	private static Player player(int condition, int injuryDays, int suspended, int booked) {
		return new Player(Snapshot8.parseFrom(message(13, 1L, 14, message(11, condition, 16, injuryDays),
				17, message(1, 3, 2, suspended, 3, booked))));
	}

	@Test
	public void anInjuryComesBeforeASuspensionAndASuspensionBeforeABooking() {
		assertEquals(PlayerBadge.INJURED, PlayerBadgeResolver.resolveBadge(player(90, 3, 1, 2)));
		assertEquals(PlayerBadge.SUSPENDED, PlayerBadgeResolver.resolveBadge(player(90, 0, 1, 2)));
		assertEquals(PlayerBadge.BOOKED, PlayerBadgeResolver.resolveBadge(player(90, 0, 0, 2)));
		// With nothing to mark, resolveBadge gives null, not a default badge.
		assertNull(PlayerBadgeResolver.resolveBadge(player(90, 0, 0, 0)));
	}

	@Test
	public void aTiredPlayerIsMarkedOnlyWhenTheLineUpIsPicked() {
		// The condition is just under TIRED_CONDITION, so the boolean given to resolve alone
		// decides between TIRED and null.
		Player tired = player(PlayerBadgeResolver.TIRED_CONDITION - 1, 0, 0, 0);

		assertNull(PlayerBadgeResolver.resolve(tired, false));
		assertEquals(PlayerBadge.TIRED, PlayerBadgeResolver.resolve(tired, true));
	}
}
