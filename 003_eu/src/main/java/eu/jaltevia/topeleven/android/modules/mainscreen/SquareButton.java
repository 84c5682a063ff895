/*
 * A square image button: it measures as the larger of the two square sizes that still fit inside
 * both given sizes.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * This is a square button, so its size in pixels represents width and height. 
 */
public class SquareButton extends ImageButton {

    public SquareButton(Context context) {
        super(context);
    }

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller side wins and both are forced EXACTLY. A 300 x 200 offer becomes 200 x 200.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (width > height) {
            width = height;
        } else {
            height = width;
        }

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
