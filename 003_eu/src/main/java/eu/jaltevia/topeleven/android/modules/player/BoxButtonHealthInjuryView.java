/*
 * Fills a health box with the injury state. loadLabels sets the action text, title and icon.
 * loadValues asks InjuryChecker whether the player snapshot is injured and builds the value text
 * from the Config7 header. Alpha and clickability follow the injury state, and locked or
 * unavailable overrides them at the end.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonHealthInjuryView extends BoxButtonHealth {

    public BoxButtonHealthInjuryView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonHealthInjuryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonHealthInjuryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void loadLabels() {
        actionText = getContext().getResources().getString(R.string.Hire_doctor);
        title = getContext().getResources().getString(R.string.Title_injury);
        icon = getContext().getResources().getDrawable(R.drawable.action_bar_treatments_icon).mutate();

        invalidate();
    }

    @Override
    protected void loadValues() {
        final Snapshot8 snapshot = playerGetter.getPlayer();
        final Config7 player = snapshot.getHeader();

        // When the player is not injured, useFallback is not consulted: the text always names the
        // player through getName and the box is greyed.
        if (!InjuryChecker.isInjured(snapshot)) {
            valueText = this.getResources().getString(R.string.not_injured, player.getName());
            alpha = 127;
            setClickable(false);
        } else {
            if (!useFallback) {
                // The injury type indexes R.array.injury directly, so a value outside the array
                // throws. The day count is appended after the type.
                valueText = new StringBuilder(String.valueOf(getResources().getStringArray(R.array.injury)[player.getCountG()]))
                        .append(getResources().getString(R.string.injury_days, player.getCountF())).toString();
            } else {
                valueText = this.fallbackText;
            }

            alpha = 255;
            setClickable(true);
        }

        // This check must stay last so that it also greys an injured box after the branch above
        // has enabled it.
        if (locked || unavailable) {
            alpha = 127;
            setClickable(false);
        }
        invalidate();
    }
}
