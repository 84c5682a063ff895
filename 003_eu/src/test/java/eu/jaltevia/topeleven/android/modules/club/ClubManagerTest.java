package eu.jaltevia.topeleven.android.modules.club;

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
public class ClubManagerTest {

	@Test
	public void aNewClubIsRegisteredUntilItIsNamedAndKeepsWhatTheServerAnswers() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		ClubManager club = ClubManager.getInstance();
		long manager = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId();
		club.sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(manager).build(), null);
		assertEquals(manager, club.getClubId());
		assertTrue(club.isInRegistrationMode());

		club.renameClub("Lions", null);
		club.changeCityAndCountry(7, "Leeds", null);

		assertEquals("Lions", club.getClubName());
		assertEquals("Leeds", club.getHomeCity());
		assertEquals(7, club.getCountryId());
		assertFalse(club.isInRegistrationMode());
	}
}
