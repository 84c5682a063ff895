/*
 * Drives the app through a new day and a fresh login, then checks the news list against the
 * message store. It looks for a league match message whose subject names the same opponent as its
 * body's score line, a login gift message, and one row for every stored message. Tapping the
 * gift's row opens a message screen with the same subject and marks the gift read in the store.
 */
package eu.jaltevia.topeleven.android.modules.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesScreensTest {

	@Test
	public void aMatchsMessageNamesItsOpponentAndScoreAndTheGiftsRowOpensTheGift() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		screens.toMainScreen();
		screens.closeAll();

		// two days on the first league match is played, and the login brings a gift
		server.now += 2 * 24L * 3600 * 1000;
		// The broadcast tells the app that the day changed; idling lets that work finish before
		// the session is quit and a fresh login is opened.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("eu.jaltevia.topeleven.android.EVENT.NEW_DAY"));
		Screens.idle();
		AppSession.quit();
		Activity main = screens.untilMainScreen(screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)));
		final Activity list = screens.openSection(main, MainScreenTab.NEWS);
		final ListView rows = (ListView) list.findViewById(R.id.messages_list_view);
		// The list fills after the screen opens, so the test waits for more than one row before
		// reading the store.
		Screens.waitFor(() -> rows.getAdapter().getCount() > 1);

		Message gift = null;
		Matcher match = null;
		for (Message message : MessageStore.getInstance().getMessages()) {
			// The pattern captures the opponent's name, and the subject must name that same
			// opponent for the message to count as the match's.
			Matcher body = Pattern.compile("Your league match against (.+) ended \\d+:\\d+\\.").matcher(message.getBody());
			if (body.matches() && message.getSubject().equals("League match against " + body.group(1))) {
				match = body;
			} else if (message.getSubject().equals(list.getString(R.string.notif_2023_subject))) {
				gift = message;
			}
		}
		assertTrue(match != null);
		assertTrue(gift.getBody(), gift.getBody().matches("A gift for logging in day after day: \\d+ tokens\\."));
		// the list shows every message the store holds
		assertEquals(MessageStore.getInstance().getMessages().size(), rows.getAdapter().getCount());

		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are matched to the gift by adapter id, which the test takes to be the message
			// id, so the gift's position in the list does not matter.
			if (rows.getAdapter().getItemId(i) == gift.getId()) {
				rows.getAdapter().getView(i, null, rows).performClick();
			}
		}
		Activity shown = screens.follow();
		TextView subject = (TextView) shown.findViewById(R.id.message_container_center).findViewById(R.id.message_display_title_subject);
		assertEquals(gift.getSubject(), subject.getText().toString().trim());
		// Opening the message marks it read in the shared store.
		assertTrue(MessageStore.getInstance().isRead(gift.getId()));
		screens.closeAll();
	}
}
