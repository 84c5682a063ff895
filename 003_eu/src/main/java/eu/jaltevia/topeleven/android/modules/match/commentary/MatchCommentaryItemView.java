/*
 * One row of match commentary, inflated from a single layout into this RelativeLayout: a minute
 * label, a jersey image, a highlight image and the comment text. Callers fill the row through the
 * setters, passing text as char arrays. They mark alternate rows with setIsEven, which gives even
 * rows a striped background.
 */
package eu.jaltevia.topeleven.android.modules.match.commentary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

public class MatchCommentaryItemView extends RelativeLayout {
    
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set here. The value is reused each time the padding is reset.
     */
    private final int padding = ViewUtils.dpToPx(getContext(), 0);
    /**
     * Starts false with no background, the same state setIsEven(false) would produce, so a first
     * call with false changes nothing.
     */
    private boolean isEven;
    private Drawable evenBackground;
    private TextView minuteView;
    private ImageView jerseyView;
    private ImageView highlightView;
    private TextView commentView;
        
    public MatchCommentaryItemView(Context context) {
        super(context);
        
        initViews(context);
    }

    public MatchCommentaryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initViews(context);
    }
    
    public MatchCommentaryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initViews(context);
    }
    
    /**
     * All three constructors end here, so every instance has its child views bound and its even
     * background loaded before any setter runs.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.match_commentary_item, this);
        
        minuteView = (TextView)findViewById(R.id.match_commentary_item_minute);
        jerseyView = (ImageView)findViewById(R.id.match_commentary_item_jersey);
        highlightView = (ImageView)findViewById(R.id.match_commentary_item_highlight);                
        commentView = (TextView)findViewById(R.id.match_commentary_item_comment);
        
        evenBackground = getResources().getDrawable(R.drawable.finances_dropdown_even_item_background);
        
        setPadding(padding, padding, padding, padding);
    }
    
    /**
     * The TextView shows the array slice without copying it, so the caller must leave the array
     * unchanged except right before the next setText. The full array length is shown.
     */
    public void setComment(char[] commentBuffer) {
        commentView.setText(commentBuffer, 0, commentBuffer.length);
    }
    
    public void setHighlightDrawable(Drawable drawable) {
        highlightView.setImageDrawable(drawable);
    }
    
    public void setIsEven(boolean isEven) {
        // Returning early when the flag is unchanged avoids resetting the background each time the
        // same row is filled again.
        if (this.isEven != isEven) {
            this.isEven = isEven;
            
            if (isEven) {
                setBackgroundDrawable(evenBackground);
            } else {
                setBackgroundDrawable(null);
            }
            
            // Setting a background drawable can replace the view's padding with the drawable's
            // own, so the fixed padding is applied again afterwards.
            setPadding(padding, padding, padding, padding);
        }
    }
    
    public void setJerseyDrawable(Drawable drawable) {
        jerseyView.setImageDrawable(drawable);
    }    
    
    public void setMinute(char[] minuteBuffer) {
        minuteView.setText(minuteBuffer, 0, minuteBuffer.length);
    }
}
