/*
 * Draws a white vertical line with a one-pixel black shadow down the left edge of the view, over
 * its full height. Each constructor builds the paint once through initPaint. onMeasure takes the
 * sizes it is given, falls back to fixed sizes when a dimension is unconstrained, and adds one
 * pixel each way for the shadow.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class VerticalLine extends BaseView {

	/**
	 * Read from resources at construction; onMeasure uses it as the height when the height spec is
	 * UNSPECIFIED.
	 */
	private final int defaultWidth = getResources().getDimensionPixelSize(R.dimen.vertical_line_view_default_width);
	
	private final int lineWidth = 2;
    private Paint linePaint;

    public VerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VerticalLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public VerticalLine(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
    	linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        linePaint.setShadowLayer(1, 1, 1, Color.BLACK);
        linePaint.setStrokeWidth(lineWidth);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
    	// The stroke is centred on half its width, so it starts at the view's left edge.
    	float halfStroke = linePaint.getStrokeWidth() / 2f;
    	canvas.drawLine(halfStroke, 0.0f, halfStroke, getHeight(), linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
    	int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    	int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    	
		if(heightMode == MeasureSpec.UNSPECIFIED) {
			heightSize = defaultWidth;
		}
		// With an unconstrained width the view is lineWidth 2 plus the shadow pixel, so 3 px wide;
		// exact or at-most widths are used as given and then grown by one.
		if(widthMode == MeasureSpec.UNSPECIFIED) {
			widthSize = lineWidth;
		}

		// The stroke keeps the line width.
		linePaint.setStrokeWidth(lineWidth);
		
		// +1 because of shadow
		widthSize += 1;
		heightSize += 1;
		
		setMeasuredDimension(widthSize, heightSize);
    }
}
