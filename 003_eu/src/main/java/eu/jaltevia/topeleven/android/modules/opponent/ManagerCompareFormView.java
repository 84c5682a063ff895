/*
 * Custom view that draws a manager's recent form through FormRenderer, centred in the view. It
 * sizes itself from the renderer's form dimensions plus horizontal padding, and draws nothing
 * until setFormList supplies a list.
 */
package eu.jaltevia.topeleven.android.modules.opponent;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.modules.competitions.league.FormRenderer;

import java.util.List;

public class ManagerCompareFormView extends BaseView {

    private List<Integer> formList;

    private int padding;

    public ManagerCompareFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor reads the same padding dimension, so the value is set whichever way the
        // view is created or inflated.
        padding = getResources().getDimensionPixelSize(R.dimen.manager_compare_view_padding);
    }

    public ManagerCompareFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = getResources().getDimensionPixelSize(R.dimen.manager_compare_view_padding);
    }

    public ManagerCompareFormView(Context context) {
        super(context);
        padding = getResources().getDimensionPixelSize(R.dimen.manager_compare_view_padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(formList != null) {
            FormRenderer.drawForm(getContext(), canvas, getWidth() / 2, getHeight() / 2, formList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored. Width is the form width plus padding on both sides (a 100
        // px form with 8 px padding gives 116 px), and height is the form height alone.
        setMeasuredDimension(FormRenderer.getFormWidth(getContext()) + 2 * padding, FormRenderer.getFormHeight(getContext()));
    }

    /**
     * invalidate() forces a redraw, so passing null clears the drawing on the next pass.
     */
    public void setFormList(List<Integer> formList) { this.formList = formList; invalidate(); }
}
