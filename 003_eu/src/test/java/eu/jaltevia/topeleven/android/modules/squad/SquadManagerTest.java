/*
 * Logs in as a guest, asks SquadManager for the squad broadcast, and checks the player list, the
 * average age and the star levels the manager derives.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquadManagerTest {

	private final SquadManager squad = SquadManager.getInstance();

	@Before
	public void logInAndLoadTheSquad() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		squad.sendRequest(RequestType.GET_SQUAD_BROADCAST, null, null);
	}

	@Test
	public void theSquadAnswerGivesThePlayersAndTheAveragesOfTheSquad() {
		assertTrue(squad.getPlayerCount() > 0);
		float ages = 0;
		for (Snapshot8 player : squad.getPlayers()) {
			ages += player.getHeader().getWidth();
		}
		// The average is the plain mean of every header's getWidth: for example, 20, 24 and 31
		// give 25. It is checked to within 0.001.
		assertEquals(ages / squad.getPlayerCount(), squad.getAverageAge(), 0.001f);
		Snapshot8 first = squad.getPlayers().get(0);
		assertEquals(first.getHeader().getName(), squad.findPlayer(first.getCreatedAt()).getDetails().getFirstName());
		// Ten quality points a star, nine stars at most.
		assertEquals(4, squad.getStarLevel(42));
		// 120 points would be 12 stars at ten points each, so the nine-star cap applies; 42 gives
		// 4, truncated rather than rounded.
		assertEquals(9, squad.getStarLevel(120));
	}
}
