package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of the custom drawn views. The drawing helpers are those of AbstractCustomView, under the
 * names these views call them by.
 */
public abstract class BaseView extends AbstractCustomView {

	public BaseView(Context context) {
		super(context);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected static void drawIconCentered(Drawable child, Drawable parent, Canvas canvas) {
		drawInBounds(child, parent, canvas);
	}

	protected static void drawIconWithOffset(Drawable child, Drawable parent, Canvas canvas, int xOffset, int yOffset) {
		drawInBoundsWithOffset(child, parent, canvas, xOffset, yOffset);
	}

	protected static void drawTextCentered(String s, Drawable background, TextPaint paint, Canvas canvas, boolean allowIncrease) {
		drawFittedText(s, background, paint, canvas, allowIncrease);
	}

	protected static void drawCenteredText(String s, Drawable background, TextPaint paint, Canvas canvas, boolean allowIncrease) {
		drawFittedText(s, background, paint, canvas, allowIncrease);
	}

	public static float fitText(String text, int width, int textSize, TextPaint paint, boolean allowIncrease) {
		return fitTextWidth(text, width, textSize, paint, allowIncrease);
	}

	protected final boolean handleClick(Drawable drawable, MotionEvent event, View.OnClickListener callback) {
		return handleTouch(drawable, event, callback);
	}
}
