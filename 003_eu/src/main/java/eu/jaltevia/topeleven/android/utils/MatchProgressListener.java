package eu.jaltevia.topeleven.android.utils;

/** Parts of the offer request URLs. */
public final class MatchProgressListener {
	private MatchProgressListener() {
	}

	/** The end of the offers URL: the answer is asked for as JSON. */
	public static String getUrlSuffix() {
		return "&format=json";
	}
}
