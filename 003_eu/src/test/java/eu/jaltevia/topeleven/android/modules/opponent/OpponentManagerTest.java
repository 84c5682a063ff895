package eu.jaltevia.topeleven.android.modules.opponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Request;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpponentManagerTest {

	@Test
	public void eachOpponentKeepsTheAnswersAboutItsOwnClub() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		long other = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 3;
		OpponentManager opponents = OpponentManager.getInstance();

		opponents.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(other).build(), null);

		OpponentModel opponent = opponents.getOpponent(other);
		assertTrue(opponent.hasData(RequestType.GET_OPPONENT_CLUB_INFO, null));
		assertEquals(other, opponent.getClubInfo().getId());
		assertFalse(opponents.getOpponent(other + 1).hasData(RequestType.GET_OPPONENT_CLUB_INFO, null));
	}
}
