/*
 * Robolectric tests that walk from the main screen and from the payment screen into the help
 * screen, and check which bundled page its WebView loads. The first test also scans the app's main
 * sources for every topic passed as a string literal to HelpActivity.show. It then requires each
 * topic to be an element id in help.html. Finally it taps a help button and checks that the dialog
 * it opens shows the profile's user id.
 */
package eu.jaltevia.topeleven.android.modules.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/**
	 * JUnit builds a fresh test instance for each test method, so each test drives its own
	 * navigator.
	 */
	private final Screens screens = new Screens(true);

	@After
	public void closeScreens() {
		// Closes every screen the test opened so that the next test starts from nothing.
		screens.closeAll();
	}

	@Test
	public void theMainScreensHelpShowsItsPageAndTheUsersIdAndThePageHasASectionForEachTopic() throws Exception {
		Activity main = screens.toMainScreen();
		Screens.tap(main, ActionBarButton.HELP);
		Activity help = screens.follow();
		assertTrue(help instanceof HelpActivity);

		WebView page = (WebView) help.findViewById(R.id.help_web_view);
		// The fragment after # is the topic the main screen asks for, which is why main_screen
		// must also be among the scanned topics below.
		assertEquals("file:///android_asset/help.html#main_screen", shadowOf(page).getLastLoadedUrl());

		// each topic that a screen opens the help at, HelpActivity.show(screen, "topic") in the code, is a section's anchor
		String sections = new String(help.getAssets().open("help.html").readAllBytes(), StandardCharsets.UTF_8);
		Set<String> topics = new TreeSet<String>();
		// The path is resolved against the working directory, so this scan finds sources only when
		// the test runs from the module's folder.
		try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
			// Casting the stream's iterator method reference to Iterable lets a plain for-each
			// consume the stream.
			for (Path source : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
				// The pattern captures a literal second argument made of word characters; for
				// example, HelpActivity.show(this, "squad") yields squad. A topic passed as a
				// variable is not matched. ISO-8859-1 decodes any byte without failing.
				Matcher topic = Pattern.compile("HelpActivity\\.show\\(\\s*\\w+\\s*,\\s*\"(\\w+)\"").matcher(new String(Files.readAllBytes(source), StandardCharsets.ISO_8859_1));
				while (topic.find()) {
					topics.add(topic.group(1));
				}
			}
		}
		// This keeps the loop below from passing trivially: if the scan found nothing, an empty
		// set would satisfy every check.
		assertTrue(topics.toString(), topics.contains("main_screen") && topics.contains("squad"));
		for (String topic : topics) {
			assertTrue(topic, sections.contains("id=\"" + topic + "\""));
		}

		// The middle red button of the help screen opens an AlertDialog whose message must equal
		// the account's user id as text.
		Screens.tap(help, ActionBarButton.RED_BUTTON_MIDDLE);
		AlertDialog id = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(String.valueOf(ServiceLocator.getInstance().getAccountSession().getProfile().getUserId()),
				shadowOf(id).getMessage().toString());
	}

	@Test
	public void thePaymentScreensHelpShowsItsPageThatComesBesideTheHelp() throws Exception {
		Activity main = screens.toMainScreen();
		((ActionBarView) main.findViewById(R.id.main_screen_action_bar)).getCurrency(ActionBarItem.TOKENS).performClick();
		// With no store the payment screen first says so: its button goes on to the other providers.
		screens.follow().findViewById(R.id.play_store_support_button).performClick();
		Activity payment = screens.follow();
		Screens.tap(payment, ActionBarButton.HELP);
		Activity help = screens.follow();
		assertTrue(help instanceof HelpActivity);

		// the screen names its page by path alone ("/payment.htm"): the page that comes with the app loads
		assertEquals("file:///android_asset/payment.htm", shadowOf((WebView) help.findViewById(R.id.help_web_view)).getLastLoadedUrl());
		// Opening the asset throws if payment.htm is not bundled, so this proves that the loaded
		// page exists.
		help.getAssets().open("payment.htm").close();
	}
}
