package eu.jaltevia.topeleven.android.modules.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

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

	private final Screens screens = new Screens(true);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void theMainScreensHelpShowsItsPageAndTheUsersId() throws Exception {
		Activity main = screens.toMainScreen();
		Screens.find(main.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.HELP).performClick();
		Activity help = screens.follow();
		assertTrue(help instanceof HelpActivity);

		WebView page = (WebView) help.findViewById(R.id.help_web_view);
		assertEquals("file:///android_asset/help.html#main_screen", shadowOf(page).getLastLoadedUrl());

		Screens.find(help.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.RED_BUTTON_MIDDLE).performClick();
		AlertDialog id = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(String.valueOf(ServiceLocator.getInstance().getAccountSession().getProfile().getUserId()),
				shadowOf(id).getMessage().toString());
	}

	@Test
	public void thePaymentScreensHelpShowsItsPageThatComesBesideTheHelp() throws Exception {
		Activity main = screens.toMainScreen();
		((ActionBarView) main.findViewById(R.id.main_screen_action_bar)).getCurrency(ActionBarItem.TOKENS).performClick();
		Activity payment = screens.follow();
		((ActionBarView) payment.findViewById(R.id.payment_action_bar)).getButton(ActionBarButton.HELP).performClick();
		Activity help = screens.follow();
		assertTrue(help instanceof HelpActivity);

		// the screen names its page by path alone ("/payment.htm"): the page that comes with the app loads
		assertEquals("file:///android_asset/payment.htm", shadowOf((WebView) help.findViewById(R.id.help_web_view)).getLastLoadedUrl());
		help.getAssets().open("payment.htm").close();
	}
}
