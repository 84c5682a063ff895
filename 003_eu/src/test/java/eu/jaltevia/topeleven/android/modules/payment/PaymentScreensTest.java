package eu.jaltevia.topeleven.android.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import eu.jaltevia.gameserver.LocalGameServer;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.AppConfig;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;
import eu.jaltevia.topeleven.android.network.NetworkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The payment screens on a phone whose store doesn't bill: the store's screen says so once, then leads to the other providers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

	private Application app;
	private final Screens screens = new Screens(false);

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		PaymentActivity.setActivityClass(AppConfig.store.paymentActivityClass);
	}

	/** A guest logged in, for the screens a test opens itself. */
	private void logIn() {
		// frames wait for the clock, so the login screen's endless spinner lets the looper go idle
		ShadowChoreographer.setPaused(true);
		AppSession.quit();
		Robolectric.buildActivity(LoginActivity.class).setup();
		ServiceLocator.getInstance().loginAsGuest();
		idle();
	}

	/** The wait panels set the screen that later launches open, and a video may be withdrawn: both come back. */
	@After
	public void closeScreens() {
		screens.closeAll();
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

	/** From the program's start: the main screen's tokens open the store's payment screen, which says the first time that the store is away. */
	private Activity tokensPopup() throws Exception {
		Activity main = screens.toMainScreen();
		((ActionBarView) main.findViewById(R.id.main_screen_action_bar)).getCurrency(ActionBarItem.TOKENS).performClick();
		return screens.follow();
	}

	/** A finger on the popup's button goes on to the other providers. */
	private ThirdPartyPaymentsActivity tokens() throws Exception {
		Screens.tapWhereShown(tokensPopup().findViewById(R.id.play_store_support_button));
		return (ThirdPartyPaymentsActivity) screens.follow();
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
	public void notEnoughTokensOpensThePaymentScreen() {
		logIn();
		NotEnoughTokensDialog dialog = open(NotEnoughTokensDialog.class, new Intent(app, NotEnoughTokensDialog.class));
		Screens.tap(dialog, ActionBarButton.OK);

		// The wait panel opens the screen of the store's billing mode (the store's first, which tells when it doesn't bill) and closes.
		WaitGoogleBillingActivity wait = open(WaitGoogleBillingActivity.class, started(dialog, WaitGoogleBillingActivity.class));
		// its bar shows no button that does nothing
		for (Button shown : Screens.find(wait.obtainActionBar(), Button.class)) {
			assertTrue(shown.getVisibility() != View.VISIBLE || shown.hasOnClickListeners());
		}
		started(wait, GooglePaymentActivity.class);
		assertTrue(wait.isFinishing());
	}

	@Test
	public void theContinuePopupLeadsToTheProviders() throws Exception {
		Activity popup = tokensPopup();
		assertTrue(popup instanceof ContinueToThirdPartyPaymentsPopupDialog);
		assertTrue(Screens.texts(popup), Screens.texts(popup).contains(app.getString(R.string.payment_unavailable_title)));
		assertEquals(app.getString(R.string.wallet_not_available_continue), ((TextView) popup.findViewById(R.id.support_popup_id)).getText().toString());
		popup.findViewById(R.id.play_store_support_button).performClick();

		ThirdPartyPaymentsActivity screen = (ThirdPartyPaymentsActivity) screens.follow();
		// Card top-up, payment wall, phone bill; no vouchers for a phone without a SIM of those countries.
		assertEquals(3, providerList(screen).getChildCount());
	}

	@Test
	public void aGuestsPhoneBillReachesTheCarrier() throws Exception {
		ThirdPartyPaymentsActivity screen = tokens();
		providerList(screen).getChildAt(2).performClick();
		screens.follow();

		// The carrier is asked for the manager's product, and bills nothing.
		assertEquals(app.getString(R.string.FrmFortumo_payment_failed, "not billed"), toast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFreeTokenVideoTheAdNetworkCannotPlayIsWithdrawnUntilThePaymentScreenOpensAgain() throws Exception {
		FreeTokenManager.getInstance().refresh();
		ThirdPartyPaymentsActivity screen = tokens();

		ViewGroup list = (ViewGroup) screen.findViewById(R.id.payment_free_tokens_list);
		// The placeholder and one video for each currency.
		assertEquals(6, list.getChildCount());
		assertEquals(View.GONE, list.findViewById(android.R.id.empty).getVisibility());
		// Each video's bar shows what it gives: no two draw alike (native graphics: their pixels).
		List<Bitmap> bars = new ArrayList<Bitmap>();
		for (int i = 1; i < list.getChildCount(); i++) {
			Bitmap bar = Bitmap.createBitmap(list.getChildAt(i).getWidth(), list.getChildAt(i).getHeight(), Bitmap.Config.ARGB_8888);
			list.getChildAt(i).draw(new Canvas(bar));
			assertFalse(bars.stream().anyMatch(bar::sameAs));
			bars.add(bar);
		}
		View video = list.getChildAt(1);
		video.performClick();
		// The network's answer: it can't play the video, whose button goes, and it is offered no more.
		Activity refusal = screens.follow();
		assertTrue(refusal instanceof ActionNotPossibleDialog);
		assertEquals(View.GONE, video.getVisibility());
		assertEquals(4, FreeTokenManager.getInstance().getOfferCount());

		// Back on the main screen, the tokens open the payment screen again, with no popup this time: every video is tried again.
		refusal.onBackPressed();
		screens.follow();
		screen.onBackPressed();
		Activity main = screens.follow();
		((ActionBarView) main.findViewById(R.id.main_screen_action_bar)).getCurrency(ActionBarItem.TOKENS).performClick();
		assertTrue(screens.follow() instanceof ThirdPartyPaymentsActivity);
		assertEquals(5, FreeTokenManager.getInstance().getOfferCount());
	}

	@Test
	public void aTypedCodeReachesTheServerWhichRedeemsItOnce() throws Exception {
		NetworkService.getInstance().setServer(new LocalGameServer() {
			@Override
			protected int codeTokens(String code) {
				return 5;
			}
		});
		ThirdPartyPaymentsActivity screen = tokens();
		// The player's finger on the last tab, Redeem.
		Screens.tapWhereShown(Screens.tabs(screen).get(2));
		Screens.idleFor(1000);

		// A tap on the code's field, below the tabs, brings up the keyboard; the OK, within the window, sends the code.
		EditText code = (EditText) screen.findViewById(R.id.edit_text);
		Screens.tapWhereShown(code);
		assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
		code.setText("GIFT-2024");
		Button ok = ((ActionBarView) screen.findViewById(R.id.payment_action_bar)).getButton(ActionBarButton.OK);
		Screens.tapWhereShown(ok);
		idle();
		assertEquals(app.getString(R.string.Redeem_code_accepted), toast());
		// shown once: the store's screens that opened this one and closed don't answer too
		assertEquals(1, ShadowToast.shownToastCount());
		// A code counts once.
		ok.performClick();
		idle();
		assertEquals(app.getString(R.string.Redeem_code_refused), toast());
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(PaymentManager.getInstance().hasPendingRedeem());

		// Once the toast is gone (its timer over; a touch while it shows only puts it away), each other button the bar shows opens a screen
		// over the page (closed again) or closes the page, which goes last.
		Field shown = BaseActivity.class.getDeclaredField("toastTask");
		shown.setAccessible(true);
		for (int i = 0; i < 200 && shown.get(null) != null; i++) {
			Thread.sleep(50);
		}
		assertEquals(null, shown.get(null));
		ActionBarView bar = (ActionBarView) screen.findViewById(R.id.payment_action_bar);
		screens.tapEachShown(screen, bar);
	}

	@Test
	public void theWalletButtonWaitsHiddenAboveTheProviders() {
		logIn();
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, ThirdPartyWithGooglePaymentActivity.class, false);
		ThirdPartyWithGooglePaymentActivity screen = open(ThirdPartyWithGooglePaymentActivity.class,
				started(host, ThirdPartyWithGooglePaymentActivity.class));

		assertEquals(4, providerList(screen).getChildCount());
		assertEquals(View.GONE, providerList(screen).getChildAt(0).getVisibility());
		providerList(screen).getChildAt(0).performClick();
		started(screen, GooglePaymentActivity.class);
	}

	@Test
	public void theAmazonWaitPanelMovesOnOnceTheItemsAreKnown() {
		logIn();
		Activity host = host();
		PaymentActivity.startWithFreeTokens(host, WaitAmazonPaymentActivity.class, true);
		WaitAmazonPaymentActivity wait = open(WaitAmazonPaymentActivity.class, started(host, WaitAmazonPaymentActivity.class));
		PaymentRegistry.getInstance().attach(wait);
		idle();

		assertTrue(wait.isFinishing());
		started(wait, AmazonPaymentActivity.class);
	}

	@Test
	public void vouchersAreOfferedInTheirCountriesAndOpenTheVoucherPage() {
		logIn();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("rs");
		ThirdPartyPaymentsActivity screen = providers();
		assertEquals(4, providerList(screen).getChildCount());
		providerList(screen).getChildAt(3).performClick();

		QVoucherActivity voucher = open(QVoucherActivity.class, started(screen, QVoucherActivity.class));
		String tpi = ServiceLocator.getInstance().getSession().getUser().getTpi();
		assertEquals("https://www.game.example/android-qvoucher.php?tpi=" + tpi,
				shadowOf((WebView) voucher.findViewById(R.id.qvoucher_webview)).getLastLoadedUrl());
	}

	@Test
	public void theCardTopUpOpensTheGamesTopUpPage() {
		logIn();
		ThirdPartyPaymentsActivity screen = providers();
		providerList(screen).getChildAt(0).performClick();

		UnipinActivity page = open(UnipinActivity.class, started(screen, UnipinActivity.class));
		WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.game.example/wpcgame/themes/game/inc/providers/process/processUniPin.php?tpi="
				+ ServiceLocator.getInstance().getSession().getId(), shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void thePaymentWallOpensOnceATapAgainAfterComingBackAndClosesThePaymentScreenWhenPaid() throws Exception {
		ThirdPartyPaymentsActivity screen = tokens();
		providerList(screen).getChildAt(1).performClick();
		providerList(screen).getChildAt(1).performClick();

		// The second tap came while the wall was opening: it opened once.
		TrialPayActivity wall = (TrialPayActivity) screens.follow();
		assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
		String url = shadowOf((WebView) wall.findViewById(R.id.payment_trialpay_web_view)).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://www.trialpay.com/dispatch/YOUR_TRIALPAY_APP_ID?sid="
				+ ServiceLocator.getInstance().getSession().getId()));

		// Back from the wall unpaid: it opens again.
		Screens.tap(wall, ActionBarButton.BACK);
		assertEquals(screen, screens.follow());
		providerList(screen).getChildAt(1).performClick();
		wall = (TrialPayActivity) screens.follow();

		// The test stands in for the wall's page, which says it is paid: the payment screen closes.
		wall.setResult(Activity.RESULT_OK);
		wall.finish();
		screens.follow();
		assertTrue(screen.isFinishing());
	}
}
