/*
 * Draws a training box with three parts: a wrapped description at the top, an area drawn by the
 * subclass, and at the bottom either a start button or a progress bar labelled "current/max", with
 * an optional caption above it. onMeasure places every part by setting drawable bounds,
 * description Y and centerX, and onDraw only reads those values, so a view must be measured before
 * it is drawn. setIsLearningInProgress switches between button mode and progress mode: it rebuilds
 * the caption, reloads the drawables and runs the layout again. Progress is set with
 * setMaxProgress first and then setCurrentProgress or incrementProgress, because setMaxProgress
 * alone does not resize the fill.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Subclasses supply the caption text and the extra drawing. They switch modes through
 * setIsLearningInProgress, and their layout depends on the base width and height that onMeasure
 * sets.
 */
public abstract class BoxButtonLearnView extends BoxButtonView
{
    private static final String TAG = BoxButtonLearnView.class.getSimpleName();

    /**
     * Whether learning is in progress.
     */
    protected boolean learningInProgress;

    /**
     * Paints used for the text drawing.
     */
    protected TextPaint captionPaint, labelPaint;

    /**
     * Paddings of the button and progress drawables.
     */
    private Rect buttonPadding = new Rect(), progressPadding = new Rect();

    /**
     * Maximum points needed to complete training.
     */
    private int maxProgress;

    /**
     * Current training progress.
     */
    private int currentProgress;

    /**
     * Y position of the last description line.
     */
    private float descriptionY;

    /**
     * Button and progress bar drawables.
     */
    private Drawable buttonDrawable, progressBackground, progressFill;

    /**
     * Paints for the description lines and the progress text.
     */
    private TextPaint linesPaint, progressTextPaint;

    /**
     * X position of nearly everything drawn.
     */
    private int centerX;

    /**
     * Lines of wrapped description.
     */
    private ArrayList descriptionLines;

    /**
     * Caption drawn above the button.
     */
    private String caption;

    /**
     * Button text
     */
    private String buttonText;

    /**
     * Description of the training type.
     */
    protected String description;

    /**
     * Constructs the view using custom attributes.
     */
    public BoxButtonLearnView(Context context, AttributeSet attributes, int style)
    {
        // The base constructor already calls initPaints through this class's override, before this
        // class's field initializers run.
        super(context, attributes, style);

        buttonText = "";
        description = "";

        // This runs initPaints a second time, after this class's fields are initialized, so the
        // paints are built again from the base paints.
        initPaints(context);

        // updateContent only loads the drawables, and it replaces the empty button text with the
        // localized upper-case label.
        updateContent();
    }

    public BoxButtonLearnView(Context context)
    {
        this(context, null);
    }

    public BoxButtonLearnView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    @Override
    protected void initPaints(Context context)
    {
        super.initPaints(context);

        // The caption is center-aligned, so onDraw passes centerX as its x position.
        captionPaint = new TextPaint(basePaint);
        captionPaint.setTextSize(ViewUtils.dipToPixels(context, 12));
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(ViewUtils.dipToPixels(context, 20));
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSkewX(-0.25f);

        progressTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setColor(Color.WHITE);
        progressTextPaint.setTextSize(ViewUtils.dipToPixels(context, 13));
        progressTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        progressTextPaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

        // linesPaint is a copy of titlePaint, so description lines keep the title's size and bold
        // skewed face, but they are centered. Wrapping in onMeasure uses titlePaint, so both
        // paints must keep the same size.
        linesPaint = new TextPaint(titlePaint);
        linesPaint.setTextAlign(Paint.Align.CENTER);
    }

    protected void drawButton(Canvas canvas)
    {
        buttonDrawable.draw(canvas);

        // The ellipsized result is stored back into buttonText, so the label only gets shorter
        // across draws until loadDrawables resets it.
        buttonText = ViewUtils.ellipsize(buttonText, buttonDrawable.getBounds().right - buttonDrawable.getBounds().left, labelPaint);
        drawFittedText(buttonText, buttonDrawable, labelPaint, canvas, false);
    }

    /**
     * No upper bound is checked, so calling this past the maximum gives a count above maxProgress
     * and a fill wider than the track.
     */
    public final void incrementProgress()
    {
        setCurrentProgress(currentProgress + 1);
    }

    private void invalidateButton()
    {
        // Repaints only the area from the button's left and top corner to the view's far corner.
        // This covers the button and the progress bar, which share their left and bottom edges,
        // and leaves the description alone.
        this.invalidate(buttonDrawable.getBounds().left, buttonDrawable.getBounds().top, width, height);
    }

    public final boolean isLearningInProgress()
    {
        return learningInProgress;
    }

    /**
     * A maximum of 0 means no target has been set, so 0/0 counts as not complete. For example, 5/5
     * is complete and 6/5 is not.
     */
    public final boolean isComplete()
    {
        String currProgress = "currProgress: " + currentProgress + ", maxProg: " + maxProgress;
        return maxProgress != 0 && currentProgress == maxProgress;
    }

    /**
     * Draw the full view on screen.
     *
     * @param canvas Canvas on which to draw text.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int i;
        // Lines are drawn from last to first, moving up from descriptionY, so the last line sits
        // on descriptionY. For example, with 3 lines, a 20 px size and a 5 px descent, the first
        // line lands 50 px above the last.
        for (i = 0; i < descriptionLines.size(); i++) {
            String line = (String) descriptionLines.get(descriptionLines.size() - i - 1);
            float y = descriptionY - i * (linesPaint.getTextSize() + linesPaint.descent());
            canvas.drawText(line, centerX, y, linesPaint);
        }

        // When there is a caption, its line height is taken off the bottom of the extra area, so
        // drawExtra cannot draw over it.
        int captionHeight = 0;
        if (caption != null) {
            captionHeight = (int) (captionPaint.getTextSize() + captionPaint.descent());
        }

        drawExtra(
            getPaddingLeft(),
            (int) descriptionY,
            width - getPaddingRight(),
            buttonDrawable.getBounds().top - captionHeight,
            canvas);

        if (learningInProgress) {
            progressBackground.draw(canvas);
            // The fill is skipped at 0 because updateProgressBounds widens it to at least its
            // minimum width, which would show a sliver for no progress.
            if (currentProgress != 0) {
                progressFill.draw(canvas);
            }
            drawFittedText(String.valueOf(currentProgress) + "/" + String.valueOf(maxProgress), progressBackground, progressTextPaint, canvas, false);
        } else {
            drawButton(canvas);
        }

        if (caption != null) {
            // The caption is ellipsized to the padded width and stored back. Its baseline is
            // placed one descent above the button top.
            caption = ViewUtils.ellipsize(caption, width - getPaddingLeft() - getPaddingRight(), captionPaint);
            canvas.drawText(caption, centerX, buttonDrawable.getBounds().top - captionPaint.descent(), captionPaint);
        }
    }

    /**
     * Calculate the dimensions of the text elements.
     *
     * @param widthMeasure  Maximum width possible for the view, where the height must be set.
     * @param heightMeasure Maximum height possible for the view, where the width must be set.
     */
    @Override
    protected void onMeasure(int widthMeasure, int heightMeasure)
    {
        super.onMeasure(widthMeasure, heightMeasure);

        centerX = width / 2;

        // With a padded width of 300 px, the button is 240 px wide and about 60 px tall, since
        // 0.19999999 × 300 is 59.99.
        final int fullWidth = width - getPaddingLeft() - getPaddingRight();
        final float buttonWidth = fullWidth * 0.8f;
        final float buttonHeight = fullWidth * 0.19999999f;

        final float buttonSpaceBottom = ViewUtils.dipToPixels(getContext(), 32);
        final float progressBarHeight = ViewUtils.dipToPixels(getContext(), 20);
        // The label size is set back to 20 dp on each measure.
        labelPaint.setTextSize(ViewUtils.dipToPixels(getContext(), 20));

        descriptionLines = ViewUtils.wrapText(description, titlePaint, fullWidth);
        // descriptionY is the baseline of the last description line: the top padding plus one line
        // height per line, minus a single descent. For example, with 10 px padding, 2 lines, a 20
        // px size and a 5 px descent, it is 10 + 50 − 5 = 55.
        descriptionY = getPaddingTop() + descriptionLines.size() * (titlePaint.getTextSize() + titlePaint.descent()) - titlePaint.descent();

        buttonDrawable.setBounds(
            (int) (centerX - buttonWidth / 2),
            (int) (height - getPaddingBottom() - buttonHeight / 2 - buttonSpaceBottom),
            (int) (centerX + buttonWidth / 2),
            (int) (height - buttonHeight / 2));

        // The progress background has the same horizontal extent and the same bottom edge as the
        // button, but it is 20 dp tall instead of 32 dp, so it takes the button's place in
        // learning mode.
        progressBackground.setBounds(
            (int) (centerX - buttonWidth / 2),
            (int) (height - getPaddingBottom() - buttonHeight / 2 - progressBarHeight),
            (int) (centerX + buttonWidth / 2),
            (int) (height - buttonHeight / 2));

        // The fill depends on the background bounds set just above, so it must be computed after
        // them.
        updateProgressBounds();
    }

    private void updateProgressBounds()
    {
        Rect progressFillPadding = new Rect();

        // With no maximum there is nothing to divide by, so the fill keeps its previous bounds.
        if (maxProgress != 0) {
            progressBackground.getPadding(progressFillPadding);
            // The fill width is the left padding, plus the inner width scaled by current/max with
            // integer division, plus the right padding. For example, a 240 px track with 10 px
            // padding on each side, at 3/10, gives 10 + 220 × 3 / 10 + 10 = 86. This local width
            // hides the view's width field.
            int width = progressFillPadding.left
                + ((progressBackground.getBounds().right
                - progressBackground.getBounds().left
                - progressFillPadding.left - progressFillPadding.right)
                * currentProgress / maxProgress)
                + progressFillPadding.right;

            if (width < progressFill.getMinimumWidth()) {
                width = progressFill.getMinimumWidth();
            }

            // The fill starts at the track's left edge and has the same top and bottom, so only
            // its right edge shows progress.
            progressFill.setBounds(
                progressBackground.getBounds().left,
                progressBackground.getBounds().top,
                progressBackground.getBounds().left + width,
                progressBackground.getBounds().bottom);
        }
    }

    public void setCurrentProgress(int progress)
    {
        currentProgress = progress;
        updateProgressBounds();
        invalidateButton();
    }

    /**
     * Only the label and the button drawable fade. The progress drawables and the caption keep
     * their alpha.
     */
    protected final void dimButton(int alpha)
    {
        labelPaint.setAlpha(alpha);
        buttonDrawable.setAlpha(alpha);
    }

    protected void setIsLearningInProgress(boolean isLearningInProgress)
    {
        learningInProgress = isLearningInProgress;
        // The caption is built after the flag is set, so buildCaption sees the new mode.
        caption = buildCaption();
        // New drawable instances have no bounds and the button text is reset, so the layout must
        // run again before anything is drawn.
        loadDrawables();
        // Runs the layout math again with the stored size. MeasureSpec.getSize returns a plain
        // pixel value unchanged.
        onMeasure(width, height);
        invalidateButton();
    }

    /**
     * Stores the target only. The fill is resized on the next setCurrentProgress or measure.
     */
    public void setMaxProgress(int maxProgress)
    {
        this.maxProgress = maxProgress;
    }

    /**
     * Fill in dynamic fields of the view.
     */
    @Override
    protected final void updateContent()
    {
        loadDrawables();
    }

    protected void loadDrawables()
    {
        buttonText = getResources().getString(R.string.FrmPlayerView_start_learning).toUpperCase();
        // mutate() keeps the alpha changes from dimButton off other users of the same drawable
        // resource.
        buttonDrawable = getContext().getResources().getDrawable(R.drawable.backimage_for_player_dialog_button).mutate();
        buttonDrawable.getPadding(buttonPadding);

        progressBackground = getContext().getResources().getDrawable(R.drawable.player_view_progress_background).mutate();
        progressFill = getContext().getResources().getDrawable(R.drawable.player_view_progress_loader).mutate();
        progressFill.getPadding(progressPadding);
    }

    /**
     * A null result means no caption is drawn and no space is kept for one.
     */
    protected abstract String buildCaption();

    /**
     * Receives the area between the last description baseline and the top of the button, less the
     * caption height.
     */
    protected abstract void drawExtra(int left, int top, int right, int bottom, Canvas canvas);
}
