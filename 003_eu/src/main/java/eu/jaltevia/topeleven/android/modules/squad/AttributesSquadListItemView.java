package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * The layout used in squad lists which show player attributes which represent five columns in the middle of the items.
 * It also provides the subclasses methods needed for managing the players values of the columns.
 */
public class AttributesSquadListItemView extends SquadListItemView {
	
	/** The bounds of the area holding the attribute columns */
	private Rect textBounds = new Rect();
	
	/** The array containing the attribute values */
	protected String[] attributeValues = new String[5];
	
	/** The width of each column */
	private int columnWidth;
	
	//CONSTRUCTORS
	/**
	 * Creates a new instance of this squad list item layout
	 * 
	 * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     *   
     * @see View#View(Context)
	 */
	public AttributesSquadListItemView(Context context) {
		this(context, null, 0);
	}
	
	/**
     * Creates a new instance of this squad list item layout
     * 
     * @param context The context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attr The attributes of the XML tag that is inflating the view.
     * 
     * @see View#View(Context, AttributeSet)
     */
	public AttributesSquadListItemView(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}
	
	/**
     * Creates a new instance of this squad list item layout
     * 
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attributeSet The attributes of the XML tag that is inflating the 
     * view.
     * @param defStyle The default style to apply to this view. If 0, no style will 
     * be applied (beyond what is included in the theme).
     * 
     * @see View#View(Context, AttributeSet, int) 
     */
	public AttributesSquadListItemView(Context context, AttributeSet attributeSet, int defStyle) {
		// The column width below is taken from contentLength and textPaint, so it must come after
		// the super call.
		super(context, attributeSet, defStyle);
		// Otherwise each column is as wide as three digits with a dot on each side, less one
		// pixel.
		if(lowDensity) // On low density screens the content length is split evenly between the columns
			columnWidth = contentLength / attributeValues.length;
		else
			columnWidth = (int) textPaint.measureText(".888.") - 1;
		// Starting as a header row means no attributeValues slot is null when the first draw
		// happens.
		setPlayer(null, 0);
	}
	
	/**
	 * Measures/gets the content length of the items.
	 */
	@Override
	protected final void measureContentLength() {
		if(lowDensity)
			contentLength = getContext().getResources().getDimensionPixelSize(R.dimen.squad_list_attribute_content_length);
		else
			super.measureContentLength();
	}
	
	/**
	 * Draws the columns with the attribute values.
	 */
	@Override
	protected final void drawDetails(Canvas canvas) {
		// Columns run left to right from textBounds.left, one columnWidth each. Each value is
		// trimmed by fitText and then centred in its column.
		int leftPosition = textBounds.left;
		for(String attribute : attributeValues) {
			attribute = ViewUtils.fitText(attribute, columnWidth, textPaint);
			canvas.drawText(attribute, leftPosition + (columnWidth - (int) textPaint.measureText(attribute))/2, 
					textBounds.bottom - textPaint.descent(), textPaint);
			leftPosition += columnWidth;
		}
	}
	
	/**
	 * Draws the labels and columns with the attribute values.
	 */
	@Override
	protected final void drawLabels(Canvas canvas) {
		// The header row draws through the same column layout as player rows, so labels line up
		// over the values.
		super.drawLabels(canvas);
		drawDetails(canvas);
	}
	
	/**
	 * Calculates and sets the layout for the columns with the attribute values.
	 */
	@Override
	protected final void layoutColumns() {
		// This centres the block of five columns inside contentLength. For example, contentLength
		// 200 and columnWidth 30 give a margin of (200 - 150) / 2 = 25, so the block ends 25 px
		// left of the injury icon.
		int margin = (contentLength - columnWidth*attributeValues.length) / 2;
		textBounds.right = injuryBounds.left - margin;
		textBounds.left = textBounds.right - columnWidth*attributeValues.length;
		// Centres one line of text vertically, and the bottom mirrors the top. For example, a
		// height of 50 and a line of 20 give a top of 15 and a bottom of 35.
		textBounds.top = (getMeasuredHeight() - (int)(textPaint.descent() - textPaint.ascent())) / 2;
		textBounds.bottom = getMeasuredHeight() - textBounds.top;
	}
}
