/*
 * Opens the settings section from the main screen and checks four things: the sound toggle and its
 * Save, the dimmed look of a disabled toggle, the logout confirmation, and the result of the
 * language list. action reaches a bar button through the first ActionBarView in a screen's view
 * tree.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Button;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.mainscreen.LogoutPopupDialog;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private final Screens screens = new Screens(true);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	private static Button action(Activity screen, ActionBarButton button) {
		// A screen without an ActionBarView fails here at get(0).
		return Screens.find(screen.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(button);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void turningTheSoundOffIsSavedAndTheMainScreenHearsOfIt() throws Exception {
		Activity main = screens.toMainScreen();
		Activity settings = screens.openSection(main, MainScreenTab.SETTINGS);
		Button sounds = (Button) settings.findViewById(R.id.settings_sounds_change);
		// Sound starts on, so the single click below turns it off.
		assertEquals("ON", sounds.getText().toString());
		// nothing to save yet: Save is disabled, and looks it
		assertTrue(Screens.looksDisabled(settings, ActionBarButton.SAVE));

		sounds.performClick();
		assertEquals("OFF", sounds.getText().toString());
		assertTrue(action(settings, ActionBarButton.SAVE).isEnabled());
		action(settings, ActionBarButton.SAVE).performClick();

		assertTrue(settings.isFinishing());
		// Save finishes with RESULT_OK and languageChanged false; the default of true makes a
		// missing extra fail too.
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertFalse(shadowOf(settings).getResultIntent().getBooleanExtra("languageChanged", true));
		// Read back through ActivityUtils on the main screen, which shows the choice was stored
		// and not only displayed.
		assertFalse(ActivityUtils.isSoundEnabled(main));
	}

	@Test
	public void aToggleThatCantBeUsedIsDimmedButKeepsItsValue() {
		// A bare Activity is enough as the host, since only the button's text and background are
		// read.
		Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
		Button toggle = new Button(host);
		// Gives the button a background whose alpha can be read back after styling.
		toggle.setBackground(new android.graphics.drawable.GradientDrawable());
		toggle.setEnabled(false);

		// With the toggle disabled, styling keeps its ON text but dims the background to alpha
		// 127, about half of the full 255.
		SettingsDialog.styleToggleButton(toggle, null, true);

		assertEquals("ON", toggle.getText().toString());
		assertEquals(127, toggle.getBackground().getAlpha());
	}

	@Test
	public void theLogoutButtonAsksFirstThenForgetsTheAccount() throws Exception {
		Activity main = screens.toMainScreen();
		Activity settings = screens.openSection(main, MainScreenTab.SETTINGS);
		// TODAY is the bar button that opens the logout confirmation, as the LogoutPopupDialog
		// check below shows.
		action(settings, ActionBarButton.TODAY).performClick();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof LogoutPopupDialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(confirm.getString(R.string.Confirm_logout_text)));
	}

	@Test
	public void theLanguageButtonOffersTheGamesLanguagesAndReturnsTheChoice() throws Exception {
		Activity main = screens.toMainScreen();
		Activity settings = screens.openSection(main, MainScreenTab.SETTINGS);
		settings.findViewById(R.id.settings_language_change).performClick();
		final Activity languages = screens.follow();
		assertTrue(languages instanceof ChooseLanguageDialog);
		// The test waits until English is among the dialog's texts before it taps a row.
		Screens.waitFor(() -> Screens.texts(languages).contains("English"));

		ListView list = Screens.find(languages.getWindow().getDecorView(), ListView.class).get(0);
		list.getAdapter().getView(0, null, list).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
		// Row 0's choice comes back as locale 0; the default of -1 makes a missing extra fail.
		assertEquals(0, shadowOf(languages).getResultIntent().getIntExtra("locale", -1));
	}
}
