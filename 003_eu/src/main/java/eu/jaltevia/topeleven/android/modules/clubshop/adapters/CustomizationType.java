package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

/** The part of an emblem a customization grid offers. */
public enum CustomizationType {
	PATTERN, SHAPE, SYMBOL, SYMBOL_COLOR
}
