/*
 * Fills an attribute box with the defensive group: loadLabels loads the title and five labels from
 * resources, and loadValues takes five integers from the Settings8 options of the player returned
 * by playerGetter and stores them as decimal strings. Both methods write the inherited title,
 * labels and values fields and call invalidate afterwards so the box is redrawn.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Settings8;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonAttributesDefenceView extends BoxButtonAttributes {

    public BoxButtonAttributesDefenceView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonAttributesDefenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAttributesDefenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        title = getContext().getResources().getString(R.string.FrmPlayer_skills_defensive);
        labels = new String[]{
                getContext().getResources().getString(R.string.Attribute_tackling),
                getContext().getResources().getString(R.string.Attribute_marking),
                getContext().getResources().getString(R.string.Attribute_positioning),
                getContext().getResources().getString(R.string.Attribute_heading),
                getContext().getResources().getString(R.string.Attribute_handling)
        };
        invalidate();
    }

    @Override
    protected void loadValues() {
        final Settings8 skills = playerGetter.getPlayer().getHeader().getOptions();
        // Entries pair with labels by index, from getTimeout beside tackling to getMode beside
        // handling. BoxButtonCompareView uses this same order for type 0.
        values = new String[]{
                Integer.toString(skills.getTimeout()),
                Integer.toString(skills.getCount()),
                Integer.toString(skills.getQuota()),
                Integer.toString(skills.getPort()),
                Integer.toString(skills.getMode())
        };
        invalidate();
    }
}
