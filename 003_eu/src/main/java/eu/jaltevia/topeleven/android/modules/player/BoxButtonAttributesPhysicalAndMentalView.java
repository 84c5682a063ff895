/*
 * Fills an attribute box titled with the mental string: loadLabels loads five labels, fitness
 * through creativity, and loadValues reads five integers from the Settings8 options of the player
 * from playerGetter and stores them as decimal text. Both methods write the inherited title,
 * labels and values fields and call invalidate to redraw.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Settings8;

import android.content.Context;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;

public class BoxButtonAttributesPhysicalAndMentalView extends BoxButtonAttributes {

    public BoxButtonAttributesPhysicalAndMentalView(Context context) {
        this(context, null, 0);
    }

    public BoxButtonAttributesPhysicalAndMentalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxButtonAttributesPhysicalAndMentalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadLabels() {
        title = getContext().getResources().getString(R.string.FrmPlayer_skills_mental);
        labels = new String[]{
                getContext().getResources().getString(R.string.Attribute_fitness),
                getContext().getResources().getString(R.string.Attribute_strength),
                getContext().getResources().getString(R.string.Attribute_aggression),
                getContext().getResources().getString(R.string.Attribute_speed),
                getContext().getResources().getString(R.string.Attribute_creativity)
        };
        invalidate();
    }

    @Override
    protected void loadValues() {
        final Settings8 skills = playerGetter.getPlayer().getHeader().getOptions();
        // Index order pairs each number with its label, from getOffset beside fitness to getWidth
        // beside creativity, the same order BoxButtonCompareView uses for type 2. Changing the
        // order here would show numbers under the wrong labels.
        values = new String[]{
                Integer.toString(skills.getOffset()),
                Integer.toString(skills.getDepth()),
                Integer.toString(skills.getHeight()),
                Integer.toString(skills.getLimit()),
                Integer.toString(skills.getWidth())
        };
        invalidate();
    }
}
