/*
 * Draws a disabled box with one player's statistics for one competition. From top to bottom it
 * shows the competition name, a card-status row, five labelled value boxes and a form row.
 * refreshData reads the player from source and picks the report whose count matches the
 * competition type set by setCompetition. From that report it fills the values, the form string
 * and the status text and icon, and an injury overrides the status. onMeasure turns the measured
 * size into the column edges and row positions the draw helpers share, and onDraw calls those
 * helpers in a fixed order.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Report5;
import app.proto.Snapshot8;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class BoxButtonStatsView extends BoxButtonStatsBase {
	private final int paddingBottom;
	private final int paddingWidth;
	private final int valueBoxHeight;
	private final int valueBoxWidth;
	private final float rowPadding;
	private final int dividerSize;
	/**
	 * Field initializers run after the base constructor, so getContext() is already set here. The
	 * five labels pair by index with the five entries refreshData puts in values.
	 */
	private final String[] labels = { getContext().getResources().getString(R.string.FrmPlayer_MatchesPlayed),
			getContext().getResources().getString(R.string.FrmPlayer_ManOfTheMatch),
			getContext().getResources().getString(R.string.FrmPlayer_Goals),
			getContext().getResources().getString(R.string.FrmPlayer_Assists),
			getContext().getResources().getString(R.string.FrmPlayer_YellowCards) };
	private final String suspensionsLabel = getContext().getResources().getString(R.string.FrmPlayer_suspensions);
	private final String formLabel = getContext().getResources().getString(R.string.FrmPlayer_FormSum);
	private Drawable valueBox;
	/**
	 * Content padding of the value box drawable, filled in the constructor and used to place text
	 * baselines inside the boxes.
	 */
	private Rect paddingRect = new Rect();
	private TextPaint valuePaint;
	private TextPaint labelPaint;
	private Drawable cardIcon;
	private String[] values;
	private String competitionName = "";
	private int valueRight;
	private int valueLeft;
	private int textLeft;
	private float rowCenterY;
	private int rowsBottom;
	private int competitionType;
	private String statusText = "";
	private String formText = "";
	private float labelWidth;
	private float labelRight;

	private float cardLeft;
	private int rightEdge;
	private float statusTextWidth;
	/**
	 * Scale applied to the card icon's minimum size so its height matches valueBoxHeight; it stays
	 * 1 until a card icon is loaded.
	 */
	private float iconScale = 1;

	public BoxButtonStatsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Resources resources = getResources();
		setEnabled(false);
		initPaints(context);
		// The box drawable and its padding are loaded before refreshData and before any measure
		// pass, since both the measure and the draw code read paddingRect.
		valueBox = resources.getDrawable(R.drawable.player_value_box);
		valueBox.getPadding(paddingRect);

		paddingBottom = resources.getDimensionPixelSize(R.dimen.box_button_stats_view_padding_bottom);
		paddingWidth = resources.getDimensionPixelSize(R.dimen.box_button_stats_view_padding_width);
		rowPadding = resources.getDimension(R.dimen.player_info_padding_small);
		valueBoxWidth = resources.getDimensionPixelSize(R.dimen.player_attributes_value_box_width);
		valueBoxHeight = resources.getDimensionPixelSize(R.dimen.box_button_stats_view_value_box_height);
		dividerSize = resources.getDimensionPixelSize(R.dimen.box_button_stats_view_divider_size);

		// Fills values and status for the current source; it returns early while source is null.
		refreshData();
	}

	public BoxButtonStatsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BoxButtonStatsView(Context context) {
		this(context, null, 0);
	}

	@Override
	protected void initPaints(Context context) {
		super.initPaints(context);
		Resources resources = getResources();

		valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setColor(Color.CYAN);
		valuePaint.setTextSize(resources.getDimension(R.dimen.text_size_paragraph_small));
		valuePaint.setShadowLayer(1, 1, 1, Color.BLACK);

		labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setTextSize(resources.getDimension(R.dimen.text_size_paragraph_tiny));
	}

	private void drawCardStatus(Canvas canvas) {
		labelPaint.setColor(Color.WHITE);
		// The suspensions label gets the room left of the right-aligned status text, less one
		// divider, and is ellipsized to fit it.
		int ellipsizeWidth = (int) (labelRight - statusTextWidth - textLeft - dividerSize);
		canvas.drawText(StringFormatter.ellipsize(suspensionsLabel, ellipsizeWidth, labelPaint), textLeft, rowCenterY
				+ labelPaint.getTextSize() / 2, labelPaint);

		labelPaint.setColor(Color.CYAN);

		canvas.drawText(statusText, labelRight - statusTextWidth, rowCenterY + labelPaint.getTextSize() / 2, labelPaint);

		if (cardIcon != null) {
			// Drawn at its minimum size times iconScale, right-aligned to rightEdge and centered
			// on rowCenterY, then shifted down by the paint's descent.
			int width = (int) (cardIcon.getMinimumWidth() * iconScale);
			int height = (int) (cardIcon.getMinimumHeight() * iconScale);
			cardIcon.setBounds(rightEdge - width, (int) (rowCenterY - height / 2 + labelPaint.descent()),
					rightEdge, (int) (rowCenterY + height / 2 + labelPaint.descent()));

			cardIcon.draw(canvas);
		}

	}

	private void drawFormRow(Canvas canvas) {
		int rowY = measuredHeight - getPaddingBottom() - paddingBottom;
		// The form box is labelWidth wide, right-aligned to valueRight, with its bottom at rowY.
		valueBox.setBounds(valueRight - (int) labelWidth, rowY - valueBoxHeight, valueRight, rowY);
		valueBox.draw(canvas);
		// The text is centered in the box: the box center is valueRight minus half of labelWidth,
		// less half the text width. The value baseline sits one pixel above the label's.
		canvas.drawText(formText,
				valueRight - (int) (labelWidth / 2) - valuePaint.measureText(formText) / 2,
				rowY - paddingRect.bottom - 1, valuePaint);
		canvas.drawText(
				StringFormatter.ellipsize(formLabel, valueRight - (int) labelWidth - textLeft, formPaint), textLeft,
				rowY - paddingRect.bottom, formPaint);
	}

	private void drawValueRows(Canvas canvas) {
		int top;
		for (int i = 0; i < values.length; ++i) {
			// Row i counts upward from rowsBottom, so the last value is lowest and values[0] is on
			// top. With rowsBottom 300, box height 20 and divider 2, row 0 spans 280 to 300 and
			// row 1 spans 258 to 278.
			int bottom = rowsBottom - i * valueBoxHeight - i * dividerSize;
			top = rowsBottom - (i + 1) * valueBoxHeight - i * dividerSize;
			valueBox.setBounds(valueLeft, top, valueRight, bottom);

			valueBox.draw(canvas);

			float valueWidth = valuePaint.measureText(values[values.length - i - 1]);
			// This local shadows the field. The label width below uses this.valueLeft, the left
			// edge of the value column.
			float valueLeft = (valueBox.getBounds().left + valueBox.getBounds().right) / 2 - valueWidth / 2;
			canvas.drawText(values[values.length - i - 1], valueLeft, bottom - paddingRect.bottom - 1, valuePaint);
			canvas.drawText(StringFormatter.ellipsize(labels[labels.length - i - 1], this.valueLeft
					- textLeft, formPaint), textLeft, bottom - paddingRect.bottom, formPaint);

		}
	}

	private void drawCompetitionName(Canvas canvas) {
		int nameRectWidth = measuredWidth - getPaddingLeft() - getPaddingRight();

		String ellipsizedName = StringFormatter.ellipsize(competitionName, nameRectWidth, namePaint);

		canvas.drawText(ellipsizedName, getPaddingLeft(), getPaddingTop() + namePaint.getTextSize(), namePaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawFormRow(canvas);

		// labels is always set by its initializer, so this really checks values, which stays null
		// until refreshData runs with a source.
		if (values != null && labels != null) {
			drawValueRows(canvas);
		}

		drawCardStatus(canvas);

		drawCompetitionName(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Positions are computed only once the base has a nonzero size in both directions;
		// otherwise the previous values stay.
		if (measuredWidth != 0 && measuredHeight != 0) {
			textLeft = getPaddingLeft() + paddingWidth;
			valueRight = measuredWidth - getPaddingRight() - paddingWidth;
			valueLeft = valueRight - valueBoxWidth;

			// Leaves one box height and one divider below the value rows for the form row.
			rowsBottom = measuredHeight - getPaddingBottom() - paddingBottom - valueBoxHeight - dividerSize;
			// Midpoint between the bottom of the name text and the top of the stacked rows
			// (labels.length value rows plus the form row).
			rowCenterY = (measuredHeight - (labels.length + 1) * (valueBoxHeight + dividerSize) - getPaddingBottom()
					+ getPaddingTop() + namePaint.getTextSize())
					/ 2;

			// The form box fits the width of a sample five-entry form string plus the box's side
			// padding.
			labelWidth = paddingRect.left + paddingRect.right + valuePaint.measureText("_8-8-8-8-8_");

			// With a card icon, the status text ends rowPadding left of the icon; without one it
			// ends at valueRight. This depends on whether cardIcon was set at measure time.
			if (cardIcon != null) {

				rightEdge = valueRight;
				cardLeft = rightEdge - cardIcon.getMinimumWidth();

				labelRight = cardLeft - rowPadding;

			} else {
				labelRight = valueRight;
			}

			// Measured here, so drawCardStatus places the status text by the width from the last
			// measure pass.
			statusTextWidth = labelPaint.measureText(statusText);

			setMeasuredDimension(measuredWidth, measuredHeight);
		}
	}

	public void setCompetition(int competitionType) {
		this.competitionType = competitionType;
		// Only types 3, 5 and 7 have a name resource; any other type is shown as "Unknown".
		// refreshData then looks for a report with that count.
		switch (competitionType) {
		case 3:
			competitionName = getResources().getString(R.string.competition_type_3);
			break;
		case 5:
			competitionName = getResources().getString(R.string.competition_type_5);
			break;
		case 7:
			competitionName = getResources().getString(R.string.competition_type_7);
			break;
		default:
			competitionName = "Unknown";
			break;
		}
		refreshData();
		invalidate();
	}

	private void setEligibilities(Report5 report) {
		Resources resources = getResources();
		// Checks run in this order. A positive limit shows the red card and the number of matches
		// from getLimit. Otherwise a positive offset (the field also shown as yellow cards) shows
		// a yellow card with the Yes text. Otherwise Yes is shown without an icon.
		if (report.getLimit() > 0) {
			cardIcon = resources.getDrawable(R.drawable.squad_icon_red_card);
			statusText = resources.getString(R.string.suspension_matches, report.getLimit());
		} else if (report.getOffset() > 0) {
			statusText = resources.getString(R.string.Yes_text);
			cardIcon = resources.getDrawable(R.drawable.squad_icon_yellow_card);
		} else {
			statusText = resources.getString(R.string.Yes_text);
			cardIcon = null;
		}
	}

	@Override
	protected void refreshData() {
		if (source == null) {
			return;
		}
		Snapshot8 player = source.getPlayer();
		Report5 report = null;
		// The first report whose count equals competitionType is used; any later match is ignored.
		for (Report5 reportItem : player.getReports()) {
			if (reportItem.getCount() == competitionType) {
				report = reportItem;
				break;
			}
		}
		if (report != null) {
			StringBuffer form = new StringBuffer("");
			// Levels are joined with "-", so levels 7, 8 and 6 give "7-8-6", and an empty list
			// gives "".
			for (int i = 0; i < report.getLevelsCount(); ++i) {
				form.append(report.getLevels().get(i));
				if (i < report.getLevelsCount() - 1) {
					form.append("-");
				}
			}
			formText = form.toString();

			setEligibilities(report);

			// The order matches labels: matches played, man of the match, goals, assists and
			// yellow cards come from width, height, depth, scale and offset.
			this.values = new String[] { Integer.toString(report.getWidth()), Integer.toString(report.getHeight()),
					Integer.toString(report.getDepth()), Integer.toString(report.getScale()),
					Integer.toString(report.getOffset()) };
		} else {
			formText = "";
			// Without a report every value shows "-", the form is empty and the status is Yes with
			// no card.
			values = new String[] { "-", "-", "-", "-", "-" };
			statusText = getResources().getString(R.string.Yes_text);
			cardIcon = null;
		}

		// Injury is checked last so it overrides any card status with No and the injury icon.
		if (InjuryChecker.isInjured(player)) {
			statusText = getResources().getString(R.string.No_text);
			cardIcon = getResources().getDrawable(R.drawable.squad_icon_injury);
		}

		if (cardIcon != null) {
			// With a value box 20 high and an icon 40 high, iconScale is 0.5, so the icon is drawn
			// as high as a value box.
			iconScale = (float) valueBoxHeight / cardIcon.getMinimumHeight();
		}
	}
}
