package eu.jaltevia.topeleven.android.modules.friend.referrals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import app.proto.Request;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.login.LinkToFacebookActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferralsScreensTest {

	private final Screens screens = new Screens(false);
	private final Screens.Clock server = new Screens.Clock();

	/** Logs in with the social network on the login's offer and plays on, through the club setup, until the main screen. */
	private Activity toMainScreenWithTheSocialNetwork() throws ClassNotFoundException {
		NetworkService.getInstance().setServer(server);
		screens.openLogin().findViewById(R.id.link_to_fb_connect_button).performClick();
		return screens.untilMainScreen(screens.follow());
	}

	@Test
	public void aSocialNetworkLoginsReferralsListTheQuestsAndAFriendBroughtInCompletesOneToClaimForTokensOnce() throws Exception {
		Activity main = toMainScreenWithTheSocialNetwork();
		Activity referrals = screens.openSection(main, MainScreenTab.REFERRALS);
		assertTrue(referrals instanceof ReferralsListActivity);
		ListView quests = (ListView) referrals.findViewById(R.id.referrals_quest_list);
		assertEquals(ReferralManager.get().getCriteriaList().size(), quests.getAdapter().getCount());
		// each quest's text names its count of friends
		String first = referrals.getString(R.string.Referrals_quest_description, 1);
		assertTrue(first, first.contains(" 1 "));
		assertTrue(Screens.texts(referrals), Screens.texts(referrals).contains(first));

		// a club the stand-in holds is asked, accepts in its own time and becomes a friend: the first quest is done
		long club = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 1;
		FriendBroadcastManager.getInstance().sendRequest(RequestType.ADD_FRIEND, Request.newBuilder().setId(club).build(), null);
		Screens.idleFor(100);
		assertFalse(ReferralManager.get().getCriteria(1).isClaimable());
		server.now += 3600 * 1000L;
		server.tick();
		Screens.waitFor(() -> ReferralManager.get().getCriteria(1).isClaimable());
		assertFalse(ReferralManager.get().getCriteria(2).isClaimable());
		quests.performItemClick(null, 0, quests.getAdapter().getItemId(0));
		Activity claim = screens.follow();
		assertTrue(Screens.texts(claim), Screens.texts(claim).contains(claim.getString(R.string.Referrals_quest_description, 1)));
		int tokens = EventBus.getInstance().getHeader().getTokens().getValue();
		Screens.tap(claim, ActionBarButton.X);
		assertTrue(screens.follow() == referrals);
		// the server gives the reward, and the quest is claimed
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getTokens().getValue() > tokens);
		assertFalse(ReferralManager.get().getCriteria(1).isClaimable());

		// at the next login the friend completes the quest again: the server, which gave its reward, refuses it and the quest closes
		screens.closeAll();
		main = screens.untilMainScreen(screens.openLogin());
		referrals = screens.openSection(main, MainScreenTab.REFERRALS);
		assertTrue(ReferralManager.get().getCriteria(1).isClaimable());
		quests = (ListView) referrals.findViewById(R.id.referrals_quest_list);
		quests.performItemClick(null, 0, quests.getAdapter().getItemId(0));
		claim = screens.follow();
		Screens.tap(claim, ActionBarButton.X);
		screens.follow();
		Screens.waitFor(() -> !ReferralManager.get().getCriteria(1).isClaimable());
		screens.closeAll();
	}

	@Test
	public void aGuestLinksOnTheUnavailableReferralsAndFromThenOnTheReferralsOpenTheQuestsWhichCountItsFriends() throws Exception {
		// the guest links to a social network account of its own, that no other test plays
		System.setProperty("signin.user", "Referring guest");
		NetworkService.getInstance().setServer(server);
		Activity main = screens.toMainScreen();
		Activity unavailable = screens.openSection(main, MainScreenTab.REFERRALS);
		assertTrue(unavailable instanceof ReferralsUnavailableActivity);
		// the guest's friend, made before the link, counts for the quests
		long club = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 1;
		FriendBroadcastManager.getInstance().sendRequest(RequestType.ADD_FRIEND, Request.newBuilder().setId(club).build(), null);
		server.now += 3600 * 1000L;
		server.tick();
		Screens.waitFor(() -> ServiceLocator.getInstance().getAccountSession().hasFriends());

		unavailable.findViewById(R.id.link_to_fb_connect_button).performClick();
		Activity link = screens.follow();
		assertTrue(link instanceof LinkToFacebookActivity);
		link.findViewById(R.id.link_to_fb_connect_button).performClick();
		Activity referrals = screens.follow();
		assertTrue(referrals instanceof ReferralsListActivity);
		assertTrue(ReferralManager.get().getCriteria(1).isClaimable());

		referrals.finish();
		assertTrue(screens.follow() == main);
		assertTrue(screens.openSection(main, MainScreenTab.REFERRALS) instanceof ReferralsListActivity);
		screens.closeAll();
		System.clearProperty("signin.user");
	}
}
