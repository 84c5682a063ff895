package eu.jaltevia.topeleven.android.modules.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.SettingsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private final Screens screens = new Screens(true);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void theMainScreenShowsTheClubAndOpensTheSectionTappedInTheCenter() throws Exception {
		Activity main = screens.toMainScreen();

		String texts = Screens.texts(main);
		assertTrue(texts, texts.contains(ClubManager.getInstance().getClubName()));
		assertTrue(texts, texts.contains(main.getString(R.string.main_screen_tab_squad)));

		Screens.tapSection(main, MainScreenTab.SETTINGS);

		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingsDialog.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(1, settings.requestCode);
	}

	@Test
	public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
		Activity main = screens.toMainScreen();

		main.onBackPressed();
		Activity confirm = screens.follow();

		assertTrue(confirm instanceof ExitPopupDialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(confirm.getString(R.string.Confirm_exit_text)));
	}
}
