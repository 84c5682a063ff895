package eu.jaltevia.topeleven.android.modules.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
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
	public void aNewClubsShopHintsAtTheFirstJerseyAndBackAsksToSkipTheIntroductionForGood() throws Exception {
		final Activity shop = screens.openSection(screens.toMainScreen(), MainScreenTab.CLUB_SHOP);
		assertTrue(shop instanceof ShopActivity);
		Screens.waitFor(() -> !Screens.find(shop.getWindow().getDecorView(), HintAnimation.class).isEmpty());
		View hinted = Screens.find(shop.getWindow().getDecorView(), HintAnimation.class).get(0).getView();
		assertSame(((ShopActivity) shop).getCurrentFirstItemView(), hinted);
		assertEquals(R.id.club_shop_content_jerseys_all_grid, ((View) hinted.getParent()).getId());

		shop.onBackPressed();
		Activity confirm = screens.follow();
		assertTrue(confirm instanceof ConfirmTutorialDismissDialog);
		assertTrue(Screens.texts(confirm), Screens.texts(confirm).contains(confirm.getString(R.string.Tutorial_skip_text)));
		assertFalse(shop.isFinishing());

		Screens.tap(confirm, ActionBarButton.OK);
		assertTrue(screens.follow() == shop);
		assertTrue(Screens.find(shop.getWindow().getDecorView(), HintAnimation.class).isEmpty());
		shop.onBackPressed();
		assertTrue(shop.isFinishing());
	}
}
