/*
 * Hand-draws a list header that asks the user to link a social account: a login drawable at the
 * top left, a composite jersey graphic flush right, and prompt text wrapped below the drawable.
 * onMeasure fixes the height, places the drawable and wraps the text. onDraw only uses those
 * results, so it needs a measure pass first. collapse and setText change the inputs of that pass
 * and request a new layout.
 */
package eu.jaltevia.topeleven.android.modules.friend;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialogActivity;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;

/**
 * A view in the friend list which links the user's facebook account with his own Top Eleven account.
 */
public class FriendListLinkToFacebookView extends BaseView {

    private Drawable loginDrawable;

    /**
     * These fields are set from resources during construction, before the constructor body runs;
     * defaultHeight stays non-final because collapse sets it to 0.
     */
    private final float jerseyVerticalOffset = getResources().getDimensionPixelSize(R.dimen.friends_list_link_view_jersey_vertical_offset);

    private final float jerseyHorizontalOffset = getResources().getDimensionPixelSize(R.dimen.friends_list_link_view_jersey_horizontal_offset);

    private final float imageWidth = getResources().getDimensionPixelSize(R.dimen.friends_list_link_view_image_width);

    private int defaultHeight = getResources().getDimensionPixelSize(R.dimen.friends_list_link_view_default_height);

    private int connectDrawableMargin = getResources().getDimensionPixelSize(R.dimen.friends_list_link_view_connect_drawable_margin);

    private int textX;

    private ArrayList<String> wrappedLines;

    private Paint textPaint;

    private Bitmap graphicBitmap;

    private final int textSize  = getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal);

    private String promptText;

    public FriendListLinkToFacebookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public FriendListLinkToFacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public FriendListLinkToFacebookView(Context context) {
        super(context);
        initViews();
    }
    
    /**
     * The graphic is combined with the jersey bitmap at the two offsets, cast to whole pixels.
     */
    private Bitmap buildGraphic() {
        Context context = getContext();
        Bitmap bg = BaseDialogActivity.getJerseyBitmap(context);
        return BaseDialogActivity.combineWithJersey(
                context,
                context.getResources().getDrawable(R.drawable.link_to_facebook_graphic),
                bg,
                (int) jerseyHorizontalOffset,
                (int) jerseyVerticalOffset);
    }

    public void collapse() {
        // Takes effect at the next onMeasure, which uses defaultHeight as the height.
        defaultHeight = 0;
        requestLayout();
    }
    
    private void initViews() {
        setBackgroundResource(R.drawable.link_to_facebook);

        Resources res = getContext().getResources();
        
        loginDrawable = res.getDrawable(R.drawable.login_with_facebook);
        promptText = res.getString(R.string.Facebookless_click_to_play_with_friends);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setShadowLayer(1,1,1,Color.BLACK);
        textPaint.setTextAlign(Align.LEFT);

        // The graphic is built once here, not on every draw.
        graphicBitmap = buildGraphic();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        loginDrawable.draw(canvas);
        if (graphicBitmap != null) {
            // Drawn flush right at y 0: x is the view width minus the bitmap width.
            canvas.drawBitmap(graphicBitmap, getWidth() - graphicBitmap.getWidth(), 0, textPaint);
        }
        
        // ascent is negative, so the first baseline puts the text top at the drawable's bottom.
        // For example, bottom 60 and ascent -12 give a baseline of 72.
        float verticalOffset = loginDrawable.getBounds().bottom - textPaint.ascent();
        if (wrappedLines != null) {
            for(String s: wrappedLines) {
                canvas.drawText(s, textX, verticalOffset, textPaint);
                // Each line moves down by textSize plus descent. For example, size 14 and descent
                // 3 give 17 pixels per line.
                verticalOffset = textSize + textPaint.descent() + verticalOffset;
            }
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size in every measure mode; the height is always defaultHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), defaultHeight);

        // The drawable keeps its minimum size, inset by the margin from the top left.
        loginDrawable.setBounds(
                connectDrawableMargin,
                connectDrawableMargin,
                connectDrawableMargin + loginDrawable.getMinimumWidth(),
                connectDrawableMargin + loginDrawable.getMinimumHeight());

        textX = loginDrawable.getBounds().left;
        // The text wraps within the measured width less the image width and one margin.
        float maxWidth = getMeasuredWidth() - imageWidth - connectDrawableMargin;
        wrappedLines = StringFormatter.wrapText(promptText, textPaint, maxWidth);
    }

    public void setText(String text) {
        promptText = text;
        // requestLayout makes onMeasure wrap the new text before the next draw.
        requestLayout();
    }
}
