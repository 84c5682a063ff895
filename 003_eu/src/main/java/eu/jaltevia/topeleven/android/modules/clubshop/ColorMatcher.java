package eu.jaltevia.topeleven.android.modules.clubshop;

import app.proto.Document;
import app.proto.Headers;

/** Rules of the shop's items: which jerseys look alike, what a used item changes. */
public final class ColorMatcher {

	private ColorMatcher() {
	}

	/** Two jerseys look alike when their primary colours are the same. */
	public static boolean areSimilar(Headers jersey, Headers other) {
		return jersey != null && other != null && jersey.getSecond() == other.getSecond();
	}

	/** A used health pack changes the squad's players. */
	public static boolean matches(Document item) {
		return ShopCategory.fromId(item.getMode()) == ShopCategory.HEALTH_PACKS;
	}

	public static boolean isSkillPoint(Document item) {
		return GiftType.fromValue(item.getKind()) == GiftType.SkillpointGift;
	}
}
