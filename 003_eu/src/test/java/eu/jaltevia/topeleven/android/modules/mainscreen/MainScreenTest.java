/*
 * Tests for the main screen. They check the header's club name, section label and level; that
 * tapping the centred section opens it; that the next opponent's emblem opens his screen; and that
 * the currency buttons show the club's amounts, lead to where more is bought, and update after a
 * purchase. Each test drives its own Screens navigator, which is closed afterwards.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.proto.Preferences;
import app.proto.Record;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.modules.dialog.SettingsDialog;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentActivity;
import eu.jaltevia.topeleven.android.modules.payment.PaymentActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The constructor argument is true here, unlike in the introduction and login tests.
	 */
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
		// a new manager is at the first level
		assertTrue(texts, texts.contains("[" + main.getString(R.string.main_header_manager_level).replace("{0}", "1") + "]"));

		// The test checks the intent the tap requested instead of following into the settings
		// screen.
		Screens.tapSection(main, MainScreenTab.SETTINGS);

		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(SettingsDialog.class.getName(), settings.intent.getComponent().getClassName());
		// Settings is started for a result with request code 1.
		assertEquals(1, settings.requestCode);
	}

	@Test
	public void aFingerOnTheNextOpponentsEmblemOpensHisScreen() throws Exception {
		Activity main = screens.toMainScreen();
		// The header's record for the next match decides the side: when its priority value is the
		// own club's id the club plays at home, and the opponent's emblem is then the right one.
		Record next = EventBus.getInstance().getHeader().getBorder();
		boolean home = next.getPriorityValue() == ClubManager.getInstance().getClubId();
		View emblem = main.findViewById(home ? R.id.header_emblem_right : R.id.header_emblem_left);
		// The test waits until the emblem is laid out, since tapWhereShown needs its size.
		Screens.waitFor(() -> emblem.getWidth() > 0);

		Screens.tapWhereShown(emblem);
		Activity opponent = screens.follow();
		assertTrue(opponent instanceof OpponentActivity);
		// The expected opponent is the club on the other side: the delta value when the club plays
		// at home, and the priority value otherwise.
		assertEquals(home ? next.getDeltaValue() : next.getPriorityValue(), opponent.getIntent().getLongExtra("OPPONENT_CLUB_ID", 0));
		// the card names his manager (a club's that no friend list or match named: by the club he manages)
		TextView manager = (TextView) opponent.findViewById(R.id.opponent_compare_name_opponent);
		// The opponent's manager name is loaded asynchronously, so the test only waits until it is
		// non-blank.
		Screens.waitFor(() -> manager.getText().toString().trim().length() > 0);
	}

	@Test
	public void theCurrenciesShowTheClubsAmountsKeptCurrentAndOpenWhereMoreIsBought() throws Exception {
		Activity main = screens.toMainScreen();
		ActionBarView bar = (ActionBarView) main.findViewById(R.id.main_screen_action_bar);
		Preferences header = EventBus.getInstance().getHeader();
		// The formatted token amount is kept so that the later check can show it changed after the
		// purchase.
		String tokens = AmountFormatter.format(header.getTokens().getValue());
		assertEquals(tokens, bar.getCurrency(ActionBarItem.TOKENS).getText().toString());
		assertEquals(AmountFormatter.format(header.getRange().getValue()), bar.getCurrency(ActionBarItem.MONEY).getText().toString());

		bar.getCurrency(ActionBarItem.TOKENS).performClick();
		// With no store the payment screen first says so: its button goes on to the other providers.
		screens.follow().findViewById(R.id.play_store_support_button).performClick();
		Activity payment = screens.follow();
		assertTrue(payment instanceof PaymentActivity);
		payment.finish();
		// Finishing the payment screen must bring the main screen back.
		assertEquals(main, screens.follow());

		// Money bought in the quick shop with tokens: the bar shows what is left, as the server's pushes tell it.
		bar.getCurrency(ActionBarItem.MONEY).performClick();
		Activity shop = screens.follow();
		assertTrue(shop instanceof QuickShopActivity);
		GridView grid = (GridView) shop.findViewById(R.id.quickshop_content);
		// The first quick-shop offer is built from the adapter and clicked, which opens its
		// purchase confirmation.
		grid.getAdapter().getView(0, null, grid).performClick();
		Activity buy = screens.follow();
		Screens.tap(buy, ActionBarButton.OK);
		screens.follow();
		// One simulated second lets the server's pushes arrive and update the bar.
		Screens.idleFor(1000);
		assertNotEquals(tokens, bar.getCurrency(ActionBarItem.TOKENS).getText().toString());
		// The bar must match the header's current token value, not just differ from the old one.
		assertEquals(AmountFormatter.format(EventBus.getInstance().getHeader().getTokens().getValue()),
				bar.getCurrency(ActionBarItem.TOKENS).getText().toString());
	}
}
