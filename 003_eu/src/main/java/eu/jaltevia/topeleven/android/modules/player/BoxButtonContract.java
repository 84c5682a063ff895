package eu.jaltevia.topeleven.android.modules.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Contract box whose subclasses fill title, description and button text in loadLabels.
 */
public abstract class BoxButtonContract extends BoxButtonContractView {

    /** The age at which a player retires at the end of his contract. */
    protected static final int RETIREMENT_AGE = 34;

    public BoxButtonContract(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initContent() {
        loadLabels();
    }

    protected abstract void loadLabels();
}
