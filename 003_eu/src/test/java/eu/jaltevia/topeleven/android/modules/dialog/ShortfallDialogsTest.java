/*
 * Checks three dialogs that follow an action that fails or is given up: a scouted player the club
 * can't pay for, a match over before it is joined, and an express rest confirmation closed with X.
 * Each test picks its server, either a plain LocalGameServer or a Screens.Clock whose now field it
 * moves ahead. The tests compare header values read through EventBus before and after.
 */
package eu.jaltevia.topeleven.android.modules.dialog;

import static eu.jaltevia.topeleven.android.modules.dialog.SessionDialogsTest.assertShows;
import static eu.jaltevia.topeleven.android.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.clubshop.QuickShopActivity;
import eu.jaltevia.topeleven.android.modules.fixtures.FixturesActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.training.TrainingActivity;
import eu.jaltevia.topeleven.android.modules.training.dialogs.ExpressRestPopup;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialogs that tell the player what he lacks or what went wrong: money, a match to join, a confirmation given up. */
@RunWith(RobolectricTestRunner.class)
public class ShortfallDialogsTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void aScoutedPlayerTheMoneyLeftDoesntPayForIsRefusedAndOkOffersMoney() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer());
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		// The scouts bring players the club can pay for, but not two of them: the first signed, the next is too dear.
		tap(screens.openScouted(transfers), ActionBarButton.SIGN);
		Activity signed = screens.followStarted();
		assertShows(SignPlayerDialog.class, signed);
		// Backing out of the first signing returns to transfers before the second scout is opened.
		signed.onBackPressed();
		screens.follow();
		tap(screens.openScouted(transfers), ActionBarButton.SIGN);
		Activity told = screens.followStarted();

		assertShows(NotEnoughCashDialog.class, told, R.string.Alert_not_enough_cash_title, R.string.Alert_not_enough_cash_text);
		tap(told, ActionBarButton.OK);
		Activity shop = screens.follow();
		assertTrue(shop instanceof QuickShopActivity);
		// OK opens the quick shop on money, named by ActionBarItem.MONEY's name in the
		// activityType extra.
		assertEquals(ActionBarItem.MONEY.getName(), shop.getIntent().getStringExtra("activityType"));
	}

	@Test
	public void aMatchOverBeforeItIsJoinedTellsTheJoinFailedAndBackClosesIt() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Activity fixtures = screens.openSection(screens.toMainScreen(), MainScreenTab.FIXTURES);
		// Adding 60 * 1000 ms puts the clock one minute past the header's border timestamp before
		// the server ticks.
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 60 * 1000;
		server.tick();
		Screens.idleFor(1000);
		// The match is over by the time the tap joins it.
		server.now += 3 * 3600 * 1000;
		// Index 1 is the second row of the now-playing list.
		Screens.tapRow((ListView) fixtures.findViewById(R.id.fixtures_now_playing), 1);
		screens.follow();
		// Waits until the match screen is gone or finishing, so the next follow gives the alert
		// and not the match.
		Screens.waitFor(() -> screens.find("MatchActivity") == null || screens.find("MatchActivity").isFinishing());
		Activity told = screens.follow();

		assertShows(AlertPopupDialog.class, told, R.string.join_match_error);
		// back closes it, and the match screen has left too
		told.onBackPressed();
		assertTrue(screens.follow() instanceof FixturesActivity);
	}

	@Test
	public void theExpressRestConfirmationClosedWithXRestsNoOne() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer());
		Activity training = screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		// The limit is the count compared after X: closing the popup must leave it as it was.
		int rests = EventBus.getInstance().getHeader().getFormat().getLimit();
		tap(training, ActionBarButton.GREEN_BUTTON_RIGHT);
		Activity confirm = screens.follow();

		assertShows(ExpressRestPopup.class, confirm, R.string.Rest_All_Popup_Title, R.string.Rest_All_Popup_Text);
		tap(confirm, ActionBarButton.X);
		// X finishes the popup with RESULT_CANCELED, so the training screen gets no confirmation.
		assertTrue(confirm.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
		assertTrue(screens.follow() instanceof TrainingActivity);
		assertEquals(rests, EventBus.getInstance().getHeader().getFormat().getLimit());
	}
}
