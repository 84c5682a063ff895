package eu.jaltevia.topeleven.android.modules.clubshop;

/** The category of an item as a shop item view draws it; ids as in {@link ShopCategory}. */
public enum ItemCategory {
	MONEY(1), HEALTH_PACKS(2), EMBLEMS(3), JERSEYS(4), GIFT(5);

	private final int id;

	ItemCategory(int id) {
		this.id = id;
	}

	public static ItemCategory fromId(int id) {
		for (ItemCategory category : values()) {
			if (category.id == id) {
				return category;
			}
		}
		return null;
	}
}
