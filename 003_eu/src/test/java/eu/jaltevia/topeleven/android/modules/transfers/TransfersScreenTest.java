package eu.jaltevia.topeleven.android.modules.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.AuctionLostDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SquadFullAlertDialog;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.player.ComparePlayersActivity;
import eu.jaltevia.topeleven.android.modules.player.YoungPlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SelectPlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.CashFormatter;

import app.proto.Snapshot8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class TransfersScreenTest {

	/** An account whose market offers players a new club can pay (a bid lifts the first one's short price, 1.6M to 1.7M) and one it can't. */
	private static final String MARKET = "guest-market-37";

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anAuctionedPlayerIsComparedWithASquadPlayerPicked() throws Exception {
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).create();
		ServiceLocator.getInstance().loginAsGuest();
		SquadManager.getInstance().sendRequest(RequestType.GET_SQUAD_BROADCAST, null, null);
		ClubManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = new Intent(RuntimeEnvironment.getApplication(), MainScreenTab.TRANSFERS.getActivityClass());
		TransfersActivity transfers = Robolectric.buildActivity(TransfersActivity.class, open).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) transfers.findViewById(R.id.transfer_list);
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		final AuctionPlayerActivity auction = Robolectric.buildActivity(AuctionPlayerActivity.class, shadowOf(transfers).getNextStartedActivity()).setup().get();
		Screens.waitFor(() -> auction.auction != null && auction.player != null);
		// The player's header shows his stars.
		assertEquals(SquadManager.getInstance().getStarLevel(auction.player.getHeader()),
				((ImageView) auction.findViewById(R.id.player_info_stars)).getDrawable().getLevel());

		auction.findViewById(R.id.player_info_compare_button).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(auction).getNextStartedActivityForResult();
		assertEquals(SelectPlayerActivity.class.getName(), pick.intent.getComponent().getClassName());
		Snapshot8 mine = SquadManager.getInstance().getPlayers().get(0);
		shadowOf(auction).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("playerID", mine.getCreatedAt()));
		ComparePlayersActivity compare = Robolectric.buildActivity(ComparePlayersActivity.class, shadowOf(auction).getNextStartedActivity()).setup().get();
		String right = ((TextView) compare.findViewById(R.id.player_compare_name_right)).getText().toString();
		assertEquals(mine.getHeader().getName() + " " + mine.getHeader().getLabel() + " ", right);
		View box = compare.findViewById(R.id.player_compare_box_defence);
		// the defence box (native graphics) draws its texts whole inside itself, and each reads on what the window shows under it
		assertTrue(inside(box));
		assertEquals("{}", Screens.unread(box).toString());
	}

	@Test
	public void aScoutedPlayerSignedForTheMoneyShownJoinsTheSquadAndAnAuctionTheClubThenCantPayIsLost() throws Exception {
		Screens.Clock server = market();
		Screens screens = new Screens(false);
		// the club leads an auction before it signs
		final AuctionPlayerActivity auction = bidOnAnAuctionTheClubCanPay(screens);
		auction.onBackPressed();
		final ScoutPlayerActivity scout = (ScoutPlayerActivity) screens.openScouted(screens.follow());
		long id = scout.getPlayer().getId();
		Snapshot8 player = AuctionManager.getInstance().getScoutedPlayer(id);
		assertTrue(Screens.texts(scout), Screens.texts(scout).contains(player.getHeader().getName()));
		int money = EventBus.getInstance().getHeader().getRange().getValue();

		Screens.tap(scout, ActionBarButton.SIGN);
		Screens.waitFor(scout::isFinishing);
		assertNotNull(SquadManager.getInstance().getPlayer(id));
		assertEquals(money - player.getHeader().getCountN(), EventBus.getInstance().getHeader().getRange().getValue());
		// the signing is announced
		Activity signed = screens.follow();
		assertEquals("SignPlayerDialog", signed.getClass().getSimpleName());
		String name = scout.getPlayer().getInfo().getLastName();
		assertTrue(Screens.texts(signed), Screens.texts(signed).contains("[" + ClubManager.getInstance().getClubName() + " signed " + name + "]"));
		signed.onBackPressed();
		assertTrue(signed.isFinishing());

		// at the auction's end, on the main screen, the money left doesn't pay the bid
		screens.follow().finish();
		screens.follow();
		server.now = auction.auction.getOffset();
		server.tick();
		Screens.idleFor(1000);
		Activity lost = screens.follow();
		assertTrue(lost instanceof AuctionLostDialog);
		assertTrue(Screens.texts(lost), Screens.texts(lost).endsWith(". The final price was " + AmountFormatter.format(auction.auction.getCode()) + ".]"));
		screens.closeAll();
	}

	/** The server with its clock, where every guest plays one account: its market offers players a new club can pay and one it can't. */
	private static Screens.Clock market() {
		return market(0);
	}

	/** The same, where a new club starts with so many signed players (0: as many as the server gives). */
	private static Screens.Clock market(int players) {
		return market(players, 0);
	}

	/** The same, where a new club also starts with so much money (0: as much as the server gives). */
	private static Screens.Clock market(int players, long money) {
		Screens.Clock server = new Screens.Clock() {
			@Override
			public Login login(String accountId, String managerName, int clientVersion) {
				return super.login(MARKET, managerName, clientVersion);
			}

			@Override
			protected int squadSize() {
				return players > 0 ? players : super.squadSize();
			}

			@Override
			protected long money() {
				return money > 0 ? money : super.money();
			}
		};
		NetworkService.getInstance().setServer(server);
		return server;
	}

	/** Opens the auction of a player the club can pay and bids on it: returns it once the bid is in. */
	private static AuctionPlayerActivity bidOnAnAuctionTheClubCanPay(Screens screens) throws Exception {
		final AuctionPlayerActivity auction = openAuction(screens, true);
		int price = auction.auction.getCode();
		Screens.tap(auction, ActionBarButton.BID);
		Screens.waitFor(() -> auction.auction.getCode() > price);
		return auction;
	}

	/** Opens the auction of the first player on the transfer list that the club can (or can't) pay. */
	private static AuctionPlayerActivity openAuction(Screens screens, boolean affordable) throws Exception {
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		long money = EventBus.getInstance().getHeader().getRange().getValue();
		return affordable ? openAuction(screens, transfers, 0, money * 9 / 10) : openAuction(screens, transfers, money, Long.MAX_VALUE);
	}

	/** Opens the auction of the first player on the transfer list, past the club's pending ones, listed for more than one sum and less than the other. */
	private static AuctionPlayerActivity openAuction(Screens screens, Activity transfers, long above, long below) throws Exception {
		ListView list = (ListView) transfers.findViewById(R.id.transfer_list);
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			long price = ((Snapshot8) list.getAdapter().getItem(i)).getWindow().getCode();
			if (price > above && price < below && !AuctionManager.getInstance().getPendingTransfers().containsKey(list.getAdapter().getItemId(i))) {
				list.performItemClick(null, i, list.getAdapter().getItemId(i));
				final AuctionPlayerActivity auction = (AuctionPlayerActivity) screens.follow();
				Screens.waitFor(() -> auction.auction != null);
				return auction;
			}
		}
		throw new AssertionError("no such player on the market");
	}

	@Test
	public void aBidRaisesTheListedPlayersPriceAndPutsHimAmongThePendingTransfers() throws Exception {
		market();
		Screens screens = new Screens(false);
		final AuctionPlayerActivity auction = openAuction(screens, true);
		int price = auction.auction.getCode();
		Screens.tap(auction, ActionBarButton.BID);
		Screens.waitFor(() -> auction.auction.getCode() > price);

		auction.onBackPressed();
		Activity transfers = screens.follow();
		ListView list = (ListView) transfers.findViewById(R.id.transfer_list);
		// The list's column header, and its rows under it, show below the tabs.
		assertTrue(Screens.belowTabs(list.getChildAt(0)));
		// The pending transfers come first, between two markers, at their latest bid (which the list tells from the price).
		assertNotEquals(CashFormatter.formatCash(price), CashFormatter.formatCash(auction.auction.getCode()));
		assertEquals(Long.MIN_VALUE, list.getAdapter().getItemId(1));
		assertEquals(auction.player.getCreatedAt(), list.getAdapter().getItemId(2));
		assertTrue(Screens.drawn(list.getChildAt(2)).contains(CashFormatter.formatCash(auction.auction.getCode())));

		// a bid on another player that the club's money can't pay together with this one is refused
		long money = EventBus.getInstance().getHeader().getRange().getValue();
		Screens.tap(openAuction(screens, transfers, money - auction.auction.getCode(), money * 9 / 10), ActionBarButton.BID);
		assertTrue(screens.followStarted() instanceof ActionNotPossibleDialog);
		screens.closeAll();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aTapOnEitherListsColumnHeaderOpensNothingAndEachRowFitsItsNameAndColumns() throws Exception {
		// one account's market, whose names, cut, reach as far as the row lets them
		market();
		Screens screens = new Screens(false);
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		for (int list : new int[] { R.id.transfer_list, R.id.scout_list }) {
			if (list == R.id.scout_list) {
				// the scouts' page comes to the front by a tap on its tab
				Screens.tapWhereShown(Screens.tabs(transfers).get(TransfersActivity.SCOUT_TAB));
				Screens.idleFor(1000);
			}
			ListView rows = (ListView) transfers.findViewById(list);
			// each player's row (320 px) draws his name clear of the role badges right of it, and every column inside the row
			for (int row = 1; row < rows.getChildCount(); row++) {
				assertTrue(fits(rows.getChildAt(row)));
				// and each of its texts, the role badges' labels among them, reads on what lies under it
				assertEquals(Collections.emptyMap(), Screens.unread(rows.getChildAt(row)));
			}
			// the header's captions, and each row's columns, stand apart: none blank, none touching another
			for (int row = 0; row < rows.getChildCount(); row++) {
				assertTrue(apart(rows.getChildAt(row)));
			}
			// a finger on the header, which the list takes as on a row (native graphics: it has the height of its text)
			Screens.tapWhereShown(rows.getChildAt(0));
			assertEquals(null, shadowOf(transfers).getNextStartedActivityForResult());
			// the first player's row shows the flag of his nationality (his details' level)
			int nationality = ((Snapshot8) rows.getAdapter().getItem(1)).getHeader().getLevel();
			assertTrue(Screens.drawsPicture(rows.getChildAt(1), BitmapLoader.loadFlag(nationality)));
		}
		screens.closeAll();
	}

	/** Whether a view, as laid out, draws each of its texts, ascent to descent, inside the part of it its window shows. */
	private static boolean inside(View view) {
		final boolean[] inside = { true };
		final Rect shown = new Rect();
		view.getLocalVisibleRect(shown);
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				float[] ends = { x, y + paint.ascent(), x, y + paint.descent() };
				getMatrix().mapPoints(ends);
				inside[0] &= ends[1] >= shown.top && ends[3] <= shown.bottom;
			}
		});
		return inside[0];
	}

	/** Whether a row, as shown, draws each text and picture inside itself, and none that starts right of the text it draws leftmost (the name) over it. */
	private static boolean fits(View row) {
		List<float[]> drawn = drawn(row);
		float[] name = null;
		for (float[] one : drawn) {
			name = one[2] == 1 && (name == null || one[0] < name[0]) ? one : name;
		}
		for (float[] one : drawn) {
			if (one[0] < 0 || one[1] > row.getWidth() || one[0] > name[0] && one[0] < name[1]) {
				return false;
			}
		}
		return true;
	}

	/** Whether a row, as shown, draws each text but a label on its badge with some width and a pixel or more clear of every other text and picture (its background left out). */
	private static boolean apart(View row) {
		List<float[]> drawn = drawn(row);
		for (float[] one : drawn) {
			boolean label = false;
			for (float[] other : drawn) {
				label |= other[2] == 0 && (one[0] + one[1]) / 2 > other[0] && (one[0] + one[1]) / 2 < other[1] && other[1] - other[0] < row.getWidth();
			}
			for (float[] other : drawn) {
				if (one[2] == 1 && !label && (one[1] <= one[0] || other != one && other[1] - other[0] < row.getWidth() && one[0] < other[1] + 1 && other[0] < one[1] + 1)) {
					return false;
				}
			}
		}
		return true;
	}

	/** The spans a row, as shown, draws: { left, right, 1 } for a text, { left, right, 0 } for a picture (a bitmap or a plain shape). */
	private static List<float[]> drawn(View row) {
		final List<float[]> drawn = new ArrayList<float[]>();
		row.draw(new Canvas(Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(new float[] { x, x + paint.measureText(text), 1 });
			}

			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				drawn.add(new float[] { dst.left, dst.right, 0 });
			}

			@Override
			public void drawRect(RectF rect, Paint paint) {
				drawn.add(new float[] { rect.left, rect.right, 0 });
			}
		});
		return drawn;
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void anAuctionLeftWithoutABidOpensAgainAndSoDoesASecond() throws Exception {
		// the server's clock an hour behind the app's: the market's first auction, an hour long, has ended by the app's clock as the list shows it (the club didn't bid)
		market().now -= 3600 * 1000L;
		Screens screens = new Screens(false);
		Activity transfers = screens.openSection(screens.toMainScreen(), MainScreenTab.TRANSFERS);
		ListView list = (ListView) transfers.findViewById(R.id.transfer_list);
		// his FINISHED row leaves the list as the market drops him
		assertEquals(AuctionManager.getInstance().getTransfers().size() + 1, list.getAdapter().getCount());
		for (int row : new int[] { 1, 1, 2, 2 }) {
			Screens.tapWhereShown(list.getChildAt(row));
			AuctionPlayerActivity auction = (AuctionPlayerActivity) screens.follow();
			assertEquals(list.getAdapter().getItemId(row), auction.player.getCreatedAt());
			auction.onBackPressed();
			assertEquals(transfers, screens.follow());
		}
		screens.closeAll();
	}

	@Test
	public void aBidTheClubCantPayIsRefused() throws Exception {
		market();
		Screens screens = new Screens(false);
		final AuctionPlayerActivity auction = openAuction(screens, false);
		int price = auction.auction.getCode();
		Screens.tap(auction, ActionBarButton.BID);
		assertTrue(screens.followStarted() instanceof ActionNotPossibleDialog);
		assertEquals(price, auction.auction.getCode());
		assertEquals(0, AuctionManager.getInstance().getMyRound(auction.auction.getAmount()));
		screens.closeAll();
	}

	@Test
	public void theClubsWinningBidBringsTheWonDialogToTheMainScreenAtTheAuctionsEnd() throws Exception {
		Screens.Clock server = market();
		Screens screens = new Screens(false);
		final AuctionPlayerActivity auction = bidOnAnAuctionTheClubCanPay(screens);

		Activity won = end(screens, server, auction);
		assertTrue(Screens.texts(won), Screens.texts(won).contains(auction.player.getHeader().getLabel()));
		// for the winning bid
		assertTrue(Screens.texts(won), Screens.texts(won).contains(AmountFormatter.formatAmount(auction.auction.getCode())));
		// who joins the squad
		assertNotNull(SquadManager.getInstance().getPlayer(auction.player.getCreatedAt()));
		screens.closeAll();
	}

	@Test
	public void aPlayerWonPastAFullSquadComesUnsigned() throws Exception {
		// 28 signed and the young player: a squad of 29, with the money, bids for two players and wins both
		Screens.Clock server = market(28, 10000000);
		Screens screens = new Screens(false);
		AuctionPlayerActivity first = bidOnAnAuctionTheClubCanPay(screens);
		first.onBackPressed();
		long money = EventBus.getInstance().getHeader().getRange().getValue();
		final AuctionPlayerActivity second = openAuction(screens, screens.follow(), 0, (money - first.auction.getCode()) * 9 / 10);
		int price = second.auction.getCode();
		Screens.tap(second, ActionBarButton.BID);
		Screens.waitFor(() -> second.auction.getCode() > price);
		second.onBackPressed();
		screens.follow().finish();
		screens.follow();
		// the first to end fills the squad (30), the second comes past it
		AuctionPlayerActivity last = first.auction.getOffset() > second.auction.getOffset() ? first : second;
		for (AuctionPlayerActivity ending : new AuctionPlayerActivity[] { last == first ? second : first, last }) {
			server.now = ending.auction.getOffset();
			server.tick();
			Screens.idleFor(1000);
			if (ending != last) {
				// he joins signed: the won dialog, for his winning bid
				Activity won = screens.follow();
				assertTrue(Screens.texts(won), Screens.texts(won).contains(AmountFormatter.formatAmount(ending.auction.getCode()))
						&& !Screens.texts(won).contains(ending.player.getHeader().getLabel() + " joined the squad unsigned."));
				won.onBackPressed();
			}
		}
		Activity unsigned = screens.follow();
		assertTrue(Screens.texts(unsigned), Screens.texts(unsigned).contains(last.player.getHeader().getLabel() + " joined the squad unsigned."));
		// with the stand-in's unsigned mark
		assertTrue(SquadManager.getInstance().getPlayer(last.player.getCreatedAt()).getHeader().getCountT() < 0);
		screens.closeAll();
	}

	/** Back on the main screen when the auction's time is up: returns what the main screen shows. */
	private static Activity end(Screens screens, Screens.Clock server, AuctionPlayerActivity auction) throws Exception {
		auction.finish();
		screens.follow().finish();
		screens.follow();
		server.now = auction.auction.getOffset();
		server.tick();
		Screens.idleFor(1000);
		return screens.follow();
	}

	/** Opens the young player's screen of a squad player, taps a button there (a let go confirmed) and waits until the screen closes on the answer. */
	private static void young(Screens screens, long playerId, ActionBarButton button) throws Exception {
		Activity young = screens.open(new Intent(screens.top(), YoungPlayerActivity.class).putExtra("playerID", playerId));
		Screens.tap(young, button);
		if (button == ActionBarButton.LET_GO) {
			Screens.tap(screens.follow(), ActionBarButton.OK);
			screens.follow();
		}
		Screens.waitFor(young::isFinishing);
		screens.follow();
	}

	@Test
	public void aFullSquadIsOfferedNoBidAndSigningPastItsLimitIsRefused() throws Exception {
		// a new club with 29 signed players and its unsigned young player: the squad, every player counted, is at its limit
		market(29);
		Screens screens = new Screens(false);
		AuctionPlayerActivity auction = openAuction(screens, true);
		// no bid is offered, not even for a player the club can pay
		assertFalse(Screens.find(auction.getWindow().getDecorView(), ActionBarView.class).get(0).getButton(ActionBarButton.BID).isEnabled());
		// the young player, counted in it, is signed within the limit
		young(screens, youngPlayer(), ActionBarButton.SIGN);
		assertEquals(30, signed());
		screens.closeAll();

		// with 30 signed and the young player, the squad is past its limit: signing him is refused, the squad full
		market(30);
		screens = new Screens(false);
		screens.toMainScreen();
		long id = youngPlayer();
		Activity young = screens.open(new Intent(screens.top(), YoungPlayerActivity.class).putExtra("playerID", id));
		Screens.tap(young, ActionBarButton.SIGN);
		Activity full = screens.followStarted();
		assertTrue(Screens.texts(full), full instanceof SquadFullAlertDialog && Screens.texts(full).contains("[Squad full]"));
		full.onBackPressed();
		young.finish();
		screens.follow();
		// letting him go, the server's squad comes back with its 30 signed
		young(screens, id, ActionBarButton.LET_GO);
		assertEquals(null, SquadManager.getInstance().getPlayer(id));
		assertEquals(30, signed());
		assertEquals(30, SquadManager.getInstance().getPlayerCount());
		screens.closeAll();
	}

	/** The squad's unsigned young player. */
	private static long youngPlayer() {
		return SquadManager.getInstance().getPlayers().stream().filter(p -> p.getHeader().getCountT() < 0).findFirst().get().getCreatedAt();
	}

	/** The squad's signed players. */
	private static long signed() {
		return SquadManager.getInstance().getPlayers().stream().filter(p -> p.getHeader().getCountT() > 0).count();
	}
}
