package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Stats box: the paints of its text, its measured size and the player it shows (source), whose
 * data refreshData reads.
 */
public abstract class BoxButtonStatsBase extends BoxButtonView {

    protected TextPaint textPaint, namePaint, formPaint;
    protected int measuredWidth, measuredHeight, viewWidth, viewHeight;
    protected PlayerGetter source;

    public BoxButtonStatsBase(Context context) {
        this(context, null);
    }

    public BoxButtonStatsBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonStatsBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableLegacyLayout();
    }

    @Override
    protected void initPaints(Context context) {
        super.initPaints(context);
        textPaint = new TextPaint(basePaint);
        namePaint = new TextPaint(titlePaint);
        formPaint = new TextPaint(basePaint);
    }

    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure) {
        super.onMeasure(widthMeasure, heightMeasure);
        measuredWidth = viewWidth = width;
        measuredHeight = viewHeight = height;
    }

    @Override
    protected final void updateContent() {
        source = playerGetter;
        refreshData();
    }

    /** Reads the source player's data into the fields drawn. */
    protected void refreshData() {
    }

    /** Drops the layout that older boxes set up in the constructor. */
    @Deprecated
    protected void disableLegacyLayout() {
    }
}
