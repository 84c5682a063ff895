package eu.jaltevia.topeleven.android.modules.clubshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import app.proto.Document;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.CustomizeJerseyDialog;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.UseShopItemDialog;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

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
}
