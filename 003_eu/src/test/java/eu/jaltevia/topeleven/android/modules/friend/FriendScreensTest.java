package eu.jaltevia.topeleven.android.modules.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.Request;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.friend.invite.InviteFriendsDialog;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class FriendScreensTest {

	private final Screens screens = new Screens(false);
	private final Screens.Clock server = new Screens.Clock();
	private static final long HOUR = 3600 * 1000L;

	@After
	public void closeScreens() {
		screens.closeAll();
		System.clearProperty("signin.user");
	}

	/** From the program's start to the friend list, then two hours on, when a league club asks the new club to be friends. */
	private ListView aClubAsks() throws ClassNotFoundException {
		NetworkService.getInstance().setServer(server);
		Activity friends = screens.openSection(screens.toMainScreen(), MainScreenTab.FRIENDS);
		ListView list = (ListView) friends.findViewById(R.id.friend_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		server.now += 2 * HOUR;
		server.tick();
		Screens.waitFor(() -> request(list) != null);
		return list;
	}

	/** The row of the request a club sent, or null. */
	private static FriendView request(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			if (row instanceof FriendView && FriendBroadcastManager.getInstance().getFriendState(((FriendView) row).getFriendId()) == FriendBroadcastManager.REQUEST_RECEIVED) {
				return (FriendView) row;
			}
		}
		return null;
	}

	/** A tap at a part of the row's width, on its bottom line (the request's reject and accept buttons). */
	private static void tap(View row, float part) {
		Screens.tap(row, row.getWidth() * part, row.getHeight() - 2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aClubsFriendRequestIsAcceptedOnTheFriendList() throws Exception {
		ListView list = aClubAsks();
		long club = request(list).getFriendId();
		assertEquals(1, FriendBroadcastManager.getInstance().getPendingRequestCount());

		tap(request(list), 0.9f);
		Screens.waitFor(() -> FriendBroadcastManager.getInstance().isFriend(club));
		assertEquals(0, FriendBroadcastManager.getInstance().getPendingRequestCount());

		// the acceptance's answer shown and its toast gone (a tap while it shows only hides it), a tap on the friend's row
		// opens his club's card, which names his manager as the friend list names him
		Screens.idleFor(1000);
		BaseActivity.cancelToast();
		Activity card = cardNamesTheFriend(list, club);
		// its bar's Arrange friendly is whole, its gift and remove buttons carry a word (real text widths, pixels)
		assertFalse(Screens.cut(card, ActionBarButton.ARRANGE_FRIENDLY));
		assertFalse(Screens.plain(card, ActionBarButton.SETTINGS) || Screens.plain(card, ActionBarButton.TODAY));

		// and so it does after a new login, whose friend list comes before its session
		screens.closeAll();
		AppSession.quit();
		Activity friends = screens.openSection(screens.untilMainScreen(screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class))), MainScreenTab.FRIENDS);
		ListView again = (ListView) friends.findViewById(R.id.friend_list);
		Screens.waitFor(() -> again.getAdapter() != null);
		// the session keeps his name from the list (the card names a manager nothing named by his club, as the stand-in's
		// list does, so it is read before the card), and so does the new session of a link to a social network
		sessionNamesTheFriend(club);
		System.setProperty("signin.user", "Linking friend");
		Screens.tapWhereShown(again.getChildAt(0));
		Screens.tapWhereShown(screens.follow().findViewById(R.id.link_to_fb_connect_button));
		Screens.waitFor(() -> !ServiceLocator.getInstance().getAccountSession().isGuest());
		sessionNamesTheFriend(club);
		cardNamesTheFriend(again, club);
	}

	/** The session knows the friend's manager as the friend list names him. */
	private static void sessionNamesTheFriend(long club) {
		Request friend = FriendBroadcastManager.getInstance().getFriendClub(club);
		assertEquals(friend.getName(), ServiceLocator.getInstance().getAccountSession().getManager(friend.getOffset()).getName());
	}

	/** A tap on the friend's row opens his club's card, which names his manager as the friend list names him. */
	private Activity cardNamesTheFriend(ListView list, long club) throws ClassNotFoundException {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof FriendView && ((FriendView) list.getChildAt(i)).getFriendId() == club) {
				Screens.tapWhereShown(list.getChildAt(i));
			}
		}
		Activity card = screens.followStarted();
		TextView manager = (TextView) card.findViewById(R.id.opponent_compare_name_opponent);
		Screens.waitFor(() -> manager.getText().toString().trim().equals(FriendBroadcastManager.getInstance().getFriendClub(club).getName()));
		return card;
	}

	@Test
	public void aClubsFriendRequestRejectedOnTheFriendListLeavesIt() throws Exception {
		ListView list = aClubAsks();
		long club = request(list).getFriendId();

		tap(request(list), 0.65f);
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof ConfirmationDialog);
		Screens.tap(confirm, ActionBarButton.OK);
		screens.follow();
		Screens.waitFor(() -> FriendBroadcastManager.getInstance().getPendingRequestCount() == 0);
		assertEquals(FriendBroadcastManager.NONE, FriendBroadcastManager.getInstance().getFriendState(club));
		for (Request listed : FriendBroadcastManager.getInstance().getFriends()) {
			assertTrue(listed.getId() != club);
		}
	}

	@Test
	public void aRequestSentFromAClubsCardIsCancelledBeforeTheClubAnswers() throws Exception {
		NetworkService.getInstance().setServer(server);
		Activity card = screens.openClubCard(screens.toMainScreen());
		ActionBarView bar = (ActionBarView) card.findViewById(R.id.opponent_action_bar);
		bar.getButton(ActionBarButton.BLUE_BUTTON_RIGHT).performClick();
		// the request is sent: the card offers to cancel it
		Screens.waitFor(() -> bar.getButton(ActionBarButton.RED_BUTTON_RIGHT) != null && bar.getButton(ActionBarButton.RED_BUTTON_RIGHT).isShown());
		bar.getButton(ActionBarButton.RED_BUTTON_RIGHT).performClick();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof ConfirmationDialog);
		Screens.tap(confirm, ActionBarButton.OK);
		assertTrue(screens.follow() == card);
		Screens.waitFor(() -> bar.getButton(ActionBarButton.BLUE_BUTTON_RIGHT).isShown());

		// the club's time to answer comes, and nothing is left to answer
		server.now += 4 * HOUR;
		server.tick();
		Screens.idleFor(1000);
		assertFalse(bar.getButton(ActionBarButton.SETTINGS) != null && bar.getButton(ActionBarButton.SETTINGS).isShown());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theFriendListLoadsAndItsInviteButtonOpensTheInvitation() throws Exception {
		Activity friends = screens.openSection(screens.toMainScreen(), MainScreenTab.FRIENDS);
		ListView list = (ListView) friends.findViewById(R.id.friend_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		// a guest has no friends yet: the list holds only its link to the social network
		assertEquals(list.getHeaderViewsCount() + FriendBroadcastManager.getInstance().getFriends().size(), list.getAdapter().getCount());
		// whose text shows whole in its height (real text measures)
		View link = Screens.find(list, FriendListLinkToFacebookView.class).get(0);
		float[] bottom = { 0 };
		link.draw(new Canvas(Bitmap.createBitmap(link.getWidth(), link.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				bottom[0] = Math.max(bottom[0], y + paint.descent());
			}
		});
		assertTrue(bottom[0] > 0 && bottom[0] <= link.getHeight());

		Screens.tap(friends, ActionBarButton.AUTO_ASSIGN_RIGHT);
		assertTrue(screens.follow() instanceof InviteFriendsDialog);
	}
}
