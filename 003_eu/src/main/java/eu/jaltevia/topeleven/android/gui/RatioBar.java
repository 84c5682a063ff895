package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * Shows 2 sections and a value for each one.
 * The section sizes are proportional to the respective values. On top of the sections a text is presented.
 */
public class RatioBar extends BaseView implements Runnable {
	private int leftValue, rightValue;
	
	private final int barWidthMin = getResources().getDimensionPixelSize(R.dimen.ratio_bar_view_bar_width_min);
	private final int valueWidthMax = getResources().getDimensionPixelSize(R.dimen.ratio_bar_view_value_width_max);
	private final int valueTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal);
	private final int captionTextSize = getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_large);
	private final int valueMargin = getResources().getDimensionPixelSize(R.dimen.ratio_bar_view_value_margin);

	private int leftColor = Color.WHITE;
	private int rightColor = Color.BLACK;
	
	// one density-independent pixel expressed in pixels, used for animation
	private final float pixelUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics());
	
	/**
	 * Steps till the final look is reached, use for animation.
	 */
	private int stepsLeft;
	/**
	 * Pixel difference each step makes the ratio bar progress, use for animation.
	 */
	private float stepSize;
	/**
	 * Offset specifies ratio difference in pixels.
	 * positive means that the left ratio bar value is bigger.
	 * negative means that the right ratio bar value is bigger.
	 */
	private float offset;
	private boolean animating;

	/**
	 * Bounds of the bar; the values are drawn beside it.
	 * The rectangle is characterized by left, top, right and bottom coordinates.
	 */
	private Rect barBounds;
	
	/**
	 * Caption paint is used to measure the string width and to decide upon the caption position on the screen.
	 * Value paint is used to measure the string width and to decide upon each value position on the screen.
	 * Bar paint is used to draw the two bar sections.
	 */
	private Paint captionPaint, valuePaint, barPaint;
	
	/**
	 * Contains the caption cut down in case the width is not sufficient to display the whole thing.
	 */
	private String valueText;
	/**
	 * Contains the full caption text.
	 */
	private String caption;
	
	public RatioBar(Context context) {
		super(context);
		init(context, null);
	}

	public RatioBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RatioBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * Initialize this class. Sets up the paints, the bar bounds and the caption attribute.
	 */
	private void init(Context context, AttributeSet attrs) {
		barBounds = new Rect();
		
		captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		// Layout: a caption line of captionTextSize, then the bar of valueTextSize height, with a
		// valueWidthMax column on each side for the numbers. The right edge is set in onMeasure.
		barBounds.top = captionTextSize;
		barBounds.bottom = barBounds.top + valueTextSize;
		barBounds.left = valueWidthMax;
		
		captionPaint.setTextSize(captionTextSize);
		captionPaint.setColor(Color.WHITE);
		
		valuePaint.setTextSize(valueTextSize);
		valuePaint.setColor(Color.WHITE);
		
		TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableIds.RatioBar);
		if (attrsArray != null) {
			int captionId = attrsArray.getResourceId(0, 0);
			if (captionId != 0) {
				setCaption(context.getResources().getString(captionId));

			}
			attrsArray.recycle();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float textWidth = captionPaint.measureText(valueText);
		float x = (this.getWidth() - textWidth) * 0.5f;
		canvas.drawText(valueText, x, captionTextSize, captionPaint);
		
		String leftValueText = Integer.toString(leftValue);
		textWidth = valuePaint.measureText(leftValueText);
		// The left number ends valueMargin before the bar, right-aligned within its column.
		canvas.drawText(leftValueText, valueWidthMax - valueMargin - textWidth, barBounds.bottom, valuePaint);
		
		String rightValueText = Integer.toString(rightValue);
		canvas.drawText(rightValueText, barBounds.right + valueMargin, barBounds.bottom, valuePaint);
		
		// Split point is the bar centre shifted by offset, e.g. left 60, right 260, offset 20
		// gives 180.
		int middle = (int)((barBounds.left + barBounds.right) * 0.5f + offset);
		int verticalBarBorderMargin = (int)((barBounds.top - barBounds.bottom) * 0.2f);
		
		barPaint.setColor(leftColor);
		canvas.drawRect(barBounds.left, barBounds.top - 2 * verticalBarBorderMargin, 
				middle, barBounds.bottom + verticalBarBorderMargin, barPaint);
		
		barPaint.setColor(rightColor);
		canvas.drawRect(middle, barBounds.top - 2 * verticalBarBorderMargin, 
				barBounds.right, barBounds.bottom + verticalBarBorderMargin, barPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
	    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
	    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
	    
	    int width = 0;
	    int height = 0;
	    
	    if (widthMode == MeasureSpec.EXACTLY) {
	    	width = widthSize;
	    } else {
	    	// Preferred width is the minimum bar plus one value column per side.
	    	width = barWidthMin + 2 * valueWidthMax;
	    	if (widthMode == MeasureSpec.AT_MOST) {
	    		if (width > widthSize) {
	    			width = widthSize;
	    		}	
	    	}
	    }
	    
	    if (heightMode == MeasureSpec.EXACTLY) {
	    	height = heightSize;
	    } else {
	    	height = captionTextSize + valueTextSize;
	    	if (heightMode == MeasureSpec.AT_MOST) {
	    		if (height > heightSize) {
	    			height = heightSize;
	    		}	
	    	}
	    }
	    // setValues turns ratios into pixels with this width, so an offset already reached is not
	    // rescaled when the width changes later.
	    barBounds.right = width - valueWidthMax;
	    // The caption is refitted to each new width.
	    valueText = StringFormatter.fitToWidth(caption, width, captionPaint);
	    setMeasuredDimension(width, height);
	}
	
	@Override
	public void run() {
		// Each tick moves the split by stepSize and reposts itself 20 ms later until stepsLeft
		// reaches 0.
		if (stepsLeft > 0) {
			Handler handler = getHandler();
			if (handler != null) {
				--stepsLeft;
				offset += stepSize;
				handler.postDelayed(this, 20);
			} else {
				// Without a handler there is nothing to post to, so the remaining steps are
				// applied at once.
				offset += stepsLeft * stepSize;
				stepsLeft = 0;
				animating = false;
			}
		} else {
			animating = false;
		}
		
		invalidate();
	}
	
	/**
	 * Sets the caption of this view.
	 */
	public void setCaption(String caption) {
		this.caption = caption;
		// recalculate the caption fitted to the current width
		valueText = StringFormatter.fitToWidth(caption, getWidth(), captionPaint);
		invalidate();
	}
	
	/**
	 * Sets the color of the left and the right ratio bars.
	 */
	public void setColors(int leftColor, int rightColor) {
		this.leftColor = leftColor;
		this.rightColor = rightColor;
		invalidate();
	}
	
	/**
	 * Sets the color of the left ratio bar.
	 */
	public void setLeftColor(int leftColor) {
		setColors(leftColor, this.rightColor);
	}
	
	/**
	 * Sets the value of the left ratio bar.
	 */
	public void setLeftValue(int leftValue) {
		setValues(leftValue, this.rightValue);
	}
	
	/**
	 * Sets the color of the right ratio bar.
	 */
	public void setRightColor(int rightColor) {
		setColors(this.leftColor, rightColor);
		invalidate();
	}
	
	/**
	 * Sets the value of the right ratio bar.
	 */
	public void setRightValue(int rightValue) {
		setValues(this.leftValue, rightValue);
	}
	
	/**
	 * Both values must be greater than 0.
	 */
	public void setValues(int leftValue, int rightValue) {
		this.leftValue = leftValue;
		this.rightValue = rightValue;
		
		float targetPosition = 0.5f;
		
		// Equal values, including both 0, keep the split centred and avoid 0/0.
		if (this.leftValue != this.rightValue) {
			// Example: values 3 and 1 give 0.75; with a 200 px bar the target offset is 50.
			targetPosition = this.leftValue / ((float)this.leftValue + this.rightValue);
		} 
		
		float targetOffset = (targetPosition - 0.5f) * (barBounds.right - barBounds.left);
		
		if (targetOffset > offset) {
			// One step per dp: 50 px at density 2 gives 25 steps of 2 px, about half a second.
			stepsLeft = Math.round((targetOffset - offset) / pixelUnit);
			stepSize = pixelUnit;
		} else {
			stepsLeft = Math.round((offset - targetOffset) / pixelUnit);
			stepSize = -pixelUnit;
		}
		
		// A running loop reads the updated stepsLeft and stepSize, so only one chain is ever
		// posted.
		if (!animating) {
			Handler handler = getHandler();
			if (handler != null) {
				animating = true;
				handler.post(this); // animation will be triggered through run
			} else {
				// Not attached yet, so the split jumps straight to the target.
				offset = targetOffset;
			}
		}
		invalidate();
	}
}
