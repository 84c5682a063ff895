package eu.jaltevia.topeleven.android.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.InAppBillingService;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.AppConfig;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingManager;
import eu.jaltevia.topeleven.android.modules.payment.supersonic.SupersonicBrandConnectActivity;
import eu.jaltevia.topeleven.android.modules.payment.supersonic.SupersonicDialog;
import eu.jaltevia.webpages.WebPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

	private Application app;
	private WebPages pages;

	@Before
	public void logIn() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// frames wait for the clock, so the login screen's endless spinner lets the looper go idle
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).setup();
		ServiceLocator.getInstance().loginAsGuest();
		idle();
		pages = WebPages.start();
		app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("webHost", pages.getAddress()).commit();
		PaymentActivity.setActivityClass(AppConfig.store.paymentActivityClass);
	}

	/** The wait panels set the screen that later launches open, and a video may be withdrawn: both come back. */
	@After
	public void stopPages() {
		pages.stop();
		PaymentActivity.setActivityClass(AppConfig.store.paymentActivityClass);
		FreeTokenManager.getInstance().refresh();
	}

	/** Runs what was posted to the screens' thread; the clock moves on so that it is due. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The next screen of the given class that was started (others started meanwhile are passed over). */
	static Intent started(Activity from, Class<?> screen) {
		Intent intent;
		do {
			intent = shadowOf(from).getNextStartedActivity();
		} while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
		assertNotNull(screen.getSimpleName() + " was not started", intent);
		return intent;
	}

	/** The text of the app's last toast. */
	static String toast() {
		Toast shown = ShadowToast.getLatestToast();
		return shown == null ? null : ((TextView) shown.getView().findViewById(R.id.toast)).getText().toString();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	private Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** The store's stand-in, bound as on a phone, and the billing manager connected as the main screen does it. */
	private void connectStore(Activity activity) {
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService().onBind(bind));
		GoogleBillingManager.getInstance().connect(activity);
		idle();
	}

	private ThirdPartyPaymentsActivity providers() {
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, ThirdPartyPaymentsActivity.class, false);
		return open(ThirdPartyPaymentsActivity.class, started(host, ThirdPartyPaymentsActivity.class));
	}

	private static LinearLayout providerList(Activity screen) {
		return (LinearLayout) screen.findViewById(R.id.payment_provider_list);
	}

	@Test
	public void notEnoughTokensOpensTheStoreWhichShowsItsOffers() {
		NotEnoughTokensDialog dialog = open(NotEnoughTokensDialog.class, new Intent(app, NotEnoughTokensDialog.class));
		connectStore(dialog);
		((ActionBarView) dialog.findViewById(R.id.dialog_action_bar)).getButton(ActionBarButton.OK).performClick();

		// The wait panel opens the screen of the store's billing mode.
		WaitGoogleBillingActivity wait = open(WaitGoogleBillingActivity.class, started(dialog, WaitGoogleBillingActivity.class));
		GooglePaymentActivity store = open(GooglePaymentActivity.class, started(wait, GooglePaymentActivity.class));
		// The store bills: its screen stays, two offers a row (the stand-in store sells nothing to this app).
		assertFalse(store.isFinishing());
		int offers = GoogleBillingManager.getInstance().getOffers().length;
		assertEquals((offers + 1) / 2, ((TableLayout) store.findViewById(R.id.google_offers_table)).getChildCount());
	}

	@Test
	public void theContinuePopupLeadsToTheProvidersWhereCarrierBillingTakesNoPayment() {
		Activity host = host();
		ContinueToThirdPartyPaymentsPopupDialog.start(host, "Store", "Other ways to pay", true);
		ContinueToThirdPartyPaymentsPopupDialog popup = open(ContinueToThirdPartyPaymentsPopupDialog.class,
				started(host, ContinueToThirdPartyPaymentsPopupDialog.class));
		assertEquals("Other ways to pay", ((TextView) popup.findViewById(R.id.support_popup_id)).getText().toString());
		popup.findViewById(R.id.play_store_support_button).performClick();

		ThirdPartyPaymentsActivity screen = open(ThirdPartyPaymentsActivity.class, started(popup, ThirdPartyPaymentsActivity.class));
		// Card top-up, payment wall, phone bill; no vouchers for a phone without a SIM of those countries.
		assertEquals(3, providerList(screen).getChildCount());
		providerList(screen).getChildAt(2).performClick();
		open(FortumoActivity.class, started(screen, FortumoActivity.class));
		// A guest's id is too long to name the carrier's product: nothing is billed.
		assertEquals(app.getString(R.string.FrmFortumo_error_long_user_id), toast());
	}

	@Test
	public void theWaitPanelOpensTheScreenOfTheBillingMode() {
		Activity host = host();
		connectStore(host);
		PaymentActivity.startWithFreeTokens(host, WaitGoogleBillingActivity.class, true);
		WaitGoogleBillingActivity wait = open(WaitGoogleBillingActivity.class, started(host, WaitGoogleBillingActivity.class));

		assertTrue(wait.isFinishing());
		boolean bills = GoogleBillingManager.getInstance().isReady();
		started(wait, bills ? GooglePaymentActivity.class : ThirdPartyPaymentsActivity.class);
	}

	@Test
	public void aFreeTokenVideoTheAdNetworkCannotPlayIsWithdrawn() {
		FreeTokenManager.getInstance().refresh();
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, NoPaymentsActivity.class, true);
		NoPaymentsActivity screen = open(NoPaymentsActivity.class, started(host, NoPaymentsActivity.class));

		ViewGroup list = (ViewGroup) screen.findViewById(R.id.payment_free_tokens_list);
		// The placeholder and one video for each currency.
		assertEquals(6, list.getChildCount());
		assertEquals(View.GONE, list.findViewById(android.R.id.empty).getVisibility());
		list.getChildAt(1).performClick();
		list.getChildAt(1).performClick();
		assertEquals(app.getString(R.string.Free_tokens_limit_reached), toast());
	}

	@Test
	public void theWalletButtonWaitsHiddenAboveTheProviders() {
		Activity host = host();
		connectStore(host);
		PaymentActivity.startWithFreeTokens(host, ThirdPartyWithGooglePaymentActivity.class, false);
		ThirdPartyWithGooglePaymentActivity screen = open(ThirdPartyWithGooglePaymentActivity.class,
				started(host, ThirdPartyWithGooglePaymentActivity.class));

		assertEquals(4, providerList(screen).getChildCount());
		assertEquals(View.GONE, providerList(screen).getChildAt(0).getVisibility());
		providerList(screen).getChildAt(0).performClick();
		started(screen, GooglePaymentActivity.class);
	}

	@Test
	public void theAlternativeStoreListsNoOffers() {
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, ThirdPartyWithAmazonPaymentActivity.class, false);
		ThirdPartyWithAmazonPaymentActivity screen = open(ThirdPartyWithAmazonPaymentActivity.class,
				started(host, ThirdPartyWithAmazonPaymentActivity.class));
		providerList(screen).getChildAt(0).performClick();

		AmazonPaymentActivity offers = open(AmazonPaymentActivity.class, started(screen, AmazonPaymentActivity.class));
		assertEquals(0, ((TableLayout) offers.findViewById(R.id.google_offers_table)).getChildCount());
	}

	@Test
	public void theAmazonWaitPanelMovesOnOnceTheItemsAreKnown() {
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, WaitAmazonPaymentActivity.class, true);
		WaitAmazonPaymentActivity wait = open(WaitAmazonPaymentActivity.class, started(host, WaitAmazonPaymentActivity.class));
		PaymentRegistry.getInstance().attach(wait);
		idle();

		assertTrue(wait.isFinishing());
		started(wait, AmazonPaymentActivity.class);
	}

	@Test
	public void vouchersAreOfferedInTheirCountriesAndLoadFromThePagesSetting() {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("rs");
		ThirdPartyPaymentsActivity screen = providers();
		assertEquals(4, providerList(screen).getChildCount());
		providerList(screen).getChildAt(3).performClick();

		QVoucherActivity voucher = open(QVoucherActivity.class, started(screen, QVoucherActivity.class));
		String user = ServiceLocator.getInstance().getSession().getUser().getUserId();
		assertEquals(pages.getAddress() + "/android-qvoucher.php?tpi=" + user,
				shadowOf((WebView) voucher.findViewById(R.id.qvoucher_webview)).getLastLoadedUrl());
	}

	@Test
	public void theCardTopUpPageLoadsFromThePagesSetting() {
		ThirdPartyPaymentsActivity screen = providers();
		providerList(screen).getChildAt(0).performClick();

		UnipinActivity page = open(UnipinActivity.class, started(screen, UnipinActivity.class));
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(pages.getAddress() + "/wpcgame/themes/game/inc/providers/process/processUniPin.php?tpi="
				+ ServiceLocator.getInstance().getSession().getId(), shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void thePaymentWallOpensForAResultThatClosesThePaymentScreen() {
		ThirdPartyPaymentsActivity screen = providers();
		providerList(screen).getChildAt(1).performClick();
		providerList(screen).getChildAt(1).performClick();

		Intent wall = started(screen, TrialPayActivity.class);
		// The second tap came while the wall was opening: it opened once.
		for (Intent again = shadowOf(screen).getNextStartedActivity(); again != null; again = shadowOf(screen).getNextStartedActivity()) {
			assertNotEquals(TrialPayActivity.class.getName(), again.getComponent().getClassName());
		}
		TrialPayActivity page = open(TrialPayActivity.class, wall);
		String url = shadowOf((WebView) page.findViewById(R.id.payment_trialpay_web_view)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(pages.getAddress() + "/dispatch/YOUR_TRIALPAY_APP_ID?sid="
				+ ServiceLocator.getInstance().getSession().getId()));

		shadowOf(screen).receiveResult(wall, Activity.RESULT_OK, null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theOldPaymentDialogsVideoOffersAreNoneAndSaySo() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		PaymentDialog dialog = open(PaymentDialog.class, new Intent(app, PaymentDialog.class));
		LinearLayout rows = providerList(dialog);
		assertEquals(5, rows.getChildCount());
		rows.getChildAt(2).performClick();

		SupersonicBrandConnectActivity offers = open(SupersonicBrandConnectActivity.class,
				started(dialog, SupersonicBrandConnectActivity.class));
		// The offers are fetched away from the screen's thread.
		for (int i = 0; i < 300 && !offers.isFinishing(); i++) {
			Thread.sleep(10);
			idle();
		}
		SupersonicDialog said = open(SupersonicDialog.class, started(offers, SupersonicDialog.class));
		assertEquals(app.getString(R.string.FrmSupersonic_no_offers), said.getIntent().getStringExtra("MESSAGE"));
		assertTrue(offers.isFinishing());
	}
}
