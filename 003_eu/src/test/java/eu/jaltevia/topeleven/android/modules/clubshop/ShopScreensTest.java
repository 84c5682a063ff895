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
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.BuyShopItemDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
}
