package eu.jaltevia.topeleven.android;

/** The attribute set of the horizontal list, under its older holder name. */
public final class Styleable {
	public static final int[] HorizontalListView = StyleableIds.HorizontalListView;

	private Styleable() {
	}
}
