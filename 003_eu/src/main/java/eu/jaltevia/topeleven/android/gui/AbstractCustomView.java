package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public abstract class AbstractCustomView extends View {

	/** Definition of an empty state to avoid instantiating unnecessary arrays. */
	public static final int[] EMPTY_STATE = new int[0];

	/** Logging tag. */
	private static final String TAG = AbstractCustomView.class.getSimpleName();

	private static Rect tmpRect                      = new Rect();

	/**
	 * Fade in animation.
	 */
	private Animation fadeInAnimation;

	public AbstractCustomView(Context context) {
		super(context);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
	}

	public AbstractCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
	}

	public AbstractCustomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
	}

	
	/**
	 * Draw a drawable in a scaleable drawable's bounds inside its padding.
	 * Refer to drawInBoundsWithOffset for more details.
	 * @param child Drawable to draw.
	 * @param parent Parent scaleable drawable.
	 * @param canvas Canvas to paint on.
	 */
	protected static void drawInBounds(Drawable child, Drawable parent, Canvas canvas) {
		drawInBoundsWithOffset(child, parent, canvas, 0, 0);
	}

	/**
	 * Draw a drawable in a scaleable drawable's bounds inside its padding, shifted horizontally.
	 * @param child Drawable to draw.
	 * @param parent Parent scaleable drawable.
	 * @param canvas Canvas to paint on.
	 * @param xOffset Amount added to the x coordinates.
	 * @param yOffset Not applied.
	 */
	protected static void drawInBoundsWithOffset(Drawable child, Drawable parent, Canvas canvas, int xOffset, int yOffset) {

		parent.getPadding(tmpRect);
		Rect b = parent.getBounds();

		ViewUtils.setDrawableBounds(child,
				b.left  + tmpRect.left   + xOffset,
				b.top   + tmpRect.top,
				b.right - tmpRect.right  + xOffset,
				b.bottom- tmpRect.bottom);

		child.draw(canvas);
	}

	
	/**
	 * Draw a drawable centered at the given point.
	 * @param drawable Drawable to draw.
	 * @param canvas	Canvas to draw in.
	 * @param xOffset X coordinate of the center.
	 * @param yOffset Y coordinate of the center.
	 */
	public static void drawCentered(Drawable drawable, Canvas canvas, int xOffset, int yOffset) {
		int width = drawable.getMinimumWidth();
		int height = drawable.getMinimumHeight();
		xOffset -= width / 2;
		yOffset -= height / 2;
		drawable.setBounds(xOffset, yOffset, width + xOffset, height + yOffset);
		drawable.draw(canvas);
	}

	
	/**
	 * Draw a string in given bounds decreasing text size if needed.
	 * @param s String to draw.
	 * @param background Drawable which holds size information and will be painted on.
	 * @param paint Text paint.
	 * @param canvas Canvas to draw in.
	 * @param allowIncrease Allows the size to increase.
	 */
	public static void drawFittedText(String s, Drawable background, TextPaint paint, Canvas canvas, boolean allowIncrease) {
		if (background == null) return;

		Rect padding =new Rect();
		background.getPadding(padding);
		float w = background.getBounds().width() - padding.left - padding.right;
		float h = background.getBounds().height() - padding.top - padding.bottom;

		float textLenght = fitTextWidth(s, w, h, paint, allowIncrease);
		float xPosition = (w - textLenght )/2 + padding.left + background.getBounds().left;
		float yPosition = padding.top + h/2 - (paint.ascent() / 2) + background.getBounds().top ;
		canvas.drawText(s, xPosition, yPosition , paint);
	}

	protected static void drawTextInRect(String text, Rect bounds, TextPaint paint, Canvas cavas) {
		String result = ViewUtils.truncateToWidth(text, bounds.width(), paint);
		float x = bounds.centerX();
		float y = bounds.bottom - (bounds.height() - paint.getTextSize()) / 2.0f;
		cavas.drawText(result, x, (int)y, paint);
	}

	
	/**
	 * Decreases given text paint's size until string width is in width bounds.
	 * @param text String to draw.
	 * @param width Maximum string width.
	 * @param textSize Paint's text size.
	 * @param paint Text paint.
	 * @param allowIncrease Allows the size to increase back to the maximum size.
	 * @return Measured string width.
	 */
	public static float fitTextWidth(String text, float width, float textSize, TextPaint paint, boolean allowIncrease) {
		if (allowIncrease) paint.setTextSize(textSize);
		float textWidth = 0f;

		if (width < 5) {
			paint.setTextSize(0);
		} else {
			while ((textWidth = paint.measureText(text)) > width) paint.setTextSize(paint.getTextSize() * 0.9f); 
		}

		return textWidth;
	}

	
	/**
	 * Handles a touch event.
	 * @param drawable Drawable where touch event occured.
	 * @param event Touch event data.
	 * @param normalState State to reset on touch event end.
	 * @param callback Click event action.
	 * @return True if event was consumed.
	 */
	protected final boolean handleTouch(Drawable drawable, MotionEvent event, int[] normalState, View.OnClickListener callback) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();

		// if the event x and y are in button bounds change the state
		if (drawable.getBounds().contains(x, y)) {

			if (action == MotionEvent.ACTION_DOWN) {         
				drawable.setState(View.PRESSED_SELECTED_STATE_SET);
				invalidate(drawable.getBounds());
				return true;
			} else if (action == MotionEvent.ACTION_UP) {
				if (callback != null) callback.onClick(this);
				drawable.setState(normalState);
				invalidate(drawable.getBounds());
				return true;
			}
		}

		// if the event x and y are out of button bounds reset the state
		if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
			drawable.setState(normalState);
			invalidate(drawable.getBounds());
		}
		return false;
	}

	
	/**
	 * Handles a touch event.
	 * @param drawable Drawable where touch event occured.
	 * @param event Touch event data.
	 * @param callback Click event action.
	 * @return True if event was consumed.
	 */
	protected final boolean handleTouch(Drawable drawable, MotionEvent event, View.OnClickListener callback) {
		return handleTouch(drawable, event, EMPTY_STATE, callback);
	}

	
	/**
	 * Starts fade in action which will take place on next layout/draw.
	 */
	public final void startFadeIn() {
		startAnimation(fadeInAnimation);
	}
}
