/*
 * Draws a square badge: a manager picture, an optional level icon with its number in the top-left
 * corner, and an optional emblem. onMeasure fixes the square size and derives every bound and the
 * text size from it. onDraw paints picture, level, then emblem, so the emblem lies on top, and the
 * setters store new content and invalidate.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

public class ManagerPictureView extends BaseView {
    private Bitmap picture;
    private Drawable emblem;
    private Drawable levelIcon;
    private Paint textPaint;
    private String levelText;
    private int levelTextX;

    private Rect pictureBounds = new Rect();
    private int emblemInset;

    public ManagerPictureView(Context context) {
        super(context);
        initResources();
    }

    public ManagerPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ManagerPictureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    private void initResources() {
        levelIcon = getResources().getDrawable(R.drawable.manager_level);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setShadowLayer(1f, 1f, 1f, Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (picture != null) {
            // Scaled into pictureBounds, which leaves the right and bottom fifth of the view free.
            canvas.drawBitmap(picture, null, pictureBounds, textPaint);
        }

        if (levelText != null) {
            levelIcon.draw(canvas);
            // The icon is square, so levelTextX is its center on both axes; subtracting half of
            // ascent plus descent centers the text there. Example: center 14, ascent -18, descent
            // 5 gives baseline 20.5.
            canvas.drawText(levelText, levelTextX, levelTextX - textPaint.ascent() / 2f - textPaint.descent() / 2f, textPaint);
        }

        if (emblem != null) {
            emblem.draw(canvas);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: a 100 px picture dimension gives a preferred size of 120.
        int defaultSize = (int) (getResources().getDimension(R.dimen.manager_picture_view_picture_size) * 1.2f);

        // An exact width is kept; otherwise an exact height wins, else the smallest limit and the
        // preferred size. Example: AT_MOST 90 wide and 200 tall gives 90.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                widthSize = heightSize;
            } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(Math.min(widthSize, heightSize), defaultSize);
            } else if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(widthSize, defaultSize);
            } else if (heightMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(heightSize, defaultSize);
            } else {
                widthSize = defaultSize;
            }
        }
        // The view is always square
        setMeasuredDimension(widthSize, widthSize);

        int size = getMeasuredWidth();

        // Example: size 120 gives inset 24, a 96 px picture, a 28 px level icon (28.8 truncated),
        // text x 14 and text size 24.
        emblemInset = (int) (size * 0.2f);
        pictureBounds.set(0, 0, size - emblemInset, size - emblemInset);

        if (emblem != null) {
            // Repeats setEmblem's placement with the measured size.
            StringFormatter.centerDrawable(emblem, size - emblemInset * 2, size - emblemInset * 2, size, size);
        }

        int levelIconSize = (int) (size * 0.24f);
        levelIcon.setBounds(0, 0, levelIconSize, levelIconSize);
        this.levelTextX = levelIconSize / 2;
        textPaint.setTextSize(size * 0.2f);
    }

    public synchronized void setEmblem(Bitmap emblem) {
        if (emblem != null) {
            this.emblem = new BitmapDrawable(emblem);

            int width = getWidth();
            int height = getHeight();

            // Uses the current size and inset, both 0 before the first measure; onMeasure places
            // the emblem again whenever it runs.
            StringFormatter.centerDrawable(this.emblem, width - emblemInset * 2, height - emblemInset * 2,
                    width, height);
        } else {
            this.emblem = null;
        }

        invalidate();
    }

    public synchronized void setFlag(Bitmap flag) {
        setEmblem(flag);
    }

    public synchronized void setLevel(int level) {
        // -1 hides the level icon and number; any other value is shown as text.
        if (level != -1) {
            this.levelText = String.valueOf(level);
        } else {
            this.levelText = null;
        }

        invalidate();
    }

    public synchronized void setPicture(Bitmap picture) {
        this.picture = picture;

        // Only redraws; the bounds come from the last measure.
        invalidate();
    }
}
