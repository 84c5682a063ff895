package eu.jaltevia.topeleven.android.gui;

/**
 * Listener of a SlideView. SlideView reports onViewChanging before and onViewChanged after the
 * current page changes; the onSlide callbacks follow from those two, so a screen overrides
 * whichever it needs.
 */
public interface SlideListener {

	default void onViewChanging(SlideView view, int oldIndex) {
		onSlideStarted(view, oldIndex);
		onSlideStateChanged(view, oldIndex, view.getCurrentViewIndex());
	}

	default void onViewChanged(SlideView view, int oldIndex) {
		int index = view.getCurrentViewIndex();
		onSlideScrolled(view, index);
		onSlideScrolled(view, index, index - oldIndex);
		onSlideSelected(view, index);
		onSlideFinished(view, index);
		onSlideEnded(view, index);
	}

	default void onSlideStarted(SlideView view, int index) {
	}

	default void onSlideStateChanged(SlideView view, int fromIndex, int toIndex) {
	}

	default void onSlideScrolled(SlideView view, int index) {
	}

	default void onSlideScrolled(SlideView view, int index, int delta) {
	}

	default void onSlideSelected(SlideView view, int index) {
	}

	default void onSlideFinished(SlideView view, int index) {
	}

	default void onSlideEnded(SlideView view, int index) {
	}
}
