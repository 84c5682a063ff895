package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.utils.BarStyle;

/**
 * Health box whose subclasses fill title, action text and icon in loadLabels and the value in
 * loadValues. A locked or unavailable box is dimmed; with useFallback the fallback text stands for
 * the value.
 */
public abstract class BoxButtonHealth extends BoxButtonHealthView {

    protected String title = "";
    protected String actionText = "";
    protected String valueText = "";
    protected String fallbackText = "";
    protected boolean useFallback, locked, unavailable;

    /** The value the bar shows, its bounds (null for no bar) and its style. */
    protected int intValue;
    protected Rect bounds;
    protected BarStyle largeSize;

    public BoxButtonHealth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void populateDescription() {
        loadLabels();
        healthText = title;
        description = actionText;
    }

    @Override
    protected void populateHealth() {
        loadValues();
        healingText = valueText;
        highlightBounds = bounds;
        highlightOffset = intValue;
        highlightStyle = largeSize;
    }

    protected abstract void loadLabels();

    protected abstract void loadValues();
}
