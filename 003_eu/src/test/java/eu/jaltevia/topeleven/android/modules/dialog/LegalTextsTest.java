/*
 * Checks the two legal texts opened from the help screen. Each help button leads to its dialog,
 * the dialog shows its title string and the start of its body, and BACK on it returns to the help.
 * fromTheHelp carries both tests from the main screen to the dialog, and the After method closes
 * every screen they opened.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy and the licence, opened from the help's buttons. */
@RunWith(RobolectricTestRunner.class)
public class LegalTextsTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	/** Opens the help from the main screen and taps one of its buttons. */
	private Activity fromTheHelp(ActionBarButton button) throws ClassNotFoundException {
		Screens.tap(screens.toMainScreen(), ActionBarButton.HELP);
		Activity help = screens.follow();
		// Stops at once if HELP led elsewhere, before the button is tapped on the wrong screen.
		assertTrue(help instanceof HelpActivity);
		Screens.tap(help, button);
		return screens.follow();
	}

	@Test
	public void thePrivacyButtonShowsThePolicyAndBackReturnsToTheHelp() throws Exception {
		// AUTO_ASSIGN is the help's privacy button, as the PrivacyDialog check below bears out.
		Activity privacy = fromTheHelp(ActionBarButton.AUTO_ASSIGN);

		assertTrue(privacy instanceof PrivacyDialog);
		String texts = Screens.texts(privacy);
		assertTrue(texts, texts.contains(privacy.getString(R.string.Privacy_policy)));
		assertTrue(texts, texts.contains("The game stores your account"));
		// The policy's text is drawn for the popup's background: its brightness stands well apart from it.
		TextView body = Screens.find(Screens.find(privacy.getWindow().getDecorView(), ScrollView.class).get(0), TextView.class).get(0);
		// getColor(0, 0) reads the theme's colorBackground, or 0 if the theme doesn't set it.
		TypedArray theme = privacy.getTheme().obtainStyledAttributes(new int[] { android.R.attr.colorBackground });
		// Color.luminance runs from 0 to 1, so the gap must be over half that range: white text
		// (1.0) on black (0.0) gives a gap of 1.0 and passes.
		assertTrue(Math.abs(Color.luminance(body.getCurrentTextColor()) - Color.luminance(theme.getColor(0, 0))) > 0.5);
		// Recycled after its last read, as TypedArray requires.
		theme.recycle();
		Screens.tap(privacy, ActionBarButton.BACK);
		assertTrue(screens.follow() instanceof HelpActivity);
	}

	@Test
	public void theLicenceButtonShowsTheAgreementAndBackReturnsToTheHelp() throws Exception {
		Activity eula = fromTheHelp(ActionBarButton.GREEN_BUTTON_RIGHT);

		assertTrue(eula instanceof EulaDialog);
		String texts = Screens.texts(eula);
		assertTrue(texts, texts.contains(eula.getString(R.string.Licence_agreement)));
		assertTrue(texts, texts.contains("This game is licensed to you"));
		Screens.tap(eula, ActionBarButton.BACK);
		assertTrue(screens.follow() instanceof HelpActivity);
	}
}
