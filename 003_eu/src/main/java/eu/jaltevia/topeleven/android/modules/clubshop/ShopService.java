package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

/**
 * The shop's requests: buying an item (its code names it). The shop's state is kept by
 * {@link ClubShopManager}, which is the one instance.
 */
public abstract class ShopService extends BaseManager {

	ShopService(RequestType... tracked) {
		super(tracked);
	}

	public static ShopService getInstance() {
		return ClubShopManager.getInstance();
	}

	public void buyItem(Document item, ModuleListener listener) {
		sendRequest(RequestType.BUY_SHOP_ITEM, request(item.getCode(), 1, 0, null), listener);
	}

	public boolean isPurchasePending() {
		return isPending(RequestType.BUY_SHOP_ITEM);
	}
}
