package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Bundle3;
import app.proto.Config3;
import app.proto.Document;
import app.proto.Headers;
import app.proto.Limits2;
import app.proto.LongList;
import app.proto.LongListBuilder;
import app.proto.Payload;

import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The club shop: its items as the shop list brings them (a document whose children are the
 * items, each named by its code; an item's own children are a package's contents), the club's
 * storage (items with a stored count, in size), the equipped ones (pinned; a jersey's origin flag
 * marks the home one), jerseys (items with options) and emblems (items with extras), free gifts
 * (enabled), starter packs (packages of level 1 to 3), and the emblem and jersey customizations.
 * Every answer that changes the shop brings the new shop list.
 */
public class ClubShopManager extends ShopService {

	/** The kind a storage item request carries in its level. */
	static final int USE = 1, SELL = 2;

	private static ClubShopManager instance;

	private Document shop = Document.getDefaultInstance();
	private List<Integer> colors = Collections.emptyList();
	private List<Limits2> patterns = Collections.emptyList();
	private List<Limits2> shapes = Collections.emptyList();
	private List<Limits2> symbols = Collections.emptyList();
	private List<Limits2> symbolColors = Collections.emptyList();
	private final Set<Long> giftedFriends = new HashSet<Long>();
	private long[] giftRecipients = new long[0];

	public static synchronized ClubShopManager getInstance() {
		if (instance == null) {
			instance = new ClubShopManager();
		}
		return instance;
	}

	ClubShopManager() {
		super(RequestType.GET_SHOP_ITEMS, RequestType.GIFT_CLAIMED);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.SEND_FREE_GIFT) {
			for (long friend : giftRecipients) {
				giftedFriends.add(friend);
			}
		}
		if (result instanceof Document) {
			shop = (Document) result;
			if (type != RequestType.GET_SHOP_ITEMS) {
				network().setCacheValid(false, RequestType.GET_SHOP_ITEMS);
			}
		} else if (result instanceof Payload) {
			Payload emblems = (Payload) result;
			colors = emblems.getFirstCodesList();
			patterns = emblems.getFirstItemsList();
			shapes = emblems.getSecondItemsList();
			symbols = emblems.getThirdItemsList();
			symbolColors = emblems.getFourthItemsList();
		} else if (result instanceof Bundle3) {
			Bundle3 jerseys = (Bundle3) result;
			colors = jerseys.getCodesList();
			patterns = jerseys.getItemsList();
		}
	}

	// ---- items and storage

	private synchronized List<Document> items() {
		return shop.getChildren();
	}

	private List<Document> storage() {
		List<Document> stored = new ArrayList<Document>();
		for (Document item : items()) {
			if (item.getSize() > 0) {
				stored.add(item);
			}
		}
		return stored;
	}

	/**
	 * The items of a category (the item's mode); the shop's views gather new items (visible),
	 * items on sale (token price below the regular one), official ones (special offers, lifecycle
	 * 1) and the storage.
	 */
	public List<Document> getItems(ShopCategory category) {
		if (category == ShopCategory.STORAGE) {
			return storage();
		}
		List<Document> result = new ArrayList<Document>();
		for (Document item : items()) {
			boolean in;
			switch (category) {
			case NEW_ITEMS:
				in = item.getVisible();
				break;
			case ON_SALE:
				in = item.getScore() < item.getRank();
				break;
			case OFFICIAL:
				in = item.getWeight() == 1;
				break;
			default:
				// a stored jersey with no price (the club's own design) is in the storage alone
				in = item.getMode() == category.getValue() && (category != ShopCategory.JERSEYS || item.getSize() == 0 || item.hasScore() || item.hasWidth());
			}
			if (in) {
				result.add(item);
			}
		}
		return result;
	}

	public int getStorageCount() {
		return storage().size();
	}

	public boolean isEquipped(Document item) {
		return item.getPinned();
	}

	private Document equippedJersey(boolean home) {
		for (Document item : storage()) {
			if (item.hasOptions() && item.getPinned() && item.getOrigin() == home) {
				return item;
			}
		}
		return null;
	}

	public Document getHomeJersey() {
		return equippedJersey(true);
	}

	public Document getAwayJersey() {
		return equippedJersey(false);
	}

	/** A new jersey replaces one of the pair directly once the club wears a home and an away jersey. */
	public boolean canUseDirectly() {
		return getHomeJersey() != null && getAwayJersey() != null;
	}

	/** The stored items of the same sort (jersey or emblem) that can go with the item. */
	public List<Document> getItemsFor(Document item) {
		List<Document> result = new ArrayList<Document>();
		for (Document stored : storage()) {
			if (stored.getCode() != item.getCode() && stored.hasOptions() == item.hasOptions()
					&& stored.hasExtras() == item.hasExtras()) {
				result.add(stored);
			}
		}
		return result;
	}

	/** The stored jerseys whose primary colour differs from the jersey's, to pair with it. */
	public ArrayList<Document> getMatchingJerseys(Document jersey) {
		ArrayList<Document> result = new ArrayList<Document>();
		for (Document stored : storage()) {
			if (stored.hasOptions() && stored.getCode() != jersey.getCode()
					&& stored.getOptions().getSecond() != jersey.getOptions().getSecond()) {
				result.add(stored);
			}
		}
		return result;
	}

	/** The free gift of the same kind as the chosen item, or null when the shop offers none. */
	public Document getFreeGift(Document chosen) {
		for (Document item : items()) {
			if (item.isEnabled() && item.getKind() == chosen.getKind()) {
				return item;
			}
		}
		return null;
	}

	private Document starterPack(int level) {
		for (Document item : items()) {
			if (item.getChildCount() > 0 && item.getLevel() == level) {
				return item;
			}
		}
		return null;
	}

	public Document getStarterPackL1() {
		return starterPack(1);
	}

	public Document getStarterPackL2() {
		return starterPack(2);
	}

	public Document getStarterPackL3() {
		return starterPack(3);
	}

	// ---- requests

	public void useItem(Document item, Document second, ModuleListener listener) {
		sendRequest(RequestType.USE_STORAGE_ITEM, request(item.getCode(), second == null ? 0 : second.getCode(), USE, null), listener);
	}

	public void sellItem(Document item, ModuleListener listener) {
		sendRequest(RequestType.USE_STORAGE_ITEM, request(item.getCode(), 0, SELL, null), listener);
	}

	public void sendStorageItem(Document item, long friendId, ModuleListener listener) {
		sendRequest(RequestType.SEND_STORAGE_ITEM, request(friendId, item.getCode(), 0, null), listener);
	}

	/** Sends the free gift to the friends: the list holds the gift's code, the feedback id, then the friends. */
	public void sendFreeGift(int itemId, long feedbackId, long[] friendIds, ModuleListener listener) {
		LongListBuilder builder = LongList.newBuilder().addValue(itemId).addValue(feedbackId);
		for (long friend : friendIds) {
			builder.addValue(friend);
		}
		synchronized (this) {
			giftRecipients = friendIds.clone();
		}
		sendRequest(RequestType.SEND_FREE_GIFT, builder.build(), listener);
	}

	/** The friends that have not had a free gift from the club yet. */
	public synchronized long[] filterFriendIds(long[] friendIds) {
		long[] kept = new long[friendIds.length];
		int count = 0;
		for (long friend : friendIds) {
			if (!giftedFriends.contains(friend)) {
				kept[count++] = friend;
			}
		}
		long[] result = new long[count];
		System.arraycopy(kept, 0, result, 0, count);
		return result;
	}

	/**
	 * The price is what the editor showed: the sum of the chosen parts' prices from the
	 * customizations list. The emblem and jersey messages have no field for it; the server
	 * charges the chosen parts at the prices of that same list.
	 */
	public void customizeEmblem(Config3 emblem, int price, ModuleListener listener) {
		sendRequest(RequestType.CUSTOMIZE_EMBLEM, emblem, listener);
	}

	public void customizeJerseys(Headers jersey, int price, ModuleListener listener) {
		sendRequest(RequestType.CUSTOMIZE_JERSEYS, jersey, listener);
	}

	public boolean isBuyPending() {
		return isPurchasePending();
	}

	public boolean isUsePending() {
		return isPending(RequestType.USE_STORAGE_ITEM);
	}

	public boolean isCustomizeEmblemPending() {
		return isPending(RequestType.CUSTOMIZE_EMBLEM);
	}

	public boolean isCustomizeJerseysPending() {
		return isPending(RequestType.CUSTOMIZE_JERSEYS);
	}

	public boolean isSendGiftPending() {
		return isPending(RequestType.SEND_FREE_GIFT) || isPending(RequestType.SEND_STORAGE_ITEM);
	}

	public boolean isSendingFreeGift() {
		return isPending(RequestType.SEND_FREE_GIFT);
	}

	/** The emblem customizations are on their way. */
	public boolean isLoading() {
		return isPending(RequestType.GET_EMBLEM_CUSTOMIZATIONS);
	}

	/** The jersey customizations are on their way. */
	public boolean isPending() {
		return isPending(RequestType.GET_JERSEY_CUSTOMIZATIONS);
	}

	// ---- customizations (of the last customization answer)

	public synchronized List<Integer> getColors() {
		return colors;
	}

	public synchronized List<Limits2> getPatterns() {
		return patterns;
	}

	public synchronized List<Limits2> getShapes() {
		return shapes;
	}

	public synchronized List<Limits2> getSymbols() {
		return symbols;
	}

	public synchronized List<Limits2> getSymbolColors() {
		return symbolColors;
	}
}
