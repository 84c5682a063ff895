/*
 * Republishes the R.styleable attribute arrays of the custom views as public constants. Each field
 * refers to the same array object as its R.styleable entry, so the attribute indexes a view reads
 * by apply to it unchanged.
 */
package eu.jaltevia.topeleven.android;

/**
 * The attribute sets of the custom views, for obtainStyledAttributes; the views read the
 * attributes by index.
 */
public final class StyleableIds {
	public static final int[] ActionBarView = R.styleable.ActionBarView;
	public static final int[] CustomButton = R.styleable.CustomButton;
	public static final int[] CustomImageView = R.styleable.CustomImageView;
	public static final int[] CustomTextView = R.styleable.CustomTextView;
	public static final int[] DragAndDropListView = R.styleable.DragAndDropListView;
	public static final int[] EllipsizingTextView = R.styleable.EllipsizingTextView;
	public static final int[] HorizontalLine = R.styleable.HorizontalLine;
	/**
	 * Styleable.HorizontalListView refers to this same array, so both names reach one attribute
	 * set.
	 */
	public static final int[] HorizontalListView = R.styleable.HorizontalListView;
	public static final int[] LineUpView = R.styleable.LineUpView;
	public static final int[] PlayerCompareBox = R.styleable.PlayerCompareBox;
	public static final int[] ProgressBar = R.styleable.ProgressBar;
	public static final int[] RatioBar = R.styleable.RatioBar;
	public static final int[] SlideView = R.styleable.SlideView;

	private StyleableIds() {
	}
}
