/*
 * Draws a horizontal match bar in one of two modes. In ticker mode, the ticker's text sits on a
 * fill chosen from its state. In progress mode, the bar is split between two shares, with a filled
 * part over a background and a centered label. setTicker and setProgress each clear the other
 * mode, and onDraw tries the ticker first, then progress, and otherwise draws only a transparent
 * color. Both modes blend the multiply and screen bitmap overlays over their fill before any text.
 * createRoundedBitmap and drawLayers put the shared Paint's color and transfer mode back, while
 * the other helpers leave their settings on it.
 */
package eu.jaltevia.topeleven.android.modules.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;

public class TickerView extends BaseView {

  private Paint paint;
  /**
   * Both overlay bitmaps are decoded once in loadResources, and roundedBitmap is the screen layer
   * clipped to a rounded rectangle. roundedBitmap stays null until it is first built at a nonzero
   * size.
   */
  private Bitmap screenLayer;
  private Bitmap multiplyLayer;
  private Bitmap roundedBitmap;
  /**
   * Height of the multiply overlay, used as the view's height when the parent leaves height
   * unspecified.
   */
  private int layerHeight;
  private boolean roundEdges;
  private int textSize;
  private int primaryColor;
  private int primaryTextColor;
  private int secondaryColor;
  private int secondaryTextColor;
  private MatchTicker ticker;
  private TickerProgress progress;
  /**
   * Pixel radius shared by the drawn fills and the rounded mask, so the overlay corners line up
   * with the fill corners.
   */
  private float roundEdgeRadius;

  public TickerView(Context context) {
    super(context);
    loadResources(context);
  }

  public TickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadResources(context);
  }

  public TickerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadResources(context);
  }

  /**
   * A zero width or height returns early and keeps any older mask, which happens before the first
   * layout when getWidth() is still 0.
   */
  private void createRoundedBitmap(int width, int height) {
    if (width == 0 || height == 0)
      return;

    int color = paint.getColor();
    roundedBitmap = ExternalResources.createBitmap(width, height);

    Canvas canvas = new Canvas(roundedBitmap);
    paint.setStyle(Paint.Style.FILL);
    // The opaque rounded rectangle acts as a mask: with SRC_IN, the screen layer survives only
    // where this shape has alpha, so the corners outside it stay transparent.
    paint.setColor(0xFF000000);
    RectF rectf = new RectF(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
    canvas.drawRoundRect(rectf, roundEdgeRadius, roundEdgeRadius, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(screenLayer, null, new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight()), paint);

    paint.setColor(color);
    paint.setXfermode(null);
  }

  private void drawLayers(Canvas canvas) {
    int color = paint.getColor();

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    canvas.drawBitmap(multiplyLayer, null, new Rect(0, 0, getWidth(), getHeight()), paint);

    // With round edges but no mask built yet, no screen overlay is drawn at all, only the multiply
    // layer.
    if (roundEdges && roundedBitmap != null) {
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
      canvas.drawBitmap(roundedBitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
    } else if (!roundEdges) {
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
      canvas.drawBitmap(screenLayer, null, new Rect(0, 0, getWidth(), getHeight()), paint);
    }

    paint.setXfermode(null);
    paint.setColor(color);
  }

  private void drawProgress(Canvas canvas, float percent) {
    paint.setStyle(Paint.Style.FILL);

    paint.setColor(secondaryColor);
    if (roundEdges)
      canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundEdgeRadius, roundEdgeRadius, paint);
    else
      canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

    paint.setColor(primaryColor);
    if (roundEdges) {
      // The fill width scales percent to the view width, so width 200 and percent 25 give x = 50.
      float x = (getWidth() * percent) / 100;
      canvas.drawRoundRect(new RectF(0, 0, x, getHeight()), roundEdgeRadius, roundEdgeRadius, paint);
      // The rounded fill also rounds its right end, so this square strip ending at x flattens that
      // end against the background.
      canvas.drawRect(x - roundEdgeRadius, 0, x, getHeight(), paint);
    } else {
      canvas.drawRect(0, 0, (getWidth() * percent) / 100, getHeight(), paint);
    }

    drawLayers(canvas);
  }

  private void drawText(Canvas canvas, String text, int color) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setTextSize(textSize);
    paint.setTypeface(Typeface.DEFAULT_BOLD);
    paint.setTextSkewX(-0.25f);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(color);
    paint.setShadowLayer(1, 1, 1, 0xFF000000);
    // ascent() is negative, so subtracting half of it moves the baseline down to center the text
    // vertically. With height 40 and ascent -20, y = 20 + 10 = 30.
    canvas.drawText(text, getWidth() / 2, getHeight() / 2 - paint.ascent() / 2, paint);
    // The shadow is cleared so later fills and overlays drawn with the same Paint get none.
    paint.setShadowLayer(0, 0, 0, 0);
  }

  private void loadResources(Context context) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Resources resources = context.getResources();
    screenLayer = BitmapFactory.decodeResource(resources, R.drawable.ticker_view_screen_layer);
    multiplyLayer = BitmapFactory.decodeResource(resources, R.drawable.ticker_view_multiply_layer);
    // The default height is taken from the multiply overlay, so the bar is as tall as its artwork
    // unless measured otherwise.
    layerHeight = multiplyLayer.getHeight();
    textSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_large);
    roundEdgeRadius = resources.getDimensionPixelSize(R.dimen.ticker_view_round_edge_radius);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (ticker != null) {
      // A ticker without text is drawn as a progress bar filled to ticker.getProgress() percent.
      if (ticker.getText() != null) {
        int bg, fg;

        if (ticker.isHighlighted()) {
          bg = 0xFFFFFFFF;
          fg = 0xFF0099FF;
        } else if (ticker.isResult()) {
          bg = 0xFFFFFFFF;
          // Each of the three outcome codes gets its own text color, and any other code gets 0, a
          // fully transparent color.
          switch (ticker.getOutcome()) {
            case -1:
              fg = 0xFFFF0000;
              break;
            case 0:
              fg = 0xFFFFCC33;
              break;
            case 1:
              fg = 0xFF00FF00;
              break;
            default:
              fg = 0;
              break;
          }
        } else if (ticker.isPrimary()) {
          bg = primaryTextColor;
          fg = primaryColor;
        } else {
          bg = secondaryTextColor;
          fg = secondaryColor;
        }

        // swap background and text colors
        if (!ticker.isFilled()) {
          // Swapping makes an unfilled ticker draw its fill in the text color and its text in the
          // fill color.
          int temp = fg;
          fg = bg;
          bg = temp;
        }

        if (roundEdges) {
          // Only the color is saved and put back, and the FILL style stays set on the Paint.
          int color = paint.getColor();
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(bg);
          RectF rectf = new RectF(0, 0, getWidth(), getHeight());
          canvas.drawRoundRect(rectf, roundEdgeRadius, roundEdgeRadius, paint);
          paint.setColor(color);
        } else {
          canvas.drawColor(bg);
        }

        drawLayers(canvas);
        drawText(canvas, ticker.getText(), fg);
      } else {
        drawProgress(canvas, ticker.getProgress());
      }
    } else if (progress != null) {
      // value runs from -range to range; map it to a 0..100 percentage
      drawProgress(canvas, (progress.range + progress.value) / (2.0f * progress.range) * 100);
      // The bar fills to home / (home + away). For example, 3 and 1 give range 4 and value 2, so
      // (4 + 2) / 8 * 100 = 75, under the label "75% : 25%".
      drawText(canvas, progress.label, 0xFFFFFFFF);
    } else {
      canvas.drawColor(0x00000000);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Width always comes from the spec size. Height does too, except in UNSPECIFIED mode, where it
    // falls back to layerHeight.
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)
      height = layerHeight;

    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);

    // The mask is rebuilt on every measure while round edges are on, so it follows the measured
    // size.
    if (roundEdges)
      createRoundedBitmap(getMeasuredWidth(), getMeasuredHeight());
  }

  public void setColors(int primaryColor, int primaryTextColor, int secondaryColor, int secondaryTextColor) {
    this.primaryColor = primaryColor;
    this.primaryTextColor = primaryTextColor;
    this.secondaryColor = secondaryColor;
    this.secondaryTextColor = secondaryTextColor;
    invalidate();
  }

  public void setRoundEdges(boolean roundEdges) {
    this.roundEdges = roundEdges;

    // The mask is rebuilt only when it is missing or its size differs from the view. Before
    // layout, the zero size makes createRoundedBitmap return early, and onMeasure builds the mask
    // later.
    if (roundEdges && (roundedBitmap == null || roundedBitmap.getWidth() != getWidth() || roundedBitmap.getHeight() != getHeight()))
      createRoundedBitmap(getWidth(), getHeight());

    invalidate();
  }

  public void setTextSize(int textSize) {
    this.textSize = textSize;
    invalidate();
  }

  public void setTicker(MatchTicker ticker) {
    this.ticker = ticker;
    this.progress = null;
    invalidate();
  }

  public void setProgress(float current, float max) {
    // current is passed as the home share and max as the away share, so the bar fills to current /
    // (current + max). For example, 30 and 90 fill 25%.
    progress = new TickerProgress(getContext(), current, max);
    ticker = null;
    invalidate();
  }

  /** A balance of two shares shown as a bar: value runs from -range (all away) to range (all home). */
  static final class TickerProgress {
    final float range;
    final float value;
    final String label;

    TickerProgress(Context context, float home, float away) {
      float total = home + away;
      // A total of zero or less yields range 1 and value 0, which draws a half-filled bar labeled
      // "50% : 50%".
      this.range = total > 0 ? total : 1;
      this.value = total > 0 ? home - away : 0;
      // homePercent is rounded, and the away side is 100 minus it, so the two label numbers always
      // add up to 100.
      int homePercent = Math.round(100 * (range + value) / (2 * range));
      this.label = homePercent + "% : " + (100 - homePercent) + "%";
    }
  }
}
