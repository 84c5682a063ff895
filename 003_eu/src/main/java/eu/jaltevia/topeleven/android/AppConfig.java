package eu.jaltevia.topeleven.android;

/** Settings of this build. */
public final class AppConfig {
	/** The store this build is made for. */
	public static final StoreType store = StoreType.GOOGLE_PLAY;

	private AppConfig() {
	}
}
