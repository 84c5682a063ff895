package eu.jaltevia.topeleven.android.modules.payment.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.MarketBillingService;
import com.sun.net.httpserver.HttpServer;

import eu.jaltevia.common.android.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {

	private static final String ORDER = "{\"notificationId\":\"n1\",\"productId\":\"tokens_100\",\"purchaseState\":0,"
			+ "\"purchaseTime\":1,\"developerPayload\":\"{\\\"tpId\\\":\\\"guest\\\",\\\"amount\\\":100}\"}";

	/** The store's broadcast, handed by the receiver to the billing service as the system would. */
	private static void broadcast(Application app, BillingService service, String signedData) {
		new BillingReceiver().onReceive(app, new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
				.putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", "signature"));
		Intent command = shadowOf(app).getNextStartedService();
		assertEquals(BillingService.class.getName(), command.getComponent().getClassName());
		service.onStart(command, 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void onlyAPurchaseTheServerVerifiedUnderOurNonceIsConfirmedToTheStore() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The game's verification server, here in the test alone: it confirms whatever it is sent.
		HttpServer verifier = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		verifier.createContext("/", exchange -> {
			byte[] ok = "170\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, ok.length);
			exchange.getResponseBody().write(ok);
			exchange.close();
		});
		verifier.start();
		try {
			Intent bind = new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
					new ComponentName("com.android.vending", MarketBillingService.class.getName()), new MarketBillingService().onBind(bind));
			BillingService service = Robolectric.buildService(BillingService.class).create().get();
			BillingService.marketService = null;
			BillingService.pendingRequests.clear();

			// No verification server set: the purchase is not taken, and nothing is confirmed.
			broadcast(app, service, "{\"nonce\":" + Security.generateNonce() + ",\"orders\":[" + ORDER + "]}");
			assertNull(BillingService.marketService);
			// Verified, but under a nonce the app never sent: still not taken.
			app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
					.putString("GBVUrl2", "http://localhost:" + verifier.getAddress().getPort() + "/").commit();
			broadcast(app, service, "{\"nonce\":12345,\"orders\":[" + ORDER + "]}");
			assertNull(BillingService.marketService);

			broadcast(app, service, "{\"nonce\":" + Security.generateNonce() + ",\"orders\":[" + ORDER + "]}");
			assertNotNull(BillingService.marketService);
			assertEquals(0, BillingService.pendingRequests.size());
		} finally {
			verifier.stop(0);
		}
	}
}
