/*
 * Draws one competition card: a trophy drawable in the middle, a centred title of up to two lines
 * above it, and two rows at the bottom. Each row pairs a left-aligned label with a right-aligned
 * amount, one for tickets income and one for the win bonus. setData chooses the title from the
 * competition type and fills or blanks the row strings, and refresh reloads the data from
 * FinancesManager by the same type. onMeasure fixes the row baselines and the trophy's top and
 * bottom, and onDraw sets the trophy's left and right from the width and lays text out lazily. A
 * negative win bonus turns the card into a disabled, dimmed card with empty rows.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;

public class FinancesCompetitionView extends BaseView {

	private static final String TAG = FinancesCompetitionView.class.getSimpleName();

	private CompetitionData data;

	private Drawable trophyImage;
	/**
	 * Split ownership: onMeasure sets top and bottom, and onDraw sets left and right from the
	 * current width.
	 */
	private Rect trophyBounds= new Rect();
	private String competitionTitle;
	/**
	 * Stays null until the first text layout in onDraw; only the first two entries are ever drawn.
	 */
	private ArrayList<String> titleLines;

	private Paint titlePaint;
	private Paint labelPaint;
	private Paint valuePaint;

	private String ticketsLabel;
	private String winBonusLabel;
	private String ticketsValue;
	private String winBonusValue;

	/**
	 * firstRowY is the baseline of the lowest row (tickets), and secondRowY is one text line above
	 * it (win bonus).
	 */
	private float firstRowY;
	private float secondRowY;
	private final int padding = getResources().getDimensionPixelSize(R.dimen.finances_competition_view_padding);
	private int bonusContentPadding;

	/**
	 * Set by setData and refresh so the next onDraw re-splits the title and re-fits the labels,
	 * which needs the real view width.
	 */
	private boolean needsTextLayout;
	
	public FinancesCompetitionView(Context context) {
		super(context);
		initPaints();
	}
	
	public FinancesCompetitionView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initPaints();
	}
	
	public FinancesCompetitionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		initPaints();
	}

	public CompetitionData getData() {
		return data;
	}

	/**
	 * Runs from every constructor and starts with empty row strings and the non-clickable
	 * background, so onDraw can run before setData.
	 */
	private void initPaints() {
		setBackgroundResource(R.drawable.finances_sponsor_container_not_clickable);
		
		Resources res = getResources();
		
		winBonusValue ="";
		ticketsValue = "";
		winBonusLabel = "";
		ticketsLabel = "";
		
		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(Color.WHITE);
		titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        int textShadowSize = res.getDimensionPixelSize(R.dimen.finances_competition_view_text_shadow);
        titlePaint.setShadowLayer(textShadowSize, textShadowSize, textShadowSize, Color.BLACK);
        // A negative skew slants the title to the right, like italics.
        titlePaint.setTextSkewX(-0.25f);
        titlePaint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_paragraph_large));
        
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setShadowLayer(textShadowSize, textShadowSize, textShadowSize, Color.BLACK);
        labelPaint.setTextSize(res.getDimensionPixelSize(R.dimen.text_size_paragraph_small));
        
        // Copies the label paint's size, colour and shadow; only the alignment differs, so each
        // value is anchored by its right edge.
        valuePaint = new Paint(labelPaint);
        valuePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.RIGHT);

        bonusContentPadding = res.getDimensionPixelSize(R.dimen.finances_bonus_content_padding);
	}
	
	/**
	 * Text layout happens here rather than in the setters because it needs getWidth().
	 */
	@Override 
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int hCenter = width / 2;
		// Ten percent margin on each side; for example, width 300 gives a trophy spanning x=30 to
		// x=270.
		int hMargin = (int) (width * 0.1f);
		if (trophyImage!=null) {
			trophyBounds.left = hMargin;
			trophyBounds.right = width-hMargin;
			StringFormatter.setDrawableBounds(trophyImage, trophyBounds.left, trophyBounds.top, trophyBounds.right, trophyBounds.bottom);
			trophyImage.draw(canvas);
		}

		// Layout runs on the first draw with a non-empty title, or whenever setData or refresh
		// raised the flag.
		if ((titleLines==null && competitionTitle!=null && competitionTitle.length()>0) || needsTextLayout) {
			// Example: width 300, view padding 10 on each side and bonus padding 12 give an inner
			// width of 300-20-24 = 256.
			int widthWithoutPadding = width - getPaddingLeft() - getPaddingRight() - (2 * bonusContentPadding);
			titleLines = StringFormatter.splitToLines(competitionTitle, titlePaint, widthWithoutPadding);
			// A label gets what its value leaves minus one padding gap; with an inner width of
			// 256, a value 60 wide and padding 8, the label is fitted to 188.
			int maxLabelWidth = (int)(widthWithoutPadding - valuePaint.measureText(winBonusValue) - padding);
			// The fitted string replaces the stored label; refresh and setData reload the full
			// label from resources before flagging a new layout.
			winBonusLabel = StringFormatter.fitToWidth(winBonusLabel, maxLabelWidth, labelPaint);
			ticketsLabel = StringFormatter.fitToWidth(ticketsLabel, (int) (widthWithoutPadding - valuePaint.measureText(ticketsValue) - padding), labelPaint);
			needsTextLayout = false;
		}

		if (titleLines != null) {
			float topMargin = (trophyBounds.top-getPaddingTop())/2;
			int maxLines = Math.min(titleLines.size(), 2);

			// Centres up to two lines on topMargin. Example: text size 20, descent 5, topMargin
			// 40: two lines get baselines 37 and 62, while one line gets baseline 50.
			int yPos = (int) (topMargin - ((maxLines-2)*titlePaint.getTextSize() + (maxLines-1)*titlePaint.descent())/2);
			float xOffset = -0.25f * titlePaint.measureText("_");
			for (int i=0; i<maxLines; i++) {
				canvas.drawText(titleLines.get(i), hCenter + xOffset, yPos, titlePaint);
				yPos += titlePaint.descent() + titlePaint.getTextSize();
			}
		}

		// Labels start half a padding inside the left padding, and values end half a padding
		// inside the right padding.
		int labelMargin = getPaddingLeft() + (padding/2);

		canvas.drawText(ticketsLabel, labelMargin, firstRowY, labelPaint);
		canvas.drawText(winBonusLabel, labelMargin, secondRowY, labelPaint);

		int valueMargin = width-getPaddingRight()-(padding/2);

		canvas.drawText(ticketsValue, valueMargin, firstRowY, valuePaint);
		canvas.drawText(winBonusValue, valueMargin, secondRowY, valuePaint);
	}
	
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// Rows stack upward from the bottom. Example: height 200, padding 8, label text size 14,
		// descent 4 give the first row at 192, the second at 174 and the trophy bottom at 156.
		firstRowY = height-padding;
		secondRowY = firstRowY-labelPaint.getTextSize() - labelPaint.descent();

		trophyBounds.bottom = (int)(secondRowY-labelPaint.getTextSize()-labelPaint.descent());
		// Leaves room under the top padding for one padding plus two title lines.
		trophyBounds.top = (int)(getPaddingTop()+padding+2*(titlePaint.getTextSize()+titlePaint.descent()));
		
		setMeasuredDimension(width, height);
	}

	public void refresh() {
		if (data!=null) {
			// Reloads by the stored type, so refresh has an effect only after setData.
			data = FinancesManager.getInstance().getCompetitionData(data.getType());
			
			// A negative bonus leaves the previous strings and appearance untouched; invalidate
			// still runs.
			if (data.getWinBonus()>=0) {
				winBonusValue = AmountFormatter.format(data.getWinBonus());
				ticketsValue = AmountFormatter.format(data.getTicketsIncome());
				winBonusLabel = getResources().getString(R.string.FrmFinances_win_bonus);
				ticketsLabel = getResources().getString(R.string.FrmFinances_tickets);
				needsTextLayout = true;
			}
		}
		invalidate();
	}

	public void setData(CompetitionData data){
		if (data==null) {
			return;
		}
		// Stored even when the type turns out to be unknown below.
		this.data = data;

		Resources res = getResources();
		// Types 0 to 3 select a title; any other type logs, disables the view and returns before
		// the text or background changes.
		switch (this.data.getType()) {
		case 0:
			competitionTitle = res.getString(R.string.competition_type_3);
			break;
		case 1:
			competitionTitle = res.getString(R.string.competition_type_5);
			break;
		case 2:
			competitionTitle = res.getString(R.string.competition_type_7);
			break;
		case 3:
			competitionTitle = res.getString(R.string.competition_type_11);
			break;
		default:
			Log.e(TAG, "unknown competition type");
			setEnabled(false);
			return;
		}
		
		if (this.data.getWinBonus()>=0) {
			winBonusValue = AmountFormatter.format(this.data.getWinBonus());
			ticketsValue = AmountFormatter.format(this.data.getTicketsIncome());
			winBonusLabel = res.getString(R.string.FrmFinances_win_bonus);
			ticketsLabel = res.getString(R.string.FrmFinances_tickets);
			setBackgroundResource(R.drawable.finances_sponsor_container);
		} else {
			winBonusValue ="";
			ticketsValue = "";
			winBonusLabel = "";
			ticketsLabel = "";
			setBackgroundResource(R.drawable.finances_sponsor_container_not_clickable);
			setEnabled(false);
			// Alpha 153 of 255 draws the title at about 60% opacity.
			titlePaint.setAlpha(153);
			if (trophyImage!=null) {
				trophyImage.setAlpha(153);
			}
		}
		
		needsTextLayout = true;
		invalidate();
	}

	/**
	 * The dimming in setData reaches the trophy only if the image was set before it; this setter
	 * leaves the image's alpha as given.
	 */
	public void setTrophyImage(Drawable trophyImage) {
		this.trophyImage = trophyImage;
		invalidate();
	}
}
