package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * Abstract view drawing a box button background with content on top of it.
 */
public abstract class BoxButtonView extends AbstractCustomView
{
    /**
     * Dimensions of the view.
     */
    protected int width, height;

    /**
     * Dynamic fields update provider.
     */
    protected PlayerGetter playerGetter;

    /**
     * Alpha value for the drawn elements.
     */
    protected int alpha = 255;

    /**
     * Base text paint and the bigger, bold title text paint, both with white ink.
     */
    protected TextPaint basePaint, titlePaint;

    /**
     * Title text size.
     */
    private final int titleTextSize;

    /**
     * Constructs the view using custom attributes.
     */
    public BoxButtonView(Context context, AttributeSet attributes, int style)
    {
        super(context, attributes, style);

        // Read before initPaints, which sets titlePaint to this size.
        titleTextSize = context.getResources().getDimensionPixelSize(R.dimen.box_button_title_text_size);

        // This dispatches to subclass overrides before their constructors run. Overrides may rely
        // only on the context and on fields set in this class.
        initPaints(context);
        setBackgroundResource(R.drawable.player_view_box_button);
    }

    public BoxButtonView(Context context)
    {
        this(context, null);
    }

    public BoxButtonView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    /**
     * Prepare the paints used for the view's text.
     *
     * @param context Context for querying view defaults.
     */
    protected void initPaints(Context context)
    {
        basePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(Color.WHITE);
        basePaint.setTextSize(ViewUtils.dipToPixels(context, 13));

        titlePaint = new TextPaint(basePaint);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextSkewX(-0.25f);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure)
    {
        super.onMeasure(widthMeasure, heightMeasure);

        // Raw sizes from the measure specs, whatever their mode. Subclasses read them right after
        // calling this.
        width = MeasureSpec.getSize(widthMeasure);
        height = MeasureSpec.getSize(heightMeasure);
    }

    /**
     * Updates dynamic fields and invalidates view drawing area.
     */
    public final void refresh()
    {
        // Content first, so the redraw already sees the new fields.
        updateContent();
        invalidate();
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        super.setOnClickListener(listener);
        // Refreshes so the view reflects the new listener.
        refresh();
    }

    /**
     * Sets the PlayerGetter for the view's dynamic fields.
     *
     * @param playerGetter Provider for the view's dynamic fields.
     */
    public void setPlayerGetter(PlayerGetter playerGetter)
    {
        this.playerGetter = playerGetter;
        // Refreshes at once so dynamic fields fill from the new provider.
        refresh();
    }

    /**
     * Fill in dynamic fields of the view.
     */
    protected abstract void updateContent();
}
