package eu.jaltevia.topeleven.android.gui;

/**
 * A view of the squad screens that can be hit-tested and shown, hidden, enabled or disabled as a
 * whole. Each view overrides the parts it supports.
 */
public interface Displayable {
	default boolean containsPoint(int x, int y) {
		return false;
	}

	default boolean isSelectable(int mode, int position) {
		return true;
	}

	default void enable() {
	}

	default void disable() {
	}

	default void showContent() {
	}

	default void hideContent() {
	}
}
