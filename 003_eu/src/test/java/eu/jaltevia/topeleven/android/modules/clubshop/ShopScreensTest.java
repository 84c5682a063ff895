/*
 * Robolectric end-to-end tests of the club shop and the screens around it. Each test opens screens
 * through the Screens helper, taps buttons or freshly built adapter views, and takes the next
 * activity with follow. It waits on shared singletons such as ClubShopManager, ClubManager,
 * EventBus and FriendBroadcastManager for values that change later, and ends with closeAll. Two
 * tests swap the NetworkService server, and the tests that measure text or read pixels run with
 * native graphics. The jersey and emblem editor tests share the colour helpers, which start and
 * end on the editor's main panel, the panel buyDesign expects.
 */
package eu.jaltevia.topeleven.android.modules.clubshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.proto.Bundle2;
import app.proto.Document;
import app.proto.Request;

import java.util.List;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.clubshop.adapters.FriendFilterMode;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyPackageDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeJerseyDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ChooseGiftDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeEmblemDialog;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.UseShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.views.ColorPaletteView;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughBoostersDialog;
import eu.jaltevia.topeleven.android.modules.registration.HintAnimation;
import eu.jaltevia.topeleven.android.modules.training.dialogs.ExpressRestPopup;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

	/**
	 * Buys the last package in the health grid, then uses the rests it stored. The storage count
	 * and the rests limit are each read before their step and compared after it.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aBoughtPackageFillsTheStorageWithItsItemsAndItsRestsRaiseTheRestsWhenUsed() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		// the category switch reads whole (real text widths)
		assertFalse(Screens.cut(shop, ActionBarButton.SWITCH));
		GridView health = shop.healthAllGrid;
		// The last adapter position holds the package. Its child count is the number of items it
		// holds, checked against both the dialog's item views and the storage growth.
		Document pack = (Document) health.getAdapter().getItem(health.getAdapter().getCount() - 1);
		// A view that the adapter builds with no recycled view is clicked, so the position need
		// not be laid out on screen.
		health.getAdapter().getView(health.getAdapter().getCount() - 1, null, health).performClick();
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof BuyPackageDialog);
		assertEquals(pack.getChildCount(), ((ViewGroup) dialog.findViewById(R.id.club_shop_package_items)).getChildCount());
		// the club's home and away jerseys are stored
		int stored = ClubShopManager.getInstance().getStorageCount();

		// The storage count read above, before the purchase, is the base the growth is measured
		// from.
		Screens.tap(dialog, ActionBarButton.OK);
		screens.follow();
		// The wait only notices that the count has grown. The exact check then requires one stored
		// item per package child: for example, 2 stored plus a package of 3 gives 5.
		Screens.waitFor(() -> ClubShopManager.getInstance().getStorageCount() > stored);
		assertEquals(stored + pack.getChildCount(), ClubShopManager.getInstance().getStorageCount());

		// The package's rests wait in the storage; used (not sold or sent), they raise the rests.
		int rests = EventBus.getInstance().getHeader().getFormat().getLimit();
		Document first = (Document) shop.storageGrid.getAdapter().getItem(0);
		// Storage position 0 must be the rests item, recognised by a depth equal to
		// GiftType.Rests.value.
		assertEquals(GiftType.Rests.value, first.getDepth());
		shop.storageGrid.getAdapter().getView(0, null, shop.storageGrid).performClick();
		Activity use = screens.follow();
		assertTrue(use instanceof UseShopItemDialog);
		assertFalse(use.findViewById(R.id.club_shop_panel_sell_and_send_sell).isShown());
		assertFalse(use.findViewById(R.id.club_shop_panel_sell_and_send_send).isShown());
		Screens.tap(use, ActionBarButton.OK);
		assertTrue(screens.follow() instanceof ShopActivity);
		// The rests limit is compared with the value read before the use; it changes only after a
		// while, hence the wait.
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getFormat().getLimit() > rests);
		screens.closeAll();
	}

	@Test
	public void aGiftPickedOnAFriendsCardGoesToTheFriend() throws Exception {
		// A Screens.Clock becomes the server, so time moves only when the test advances now and
		// calls tick.
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		Screens screens = new Screens(false);
		Activity card = screens.openClubCard(screens.toMainScreen());
		// The opponent club's id comes from the card's intent, and is 0 if the extra is missing.
		long friend = card.getIntent().getLongExtra("OPPONENT_CLUB_ID", 0);
		FriendBroadcastManager friendships = FriendBroadcastManager.getInstance();
		assertEquals(FriendBroadcastManager.NONE, friendships.getFriendState(friend));
		ActionBarView bar = (ActionBarView) card.findViewById(R.id.opponent_action_bar);
		// The club accepts in its own time: the new friend's card offers a gift.
		bar.getButton(ActionBarButton.BLUE_BUTTON_RIGHT).performClick();
		// The blue right button sends a friend request, which moves the state from NONE to
		// REQUEST_SENT.
		Screens.waitFor(() -> friendships.getFriendState(friend) == FriendBroadcastManager.REQUEST_SENT);
		// Adding 3600 × 1000 ms advances the server clock by one hour before the tick.
		server.now += 3600 * 1000L;
		server.tick();
		// SETTINGS may not exist on the bar before the friendship, so it is null-checked before
		// isShown.
		Screens.waitFor(() -> bar.getButton(ActionBarButton.SETTINGS) != null && bar.getButton(ActionBarButton.SETTINGS).isShown());
		bar.getButton(ActionBarButton.SETTINGS).performClick();

		Activity gifts = screens.follow();
		assertTrue(gifts instanceof ChooseGiftDialog);
		GridView grid = Screens.find(gifts.getWindow().getDecorView(), GridView.class).get(0);
		Screens.waitFor(() -> grid.getAdapter() != null);
		// The chooser lists every gift that the shop's GIFT category holds.
		assertEquals(ClubShopManager.getInstance().getItems(ShopCategory.GIFT).size(), grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		// The friend list has the friend, already picked.
		ChooseFriendsToSendGiftActivity friends = (ChooseFriendsToSendGiftActivity) screens.follow();
		Screens.waitFor(() -> friends.adapter != null);
		// Opened from the card, the friend list holds one friend, already checked.
		assertEquals(1, friends.adapter.getCount());
		assertEquals(1, friends.adapter.getCheckedCount());
		friends.actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT).performClick();
		screens.follow();
		Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
		String sent = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString();
		String claimed = card.getString(R.string.Free_Gift_Claimed);
		// Free_Gift_Claimed holds a placeholder, so only its part before the first { is compared.
		// Without a {, indexOf returns -1 and substring throws.
		assertTrue(sent, sent.startsWith(claimed.substring(0, claimed.indexOf('{'))));
		// A friend gets one free gift: he is offered no more, another friend still is.
		assertTrue(friendships.isFriend(friend));
		// filterFriendIds drops the friend who just got the free gift but keeps a different id,
		// friend + 1.
		assertEquals(0, ClubShopManager.getInstance().filterFriendIds(new long[] { friend }).length);
		assertEquals(1, ClubShopManager.getInstance().filterFriendIds(new long[] { friend + 1 }).length);

		// The card's remove button, confirmed, ends the friendship.
		assertEquals(card, screens.top());
		// TODAY on this bar is the remove button, and OK on its confirmation returns to the card.
		bar.getButton(ActionBarButton.TODAY).performClick();
		Activity confirm = screens.follow();
		Screens.tap(confirm, ActionBarButton.OK);
		assertEquals(card, screens.follow());
		Screens.waitFor(() -> !friendships.isFriend(friend));
		// Once the friendship is gone, no removal is still in progress.
		assertFalse(friendships.isUnfriending());
		screens.closeAll();
	}

	@Test
	public void eachFriendThatDoesNotPlayIsPickedAloneAndGoesBackByHisSocialNetworkId() throws Exception {
		// A LocalGameServer answers this test's requests. The social network login button leads
		// through follow and untilMainScreen to the main screen.
		NetworkService.getInstance().setServer(new LocalGameServer());
		Screens screens = new Screens(false);
		screens.openLogin().findViewById(R.id.link_to_fb_connect_button).performClick();
		ShopActivity shop = (ShopActivity) screens.openSection(screens.untilMainScreen(screens.follow()), MainScreenTab.CLUB_SHOP);
		// the social network's friend list: two friends who don't play, with no manager, known by their social network ids
		NetworkService.getInstance().dispatch(RequestType.LOCAL_FRIENDS_BROADCAST, ModuleCallbackType.SUCCESS, Bundle2.newBuilder()
				.addItem(Request.newBuilder().setStart(71).setName("Ann Lee").setCount(FriendBroadcastManager.FRIEND).build())
				.addItem(Request.newBuilder().setStart(72).setName("Bob Ray").setCount(FriendBroadcastManager.FRIEND).build()).build());
		// The dispatch above feeds the friend list two non-players whose Request start values, 71
		// and 72, come back at the end as their social network ids. The first gift then opens the
		// chooser.
		shop.giftsGrid.getAdapter().getView(0, null, shop.giftsGrid).performClick();
		ChooseFriendsToSendGiftActivity friends = (ChooseFriendsToSendGiftActivity) screens.follow();
		Screens.waitFor(() -> friends.adapter != null);
		// Opened from the shop rather than from a card, the chooser filters for all friends.
		assertEquals(FriendFilterMode.AllFriends, friends.adapter.getFilterMode());
		ListView list = (ListView) friends.findViewById(R.id.send_gift_list);
		// Both friends have rows laid out in the list.
		assertEquals(2, list.getChildCount());
		// a toast a case before left would take the first touch; a tap checks that friend alone, the other's tap checks him too
		BaseActivity.cancelToast();
		Screens.tapWhereShown(list.getChildAt(0));
		// A fresh view for position 1 is still unchecked after the first tap, so one tap checks
		// only its own friend.
		assertFalse(((CheckBox) friends.adapter.getView(1, null, list)).isChecked());
		Screens.tapWhereShown(list.getChildAt(1));
		assertEquals(2, friends.adapter.getCheckedCount());
		friends.actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT).performClick();
		// The result carries the ids in list order under friendSnIds: 71 then 72, the start values
		// of the dispatched entries.
		assertArrayEquals(new long[] { 71, 72 }, shadowOf(friends).getResultIntent().getLongArrayExtra("friendSnIds"));
		screens.closeAll();
	}

	/** Taps a colour of a palette: two rows of eight. */
	private static void tapColour(ColorPaletteView palette, int index) {
		// Cells are square and width/8 wide, and the tap goes to a cell's centre. With an 800 px
		// palette, index 10 is column 2, row 1, tapped at 250, 150.
		float cell = palette.getWidth() / 8f;
		Screens.tap(palette, (index % 8 + 0.5f) * cell, (index / 8 + 0.5f) * cell);
		Screens.idleFor(1000);
	}

	/** On an editor's main panel, opens the colour panel, picks the third primary colour and confirms it; returns the colour. */
	private static int pickColourInEditor(Activity editor, int colourButton) {
		// The panel button may appear only after the editor opens, so the helper waits for it.
		Screens.waitFor(() -> editor.findViewById(colourButton) != null);
		editor.findViewById(colourButton).performClick();
		Screens.idleFor(1000);
		ColorPaletteView primary = (ColorPaletteView) editor.findViewById(R.id.customize_color_primary);
		// each swatch shows its colour in its middle, the marked ones too; the selected one's mark and the mark of the one the
		// other palette holds show at the corner (the cell's white border unmarked), each its own (native graphics)
		Bitmap shown = Bitmap.createBitmap(primary.getWidth(), primary.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing into an ARGB bitmap lets the helper read the palette's real pixels, which needs
		// native graphics.
		primary.draw(new Canvas(shown));
		List<Integer> colours = ClubShopManager.getInstance().getColors();
		// This is integer division, unlike tapColour's float; with a width of 800 both give 100.
		int cell = primary.getWidth() / 8;
		for (int i = 0; i < colours.size(); i++) {
			// Every swatch's centre pixel must be exactly its colour. With 100 px cells, the tenth
			// colour (i = 9, column 1, row 1) is read at pixel 150, 150.
			assertEquals((int) colours.get(i), shown.getPixel(i % 8 * cell + cell / 2, i / 8 * cell + cell / 2));
		}
		int[] marks = new int[2];
		for (int m = 0; m < 2; m++) {
			// When m is 0 it reads the primary palette's selection, and when m is 1 the
			// secondary's; each is looked up in the shared colour list. A colour missing from the
			// list gives -1 and negative coordinates, which getPixel rejects.
			int i = colours.indexOf(((ColorPaletteView) editor.findViewById(m == 0 ? R.id.customize_color_primary : R.id.customize_color_secondary)).getSelectedColor());
			// The probe sits near the cell's top right corner. With 100 px cells, 100 / 6 is 16,
			// so it reads 84 px right and 15 px down from the cell's top left.
			marks[m] = shown.getPixel(i % 8 * cell + cell - cell / 6, i / 8 * cell + cell / 6 - 1);
		}
		// Both marks must be coloured rather than opaque white, and they must differ from each
		// other.
		assertTrue(marks[0] != 0xffffffff && marks[1] != 0xffffffff && marks[0] != marks[1]);
		// Index 2 is the third colour in the first row.
		tapColour(primary, 2);
		Screens.tap(editor, ActionBarButton.OK);
		Screens.idleFor(1000);
		// The primary palette's selection after OK is the colour returned.
		return primary.getSelectedColor();
	}

	/** OK on the editor's main panel, then on the purchase's confirmation. */
	private static void buyDesign(Screens screens, Activity editor) throws ClassNotFoundException {
		// OK on the main panel opens the purchase confirmation, whose own OK buys the item and
		// returns to the shop.
		Screens.tap(editor, ActionBarButton.OK);
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof BuyShopItemDialog);
		Screens.tap(confirm, ActionBarButton.OK);
		assertTrue(screens.follow() instanceof ShopActivity);
	}

	/**
	 * Picks a new primary colour in the jersey editor and checks that X discards a later tap. It
	 * then buys the design and follows it into the storage and the club's home jersey.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aColourPickedInTheJerseyEditorIsTheNewHomeJerseys() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		GridView jerseys = shop.jerseysAllGrid;
		// The last jersey in the grid opens the editor.
		jerseys.getAdapter().getView(jerseys.getAdapter().getCount() - 1, null, jerseys).performClick();
		Activity editor = screens.follow();
		assertTrue(editor instanceof CustomizeJerseyDialog);

		int colour = pickColourInEditor(editor, R.id.customize_jersey_main_button_color);
		// The picked colour must differ from the current home jersey's, or the later waits would
		// pass without any change.
		assertTrue(colour != ClubManager.getInstance().getHomeJerseyHeaders().getPrimaryColor());
		// another colour tapped and dropped by X: the colour panel, opened again, marks the one kept
		editor.findViewById(R.id.customize_jersey_main_button_color).performClick();
		Screens.idleFor(1000);
		ColorPaletteView primary = (ColorPaletteView) editor.findViewById(R.id.customize_color_primary);
		// Index 3 is tapped on the reopened panel and then dropped with X.
		tapColour(primary, 3);
		Screens.tap(editor, ActionBarButton.X);
		Screens.idleFor(1000);
		editor.findViewById(R.id.customize_jersey_main_button_color).performClick();
		Screens.idleFor(1000);
		// The palette still holds the colour confirmed earlier, not the one at index 3.
		assertEquals(colour, primary.getSelectedColor());
		Screens.tap(editor, ActionBarButton.X);
		Screens.idleFor(1000);
		buyDesign(screens, editor);
		// The club's home jersey headers and the shop's home jersey options both take the colour
		// only after a while, so each one is waited for.
		Screens.waitFor(() -> ClubManager.getInstance().getHomeJerseyHeaders().getPrimaryColor() == colour);
		// the storage keeps the design, worn at home
		Screens.waitFor(() -> ClubShopManager.getInstance().getHomeJersey().getOptions().getPrimaryColor() == colour);
		ClubShopManager manager = ClubShopManager.getInstance();
		// and still, not for sale, once another stored jersey is worn away
		int design = manager.getHomeJersey().getCode(), other = ((Document) shop.storageGrid.getAdapter().getItem(0)).getCode();
		// Storage position 0, whose code was read above as other, is worn away.
		shop.storageGrid.getAdapter().getView(0, null, shop.storageGrid).performClick();
		screens.follow().findViewById(R.id.club_shop_panel_use_jersey_away).performClick();
		assertTrue(screens.follow() instanceof ShopActivity);
		Screens.waitFor(() -> manager.getAwayJersey() != null && manager.getAwayJersey().getCode() == other);
		// The design stays in STORAGE and is absent from the JERSEYS for sale.
		assertTrue(manager.getItems(ShopCategory.STORAGE).stream().anyMatch(item -> item.getCode() == design));
		assertFalse(manager.getItems(ShopCategory.JERSEYS).stream().anyMatch(item -> item.getCode() == design));
		screens.closeAll();
	}

	/**
	 * Picks a colour and the third shape in the emblem editor, then buys the emblem. It checks
	 * that the club's emblem and the token balance match what the editor showed.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aColourAndAShapePickedInTheEmblemEditorAreKeptAndTheEmblemCostsWhatTheEditorPriced() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		GridView emblems = shop.emblemsAllGrid;
		emblems.getAdapter().getView(emblems.getAdapter().getCount() - 1, null, emblems).performClick();
		Activity editor = screens.follow();
		assertTrue(editor instanceof CustomizeEmblemDialog);

		int colour = pickColourInEditor(editor, R.id.customize_emblem_main_button_color);
		// with the first symbol Symbol colour is disabled, and looks it: its word in another colour than Symbol's
		ViewGroup symbol = (ViewGroup) editor.findViewById(R.id.customize_emblem_main_button_symbol), symbolColour = (ViewGroup) editor.findViewById(R.id.customize_emblem_main_button_symbolcolor);
		// With the first symbol, the symbol colour button is disabled, and its first child's text
		// colour differs from that of the symbol button's first child.
		assertTrue(!symbolColour.isEnabled() && ((TextView) symbolColour.getChildAt(0)).getCurrentTextColor() != ((TextView) symbol.getChildAt(0)).getCurrentTextColor());
		// the third shape, confirmed on its panel
		editor.findViewById(R.id.customize_emblem_main_button_shape).performClick();
		Screens.idleFor(1000);
		// its first tile shows the emblem whole (not a dot) above its price, all within the tile (native graphics; the background and the icon are drawables, drawn with a paint)
		final View tile = Screens.find(editor.getWindow().getDecorView(), GridView.class).get(0).getChildAt(0);
		final Rect shownPrice = new Rect();
		// The canvas overrides replace drawing, so nothing is painted. drawText records the
		// price's bounds and drawBitmap checks each picture against them.
		tile.draw(new Canvas(Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				paint.getTextBounds(text, 0, text.length(), shownPrice);
				// getTextBounds measures from a baseline at the origin, and shifting by y moves
				// the bounds into tile coordinates. Only vertical positions are compared, so x is
				// not added.
				shownPrice.offset(0, (int) y);
			}

			@Override
			public void drawBitmap(Bitmap picture, Rect from, Rect to, Paint paint) {
				// A picture drawn with a paint passes. One drawn without a paint must start inside
				// the tile, be at least half the tile's width tall, and end above the price's top,
				// and the price must end within the tile. It is compared with the bounds recorded
				// so far, so the price text must be drawn first.
				assertTrue(to + " " + shownPrice, paint != null || to.top >= 0 && to.height() >= tile.getWidth() / 2 && to.bottom <= shownPrice.top && shownPrice.bottom <= tile.getHeight());
			}
		});
		// Position and id 2 pick the third shape.
		Screens.find(editor.getWindow().getDecorView(), GridView.class).get(0).performItemClick(null, 2, 2);
		Screens.idleFor(1000);
		Button ok = ((ActionBarView) editor.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK);
		// The first OK confirms the shape panel. Back on the main panel, the same button's text
		// carries the price.
		ok.performClick();
		Screens.idleFor(1000);
		// the price of the chosen parts, on the main panel's OK
		int price = Integer.parseInt(ok.getText().toString().replaceAll("\\D", "")), tokens = EventBus.getInstance().getHeader().getTokens().getValue();
		// The price was read from this button's digits alone (for example, 1,250 becomes 1250),
		// and the tokens were read before the purchase. This OK opens the confirmation.
		ok.performClick();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof BuyShopItemDialog);
		// The editor's panels were not all seen: the confirmation says so.
		assertTrue(Screens.texts(confirm).contains(confirm.getString(R.string.Alert_NotAllTabsVisited_text)));
		Screens.tap(confirm, ActionBarButton.OK);
		assertTrue(screens.follow() instanceof ShopActivity);
		// The emblem's limit holds the picked colour, and its size is 3 after the shape at
		// position 2.
		Screens.waitFor(() -> ClubManager.getInstance().getEmblem().getLimit() == colour);
		assertEquals(3, ClubManager.getInstance().getEmblem().getSize());
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getTokens().getValue() < tokens);
		// Tokens fall by exactly the price the editor showed.
		assertEquals(tokens - price, EventBus.getInstance().getHeader().getTokens().getValue());
		screens.closeAll();
	}

	/**
	 * Checks how the jersey grid draws, buys the first jersey and wears it away, then buys money
	 * until the tokens run out.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aBoughtJerseyGoesToTheStorageIsWornWithTheHomeJerseyAndPurchasesStopWhereTheTokensDoNotReach() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		// the shop opens on its jerseys: each one's price and its icon (every text and picture it draws) end within its cell (real text widths)
		assertTrue(shop.jerseysAllGrid.isShown() && shop.jerseysAllGrid.getChildCount() > 0);
		// Every laid-out cell is drawn into a throwaway canvas that only checks where text and
		// pictures end.
		for (int i = 0; i < shop.jerseysAllGrid.getChildCount(); i++) {
			final View cell = shop.jerseysAllGrid.getChildAt(i);
			cell.draw(new Canvas(Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					// align is the share of the text's width that lies right of x: 1 for LEFT, 0.5
					// for CENTER and 0 for RIGHT. For example, centred text 80 px wide at x 60
					// ends at 100, within a 100 px cell.
					float align = paint.getTextAlign() == Paint.Align.LEFT ? 1 : paint.getTextAlign() == Paint.Align.CENTER ? 0.5f : 0;
					assertTrue(text, x + paint.measureText(text) * align <= cell.getWidth());
				}

				@Override
				public void drawBitmap(Bitmap picture, Rect from, Rect to, Paint paint) {
					// Each picture's target must end within the cell's width.
					assertTrue(to.toString(), to.right <= cell.getWidth());
				}
			});
		}
		// the prices, and the welcome hint over them, read on what is drawn under them, once every cell is drawn
		Screens.idleFor(1000);
		// Screens.unread must find nothing, its result printing as {}, first for the grid's prices
		// and then for the welcome hint.
		assertEquals("{}", Screens.unread(shop.jerseysAllGrid).toString());
		assertEquals("{}", Screens.unread(Screens.find(shop.getWindow().getDecorView(), HintAnimation.class).get(0)).toString());
		ClubShopManager manager = ClubShopManager.getInstance();
		// bought is the first jersey on sale, read before the purchase so that its code and colour
		// can be compared afterwards.
		Document home = manager.getHomeJersey(), bought = manager.getItems(ShopCategory.JERSEYS).get(0);
		int stored = manager.getStorageCount();
		shop.jerseysAllGrid.getAdapter().getView(0, null, shop.jerseysAllGrid).performClick();
		Activity buy = screens.follow();
		assertTrue(buy instanceof BuyShopItemDialog);
		// Sell and Send are for stored items
		assertFalse(buy.findViewById(R.id.club_shop_panel_sell_and_send_sell).isShown());
		assertFalse(buy.findViewById(R.id.club_shop_panel_sell_and_send_send).isShown());
		Screens.tap(buy, ActionBarButton.OK);
		screens.follow();
		// The wait ends once the first jersey item's size is above 0. Storage must then hold
		// exactly one more item, with no buy pending.
		Screens.waitFor(() -> manager.getItems(ShopCategory.JERSEYS).get(0).getSize() > 0);
		assertEquals(stored + 1, manager.getStorageCount());
		assertFalse(manager.isBuyPending());

		// Storage position 0 is then taken to be the jersey just bought.
		shop.storageGrid.getAdapter().getView(0, null, shop.storageGrid).performClick();
		Activity use = screens.follow();
		assertTrue(use instanceof UseShopItemDialog);
		assertTrue(use.findViewById(R.id.club_shop_panel_sell_and_send_sell).isShown());
		assertTrue(use.findViewById(R.id.club_shop_panel_sell_and_send_send).isShown());
		use.findViewById(R.id.club_shop_panel_use_jersey_away).performClick();
		assertTrue(screens.follow() instanceof ShopActivity);
		Screens.waitFor(() -> manager.getAwayJersey() != null && manager.getAwayJersey().getCode() == bought.getCode());
		assertEquals(bought.getCode(), manager.getAwayJersey().getCode());
		// Wearing it away leaves the home jersey as it was.
		assertEquals(home.getCode(), manager.getHomeJersey().getCode());
		// The club's away jersey headers take the bought jersey's primary colour.
		assertEquals(bought.getOptions().getPrimaryColor(), ClubManager.getInstance().getAwayJerseyHeaders().getPrimaryColor());

		// Money is bought with the tokens left until they don't reach: the shop says so, and the storage keeps what it had.
		Document money = (Document) shop.moneyGrid.getAdapter().getItem(0);
		// The first money item's mode maps to the MONEY category.
		assertEquals(ShopCategory.MONEY, ShopCategory.fromId(money.getMode()));
		// answer starts as the shop so that the loop runs. Each purchase that returns to the shop
		// loops again, up to 10 times.
		Activity answer = shop;
		for (int purchases = 0; answer == shop && purchases < 10; purchases++) {
			shop.moneyGrid.getAdapter().getView(0, null, shop.moneyGrid).performClick();
			Activity buyMoney = screens.follow();
			assertTrue(buyMoney instanceof BuyShopItemDialog);
			Screens.tap(buyMoney, ActionBarButton.OK);
			// follow is called only once no buy is pending, so the screen it returns is the
			// purchase's outcome.
			Screens.waitFor(() -> !manager.isBuyPending());
			answer = screens.follow();
		}
		// The loop must have ended on NotEnoughTokensDialog; if all 10 purchases return to the
		// shop, this check fails.
		assertTrue(answer instanceof NotEnoughTokensDialog);
		// Money purchases add nothing to storage, which keeps the count it had after the jersey.
		assertEquals(stored + 1, manager.getStorageCount());
		screens.closeAll();
	}

	/**
	 * Tires the squad with a training and asks for more rests than the guest has. It then buys the
	 * missing rests in the quick shop that the shortfall offers.
	 */
	@Test
	public void restsBoughtInTheQuickShopOfAShortfallRaiseTheRests() throws Exception {
		Screens screens = new Screens(false);
		Activity training = screens.openSection(screens.toMainScreen(), MainScreenTab.TRAINING);
		// a training tires the whole squad, more players than the guest's rests
		training.findViewById(R.id.training_exercises_stretching).performClick();
		// The stretching exercise asks for confirmation before it runs.
		Activity confirm = screens.follow();
		Screens.tap(confirm, ActionBarButton.OK);
		screens.follow();
		// The training's green right button opens the express rest popup.
		Screens.tap(training, ActionBarButton.GREEN_BUTTON_RIGHT);
		Activity rest = screens.follow();
		assertTrue(rest instanceof ExpressRestPopup);
		// it asks a rest for each tired player, more than the guest's rests
		int tired = SquadManager.getInstance().getRestCount();
		ActionBarView restBar = (ActionBarView) rest.findViewById(R.id.dialog_action_bar);
		// The popup's rests currency shows the count of tired players, formatted by
		// AmountFormatter.
		assertEquals(AmountFormatter.format(tired), restBar.showCurrency(ActionBarItem.RESTS).getText().toString());
		assertTrue(tired > EventBus.getInstance().getHeader().getFormat().getLimit());
		// its OK takes one tap in half a second
		Screens.idleFor(1000);
		// OK with too few rests opens NotEnoughBoostersDialog, whose OK leads to the quick shop.
		restBar.getButton(ActionBarButton.OK).performClick();
		Activity shortfall = screens.follow();
		assertTrue(shortfall instanceof NotEnoughBoostersDialog);
		Screens.tap(shortfall, ActionBarButton.OK);
		Activity quick = screens.follow();
		assertTrue(quick instanceof QuickShopActivity);
		// The rests limit before buying is the base for the final check.
		int rests = EventBus.getInstance().getHeader().getFormat().getLimit();

		GridView grid = ((QuickShopActivity) quick).gridView;
		Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// The first grid cell must lie below the tabs.
		assertTrue(Screens.belowTabs(grid.getChildAt(0)));
		// it offers the currency that fell short, alone
		assertEquals(1, grid.getAdapter().getCount());
		// The one item on offer is rests, recognised by its depth.
		assertEquals(GiftType.Rests.value, ((Document) grid.getAdapter().getItem(0)).getDepth());
		grid.getAdapter().getView(0, null, grid).performClick();
		Activity buy = screens.follow();
		Screens.tap(buy, ActionBarButton.OK);
		// After the purchase the quick shop is on top again, with no item pending.
		assertEquals(quick, screens.follow());
		assertEquals(null, QuickShopActivity.pendingItem);
		Screens.waitFor(() -> EventBus.getInstance().getHeader().getFormat().getLimit() > rests);
		// The rests rise by exactly the item's height: for example, a limit of 3 and a height of 5
		// give 8.
		assertEquals(rests + ((Document) grid.getAdapter().getItem(0)).getHeight(), EventBus.getInstance().getHeader().getFormat().getLimit());
		screens.closeAll();
	}
}
