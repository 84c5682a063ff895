package eu.jaltevia.topeleven.android.modules.dialog;

import android.content.DialogInterface;
import android.widget.GridView;

/** A dialog showing a grid of choices, filled once they are loaded. */
public abstract class GridDialog extends BaseDialog2 {

    protected final void setGridContent(GridView grid) {
        setFullContentView(grid);
    }

    protected final DialogInterface getLoadingIndicator() {
        return getLoadingDialog();
    }
}
