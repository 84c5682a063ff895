package eu.jaltevia.topeleven.android.modules.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import app.proto.Request;

import data.model.PlayerDetails;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing a scouted player: he is announced, or said to be gone. */
@RunWith(RobolectricTestRunner.class)
public class ScoutScreensTest {

	private final long[] now = { System.currentTimeMillis() };
	private final Screens screens = new Screens(false);

	/** Opens the first player of the transfers' scout list. */
	private ScoutPlayerActivity firstScouted(Activity transfers) throws Exception {
		ListView scouts = (ListView) transfers.findViewById(R.id.scout_list);
		scouts.performItemClick(null, 1, scouts.getAdapter().getItemId(1));
		return (ScoutPlayerActivity) screens.follow();
	}

	/** Taps sign and opens what it brings. */
	private Activity sign(ScoutPlayerActivity scout) throws Exception {
		((ActionBarView) scout.findViewById(R.id.action_bar)).getButton(ActionBarButton.SIGN).performClick();
		Screens.waitFor(() -> shadowOf(scout).peekNextStartedActivityForResult() != null);
		return screens.follow();
	}

	@Test
	public void aScoutedPlayerTheScoutsLostOvernightIsNoLongerAvailable() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer() {
			@Override
			protected long now() {
				return now[0];
			}
		});
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		((TabbedSlideView) transfers.findViewById(R.id.transfers_tabs)).scrollToTab(TransfersActivity.SCOUT_TAB);
		Screens.idleFor(1000);
		ScoutPlayerActivity scout = firstScouted(transfers);
		PlayerDetails player = scout.getPlayer().getInfo();
		// The next day the scouts bring other players.
		now[0] += 24 * 3600 * 1000L;
		AuctionManager.getInstance().sendRequest(RequestType.AUCTION_SCOUT, Request.newBuilder().build(), null);

		Activity gone = sign(scout);
		assertEquals("PlayerAlreadySoldDialog", gone.getClass().getSimpleName());
		assertTrue(Screens.texts(gone), Screens.texts(gone).contains("[" + player.getFirstName() + " " + player.getLastName() + " is no longer available.]"));
		((ActionBarView) gone.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.BACK).performClick();
		assertTrue(gone.isFinishing());
		screens.closeAll();
	}
}
