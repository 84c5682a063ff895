/*
 * One Robolectric test of signing a scouted player after the scouts have changed overnight. A
 * clock server is set before the main screen opens, the transfers section and a scouted player's
 * screen are opened, and the balance views are checked for width. The server clock then moves a
 * day ahead and the scout list is requested again. After that, the sign button brings up the
 * already-sold dialog naming the player, and back closes it.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Layout;

import app.proto.Request;

import data.model.PlayerDetails;

import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.CurrencyView;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Signing a scouted player: he is announced, or said to be gone. */
@RunWith(RobolectricTestRunner.class)
public class ScoutScreensTest {

	/**
	 * A new test object, and so a new stack of screens, is made for each test method.
	 */
	private final Screens screens = new Screens(false);

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aScoutedPlayerTheScoutsLostOvernightIsNoLongerAvailable() throws Exception {
		Screens.Clock server = new Screens.Clock();
		// Set before the main screen opens, so login and the transfer requests use this clock.
		NetworkService.getInstance().setServer(server);
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		ScoutPlayerActivity scout = (ScoutPlayerActivity) screens.openScouted(transfers);
		PlayerDetails player = scout.getPlayer().getInfo();
		// beside the price each balance reads its whole number, or is left out (real text widths)
		for (CurrencyView balance : Screens.find(scout.getWindow().getDecorView(), CurrencyView.class)) {
			// A balance passes if it is hidden (width 0) or wide enough for its compound padding
			// plus its measured text, so its number is never cut.
			assertTrue(balance.getText() + " " + balance.getWidth(), balance.getWidth() == 0 || balance.getWidth() >= balance.getCompoundPaddingLeft() + balance.getCompoundPaddingRight() + Layout.getDesiredWidth(balance.getText(), balance.getPaint()));
		}
		// The next day the scouts bring other players.
		server.now += 24 * 3600 * 1000L;
		// With no callback, the fresh scout request only updates the auction manager's state
		// before the tap that follows.
		AuctionManager.getInstance().sendRequest(RequestType.AUCTION_SCOUT, Request.newBuilder().build(), null);

		Screens.tap(scout, ActionBarButton.SIGN);
		Activity gone = screens.followStarted();
		assertEquals("PlayerAlreadySoldDialog", gone.getClass().getSimpleName());
		assertTrue(Screens.texts(gone), Screens.texts(gone).contains("[" + player.getFirstName() + " " + player.getLastName() + " is no longer available.]"));
		Screens.tap(gone, ActionBarButton.BACK);
		// The back button finishes the dialog rather than leaving it open.
		assertTrue(gone.isFinishing());
		screens.closeAll();
	}
}
