/*
 * Renders one sponsor offer as a card with a logo, title, description, a signature, a seal and a
 * lock. setOffer stores a Profile2 and runs applyOffer, which turns the offer's fields into shared
 * fields: texts, seal value, colours, drawables and clickability. onDraw reads only those fields
 * (plus offer.getLimit() and getRetry() when drawing the seal) and paints the sections top to
 * bottom. setSponsorDrawable may be called before or after setOffer. animateSignature starts
 * SponsorLoadTask, which steps signatureScale and textAlpha on the UI thread and redraws after
 * each step.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import app.proto.Profile2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;

public class FinancesSponsorView extends BaseView {

    private static final String TAG = FinancesSponsorView.class.getSimpleName();

    /**
     * Source of every displayed value; stays null until setOffer is called.
     */
    private Profile2 offer;



    /**
     * Supplied from outside. applyOffer and setSponsorDrawable both set its alpha from the
     * contract status, so the dimming comes out the same whichever of the two runs first.
     */
    private Drawable sponsorDrawable;

    /**
     * Set only for a LOCKED contract; a non-null value is what makes onDraw paint the lock and
     * lockText.
     */
    private Drawable lockDrawable;
    private String lockText;

    private String title;
    private String description;

    private int textColor;
    private int outlineColor;

    private int lineColor;

    /**
     * sealValue is a percentage for multiplier and bonus offers and a raw amount for MONEY_100;
     * zero hides the seal altogether.
     */
    private Drawable sealDrawable;
    private int sealValue;

	private Drawable mediaTokenDrawable;

    /**
     * signatureScale is the fraction, 0 to 1, of the signature bitmap's width that is shown. It is
     * package-private so SponsorLoadTask can step it.
     */
    private Bitmap signatureBitmap;
    float signatureScale = 1.0f;

    /**
     * Two labels carrying the same getRatio() number; onDraw uses the longer one only when it
     * fits.
     */
    private String daysLeftText;
    private String daysText;

    /**
     * Alpha, 0 to 255, of the rotated days text. It is package-private so SponsorLoadTask can fade
     * it in.
     */
    int textAlpha = 255;

    /**
     * upToText is drawn on the seal for getLimit() 2 offers and moreText for non-MONEY_100
     * getLimit() 1 offers.
     */
    private String upToText;
    private String moreText;


    /**
     * The shorter constructors chain into the three-argument one with null attributes and style 0.
     */
    public FinancesSponsorView(Context context) {
        this(context, null, 0);
    }

    public FinancesSponsorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancesSponsorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Hides the signature (scale 0) and makes the days text transparent, then queues the animation
     * task, which rebuilds both values over 40 frames.
     */
    public void animateSignature() {
        textAlpha = 0;
        signatureScale = 0;
        new SponsorLoadTask(this).execute(null);
    }

    /**
     * Paints the text nine times in outlineColor at every offset from -1 to 1 on each axis, giving
     * a one-pixel outline. It then paints the text once in textColor on top and puts back the
     * paint's original colour. x is read through the paint's current alignment, so with CENTER it
     * is the text's centre.
     */
    private void drawOutlinedText(Canvas canvas, Paint paint, String text, int x, int y) {
        int originalColor = paint.getColor();

        // Draw outline
        paint.setColor(outlineColor);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                canvas.drawText(text, x - dx, y - dy, paint);
            }
        }

        // Draw text
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);

        paint.setColor(originalColor);
    }

    public Profile2 getOffer() {
        return offer;
    }

    /**
     * Clears the previous offer's signature, lock and seal, then runs two switches. The first, on
     * getLimit(), sets the texts and seal value; any limit other than 1 or 2 leaves an empty
     * title, no description and no seal. The second, on the contract status, sets the colours,
     * drawables and clickability.
     */
    private void applyOffer() {
        signatureBitmap = null;
        lockDrawable = null;
        sealDrawable = null;

        Resources resources = getResources();
        title = "";
        description = "";
        sealValue = 0;
        switch (offer.getLimit()) {
        case 1:
            // Set title and description
            MoneySponsorType moneySponsorType = MoneySponsorType.fromCode((short) offer.getRetry());
            title = resources.getString(moneySponsorType.getTitleResId());
            int contractValue = offer.getWeight();
            // The description is built only for a positive getWeight(). Otherwise it stays "" and
            // onDraw skips the whole description band, including its lines.
            if (contractValue > 0) {
                description = resources.getString(moneySponsorType.getDescriptionResId());
                description = StringFormatter.format(description, new Object[]{AmountFormatter.format(contractValue)});
            }


            // Set seal value
            if (moneySponsorType != MoneySponsorType.MONEY_100) {
                double multiplier = moneySponsorType.getMultiplier();
                sealValue = (int) Math.round((multiplier - 1) * 100);
            } else {
                sealValue = contractValue;
            }

            String moreTextWithPercent = resources.getString(R.string.FrmFinances_sponsor_more);
            // Keeps everything after the first space, so "A B" gives "B". With no space, indexOf
            // returns -1 and the whole string is kept.
            moreText = moreTextWithPercent.substring(moreTextWithPercent.indexOf(' ') + 1, moreTextWithPercent.length());

            break;

        case 2:
            // Set title and description
            SponsorBonusType sponsorBonusType = SponsorBonusType.fromCode((short) offer.getRetry());
            title = resources.getString(sponsorBonusType.getTitleResId());
            description = resources.getString(sponsorBonusType.getDescriptionResId());

            // Set seal value
            sealValue = sponsorBonusType.getPercent();
            upToText = resources.getString(R.string.FrmFinances_sponsor_up_to);
            break;
        }

        // Style
        ContractStatus contractStatus = ContractStatus.fromValue(offer.getMode());

        switch (contractStatus) {
        case NOT_AVAILABLE:
            // mutate() gives this view its own drawable state, so lowering the alpha does not dim
            // other views that load the same resource.
            setBackgroundResource(R.drawable.finances_sponsor_container_not_clickable);
            getBackground().mutate().setAlpha(0x99);
            sealDrawable = resources.getDrawable(R.drawable.finances_seal_greyscale);
            sealDrawable.setAlpha(0x99);

			if (offer.getLimit() == 2) {
				mediaTokenDrawable = resources.getDrawable(R.drawable.finances_media_token_greyscale);
				mediaTokenDrawable.setAlpha(0x99);
			}

            // An alpha of 0x99 (153 of 255, 60%) dims the text, outline and lines to match the
            // greyed seal and background.
            textColor = 0x99FFFFFF;
            outlineColor = 0x99000000;
            lineColor = 0x99CCCCCC;

            if (mediaTokenDrawable != null)
            	mediaTokenDrawable.setAlpha(0x99);
            
            if (sponsorDrawable != null)
            	sponsorDrawable.setAlpha(0x99);

            setClickable(true);

            break;
        case LOCKED:
        	
            setBackgroundResource(R.drawable.finances_sponsor_container);
            getBackground().mutate().setAlpha(0x99);
            sealDrawable = resources.getDrawable(R.drawable.finances_seal_greyscale);
            sealDrawable.setAlpha(0x99);
            
			if (offer.getLimit() == 2) {
				mediaTokenDrawable = resources.getDrawable(R.drawable.finances_media_token_greyscale);
				mediaTokenDrawable.setAlpha(0x99);
			}

            textColor = 0x99FFFFFF;
            outlineColor = 0x99000000;
            lineColor = 0x99CCCCCC;

            lockDrawable = resources.getDrawable(R.drawable.finances_lock);

            if (mediaTokenDrawable != null)
            	mediaTokenDrawable.setAlpha(0x99);
            
            if (sponsorDrawable != null)
            	sponsorDrawable.setAlpha(0x99);
            
            // The player's level is read from the shared header. Below getThreshold(), the text
            // names level threshold + 1; otherwise it shows a day range built from getPrecision()
            // and getBias().
            int playerLevel = EventBus.getInstance().getHeader().getWeight().getState();

            int contractLevel = offer.getThreshold();
            if (playerLevel < contractLevel) {
                lockText = resources.getString(R.string.FrmFinances_sponsor_available_from_level, contractLevel+1);
            } else {
                lockText = resources.getString(R.string.FrmFinances_sponsor_available_between_days, offer.getPrecision(), offer.getBias());
            }


            // Locked cards are the only status that turns clicks off.
            setClickable(false);
            break;
        // Signed contracts get full opacity and a coloured seal: yellow with a media token for
        // getLimit() 2, green otherwise. This is the only branch that loads the signature bitmap,
        // so only signed cards show a signature and days text.
        case SIGNED:
            setBackgroundResource(R.drawable.finances_sponsor_container);
            getBackground().setAlpha(0xFF);
            if (sponsorDrawable != null)
            	sponsorDrawable.setAlpha(0xFF);
            if (offer.getLimit() == 2) {
                sealDrawable = resources.getDrawable(R.drawable.finances_seal_yellow);
	            mediaTokenDrawable = resources.getDrawable(R.drawable.finances_media_token);
            } else {
                sealDrawable = resources.getDrawable(R.drawable.finances_seal_green);
            }

            textColor = 0xFFFFFFFF;
            outlineColor = 0xFF000000;
            lineColor = 0xFFCCCCCC;

            signatureBitmap = BitmapFactory.decodeResource(resources, R.drawable.finances_signature);

            // Both labels end in getRatio(). daysText is the shorter fallback used when the
            // days-left label is too wide.
            daysLeftText =
                            resources.getString(R.string.FrmGround_days_left).toUpperCase() + ": " + offer.getRatio();
            daysText = resources.getString(R.string.days).toUpperCase() + ": " + offer.getRatio();

            setClickable(true);
            break;
        // Any other status is styled like SIGNED, but without a signature or days text.
        default:
            setBackgroundResource(R.drawable.finances_sponsor_container);
            getBackground().setAlpha(0xFF);
            if (sponsorDrawable != null)
            	sponsorDrawable.setAlpha(0xFF);
            if (offer.getLimit() == 2) {
                sealDrawable = resources.getDrawable(R.drawable.finances_seal_yellow);
	            mediaTokenDrawable = resources.getDrawable(R.drawable.finances_media_token);
            } else {
                sealDrawable = resources.getDrawable(R.drawable.finances_seal_green);
            }

            textColor = 0xFFFFFFFF;
            outlineColor = 0xFF000000;
            lineColor = 0xFFCCCCCC;

            setClickable(true);

        }

    }

    /**
     * Lays out the sections top down, using y as a cursor that marks where the next section
     * starts.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        final Resources resources = getResources();
        // A single paint is shared by all sections, so each section sets what it changes and
        // restores shadow, skew and alpha for the next.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Default formatting
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // A negative skew slants the text into a pseudo-italic; the one-pixel black shadow applies
        // to every section that leaves it on.
        paint.setTextSkewX(-0.25f);
        paint.setShadowLayer(1f, 1f, 1f, 0xFF000000);

        // Draw sponsor logo
        float y;
        // The logo is stretched to the content width and keeps its aspect ratio: a 200x100 minimum
        // size with 300 px of content gives a height of 150.
        if (sponsorDrawable != null) {
            double aspectRatio = (double) sponsorDrawable.getMinimumHeight() / (double) sponsorDrawable.getMinimumWidth();
            int imageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int imageHeight = (int) (aspectRatio * imageWidth);

            int imageVerticalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_image_vertical_offset);

            Rect bounds = new Rect(
                            getPaddingLeft(),
                            getPaddingTop() + imageVerticalOffset,
                            getWidth() - getPaddingRight(),
                            getPaddingTop() + imageHeight + imageVerticalOffset
            );
            sponsorDrawable.setBounds(bounds);
            sponsorDrawable.draw(canvas);

            y = sponsorDrawable.getBounds().bottom;
        } else {
            // Without a logo, the cursor still skips half the content width, the height a 2:1 logo
            // would take, so the text stays where it would be.
            y = getPaddingTop() + 0.5f * (getWidth() - getPaddingLeft() - getPaddingRight());
        }

        // Draw title
        float textSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_small);
        float subtitileVerticalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_subtitile_vertical_offset);

        if (title != null) {
            paint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
            paint.setTextSize(textSize);

            // The title wraps to the content width. When it takes more than one line, adding half
            // the (negative) ascent moves the block up; at most two lines are drawn.
            ArrayList<String> lines = StringFormatter.wrapText(title, paint, getWidth() - getPaddingLeft() - getPaddingRight());
            if (lines.size() > 1) {
                subtitileVerticalOffset += paint.ascent() / 2;
            }

            for (int i = 0; i < lines.size() && i < 2; i++) {
                // Subtracting the ascent turns the top position into a baseline, so each line's
                // glyph tops start at y + i * textSize.
                canvas.drawText(lines.get(i), getWidth() / 2, y + i * textSize - paint.ascent() + subtitileVerticalOffset,
                                paint);
            }
        }

        // Draw description
        y += 2 * textSize + subtitileVerticalOffset + resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_subtitle_bottom_margin);
        // y has already passed a fixed two-line title band, whether the title wrapped to one line
        // or two.
        textSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_small);

        float descriptionLinePadding = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_description_padding);
        float descriptionTopVerticalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_description_vertical_offset);

        // Both null and "" skip the description band, but the cursor still reserves its height for
        // the signature.
        if (description != null && !description.equals("")) {
            paint.setTextSize(textSize);
            paint.setTypeface(null);

            // Draw top line
            float defaultStrokeWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(2f);
            paint.setColor(lineColor);
            canvas.drawLine(
                            getPaddingLeft() + descriptionLinePadding,
                            y + descriptionTopVerticalOffset,
                            getWidth() - getPaddingRight() - descriptionLinePadding,
                            y + descriptionTopVerticalOffset, paint);
            paint.setColor(textColor);
            paint.setStrokeWidth(defaultStrokeWidth);

            // Wrapping leaves descriptionLinePadding free on both sides, matching the inset of the
            // two rule lines.
            ArrayList<String> lines = StringFormatter.wrapText(description, paint, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * descriptionLinePadding);

            float descriptionVerticalOffset = descriptionTopVerticalOffset;

            // When there are three or more lines, the block moves up by two thirds of the ascent
            // to fit between the rules; at most three lines are drawn.
            if (lines.size() > 2) {
                descriptionVerticalOffset += 0.6666666666f * paint.ascent();
            }

            for (int i = 0; i < lines.size() && i < 3; i++) {
                // Line i sits one text size lower than in the title formula, leaving a line's gap
                // below the top rule.
                canvas.drawText(lines.get(i), getWidth() / 2, y + (i + 1) * textSize - paint.ascent() + descriptionVerticalOffset,
                                paint);
            }

            // Draw bottom line
            paint.setColor(lineColor);
            paint.setStrokeWidth(2f);
            // The bottom rule is always 4 * textSize below the top one, however many lines were
            // drawn.
            canvas.drawLine(
                            getPaddingLeft() + descriptionLinePadding,
                            y + 4 * textSize + descriptionTopVerticalOffset,
                            getWidth() - getPaddingRight() - descriptionLinePadding,
                            y + 4 * textSize + descriptionTopVerticalOffset, paint);
            paint.setStrokeWidth(defaultStrokeWidth);
        }

        // Draw signature
        if (signatureBitmap != null) {
            // The signature starts below the fixed description band plus the title offset
            // dimension, with or without a description.
            int signatureY = (int) (y + descriptionTopVerticalOffset + 4 * textSize + resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_subtitile_vertical_offset));

            // Clipping the source width: with scale 0.5 and a 120 px bitmap, 60 px are copied into
            // a 60 px destination that starts at centre - 60. The signature grows from the left
            // without stretching.
            int signatureAwidth = (int) (signatureScale * signatureBitmap.getWidth());

            Rect src = new Rect(0, 0, signatureAwidth, signatureBitmap.getHeight());
            Rect dst = new Rect(
                            getWidth() / 2 - signatureBitmap.getWidth() / 2,
                            signatureY,
                            getWidth() / 2 + signatureAwidth - signatureBitmap.getWidth() / 2,
                            signatureY + signatureBitmap.getHeight()
            );
            // The shadow is turned off for the bitmap only and restored straight after.
            paint.setShadowLayer(0f, 0f, 0f, 0x00000000);
            canvas.drawBitmap(signatureBitmap, src, dst, paint);
            paint.setShadowLayer(1f, 1f, 1f, 0xFF000000);

            // The rotated days text pivots on the vertical middle of the signature.
            signatureY += signatureBitmap.getHeight() / 2;

            // Draw days left
            canvas.save();
            canvas.translate(getWidth() / 2, signatureY);
            // Rotated -16 degrees about the card's centre at that height; canvas.restore below
            // undoes the translation and rotation.
            canvas.rotate(-16);
            paint.setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_paragraph_extra_tiny));
            paint.setColor(0xFF00FFFF);
            int defaultAlpha = paint.getAlpha();
            // The text and its shadow both use textAlpha, so the fade also covers the shadow.
            paint.setAlpha(textAlpha);
            paint.setShadowLayer(1f, 1f, 1f, Color.argb(textAlpha, 0, 0, 0));
            paint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
            paint.setTextSkewX(0f);

            float daysLeftHorizontalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_days_left_horizontal_offset);
            float daysLeftVerticalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_days_left_vertical_offset);

            // The full label is used only when half its width fits in half the view minus the
            // offset. For example, a 400 px view with a 40 px offset allows 160; a 300 px label
            // (half is 150) fits.
            canvas.drawText((paint.measureText(daysLeftText) / 2) <= (getWidth() / 2 - daysLeftHorizontalOffset) ? daysLeftText : daysText, daysLeftHorizontalOffset, daysLeftVerticalOffset + (signatureBitmap.getHeight() / 2 + paint.ascent()), paint);
            // Paint alpha, shadow and skew go back to the defaults the seal and lock sections
            // expect.
            paint.setAlpha(defaultAlpha);
            paint.setShadowLayer(1f, 1f, 1f, 0xFF000000);
            paint.setTextSkewX(-0.25f);
            canvas.restore();
        }

        // Draw seal
        if (sealValue > 0) {
			// The seal is centred horizontally, with its bottom edge on the bottom padding line.
			int sealOffset = getHeight() - getPaddingBottom() - sealDrawable.getMinimumHeight() / 2;	
			int sealTextVerticalOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_seal_text_vertical_offset);
			
            sealDrawable.setBounds(
                            getWidth() / 2 - sealDrawable.getMinimumWidth() / 2,
                            sealOffset - sealDrawable.getMinimumHeight() / 2,
                            getWidth() / 2 + sealDrawable.getMinimumWidth() / 2,
                            sealDrawable.getMinimumHeight() / 2 + sealOffset);
            sealDrawable.draw(canvas);

            // Draw text on seal
            float sealTextSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_tiny);

            paint.setColor(textColor);
            paint.setTextSize(sealTextSize);
            paint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
            paint.setShadowLayer(0f, 0f, 0f, 0x00000000);
            canvas.save();
            canvas.translate(getWidth() / 2, sealOffset);
            canvas.rotate(-25);

            // getLimit() 2 shows upToText above the value. The four trailing spaces push the
            // centred number left, making room for the media token drawn 4 px right of centre.
            if (offer.getLimit() == 2) {
				drawOutlinedText(canvas, paint, upToText, 0,
								(int) (-sealTextSize - paint.ascent() + sealTextVerticalOffset));

				drawOutlinedText(canvas, paint, Integer.toString(sealValue) + "    ", 0,
								(int) (paint.descent() + sealTextSize + sealTextVerticalOffset));

				mediaTokenDrawable.setBounds(4, sealTextVerticalOffset + 4, mediaTokenDrawable.getMinimumWidth() + 4, sealTextVerticalOffset + mediaTokenDrawable.getMinimumHeight() + 4);
				mediaTokenDrawable.draw(canvas);
				
            } else {
                // MONEY_100 shows the single formatted amount, centred vertically by -ascent / 2.
                // Other money types show the percentage above moreText.
                if (offer.getRetry() == MoneySponsorType.MONEY_100.getCode()) {
                    String contractValue = AmountFormatter.format(sealValue);
                    drawOutlinedText(canvas, paint, contractValue, 0,
                                    (int) (-paint.ascent() / 2));
                } else {
                    drawOutlinedText(canvas, paint, sealValue + "%", 0, (int) (-sealTextSize - paint.ascent() + sealTextVerticalOffset));
                    drawOutlinedText(canvas, paint, moreText, 0,
                                    (int) (paint.descent() + sealTextSize + sealTextVerticalOffset));
                }
            }

            
            // Restores the default shadow and undoes the seal's translation and rotation.
            paint.setShadowLayer(1f, 1f, 1f, 0xFF000000);
            canvas.restore();
        }

        // Draw lock
        if (lockDrawable != null) {
			// The lock is centred in the whole view, then moved down by the lock offset dimension.
			int lockOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_lock_vertical_offset);
			
            lockDrawable.setBounds(getWidth() / 2 - lockDrawable.getMinimumWidth() / 2,
                            getHeight() / 2 - lockDrawable.getMinimumHeight() / 2 + lockOffset,
                            getWidth() / 2 + lockDrawable.getMinimumWidth() / 2,
                            getHeight() / 2 + lockDrawable.getMinimumHeight() / 2 + lockOffset);
            lockDrawable.draw(canvas);

            float lockTextSize = resources.getDimensionPixelSize(R.dimen.text_size_paragraph_tiny);
            paint.setTextSize(lockTextSize);
            paint.setColor(0xFFFFFFFF);
            paint.setShadowLayer(0f, 0f, 0f, 0x00000000);
            
            
            int lockTextOffset = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_lock_text_vertical_offset);
            // The text starts below the lock's bottom edge plus a gap; every wrapped line is
            // drawn, with no cap on the count.
            float verticalTextOffset = lockOffset + lockDrawable.getMinimumHeight() / 2 + lockTextOffset;

            int i = 0;
            for (String text : StringFormatter.wrapText(lockText, paint, getWidth() - getPaddingLeft() - getPaddingRight())) {
                canvas.drawText(text, getWidth() / 2, getHeight() / 2 + verticalTextOffset + i * lockTextSize - paint.ascent(), paint);
                i++;
            }
        }

    }

    /**
     * Padding comes from dimension resources on every measure pass and replaces any padding given
     * in XML; all of onDraw's layout depends on it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Resources resources = getResources();

        int horizontalPadding = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_padding_horizontal);
        int topPadding = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_padding_top);
        int bottomPadding = resources.getDimensionPixelSize(R.dimen.finances_sponsor_view_padding_bottom);
        setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
    }

    /**
     * profile must be non-null, because applyOffer reads it straight away; the redraw then uses
     * the new fields.
     */
    public void setOffer(Profile2 profile) {
        this.offer = profile;
        applyOffer();

        invalidate();
    }

    /**
     * When an offer is already set, a LOCKED or NOT_AVAILABLE status dims the new logo to match
     * applyOffer. Without an offer, no redraw is requested.
     */
    public void setSponsorDrawable(Drawable sponsorDrawable) {
        this.sponsorDrawable = sponsorDrawable;

        if (offer != null) {
	        ContractStatus contractStatus = ContractStatus.fromValue(offer.getMode());
	        
	        switch (contractStatus) {
	        case LOCKED:
	        case NOT_AVAILABLE:
	            this.sponsorDrawable.setAlpha(0x99);
	        	break;
	        }
	        
	        invalidate();
        }
        
       
    }

    /** Draws the signature in, then fades the days in, a step every frame. */
    static final class SponsorLoadTask implements Runnable {
        /**
         * 20 steps draw the signature and 20 more fade in the text, 25 ms apart, so the animation
         * takes about a second.
         */
        static final int STEPS = 20;
        static final long FRAME = 25;
        private final FinancesSponsorView view;
        private int step;

        SponsorLoadTask(FinancesSponsorView view) {
            this.view = view;
        }

        /**
         * The argument is ignored; the first frame runs on the view's UI queue.
         */
        void execute(Object ignored) {
            view.post(this);
        }

        @Override
        public void run() {
            // Steps 1 to 20 set the scale to step / 20. Steps 21 to 40 set the alpha by integer
            // division: step 21 gives 12 and step 40 gives 255. After step 40 nothing more is
            // posted.
            step++;
            if (step <= STEPS) {
                view.signatureScale = (float) step / STEPS;
            } else {
                view.textAlpha = 255 * (step - STEPS) / STEPS;
            }
            view.invalidate();
            if (step < 2 * STEPS) {
                view.postDelayed(this, FRAME);
            }
        }
    }
}
