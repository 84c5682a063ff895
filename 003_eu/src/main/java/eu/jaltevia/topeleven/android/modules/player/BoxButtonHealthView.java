package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.BarStyle;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Base view for displaying a health state of a player.
 * Contains information about a player's current state as well as a hire button.
 */
public abstract class BoxButtonHealthView extends BoxButtonView
{
    /**
     * State of the button.
     * Saved to and restored from a bundle.
     */
    protected boolean healing, inBackground;

    /**
     * Determines if the player can be healed more.
     */
    protected boolean reachedMaximum;

    /**
     * Description of the effect of healing the player.
     */
    protected String healingDescription = "";

    /**
     * Bounds of the health bar.
     */
    protected Rect highlightBounds;

    /**
     * The expected effect of healing the player.
     */
    private int potentialHealthValue;

    /**
     * Value shown by the health bar.
     */
    protected int highlightOffset;

    /**
     * Style handed to ViewUtils.drawBar when the health bar is drawn.
     */
    protected BarStyle highlightStyle;

    /**
     * Padding of the box button.
     */
    private Rect padding = new Rect();

    /**
     * Description of the health type.
     */
    protected String description = "";

    /**
     * Health type display string.
     */
    protected String healthText = "";

    /**
     * Text shown between the title and the button.
     */
    protected String healingText = "";

    /**
     * Lines of wrapped healing text.
     */
    private ArrayList healingLines;

    /**
     * Lines of wrapped description.
     */
    private ArrayList descriptionLines;

    /**
     * Button label text.
     */
    private String label = "";

    /**
     * X position of nearly everything drawn.
     */
    private int centerX;

    /**
     * Button drawable.
     */
    private Drawable frameDrawable;

    /**
     * Drawn at the right end of the button frame. Its minimum height plus twice the frame's bottom
     * padding sets the button height, so it must be assigned before the first measure.
     */
    protected Drawable icon;

    /**
     * Vertical center of the button.
     */
    private int centerY;

    /**
     * Width of the health text.
     */
    private float  textWidth;

    /**
     * Right edge of the icon and width of the button.
     */
    private float iconRight, buttonWidth;

    /**
     * Box button text Y positions.
     */
    private float healingLinesY, titleY;

    /**
     * Number of description lines that fit below the button.
     */
    private int visibleLineCount;

    /**
     * Top of the icon and height of the button.
     */
    private int iconTop, buttonHeight;

    /**
     * Paints used for the text drawing.
     */
    private TextPaint healingPaint, buttonPaint, descriptionPaint;

    /**
     * X position of box button text.
     */
    private float titleX;

    /**
     * Full hire label read once from resources. Each measure ellipsizes a fresh copy into label,
     * so shortening never builds on an earlier shortening.
     */
    private String hireText;

    /**
     * Constructs the view using custom attributes.
     */
    public BoxButtonHealthView(Context context, AttributeSet attributes, int style)
    {
        super(context, attributes, style);

        hireText = getContext().getResources().getString(R.string.FrmPlayer_Hire);

        // The superclass constructor has already reached this override once. This second call
        // builds every paint again, titlePaint included.
        initPaints(context);

        // Loaded here and not in a field initializer because initializers only run after the
        // superclass constructor returns. The padding it fills sizes the button and places the
        // icon in onMeasure.
        frameDrawable = context.getResources().getDrawable(R.drawable.backimage_for_player_dialog_button);
        frameDrawable.getPadding(padding);

        // updateContent sets the alpha of frameDrawable and icon. frameDrawable is loaded just
        // above, and icon must be set by populateDescription or earlier.
        updateContent();
    }

    public BoxButtonHealthView(Context context)
    {
        this(context, null);
    }

    public BoxButtonHealthView(Context context, AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    /**
     * Prepare the text paints used for drawing the view's text.
     *
     * @param context Context for querying view defaults.
     */
    @Override
    protected final void initPaints(Context context)
    {
        super.initPaints(context);

        // Copies basePaint (white, anti-aliased) and changes only the size.
        healingPaint = new TextPaint(basePaint);
        healingPaint.setTextSize(ViewUtils.dipToPixels(context, 12));

        buttonPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        buttonPaint.setColor(Color.WHITE);
        buttonPaint.setTextSize(ViewUtils.dipToPixels(context, 17));
        buttonPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Centered alignment makes titleX the middle of the label, not its left edge.
        buttonPaint.setTextAlign(Paint.Align.CENTER);
        buttonPaint.setTextSkewX(-0.25f);

        descriptionPaint = new TextPaint(basePaint);
        descriptionPaint.setTextSize(getContext().getResources().getDimension(R.dimen.smaller_font));
        descriptionPaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
    }

    /**
     * Put the button in its disabled state.
     * Set the appropriate alpha channels for the text and images of the view.
     */
    public final void showDimmed()
    {
        // Clears the healing flag and its extras, so saveState writes only the two flags for a
        // dimmed button.
        inBackground = true;
        healing = false;
        reachedMaximum = false;
        healingDescription = "";

        // 127 is about half opacity. showNormal and showHealing put every paint back to 255.
        healingPaint.setAlpha(127);
        buttonPaint.setAlpha(127);
        titlePaint.setAlpha(127);
        descriptionPaint.setAlpha(127);
        // The background is the one set in the BoxButtonView constructor.
        getBackground().mutate().setAlpha(127);

        refresh();
    }

    /**
     * Put the button in its enabled and clickable state.
     * Set the appropriate alpha channels for the text and images of the view.
     */
    public final void showNormal()
    {
        healing = false;
        inBackground = false;
        reachedMaximum = false;
        healingDescription = "";

        healingPaint.setAlpha(255);
        buttonPaint.setAlpha(255);
        titlePaint.setAlpha(255);
        descriptionPaint.setAlpha(255);
        getBackground().setAlpha(255);

        refresh();
    }

    /**
     * Put the button in the healing state.
     * Set the appropriate alpha channels for the text and images of the view.
     */
    public final void showHealing()
    {
        // Unlike the other two states, this keeps reachedMaximum and healingDescription.
        // restoreState sets them before calling this.
        healing = true;
        inBackground = false;

        healingPaint.setAlpha(255);
        buttonPaint.setAlpha(255);
        titlePaint.setAlpha(255);
        descriptionPaint.setAlpha(255);
        getBackground().setAlpha(255);

        refresh();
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

        String shownHealthText = ViewUtils.ellipsize(healthText, width - getPaddingLeft() - getPaddingRight(), titlePaint);
        canvas.drawText(shownHealthText,
            centerX - titlePaint.measureText(shownHealthText) / 2,
            getPaddingTop() + titlePaint.getTextSize(),
            titlePaint);

        // Healing lines are drawn bottom-up. The last line sits on healingLinesY and each earlier
        // line is one line height (text size plus descent) higher.
        for (i = 0; i < healingLines.size(); i++) {
            String line = (String) healingLines.get(healingLines.size() - i - 1);
            float y = healingLinesY - i * (healingPaint.getTextSize() + healingPaint.descent());
            canvas.drawText(line, centerX - healingPaint.measureText(line) / 2, y, healingPaint);
        }

        // Only the first visibleLineCount wrapped lines are drawn. The last of them sits just
        // above the bottom padding, and each earlier one is a line higher.
        float y = height - getPaddingBottom() - descriptionPaint.descent() - 1;
        for (i = 0; i < visibleLineCount; i++) {
            String line = (String) descriptionLines.get(visibleLineCount - i - 1);
            float yLine = y - i * descriptionPaint.getTextSize() - (i + 1) * descriptionPaint.descent();
            canvas.drawText(line, centerX - descriptionPaint.measureText(line) / 2, yLine, descriptionPaint);
        }

        // Draw order matters: the frame, then the label on it, then the icon, then the bar on top
        // of everything.
        frameDrawable.draw(canvas);
        canvas.drawText(label, titleX, titleY, buttonPaint);

        icon.draw(canvas);

        // While healing, the bar shows the current value plus the expected gain, e.g. 60 + 15
        // draws 75. Its alpha follows titlePaint, so dimming applies to it.
        if (highlightBounds != null) {
            if (!healing) {
                ViewUtils.drawBar(getContext(), canvas, highlightBounds, highlightOffset, titlePaint.getAlpha(), highlightStyle);
            } else {
                ViewUtils.drawBar(getContext(), canvas, highlightBounds, highlightOffset + potentialHealthValue, titlePaint.getAlpha(), highlightStyle);
            }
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

        // The top padding is added, so the button centre sits below the middle of the view.
        centerY = height / 2 + getPaddingTop();
        centerX = width / 2;

        textWidth = titlePaint.measureText(healthText);

        // E.g. an icon 40 px high and a bottom padding of 8 give a 56 px button.
        buttonHeight = icon.getMinimumHeight() + padding.bottom * 2;
        buttonWidth = (width - getPaddingLeft() - getPaddingRight()) * 0.8f;

        frameDrawable.setBounds(
            (int) (centerX - buttonWidth / 2),
            centerY - buttonHeight / 2,
            (int) (centerX + buttonWidth / 2),
            centerY + buttonHeight / 2);

        // The icon's right edge sits half of the frame's right padding inside the frame.
        iconRight = frameDrawable.getBounds().right - padding.right / 2;
        iconTop = frameDrawable.getBounds().top + padding.top * 2;

        icon.setBounds(
            (int) iconRight - icon.getMinimumWidth(),
            iconTop,
            (int) iconRight,
            iconTop + icon.getIntrinsicHeight());

        // This is the midpoint between the frame's left edge and the icon, so the centered label
        // fills the space left of the icon.
        titleX = (frameDrawable.getBounds().left + icon.getBounds().left) / 2;

        float remainingWidth = buttonWidth - icon.getMinimumWidth() - padding.left - padding.right / 2;
        // The label is recomputed only when positive room remains. Otherwise the previous label
        // stays.
        if (remainingWidth > 0) {
            label = ViewUtils.ellipsize(hireText, (int) (remainingWidth), buttonPaint);
        }

        // Frame centre plus descent puts the label's baseline roughly on the vertical middle.
        titleY = (frameDrawable.getBounds().bottom + frameDrawable.getBounds().top) / 2
            + buttonPaint.descent();

        int lineWidth = width - getPaddingLeft() - getPaddingRight();

        descriptionLines = ViewUtils.wrapText(description, descriptionPaint, lineWidth);
        // Space between the button's bottom edge and the bottom padding.
        int spaceBelowButton = height - getPaddingBottom() - centerY - buttonHeight / 2;
        // Overflow is tested and the fitting count computed with full line height.
        // E.g. 50 px with 12 px text and 3 px descent fits floor(50 / 15) = 3 lines.
        if (descriptionLines.size() * (descriptionPaint.getTextSize() + descriptionPaint.descent()) > spaceBelowButton) {
            visibleLineCount = (int) Math.floor(spaceBelowButton / (descriptionPaint.getTextSize() + descriptionPaint.descent()));
        } else {
            visibleLineCount = descriptionLines.size();
        }

        healingLines = ViewUtils.wrapText(healingText, healingPaint,
            width - getPaddingLeft() - getPaddingRight());
        // Baseline of the last healing line. It is half the leftover height below the title, plus
        // the title's bottom, plus half of (lines + 1) line heights, so the block sits centred
        // above the button.
        healingLinesY = (height - getPaddingTop() - centerY - buttonHeight / 2 - titlePaint.getTextSize()) / 2
            + getPaddingTop() + titlePaint.getTextSize()
            + (healingLines.size() + 1) * (healingPaint.getTextSize() + healingPaint.descent()) / 2;

        // With a bar, the text moves up half a line and the bar takes the space under it. The bar
        // is one title text size tall and 60 % of the button width, centred.
        if (highlightBounds != null) {
            healingLinesY -= (healingPaint.getTextSize() + healingPaint.descent()) / 2;
            highlightBounds.top = (int) (healingLinesY + healingPaint.getTextSize() / 2);
            highlightBounds.bottom = (int) (highlightBounds.top + titlePaint.getTextSize());
            highlightBounds.left = (int) (centerX - buttonWidth * 0.3f);
            highlightBounds.right = (int) (centerX + buttonWidth * 0.3f);
        }
    }

    /**
     * Restore the button's state from the given information.
     *
     * @param in State to restore.
     */
    public final void restoreState(Bundle in)
    {
        // Keys carry the class's simple name, so different subclasses can share one bundle. The
        // dimmed flag wins over healing.
        inBackground = in.getBoolean("background" + getClass().getSimpleName());
        healing = in.getBoolean("healing" + getClass().getSimpleName());

        if (inBackground) {
            showDimmed();
        } else if (healing) {
            // The extras are read only in the healing state, matching saveState, which writes them
            // only then.
            healingDescription = in.getString("healthString" + getClass().getSimpleName());
            reachedMaximum = in.getBoolean("maximum" + getClass().getSimpleName());
            potentialHealthValue = in.getInt("healthValue" + getClass().getSimpleName());
            showHealing();
        } else {
            showNormal();
        }
    }

    /**
     * Save the state of the button to the bundle parameter.
     *
     * @param out State to save.
     */
    public final void saveState(Bundle out)
    {
        out.putBoolean("background" + getClass().getSimpleName(), inBackground);
        out.putBoolean("healing" + getClass().getSimpleName(), healing);

        // Dimmed and normal states carry no extras, because showDimmed and showNormal reset them
        // anyway.
        if (healing) {
            out.putBoolean("maximum" + getClass().getSimpleName(), reachedMaximum);
            out.putString("healthString" + getClass().getSimpleName(), healingDescription);
            out.putInt("healthValue" + getClass().getSimpleName(), potentialHealthValue);
        }
    }

    public void setHealingDescription(String healingDescription)
    {
        this.healingDescription = healingDescription;
        refresh();
    }

    public void setPotentialHealthValue(int potentialHealthValue)
    {
        this.potentialHealthValue = potentialHealthValue;
        refresh();
    }

    public void setReachedMaximum(boolean reachedMaximum)
    {
        this.reachedMaximum = reachedMaximum;
    }

    /**
     * Fill in dynamic fields of the view.
     */
    @Override
    protected final void updateContent()
    {
        // Health text needs a player source and is skipped until one is set. The description is
        // always filled.
        if (playerGetter != null) {
            populateHealth();
        }
        populateDescription();

        frameDrawable.setAlpha(alpha);

        buttonPaint.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    /**
     * Populate the description text of the view.
     */
    protected abstract void populateDescription();

    /**
     * Populate the health status text of the view.
     */
    protected abstract void populateHealth();
}
