package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeMessageTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void theServersWelcomeShowsAtTheNextStartAndClosingItDropsIt() throws Exception {
		// The start after the club setup shows the registration popup; the welcome waits for the next one.
		screens.toMainScreen();
		screens.closeAll();
		AppSession.quit();
		screens.untilMainScreen(screens.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)));

		String welcome = null;
		for (String popup : screens.popups) {
			welcome = popup.startsWith("NotificationDialog:") ? popup : welcome;
		}
		// It shows the welcome's text, filled in with the manager's name.
		String text = RuntimeEnvironment.getApplication().getString(R.string.welcome_notif_1000_text);
		assertTrue(screens.popups.toString(), welcome != null && welcome.contains(text.substring(0, text.indexOf('{'))) && !welcome.contains("{0}"));
		// The welcome is message 1 of the news; closing its dialog took it out of the queue.
		assertNull(NotificationDialog.getMessage(1));
	}
}
