/*
 * Drives the program from its main screen into the token store with Robolectric, then checks the
 * store's offer table and what a tap on a pack leads to. Before each test the application shadow
 * is told to answer the billing bind intent with an InAppBillingService binder. After each test
 * every screen is closed through the shared Screens object. The static helpers tokens and
 * firstPack open the store and pick its first pack. They take their Screens from the caller, so
 * other tests can reuse them.
 */
package eu.jaltevia.topeleven.android.modules.payment.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.android.vending.billing.InAppBillingService;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.payment.GooglePaymentActivity;
import eu.jaltevia.topeleven.android.modules.payment.SupportPopupDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app store on a phone where it bills: it is bound before the billing manager connects, once a process. */
@RunWith(RobolectricTestRunner.class)
public class GoogleBillingManagerTest {

	private final Screens screens = new Screens(false);

	@Before
	public void bindTheStore() {
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// Robolectric hands this binder to a bindService call whose intent matches this one, so
		// the billing manager talks to the in-process service.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService().onBind(bind));
	}

	@After
	public void closeScreens() {
		screens.closeAll();
	}

	/** From the program's start: the main screen's tokens open the store's offers. */
	static GooglePaymentActivity tokens(Screens screens) throws Exception {
		Activity main = screens.toMainScreen();
		((ActionBarView) main.findViewById(R.id.main_screen_action_bar)).getCurrency(ActionBarItem.TOKENS).performClick();
		// follow returns the screen the click led to; the cast fails the test if that is anything
		// but the payment activity.
		GooglePaymentActivity store = (GooglePaymentActivity) screens.follow();
		// The store's offers come from its own thread.
		Screens.waitFor(() -> ((TableLayout) store.findViewById(R.id.google_offers_table)).getChildCount() > 0);
		return store;
	}

	static View firstPack(GooglePaymentActivity store) {
		// Takes the offers' first row, then that row's first cell; on an empty table this would
		// fail with a null pointer, which tokens rules out by waiting for rows.
		return ((TableRow) ((TableLayout) store.findViewById(R.id.google_offers_table)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void theBuyTabListsTheTokenPacksTheStoreWasAskedForAndABuyIsRefused() throws Exception {
		GooglePaymentActivity store = tokens(screens);

		// Two packs a row, as the store lists them.
		assertEquals((GoogleBillingManager.SKUS.size() + 1) / 2, ((TableLayout) store.findViewById(R.id.google_offers_table)).getChildCount());
		// The row count checked above rounds up: five SKUs would give (5 + 1) / 2 = 3 rows, the
		// last one half full. On failure, the message prints every text on the screen.
		assertTrue(Screens.texts(store), Screens.texts(store).contains("tokens 20"));
		assertTrue(Screens.belowTabs(firstPack(store)));
		firstPack(store).performClick();

		// followStarted takes the activity the click started; the refusal must come as a support
		// popup carrying the purchase-failed string.
		Activity refused = screens.followStarted();
		assertTrue(refused instanceof SupportPopupDialog);
		assertTrue(Screens.texts(refused), Screens.texts(refused).contains(store.getString(R.string.purchase_failed)));
	}
}
