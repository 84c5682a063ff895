/*
 * Draws the header row of a finances dropdown: a label over an open or closed background with an
 * arrow, then today and season amounts, each right-aligned to a column edge and followed by a
 * square money icon. With no label it draws no background and shows the upper-cased today and
 * season titles. onMeasure sets the row height, the column grid (same formula as FinancesDropDown)
 * and the bounds of the backgrounds, arrows and icon, while onDraw only moves text and icon
 * horizontally. setToday and setSeason store the amounts and their text, and setDrawInColors
 * reformats both so positive amounts gain a "+" and amounts are coloured by sign.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class FinancesDropDownHeader extends BaseView {

	private boolean open;
	private boolean drawInColors;
	private Drawable openBackground;
	private Drawable closedBackground;
	private Rect backgroundPadding;
	private Rect headerBounds = new Rect();
	private Drawable closedArrow;
	private Drawable openArrow;
	private Rect arrowBounds = new Rect();
	private Paint textPaint;
	private String label;
	private String todayText;
	private String seasonText;
	private int headerHeight;
	private int textBaseline;
	private Drawable moneyIcon;
	private Rect iconBounds = new Rect();
	private long todayAmount;
	private long seasonAmount;
	private int defaultColor;
	private int negativeColor;
	private int positiveColor;
	private int columnWidth;
	private int columnGap;

	public FinancesDropDownHeader(Context context) {
		this(context, null);
	}

	public FinancesDropDownHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FinancesDropDownHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		openBackground = getContext().getResources().getDrawable(R.drawable.finances_dropdown_background_open);
		closedBackground = getContext().getResources().getDrawable(R.drawable.finances_dropdown_background_closed);
		backgroundPadding = new Rect();
		closedBackground.getPadding(backgroundPadding);

		closedArrow = getContext().getResources().getDrawable(R.drawable.finances_dropdown_arrow_closed);
		openArrow = getContext().getResources().getDrawable(R.drawable.finances_dropdown_arrow_open);

		moneyIcon = getContext().getResources().getDrawable(R.drawable.action_bar_money_icon);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal));
		textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, getContext().getResources().getColor(R.color.black));

		defaultColor = getContext().getResources().getColor(R.color.light_blue);
		negativeColor = getContext().getResources().getColor(R.color.red);
		positiveColor = getContext().getResources().getColor(R.color.finances_green);

		// Seeds todayText and seasonText with the column titles so onDraw has strings before any
		// amount is set.
		setLabel(null);
	}

	@Override protected void onDraw(Canvas canvas) {
		int x = backgroundPadding.left;

		// Reset on every draw because the sign colouring below leaves the paint changed.
		textPaint.setColor(defaultColor);

		if (label!=null) {
			if (open) {
				openBackground.draw(canvas);
				if (isClickable()) {
					openArrow.draw(canvas);
				}
			} else {
				closedBackground.draw(canvas);
				if (isClickable()) {
					closedArrow.draw(canvas);
				}
			}

			canvas.drawText(StringFormatter.fitToWidth(label, columnWidth, textPaint), x, textBaseline, textPaint);
		}

		// x becomes the right edge of the today text. Example: padding 10, columnWidth 100, gap 50
		// put it at 160, with the icon from 170; season then ends at 260, with its icon from 270.
		x += columnWidth + columnGap;

		// Zero keeps the default colour set above; the season branch resets it explicitly because
		// today's colour may still be on the paint.
		if (drawInColors) {
			if (todayAmount > 0) {
				textPaint.setColor(positiveColor);
			} else if (todayAmount < 0) {
				textPaint.setColor(negativeColor);
			}
		}

		canvas.drawText(todayText, x-textPaint.measureText(todayText), textBaseline, textPaint);

		iconBounds.left = backgroundPadding.left+x;
		// The icon is square: its height comes from onMeasure and its width copies it.
		iconBounds.right = iconBounds.left + iconBounds.height();

		moneyIcon.setBounds(iconBounds);
		moneyIcon.draw(canvas);

		x += columnWidth;

		if (drawInColors) {
			if (seasonAmount > 0) {
				textPaint.setColor(positiveColor);
			} else if (seasonAmount < 0) {
				textPaint.setColor(negativeColor);
			} else {
				textPaint.setColor(defaultColor);
			}
		}

		canvas.drawText(seasonText, x-textPaint.measureText(seasonText), textBaseline, textPaint);

		iconBounds.left = x + backgroundPadding.left;
		iconBounds.right = iconBounds.left + iconBounds.height();

		moneyIcon.setBounds(iconBounds);
		moneyIcon.draw(canvas);
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// No label means a text-only row; with a label, the row is as tall as the arrow plus
		// padding.
		if (label == null) {
			headerHeight = (int) (textPaint.descent()-textPaint.ascent()+backgroundPadding.top+backgroundPadding.bottom);
		} else {
			headerHeight = closedArrow.getMinimumHeight() + backgroundPadding.top + backgroundPadding.bottom;
		}
		// Same centring as FinancesDropDown's baseline; for example, header 40, ascent -16,
		// descent 4 give 26.
		textBaseline = (int) (headerHeight - (headerHeight + textPaint.ascent() - textPaint.descent()) / 2 - textPaint.descent());

		int height = headerHeight;

		columnWidth = (width - backgroundPadding.left - 2*backgroundPadding.right - closedArrow.getMinimumWidth())/3;
		columnGap = columnWidth/2;

		setMeasuredDimension(width, height);

		headerBounds.left = 0;
		headerBounds.top = 0;
		headerBounds.right = getMeasuredWidth();
		headerBounds.bottom = headerHeight;

		openBackground.setBounds(headerBounds);
		closedBackground.setBounds(headerBounds);

		arrowBounds.right = getMeasuredWidth() - backgroundPadding.right;
		arrowBounds.left = arrowBounds.right - closedArrow.getMinimumWidth();
		// The arrow is vertically centred and sits against the right padding.
		arrowBounds.top = (headerHeight-closedArrow.getMinimumHeight())/2;
		arrowBounds.bottom = arrowBounds.top + closedArrow.getMinimumHeight();

		openArrow.setBounds(arrowBounds);
		closedArrow.setBounds(arrowBounds);

		// The icon spans from the ascent to the descent around the baseline, so it matches the
		// text height.
		iconBounds.top = (int) (textBaseline + textPaint.ascent());
		iconBounds.bottom = (int) (textBaseline + textPaint.descent());
	}

	/**
	 * Re-runs both setters so the "+" prefix follows the new mode; this replaces column-title
	 * strings from setLabel(null) with formatted amounts.
	 */
	public void setDrawInColors(boolean drawInColors) {
		this.drawInColors = drawInColors;
		setSeason(seasonAmount);
		setToday(todayAmount);
	}

	/**
	 * A non-null label replaces the label. Null leaves any existing label and sets the title
	 * strings instead. Both paths request a layout because label presence changes the height.
	 */
	public void setLabel(String label) {
		if (label!=null) {
			this.label = label;
		} else {
			todayText = getContext().getResources().getString(R.string.FrmFinances_today).toUpperCase();
			seasonText = getContext().getResources().getString(R.string.FrmFinances_season).toUpperCase();
		}
		requestLayout();
		invalidate();
	}

	public void setSeason(long amount) {
		seasonAmount = amount;
		seasonText = AmountFormatter.format(amount);
		// Only a positive amount in colour mode gets the "+"; zero and negative amounts keep
		// AmountFormatter's text.
		if (drawInColors && seasonAmount>0) {
			seasonText = "+" + seasonText;
		}
		invalidate();
	}

	public void setToday(long amount) {
		todayAmount = amount;
		todayText = AmountFormatter.format(amount);
		if (drawInColors && todayAmount>0) {
			todayText = "+" + todayText;
		}
		invalidate();
	}

	/**
	 * Flips between the open and closed background and arrow, and returns the new state.
	 */
	public boolean toggle() {
		open = !open;
		invalidate();
		return open;
	}
}
