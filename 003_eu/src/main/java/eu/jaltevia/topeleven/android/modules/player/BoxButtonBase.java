package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Learn box whose subclasses draw an icon between the label and the button, give the caption
 * over the button, and may draw lines in place of the button.
 */
public abstract class BoxButtonBase extends BoxButtonLearnView {

    /** Text drawn at the top of the box. */
    protected String label = "";

    /** The paint of the button's text, dimmed with the button. */
    protected TextPaint dummyPaint;

    public BoxButtonBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateLabel();
    }

    @Override
    protected void initPaints(Context context) {
        super.initPaints(context);
        initPaint(context);
    }

    protected void initPaint(Context context) {
        dummyPaint = labelPaint;
    }

    @Override
    protected final void drawExtra(int left, int top, int right, int bottom, Canvas canvas) {
        drawIcon(left, top, right, bottom, canvas);
    }

    @Override
    protected final String buildCaption() {
        return getDescription();
    }

    @Override
    protected final void drawButton(Canvas canvas) {
        drawLines(canvas);
    }

    /** Draws what stands in the button's place: the button itself. */
    protected void drawLines(Canvas canvas) {
        super.drawButton(canvas);
    }

    protected final void drawLabel(String text, Drawable background, TextPaint paint, Canvas canvas, boolean allowIncrease) {
        drawFittedText(text, background, paint, canvas, allowIncrease);
    }

    protected final void setDummyButtonAlpha(int alpha) {
        dimButton(alpha);
    }

    protected void updateLabel() {
        description = label;
        requestLayout();
    }

    protected abstract void drawIcon(int left, int top, int right, int bottom, Canvas canvas);

    protected abstract String getDescription();
}
