package eu.jaltevia.topeleven.android.modules.squad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import app.proto.Snapshot8;

import java.util.Collections;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.match.MatchActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquadScreensTest {

	private SquadActivity squad;

	@Before
	public void openTheSquadTab() {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.SQUAD.getActivityClass());
		squad = Robolectric.buildActivity(SquadActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theSquadListShowsEveryPlayerInTheViewPickedFromTheMenu() {
		assertEquals(SquadManager.getInstance().getPlayerCount() + 1, squad.squadAdapter.getCount());
		assertTrue(squad.squadAdapter.getView(1, null, squad.squadList) instanceof GeneralSquadListItemView);

		squad.viewMenu.getItemView(6).performClick();

		assertEquals(SquadTab.CONTRACT, squad.squadViewController.getCurrentTab());
		assertTrue(squad.squadAdapter.getView(1, null, squad.squadList) instanceof ContractSquadListItemView);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aRowDraggedOntoAnotherSwapsTheTwoPlayersInTheLineUp() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		SquadActivity squad = (SquadActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.SQUAD);
		// the list's header, and the goalkeeper's row under it, show below the tabs
		assertTrue(Screens.belowTabs(squad.squadList.getChildAt(0)));
		// the goalkeeper's row shows the flag of his nationality (his details' level)
		int nationality = ((Snapshot8) squad.squadList.getAdapter().getItem(1)).getHeader().getLevel();
		assertTrue(Screens.drawsPicture(squad.squadList.getChildAt(1), BitmapLoader.loadFlag(nationality)));
		long first = squad.squadList.getAdapter().getItemId(1), fourth = squad.squadList.getAdapter().getItemId(4);

		Screens.drag(squad.squadList, 1, 4);
		assertEquals(fourth, squad.squadList.getAdapter().getItemId(1));
		assertEquals(first, squad.squadList.getAdapter().getItemId(4));
		// the server's squad, as a new look at it brings it
		SquadManager.getInstance().update(0, 0);
		Screens.waitFor(() -> !SquadManager.getInstance().isPending(RequestType.GET_SQUAD_BROADCAST));
		assertEquals(fourth, SquadManager.getInstance().getPlayers().get(0).getCreatedAt());
		assertEquals(first, SquadManager.getInstance().getPlayers().get(3).getCreatedAt());

		// from the kick-off the squad, still open, takes no drag
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 20 * 1000;
		server.tick();
		Screens.idleFor(1000);
		assertFalse(squad.actionButton.isEnabled());
		Screens.drag(squad.squadList, 1, 4);
		assertEquals(fourth, squad.squadList.getAdapter().getItemId(1));
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPlayerHurtInAMatchIsFadedOnThePitchAndTheOthersAreNot() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity main = screens.toMainScreen();
		// the first match is played: one of the line-up is hurt in it
		server.now = EventBus.getInstance().getHeader().getBorder().getTimestampValue() + 3600 * 1000;
		server.tick();
		Screens.idleFor(1000);
		SquadActivity squad = (SquadActivity) screens.openSection(main, MainScreenTab.SQUAD);
		Screens.waitFor(() -> !SquadManager.getInstance().isPending(RequestType.GET_SQUAD_BROADCAST));
		Screens.tapWhereShown(Screens.tabs(squad).get(1));
		// on the pitch each player's name box is as faded as his name: the hurt one's faded, the others' not
		boolean hurtFaded = false;
		for (FormationPlayerView place : Screens.find(squad.formations, FormationPlayerView.class)) {
			if (place.getPlayer() != null) {
				int[] alphas = nameAlphas(place);
				assertEquals(place.getPlayer().getDetails().getName(), alphas[1], alphas[0]);
				hurtFaded |= RoleNames.isUnavailable(place.getPlayer()) && alphas[0] < 255;
			}
		}
		assertTrue(hurtFaded);
		screens.closeAll();
	}

	/** The alphas a place on the pitch, as laid out, draws its name's box and its texts with. */
	private static int[] nameAlphas(FormationPlayerView place) {
		final Bitmap box = ((BitmapDrawable) place.getResources().getDrawable(R.drawable.squad_player_condition_background)).getBitmap();
		final int[] alphas = new int[2];
		place.draw(new Canvas(Bitmap.createBitmap(place.getWidth(), place.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect from, Rect to, Paint paint) {
				alphas[0] = bitmap.sameAs(box) ? paint.getAlpha() : alphas[0];
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				alphas[1] = paint.getAlpha();
			}
		});
		return alphas;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anOrderGivenInTheSquadIsThereWhenTheSquadIsOpenedAgain() throws Exception {
		Screens screens = new Screens(false);
		SquadActivity squad = (SquadActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.SQUAD);
		// each view of the squad (the last picked, General, stays) shows the first player's name and the "Name" caption
		for (int view = 6; view >= 0; view--) {
			Screens.tap(squad, ActionBarButton.SWITCH);
			squad.viewMenu.getItemView(view).performClick();
			Screens.idleFor(500);
			assertTrue(namesShow(squad.squadList));
			// the bar, its switch named after this view, shows its right button (Condition) whole on the screen
			assertFalse(Screens.cut(squad, ActionBarButton.BLUE_BUTTON_RIGHT));
		}
		PlayerOrders orders = (PlayerOrders) squad.orderTypeViews.get(SquadActivity.OrderType.GENERAL);
		// on the Orders tab an empty slot's hint, and the player then picked for it, read on the slot
		Screens.tapWhereShown(Screens.tabs(squad).get(2));
		assertEquals(Collections.emptyMap(), Screens.unread(orders.getChildAt(1)));
		orders.getChildAt(1).performClick();
		SelectPlayerActivity select = (SelectPlayerActivity) screens.follow();
		assertTrue(namesShow(select.playerList));
		select.playerList.performItemClick(select.playerList.getChildAt(2), 2, select.playerList.getAdapter().getItemId(2));
		assertEquals(squad, screens.follow());
		long picked = orders.getPlayerIds()[1];
		assertEquals(select.playerList.getAdapter().getItemId(2), picked);
		assertEquals(Collections.emptyMap(), Screens.unread(orders.getChildAt(1)));
		assertTrue(squad.actionButton.isEnabled());
		// its word (Team orders) reads on its green
		assertTrue(Screens.contrast(squad.actionButton.getCurrentTextColor(), ((BitmapDrawable) squad.actionButton.getBackground().getCurrent()).getBitmap().getPixel(0, 0)) >= 4.5);

		squad.actionBar.getButton(ActionBarButton.HOME).performClick();
		Activity main = screens.follow();
		squad = (SquadActivity) screens.openSection(main, MainScreenTab.SQUAD);
		Screens.waitFor(() -> !SquadManager.getInstance().isPending(RequestType.GET_SQUAD_BROADCAST));
		Screens.idle();
		assertEquals(picked, ((PlayerOrders) squad.orderTypeViews.get(SquadActivity.OrderType.GENERAL)).getPlayerIds()[1]);
		screens.closeAll();
	}

	/** Whether a list's header draws its "Name" caption and its first player's row, as wide as the list, a few letters of his name. */
	private static boolean namesShow(ListView list) {
		String name = ((SquadListItemView) list.getChildAt(1)).getPlayer().getDetails().getFirstName();
		return Screens.drawn(list.getChildAt(0), list.getWidth()).contains(list.getContext().getString(R.string.FrmLineUp_grdPlayers_Name))
				&& Screens.drawn(list.getChildAt(1), list.getWidth()).toString().contains(name.substring(0, 3));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void fromTheKickOffOrdersGivenInTheSquadReachTheMatch() throws Exception {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity main = screens.toMainScreen();
		long kickOff = EventBus.getInstance().getHeader().getBorder().getTimestampValue();
		server.now = kickOff - 60 * 1000;
		server.tick();
		Screens.idleFor(1000);
		Screens.tap(main, ActionBarButton.LIVE);
		screens.follow();
		MatchActivity waiting = (MatchActivity) screens.find("MatchActivity");
		Screens.waitFor(waiting::isMatchLoaded);
		// before the kick-off the club's own match asks for support, and its side chooser is put away
		Button green = ((ActionBarView) waiting.findViewById(R.id.match_action_bar)).getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		assertEquals(waiting.getString(R.string.support) + " ", green.getText().toString());
		Activity chooser = screens.follow();
		assertTrue(Screens.is(chooser, "ChooseSidePopup"));
		chooser.onBackPressed();
		assertEquals(waiting, screens.follow());

		server.now = kickOff + 20 * 1000;
		server.tick();
		Screens.idleFor(1000);
		final MatchActivity playing = (MatchActivity) screens.follow();
		Screens.waitFor(playing::isMatchLoaded);
		final Button give = ((ActionBarView) playing.findViewById(R.id.match_action_bar)).getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		assertEquals(playing.getString(R.string.FrmGiveOrders_title) + " ", give.getText().toString());
		assertTrue(give.isShown() && give.isEnabled());
		give.performClick();
		SquadActivity orders = (SquadActivity) screens.follow();
		long first = orders.squadList.getAdapter().getItemId(1), fourth = orders.squadList.getAdapter().getItemId(4);
		Screens.drag(orders.squadList, 1, 4);
		Screens.tap(orders, ActionBarButton.GREEN_BUTTON_RIGHT);
		orders.orderMenu.getItemView(0).performClick();
		assertEquals(playing, screens.follow());
		// while the orders are on their way Give orders is disabled, and looks it
		assertTrue(Screens.looksDisabled(playing, ActionBarButton.GREEN_BUTTON_RIGHT));

		// the match's club plays in the new line-up, as the server tells it
		Screens.waitFor(give::isEnabled);
		SquadManager.getInstance().update(0, 0);
		Screens.waitFor(() -> !SquadManager.getInstance().isPending(RequestType.GET_SQUAD_BROADCAST));
		assertEquals(fourth, SquadManager.getInstance().getPlayers().get(0).getCreatedAt());
		assertEquals(first, SquadManager.getInstance().getPlayers().get(3).getCreatedAt());
		screens.closeAll();
	}
}
