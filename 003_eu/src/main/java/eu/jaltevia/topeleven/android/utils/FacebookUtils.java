package eu.jaltevia.topeleven.android.utils;

import java.util.Locale;
import java.util.Random;

/** Helpers of the Facebook link. */
public final class FacebookUtils {
	private static final Random random = new Random();

	private FacebookUtils() {
	}

	/**
	 * A nickname made from the club's name: its letters and digits in lower case, followed by
	 * three random digits, e.g. "Red Stars FC" gives "redstarsfc042". A name without any gives
	 * "manager" and the digits.
	 */
	public static String toNickname(String clubName) {
		String base = clubName == null ? "" : clubName.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
		if (base.length() == 0) {
			base = "manager";
		}
		return base + String.format(Locale.US, "%03d", random.nextInt(1000));
	}
}
