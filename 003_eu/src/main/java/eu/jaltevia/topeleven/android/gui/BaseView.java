package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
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

	/**
	 * As drawFittedText; a text with a space (a match's day and time) that one line shows smaller
	 * than two do is drawn as two lines, each in half the box, centred.
	 */
	protected static void drawTextCentered(String s, Drawable background, TextPaint paint, Canvas canvas, boolean allowIncrease) {
		String[] lines = s.split(" ", 2);
		if (lines.length == 2 && background != null) {
			Rect bounds = background.getBounds(), padding = new Rect();
			background.getPadding(padding);
			float w = bounds.width() - padding.left - padding.right, h = (bounds.height() - padding.top - padding.bottom) / 2f;
			fitTextWidth(s, w, 2 * h, paint, allowIncrease);
			float oneLine = paint.getTextSize();
			fitTextWidth(lines[0], w, h, paint, allowIncrease);
			fitTextWidth(lines[1], w, h, paint, false);
			if (paint.getTextSize() > oneLine) {
				for (int i = 0; i < 2; i++) {
					canvas.drawText(lines[i], bounds.left + padding.left + (w - paint.measureText(lines[i])) / 2, bounds.top + padding.top + h * i + h / 2 - paint.ascent() / 2, paint);
				}
				return;
			}
		}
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
