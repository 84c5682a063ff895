package eu.jaltevia.topeleven.android.utils;

/** The large bar styles of the health boxes. */
public final class ProgressSizes {
	public static final BarStyle CONDITION_LARGE = BarStyle.CONDITION_LARGE;
	public static final BarStyle MORALE_LARGE = BarStyle.MORALE_LARGE;

	private ProgressSizes() {
	}
}
