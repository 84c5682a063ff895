package eu.jaltevia.topeleven.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.proto.Document;

import java.util.ArrayList;


/**
 * Helpers of the views: sizes in pixels, texts cut or wrapped to a width, drawables placed in a
 * rectangle, and the bars of condition, morale and training.
 */
public final class ViewUtils {
	private static final String ELLIPSIS = "...";

	private ViewUtils() {
	}

	public static int dpToPx(Context context, float dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
	}

	public static float dipToPixels(Context context, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * The text, cut and ended with "..." where it is wider than the width; "" for a null text or
	 * where not even the dots fit.
	 */
	public static String ellipsize(String text, int width, Paint paint) {
		if (text == null) {
			return "";
		}
		if (paint.measureText(text) <= width) {
			return text;
		}
		int end = paint.breakText(text, true, Math.max(0, width - paint.measureText(ELLIPSIS)), null);
		return end > 0 ? text.substring(0, end).trim() + ELLIPSIS : "";
	}

	public static String fitText(String text, int width, Paint paint) {
		return ellipsize(text, width, paint);
	}

	public static String truncateToWidth(String text, int width, Paint paint) {
		return ellipsize(text, width, paint);
	}

	/**
	 * Breaks the text into lines no wider than the width, between words where it can; a word
	 * longer than a line is broken inside. Explicit line breaks are kept.
	 */
	public static ArrayList<String> wrapText(String text, Paint paint, int width) {
		ArrayList<String> lines = new ArrayList<String>();
		if (text == null) {
			return lines;
		}
		for (String paragraph : text.split("\n", -1)) {
			String rest = paragraph.trim();
			if (rest.length() == 0) {
				lines.add("");
			}
			while (rest.length() > 0) {
				int end = Math.max(1, paint.breakText(rest, true, width, null));
				if (end < rest.length()) {
					int space = rest.lastIndexOf(' ', end);
					if (space > 0) {
						end = space;
					}
				}
				lines.add(rest.substring(0, end).trim());
				rest = rest.substring(end).trim();
			}
		}
		return lines;
	}

	public static ArrayList<String> splitText(String text, Paint paint, int width) {
		return wrapText(text, paint, width);
	}

	public static ArrayList<String> splitLines(String text, Paint paint, int width) {
		return wrapText(text, paint, width);
	}

	public static void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
		drawable.setBounds(left, top, right, bottom);
	}

	public static void setBounds(Drawable drawable, int left, int top, int right, int bottom) {
		drawable.setBounds(left, top, right, bottom);
	}

	public static void positionDrawable(Drawable drawable, int left, int top, int right, int bottom) {
		drawable.setBounds(left, top, right, bottom);
	}

	/**
	 * Scales the drawable to the largest size that keeps its proportions inside the rectangle,
	 * centred. A drawable without its own size fills the rectangle.
	 */
	public static void fitDrawable(Drawable drawable, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		int ownWidth = drawable.getIntrinsicWidth();
		int ownHeight = drawable.getIntrinsicHeight();
		if (ownWidth > 0 && ownHeight > 0) {
			float scale = Math.min((float) width / ownWidth, (float) height / ownHeight);
			width = Math.round(ownWidth * scale);
			height = Math.round(ownHeight * scale);
		}
		int x = (left + right - width) / 2;
		int y = (top + bottom - height) / 2;
		drawable.setBounds(x, y, x + width, y + height);
	}

	public static void fitBounds(Drawable drawable, int left, int top, int right, int bottom) {
		fitDrawable(drawable, left, top, right, bottom);
	}

	public static String formatString(String template, Object... args) {
		return StringFormatter.format(template, args);
	}

	/** Midnight (local time) that starts today, in milliseconds. */
	public static Long getCurrentDay() {
		return StringFormatter.getTodayStart();
	}

	/** Whether the id names a special ability: 0 to 15; 16 stands for none. */
	public static boolean isSpecialAbility(int abilityId) {
		return abilityId >= 0 && abilityId < 16;
	}

	/** A view showing a shop item: its label. */
	public static View createItemView(Document item, Context context) {
		TextView label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setText(formatItemName(item, context));
		return label;
	}

	public static String formatItemName(Document item, Context context) {
		return StringFormatter.formatItemName(item, context);
	}

	/** The drawable of an img source in a text: a drawable id, sized as the drawable is. */
	public static Drawable getSourceDrawable(Context context, String source) {
		try {
			Drawable drawable = context.getResources().getDrawable(Integer.parseInt(source.trim()));
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Draws a bar for a value from 0 to 100 into the rectangle: the filled part from the left,
	 * in the colour of the bar's style, over a dark track; alpha is the opacity (0-255).
	 */
	public static void drawBar(Context context, Canvas canvas, Rect bounds, int value, int alpha, BarStyle style) {
		Paint paint = new Paint();
		paint.setColor(Color.DKGRAY);
		paint.setAlpha(alpha);
		canvas.drawRect(bounds, paint);
		int filled = bounds.width() * Math.max(0, Math.min(100, value)) / 100;
		paint.setColor(style.colorFor(value));
		paint.setAlpha(alpha);
		canvas.drawRect(bounds.left, bounds.top, bounds.left + filled, bounds.bottom, paint);
	}
}
