/*
 * A custom view that draws one club shop item tile: the item image over an optional premium
 * backdrop with a quantity badge, up to two name lines, a remaining-days text, price counts with
 * token or money icons, and one corner sticker. setItem clears all display fields, fills them from
 * a Document, and reports the item to the ShopItemCallback as a ShopItemAction. onMeasure fixes a
 * 1:1.4 width-to-height ratio and computes the edges, text origin and drawable bounds that onDraw
 * and setImage read. The paints are static and shared by every instance; initPaints creates them
 * once, and drawItem temporarily resizes two of them, so both lock on the class.
 */
package eu.jaltevia.topeleven.android.modules.clubshop.views;

import app.proto.Config3;
import app.proto.Headers;
import app.proto.Document;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.modules.clubshop.ItemCategory;
import eu.jaltevia.topeleven.android.modules.clubshop.ItemLifecycle;
import eu.jaltevia.topeleven.android.modules.clubshop.ItemSubCategory;
import eu.jaltevia.topeleven.android.modules.clubshop.OwnedItems;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemAction;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopItemCallback;
import eu.jaltevia.topeleven.android.utils.CashFormatter;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ShopItemView extends AbstractCustomView {
    private static final String logTag = ShopItemView.class.getSimpleName();

    private final int mainTextSize = ViewUtils.dpToPx(getContext(), 16);
    private final int smallTextSize = ViewUtils.dpToPx(getContext(), 14);

    private final int smallGap = ViewUtils.dpToPx(getContext(), 2);

    private final int padding = ViewUtils.dpToPx(getContext(), 5);
    /**
     * Negative offset that lifts the remaining-days text by 2.5dp above its computed baseline.
     */
    private final int textOffset = ViewUtils.dpToPx(getContext(), -2.5f);

    private final int iconSize = ViewUtils.dpToPx(getContext(), 16);

    private final int sidePadding = ViewUtils.dpToPx(getContext(), 15);

    /**
     * Both margins are read from dimension resources in the constructor; bottomSize also serves as
     * the text size of the count paint.
     */
    private final int priceMargin;
    private final int bottomSize;

    // Instance-level state
    private int contentHeight;
    /**
     * Padding-inset right edge, bottom baseline and left edge, recomputed on each onMeasure and
     * used by onDraw to place counts and icons.
     */
    private int rightEdge;
    private int bottomY;
    private int leftX;

    private int lineHeight;
    /**
     * Despite the names, these hold the right and bottom coordinates of the image bounds, and
     * drawItem uses them as the right-aligned anchor point of the quantity text.
     */
    private int imageWidth;
    private int imageHeight;

    private int contentLeft;
    private int contentTop;
    private int contentRight;

    private int centerX;
    /**
     * Top of the text block that sits between the image area and the bottom count row.
     */
    private int textStartY;

    /**
     * Holds at most two name lines, or null when the item has no name.
     */
    private ArrayList nameLines;
    private int textWidth;

    private Document item;
    private String name;
    private String remainingDaysText;

    private Drawable image;
    private Drawable tokensIcon;
    private Drawable priceTokensIcon;
    private Drawable moneyIcon;
    private Drawable newSticker;
    private Drawable warningSticker;
    private Drawable saleSticker;
    private Drawable giftSticker;
    private Drawable premiumBackground;
    private Drawable checkMark;

    /**
     * leftCount is drawn at the bottom right beside tokensIcon; rightCount and bottomCount are
     * both drawn from leftX + priceMargin, with the token or money icon after the text.
     */
    private int leftCount;
    private int rightCount;
    private int bottomCount;
    private int quantity;
    private boolean isGift;
    private boolean isSpecial;
    private boolean isNew;
    private boolean isPremium;
    private boolean isOwned;

    /**
     * Shared by every instance; only the first initPaints call sets their sizes, and later calls
     * with other sizes leave them unchanged.
     */
    private static Paint namePaint;
    private static Paint warningPaint;
    private static Paint countPaint;
    private static Paint multiplierPaint;
    private static Paint shadowPaint;

    private ShopItemCallback callback;

    /**
     * Draws nothing when image is null. With a positive scale factor the badge text size becomes
     * the image height divided by it (a 120px image with factor 4 gives 30px) and is restored
     * afterwards. The class lock keeps that temporary size from leaking into another concurrent
     * draw.
     */
    public static synchronized void drawItem(Context context, Canvas canvas, Drawable image,
                                             boolean isPremium, Drawable premiumBackground,
                                             int quantity, int quantityX, int quantityY, float imageHeightScaleDivideFactor) {
        if (image != null) {
            initPaints(ViewUtils.dpToPx(context, 16),
                    ViewUtils.dpToPx(context, 14),
                    ViewUtils.dpToPx(context, 14));

            // Draw Item Premium Background
            if (isPremium && premiumBackground != null) {
                premiumBackground.draw(canvas);
            }

            // Draw Item Image
            image.draw(canvas);

            //Draw quantity
            float originalMultiplierPaintTextSize = multiplierPaint.getTextSize();
            if ((imageHeightScaleDivideFactor > 0.0f)) {
                float size = (image.getBounds().height() / imageHeightScaleDivideFactor);
                multiplierPaint.setTextSize(size);
                shadowPaint.setTextSize(size);
            }
            // The badge is drawn only for a positive quantity and a positive anchor, so an image
            // not yet laid out (anchor 0) shows no badge.
            if (quantity > 0 && quantityX > 0 && quantityY > 0) {
                int textShadow = 1;
                String quantityText = Integer.toString(quantity) + "X";
                float x, y;
                // Draws the text nine times at offsets from -1 to 1 on each axis in black, then
                // the yellow text on top, giving a one-pixel outline.
                for (x = -textShadow; x <= textShadow; x++) {
                    for (y = -textShadow; y <= textShadow; y++) {
                        canvas.drawText(quantityText, quantityX + x, quantityY + y, shadowPaint);
                    }
                }
                canvas.drawText(quantityText, quantityX, quantityY, multiplierPaint);
            }
            if ((imageHeightScaleDivideFactor > 0.0f)) {
                multiplierPaint.setTextSize(originalMultiplierPaintTextSize);
                shadowPaint.setTextSize(originalMultiplierPaintTextSize);
            }
        }
    }

    /**
     * Each paint is copied from the one before it (warning and count from name, multiplier from
     * count, shadow from multiplier), so this order decides which settings are inherited.
     */
    private static void initPaints(int mainTextSize, int countTextSize, int multiplierTextSize) {
        synchronized (ShopItemView.class) {
            if (namePaint == null) {
                namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                namePaint.setTextAlign(Paint.Align.CENTER);
                namePaint.setColor(0xFFFFFFFF);
                namePaint.setTextSize(mainTextSize);
                namePaint.setShadowLayer(1, 1, 1, 0xFF000000);
                namePaint.setTextSkewX(-0.25f);

                warningPaint = new Paint(namePaint);
                warningPaint.setColor(0xFFFF0000);
                warningPaint.setTypeface(Typeface.DEFAULT_BOLD);

                countPaint = new Paint(namePaint);
                countPaint.setTextSize(countTextSize);
                countPaint.setTextSkewX(0.0f);
                countPaint.setTypeface(Typeface.DEFAULT_BOLD);
                countPaint.setTextAlign(Paint.Align.LEFT);

                multiplierPaint = new Paint(countPaint);
                multiplierPaint.setTextSize(multiplierTextSize);
                multiplierPaint.setTextSkewX(-0.25f);
                multiplierPaint.setColor(0xFFFFFF00);
                multiplierPaint.setTextAlign(Paint.Align.RIGHT);

                shadowPaint = new Paint(multiplierPaint);
                shadowPaint.setColor(0xFF000000);
            }
        }
    }

    /**
     * True only for a non-MONEY item whose height field is set and above 1; a height of exactly 1
     * shows no badge. The item must not be null.
     */
    public static boolean showsQuantity(Document item, ItemCategory myCategory) {
        boolean result = false;
        if (myCategory != ItemCategory.MONEY
                && item.hasHeight()
                )
            if (item.getHeight() > 1)
                result = true;
        return result;
    }

    /**
     * The count paint gets bottomSize as its text size here. tokensIcon and priceTokensIcon are
     * loaded separately so each keeps its own bounds: the first is placed in onMeasure, the second
     * in onDraw.
     */
    public ShopItemView(Context context, ShopItemCallback callback) {
        super(context);

        priceMargin = context.getResources().getDimensionPixelSize(R.dimen.club_shop_item_price_margin);
        bottomSize = context.getResources().getDimensionPixelSize(R.dimen.club_shop_item_bottom_size);

        initPaints(mainTextSize, bottomSize, smallTextSize);

        setBackgroundResource(R.drawable.club_shop_item);

        Resources resources = getResources();

        tokensIcon = resources.getDrawable(R.drawable.action_bar_tokens_icon);
        priceTokensIcon = resources.getDrawable(R.drawable.action_bar_tokens_icon);
        moneyIcon = resources.getDrawable(R.drawable.action_bar_money_icon);

        newSticker = resources.getDrawable(R.drawable.club_shop_sticker_new);
        warningSticker = resources.getDrawable(R.drawable.club_shop_sticker_special);
        saleSticker = resources.getDrawable(R.drawable.club_shop_sticker_sale);
        giftSticker = resources.getDrawable(R.drawable.club_shop_sticker_gift);
        premiumBackground = resources.getDrawable(R.drawable.club_shop_premium_item);
        checkMark = resources.getDrawable(R.drawable.club_shop_check_mark);
        this.callback = callback;
    }

    /**
     * Splits the name at textWidth and keeps two lines; when there are more, only the third is
     * appended to the second and the result is fitted to the width, and any later lines are
     * dropped. textWidth is zero before the first measure, which is why onMeasure calls this
     * again.
     */
    private void layoutName(String name) {
        this.name = name;
        if (this.name != null) {
            ArrayList lines = ViewUtils.splitLines(this.name, namePaint, textWidth);
            nameLines = new ArrayList(2);
            for (int i = 0; i < lines.size() && i < 2; i++) {
                nameLines.add(lines.get(i));
            }

            if (lines.size() > 2) {
                String s = (String) nameLines.get(1);
                s = ViewUtils.fitText(s + (String) lines.get(2), textWidth, namePaint);
                nameLines.set(1, s);
            }
        } else {
            nameLines = null;
        }
    }

    public final synchronized Document getItem() {
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawItem(getContext(), canvas, image, isPremium, premiumBackground, quantity, imageWidth, imageHeight, 0f);
        // Draw name lines
        int y;
        if (nameLines != null) {
            if (nameLines.size() == 1) {
                // One line is centred in the two-line slot: ascent is negative, so subtracting
                // half of it lowers the baseline. The next y is where the remaining-days text
                // goes.
                y = textStartY + lineHeight - (int) namePaint.ascent() / 2;
                canvas.drawText((String) nameLines.get(0), centerX, y, namePaint);

                y = textStartY + lineHeight * 2 - (int) namePaint.ascent();
            } else {
                // After the loop, two lines leave y at textStartY - ascent + 2 * lineHeight, the
                // same position the one-line branch computes.
                y = textStartY - (int) namePaint.ascent();
                String line;
                Iterator iterator = nameLines.iterator();

                while (iterator.hasNext()) {
                    line = (String) iterator.next();
                    canvas.drawText(line, centerX, y, namePaint);
                    y += lineHeight;
                }
            }
        } else {
            // With no name the ascent term is left out, so the remaining-days baseline sits higher
            // than when a name is shown.
            y = textStartY + lineHeight * 2;
        }
        // Draw remaining days text
        if (remainingDaysText != null && !remainingDaysText.equalsIgnoreCase("")) {
            // Fit the text to the view
            canvas.drawText(ViewUtils.fitText(remainingDaysText, textWidth, warningPaint), centerX, y + textOffset, warningPaint);
        }

        // Draw left count if applicable
        if (leftCount > 0) {
            // countPaint is left-aligned, so the text is moved left by its measured width to end
            // smallGap before the icon's left edge.
            tokensIcon.draw(canvas);

            // The text is placed to the left of the icon
            String token = CashFormatter.format(leftCount);
            int width = (int) countPaint.measureText(token);
            canvas.drawText(CashFormatter.format(leftCount),
                    tokensIcon.getBounds().left - smallGap - width,
                    bottomY - countPaint.descent(), countPaint);
        }

        // Draw right count if applicable
        if (rightCount > 0) {
            // Draw the text first
            String price = CashFormatter.format(rightCount);
            int width = (int) countPaint.measureText(price);

            // The price text starts at leftX + priceMargin and its token icon is placed right
            // after the measured width, then a red line is drawn through both at about half the
            // count-row height.
            canvas.drawText(CashFormatter.format(rightCount),
                    leftX + priceMargin,
                    bottomY - countPaint.descent(), countPaint);

            // Draw the icon
            priceTokensIcon.setBounds(leftX + priceMargin + width + smallGap, bottomY - iconSize,
                    leftX + +priceMargin + width + iconSize + smallGap, bottomY);

            priceTokensIcon.draw(canvas);

            canvas.drawLine(leftX + priceMargin, bottomY - bottomSize / 2 - countPaint.descent() / 2,
                    priceTokensIcon.getBounds().right, bottomY - bottomSize / 2 - countPaint.descent() / 2, warningPaint);
        }

        // Draw bottom count if applicable
        if (bottomCount > 0) {
            // Draw the text first
            int width = (int) countPaint.measureText(CashFormatter.format(bottomCount));
            // Drawn at the same position as the rightCount text, with the money icon after it.
            canvas.drawText(CashFormatter.format(bottomCount),
                    leftX + priceMargin,
                    bottomY - countPaint.descent(), countPaint);

            // Draw the icon
            moneyIcon.setBounds(leftX + priceMargin + width + smallGap, bottomY - iconSize,
                    leftX + priceMargin + width + iconSize + smallGap, bottomY);

            moneyIcon.draw(canvas);
        }

        // Draw check mark if the player owns the club item already
        if (isOwned) {
            checkMark.draw(canvas);
        } else if (isGift) {
            giftSticker.draw(canvas);
        } else if (isSpecial) {
            warningSticker.draw(canvas);
        } else if (rightCount > 0) {
            saleSticker.draw(canvas);
        } else if (isNew) {
            newSticker.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Keeps height at 1.4 times width, shrinking whichever side is too large. Width 200 and
        // height 400 give 200x280; width 200 and height 250 give 178x250; a height of 0 is taken
        // from the width.
        if (width * 1.4f < height || height == 0) {
            height = (int) (width * 1.4f);
        } else {
            width = (int) (height / 1.4f);
        }

        setMeasuredDimension(width, height);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Calculate layout
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        setPadding(padding, padding, padding, padding);

        rightEdge = width - right;
        bottomY = height - bottom;
        leftX = left;

        textWidth = width - left - right;

        contentHeight = height - top - bottom;

        lineHeight = (int) (namePaint.descent() - namePaint.ascent());
        int prodLineHeight = (int) (warningPaint.descent() - warningPaint.ascent());
        int bottomLineHeight = (int) (countPaint.descent() - countPaint.ascent());

        contentTop = top;
        // The text block is reserved upward from the bottom: one count line, one remaining-days
        // line and two name lines.
        textStartY = bottomY - bottomLineHeight - prodLineHeight - lineHeight * 2;

        contentLeft = leftX + sidePadding;
        contentRight = rightEdge - sidePadding;
        centerX = width / 2;

        // Layout icons
        tokensIcon.setBounds(rightEdge - iconSize - priceMargin, bottomY - iconSize, rightEdge - priceMargin, bottomY);

        // The corner stickers keep their intrinsic size at the top right, while the gift sticker
        // covers the whole view.
        newSticker.setBounds(width - newSticker.getMinimumWidth(), 0, width, newSticker.getMinimumHeight());
        warningSticker.setBounds(width - warningSticker.getMinimumWidth(), 0, width, warningSticker.getMinimumHeight());
        saleSticker.setBounds(width - saleSticker.getMinimumWidth(), 0, width, saleSticker.getMinimumHeight());
        giftSticker.setBounds(0, 0, width, height);
        checkMark.setBounds(rightEdge - checkMark.getMinimumWidth(),
                bottomY - checkMark.getMinimumHeight(), rightEdge, bottomY);

        // Layout the image
        if (image != null) {
            // The image fits between the side paddings and above the text block; its bottom-right
            // corner becomes the badge anchor.
            ViewUtils.fitDrawable(image, contentLeft, contentTop, contentRight, textStartY);
            Rect imageRect = image.getBounds();
            imageWidth = imageRect.right;
            imageHeight = imageRect.bottom;
        }

        // The premium backdrop spans the full inner width, wider than the image area.
        ViewUtils.fitDrawable(premiumBackground, leftX, contentTop, rightEdge, textStartY);

        // Relayout the name
        if (name != null) {
            // Re-splits the name because textWidth may have changed with the new size.
            layoutName(name);
        }
    }

    /**
     * Uses the layout values from the last onMeasure, so before any measure the image is fitted
     * into a zero area; postInvalidate allows calling from a non-UI thread.
     */
    public synchronized void setImage(Drawable image) {
        this.image = image;
        if (this.image != null) {
            ViewUtils.fitDrawable(this.image, contentLeft, contentTop, contentRight, textStartY);
            Rect imageRect = image.getBounds();
            imageWidth = imageRect.right;
            imageHeight = imageRect.bottom;
        }

        postInvalidate();
    }

    /**
     * All display fields are cleared first, so a null item or an unknown category, sub category or
     * lifecycle id leaves an empty tile, with the item reference kept in the unknown-id cases.
     */
    public synchronized void setItem(Document item) {
        // Clear all params
        this.item = null;
        name = null;
        nameLines = null;
        image = null;
        remainingDaysText = null;
        leftCount = rightCount = bottomCount = quantity = 0;
        isGift = isSpecial = isNew = isPremium = isOwned = false;

        // Fill in new params
        this.item = item;
        if (this.item != null) {
            Resources res = getContext().getResources();
            ItemCategory itemCategory = ItemCategory.fromId(this.item.getMode());
            if (itemCategory == null) {
                Log.e(logTag, "unknown shop item category");
                return;
            }

            ItemSubCategory itemSubCategory = ItemSubCategory.fromId(this.item.getDepth());
            if (itemSubCategory == null) {
                Log.e(logTag, "unknown shop item sub category");
                return;
            }

            ItemLifecycle lifecycle = ItemLifecycle.fromId(this.item.getWeight());
            if (lifecycle == null) {
                Log.e(logTag, "unknown shop item lifecycle type");
                return;
            }

            layoutName(ViewUtils.formatItemName(this.item, getContext()));

            // amount is the code, or the negated end value when one is present; an end of 7 gives
            // -7.
            int amount = this.item.getCode();
            if (item.hasEnd()) {
                amount = (int) -this.item.getEnd();
            }
            // Jerseys and emblems send their Headers or Config3 (the default instance for a
            // ClientDummy lifecycle) with zero mode and depth. Every other category sends the
            // item's mode and depth.
            switch (itemCategory) {
                case HEALTH_PACKS:
                    callback.handleAction(new ShopItemAction(amount,
                            this, null, null, this.item.getMode(), this.item.getDepth()));
                    break;
                case JERSEYS:
                    final Headers jersey = (lifecycle == ItemLifecycle.ClientDummy) ? Headers.getDefaultInstance() : this.item.getOptions();
                    if (jersey != null) {
                        callback.handleAction(new ShopItemAction(amount, this, jersey, null,
                                0, 0));
                    }
                    break;
                case EMBLEMS:
                    final Config3 clubInfo = (lifecycle == ItemLifecycle.ClientDummy) ? Config3.getDefaultInstance() : this.item.getExtras();
                    if (clubInfo != null) {
                        callback.handleAction(new ShopItemAction(amount, this, null, clubInfo,
                                0, 0));
                    }
                    break;
                default:
                    callback.handleAction(new ShopItemAction(amount,
                            this, null, null, this.item.getMode(), this.item.getDepth()));
                    break;
            }

            isOwned = OwnedItems.getInstance().contains(this.item);
            // Owned or pinned items get no price counts, new or special flag, or remaining-days
            // text.
            boolean isVip = item.hasPinned() && item.getPinned();
            // Fill count fields
            if (!isOwned && !isVip && this.item.hasScore()) {
                leftCount = this.item.getScore();
            }

            if (!isOwned && !isVip) {
                // A second price is shown only when rank differs from score; score 50 and rank 80
                // give leftCount 50 and rightCount 80, which also selects the sale sticker.
                if (this.item.hasRank() && this.item.getRank() != this.item.getScore()) {
                    rightCount = this.item.getRank();
                }

                isNew = this.item.getVisible();
                isSpecial = lifecycle == ItemLifecycle.Special;

                int remainingDays = this.item.getTimeout();
                if (remainingDays > 0) {
                    remainingDaysText = ViewUtils.formatString(res.getString(R.string.Remaining_days),
                            new Object[]{remainingDays});
                }
            }

            // bottomCount and quantity are filled regardless of owned or pinned state.
            if (this.item.hasWidth()) {
                bottomCount = this.item.getWidth();
            }

            if (showsQuantity(this.item, itemCategory)) {
                quantity = this.item.getHeight();
            }

            isPremium = (itemSubCategory == ItemSubCategory.JerseyPremium) || (itemSubCategory == ItemSubCategory.EmblemPremium);
            isGift = this.item.isEnabled();
        }

        invalidate();
    }
}
