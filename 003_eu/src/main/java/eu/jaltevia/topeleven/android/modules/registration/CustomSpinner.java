/*
 * A Spinner that catches an IllegalArgumentException thrown while it is detached from its window
 * and logs the message instead of letting it propagate. The three constructors just pass their
 * arguments on to Spinner's.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {

    private static final String TAG = CustomSpinner.class.getSimpleName();

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "caught " + e.getMessage());
        }
    }
}
