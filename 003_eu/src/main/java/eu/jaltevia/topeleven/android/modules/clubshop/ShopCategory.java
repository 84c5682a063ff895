package eu.jaltevia.topeleven.android.modules.clubshop;

/**
 * The shop's categories. The first five are the categories of the items themselves, with the ids
 * the game server gives them; the others are views of the shop that gather items from them.
 */
public enum ShopCategory {
	MONEY(1), HEALTH_PACKS(2), EMBLEMS(3), JERSEYS(4), GIFT(5), NEW_ITEMS(6), ON_SALE(7), OFFICIAL(8), STORAGE(9);

	private final int value;

	ShopCategory(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** The category of the value, or null for an unknown one. */
	public static ShopCategory fromValue(int value) {
		for (ShopCategory category : values()) {
			if (category.value == value) {
				return category;
			}
		}
		return null;
	}

	/** The category of an item's category id. */
	public static ShopCategory fromId(int id) {
		return fromValue(id);
	}
}
