/*
 * Fills a health box with condition. loadLabels loads the action text, title and icon. loadValues
 * reads getCountB from the player's header, keeps it in intValue, builds the value text, and sets
 * alpha and clickability before invalidate.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.utils.ProgressSizes;

public class BoxButtonHealthConditionView extends BoxButtonHealth {

    public BoxButtonHealthConditionView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonHealthConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonHealthConditionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bounds = new Rect();
        this.largeSize = ProgressSizes.CONDITION_LARGE;
    }

    @Override
    protected void loadLabels() {
        actionText = getResources().getString(R.string.Hire_physio_short);
        title = getResources().getString(R.string.Title_condition);
        // mutate gives this view its own drawable state, so changes made to it do not reach other
        // uses of the same resource.
        icon = getResources().getDrawable(R.drawable.action_bar_rests_icon).mutate();

        invalidate();
    }

    @Override
    protected void loadValues() {
        int value = playerGetter.getPlayer().getHeader().getCountB();
        this.intValue = value;

        // For example, 85 shows "85%". With useFallback it shows "85% " followed by the fallback
        // text, and when the box is also unavailable it shows only the fallback text.
        if (!useFallback) {
            valueText = new StringBuilder(String.valueOf(value)).append("%").toString();
        } else {
            if (!unavailable) {
                valueText = new StringBuilder(String.valueOf(value)).append("% ").append(fallbackText).toString();
            } else {
                valueText = fallbackText;
            }
        }

        // A value of 98 or less on an unlocked, available box is pressable; 99 and 100 grey the
        // box to alpha 127.
        if (value < 99 && !locked && !unavailable) {
            alpha = 255;
            setClickable(true);
        } else {
            alpha = 127;
            setClickable(false);
        }
        invalidate();
    }
}
