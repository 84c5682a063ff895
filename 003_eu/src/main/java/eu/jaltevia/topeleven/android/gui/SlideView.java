package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;

import eu.jaltevia.topeleven.android.StyleableIds;

/**
 * SlideView - a slide show that lets you swipe between pages.
 * 
 * By default it shows one item at a time, but it can be set to show a
 * different number
 * 
 */
public class SlideView extends BaseViewGroup {

	/**
	 * Index of the first page that may become current. Touch, trackball and setCurrentIndex ignore
	 * the current page or any target outside firstVisibleIndex..lastVisibleIndex.
	 */
	private int firstVisibleIndex;
	/**
	 * Usually getChildCount() - visibleCount, the last index where a full window of visibleCount
	 * pages still fits. For example, 5 children with 2 visible gives 3. It is negative when there
	 * are fewer children than visibleCount.
	 */
	private int lastVisibleIndex;
	private AlphaAnimation fadeAnimation;
	private ScrollState scrollState;
	private float downX;
	private float downY;
	private int touchSlop;
	private VelocityTracker velocityTracker;
	private Handler handler;
	private int visibleCount;
	boolean trackballScrolling;

	Scroller scroller;

	int previousIndex;
	/**
	 * Cached horizontal scroll position. computeScroll and onTouchEvent keep it in step with
	 * getScrollX(). layout and scroll maths read it instead of the view.
	 */
	int scrollX;
	int scrollDelta;
	int currentIndex;
	ArrayList<SlideListener> listeners;

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public SlideView(Context context) {
		this(context, null);
	}

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public SlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            An attribute in the current theme that contains a reference to
	 *            a style resource that supplies default values for the view.
	 *            Can be 0 to not look for defaults.
	 */
	public SlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Instantiate our scroller with the context
		scrollX = 0;
		// -1 means no page yet. The first addView moves it to 0 and reports -1 as the old index.
		currentIndex = -1;
		scroller = new Scroller(getContext());

		// Cache the local touch slop value
		scrollState = ScrollState.REST;
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// set min touch slop
		if (touchSlop < 32) {
			// Gives a swipe at least 32 px of horizontal travel before the pager takes the touch
			// stream from its children.
			touchSlop = 32;
		}

		listeners = new ArrayList<SlideListener>();

		// register the view hierarchy listener
		setOnHierarchyChangeListener(new ChildHierarchyListener(this));

		// cross-view (page) fade animation
		fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeAnimation.setDuration(166);
		fadeAnimation.setInterpolator(new LinearInterpolator());
		fadeAnimation.setAnimationListener(new SlideAnimationListener(this));

		handler = new SlideHandler(this);

		// read the visibleCount attribute
		TypedArray a = null;
		try {
			a = context.obtainStyledAttributes(attrs,
					StyleableIds.SlideView);
			// Reads the first attribute of the SlideView styleable, default 1. Any failure here
			// also falls back to one page per screen.
			visibleCount = a.getInt(
					0, 1);
		} catch (Exception e) {
			visibleCount = 1;
		}
		if (a != null) {
			a.recycle();
		}

		setFocusable(true);
		setFocusableInTouchMode(true);

		firstVisibleIndex = 0;
		lastVisibleIndex = this.getChildCount() - visibleCount;
	}

	public void addListener(final SlideListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	@Override
	public void addView(View child, int index,
			android.view.ViewGroup.LayoutParams params) {

		if (params != null)
			child.setLayoutParams(params);
		else
			child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		super.addView(child, index, params);

		// A negative index means append, so the new child is the last one.
		int i = index;
		if (index < 0) {
			i = getChildCount() - 1;
		}
		// scroll to show the same child after adding in front of the child
		if (i <= currentIndex) {
			scrollToPage(currentIndex + 1, AnimationMode.NONE);
		}

		if (getChildCount() == 1) {
			// call listeners when adding the first child
			final int oldIndex = currentIndex;
			currentIndex = 0;
			synchronized (listeners) {
				for (SlideListener listener : listeners) {
					listener.onViewChanging(this, oldIndex);
					listener.onViewChanged(this, oldIndex);
				}
			}

		}

		// update visible range for newly added child
		firstVisibleIndex = 0;
		lastVisibleIndex = this.getChildCount() - visibleCount;
	}

	@Override
	public void computeScroll() {
		// Let the Scroller instance update the scroll position
		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
			scrollTo(scrollX, 0);
			postInvalidate();
		}
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		int x = Math.round(event.getX());

		if (trackballScrolling && scroller.isFinished()) {
			trackballScrolling = false;
		}

		// x is the trackball's horizontal motion. The target index moves against its sign and is
		// clamped to the child range.
		if (!trackballScrolling && x != 0 && currentIndex >= firstVisibleIndex
				&& currentIndex <= lastVisibleIndex) {
			trackballScrolling = true;
			x = currentIndex - x;
			if (x < 0) {
				x = 0;
			} else if (x >= getChildCount()) {
				x = getChildCount() - 1;
			}

			setCurrentIndex(x);
			return true;
		}

		return super.dispatchTrackballEvent(event);
	}

	/**
	 * @return the current child view.
	 */
	public View getCurrentView() {
		return getChildAt(currentIndex);
	}

	/**
	 * @return the index of the current child view.
	 */
	public int getCurrentViewIndex() {
		return currentIndex;
	}

	public boolean isScrollable() {
		// True only when there are more pages than fit on screen at once.
		return getChildCount() > visibleCount ? true : false;
	}

	/**
	 * Sets the visible items range.
	 * 
	 * @param firstIndex
	 *            the index of the first visible child
	 * @param lastIndex
	 *            the index of the last visible child
	 */
	public synchronized void setVisibleRange(final int firstIndex,
			final int lastIndex) {
		if (firstIndex < 0) {
			firstVisibleIndex = 0;
		} else {
			firstVisibleIndex = firstIndex;
		}
		// Clamps first to 0 and last to the last child. It does not require first <= last.
		if (lastIndex > getChildCount() - 1) {
			lastVisibleIndex = getChildCount() - 1;
		} else {
			lastVisibleIndex = lastIndex;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// don't intercept when the current view can't be slid away
		if (currentIndex < firstVisibleIndex || currentIndex > lastVisibleIndex
				|| (firstVisibleIndex == lastVisibleIndex && firstVisibleIndex == currentIndex)) {
			return false;
		}

		// we can return here because the action
		// was already processed on ACTION_DOWN
		final int action = ev.getAction();
		// Once scrolling has started, every further MOVE is taken from the children.
		if (action == MotionEvent.ACTION_MOVE
				&& scrollState != ScrollState.REST) {
			return true;
		}

		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Remember location of down touch
			downX = x;
			downY = y;
			scrollState = ScrollState.REST;

			// If we were already scrolling, then intercept the touch event
			// stream
			if (!scroller.isFinished()) {
				scrollState = ScrollState.SCROLLING;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			scrollState = ScrollState.REST;
			break;

		case MotionEvent.ACTION_MOVE:
			final int xDelta = (int) Math.abs(x - downX);
			final int yDelta = (int) Math.abs(y - downY);

			// Don't intercept if user is dragging down
			if (scrollState == ScrollState.REST && yDelta > xDelta) {
				return false;
			}

			// If the user has dragged her finger horizontally more than
			// the touch slop, start the scroll
			if (xDelta > touchSlop) {
				// Start scrolling!
				scrollState = ScrollState.SCROLLING;
			}
			break;
		}

		// In general, we don't want to intercept touch events. They should be
		// handled by the child view.
		// However, if we are scrolling, it is necessary to intercept the events
		// here to prevent
		// the child view from interfering.
		return scrollState != ScrollState.REST && getChildCount() > 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int childCount = getChildCount();
		int left = 0;
		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				final int childW = child.getMeasuredWidth();
				// Pages sit at fixed steps of width / visibleCount, whatever their own measured
				// width. GONE children take no step.
				child.layout(left, 0, left + childW, child.getMeasuredHeight());
				left += (r - l) / visibleCount;
			}
		}
		// keep the scroll position on layout change
		scrollTo(scrollX, 0);
		this.requestFocus();
	}

	/**
	 * Figure out how big we have to be.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int height = MeasureSpec.getSize(heightMeasureSpec);

		boolean expandToChildViews = getLayoutParams() == null
				|| getLayoutParams().height == LayoutParams.WRAP_CONTENT;
		int maxChildHeight = 0;
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			// Each page gets width / visibleCount, for example 720 / 3 = 240 px. It is exact for
			// MATCH_PARENT children and a maximum for others.
			int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(width
					/ visibleCount, MeasureSpec.AT_MOST);
			if (child.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
				widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(width
						/ visibleCount, MeasureSpec.EXACTLY);
			}
			int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.AT_MOST);
			if (child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
				heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.EXACTLY);
			}

			child.measure(widthMeasureSpec2, heightMeasureSpec2);
			if (expandToChildViews && child.getMeasuredHeight() > maxChildHeight) {
				maxChildHeight = child.getMeasuredHeight();
			}
		}
		// With a wrap-content or absent height, the pager is as tall as its tallest page.
		setMeasuredDimension(width, expandToChildViews ? maxChildHeight
				: height);

		// Start scrolling to the current page (if it is not zero)
		// when the size of the container has changed.
		if (scrollX == 0 && currentIndex > 0) {
			scrollToPageWidth(currentIndex, AnimationMode.NONE,
					getMeasuredWidth());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// do nothing if our child views are not scrollable
		if (currentIndex < firstVisibleIndex || currentIndex > lastVisibleIndex
				|| getChildCount() <= visibleCount) {
			return false;
		}

		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);

		final int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// If being flinged and user touches, stop the fling. isFinished
			// will be false if being flinged.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			// Remember where the motion event started
			downX = x;
			downY = y;
			break;

		case MotionEvent.ACTION_MOVE:

			// Scroll to follow the motion event
			int deltaX = (int) (downX - x);
			downX = x;
			downY = y;

			// on move left: get bounds of the left child
			if (deltaX < 0) {
				int left = getChildAt(firstVisibleIndex).getLeft();
				// keep at left
				if (scrollX > left) {
					// Never scrolls left of x = 0.
					scrollBy(Math.max(-scrollX, deltaX), 0);
				}
			} else if (deltaX > 0) {
				// on move right: get bounds of the right child
				int right = getChildAt(lastVisibleIndex).getRight();
				// keep at right
				int freeSpace = right - scrollX - getWidth();
				if (freeSpace > 0) {
					scrollBy(Math.min(freeSpace, deltaX), 0);
				}

			}
			break;

		case MotionEvent.ACTION_UP:
			final VelocityTracker velocityTrackerView = velocityTracker;
			// Velocity in px per second. A fling needs more than 1000 px/s.
			velocityTrackerView.computeCurrentVelocity(1000);

			int velocityX = (int) velocityTrackerView.getXVelocity();

			// Check velocity, if it's fast enough, then initiate a fling.
			if (velocityX > 1000 && currentIndex > firstVisibleIndex) {
				// Fling hard enough to move left
				setCurrentIndex(Math.max(currentIndex - visibleCount, firstVisibleIndex));
			} else if (velocityX < -1000 && currentIndex < lastVisibleIndex) {
				// Fling hard enough to move right
				setCurrentIndex(Math.min(currentIndex + visibleCount, lastVisibleIndex));
			} else {
				snapToNearestPage();
			}

			if (velocityTracker != null) {
				// Release resources used for velocity tracking
				velocityTracker.recycle();
				velocityTracker = null;
			}
			scrollState = ScrollState.REST;
			break;

		case MotionEvent.ACTION_CANCEL:
			scrollState = ScrollState.REST;
			break;
		}

		// Keeps the cache in sync after the scrollBy calls above.
		scrollX = getScrollX();

		return true;
	}

	@Override
	public void removeAllViews() {
		// remove all from view
		removeViews(0, getChildCount());

		// update visible range
		firstVisibleIndex = 0;
		lastVisibleIndex = this.getChildCount() - visibleCount;
	}

	@Override
	public void removeView(View child) {
		// remove from view and update visible range
		int index = indexOfChild(child);
		// Views that are not children are ignored.
		if (index >= 0) {
			removeViews(index, 1);
			firstVisibleIndex = 0;
			lastVisibleIndex = this.getChildCount() - visibleCount;
		}
	}

	@Override
	public void removeViewAt(int index) {
		// remove from view and update visible range
		removeViews(index, 1);
		firstVisibleIndex = 0;
		lastVisibleIndex = this.getChildCount() - visibleCount;
	}

	@Override
	public void removeViews(int start, int count) {
		int childCount = getChildCount();

		super.removeViews(start, count);
		// decrement active tab index if the removed view
		// is located before the active tab

		// update current tab if needed
		if (getChildCount() < childCount) {
			int oldIndex = currentIndex;

			// Moves back by the number of removed pages that lay before the current one. For
			// example, with current 5, start 2 and count 2 it becomes 3. With start 4 and count 3
			// it becomes 4.
			if (start < currentIndex) {
				int decrement = currentIndex - start;
				if (decrement > count) {
					decrement = count;
				}
				scrollToPage(currentIndex - decrement, AnimationMode.NONE);
			}
			// update visible range
			firstVisibleIndex = 0;
			lastVisibleIndex = this.getChildCount() - visibleCount;

			// Listeners only hear about removals that changed the current index.
			if (oldIndex != currentIndex) {
				synchronized (listeners) {
					for (SlideListener listener : listeners) {
						listener.onViewChanging(this, oldIndex);
						listener.onViewChanged(this, oldIndex);
					}
				}
			}
		}

	}

	/**
	 * Makes the given content view active. The view is scrolled into view.
	 * 
	 * @param child
	 *            the view to set active.
	 */
	public void setCurrentView(final View child) {
		final int index = indexOfChild(child);

		// set the child as current and scroll to it
		if (index >= firstVisibleIndex && index <= lastVisibleIndex) {
			// previousIndex is saved before the scroll changes currentIndex. The handler message
			// is sent after the scroll starts.
			previousIndex = currentIndex;
			scrollToPage(index, AnimationMode.SCROLL);

			handler.sendMessage(handler.obtainMessage());
		}
	}

	private void scrollToPage(final int index, final AnimationMode mode) {
		scrollToPageWidth(index, mode, getWidth());
	}

	private void scrollToPageWidth(final int index, final AnimationMode mode,
			final int width) {
		// Make sure the index is at least 0
		int i = index;
		// A negative index becomes 0 only when there are children. With none it stays as given.
		if (getChildCount() > 0 && index < 0) {
			i = 0;
		}

		boolean changed = (currentIndex != i);
		currentIndex = i;

		// set the final position
		int finalX = (index > getChildCount() - visibleCount ? getChildCount()
				- visibleCount : i)
				* width / visibleCount;
		// calculate scroll distance
		scrollDelta = finalX - scrollX;
		// Start the scrolling / animation
		switch (mode) {
		case FADE:
			if (changed) {
				startAnimation(fadeAnimation);
			}
			break;
		case SCROLL:
			// FADE starts no scroll. SCROLL animates over 333 ms. Any other mode uses a 0 ms
			// scroll, which the next computeScroll applies at once.
			scroller.startScroll(scrollX, 0, scrollDelta, 0, 333);
			break;
		default:
			scroller.startScroll(scrollX, 0, scrollDelta, 0, 0);
			break;
		}
		invalidate();
	}

	private void snapToNearestPage() {
		int page = (getWidth() / visibleCount);
		// Rounds to the nearest page. For example, width 720, one page visible and scrollX 1000
		// give (1000 + 360) / 720 = 1.
		setCurrentIndex((scrollX + (page / 2)) / page);
	}

	/**
	 * Makes the content view at the given index active. The view is scrolled
	 * into view.
	 * 
	 * @param index
	 *            the index of the view to set active.
	 */
	public void setCurrentIndex(final int index) {
		if (index >= firstVisibleIndex && index <= lastVisibleIndex) {
			previousIndex = currentIndex;
			scrollToPage(index, AnimationMode.SCROLL);

			handler.sendMessage(handler.obtainMessage());
		}
	}

	/**
	 * Resets the visible items range to all children.
	 */
	public synchronized void resetVisibleRange() {
		firstVisibleIndex = 0;
		lastVisibleIndex = this.getChildCount() - visibleCount;
	}

	/** States of a touch gesture over the pages. */
	enum ScrollState {
		REST, SCROLLING
	}

	/** How scrollToPage moves to the new page. */
	enum AnimationMode {
		NONE, SCROLL, FADE
	}

	/** Keeps the visible range in step when children come and go without addView/removeViews. */
	static final class ChildHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
		private final SlideView view;

		ChildHierarchyListener(SlideView view) {
			this.view = view;
		}

		@Override
		public void onChildViewAdded(View parent, View child) {
			view.resetVisibleRange();
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			view.resetVisibleRange();
		}
	}

	/** At the end of the fade-out jumps to the new page. */
	static final class SlideAnimationListener implements Animation.AnimationListener {
		private final SlideView view;

		SlideAnimationListener(SlideView view) {
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			view.scroller.startScroll(view.scrollX, 0, view.scrollDelta, 0, 0);
			view.invalidate();
		}
	}

	/** Tells the listeners about a page change once setCurrentIndex/setCurrentView has run. */
	static final class SlideHandler extends Handler {
		private final SlideView view;

		SlideHandler(SlideView view) {
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			if (view.previousIndex == view.currentIndex) {
				return;
			}
			synchronized (view.listeners) {
				for (SlideListener listener : view.listeners) {
					listener.onViewChanging(view, view.previousIndex);
					listener.onViewChanged(view, view.previousIndex);
				}
			}
		}
	}
}
