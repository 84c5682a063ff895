package eu.jaltevia.topeleven.android.modules.payment.amazon;

import android.app.Activity;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collections;

/**
 * The alternative store's token packs. The build's store is registered when the main screen opens;
 * a payment screen that attaches hears of the packs the store sells (none when the build has no
 * alternative store).
 */
public class PaymentRegistry extends BaseManager {

	private static PaymentRegistry instance;

	public static synchronized PaymentRegistry getInstance() {
		if (instance == null) {
			instance = new PaymentRegistry();
		}
		return instance;
	}

	/** The build's store is the app store: there is no alternative store to connect to. */
	public void register(Activity activity) {
	}

	/** Tells the attached screen the packs on sale: none without an alternative store. */
	public void attach(Activity activity) {
		network().dispatch(RequestType.AMAZON_ITEMS_UPDATE, ModuleCallbackType.SUCCESS, Collections.<AmazonItem>emptyList());
	}

	public void addListener(ModuleListener listener) {
		addListener(RequestType.AMAZON_ITEMS_UPDATE, listener);
	}

	@Override
	public void removeListener(ModuleListener listener) {
		removeListener(RequestType.AMAZON_ITEMS_UPDATE, listener);
	}
}
