/*
 * Draws a row of nine quality stars with a quality label under them, driven by the skill-point
 * slider. The slider passes its value divided by 15 to setQuality, which truncates it to a whole
 * quality, asks the squad manager for its index, builds the label and sets each star's alpha.
 * onDraw only lays out the stars and the label from those fields.
 */
package eu.jaltevia.topeleven.android.modules.training;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

public class BuySkillPointsStarsView extends BaseView {

	private final int starsHeight;
	private Drawable starDrawables[];
	private int quality;
	private int qualityIndex;
	private Paint textPaint;
	private String []qualityNames;
	private String qualityLabel;

	public BuySkillPointsStarsView(Context context) {
		this(context, null);
	}

	public BuySkillPointsStarsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BuySkillPointsStarsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Load resources
		starsHeight = getResources().getDimensionPixelSize(R.dimen.training_buy_skill_points_stars_height);

		// Load the star drawables
		Resources res = context.getResources();
		// Entries 1 to 4 load the same image as entry 0 but are mutated, so each gets its own
		// drawable state and an alpha set on one in setQuality does not carry over to the others.
		starDrawables = new Drawable[9];
		starDrawables[0] = res.getDrawable(R.drawable.buy_skill_points_yellow_star1);
		starDrawables[1] = res.getDrawable(R.drawable.buy_skill_points_yellow_star1).mutate();
		starDrawables[2] = res.getDrawable(R.drawable.buy_skill_points_yellow_star1).mutate();
		starDrawables[3] = res.getDrawable(R.drawable.buy_skill_points_yellow_star1).mutate();
		starDrawables[4] = res.getDrawable(R.drawable.buy_skill_points_yellow_star1).mutate();
		starDrawables[5] = res.getDrawable(R.drawable.buy_skill_points_orange_star1);
		starDrawables[6] = res.getDrawable(R.drawable.buy_skill_points_orange_star2);
		starDrawables[7] = res.getDrawable(R.drawable.buy_skill_points_orange_star3);
		starDrawables[8] = res.getDrawable(R.drawable.buy_skill_points_red_star);

		// Get the quality names
		qualityNames = res.getStringArray(R.array.QualityName);

		// Initialize the text paint
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextSize(res.getDimension(R.dimen.text_size_paragraph_large));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setShadowLayer(1, 1, 1, 0xFF000000);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the quality stars (9)
		int starPadding = (int)(getHeight() * 0.25f);
		int count = starDrawables.length;
		// The usable width is divided by the star count in int arithmetic before the 3% widening;
		// with 450 px and nine stars that is 50, widened to 51.5, so star 0 is centred 26 px and
		// star 1 about 77 px right of the left padding.
		float xOffset = (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
		xOffset *= 1.03f;
		for (int i = 0; i < count; i++){
			int starPaddingLeft = getPaddingLeft() + Math.round(xOffset * i + xOffset/2);
			starDrawables[i].setBounds(starPaddingLeft-starDrawables[i].getIntrinsicWidth()/2, starPadding-starDrawables[i].getIntrinsicHeight()/2,
					starPaddingLeft+starDrawables[i].getIntrinsicWidth()/2, starPadding+starDrawables[i].getIntrinsicHeight()/2);
			starDrawables[i].draw(canvas);
		}

		// Draw the quality text
		int qualityTextTop = (int)(getHeight() * 0.75f);
		int qualityTextCenter = getWidth()/2;
		// The ascent is negative, so subtracting half of it moves the baseline down, putting the
		// middle of the text near three quarters of the height.
		canvas.drawText(qualityLabel, qualityTextCenter, qualityTextTop-textPaint.ascent()/2, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, starsHeight);
	}

	/**
	 * Sets the current quality to be displayed in the stars.
	 * 
	 * @param quality Quality value to set
	 */
	public void setQuality(float quality) {
		this.quality = (int)quality;
		// The index both picks the quality name and counts the stars drawn fully opaque.
		qualityIndex = SquadManager.getInstance().getQualityIndex(this.quality);		
		this.qualityLabel = qualityNames[qualityIndex] + " (" + this.quality + ")";
		// Set transparency to the stars
		int size = starDrawables.length;
		for (int i = 0; i < size; i++){
			// With index 3, stars 0 to 2 are opaque, 3 to 5 are drawn at 153 of 255, and 6 to 8
			// are hidden; stars from 6 on only show once the index passes them.
			if (i < qualityIndex){
				starDrawables[i].setAlpha(255);
			}
			else if (i < 6){
				starDrawables[i].setAlpha(153);
			}
			else {
				starDrawables[i].setAlpha(0);
			}
		}


		invalidate();
	}
}
