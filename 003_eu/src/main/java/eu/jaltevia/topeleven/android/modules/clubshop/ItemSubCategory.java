package eu.jaltevia.topeleven.android.modules.clubshop;

/** An item's sub category: the kind of a health pack, or a premium jersey or emblem. */
public enum ItemSubCategory {
	Standard(0), Rests(1), Treatments(2), MoraleBoosters(3), JerseyPremium(4), EmblemPremium(5);

	final int id;

	ItemSubCategory(int id) {
		this.id = id;
	}

	public static ItemSubCategory fromId(int id) {
		for (ItemSubCategory subCategory : values()) {
			if (subCategory.id == id) {
				return subCategory;
			}
		}
		return null;
	}
}
