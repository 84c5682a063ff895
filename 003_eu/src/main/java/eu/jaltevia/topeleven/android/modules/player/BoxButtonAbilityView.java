/*
 * Draws a box button for learning one special ability: the ability name across the top, a framed
 * ability icon in the middle, and a footer with a wrapped cost label, the cost number and a
 * skill-points icon. onMeasure turns the measured size into a set of rectangles and wraps the cost
 * label to fit, and onDraw paints each part into its rectangle. setSpecialAbilityId picks the
 * icon, name and cost by indexing resource tables with the same id. onDraw reads the wrapped label
 * lines, so it needs onMeasure to have run first.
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
import android.text.TextPaint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.RoleIcons;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.ArrayList;

public class BoxButtonAbilityView extends AbstractCustomView {
    /**
     * Sizes are converted from dp to pixels once, at construction: a 30dp name band, a 20dp side
     * inset for the frame, a 35dp footer, an 8dp gap under the name and 4dp of padding around the
     * skill icon.
     */
    private final int headerHeight = ViewUtils.dpToPx(getContext(), 30.0F);
    private final int horizontalInset = ViewUtils.dpToPx(getContext(), 20.0F);
    private final int footerHeight = ViewUtils.dpToPx(getContext(), 35.0F);
    private final int headerGap = ViewUtils.dpToPx(getContext(), 8.0F);
    private final int iconPadding = ViewUtils.dpToPx(getContext(), 4.0F);
    /**
     * These rectangles are set in onMeasure and only read in onDraw.
     */
    private Rect nameBounds = new Rect();
    private Rect frameBounds = new Rect();
    private Rect costBounds = new Rect();
    private Rect secondCostBounds = new Rect();
    private Rect valueBounds = new Rect();
    private Rect skillIconBounds = new Rect();
    private String valueText = "";
    private String abilityName = "";
    private TextPaint valuePaint;
    private TextPaint titlePaint;
    private Drawable frameDrawable;
    private Drawable skillPointsIcon;
    private TextPaint costPaint;
    private Drawable abilityIcon;
    /**
     * The cost label wrapped to the width of costBounds. onDraw draws the first line, and the
     * second line only if there is one; any further lines are not drawn.
     */
    private ArrayList costLines;
    private int specialAbilityId;

    public BoxButtonAbilityView(Context context) {
        this(context, null);
    }

    public BoxButtonAbilityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAbilityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.player_view_box_button);
        frameDrawable = getResources().getDrawable(R.drawable.training_special_ability_frame);
        skillPointsIcon = getResources().getDrawable(R.drawable.action_bar_skill_points_icon);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Align.CENTER);
        titlePaint.setTextSize(ViewUtils.dpToPx(getContext(), 17.0F));
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextSkewX(-0.25f);

        // The copy inherits the title's 17dp bold, skewed white style; only the alignment and a
        // black shadow change.
        valuePaint = new TextPaint(titlePaint);
        valuePaint.setTextAlign(Align.LEFT);
        valuePaint.setShadowLayer(2.0f, 2.0f, 2.0f, Color.BLACK);

        costPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        costPaint.setTextAlign(Align.CENTER);
        costPaint.setTextSize(ViewUtils.dpToPx(getContext(), 11.0F));
        costPaint.setColor(Color.WHITE);
    }

    public final int getSpecialAbilityId() {
        return specialAbilityId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTextInRect(abilityName, nameBounds, titlePaint, canvas);

        // The frame gets its bounds before the icon is drawn, because the icon is placed using the
        // frame drawable.
        frameDrawable.setBounds(frameBounds);
        frameDrawable.draw(canvas);
        if (abilityIcon != null)
            drawInBounds(abilityIcon, frameDrawable, canvas);

        // The first line always goes in the top half of the footer. This assumes the wrap gave at
        // least one line.
        drawTextInRect((String) costLines.get(0), costBounds, costPaint, canvas);
        if (costLines.size() > 1) {
            drawTextInRect((String) costLines.get(1), secondCostBounds, costPaint, canvas);
        }

        skillPointsIcon.setBounds(skillIconBounds);
        skillPointsIcon.draw(canvas);
        drawTextInRect(valueText, valueBounds, valuePaint, canvas);
    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The name band spans the full padded width. The frame sits below it and the gap, inset on
        // both sides, and ends where the footer begins.
        nameBounds.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), headerHeight + getPaddingTop());
        frameBounds.set(horizontalInset + getPaddingLeft(), headerHeight + getPaddingTop() + headerGap, width - horizontalInset
                - getPaddingRight(), height - footerHeight - getPaddingBottom());
        // The cost column takes 62% of the padded width. For example, width 400 with 10px padding
        // on each side gives round(380 * 0.62) = 236, plus 10, so costRight = 246.
        int costRight = (Math.round((width - getPaddingLeft() - getPaddingRight()) * 0.62f)) + getPaddingLeft();
        // The footer is split at footerHeight / 2 (integer division): the top half holds the first
        // cost line and the bottom half holds the second.
        costBounds.set(getPaddingLeft(), height - footerHeight - getPaddingBottom(), costRight, height - footerHeight / 2
                - getPaddingBottom());
        secondCostBounds.set(getPaddingLeft(), height - footerHeight / 2 - getPaddingBottom(), costRight,
                height - getPaddingBottom());
        // The rest of the footer is halved between the number and the icon. Continuing the
        // example: (400 - 10 - 246) / 2 = 72, so the number spans 246 to 318 and the icon spans
        // 318 + iconPadding to 390 - iconPadding.
        int valueWidth = (width - getPaddingRight() - costRight) / 2;
        valueBounds.set(costRight, costBounds.top, costRight + valueWidth, secondCostBounds.bottom);
        skillIconBounds.set(costRight + valueWidth + iconPadding, costBounds.top + iconPadding, width - getPaddingRight()
                - iconPadding, secondCostBounds.bottom - iconPadding);

        // Wrapping happens here because the column width is known only after measuring. The string
        // is fetched and split again on every measure.
        costLines = ViewUtils.splitText(getResources().getString(R.string.Cost_of_learning_special_ability), costPaint,
                costBounds.width());
        // The spec sizes are used as they are, whatever the measure mode.
        setMeasuredDimension(width, height);
    }

    public void setSpecialAbilityId(int specialAbilityId) {
        this.specialAbilityId = specialAbilityId;
        // The id indexes both RoleIcons.icons and the special_ability string array, so it must be
        // in range for both.
        abilityIcon = getResources().getDrawable(RoleIcons.icons[specialAbilityId]);
        // The cost is read once, when the id is set, so the number shown stays as it was until
        // this method is called again.
        valueText = String.valueOf(SquadManager.getInstance().getAbilityCost(specialAbilityId));
        abilityName = getResources().getStringArray(R.array.special_ability)[specialAbilityId];
    }
}
