/*
 * Tests for the club shop tutorial, whose hint is a HelpAnimation-style HintAnimation view found
 * in the screen's view tree. One test follows the flow from the hint on the first jersey through
 * buying it and wearing it at home. It then moves to the emblem hint and ends with a confirmation
 * that skips the tutorial for good. The other test checks that a horizontal drag leaves the hint
 * in place. The hintedView helper waits for the hint and returns the view it points at.
 */
package eu.jaltevia.topeleven.android.modules.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.proto.Document;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.UseShopItemDialog;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.modules.registration.HintAnimation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

	private final Screens screens = new Screens(false);

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	@Test
	public void aNewClubsShopHintsAtTheFirstJerseyWornAtHomeThenAtTheEmblemsAndBackAsksToSkipTheIntroductionForGood() throws Exception {
		Activity main = screens.toMainScreen();
		ShopActivity jerseys = (ShopActivity) screens.openSection(main, MainScreenTab.CLUB_SHOP);
		// The hint must point at the first item view of the jerseys grid.
		View hinted = hintedView(jerseys);
		assertSame(jerseys.getCurrentFirstItemView(), hinted);
		assertEquals(R.id.club_shop_content_jerseys_all_grid, ((View) hinted.getParent()).getId());

		// The hinted jersey, bought, opens its use dialog, where the hint lies on Home: a tap on Home's top-left corner wears it.
		Document bought = ClubShopManager.getInstance().getItems(ShopCategory.JERSEYS).get(0);
		// Clicking the item opens a purchase screen; its OK buys, and following returns to the
		// shop.
		hinted.performClick();
		Screens.tap(screens.follow(), ActionBarButton.OK);
		screens.follow();
		// The test waits until the first jersey's record reports a nonzero size, which it takes as
		// the purchase having arrived.
		Screens.waitFor(() -> ClubShopManager.getInstance().getItems(ShopCategory.JERSEYS).get(0).getSize() > 0);
		// The grid's first item view can be replaced while the shop updates, so the test waits for
		// it again before clicking.
		Screens.waitFor(() -> jerseys.getCurrentFirstItemView() != null);
		jerseys.getCurrentFirstItemView().performClick();
		Activity use = screens.follow();
		assertTrue(use instanceof UseShopItemDialog);
		// This only waits for the hint to appear in the use dialog; the view it returns is not
		// needed.
		hintedView(use);
		Rect home = new Rect();
		use.findViewById(R.id.club_shop_panel_use_jersey_home).getGlobalVisibleRect(home);
		// One pixel inside Home's top-left corner, using the coordinates from
		// getGlobalVisibleRect, falls on Home and so also taps where the hint lies.
		Screens.tap(use.getWindow().getDecorView(), home.left + 1, home.top + 1);
		Screens.waitFor(use::isFinishing);
		assertSame(jerseys, screens.follow());
		// Wearing succeeded once the home jersey carries the bought jersey's code.
		Screens.waitFor(() -> ClubShopManager.getInstance().getHomeJersey().getCode() == bought.getCode());

		// The tutorial's next step comes with the jersey: the shop opens on the emblems and hints at the first.
		jerseys.onBackPressed();
		assertSame(main, screens.follow());
		final Activity shop = screens.openSection(main, MainScreenTab.CLUB_SHOP);
		// A freshly opened shop shows the next tutorial step, with its hint now inside the emblems
		// grid.
		assertEquals(R.id.club_shop_content_emblems_all_grid, ((View) hintedView(shop).getParent()).getId());

		// Back while the tutorial runs opens a confirmation instead of closing the shop.
		shop.onBackPressed();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof ConfirmTutorialDismissDialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(confirm.getString(R.string.Tutorial_skip_text)));
		assertFalse(shop.isFinishing());

		// After OK the shop has no hint left, and a further back finishes it normally.
		Screens.tap(confirm, ActionBarButton.OK);
		assertTrue(screens.follow() == shop);
		assertTrue(Screens.find(shop.getWindow().getDecorView(), HintAnimation.class).isEmpty());
		shop.onBackPressed();
		assertTrue(shop.isFinishing());
	}

	@Test
	public void aFingerDraggedAcrossTheShopsHintLeavesTheHint() throws Exception {
		Activity shop = screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		hintedView(shop);
		View window = shop.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// The drag runs 10 px above the window's bottom edge, from x=10 to x=110: 100 px across in
		// 100 ms.
		float y = window.getHeight() - 10;
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 110, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 110, y, 0));
		Screens.idle();
		assertFalse(Screens.find(window, HintAnimation.class).isEmpty());
	}

	/** Waits for the screen's hint; returns the view it points at. */
	private static View hintedView(Activity screen) {
		// The first find only serves the wait, so the hint is looked up again to return its
		// target.
		Screens.waitFor(() -> !Screens.find(screen.getWindow().getDecorView(), HintAnimation.class).isEmpty());
		return Screens.find(screen.getWindow().getDecorView(), HintAnimation.class).get(0).getView();
	}
}
