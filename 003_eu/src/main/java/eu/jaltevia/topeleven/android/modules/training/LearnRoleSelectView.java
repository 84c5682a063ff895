/*
 * Shows a grass-backed grid of role icons, six columns by three rows, in which a user taps a role
 * to pick it for learning. setRoles decides, for each role index, whether its icon is bright or
 * grey and which roles are tappable, storing the icons in drawables and the tappable ones in
 * roleEntries. onMeasure spreads the leftover space into equal gaps and repositions every icon
 * through getRoleBounds. onDraw paints each icon with its name, black or grey, and onTouchEvent
 * passes taps on tappable icons to the RoleClickListener.
 */
package eu.jaltevia.topeleven.android.modules.training;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.RoleIcons;
import eu.jaltevia.topeleven.android.gui.AbstractCustomView;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * View for selecting roles to be learned. It displays role icons and allows user to choose one.
 *
 */
public class LearnRoleSelectView extends AbstractCustomView {
    private static final String TAG = LearnRoleSelectView.class.getSimpleName();

    /**
     * Indexed by role number; an entry stays null until setRoles fills it.
     */
    private Drawable[] drawables = new Drawable[RoleIcons.ICONS.length];

    private final int cellWidth = ViewUtils.dpToPx(getContext(), 60);
    private final int cellHeight = ViewUtils.dpToPx(getContext(), 30);
    private final int textSize = ViewUtils.dpToPx(getContext(), 15);
    private float horizontalGap;
    private float verticalGap;

    private TextPaint blackPaint;
    private TextPaint greyPaint;

    /**
     * Holds a RoleEntry for each role that can be tapped, in ascending role order.
     */
    private LinkedList roleEntries = new LinkedList();
    /**
     * Roles whose names are drawn in black; it holds the union of both sets passed to setRoles.
     */
    private HashSet selectedRoles = new HashSet();

    private RoleClickListener roleClickListener;

    public LearnRoleSelectView(Context context) {
        this(context, null, 0);
    }

    public LearnRoleSelectView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LearnRoleSelectView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        setBackgroundDrawable(getResources().getDrawable(R.drawable.pitch_grass));

        blackPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(0xff000000);
        blackPaint.setTextSize(textSize);
        // The grey paint copies the black paint's flags and text size and changes only the colour.
        greyPaint = new TextPaint(blackPaint);
        greyPaint.setColor(0xff888888);
    }

    private Rect getRoleBounds(int role){
        float x = 1;
        float y = 0;
        Rect res = new Rect();

        // Role 0 sits alone in the middle row of the first column and role 13 in the middle row of
        // the last. Roles 1 to 12 fill the four inner columns three per column, so role 7 lands at
        // column 3, row 0.
        if(role == 0) {
            x = 0;
            y = 1;
        }  else if(role == 13) {
            x = 5;
            y = 1;
        } else {
            x = 1+(role-1)/3;
            y = (role-1)%3;
        }

        // Each cell is offset by whole cell-plus-gap steps and one leading gap, so the gaps border
        // every cell on both sides.
        res.left = (int) ((cellWidth + horizontalGap) * x + horizontalGap);
        res.right = res.left + cellWidth;
        res.top = (int) ((cellHeight + verticalGap)*y + verticalGap);
        res.bottom = res.top + cellHeight;
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The loop stops at the first null icon, so nothing is drawn before setRoles has run.
        for(int i=0; i<drawables.length && drawables[i] != null; i++) {
            drawables[i].draw(canvas);
            // The int index is boxed to Integer for the lookup, so the sets must hold Integer role
            // numbers.
            if(selectedRoles.contains(i))
                drawFittedText(RoleNames.NAMES[i], drawables[i], blackPaint, canvas, false);
            else
                drawFittedText(RoleNames.NAMES[i], drawables[i], greyPaint, canvas, false);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float totalCellWidth = cellWidth*6;
        float totalCellHeight = cellHeight*3;

        // The leftover width is split into seven gaps around six columns and the leftover height
        // into four gaps around three rows. For example, a 420 px width with 60 px cells leaves 60
        // px, or about 8.6 px per gap.
        horizontalGap = (width - totalCellWidth)/(6+1);
        verticalGap = (height - totalCellHeight)/(3+1);

        // Icons created before the first measure got bounds from zero gaps, so they are placed
        // again here with the real gaps.
        for(int i=0; i<RoleIcons.ICONS.length; i++)
        {
            if(drawables[i] != null)
                drawables[i].setBounds(getRoleBounds(i));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean consumed = false;

        if(roleClickListener != null) {
            Iterator it = roleEntries.iterator();
            while(it.hasNext()) {
                RoleEntry entry = (RoleEntry) it.next();

                // The listener is set to this entry's role before the touch is tested, so a tap
                // that is handled reports the role under it.
                roleClickListener.setRole(entry.role);
                consumed |= handleTouch(entry.drawable, motionEvent, roleClickListener);
                // The first entry that consumes the event wins and the rest are not tested.
                if(consumed) {
                    break;
                }
            }
        }

        // Touches outside any tappable icon go to the default view handling.
        if(!consumed) {
            consumed = super.onTouchEvent(motionEvent);
        }
        return consumed;
    }

    public void setRoleClickListener(RoleClickListener roleClickListener) {
        this.roleClickListener = roleClickListener;
    }

    /**
     * Sets roles that should be available for selection and roles whitch should be marked as enabled
     *
     * @param rolesToAquire Available roles
     * @param unlearnableRoles Enabled roles
     */
    public void setRoles(HashSet rolesToAquire, HashSet unlearnableRoles)
    {
        selectedRoles.clear();
        // Roles from either set get a black name in onDraw.
        selectedRoles.addAll(rolesToAquire);
        selectedRoles.addAll(unlearnableRoles);

        for(int i=0; i<RoleIcons.ICONS.length; i++) {
            boolean showRole = rolesToAquire.contains(i);
            boolean selectable = unlearnableRoles.contains(i);

            Drawable role;

            // Get role icons. If role can be selected or is already enabled display bright icon diplay dark icon in all other cases
            if(showRole || selectable) {
                role = getResources().getDrawable(RoleIcons.ICONS[i]);
                // mutate gives this icon its own state, so setting the state below does not change
                // other drawables loaded from the same resource.
                role = role.mutate();

                // Roles in unlearnableRoles get the enabled state; roles only in rolesToAquire get
                // the empty state.
                if(selectable)
                    role.setState(ENABLED_STATE_SET);
                else
                    role.setState(EMPTY_STATE);
            } else {
                // Roles in neither set share one grey placeholder icon.
                role = getResources().getDrawable(R.drawable.training_grey_role);
                role.setState(EMPTY_STATE);
            }

            role.setBounds(getRoleBounds(i));


            // Only roles in rolesToAquire become tap targets; roles only in unlearnableRoles are
            // drawn but ignore taps.
            if(showRole) {
                RoleEntry entry = new RoleEntry();
                entry.drawable = role;
                entry.role = i;
                roleEntries.add(entry);
            }

            drawables[i] = role;
        }

        // Forces a redraw so the new icons and text colours appear.
        invalidate();
    }

    /** A role the player may learn and its icon, the target of a tap. */
    static final class RoleEntry {
        int role;
        Drawable drawable;
    }
}
