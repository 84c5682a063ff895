/*
 * Abstract box button showing a wrapped title at the top, a wrapped description centered between
 * the title and a button, and a bottom button with bold text cut to fit. A subclass sets title,
 * description and buttonText in initContent, which updateContent calls only when playerGetter is
 * set. onMeasure wraps the texts and works out every baseline and the button bounds, and onDraw
 * only paints from those results, so a measure must come before a draw.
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

public abstract class BoxButtonContractView extends BoxButtonView {
    /**
     * Both text sizes come from dimension resources, already in pixels.
     */
    private final float buttonTextSize;
    private final float descriptionTextSize;
    private int centerX;
    private TextPaint descriptionPaint;
    private ArrayList descriptionLines;
    protected String description;
    private Drawable buttonDrawable;
    private TextPaint buttonPaint;
    private ArrayList titleLines;
    protected String buttonText;
    protected String title;
    private float buttonAreaHeight;
    private float buttonWidth;
    private float buttonTextY;
    private float descriptionStartY;
    private float titleBottomY;
    private Rect buttonPadding = new Rect();

    public BoxButtonContractView(Context context) {
        this(context, null);
    }

    public BoxButtonContractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonContractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buttonText = "";
        description = "";
        title = "";
        this.buttonTextSize = context.getResources().getDimensionPixelSize(
                R.dimen.box_button_contract_text_size_button);
        this.descriptionTextSize = context.getResources().getDimensionPixelSize(
                R.dimen.box_button_contract_text_size_description);

        initPaints(context);
        this.buttonDrawable = context.getResources().getDrawable(R.drawable.backimage_for_player_dialog_button).mutate();
        // The button's nine-patch padding is read once here and used for both layout and text
        // fitting.
        buttonDrawable.getPadding(this.buttonPadding);
        updateContent();
    }

    @Override
    protected final void initPaints(Context context) {
        super.initPaints(context);
        // The description copies basePaint's style and changes only the size and a black shadow.
        this.descriptionPaint = new TextPaint(this.basePaint);
        this.descriptionPaint.setTextSize(this.descriptionTextSize);
        this.descriptionPaint.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

        this.buttonPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.buttonPaint.setColor(Color.WHITE);
        this.buttonPaint.setTextSize(this.buttonTextSize);
        this.buttonPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.buttonPaint.setTextSkewX(-0.25f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Lines are drawn from the last one upward: the last sits on titleBottomY, and each
        // earlier line one step of textSize + descent higher.
        for (int i = 0; i < titleLines.size(); i++) {
            String line = (String) titleLines.get(titleLines.size() - i - 1);
            float y = titleBottomY - i * (this.titlePaint.getTextSize() + this.titlePaint.descent());
            canvas.drawText(line, centerX - this.titlePaint.measureText(line) / 2.0f, y, this.titlePaint);
        }

        for (int i = 0; i < descriptionLines.size(); i++) {
            String line = (String) descriptionLines.get(descriptionLines.size() - i - 1);
            float y = descriptionStartY - i
                    * (this.descriptionPaint.getTextSize() + this.descriptionPaint.descent());
            canvas.drawText(line, centerX - this.descriptionPaint.measureText(line) / 2.0f, y,
                    this.descriptionPaint);
        }

        this.buttonDrawable.draw(canvas);
        // The text is cut to the button's width inside its padding.
        String fittedText = ViewUtils.fitText(this.buttonText,
                (int) (buttonWidth - buttonPadding.left - buttonPadding.right), buttonPaint);
        // Centering measures the text with an extra "_", so the text sits half an underscore width
        // left of true center.
        canvas.drawText(fittedText, centerX - buttonPaint.measureText(fittedText + "_") / 2.0f, buttonTextY,
                buttonPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.centerX = width / 2;

        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        this.titleLines = ViewUtils.splitText(title, this.titlePaint, maxWidth);
        // The bottom baseline of the title block. With top padding 10, two lines, size 30 and
        // descent 8: 10 + 2 * 38 - 8 = 78.
        this.titleBottomY = getPaddingTop() + titleLines.size()
                * (this.titlePaint.getTextSize() + this.titlePaint.descent()) - this.titlePaint.descent();
        // The button's height is its text size plus twice the drawable's bottom padding.
        this.buttonAreaHeight = (this.buttonPaint.getTextSize() + buttonPadding.bottom * 2);
        this.buttonWidth = maxWidth * 0.8F;
        float buttonPadding;
        // This local float shares its name with the Rect field and hides it in this method. It is
        // the gap below the button: 10% of the padded width normally, or a fixed dimension on
        // low-dp configurations.
        if (!(getContext().getResources().getBoolean(R.bool.is_low_dp))) {
            buttonPadding = maxWidth * 0.19999999F / 2.0F;
        } else {
            buttonPadding = getContext().getResources().getDimensionPixelSize(
                    R.dimen.box_button_contract_button_padding);
        }
        this.buttonDrawable.setBounds((int) (this.centerX - this.buttonWidth / 2.0F), (int) (height
                - getPaddingBottom() - buttonPadding - this.buttonAreaHeight),
                (int) (this.centerX + this.buttonWidth / 2.0F), (int) (height - buttonPadding));
        // The button text's baseline is the button's vertical middle plus the paint's descent.
        this.buttonTextY = ((buttonDrawable.getBounds().bottom + buttonDrawable.getBounds().top) / 2 + this.buttonPaint
                .descent());

        this.descriptionLines = ViewUtils.splitText(description, descriptionPaint, maxWidth);
        // The baseline of the last description line: the midpoint between titleBottomY and the
        // button top, plus half the block height. With 78 and 400, the midpoint is 239; three
        // lines of 20 + 5 add 37.5, giving 276.5.
        this.descriptionStartY = (buttonDrawable.getBounds().top - titleBottomY) / 2.0F
                + titleBottomY + descriptionLines.size()
                * (this.descriptionPaint.getTextSize() + this.descriptionPaint.descent()) / 2.0F;
    }

    @Override
    protected final void updateContent() {
        if (playerGetter != null) {
            this.initContent();
        }

        // The base class alpha is applied to the button and its text on every update.
        this.buttonDrawable.setAlpha(alpha);
        this.buttonPaint.setAlpha(alpha);
    }

    protected abstract void initContent();
}
