/*
 * Opens player dialogs and player screens for the guest squad's first player. It checks what
 * confirming a dialog changes in SquadManager and EventBus, how the injury dialog and stats box
 * lay out, and what three player screens' action bars hold. loadTheSquad runs before each test: it
 * idles the main looper after the guest login and again after the squad request, and only then
 * reads player. open starts a dialog through its full setup with that player's id, and confirm
 * taps OK, idles and requires the dialog to finish.
 */
package eu.jaltevia.topeleven.android.modules.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.training.dialogs.PlayerInjuredDialog;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

	/**
	 * The squad's first player, reloaded before each test; its getCreatedAt value is the id the
	 * dialogs are opened with.
	 */
	private Snapshot8 player;

	@Before
	public void loadTheSquad() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		SquadManager.getInstance().sendRequest(RequestType.GET_SQUAD_BROADCAST, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		player = SquadManager.getInstance().getPlayers().get(0);
	}

	/** Opens a player dialog for the squad's first player. */
	private <T extends Activity> T open(Class<T> dialog) {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), dialog).putExtra("playerID", player.getCreatedAt());
		return Robolectric.buildActivity(dialog, open).setup().get();
	}

	/** Confirms the dialog and lets the answer arrive. */
	private static void confirm(Activity dialog) {
		Screens.tap(dialog, ActionBarButton.OK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void renewingASquadPlayersContractSpendsThePriceShown() {
		PlayerDialogContractRenew renew = open(PlayerDialogContractRenew.class);
		// The price shown must be the header's getCountN divided by the checker's divisor: for
		// example, 900 with a divisor of 3 gives 300. The money is read before confirming so that
		// the drop can be checked.
		assertEquals(player.getHeader().getCountN() / InjuryChecker.getInstance().getPriceDivisor(), renew.contractPrice);
		int money = EventBus.getInstance().getHeader().getRange().getValue();

		confirm(renew);
		assertEquals(money - renew.contractPrice, EventBus.getInstance().getHeader().getRange().getValue());
	}

	@Test
	public void aPlayerPutOnSaleForTheOfferedPriceLeavesTheSquad() {
		PlayerDialogContractSell sell = open(PlayerDialogContractSell.class);
		assertTrue(sell.minPrice <= sell.price && sell.price <= sell.maxPrice);

		confirm(sell);
		// After the sale is confirmed, the manager no longer finds a player by the same id.
		assertNull(SquadManager.getInstance().getPlayer(player.getCreatedAt()));
	}

	@Test
	public void theSaleStartsAtThePlayersAskedPrice() {
		PlayerDialogContractSell sell = open(PlayerDialogContractSell.class);
		// The text is the header's getCountZ followed by a dollar sign with no space, so 1500
		// shows as 1500$.
		assertEquals(player.getHeader().getCountZ() + "$", sell.priceText.getText().toString());
	}

	@Test
	public void aSackedPlayerLeavesTheSquad() {
		int players = SquadManager.getInstance().getPlayerCount();

		confirm(open(PlayerDialogContractSack.class));
		assertEquals(players - 1, SquadManager.getInstance().getPlayerCount());
	}

	@Test
	public void theInjuryDialogTellsItBesideItsPicture() {
		// as training's row of the injured opens it
		Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayerInjuredDialog.class).putExtra("playerId", player.getCreatedAt());
		// This dialog reads its id from the playerId extra, with a lower-case d, unlike the
		// playerID extra the other dialogs take.
		TextView text = (TextView) Robolectric.buildActivity(PlayerInjuredDialog.class, open).setup().get().findViewById(R.id.injured_player_dialog_text);
		assertTrue(text.getText().toString(), text.getText().toString().contains(player.getHeader().getLabel()));
		// The text must be wider than half the root view: on a 480 pixel wide root it needs more
		// than 240 pixels.
		assertTrue(text.getWidth() + " px", text.getWidth() > text.getRootView().getWidth() / 2);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachPlayerScreensBarShowsOneBackAndOneHelp() throws Exception {
		Screens screens = new Screens(false);
		screens.toMainScreen();
		// A negative getCountT picks the player shown on these screens; get throws if the squad
		// has none, which fails the test.
		long young = SquadManager.getInstance().getPlayers().stream().filter(p -> p.getHeader().getCountT() < 0).findFirst().get().getCreatedAt();
		for (Class<?> screen : new Class<?>[] { YoungPlayerActivity.class, TransferedPlayerActivity.class, ExtendExpiredPlayerActivity.class }) {
			Activity shown = screens.open(new Intent(screens.top(), screen).putExtra("playerID", young));
			assertEquals(1, count(shown, ActionBarButton.BACK));
			assertEquals(1, count(shown, ActionBarButton.HELP));
			// the let go button carries a word, not a plain square of colour
			assertFalse(Screens.plain(shown, ActionBarButton.LET_GO));
			assertTrue(Screens.onItsGround(shown, ActionBarButton.LET_GO));
			// the boxes' titles read on their boxes
			assertEquals("{}", Screens.unread(shown.findViewById(R.id.player_tabs_attributes)).toString());
			// the help opens the players' help, the back closes the screen
			assertEquals(HelpActivity.class.getName(), Screens.tap(shown, ActionBarButton.HELP).getComponent().getClassName());
			// Help opened an activity on top: follow reaches it and finish closes it, so the next
			// follow returns to the player screen for the back tap.
			screens.follow().finish();
			Screens.tap(screens.follow(), ActionBarButton.BACK);
			assertTrue(shown.isFinishing());
			screens.follow();
		}
		screens.closeAll();
	}

	@Test
	public void aStatsBoxIsMeasuredBeforeItsPlayerIsGiven() {
		BoxButtonStatsView stats = new BoxButtonStatsView(RuntimeEnvironment.getApplication());
		// Measured with exact 300 by 400 specs while no player getter is set, so measuring must
		// not need a player; draw comes only after the getter is given.
		stats.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		assertEquals(300, stats.getMeasuredWidth());
		stats.setPlayerGetter(() -> player);
		stats.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
	}

	/** How many buttons of the screen show the icon of a button of the action bar. */
	private static long count(Activity screen, ActionBarButton button) {
		// Icons are compared by ConstantState, which drawables loaded from the same resource
		// share. Index 2 of getCompoundDrawables is the right-hand drawable, and buttons without
		// one are skipped.
		Drawable.ConstantState icon = screen.getDrawable(button.iconResource).getConstantState();
		return Screens.find(screen.getWindow().getDecorView(), Button.class).stream()
				.filter(shown -> shown.getCompoundDrawables()[2] != null && icon.equals(shown.getCompoundDrawables()[2].getConstantState())).count();
	}
}
