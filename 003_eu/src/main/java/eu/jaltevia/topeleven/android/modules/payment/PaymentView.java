/*
 * A clickable provider row with a logo image and a strip of method icons, inflated from
 * payment_view onto a fixed background and centered vertically. setLogo and addMethod return the
 * view itself, so PaymentDialog can chain them before setting a click listener.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import eu.jaltevia.topeleven.android.R;

public class PaymentView extends RelativeLayout {
    
    private LinearLayout methodsLayout;
    
    /**
     * The shorter constructors pass down to the three-argument one, so inflation and setup happen
     * in one place.
     */
    public PaymentView(Context context) {
        this(context, null);
    }
    
    public PaymentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }    

    public PaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.payment_view, this);

        // Initialize views.
        methodsLayout = (LinearLayout)findViewById(R.id.payment_methods_layout);
        
        // Set background.
        setBackgroundDrawable(context.getApplicationContext().getResources().getDrawable(R.drawable.manager_details_club_name));
        
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Each call appends one more ImageView to the end of methodsLayout; calling it twice with the
     * same id shows the icon twice.
     */
    public final PaymentView addMethod(int drawableId) {
        ImageView method = new ImageView(getContext());
        method.setImageDrawable(getResources().getDrawable(drawableId));
        
        methodsLayout.addView(method);
        return this;
    }
    
    /**
     * Looks up the logo view on every call; calling again replaces the previous image.
     */
    public final PaymentView setLogo(int drawableId) {
        ImageView logoView = (ImageView)findViewById(R.id.payment_logo);
        logoView.setImageDrawable(getResources().getDrawable(drawableId));
        
        return this;
    }
}
