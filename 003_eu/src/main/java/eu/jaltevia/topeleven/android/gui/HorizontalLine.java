/*
 * Draws one anti-aliased horizontal line with a drop shadow, its colors read from layout
 * attributes and its thickness taken from the measured height. onMeasure picks the size and sets
 * the stroke width, then onDraw strokes across the full width.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;

public class HorizontalLine extends BaseView {
    /**
     * Width used when the parent leaves the width unspecified.
     */
    private final int defaultLength = getResources().getDimensionPixelSize(R.dimen.horizontal_line_length_default);
    /**
     * Initial stroke width, and the height used when the height is unspecified.
     */
    private final int defaultStrokeWidth = getResources().getDimensionPixelSize(R.dimen.horizontal_line_stroke_width_default);
    private int lineColor = -1;
    private int shadowColor = -16777216;
    private Paint linePaint;

    public HorizontalLine(Context context) {
        super(context);
        initFromAttributes(null, context);
    }

    public HorizontalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs, context);
    }

    public HorizontalLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs, context);
    }

    private void initFromAttributes(AttributeSet attrs, Context context) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.HorizontalLine);
            // Attribute 0 is the line color and 1 the shadow color; the defaults match the field
            // initializers, which also apply when no attributes are given.
            lineColor = a.getColor(0, -1);
            shadowColor = a.getColor(1, -16777216);
            a.recycle();
        }

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        // Shadow blur radius 1, offset 1 px right and down.
        linePaint.setShadowLayer(1f, 1f, 1f, shadowColor);
        linePaint.setStrokeWidth(defaultStrokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on half its width, so it starts at the view's top edge.
        float halfStroke = linePaint.getStrokeWidth() / 2f;
        canvas.drawLine(0, halfStroke, getWidth(), halfStroke, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = defaultLength;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = defaultStrokeWidth;
        }

        // The line is as thick as the view is tall; in AT_MOST mode that means the whole limit
        // offered. Example: exactly 4 px tall gives a 4 px stroke drawn at y 2.
        linePaint.setStrokeWidth(heightSize);

        // The extra pixel in each direction leaves room where the 1 px shadow offset falls.
        // Example: 200 by 4 becomes 201 by 5.
        setMeasuredDimension(widthSize + 1, heightSize + 1);
    }
}
