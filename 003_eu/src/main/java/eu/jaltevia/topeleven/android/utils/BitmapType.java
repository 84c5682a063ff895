package eu.jaltevia.topeleven.android.utils;

/** The layers of a ground unit's picture. */
public enum BitmapType {
	UNIT_BASE, UNIT_ALPHA, UNIT_GLOW
}
