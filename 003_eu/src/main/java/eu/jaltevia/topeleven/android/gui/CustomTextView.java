/*
 * Lets a layout give this text view its initial text as a string resource reference through a
 * custom styleable attribute; the one-argument constructor has no attributes and so reads none.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.StyleableIds;

/**
 * This <code>TextView</code> subclass can take its text from a string resource attribute.
 */
public class CustomTextView extends TextView {

    /**
     * The log tag.
     */
    private static final String logTag = CustomTextView.class.getSimpleName();

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readTextAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readTextAttributes(context, attrs);
    }

    /**
     * Index 0 of the custom attribute set holds the string resource id; 0 means it is absent,
     * which leaves whatever text the TextView constructor already applied.
     */
    private void readTextAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.CustomTextView);

        int text = array.getResourceId(0, 0);
        if (text != 0) {
            setText(context.getResources().getString(text));
        }
        array.recycle();
    }

}
