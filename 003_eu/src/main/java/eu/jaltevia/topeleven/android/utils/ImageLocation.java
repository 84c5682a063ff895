package eu.jaltevia.topeleven.android.utils;

/** Where a competition image is shown, which decides its size. */
public enum ImageLocation {
	COMPETITIONS_MENU(true), LARGE_TROPHY(true), FINANCES_TICKETS(false), OPPONENT(false);

	final boolean large;

	ImageLocation(boolean large) {
		this.large = large;
	}
}
