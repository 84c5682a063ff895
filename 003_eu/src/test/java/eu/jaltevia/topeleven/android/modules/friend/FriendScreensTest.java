package eu.jaltevia.topeleven.android.modules.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.friend.invite.InviteFriendsDialog;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class FriendScreensTest {

	@Test
	public void theFriendListLoadsAndItsInviteButtonOpensTheInvitation() throws Exception {
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.FRIENDS.getActivityClass());
		ActivityController<FriendActivity> screen = Robolectric.buildActivity(FriendActivity.class, open).setup();
		FriendActivity friends = screen.get();
		ListView list = (ListView) friends.findViewById(R.id.friend_list);
		for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(list.getAdapter());
		// a guest has no friends yet: the list holds only its link to the social network
		assertEquals(list.getHeaderViewsCount() + FriendBroadcastManager.getInstance().getFriends().size(), list.getAdapter().getCount());

		((ActionBarView) friends.findViewById(R.id.friend_action_bar)).getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).performClick();
		Intent invite = shadowOf(friends).getNextStartedActivity();
		assertEquals(InviteFriendsDialog.class.getName(), invite.getComponent().getClassName());
		Robolectric.buildActivity(InviteFriendsDialog.class, invite).setup().destroy();
		screen.destroy();
	}
}
