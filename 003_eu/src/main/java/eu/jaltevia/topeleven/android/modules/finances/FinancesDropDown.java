/*
 * Draws a table of DropDownItem rows, each with a label column and two right-aligned amount
 * columns (today and season) separated by divider drawables. Every second row is shaded. The
 * height is the row count times rowHeight, which the constructor derives from the text metrics and
 * the shaded background's padding. onMeasure splits the width into the three columns that onDraw
 * uses, and setItems swaps the list and requests a new layout so the height follows the data.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class FinancesDropDown extends BaseView {

	private List<DropDownItem> items = new ArrayList<DropDownItem>();

	private Paint textPaint;
	private Drawable separator;
	private Drawable evenItemBackground;
	private int rowHeight;
	private int textBaseline;
	private Rect backgroundPadding;
	private int arrowWidth;
	private int columnWidth;
	private int rightColumnOffset;

	public FinancesDropDown(Context context) {
		this(context, null);
	}

	public FinancesDropDown(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FinancesDropDown(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		getDrawables();

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal));
		textPaint.setColor(getContext().getResources().getColor(R.color.white));

		// Text height (descent minus the negative ascent) plus the shaded background's vertical
		// padding.
		rowHeight = (int)(textPaint.descent()-textPaint.ascent()) + backgroundPadding.top + backgroundPadding.bottom;
		// Centres the text. Example: row 40, ascent -16, descent 4 give 40 - (40-16-4)/2 - 4 = 26,
		// so the glyphs span 10 to 30.
		textBaseline = (int) (rowHeight - (rowHeight + textPaint.ascent() - textPaint.descent()) / 2 - textPaint.descent());

		// Reserves the arrow width in the same column formula FinancesDropDownHeader uses, so both
		// grids line up.
		arrowWidth = getContext().getResources().getDrawable(R.drawable.finances_dropdown_arrow_closed).getMinimumWidth();
	}

	private void getDrawables() {
		separator = getContext().getResources().getDrawable(R.drawable.finances_dropdown_separator);
		evenItemBackground = getContext().getResources().getDrawable(R.drawable.finances_dropdown_even_item_background);
		backgroundPadding = new Rect();
		evenItemBackground.getPadding(backgroundPadding);
	}

	/**
	 * Equals the height onMeasure reports, and is available before any layout pass.
	 */
	public int getPossibleHeight() {
		return rowHeight * items.size();
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int y = 0;
		for (int i=0; i<items.size(); i++) {
			DropDownItem item = items.get(i);

			// Odd indices (the second, fourth and so on) get the shaded background; index 0 stays
			// plain.
			if (i%2==1) {
				evenItemBackground.setBounds(0, y, getMeasuredWidth(), y + rowHeight);
				evenItemBackground.draw(canvas);
			}

			canvas.drawText(StringFormatter.fitToWidth(item.label, columnWidth, textPaint), backgroundPadding.left, y + textBaseline, textPaint);

			// Each amount's right edge sits half a column past its separator. Example: columnWidth
			// 90 puts today's text ending at left+135 and season's at left+225.
			int xMargin = backgroundPadding.left + columnWidth;
			separator.setBounds(xMargin, y, xMargin + separator.getMinimumWidth(), y + rowHeight);
			separator.draw(canvas);
			canvas.drawText(item.today, xMargin + rightColumnOffset - textPaint.measureText(item.today), y + textBaseline, textPaint);

			xMargin += columnWidth;
			separator.setBounds(xMargin, y, xMargin + separator.getMinimumWidth(), y + rowHeight);
			separator.draw(canvas);
			canvas.drawText(item.season, xMargin + rightColumnOffset - textPaint.measureText(item.season), y + textBaseline, textPaint);

			y += rowHeight;
		}

	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = items.size() * rowHeight;

		// Example: width 400, left and right padding 10, arrow 30 give (400-10-20-30)/3 = 113 per
		// column.
		columnWidth = (width - backgroundPadding.left - 2*backgroundPadding.right - arrowWidth)/3;
		rightColumnOffset = columnWidth/2;

		setMeasuredDimension(width, height);
	}

	/**
	 * A non-null list is kept by reference. Null clears whichever list is held, so onDraw and
	 * onMeasure never see null.
	 */
	public void setItems(List<DropDownItem> items) {
		if (items!=null) {
			this.items = items;
		} else {
			this.items.clear();
		}
		requestLayout();
		invalidate();
	}
}
