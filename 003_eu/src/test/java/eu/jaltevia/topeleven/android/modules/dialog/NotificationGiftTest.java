/*
 * Plays one start to the main screen, moves a Screens.Clock server a day ahead, and starts again
 * until the gift notification is on top. It then opens the gift and checks that the header's
 * tokens grew by two and that the dialog names "2 tokens". The loop backs out of any screen above
 * an open main screen and lets screens.play step through the rest.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationGiftTest {

	@Test
	public void theNextDaysLoginOffersAGiftWhoseOpeningBringsATokenADayInARow() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		screens.toMainScreen();
		screens.closeAll();

		// the next day (its alarm drops the day's answers) the main screen's start shows the gift among its popups
		server.now += 24L * 3600 * 1000;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("eu.jaltevia.topeleven.android.EVENT.NEW_DAY"));
		Screens.idle();
		AppSession.quit();
		Activity top = screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		// i counts the steps handed to screens.play; the loop ends only when the gift dialog is on
		// top.
		for (int i = 0; !Screens.is(top, "NotificationGiftDialog"); i++) {
			if (screens.find("MainScreenActivity") != null && !Screens.is(top, "MainScreenActivity")) {
				top.onBackPressed();
				top = screens.follow();
			} else {
				top = screens.play(top, i);
			}
		}
		// Read before the tap, so the wait below can poll until the header's value differs from
		// it.
		int tokens = EventBus.getInstance().getHeader().getTokens().getValue();
		top.findViewById(R.id.welcome_notification_image).performClick();
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getTokens().getValue() != tokens);
		assertEquals(tokens + 2, EventBus.getInstance().getHeader().getTokens().getValue());
		// the opened gift names what it held
		assertTrue(Screens.texts(top), Screens.texts(top).contains("2 tokens"));
		screens.closeAll();
	}
}
