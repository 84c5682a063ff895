package eu.jaltevia.topeleven.android.modules.payment.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;

import eu.jaltevia.common.android.IabHelper;
import eu.jaltevia.common.android.SkuDetails;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleBillingManagerTest {

	@Test
	public void theStoreBillsSoItComesFirstButAPurchaseIsNotPaid() throws Exception {
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", InAppBillingService.class.getName()), new InAppBillingService().onBind(bind));
		final List<Object> refusals = new ArrayList<Object>();
		GoogleBillingManager billing = GoogleBillingManager.getInstance();
		billing.addListener(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, new ModuleListener(null, (ModuleUser) null) {
			@Override
			public ModuleListener clone() {
				return this;
			}

			@Override
			public List<ModuleCallback> getModuleCallbacks() {
				return Arrays.asList(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
					@Override
					public void moduleCallback(SerializableReturnObject answer) {
						refusals.add(answer.getResult());
					}
				}));
			}
		});
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		billing.connect(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(billing.isModelLoaded());
		assertEquals(GoogleBillingMode.GOOGLE_FIRST_THIRD_PARTY_FALLBACK, billing.getBillingMode());

		billing.purchase(activity, new GoogleOffer(new SkuDetails("{\"productId\":\"tokens\"}")));
		assertEquals(1, refusals.size());
		assertTrue(((Integer) refusals.get(0)) != IabHelper.BILLING_RESPONSE_RESULT_OK);
	}
}
