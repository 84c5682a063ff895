/*
 * Fills an attribute box with the attacking group: loadLabels takes the title and five labels from
 * resources, and loadValues reads five integers from the Settings8 options of the player that
 * playerGetter returns and turns them into decimal text. Each method stores into the inherited
 * title, labels and values fields and then calls invalidate so the box is redrawn with the new
 * text.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Settings8;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonAttributesAttackView extends BoxButtonAttributes {

    public BoxButtonAttributesAttackView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonAttributesAttackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAttributesAttackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        title = getContext().getResources().getString(R.string.FrmPlayer_skills_attacking);
        labels = new String[]{
                getContext().getResources().getString(R.string.Attribute_passing),
                getContext().getResources().getString(R.string.Attribute_dribbling),
                getContext().getResources().getString(R.string.Attribute_crossing),
                getContext().getResources().getString(R.string.Attribute_shooting),
                getContext().getResources().getString(R.string.Attribute_finishing)
        };
        invalidate();
    }

    @Override
    protected void loadValues() {
        final Settings8 skills = playerGetter.getPlayer().getHeader().getOptions();
        // The order must match labels by index: getRate is shown beside passing, and so on down to
        // getBuffer beside finishing. BoxButtonCompareView reads the same getters in the same
        // order for its attacking type.
        values = new String[]{
                Integer.toString(skills.getRate()),
                Integer.toString(skills.getRetries()),
                Integer.toString(skills.getLevel()),
                Integer.toString(skills.getWeight()),
                Integer.toString(skills.getBuffer())
        };
        invalidate();
    }
}
