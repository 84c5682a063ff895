package eu.jaltevia.topeleven.android.modules.training;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;

/**
 * Slider whose value moves in whole steps above initialValue and stays at or below maxValue. It
 * draws colored segments up to the thumb and pushes every change to the stars view, the tokens
 * view and the two step buttons.
 */
public class BuySkillPointsSlider extends BaseView {

	private ImageButton leftButton;

	private ImageButton rightButton;

	private BuySkillPointsStarsView starsView;

	private BuySkillPointsTokensView tokensView;

	/**
	 * Minimum value which this slider can have.
	 */
	private float minValue;

	/**
	 * Maximum value which this slider can have.
	 */
	private float maxValue;

	/**
	 * Current value of the slider.
	 */
	private float value;

	/**
	 * Initial value of the slider.
	 */
	private float initialValue;

	/**
	 * Step when increasing/decreasing the slider.
	 */
	private float step;

	/**
	 * Value of the slider where it goes from green to yellow.
	 */
	private float greenBound;

	/**
	 * Value of the slider where the first orange segment ends.
	 */
	private float orange1Bound;

	/**
	 * Value of the slider where the second orange segment ends.
	 */
	private float orange2Bound;

	/**
	 * Value of the slider where the third orange segment ends.
	 */
	private float orange3Bound;

	/**
	 * Value of the slider where the first yellow segment ends.
	 */
	private float yellow1Bound;

	/**
	 * Value of the slider where the second yellow segment ends.
	 */
	private float yellow2Bound;

	/**
	 * Slider drawable.
	 */
	private Drawable sliderDrawable;

	/**
	 * Drawable in the background (behind the colors, outside the maximum values).
	 */
	private Drawable barDrawable;

	/**
	 * Drawable for the first segment (green).
	 */
	private Drawable greenDrawable;

	/**
	 * Drawable for the second segment (first yellow bar).
	 */
	private Drawable yellow1Drawable;

	/**
	 * Drawable for the third segment (second yellow bar).
	 */
	private Drawable yellow2Drawable;

	/**
	 * Drawable for the fourth segment (first orange bar).
	 */
	private Drawable orange1Drawable;

	/**
	 * Drawable for the fifth segment (second orange bar).
	 */
	private Drawable orange2Drawable;

	/**
	 * Drawable for the sixth segment (third orange bar).
	 */
	private Drawable orange3Drawable;

	/**
	 * Drawable for the seventh segment (red).
	 */
	private Drawable redDrawable;

	/**
	 * Height of the slider.
	 */
	private final int sliderHeight;

	/**
	 * Width of the slider;
	 */
	private final int sliderWidth;

	/**
	 * Padding for both sides of the slider.
	 */
	private final int paddingLeft;
	private final int paddingRight;
	private final int paddingTop;
	private final int paddingBottom;

	/**
	 * Padding used when determining the current position of the slider.
	 */
	private final int thumbPaddingLeft;
	private final int thumbPaddingRight;

	public BuySkillPointsSlider(Context context) {
		this(context, null);
	}

	public BuySkillPointsSlider(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BuySkillPointsSlider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setBackgroundResource(android.R.color.transparent);

		// Load resources
		Resources resources = getResources();
		sliderDrawable = resources.getDrawable(R.drawable.buy_skill_points_slider);
		barDrawable = resources.getDrawable(R.drawable.buy_skill_points_bar);
		greenDrawable = resources.getDrawable(R.drawable.buy_skill_points_green);
		yellow1Drawable = resources.getDrawable(R.drawable.buy_skill_points_yellow1);
		yellow2Drawable = resources.getDrawable(R.drawable.buy_skill_points_yellow2);
		orange1Drawable = resources.getDrawable(R.drawable.buy_skill_points_orange1);
		orange2Drawable = resources.getDrawable(R.drawable.buy_skill_points_orange2);
		orange3Drawable = resources.getDrawable(R.drawable.buy_skill_points_orange3);
		redDrawable = resources.getDrawable(R.drawable.buy_skill_points_red);
		sliderHeight = resources.getDimensionPixelSize(R.dimen.buy_skill_points_slider_height);
		sliderWidth = resources.getDimensionPixelSize(R.dimen.buy_skill_points_slider_width);
		paddingLeft = resources.getDimensionPixelSize(R.dimen.buy_skill_points_padding_left);
		paddingRight = resources.getDimensionPixelSize(R.dimen.buy_skill_points_padding_right);
		paddingTop = resources.getDimensionPixelSize(R.dimen.buy_skill_points_padding_top);
		paddingBottom = resources.getDimensionPixelSize(R.dimen.buy_skill_points_padding_bottom);
		thumbPaddingLeft = resources.getDimensionPixelSize(R.dimen.buy_skill_points_slider_padding_left);
		thumbPaddingRight = resources.getDimensionPixelSize(R.dimen.buy_skill_points_slider_padding_right);
	}

	/**
	 * setValue never goes below initialValue + step, so decreasing is allowed only while one step
	 * down still reaches that floor. With initial 40 and step 5, value 45 gives 40 >= 45, which is
	 * false, so the button is disabled.
	 */
	private boolean canDecrease(){
		return value - step >= initialValue + step;
	}

	/**
	 * Increasing is allowed while one more step still fits at or below maxValue.
	 */
	private boolean canIncrease(){
		return value + step <= maxValue;
	}	

	/**
	 * Draws a segment on the specified canvas.
	 * 
	 * @param canvas Canvas to draw on
	 * @param barPaddingRight Right edge of the bar, used to scale the bound
	 * @param barTop Top of this segment
	 * @param barBottom Bottom of this segment
	 * @param sliderLeft Horizontal center of the slider
	 * @param currentPadding Right edge of the previous segment (or left padding if it's the first segment)
	 * @param currentbound Value where this segment ends
	 * @param drawable Color of the segment
	 * @return Right edge of this segment
	 */
	private int drawSegment(Canvas canvas, int barPaddingRight, int barTop, int barBottom, int sliderLeft,  int currentPadding, float currentbound, Drawable drawable){

		// Maps the bound from slider units to pixels, then clamps it between the left padding and
		// the thumb center so no segment runs past the thumb. With barPaddingRight 300, range
		// 0..100 and bound 25, the edge is 75.
		int currentRight = (int) (barPaddingRight * (currentbound-minValue) / (maxValue-minValue));				
		if (currentRight < getPaddingLeft()){
			currentRight = getPaddingLeft();
		}
		if (currentRight > sliderLeft){
			currentRight = sliderLeft;
		}		
		// If an earlier segment already reached this edge (a lower bound, or the thumb is further
		// left), nothing is drawn. The edge is still returned so the chain continues.
		if (currentPadding < currentRight) {
			drawable.setBounds(currentPadding, barTop, currentRight, barBottom);
			drawable.draw(canvas);
		}
		return currentRight;
	}
	
	public int getValue(){
		return (int)value;
	}

	/**
	 * Updates the views that need to be updated when the slider value changes.
	 */
	private void updateViews(){
		if (starsView != null){
			// Quality is value / 15, later truncated by setQuality. A value of 67 gives 4.47,
			// shown as 4.
			starsView.setQuality(value/15);
		}
		if (tokensView != null){
			// Points bought are the distance above initialValue. With initial 40 and value 47 that
			// is 7.
			tokensView.setSkillPoints((int)(value - initialValue));
		}
		if (leftButton!= null){
			leftButton.setEnabled(canDecrease());
		}
		if (rightButton != null){
			rightButton.setEnabled(canIncrease());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the bars
		final int barCenter = getHeight() / 2;
		final int barWidth = getWidth() - getPaddingLeft() - getPaddingRight() + thumbPaddingLeft;
		final int barPaddingRight = barWidth + thumbPaddingRight;
		final int barTop = getPaddingTop();
		final int barBottom = getHeight() - getPaddingBottom();

		// Draw the empty area
		barDrawable.setBounds(0, barCenter - barDrawable.getIntrinsicHeight() / 2, getWidth(), barCenter + barDrawable.getIntrinsicHeight() / 2);
		barDrawable.draw(canvas);
		
		// Thumb position is linear over the same bar width as the segments. It is then clamped so
		// the thumb drawable stays inside the padded area, shifted by the thumb paddings.
		int sliderLeft = (int) (barPaddingRight * (value - minValue) / (maxValue-minValue));
		if (sliderLeft - sliderWidth/2 - getPaddingLeft() + thumbPaddingLeft < 0){
			sliderLeft = sliderWidth/2 + getPaddingLeft() - thumbPaddingLeft;
		}
		else if (sliderLeft + sliderWidth/2 > getWidth() - getPaddingRight() + thumbPaddingRight){
			sliderLeft = getWidth() - getPaddingRight() - sliderWidth /2 + thumbPaddingRight;
		}	

		sliderDrawable.setBounds(sliderLeft - sliderWidth/2,
				barCenter - sliderDrawable.getIntrinsicHeight() / 2,
				sliderLeft + sliderWidth/ 2, barCenter + sliderDrawable.getIntrinsicHeight() / 2);	

		// Draw the segments
		int currentPadding = getPaddingLeft();
		// Segments chain left to right in this fixed order, each starting where the previous
		// ended. The bounds are therefore expected to ascend; a bound lower than the one before it
		// draws nothing for that segment.
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, greenBound, greenDrawable);
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, yellow1Bound, yellow1Drawable);
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, yellow2Bound, yellow2Drawable);
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, orange1Bound, orange1Drawable);
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, orange2Bound, orange2Drawable);
		currentPadding = drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, orange3Bound, orange3Drawable);
		// Red gets a pixel width as its bound. After clamping to the thumb it covers whatever
		// remains up to the thumb, provided that value maps past the thumb.
		drawSegment(canvas, barPaddingRight, barTop, barBottom, sliderLeft, currentPadding, barPaddingRight, redDrawable);		
		// Draw the slider above all
		sliderDrawable.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Height always comes from resources, whatever the parent asks. Padding set here replaces
		// any padding from the layout.
		setMeasuredDimension(width, sliderHeight);
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
			int barWidth = getWidth() - getPaddingLeft() - getPaddingRight() + thumbPaddingLeft + thumbPaddingRight;
			// Touch x is mapped linearly over the bar width that the thumb is drawn on, then setValue snaps and clamps it.
			// With a width of 200, a range of 0..100 and x 50, the raw value is 25.
			float newValue = (event.getX() / barWidth) * (maxValue-minValue) + minValue;
			setValue(newValue);
		}
		// Returning true for every action keeps MOVE events coming during a drag.
		return true;
	}

	public void setGreenBound(float greenBound) {
		this.greenBound = greenBound;
	}

	public void setIbLeft(ImageButton leftButton) {
		this.leftButton = leftButton;
	}

	public void setIbRight(ImageButton rightButton) {
		this.rightButton = rightButton;
	}

	/**
	 * Sets the initial value for the slider to a passed value.
	 * 
	 * @param initialValue Initial value of the slider
	 */
	public void setInitialValue(float initialValue){
		// Resets value to initialValue, one step below the floor setValue enforces. It also trims
		// maxValue to a whole number of steps above initial, so call it after setMaxValue and
		// setStep. Initial 40, max 57.5 and step 5 give 40 + (17 / 5) * 5 = 55. A step that casts
		// to 0 throws ArithmeticException.
		this.initialValue = initialValue;
		this.value = this.initialValue;
		maxValue = this.initialValue + (((int)(maxValue - this.initialValue))/((int)step)) * step;
		updateViews();
		invalidate();
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	/**
	 * Sets the value where the first orange segment ends.
	 * 
	 * @param orange1Bound Value of the slider where the first orange segment ends
	 */
	public void setOrange1Bound(float orange1Bound) {
		this.orange1Bound = orange1Bound;
	}

	/**
	 * Sets the value where the second orange segment ends.
	 * 
	 * @param orange2Bound Value of the slider where the second orange segment ends
	 */
	public void setOrange2Bound(float orange2Bound) {
		this.orange2Bound = orange2Bound;
	}

	/**
	 * Sets the value where the third orange segment ends.
	 * 
	 * @param orange3Bound Value of the slider where the third orange segment ends
	 */
	public void setOrange3Bound(float orange3Bound) {
		this.orange3Bound = orange3Bound;
	}

	/**
	 * Sets the stars view for this slider.
	 * 
	 * @param starsView Stars view game element
	 */
	public void setStarsView(BuySkillPointsStarsView starsView) {
		this.starsView = starsView;
	}

	/**
	 * Sets the step for which the slider value will be increased/decreased.
	 * 
	 * @param step Slider step value
	 */
	public void setStep(float step) {
		this.step = step;
	}

	/**
	 * Sets the token view for this slider.
	 * 
	 * @param tokensView Tokens view game element
	 */
	public void setTokensView(BuySkillPointsTokensView tokensView) {
		this.tokensView = tokensView;
	}

	/**
	 * Sets the slider value.
	 * 
	 * @param v Value to set
	 */
	public void setValue(float v){
		// Snaps to the nearest step counted from initialValue, then clamps to [initialValue +
		// step, maxValue]. With initial 40 and step 5, v 52 becomes 50 and v 40 becomes 45.
		this.value = initialValue + Math.round((v - initialValue)/step) * step;
		if (this.value < initialValue + step){
			this.value = initialValue + step;
		}
		if (this.value > maxValue){
			this.value = maxValue;
		}
		updateViews();
		invalidate();
	}

	/**
	 * Sets the value where the first yellow segment ends.
	 * 
	 * @param yellow1Bound Value of the slider where the first yellow segment ends
	 */
	public void setYellow1Bound(float yellow1Bound) {
		this.yellow1Bound = yellow1Bound;
	}

	/**
	 * Sets the value where the second yellow segment ends.
	 * 
	 * @param yellow2Bound Value of the slider where the second yellow segment ends
	 */
	public void setYellow2Bound(float yellow2Bound) {
		this.yellow2Bound = yellow2Bound;
	}

	/**
	 * Decreases slider value by 1 step.
	 */
	public void decrease(){
		// Goes through setValue, so the floor and ceiling still apply.
		setValue(value-step);
	}

	/**
	 * Increases slider value by 1 step.
	 */
	public void increase(){
		// Goes through setValue, so the result never exceeds maxValue.
		setValue(value+step);
	}


}
