/*
 * Abstract box button that shows a title, a column of label and value rows stacked upward from the
 * bottom, and, while enabled, an "add" button with a skill-points icon. Subclasses fill values and
 * labels in initValues and set up layout in initLayout; updateContent calls both, and the
 * constructor calls updateContent. addValue raises one value by one, marks it modified so it draws
 * green and bold, and can start an AddedValueFader thread whose growing, fading copy onDraw paints
 * under a lock shared with that thread. onMeasure and setEnabled place the add button first and
 * then the rows above it. saveState and restoreState keep the values, the modified flags and the
 * addition count in a Bundle.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.training.TrainingIndexMapper;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public abstract class BoxButtonAttributesView extends BoxButtonView {
    /**
     * Values are kept as decimal strings; addValue parses them, so each entry must be an integer.
     */
    protected String[] values;
    protected String[] labels;
    /**
     * Parallel to values, and must be at least as long as it. A modified entry is drawn green and
     * bold, the others cyan and regular.
     */
    protected boolean[] valueModified;
    protected int bottomMargin = ViewUtils.dpToPx(getContext(), 5.0F);
    TextPaint valuePaint;
    protected int rowSpacing = ViewUtils.dpToPx(getContext(), 2.0F);
    private final int horizontalPadding = ViewUtils.dpToPx(getContext(), 8.0F);
    private final int valueBoxWidth = getContext().getResources().getDimensionPixelSize(
            R.dimen.player_attributes_value_box_width);
    private final int rowHeight = ViewUtils.dpToPx(getContext(), 17.0F);
    private Drawable addButtonDrawable;
    private String addLabel;
    private TextPaint addLabelPaint;
    private Drawable valueIcon;
    /**
     * One fader slot per value row. The array is created on the first animated add.
     */
    private AddedValueFader[] valueAnimators;
    private int labelX;
    private int valueLeft;
    private int rowsTop;
    private int valueRight;
    protected String title = "";
    /**
     * The alpha for the add button, its label and its icon: 255 when clickable and 153 when not.
     */
    private int buttonAlpha;
    private Rect paddingRect = new Rect();
    private Drawable valueBoxDrawable;
    /**
     * The number of addValue calls since the last reset. It is added to the caller's index before
     * mapping, so with which = 2 the first call changes TrainingIndexMapper.map(2) and the second
     * changes map(3).
     */
    private int additionCount;

    public BoxButtonAttributesView(Context context) {
        this(context, null);
    }

    public BoxButtonAttributesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAttributesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buttonAlpha = 255;
        // mutate gives this view its own drawable state, not shared with other drawables loaded
        // from the same resource.
        valueBoxDrawable = getResources().getDrawable(R.drawable.player_value_box).mutate();

        initPaints(context);
        updateContent();
    }

    public final void addValue(int which, boolean animate) {
        // Post-increment: this call uses the old count, and the next call sees one more.
        int i = TrainingIndexMapper.map(which + this.additionCount++);
        this.valueModified[i] = true;

        // Parses, adds one and stores the result back as a string. A value that is not a number
        // makes Integer.valueOf throw NumberFormatException.
        values[i] = Integer.toString(Integer.valueOf(values[i]).intValue() + 1);
        if (!animate)
            return;

        if (valueAnimators == null) {
            valueAnimators = new AddedValueFader[values.length];
        }

        // Interrupting the running fader for this row wakes it from its sleep, so its loop ends
        // through the catch and only the new fader animates.
        if (valueAnimators[i] != null) {
            synchronized (valueAnimators[i]) {
                valueAnimators[i].interrupt();
            }
        }

        // The fader starts its thread in its own constructor.
        valueAnimators[i] = new AddedValueFader(this);
    }

    /**
     * Clears the modified flags and the addition count but keeps the current values.
     */
    public final void resetValues() {
        this.additionCount = 0;
        for (int i = 0; i < this.valueModified.length; i++) {
            this.valueModified[i] = false;
        }
        refresh();
    }

    @Override
    protected final void initPaints(Context context) {
        super.initPaints(context);
        this.valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint.setTextSize(ViewUtils.dpToPx(context, 12.0F));
        this.valuePaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
        this.valuePaint.setTextAlign(Align.CENTER);

        this.addLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.addLabelPaint.setTextSize(ViewUtils.dpToPx(context, 20.0F));
        this.addLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.addLabelPaint.setTextSkewX(-0.25f);
        this.addLabelPaint.setTextAlign(Align.CENTER);
        this.addLabelPaint.setColor(Color.WHITE);
    }

    /**
     * Returns the bottom edge of a row counted from the bottom: each row up subtracts rowHeight +
     * rowSpacing. With rowsTop 500, rowHeight 34 and rowSpacing 4, row 0 ends at 500, row 1 at 462
     * and row 2 at 424.
     */
    private int rowY(int row) {
        return this.rowsTop - this.rowHeight * row - this.rowSpacing * row;
    }

    /**
     * The button is 32dp tall, 80% of the padded width, centered, and sits on the bottom padding.
     * For a padded width of 300, its half-width is (int)(300 * 0.8 / 2) = 120 around the center.
     */
    private void layoutAddButton() {
        if (this.addButtonDrawable != null) {
            int width = this.width - getPaddingLeft() - getPaddingRight();
            int x = getPaddingLeft() + width / 2;
            int height = ViewUtils.dpToPx(getContext(), 32.0F);
            width = (int) (width * 0.8F / 2.0F);
            this.addButtonDrawable.setBounds(x - width, this.height - getPaddingBottom() - height, x + width, this.height
                    - getPaddingBottom());
        }
    }

    /**
     * This reads the add button's bounds, so layoutAddButton must run first, as it does in both
     * onMeasure and setEnabled. Without a shown button, the rows sit bottomMargin above the bottom
     * padding.
     */
    private void layoutRows() {
        if ((!(isEnabled())) || (this.addButtonDrawable == null))
            this.rowsTop = (this.height - getPaddingBottom() - this.bottomMargin - this.rowSpacing);
        else
            this.rowsTop = (this.height - getPaddingBottom() - this.addButtonDrawable.getBounds().height() - this.rowSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect boxPadding = new Rect();
        if ((this.values != null) && (this.labels != null)) {
            int i = 0;

            for (; i < this.values.length; i++) {

                // i counts rows from the bottom, and valueIndex reverses it so the array reads top
                // to bottom. valueModified must be at least as long as values.
                int valueIndex = this.values.length - i - 1;
                int rowBottom = rowY(i);
                // The top edge is the next row's bottom plus the spacing, so each value box is
                // exactly rowHeight tall.
                int yTop = rowY(i + 1) + this.rowSpacing;
                this.valueBoxDrawable.setBounds(this.valueLeft, yTop, this.valueRight, rowBottom);
                this.valueBoxDrawable.draw(canvas);
                this.valueBoxDrawable.getPadding(boxPadding);
                // The box center, found with integer division before the conversion to float.
                float offsetX = (this.valueBoxDrawable.getBounds().left + this.valueBoxDrawable.getBounds().right) / 2;
                if (this.valueModified[valueIndex]) {
                    this.valuePaint.setColor(Color.GREEN);
                    this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    this.valuePaint.setColor(Color.CYAN);
                    this.valuePaint.setTypeface(Typeface.DEFAULT);
                }
                // The baseline sits one pixel above the box's bottom padding.
                canvas.drawText(values[valueIndex], offsetX, rowBottom - boxPadding.bottom - 1, valuePaint);
                if ((this.valueAnimators != null) && (this.valueAnimators[valueIndex] != null)
                        && (this.valueAnimators[valueIndex].isAlive())) {
                    // The lock is the fader's own paint, which its thread resizes and fades.
                    // Adding half the size growth moves the baseline down as the copy gets larger.
                    synchronized (this.valueAnimators[valueIndex].textPaint) {
                        float sizeGrowth = this.valueAnimators[valueIndex].textPaint.getTextSize()
                                - this.valuePaint.getTextSize();
                        canvas.drawText(this.values[valueIndex], offsetX, rowBottom - boxPadding.bottom - 1 + sizeGrowth
                                / 2.0F, this.valueAnimators[valueIndex].textPaint);
                    }
                }

                // The label is cut to fit the space between labelX and the value box, with its
                // baseline one pixel below the value's.
                canvas.drawText(ViewUtils.fitText(this.labels[valueIndex], this.valueLeft - this.labelX, this.basePaint),
                        this.labelX, rowBottom - boxPadding.bottom, this.basePaint);
            }
        }
        // The variable i is reused, first as the padded width for the title and then for the
        // button measures below.
        int i = this.width - getPaddingLeft() - getPaddingRight();
        canvas.drawText(ViewUtils.fitText(title, i, this.titlePaint), getPaddingLeft(), getPaddingTop()
                + this.titlePaint.getTextSize(), this.titlePaint);
        if (isEnabled() && (addButtonDrawable != null)) {
            addButtonDrawable.draw(canvas);
            Rect buttonBounds = addButtonDrawable.getBounds();
            addButtonDrawable.getPadding(paddingRect);
            int innerWidth = (buttonBounds.width() - paddingRect.left - paddingRect.right);
            i = (buttonBounds.height() - paddingRect.top - paddingRect.bottom);
            // The label is fitted to the button's inner width minus the icon, then centered half
            // an icon width to the left, so label and icon together stay centered.
            String fittedLabel = ViewUtils.fitText(this.addLabel, innerWidth - this.valueIcon.getMinimumWidth(),
                    this.addLabelPaint);
            // Baseline: the middle of the inner height, offset by the top padding and button top.
            // Since ascent() is negative, subtracting half of it moves the text down by half its
            // ascent.
            canvas.drawText(fittedLabel, buttonBounds.centerX() - this.valueIcon.getMinimumWidth() / 2, i
                    / 2 + this.paddingRect.top
                    - this.addLabelPaint.ascent() / 2.0F + buttonBounds.top, this.addLabelPaint);
            // The icon is right-aligned inside the button's padding and spans the padded height.
            i = buttonBounds.right - this.paddingRect.right;
            ViewUtils.positionDrawable(this.valueIcon, i - this.valueIcon.getMinimumWidth(), buttonBounds.top
                    + this.paddingRect.top, i, buttonBounds.bottom - this.paddingRect.bottom);
            this.valueIcon.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Layout is skipped while the size fields are still zero.
        if (this.width != 0 && this.height != 0) {
            this.labelX = (getPaddingLeft() + this.horizontalPadding);
            this.valueRight = (this.width - getPaddingRight() - this.horizontalPadding);
            // The value column has a fixed width and is right-aligned, horizontalPadding in from
            // the right padding.
            this.valueLeft = (this.valueRight - this.valueBoxWidth);
            setMeasuredDimension(width, height);
            layoutAddButton();
            layoutRows();
        }
    }

    public final void restoreState(Bundle bundle) {
        // Keys are prefixed with the runtime class's simple name, so different subclasses can
        // share one Bundle. Labels are not restored. A missing key gives null, and a null values
        // array makes onDraw skip the rows.
        this.values = bundle.getStringArray(getClass().getSimpleName() + "VALUES_KEY");
        this.valueModified = bundle.getBooleanArray(getClass().getSimpleName() + "VALUE_MODIFIED_KEY");
        this.additionCount = bundle.getInt(getClass().getSimpleName() + "ADDITION_KEY");
        invalidate();
    }

    public final void saveState(Bundle bundle) {
        bundle.putStringArray(getClass().getSimpleName() + "VALUES_KEY", this.values);
        bundle.putBooleanArray(getClass().getSimpleName() + "VALUE_MODIFIED_KEY", this.valueModified);
        bundle.putInt(getClass().getSimpleName() + "ADDITION_KEY", this.additionCount);
    }

    @Override
    public void setClickable(boolean isClickable) {
        super.setClickable(isClickable);
        if (isClickable)
            this.buttonAlpha = 255;
        else
            this.buttonAlpha = 153;

        // Only applies once setEnabled has created the button. postInvalidate redraws just the
        // button area and can be called from any thread.
        if (addButtonDrawable != null) {
            addLabelPaint.setAlpha(buttonAlpha);
            addButtonDrawable.setAlpha(buttonAlpha);
            valueIcon.setAlpha(buttonAlpha);
            Rect bounds = addButtonDrawable.getBounds();
            postInvalidate(bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        if (isEnabled) {
            // Enabling loads fresh, mutated button, label and icon resources and applies the
            // current alpha. Disabling keeps them, but onDraw then hides the button and layoutRows
            // moves the rows down to the bottom margin.
            this.addButtonDrawable = getContext().getResources()
                    .getDrawable(R.drawable.backimage_for_player_dialog_button).mutate();
            this.addButtonDrawable.setAlpha(buttonAlpha);
            this.addLabel = getResources().getString(R.string.FrmPlayerView_add).toUpperCase();
            this.addLabelPaint.setAlpha(buttonAlpha);
            this.valueIcon = getResources().getDrawable(R.drawable.action_bar_skill_points_icon).mutate();
            this.valueIcon.setAlpha(buttonAlpha);
        }
        layoutAddButton();
        layoutRows();
    }

    @Override
    protected final void updateContent() {
        // Values are rebuilt only when playerGetter is set. The flag array is created only if
        // missing, sized to values, so existing or restored flags are kept. initLayout always
        // runs.
        if (this.playerGetter != null) {
            initValues();
            if (this.valueModified == null)
                this.valueModified = new boolean[this.values.length];
        }

        initLayout();
    }

    protected abstract void initValues();

    protected abstract void initLayout();

    /**
     * Draws a just added value growing and fading over it: ten steps of 40 ms, each redrawing the
     * view. It starts at once.
     */
    static final class AddedValueFader extends Thread {
        /**
         * At step k the size is size * (1 + k / 10) and the alpha is 255 - 255 * k / 10 in integer
         * math. Step 3 gives 1.3 times the size and alpha 255 - 76 = 179; step 10 gives double the
         * size and alpha 0.
         */
        private static final int STEPS = 10;
        final TextPaint textPaint;
        private final BoxButtonAttributesView view;

        AddedValueFader(BoxButtonAttributesView view) {
            this.view = view;
            // The paint copies valuePaint as it is at creation, then is forced to green.
            textPaint = new TextPaint(view.valuePaint);
            textPaint.setColor(Color.GREEN);
            start();
        }

        @Override
        public void run() {
            float size = textPaint.getTextSize();
            try {
                for (int step = 1; step <= STEPS; step++) {
                    // This is the same lock onDraw takes, so a frame never reads a size and an
                    // alpha from different steps.
                    synchronized (textPaint) {
                        textPaint.setTextSize(size * (1 + step / (float) STEPS));
                        textPaint.setAlpha(255 - 255 * step / STEPS);
                    }
                    // postInvalidate is used because this runs off the UI thread.
                    view.postInvalidate();
                    sleep(40);
                }
            } catch (InterruptedException e) {
                // replaced by a newer fader
            }
        }
    }
}
