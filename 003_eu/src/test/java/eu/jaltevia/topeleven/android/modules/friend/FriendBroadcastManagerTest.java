package eu.jaltevia.topeleven.android.modules.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Request;

import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendBroadcastManagerTest {

	@Test
	public void aManagerWhoAcceptsIsAFriendUntilUnfriended() {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		FriendBroadcastManager friends = FriendBroadcastManager.getInstance();
		long other = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 2;
		assertEquals(FriendBroadcastManager.NONE, friends.getFriendState(other));

		friends.sendRequest(RequestType.ADD_FRIEND, Request.newBuilder().setId(other).build(), null);
		assertEquals(FriendBroadcastManager.REQUEST_SENT, friends.getFriendState(other));
		// the other manager answers in his own time
		server.now += 3600 * 1000L;
		server.tick();
		assertTrue(friends.isFriend(other));

		friends.unfriend(other, null);
		assertFalse(friends.isFriend(other));
		assertFalse(friends.isUnfriending());
	}
}
