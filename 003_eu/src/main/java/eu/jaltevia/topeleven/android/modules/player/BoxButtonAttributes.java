package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Attribute box whose subclasses fill the title and labels in loadLabels and the values in
 * loadValues; updated marks the values drawn highlighted.
 */
public abstract class BoxButtonAttributes extends BoxButtonAttributesView {

    protected boolean[] updated;

    /** Space between the rows; 0 keeps the default. */
    protected int dividerSize;

    public BoxButtonAttributes(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initValues() {
        loadValues();
    }

    @Override
    protected void initLayout() {
        loadLabels();
        updated = valueModified;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dividerSize > 0) {
            rowSpacing = dividerSize;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected abstract void loadLabels();

    protected abstract void loadValues();
}
