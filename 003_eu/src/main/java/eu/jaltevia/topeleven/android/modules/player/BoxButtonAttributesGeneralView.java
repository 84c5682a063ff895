/*
 * Shows three overview totals, defensive, attacking and mental, each a TrainingStats group sum
 * divided by five and formatted with one decimal. loadValues sets the three totals and the values
 * array from the player's Settings8. The add methods then raise one total in place and mark its
 * slot in updated. They write into values by index, so values must already hold three entries, as
 * loadValues builds it.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Settings8;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.training.TrainingStats;

public class BoxButtonAttributesGeneralView extends BoxButtonAttributes {

    private float defensiveTotal;
    private float attackingTotal;
    private float mentalTotal;

    public BoxButtonAttributesGeneralView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonAttributesGeneralView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAttributesGeneralView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The box is disabled from construction, and dividerSize is read in pixels from a
        // dimension resource.
        this.setEnabled(false);
        this.dividerSize = this.getResources().getDimensionPixelSize(R.dimen.box_button_attributes_general_view_divider_size);
    }

    public void addAttacking(int attribute) {
        // Zero and negative inputs are ignored. A positive input adds a fifth of itself: 12.4 plus
        // 3 gives 13.0, shown as "13.0", with the decimal sign following the default locale.
        if (attribute > 0) {
            attackingTotal += attribute / 5f;
            values[1] = String.format("%.1f", attackingTotal);
            updated[1] = true;
            invalidate();
        }
    }

    public void addDefensive(int attribute) {
        if (attribute > 0) {
            defensiveTotal += attribute / 5f;
            values[0] = String.format("%.1f", defensiveTotal);
            updated[0] = true;
            invalidate();
        }
    }

    public void addMental(int attribute) {
        if (attribute > 0) {
            mentalTotal += attribute / 5f;
            values[2] = String.format("%.1f", mentalTotal);
            updated[2] = true;
            invalidate();
        }
    }

    @Override
    protected void loadLabels() {
        title = getContext().getResources().getString(R.string.Overview);
        labels = new String[]{
                getContext().getResources().getString(R.string.FrmPlayer_skills_defensive),
                getContext().getResources().getString(R.string.FrmPlayer_skills_attacking),
                getContext().getResources().getString(R.string.FrmPlayer_skills_mental)
        };
        invalidate();
    }

    @Override
    protected void loadValues() {
        final Settings8 skills = playerGetter.getPlayer().getHeader().getOptions();
        // For example, a group sum of 400 becomes 80.0.
        defensiveTotal = TrainingStats.defensiveSum(skills) / 5f;
        attackingTotal = TrainingStats.attackingSum(skills) / 5f;
        mentalTotal = TrainingStats.mentalSum(skills) / 5f;
        values = new String[]{
                String.format("%.1f", defensiveTotal),
                String.format("%.1f", attackingTotal),
                String.format("%.1f", mentalTotal)
        };
        invalidate();
    }
}
