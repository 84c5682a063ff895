/*
 * Draws a side-by-side comparison of five attributes of two players, with the group chosen by a
 * styled type. readStyle runs in every constructor; it picks the title and labels for that type
 * and prepares the paints and the bar shape. setComparison must then be called with two Settings8
 * objects and two colours; it builds the value strings and one left-share ratio per row, then
 * calls invalidate. onDraw lays out the title, one label per row, the two numbers at the sides and
 * two bars between them that meet where the ratio puts them.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Settings8;

import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonCompareView extends BoxButtonStatsBase {

    private static final String TAG = BoxButtonCompareView.class.getSimpleName();

    private int type; // 0 defensive, 1 attacking, 2 mental

    private String title;
    private String[] labels;
    private String[] leftValues;
    private String[] rightValues;

    private Paint leftPaint;
    private Paint rightPaint;
    private Paint leftBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rightBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Drawable barDrawable;
    private RoundRectShape barShape;
    private float valueWidth;

    /**
     * The left share of each row's bar span. setComparison fills it in step with leftValues and
     * rightValues, so onDraw can index all three with the same i.
     */
    private float[] ratios;

    public BoxButtonCompareView(Context context) {
        super(context);
        readStyle(context, null);
    }

    public BoxButtonCompareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyle(context, attrs);
    }

    public BoxButtonCompareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyle(context, attrs);
    }

    // Left share of the bar, clamped to [0.1, 0.9]; 0 when the sum is not positive
    private float ratioFor(int left, int right) {
        float ratio = 0f;

        // A ratio of 0, returned when both values are 0, gives the left bar no width and the right
        // bar the whole span in onDraw.
        if (left + right > 0f) {

            // Each point of difference moves the split by two percent: left 70 and right 60 give
            // 0.5 + 20/100 = 0.7, while left 80 and right 50 give 1.1, which is cut to 0.9. The
            // product 2 * (left - right) is integer arithmetic done before the float division.
            ratio = 0.5f + (2 * (left - right) / 100f);

            if (ratio > 0.9f) {
                ratio = 0.9f;
            } else if (ratio < 0.1f) {
                ratio = 0.1f;
            }

        }

        return ratio;
    }

    public int getType() {
        return type;
    }

    /**
     * The type comes from index 0 of the PlayerCompareBox styled attributes, with -1 as the
     * default. With no attrs, type keeps its field default of 0 while title and labels stay null.
     * An unknown type logs an error and also leaves them null.
     */
    private void readStyle(Context context, AttributeSet attrs) {
        this.setEnabled(false);
        Resources res = getResources();
        TypedArray style;
        if (attrs != null) {
            style = context.obtainStyledAttributes(attrs, StyleableIds.PlayerCompareBox);
            if (style != null) {
                type = style.getInteger(0, -1);
                switch (type) {
                    case 0:
                        title = res.getString(R.string.FrmPlayer_skills_defensive);
                        labels = new String[]{
                                res.getString(R.string.Attribute_tackling),
                                res.getString(R.string.Attribute_marking),
                                res.getString(R.string.Attribute_positioning),
                                res.getString(R.string.Attribute_heading),
                                res.getString(R.string.Attribute_handling)
                        };
                        break;
                    case 1:
                        title = res.getString(R.string.FrmPlayer_skills_attacking);
                        labels = new String[]{
                                res.getString(R.string.Attribute_passing),
                                res.getString(R.string.Attribute_dribbling),
                                res.getString(R.string.Attribute_crossing),
                                res.getString(R.string.Attribute_shooting),
                                res.getString(R.string.Attribute_finishing)
                        };
                        break;
                    case 2:
                        title = res.getString(R.string.FrmPlayer_skills_mental);
                        labels = new String[]{
                                res.getString(R.string.Attribute_fitness),
                                res.getString(R.string.Attribute_strength),
                                res.getString(R.string.Attribute_aggression),
                                res.getString(R.string.Attribute_speed),
                                res.getString(R.string.Attribute_creativity)
                        };
                        break;
                    default:
                        Log.e(TAG, "Unknown view type!");
                }
                style.recycle();
            }
        }

        barDrawable = res.getDrawable(R.drawable.player_compare_bar);

        float radius = res.getDimension(R.dimen.box_button_compare_view_round_shape_radius);
        // RoundRectShape takes x,y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Only the left corners are rounded, with x radius r and y radius 2r.
        // Mirroring the right bars in onDraw turns that rounding to their right end, so each bar
        // is rounded at its outer end and square where the two bars meet.
        barShape = new RoundRectShape(new float[]{radius, 2 * radius, 0, 0, 0, 0, radius, 2 * radius}, null, null);
        // The side paints copy textPaint before it is switched to centre alignment below. Left
        // values are right-aligned so they end where the bars start; right values are left-aligned
        // so they start where the bars end.
        leftPaint = new Paint(textPaint);
        leftPaint.setTextAlign(Paint.Align.RIGHT);
        rightPaint = new Paint(textPaint);
        rightPaint.setTextAlign(Paint.Align.LEFT);
        // The width reserved on each side for a value: three digit glyphs and a space, measured in
        // the left paint.
        valueWidth = leftPaint.measureText("888 ");
        dividerPaint.setColor(0xFFffffff);

        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        final float left = getPaddingLeft();
        final float top = getPaddingTop() + titlePaint.getTextSize();

        if (title != null)
            canvas.drawText(StringFormatter.fitToWidth(title, viewWidth - getPaddingLeft() - getPaddingRight(), titlePaint), left, top, titlePaint);

        final float textTop = top + textPaint.descent();
        final float textBaseline = textTop + textPaint.getTextSize();
        // Each row stacks a label line with a bar below it. The label baseline sits one descent
        // below the title baseline plus the text size, the bar top two descents lower, and the
        // value text sits on the bar's bottom edge.
        final float barTop = textBaseline + 2 * textPaint.descent();
        final float barBaseline = barTop + barDrawable.getMinimumHeight();

        float height = 0;
        if (labels != null) {
            // The row pitch is the space below the title, less the bottom padding and one text
            // line, split evenly by the label count. For example, 300 px with 5 labels puts rows
            // 60 px apart.
            height = (viewHeight - top - getPaddingBottom() - textPaint.getTextSize()) / labels.length;
            for (int i = 0; i < labels.length; i++) {
                canvas.drawText(labels[i], viewWidth / 2, height * i + textBaseline, textPaint);
            }
        }

        // These mark the inner edges of the value columns, and the bars span the gap between them.
        final float leftTextCenter = getPaddingLeft() + valueWidth;
        final float rightTextCenter = viewWidth - getPaddingRight() - valueWidth;

        if (leftValues != null && rightValues != null) {
            for (int i = 0; i < leftValues.length; i++) {
                canvas.drawText(leftValues[i], leftTextCenter, height * i + barBaseline, leftPaint);
                canvas.drawText(rightValues[i], rightTextCenter, height * i + barBaseline, rightPaint);
            }
            // For example, with a 200 px span and a ratio of 0.7, the left bar is 140 px and the
            // mirrored right bar 60 px, so the two meet 140 px from leftTextCenter.
            final float barsWholeWidth = rightTextCenter - leftTextCenter;
            canvas.save();
            canvas.translate(leftTextCenter, barTop);

            for (int i = 0; i < leftValues.length; i++) {
                barShape.resize(ratios[i] * barsWholeWidth, barDrawable.getMinimumHeight());
                barShape.draw(canvas, leftBarPaint);
                canvas.translate(0, height);
            }
            canvas.restore();

            // Right bars are drawn mirrored from the right edge
            canvas.save();
            canvas.translate(rightTextCenter, barTop);
            // Flipping x makes positive widths grow leftwards from rightTextCenter, so a right bar
            // (1 - ratio) wide ends exactly where the left bar stops.
            canvas.scale(-1, 1);
            // The drawable covers the whole span and is drawn once per row, after both bars of
            // that row.
            barDrawable.setBounds(0, 0, (int) barsWholeWidth, barDrawable.getMinimumHeight());

            final float dividerTop = -textPaint.descent();
            final float dividerBottom = textPaint.descent() + barDrawable.getMinimumHeight();
            for (int i = 0; i < rightValues.length; i++) {
                barShape.resize((1 - ratios[i]) * barsWholeWidth, barDrawable.getMinimumHeight());
                barShape.draw(canvas, rightBarPaint);
                barDrawable.draw(canvas);
                // The divider is at the midpoint of the span, which the mirror leaves in place,
                // and reaches one text descent above and below the bar.
                canvas.drawLine(barsWholeWidth / 2, dividerTop, barsWholeWidth / 2, dividerBottom, dividerPaint);
                canvas.translate(0, height);
            }
            canvas.restore();

        }

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The measured size is always replaced by viewWidth and viewHeight, whatever
        // super.onMeasure chose.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Getters are read in the same order per type as in the attribute views, so index i matches
     * labels[i]. With an unknown type, nothing is stored or redrawn and the earlier values remain.
     */
    public void setComparison(Settings8 left, Settings8 right, int leftColor, int rightColor) {
        int[] leftValues = null;
        int[] rightValues = null;

        switch (type) {
            case 0:
                leftValues = new int[]{
                        left.getTimeout(),
                        left.getCount(),
                        left.getQuota(),
                        left.getPort(),
                        left.getMode()
                };

                rightValues = new int[]{
                        right.getTimeout(),
                        right.getCount(),
                        right.getQuota(),
                        right.getPort(),
                        right.getMode()
                };
                break;
            case 1:
                leftValues = new int[]{
                        left.getRate(),
                        left.getRetries(),
                        left.getLevel(),
                        left.getWeight(),
                        left.getBuffer()
                };

                rightValues = new int[]{
                        right.getRate(),
                        right.getRetries(),
                        right.getLevel(),
                        right.getWeight(),
                        right.getBuffer()
                };
                break;
            case 2:
                leftValues = new int[]{
                        left.getOffset(),
                        left.getDepth(),
                        left.getHeight(),
                        left.getLimit(),
                        left.getWidth()
                };

                rightValues = new int[]{
                        right.getOffset(),
                        right.getDepth(),
                        right.getHeight(),
                        right.getLimit(),
                        right.getWidth()
                };
                break;
            default:
                Log.e(TAG, "Unknown view type!");
        }

        if (leftValues != null && rightValues != null) {
            ratios = new float[leftValues.length];
            this.leftValues = new String[ratios.length];
            this.rightValues = new String[ratios.length];
            for (int i = 0; i < ratios.length; i++) {
                ratios[i] = ratioFor(leftValues[i], rightValues[i]);
                // The space keeps each number off the bar: left values get it after the number,
                // right values before, to match their alignment.
                this.leftValues[i] = String.valueOf(leftValues[i]) + " ";
                this.rightValues[i] = " " + String.valueOf(rightValues[i]);
            }
            leftBarPaint.setColor(leftColor);
            rightBarPaint.setColor(rightColor);
            this.invalidate();
        }
    }

    @Override
    @Deprecated
    protected void disableLegacyLayout() {

    }
}
