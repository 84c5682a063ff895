package eu.jaltevia.topeleven.android.utils;

/** Where a Facebook share comes from. */
public enum ShareConstants {
	SHARE_CONTEXT
}
