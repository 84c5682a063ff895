/*
 * Exercises both purchase paths of the billing code against local fakes. In the older path, a
 * state-changed broadcast goes through BillingReceiver to BillingService. In the version-3 path,
 * GooglePaymentActivity buys through PaidStore. A loopback HttpServer answers as the verification
 * server, and its URL is written into the "preferences" shared preferences under a different key
 * for each path. Each test checks that nothing is confirmed to the store until that server is set.
 * BillingService keeps marketService and pendingRequests in static fields, so the first test
 * clears them before it starts.
 */
package eu.jaltevia.topeleven.android.modules.payment.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.MarketBillingService;
import com.sun.net.httpserver.HttpServer;

import eu.jaltevia.common.android.IabHelper;
import eu.jaltevia.common.android.Security;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.payment.GooglePaymentActivity;
import eu.jaltevia.topeleven.android.modules.payment.SupportPopupDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {

	/**
	 * One order as the broadcast carries it: purchaseState 0, and a developerPayload that is
	 * itself JSON kept as an escaped string.
	 */
	private static final String ORDER = "{\"notificationId\":\"n1\",\"productId\":\"tokens_100\",\"purchaseState\":0,"
			+ "\"purchaseTime\":1,\"developerPayload\":\"{\\\"tpId\\\":\\\"guest\\\",\\\"amount\\\":100}\"}";

	/**
	 * The app store, version 3, as it is where it takes payments: in this test alone. It lists what
	 * the store's stand-in lists, sells every pack and consumes what it sold.
	 */
	static final class PaidStore extends IInAppBillingService.Stub {
		/**
		 * Binding InAppBillingService with a null intent and wrapping its binder gives the object
		 * that the listing calls below delegate to.
		 */
		private final IInAppBillingService standIn = IInAppBillingService.Stub.asInterface(new InAppBillingService().onBind(null));
		/**
		 * Set by getBuyIntent and read by buyAndPay and the test; only the latest buy is kept.
		 */
		private String bought;
		/**
		 * Synchronized because consumePurchase runs on the billing's own thread while the test
		 * thread polls this list.
		 */
		final List<String> consumed = Collections.synchronizedList(new ArrayList<String>());

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
			return standIn.isBillingSupported(apiVersion, packageName, type);
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException {
			return standIn.getSkuDetails(apiVersion, packageName, type, skus);
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			// Builds the purchase the buy page will return, with quote escaping the sku and
			// payload. For sku tokens_20 the order id is order-tokens_20 and the purchase token is
			// token-tokens_20, which is the token the second test expects to see consumed.
			bought = "{\"orderId\":\"order-" + sku + "\",\"productId\":" + JSONObject.quote(sku)
					+ ",\"purchaseState\":0,\"developerPayload\":" + JSONObject.quote(payload) + ",\"purchaseToken\":\"token-" + sku + "\"}";
			Bundle reply = new Bundle();
			// Placed under BUY_INTENT with request code 0; the PendingIntent itself is never sent
			// in these tests.
			reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
					new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
			return reply;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) throws RemoteException {
			return standIn.getPurchases(apiVersion, packageName, type, token);
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String token) {
			// Records every token without checking it and reports success, so the test sees
			// exactly which purchases were consumed.
			consumed.add(token);
			return IabHelper.BILLING_RESPONSE_RESULT_OK;
		}

		/** Taps the store screen's first pack: the buy page opens, and answers that the player paid. */
		void buyAndPay(GooglePaymentActivity store) {
			GoogleBillingManagerTest.firstPack(store).performClick();
			// The page the tap started for a result supplies the request code, so the answer
			// reaches the same handler.
			ShadowActivity.IntentForResult page = shadowOf(store).getNextStartedActivityForResult();
			// The answer of a paid buy page: an OK response code, the purchase built in
			// getBuyIntent and a fixed signature.
			shadowOf(store).callOnActivityResult(page.requestCode, Activity.RESULT_OK, new Intent()
					.putExtra("RESPONSE_CODE", IabHelper.BILLING_RESPONSE_RESULT_OK)
					.putExtra("INAPP_PURCHASE_DATA", bought).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk"));
		}
	}

	/** The game's verification server, here in the tests alone: it confirms whatever it is sent. */
	private static HttpServer verifier() throws Exception {
		// Port 0 lets the system pick a free loopback port, which the tests read back through
		// getAddress; backlog 0 leaves the queue length to the default.
		HttpServer verifier = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		verifier.createContext("/", exchange -> {
			// Every path gets the same fixed body, with a Content-Length equal to its byte count.
			byte[] ok = "170\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, ok.length);
			exchange.getResponseBody().write(ok);
			exchange.close();
		});
		verifier.start();
		return verifier;
	}

	/** The store's broadcast, handed by the receiver to the billing service as the system would. */
	private static void broadcast(Application app, BillingService service, String signedData) {
		new BillingReceiver().onReceive(app, new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
				.putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", "signature"));
		// Robolectric records the receiver's startService instead of running it. The test takes
		// that intent, checks that it targets BillingService and hands it to onStart itself with
		// start id 1; idling for a second then runs whatever that posted.
		Intent command = shadowOf(app).getNextStartedService();
		assertEquals(BillingService.class.getName(), command.getComponent().getClassName());
		service.onStart(command, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void onlyAPurchaseTheServerVerifiedUnderOurNonceIsConfirmedToTheStore() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HttpServer verifier = verifier();
		try {
			// Makes the old store's bind intent resolve to a local MarketBillingService binder.
			Intent bind = new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
					new ComponentName("com.android.vending", MarketBillingService.class.getName()), new MarketBillingService().onBind(bind));
			BillingService service = Robolectric.buildService(BillingService.class).create().get();
			// Static state outlives a single test, so it is cleared before the first broadcast.
			BillingService.marketService = null;
			BillingService.pendingRequests.clear();

			// No verification server set: the purchase is not taken, and nothing is confirmed.
			broadcast(app, service, "{\"nonce\":" + Security.generateNonce() + ",\"orders\":[" + ORDER + "]}");
			// marketService stays null, so the service did not bind the store to confirm anything.
			assertNull(BillingService.marketService);
			// Verified, but under a nonce the app never sent: still not taken.
			app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
					.putString("GBVUrl2", "http://localhost:" + verifier.getAddress().getPort() + "/").commit();
			// The nonce 12345 did not come from generateNonce in this run.
			broadcast(app, service, "{\"nonce\":12345,\"orders\":[" + ORDER + "]}");
			assertNull(BillingService.marketService);

			broadcast(app, service, "{\"nonce\":" + Security.generateNonce() + ",\"orders\":[" + ORDER + "]}");
			// Only this broadcast, with a fresh nonce and the server set, binds the store and
			// leaves no request pending.
			assertNotNull(BillingService.marketService);
			assertEquals(0, BillingService.pendingRequests.size());
		} finally {
			// Stopped in finally with no delay, so the port is freed even when an assertion fails.
			verifier.stop(0);
		}
	}

	@Test
	public void aPaidPackIsConsumedOnlyOnceTheVerificationServerConfirmsIt() throws Exception {
		PaidStore paid = new PaidStore();
		// The version-3 bind intent resolves to PaidStore, so every billing call in this test
		// reaches it.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), paid);
		Screens screens = new Screens(false);
		GooglePaymentActivity store = GoogleBillingManagerTest.tokens(screens);

		// No verification server is set: the purchase is not confirmed, nor consumed, and the screen says so.
		paid.buyAndPay(store);
		// The store was told whose purchase it is and of which pack.
		JSONObject payload = new JSONObject(new JSONObject(paid.bought).getString("developerPayload"));
		// The payload is decoded twice: first out of the purchase JSON, then as JSON itself. The
		// first pack is tokens_20, with an amount of 20.
		assertEquals(ServiceLocator.getInstance().getSession().getUser().getThirdPartyId(), payload.getString("tpId"));
		assertEquals("tokens_20", payload.getString("productId"));
		assertEquals(20, payload.getInt("amount"));
		// followStarted moves on to the popup that the failed validation started.
		Activity told = screens.followStarted();
		assertTrue(told instanceof SupportPopupDialog);
		assertTrue(Screens.texts(told), Screens.texts(told).contains(store.getString(R.string.purchase_validation_failed)));
		assertTrue(paid.consumed.isEmpty());
		told.finish();
		// Returns to the store screen so the second buy can start from it.
		screens.follow();

		// The verification server confirms it: the store consumes it.
		HttpServer verifier = verifier();
		try {
			// The in-app path reads GBVUrl, while the broadcast path in the other test uses
			// GBVUrl2.
			store.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
					.putString("GBVUrl", "http://localhost:" + verifier.getAddress().getPort() + "/").commit();
			paid.buyAndPay(store);
			// The verification and the consume run on the billing's own thread.
			for (int i = 0; i < 500 && paid.consumed.isEmpty(); i++) {
				Thread.sleep(20);
			}
			// Exactly one consume, of the token built for tokens_20.
			assertEquals(Arrays.asList("token-tokens_20"), paid.consumed);
		} finally {
			verifier.stop(0);
			// closeAll also runs in finally, so the screens close even if the wait times out.
			screens.closeAll();
		}
	}
}
