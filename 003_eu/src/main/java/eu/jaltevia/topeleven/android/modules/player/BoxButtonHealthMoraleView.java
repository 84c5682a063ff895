/*
 * Fills a health box with morale. loadLabels sets the action text, title and icon. loadValues
 * reads getCountC, keeps it in intValue, picks a text resource by reflection on MoraleStrings from
 * the value's tens digit, and sets alpha and clickability.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.MoraleStrings;
import eu.jaltevia.topeleven.android.utils.ProgressSizes;

import java.lang.reflect.Field;

public class BoxButtonHealthMoraleView extends BoxButtonHealth {

    private static final String TAG = BoxButtonHealthMoraleView.class.getSimpleName();

    public BoxButtonHealthMoraleView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonHealthMoraleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonHealthMoraleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.bounds = new Rect();
        this.largeSize = ProgressSizes.MORALE_LARGE;
    }

    @Override
    protected void loadLabels() {
        actionText = getContext().getResources().getString(R.string.Hire_shrink_short);
        title = getContext().getResources().getString(R.string.Title_morale);
        icon = getContext().getResources().getDrawable(R.drawable.action_bar_morale_boosters_icon).mutate();

        invalidate();
    }

    @Override
    protected void loadValues() {
        int value = playerGetter.getPlayer().getHeader().getCountC();
        this.intValue = value;
        // The tens digit is used, e.g. 73 gives 7, 5 gives 0 and 100 stays in the top range, 9. A
        // value of -10 or less gives "-", which cannot be part of a Java field name, so the lookup fails.
        String tensDigit = String.valueOf(Math.min(value / 10, 9));

        try {
            // The morale text resource is looked up by the tens digit of the value
            Field field = MoraleStrings.class.getField("FrmPlayer_moral_" + tensDigit);
            // The field lookup runs before the fallback check, so a failed lookup leaves valueText
            // unchanged even when useFallback is set.
            if (!useFallback) {
                valueText = getResources().getString(field.getInt(null));
            } else {
                valueText = fallbackText;
            }
        } catch (Resources.NotFoundException exc) {
            Log.e(TAG, "" + exc.getMessage());
        } catch (IllegalArgumentException exc) {
            Log.e(TAG, "" + exc.getMessage());
        } catch (IllegalAccessException exc) {
            Log.e(TAG, "" + exc.getMessage());
        } catch (SecurityException exc) {
            Log.e(TAG, "" + exc.getMessage());
        } catch (NoSuchFieldException exc) {
            Log.e(TAG, "" + exc.getMessage());
        }

        // This is the same rule as in the condition box: 98 or lower on an unlocked, available box
        // is pressable at full alpha; otherwise alpha is 127.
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
