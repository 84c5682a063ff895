package eu.jaltevia.topeleven.android.modules.clubshop;

/** What a health pack or gift gives: the kind an item carries. All stands for every kind. */
enum GiftType {
	All(0), Rests(1), Treatments(2), MoraleBoosters(3), SkillpointGift(4);

	final int value;

	GiftType(int value) {
		this.value = value;
	}

	/** The type of the value, or null for an unknown one. */
	static GiftType fromValue(int value) {
		for (GiftType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return null;
	}
}
