package eu.jaltevia.topeleven.android.modules.clubshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import app.proto.Document;
import app.proto.Request;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyPackageDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeJerseyDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ChooseGiftDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeEmblemDialog;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.UseShopItemDialog;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentActivity;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

	private LoginActivity app;

	@Before
	public void logIn() {
		AppSession.quit();
		app = Robolectric.buildActivity(LoginActivity.class).create().get();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the grid's first item and confirms the purchase in the dialog it opens. */
	private static void buyFirst(GridView grid, ShadowActivity screen) {
		grid.getAdapter().getView(0, null, grid).performClick();
		ShadowActivity.IntentForResult buy = screen.getNextStartedActivityForResult();
		assertEquals(BuyShopItemDialog.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
		screen.receiveResult(buy.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theShopSellsMoneyUntilTheTokensRunOut() {
		ShopActivity.startWithCategory(app, ShopCategory.MONEY);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity screen = shadowOf(shop);

		Document money = (Document) shop.moneyGrid.getAdapter().getItem(0);
		assertEquals(ShopCategory.MONEY, ShopCategory.fromId(money.getMode()));
		int purchases = 0;
		while (screen.peekNextStartedActivity() == null && purchases < 10) {
			buyFirst(shop.moneyGrid, screen);
			purchases++;
		}
		// The guest's tokens pay for a few; the purchase after that is refused.
		assertTrue(purchases > 1);
		assertEquals(NotEnoughTokensDialog.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theQuickShopOffersItsCurrencyOnly() {
		QuickShopActivity.start(app, ActionBarItem.TREATMENTS.getName());
		QuickShopActivity quick = Robolectric.buildActivity(QuickShopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, quick.gridView.getAdapter().getCount());
		Document treatments = (Document) quick.gridView.getAdapter().getItem(0);
		assertEquals(GiftType.Treatments.value, treatments.getDepth());
		buyFirst(quick.gridView, shadowOf(quick));
		// The purchase went through: nothing waits to be bought, and no refusal was shown.
		assertEquals(null, QuickShopActivity.pendingItem);
		assertEquals(null, shadowOf(quick).getNextStartedActivity());
	}

	@Test
	public void boughtRestsWaitInTheStorageUntilUsed() {
		ShopActivity.startWithCategory(app, ShopCategory.HEALTH_PACKS);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		buyFirst(shop.healthRestsGrid, shadowOf(shop));
		int rests = EventBus.getInstance().getHeader().getFormat().getLimit();

		Document stored = (Document) shop.storageGrid.getAdapter().getItem(0);
		assertTrue(stored.getSize() > 0);
		shop.storageGrid.getAdapter().getView(0, null, shop.storageGrid).performClick();
		ShadowActivity.IntentForResult use = shadowOf(shop).getNextStartedActivityForResult();
		assertEquals(UseShopItemDialog.class.getName(), use.intent.getComponent().getClassName());
		UseShopItemDialog dialog = Robolectric.buildActivity(UseShopItemDialog.class, use.intent).setup().get();
		((ActionBarView) dialog.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		shadowOf(shop).receiveResult(use.intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(EventBus.getInstance().getHeader().getFormat().getLimit() > rests);
	}

	@Test
	public void theJerseyEditorsDesignBecomesTheHomeJersey() {
		ShadowChoreographer.setPaused(true);
		ShopActivity.startWithCategory(app, ShopCategory.JERSEYS);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView jerseys = shop.jerseysAllGrid;
		int own = jerseys.getAdapter().getCount() - 1;
		assertEquals(ItemLifecycle.ClientDummy, ItemLifecycle.fromId(((Document) jerseys.getAdapter().getItem(own)).getWeight()));
		jerseys.getAdapter().getView(own, null, jerseys).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(shop).getNextStartedActivityForResult();
		assertEquals(CustomizeJerseyDialog.class.getName(), edit.intent.getComponent().getClassName());

		CustomizeJerseyDialog editor = Robolectric.buildActivity(CustomizeJerseyDialog.class, edit.intent).setup().get();
		// OK waits until the panel has faded in.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Screens left open by earlier tests may have started others meanwhile.
		shadowOf(editor).clearNextStartedActivities();
		((ActionBarView) editor.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK).performClick();
		ShadowActivity.IntentForResult buy = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(BuyShopItemDialog.class.getName(), buy.intent.getComponent().getClassName());
		shadowOf(editor).receiveResult(buy.intent, Activity.RESULT_OK, null);
		Intent design = shadowOf(editor).getResultIntent();
		shadowOf(shop).receiveResult(edit.intent, Activity.RESULT_OK, design);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(design.getIntExtra("primaryColor", 0), ClubManager.getInstance().getHomeJerseyHeaders().getPrimaryColor());
	}

	@Test
	public void theEmblemEditorsEmblemBecomesTheClubsEmblem() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.open(new Intent(app, MainScreenTab.CLUB_SHOP.getActivityClass()));
		GridView emblems = shop.emblemsAllGrid;
		emblems.getAdapter().getView(emblems.getAdapter().getCount() - 1, null, emblems).performClick();
		Activity editor = screens.follow();
		assertTrue(editor instanceof CustomizeEmblemDialog);
		Screens.waitFor(() -> editor.findViewById(R.id.customize_emblem_main_button_shape) != null);
		Button ok = ((ActionBarView) editor.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK);

		// The third shape, confirmed on its panel, then the emblem is bought.
		editor.findViewById(R.id.customize_emblem_main_button_shape).performClick();
		GridView shapes = Screens.find(editor.getWindow().getDecorView(), GridView.class).get(0);
		shapes.performItemClick(null, 2, 2);
		Screens.idleFor(1000);
		ok.performClick();
		Screens.idleFor(1000);
		ok.performClick();
		Activity confirm = screens.follow();
		// The editor's panels were not all seen: the confirmation says so.
		assertTrue(Screens.texts(confirm).contains(confirm.getString(R.string.Alert_NotAllTabsVisited_text)));
		((ActionBarView) confirm.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK).performClick();
		assertTrue(screens.follow() instanceof ShopActivity);

		Screens.waitFor(() -> ClubManager.getInstance().getEmblem().getSize() == 3);
		assertEquals(3, ClubManager.getInstance().getEmblem().getSize());
		screens.closeAll();
	}

	@Test
	public void aBoughtPackageFillsTheStorageWithItsItems() throws Exception {
		Screens screens = new Screens(false);
		ShopActivity shop = (ShopActivity) screens.open(new Intent(app, MainScreenTab.CLUB_SHOP.getActivityClass()));
		GridView health = shop.healthAllGrid;
		Document pack = (Document) health.getAdapter().getItem(health.getAdapter().getCount() - 1);
		health.getAdapter().getView(health.getAdapter().getCount() - 1, null, health).performClick();
		Activity dialog = screens.follow();
		assertTrue(dialog instanceof BuyPackageDialog);
		assertEquals(pack.getChildCount(), ((ViewGroup) dialog.findViewById(R.id.club_shop_package_items)).getChildCount());
		assertEquals(0, ClubShopManager.getInstance().getStorageCount());

		((ActionBarView) dialog.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK).performClick();
		screens.follow();
		Screens.waitFor(() -> ClubShopManager.getInstance().getStorageCount() > 0);
		assertEquals(pack.getChildCount(), ClubShopManager.getInstance().getStorageCount());
		screens.closeAll();
	}

	@Test
	public void aGiftPickedOnAFriendsCardGoesToTheFriend() throws Exception {
		Screens screens = new Screens(false);
		// The user's own club, which the card sets beside the opponent, is known as after the main screen.
		ClubManager club = ClubManager.getInstance();
		OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(0).build(), null);
		Screens.waitFor(() -> club.getEmblem() != null);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// What the login started meanwhile is passed over.
		shadowOf(host).clearNextStartedActivities();
		OpponentActivity.launch(host, ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 2);
		Activity card = screens.open(shadowOf(host).getNextStartedActivityForResult().intent);
		ActionBarView bar = Screens.find(card.getWindow().getDecorView(), ActionBarView.class).get(0);
		// The stand-in's managers accept at once: the new friend's card offers a gift.
		bar.getButton(ActionBarButton.BLUE_BUTTON_RIGHT).performClick();
		Screens.waitFor(() -> bar.getButton(ActionBarButton.SETTINGS) != null && bar.getButton(ActionBarButton.SETTINGS).isShown());
		bar.getButton(ActionBarButton.SETTINGS).performClick();

		Activity gifts = screens.follow();
		assertTrue(gifts instanceof ChooseGiftDialog);
		GridView grid = Screens.find(gifts.getWindow().getDecorView(), GridView.class).get(0);
		Screens.waitFor(() -> grid.getAdapter() != null);
		assertEquals(ClubShopManager.getInstance().getItems(ShopCategory.GIFT).size(), grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		// The friend list has the friend, already picked.
		ChooseFriendsToSendGiftActivity friends = (ChooseFriendsToSendGiftActivity) screens.follow();
		Screens.waitFor(() -> friends.adapter != null);
		assertEquals(1, friends.adapter.getCount());
		assertEquals(1, friends.adapter.getCheckedCount());
		friends.actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT).performClick();
		screens.follow();
		Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
		String sent = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast)).getText().toString();
		String claimed = card.getString(R.string.Free_Gift_Claimed);
		assertTrue(sent, sent.startsWith(claimed.substring(0, claimed.indexOf('{'))));
		screens.closeAll();
	}
}
