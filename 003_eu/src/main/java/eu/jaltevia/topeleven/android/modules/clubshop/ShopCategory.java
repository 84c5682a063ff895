package eu.jaltevia.topeleven.android.modules.clubshop;

/**
 * The shop's categories. The first five are the categories of the items themselves, with the ids
 * the game server gives them; the others are views of the shop that gather items from them.
 * <p>
 * A shop item is an app.proto.Document. Besides what ClubShopManager reads (code the id, size the
 * stored count, pinned equipped, origin the home jersey, options the jersey with first the
 * pattern, second and third the colours and fifth restricted, extras the emblem with enabled
 * restricted, enabled a free gift, kind the gift's kind as GiftType numbers it (5 the shop's free
 * gift entry), children a package's items, level a starter pack's level), the shop reads: mode
 * the category, depth the sub category (ItemSubCategory; a health pack's kind), weight the
 * lifecycle, score the token price, rank the regular token price, width the money price, height
 * the quantity, visible new, timeout the days left, label the help page, hash the skill points
 * needed to send it, names who sent it (a sent item can be claimed), ids their ids, start the one
 * sender's id and end the alternate id.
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
