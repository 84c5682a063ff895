/*
 * Shows adapter items as a horizontally scrolling row of fixed-width children separated by a
 * divider, building only the children that overlap the view and recycling those that scroll out.
 * Touch handling turns drags into changes of scrollX and quick swipes into a Scroller fling, then
 * requests a layout, and onLayout is where all scrolling takes effect. Each layout clamps scrollX
 * to 0..maxScrollX and shifts by dx = layoutOffset - scrollX. It then drops offscreen children,
 * fills both edges from the adapter and places the children. The attached children hold the
 * adapter positions strictly between firstPosition and nextPosition, and while a fling runs
 * onLayout reposts scrollRunnable every 10 ms.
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
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import eu.jaltevia.topeleven.android.Styleable;
import eu.jaltevia.topeleven.android.utils.DisplayUtils;

public class HorizontialListView extends AdapterView
{
	private static final String TAG = HorizontialListView.class.getSimpleName();

	/*
	Layout-related fields
	 */

	// Width of each view (fixed)
	private int childWidth;

	// Space between views
	private int dividerWidth;

	// Views removed from the layout, kept for reuse
	private final Queue recycledViews = new LinkedList();

	// Observer registered on the adapter
	private final DataSetObserver dataObserver = new DataObserver(this);

	// Adapter containing real view in HorizontalListView
	protected BaseAdapter adapter;

	// Adapter position just before the first child
	private int firstPosition = -1;

	// Adapter position of the next view added on the right
	private int nextPosition;

	// Real left position coordinate
	private int firstChildLeft;

	// View that was touched
	private View selectedView;

	// Last touch coordinates
	private float lastX;

	// Coordinates of first touch
	private float downX;

	// Time of the touch down
	private long downTime;

	// True once the touch moved far enough to scroll
	private boolean isDragging;

	// True if layout needs to be reset
	boolean resetPending;

	// Position to scroll to on the next layout
	private int pendingSelection = -1;

	// Current scroll position
	protected int scrollX;

	// Scroll position at the last layout
	protected int layoutOffset;

	// Maximum scroll size
	private int maxScrollX = Integer.MAX_VALUE;

	// Scroller instance
	protected Scroller scroller;

	/**
	 * Posted by onLayout 10 ms after each layout pass in which the scroller has not finished.
	 */
	private Runnable scrollRunnable = new ScrollRunnable(this);

	/**
	 * Called at the end of every layout pass whose scroller is finished, so also after layouts
	 * that had no fling at all.
	 */
	private OnScrollFinishedListener scrollListener;

	/**
	 * Only BaseAdapter instances work here; any other Adapter fails the cast with a
	 * ClassCastException.
	 */
	public void setAdapter(Adapter adapter)
	{
		setAdapter((BaseAdapter) adapter);
	}

	public HorizontialListView(Context context)
	{
		super(context);
		init(context, null);
	}

	public HorizontialListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public HorizontialListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Index -1 appends at the right and 0 prepends at the left. addViewInLayout is used because
	 * children are added during onLayout, where a normal addView would request another layout. The
	 * child is measured to exactly childWidth by the list's measured height.
	 */
	private void addChildView(View view, int index)
	{
		addViewInLayout(view, index, new LayoutParams(childWidth, LayoutParams.MATCH_PARENT), true);
		view.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	/**
	 * Adds child views on both sides
	 * @param dx - scroll offset
	 */
	private void fillFromEdges(int dx)
	{
		// The right side is filled first. With no children the right edge starts where the next
		// child belongs (x = 0 for a fresh list), so the list grows rightwards before the left
		// side is considered.
		View rightChild = getChildAt(getChildCount() - 1);
		// fillRight adds a divider before every position except 0, so with no children the divider
		// is taken off firstChildLeft; once the loop adds it back, the first edge lands at
		// firstChildLeft + childWidth.
		fillRight(rightChild != null ? rightChild.getRight() : firstChildLeft - (nextPosition != 0 ? dividerWidth : 0), dx);

		View leftChild = getChildAt(0);
		fillLeft(leftChild != null ? leftChild.getLeft() : 0, dx);
	}

	/**
	 * Prepends children while the left edge, shifted by dx, is still inside the view and positions
	 * remain before the first child. firstChildLeft moves left by each child's width, and by the
	 * divider unless the position is the adapter's last, so positionChildren starts the row at the
	 * new first child.
	 */
	private void fillLeft(int leftEdge, int dx) {
		while (leftEdge + dx > 0 && firstPosition >= 0) {
			View child = adapter.getView(firstPosition, (View) recycledViews.poll(), this);
			addChildView(child, 0);
			leftEdge -= childWidth;
			firstChildLeft -= childWidth;
			if (firstPosition != adapter.getCount() - 1) {
				leftEdge -= dividerWidth;
				firstChildLeft -= dividerWidth;
			}
			--firstPosition;
		}
	}

	private void fillRight(int edge, int dx)
	{
		// Appends children while the right edge, shifted by dx, is still inside the view. When the
		// adapter's last item is appended, maxScrollX becomes the content's right edge in scroll
		// coordinates minus the view width: layoutOffset 100, edge 1150 and width 1000 give 250,
		// and it is 0 when everything fits. Until then maxScrollX stays at Integer.MAX_VALUE.
		while (edge + dx < getWidth() && nextPosition < adapter.getCount())
		{
			View newView = adapter.getView(nextPosition, (View) recycledViews.poll(), this);
			addChildView(newView, -1);
			edge += childWidth;
			if (nextPosition != 0)
				edge += dividerWidth;
			if (nextPosition == adapter.getCount() - 1)
				maxScrollX = Math.max(0, layoutOffset + edge - getWidth());
			++nextPosition;
		}
	}

	public BaseAdapter getAdapter()
	{
		return adapter;
	}

	/**
	 * Returns the child index, not the adapter position, of the first child whose left edge is at
	 * or past 0, or 0 when none is.
	 */
	public synchronized  int getFirstFullyVisibleViewIndex()
	{
		int i = 0;
		for (i = 0; i < getChildCount(); i++)
		{
			if (getChildAt(i).getRight() > 0 && getChildAt(i).getLeft() >= 0)
				return i;
		}

		return 0;
	}

	public synchronized  int getFirstFullyVisibleViewPosition()
	{
		// firstPosition is the position before child 0, hence the +1: firstPosition 3 and index 2
		// give position 6.
		return firstPosition + getFirstFullyVisibleViewIndex() + 1;
	}

	@Override
	public synchronized  int getFirstVisiblePosition()
	{
		return firstPosition + getFirstVisibleViewIndex() + 1;
	}

	public synchronized int getFirstVisibleViewIndex()
	{
		int i = 0;
		for (i = 0; i < getChildCount(); i++)
		{
			if (getChildAt(i).getRight() >= 0)
				return i;
		}

		return 0;
	}

	/**
	 * Returns -1 when no child ends inside the view, in which case getLastFullyVisiblePosition
	 * yields firstPosition.
	 */
	public synchronized int getLastFullyVisibleIndex()
	{
		int i = 0;
		for (i = getChildCount() - 1; i >= 0; i--)
		{
			if (getChildAt(i).getLeft() < getWidth() && getChildAt(i).getRight() <= getWidth())
				return i;
		}

		return -1;
	}

	public synchronized  int getLastFullyVisiblePosition()
	{
		return firstPosition + getLastFullyVisibleIndex() + 1;
	}

	public synchronized int getLastVisibleIndex()
	{
		int i = 0;
		for (i = getChildCount() - 1; i >= 0; i--)
		{
			if (getChildAt(i).getLeft() < getWidth())
				return i;
		}

		return 0;
	}

	@Override
	public synchronized int getLastVisiblePosition()
	{
		return firstPosition + getLastVisibleIndex() + 1;
	}

	@Override
	public View getSelectedView()
	{
		return selectedView;
	}

	/**
	 * Records the start point and time used by the drag threshold and fling velocity, and marks
	 * the enabled child under the finger as selected. It also stops any running fling so the touch
	 * holds the list still.
	 */
	private void onTouchDown(MotionEvent event)
	{
		lastX = event.getX();
		downX = event.getX();
		downTime = System.currentTimeMillis();
		isDragging = false;
		Rect childRect = new Rect();
		for (int i = 0; i < getChildCount(); i++)
		{
			final View child = getChildAt(i);
			childRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
			if (childRect.contains((int)event.getX(), (int)event.getY()))
			{
				if (child.isEnabled())
				{
					selectedView = child;
					selectedView.setSelected(true);
				}
				break;
			}
		}
		scroller.forceFinished(true);
	}

	private void onTouchMove(MotionEvent event)
	{
		// A move of more than 25 pixels from the down point turns the gesture into a drag and
		// drops the selection, so lifting the finger will not click.
		if (Math.abs(event.getX() - downX) > 25)
		{
			if (selectedView != null)
			{
				selectedView.setSelected(false);
				selectedView = null;
			}
			isDragging = true;
		}

		if (isDragging)
			scrollX += (int) (lastX - event.getX());

		lastX = event.getX();
		// The layout pass is what applies scrollX to the children.
		HorizontialListView.this.requestLayout();
	}

	private void onTouchUp(MotionEvent event)
	{
		isDragging = false;

		for (int i = 0; i < getChildCount(); i++)
		{
			final View child = getChildAt(i);
			// A click fires only if the touched child is still selected, meaning the gesture never
			// passed the drag threshold; its position is firstPosition + 1 + i.
			if (child.isEnabled() && child == selectedView && getOnItemClickListener() != null)
				getOnItemClickListener().onItemClick(this, child, firstPosition + 1 + i, adapter.getItemId(firstPosition + 1 + i));
		}

		if (selectedView != null)
		{
			selectedView.setSelected(false);
			selectedView = null;
		}

		/* Scroll event with fling motion */
		float deltaX = downX - event.getX();
		// Velocity is taken over the whole gesture in pixels per second: 150 pixels in 200 ms give
		// 750, which flings because it exceeds 300 and the gesture took under 400 ms.
		long time = System.currentTimeMillis() - downTime;
		int vx = (int)(deltaX * 1000 / time);
		if (Math.abs(vx) > 300 && time < 400)
		{
			// The fling starts at scrollX and its end is bounded to 0..maxScrollX; onLayout reads
			// its current x on each pass.
			scroller.fling(scrollX, 0, vx, 0, 0, maxScrollX, 0, 0);
			HorizontialListView.this.requestLayout();
		}
	}

	/**
	 * Attribute 0 gives dividerWidth (default 0) and attribute 1 gives childWidth (default 200 dp
	 * in pixels); without attributes both stay 0 until the setters run.
	 */
	private synchronized void init(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.HorizontalListView);
			if (typedArray != null)
			{
				dividerWidth = typedArray.getDimensionPixelSize(0, 0);
				childWidth = typedArray.getDimensionPixelSize(1, DisplayUtils.dpToPx(context, 200.0F));
				typedArray.recycle();
			}
		}
		resetState();
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		if (adapter == null)
		{
			Log.e(TAG, "adapter is null");
			return;
		}

		// resetState clears the scroll, so the old offset and pending selection are saved first.
		// With no children and layoutOffset 0, the fill below starts from position 0 and dx is
		// minus the old offset, which shifts the rebuilt row back to where it was scrolled.
		if (resetPending)
		{
			int dx = layoutOffset;
			int selection = pendingSelection;
			resetState();
			removeAllViewsInLayout();
			scrollX = dx;
			pendingSelection = selection;
			resetPending = false;
		}

		if (pendingSelection != -1 && getWidth() > 0)
		{
			// Scrolls so the selected position starts at the left edge: position 3 with childWidth
			// 200 and divider 10 gives 630, clamped below. The selection waits until the view has
			// a width.
			scrollX = pendingSelection * (childWidth + dividerWidth);
			pendingSelection = -1;
		}
		else if (scroller.computeScrollOffset())
			scrollX = scroller.getCurrX();

		// Clamping also stops a fling that reaches either end, which ends the 10 ms repost loop.
		if (scrollX < 0)
		{
			scrollX = 0;
			scroller.forceFinished(true);
		}
		else if (scrollX > maxScrollX)
		{
			scrollX = maxScrollX;
			scroller.forceFinished(true);
		}

		// dx is negative when scrolling towards the end: layoutOffset 100 and scrollX 130 give
		// -30. Removal runs first so its views can be reused by the fill, and both use the old
		// child coordinates plus dx before positionChildren moves the children.
		int dx = layoutOffset - scrollX;
		removeOffscreenChildren(dx);
		fillFromEdges(dx);
		positionChildren(dx);

		// Recorded so the next pass moves children only by the change in scroll.
		layoutOffset = scrollX;
		if (!scroller.isFinished())
			postDelayed(scrollRunnable, 10);
		else if (scrollListener != null)
			scrollListener.onScrollFinished();
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event)
	{
		// Every event is consumed by returning true, so this view keeps receiving the MOVE and UP
		// events of a gesture that began on it.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				onTouchDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				onTouchMove(event);
				break;
			case MotionEvent.ACTION_UP:
				onTouchUp(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				isDragging = false;
				if (selectedView != null)
				{
					selectedView.setSelected(false);
					selectedView = null;
				}
				break;
		}
		return true;
	}

	/**
	 * Layouts children views
	 * @param dx - amount to move views (example : when scrolling - move left so dx will be negative)
	 */
	private void positionChildren(int dx)
	{
		if (getChildCount() <= 0)
			return;

		// firstChildLeft is the left of child 0 in view coordinates; each child is laid out at its
		// measured width, with dividerWidth between neighbours.
		firstChildLeft += dx;
		int left = firstChildLeft;
		final int numChildren = getChildCount();
		for (int i = 0; i < numChildren; i++)
		{
			final View child = getChildAt(i);
			final int childWidth = child.getMeasuredWidth();
			child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
			left += childWidth + dividerWidth;
		}
	}

	/**
	 * A child leaves on the left once its right edge, shifted by dx, is at or before 0, and on the
	 * right once its left edge is at or past the width. Removed views go to recycledViews for
	 * adapter.getView, and firstPosition or nextPosition moves to match.
	 */
	private void removeOffscreenChildren(int dx)
	{
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0)
		{
			firstChildLeft += child.getMeasuredWidth() + dividerWidth;
			recycledViews.offer(child);
			removeViewInLayout(child);
			++firstPosition;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		while (child != null && child.getLeft() + dx >= getWidth())
		{
			recycledViews.offer(child);
			removeViewInLayout(child);
			--nextPosition;
			child = getChildAt(getChildCount() - 1);
		}
	}

	/**
	 * Unlike a pending reset, this drops the scroll position and rebuilds from position 0.
	 */
	private synchronized void resetLayout()
	{
		resetState();
		removeAllViewsInLayout();
		requestLayout();
	}

	/**
	 * The adapter must not be null, as the observer is registered on it directly.
	 */
	public synchronized void setAdapter(BaseAdapter adapter)
	{
		if (this.adapter != null)
			this.adapter.unregisterDataSetObserver(dataObserver);
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(dataObserver);
		resetLayout();
	}

	/**
	 * A pending reset rebuilds and remeasures every child at the new width while keeping the
	 * scroll offset.
	 */
	public synchronized void setChildWidth(int childWidth)
	{
		this.childWidth = childWidth;
		resetPending = true;
		requestLayout();
		postInvalidate();
	}

	/**
	 * A new Scroller discards any running fling, and maxScrollX is unbounded again until the last
	 * item is laid out.
	 */
	private synchronized void resetState()
	{
		pendingSelection = -1;
		firstPosition = -1;
		nextPosition = 0;
		firstChildLeft = 0;

		layoutOffset = 0;
		scrollX = 0;
		maxScrollX = Integer.MAX_VALUE;

		scroller = new Scroller(getContext());
	}

	public synchronized void setDividerWidth(int dividerWidth)
	{
		this.dividerWidth = dividerWidth;
		requestLayout();
	}

	public synchronized  void setOnScrollFinishedListener(OnScrollFinishedListener listener) {
		scrollListener = listener;
	}

	@Override
	public synchronized  void setSelection(int position)
	{
		// Stopping the fling keeps later layout passes from pulling scrollX away from the selected
		// position.
		scroller.forceFinished(true);
		pendingSelection = position;
		requestLayout();
	}

	/** Rebuilds the children from the adapter on its next layout pass. */
	static final class DataObserver extends DataSetObserver
	{
		private final HorizontialListView list;

		DataObserver(HorizontialListView list)
		{
			this.list = list;
		}

		@Override
		public void onChanged()
		{
			// Taken under the list's lock because onLayout, which reads and clears resetPending,
			// is synchronized on the list; this reset keeps the scroll offset.
			synchronized (list)
			{
				list.resetPending = true;
			}
			list.invalidate();
			list.requestLayout();
		}

		@Override
		public void onInvalidated()
		{
			// Clears everything at once, scroll position included.
			list.resetLayout();
		}
	}
}
