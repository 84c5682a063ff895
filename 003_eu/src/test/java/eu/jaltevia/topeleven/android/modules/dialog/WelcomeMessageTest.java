package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;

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
	public void theMainScreenShowsTheServersWelcomeOnceAndClosingItDropsIt() throws Exception {
		screens.toMainScreen();

		String welcome = RuntimeEnvironment.getApplication().getString(R.string.welcome_notif_2001_text);
		boolean shown = false;
		for (String popup : screens.popups) {
			shown |= popup.startsWith("NotificationDialog:") && popup.contains(welcome);
		}
		assertTrue(screens.popups.toString(), shown);
		// The welcome is message 1 of the news; closing its dialog took it out of the queue.
		assertNull(NotificationDialog.getMessage(1));
	}
}
