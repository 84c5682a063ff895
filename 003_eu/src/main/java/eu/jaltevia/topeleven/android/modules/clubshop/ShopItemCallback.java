package eu.jaltevia.topeleven.android.modules.clubshop;

/** Receives a shop item view's request for its image. */
public interface ShopItemCallback {
	void handleAction(ShopItemAction action);
}
