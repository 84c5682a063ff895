/*
 * Lays out adapter items as equal-width children in one scrolling row, creating views only for
 * items on or near the screen. Each onLayout turns the change in scrollX into a shift dx, recycles
 * children that would leave the view, fills new ones from the adapter at either edge, then moves
 * all children by dx. firstIndex, lastIndex and firstChildOffset record which positions are built
 * and where the first one sits. Touch handlers and setSelection only change scrollX, the Scroller
 * or pendingSelection and request a layout, while adapter changes arrive through the observer and
 * needsReset.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Scroller;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<BaseAdapter> {

    private static final String logTag = HorizontalListView.class.getSimpleName();

    /**
     * Width of every child, from attribute 1 or setChildWidth.
     */
    private int childWidth;
    /**
     * Target scroll in pixels from the row's start; previousScrollX is where the children
     * currently sit.
     */
    protected int scrollX;
    protected int previousScrollX;
    protected BaseAdapter adapter;

    /**
     * Adapter position just before the first child, so child i shows position firstIndex + 1 + i.
     */
    private int firstIndex = -1;
    /**
     * Position of the next item to append, one past the last child.
     */
    private int lastIndex;
    private int dividerWidth;
    /**
     * Left x of the first child; offsetChildren lays out every child from it.
     */
    private int firstChildOffset;
    /**
     * Unbounded until fillRight builds the last item.
     */
    private int maxScrollX = Integer.MAX_VALUE;

    private float downX;
    private float startX;
    private long downTime;

    private boolean isDragging;

    /**
     * Removed children wait here and are passed to the adapter as convertView; an empty queue
     * gives null.
     */
    private final Queue<View> recycler = new LinkedList<View>();
    protected Scroller scroller;
    private View selectedView;


    private OnScrollFinishedListener scrollFinishedListener;

    private final DataSetObserver dataObserver = new AdapterDataObserver(this);

    /**
     * Position to scroll to on the next layout with a nonzero width; -1 means none.
     */
    private int pendingSelection = -1;

    private Runnable scrollRunnable = new ScrollRunnable(this);

    /**
     * The next onLayout rebuilds every child but keeps the scroll.
     */
    boolean needsReset;

    public HorizontalListView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void addChildView(View child, int index) {
        // Index 0 prepends and -1 appends; the child is measured at exactly childWidth by the
        // list's measured height.
        addViewInLayout(child, index, new LayoutParams(childWidth, LayoutParams.FILL_PARENT), true);

        int childWidth = this.childWidth;

        int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);

        child.measure(widthSpec, heightSpec);
    }

    private void fillAroundChildren(int dx) {
        View rightChild = getChildAt(getChildCount() - 1);
        // With no children, the edge starts so that appending item lastIndex, with its leading
        // divider, puts its left at firstChildOffset.
        int rightChildRight = rightChild != null ? rightChild.getRight() : firstChildOffset - (lastIndex != 0 ? dividerWidth : 0);
        fillRight(rightChildRight, dx);

        View leftChild = getChildAt(0);
        int leftChildLeft = leftChild != null ? leftChild.getLeft() : 0;
        fillLeft(leftChildLeft, dx);
    }

    private void fillLeft(int leftEdge, int dx) {
        // Positions here are before the shift: a child is needed if its edge, moved by dx, stays
        // inside the view. Stops after item 0 is built.
        while (leftEdge + dx > 0 && firstIndex >= 0) {
            View newLeftChild = adapter.getView(firstIndex, recycler.poll(), this);
            addChildView(newLeftChild, 0);
            leftEdge -= childWidth;
            firstChildOffset -= childWidth;

            // Each item except the last has a divider after it.
            if (firstIndex != adapter.getCount() - 1) {
                leftEdge -= dividerWidth;
                firstChildOffset -= dividerWidth;
            }
            firstIndex--;
        }
    }

    private void fillRight(int rightEdge, int dx) {
        // Appends while the right edge, after the shift, stays short of the view width and items
        // remain.
        while (rightEdge + dx < getWidth() && lastIndex < adapter.getCount()) {
            View newRightChild = adapter.getView(lastIndex, recycler.poll(), this);
            addChildView(newRightChild, -1);
            rightEdge += childWidth;

            // Item 0 has no divider before it and each later one adds its own, so rightEdge is the
            // new child's right edge.
            if (lastIndex != 0) {
                rightEdge += dividerWidth;
            }

            if (lastIndex == adapter.getCount() - 1) {
                // previousScrollX + rightEdge is the row's full length. Example: width 480 and
                // five 100 px items with 10 px dividers give 540, so maxScrollX is 60; a row
                // shorter than the view gives 0.
                maxScrollX = Math.max(0, previousScrollX + rightEdge - getWidth());
            }

            lastIndex++;
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * First child starting at or right of 0; 0 when none does.
     */
    public synchronized int getFirstFullyVisibleViewIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            View mChild = getChildAt(i);
            if (mChild.getRight() > 0 && mChild.getLeft() >= 0) {
                return i;
            }
        }
        Log.v(logTag, "There are no visible views");
        return 0;
    }

    public synchronized int getFirstFullyVisibleViewPosition() {
        // Child index becomes an adapter position through firstIndex.
        return firstIndex + getFirstFullyVisibleViewIndex() + 1;
    }

    @Override
    public synchronized int getFirstVisiblePosition() {
        return firstIndex + getFirstVisibleViewIndex() + 1;
    }

    /**
     * A child partly hidden on the left counts as visible.
     */
    public synchronized int getFirstVisibleViewIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            View mView = getChildAt(i);
            if (mView.getRight() >= 0) {
                return i;
            }
        }
        Log.v(logTag, "There are no visible views");
        return 0;
    }

    public synchronized int getLastFullyVisibleIndex() {
        int i = getChildCount() - 1;
        for (; i >= 0; i--) {
            View mView = getChildAt(i);
            if (mView.getLeft() < getWidth() && mView.getRight() <= getWidth()) {
                return i;
            }
        }
        // -1 when no child fits, which makes getLastFullyVisiblePosition return firstIndex.
        return -1;
    }

    public synchronized int getLastFullyVisiblePosition() {
        return firstIndex + getLastFullyVisibleIndex() + 1;
    }

    public synchronized int getLastVisibleIndex() {
        int i = getChildCount() - 1;
        for (; i >= 0; i--) {
            View mView = getChildAt(i);
            if (mView.getLeft() < getWidth()) {
                return i;
            }
        }
        // Returns 0, not -1, when nothing is visible.
        return 0;
    }

    @Override
    public synchronized int getLastVisiblePosition() {
        return firstIndex + getLastVisibleIndex() + 1;
    }

    @Override
    public View getSelectedView() {
        return selectedView;
    }

    private void onTouchDown(MotionEvent e) {
        downX = e.getX();
        // startX stays fixed for the drag threshold and the fling; downX follows each event.
        startX = e.getX();

        downTime = System.currentTimeMillis();
        isDragging = false;

        Rect viewRect = new Rect();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            viewRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            // The first child under the finger ends the search, and only an enabled one is
            // selected.
            if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                if (child.isEnabled()) {
                    selectedView = child;
                    selectedView.setSelected(true);
                }
                break;
            }
        }

        // A touch stops any running fling.
        scroller.forceFinished(true);
    }

    private void onTouchMove(MotionEvent e) {
        float distance = Math.abs(e.getX() - startX);

        // Until the finger moves more than 25 px from startX, the list does not scroll and a tap
        // can still click; crossing it drops the selection.
        if (distance > 25) {
            if (selectedView != null) {
                selectedView.setSelected(false);
                selectedView = null;
            }
            isDragging = true;
        }

        if (isDragging) {
            // Moving the finger from x 200 to 180 adds 20, moving content left. downX updates
            // before dragging too, so the first 25 px never scroll.
            scrollX += (int) (downX - e.getX());
        }

        downX = e.getX();
        requestLayout();
    }

    private void onTouchUp(MotionEvent e) {
        isDragging = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A click fires only if the touched child is still selected, which dragging prevents.
            if (child.isEnabled() && child == selectedView && getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, child, firstIndex + 1 + i, adapter.getItemId(firstIndex + 1 + i));
            }
        }

        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView = null;
        }

        float distance = startX - e.getX();
        long time = System.currentTimeMillis() - downTime;

        // Pixels per second, positive when the finger moved left. Example: 90 px in 200 ms gives
        // 450 and flings; over 500 ms it does not.
        int velocity = (int) (distance * 1000f / time);
        if (Math.abs(velocity) > 300 && time < 400) {
            // Bounded to 0..maxScrollX; onLayout reads its position on each pass.
            scroller.fling(scrollX, 0, velocity, 0, 0, maxScrollX, 0, 0);
            requestLayout();
        }
    }

    private synchronized void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.HorizontalListView);

            if (a != null) {
                dividerWidth = a.getDimensionPixelSize(0, 0);
                // Attribute 0 is the divider width, defaulting to 0, and 1 the child width,
                // falling back to a dimension resource.
                childWidth = a.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.horizontal_list_view_child_width_default));

                a.recycle();
            }
        }

        resetState();
    }

    @Override
    protected synchronized void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            Log.e(logTag, "adapter is null");
            return;
        }

        // Keeps the scroll and pending selection; previousScrollX becomes 0, so this pass rebuilds
        // from item 0 and shifts by the whole old scroll.
        if (needsReset) {
            int prevScrollX = previousScrollX;
            int selection = pendingSelection;
            resetState();

            removeAllViewsInLayout();

            scrollX = prevScrollX;
            pendingSelection = selection;

            needsReset = false;
        }

        // A pending selection wins over a fling. Example: position 3 with 100 px children and 10
        // px dividers gives 330, then clamped, though maxScrollX may still be unbounded.
        if (pendingSelection != -1 && getWidth() > 0) {
            scrollX = pendingSelection * (childWidth + dividerWidth);
            pendingSelection = -1;
        } else if (scroller.computeScrollOffset()) {
            scrollX = scroller.getCurrX();
        }

        // Clamping also stops the fling so it cannot push past either end.
        if (scrollX < 0) {
            scrollX = 0;
            scroller.forceFinished(true);
        }
        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
            scroller.forceFinished(true);
        }

        // Positive dx moves children right, when scrollX has dropped.
        int dx = previousScrollX - scrollX;

        // Recycling first lets removed views be reused at the other edge in the same pass.
        recycleOffscreenChildren(dx);

        fillAroundChildren(dx);

        offsetChildren(dx);

        previousScrollX = scrollX;

        // While the fling runs, scrollRunnable is posted after 10 ms; otherwise the listener hears
        // of it on every layout, including drags.
        if (!scroller.isFinished()) {
            postDelayed(scrollRunnable, 10);
        } else if (scrollFinishedListener != null) {
            scrollFinishedListener.onScrollFinished();
        }
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(ev);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (selectedView != null) {
                    selectedView.setSelected(false);
                    selectedView = null;
                }
                isDragging = false;
                break;
        }

        // True for every event, so the whole gesture stays here.
        return true;
    }

    private void offsetChildren(int dx) {
        if (getChildCount() > 0) {
            // Children are placed side by side, each measured width plus dividerWidth apart, at
            // the top.
            firstChildOffset += dx;
            int left = firstChildOffset;

            for (int i = 0, len = getChildCount(); i < len; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + dividerWidth;
            }
        }
    }

    private void recycleOffscreenChildren(int dx) {
        View leftChild = getChildAt(0);

        // A child fully left of 0 after the shift is dropped, and firstChildOffset moves past it
        // and its divider so the rest stay put.
        while (leftChild != null && leftChild.getRight() + dx <= 0) {
            firstChildOffset += leftChild.getMeasuredWidth() + dividerWidth;
            recycler.offer(leftChild);
            removeViewInLayout(leftChild);
            firstIndex++;
            leftChild = getChildAt(0);
        }

        View rightChild = getChildAt(getChildCount() - 1);

        // Children starting at or beyond the right edge are dropped and lastIndex steps back so
        // fillRight can rebuild them.
        while (rightChild != null && rightChild.getLeft() + dx >= getWidth()) {
            recycler.offer(rightChild);
            removeViewInLayout(rightChild);
            lastIndex--;
            rightChild = getChildAt(getChildCount() - 1);
        }
    }

    private synchronized void resetAndRelayout() {
        // Drops scroll, pending selection and the Scroller, and removes every child.
        resetState();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public synchronized void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // The new adapter must be non-null; it is dereferenced here.
        this.adapter.registerDataSetObserver(dataObserver);

        resetAndRelayout();
    }

    public synchronized void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
        // The children are rebuilt at the new width on the next layout pass.
        needsReset = true;
        requestLayout();
        postInvalidate();
    }

    private synchronized void resetState() {
        pendingSelection = -1;
        firstIndex = -1;
        lastIndex = 0;
        firstChildOffset = 0;
        previousScrollX = 0;
        scrollX = 0;
        maxScrollX = Integer.MAX_VALUE;

        // A new Scroller discards any fling in progress.
        scroller = new Scroller(getContext());
    }

    public synchronized void setDividerWidth(int dividerWidth) {
        // Spacing changes at the next layout; maxScrollX is recomputed only when fillRight appends
        // the last item.
        this.dividerWidth = dividerWidth;
        requestLayout();
    }

    public synchronized void setOnScrollFinishedListener(OnScrollFinishedListener onScrollFinishedListener) {
        this.scrollFinishedListener = onScrollFinishedListener;
    }

    @Override
    public synchronized void setSelection(int position) {
        // Stops the fling so it does not continue from the selected position.
        scroller.forceFinished(true);
        pendingSelection = position;
        requestLayout();
    }

    /** Rebuilds the children from the adapter on its next layout pass. */
    static final class AdapterDataObserver extends DataSetObserver {
        private final HorizontalListView list;

        AdapterDataObserver(HorizontalListView list) {
            this.list = list;
        }

        @Override
        public void onChanged() {
            // Set under the list's lock, the one onLayout holds.
            synchronized (list) {
                list.needsReset = true;
            }
            list.invalidate();
            list.requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Unlike onChanged, this also drops the scroll position.
            list.resetAndRelayout();
        }
    }
}
