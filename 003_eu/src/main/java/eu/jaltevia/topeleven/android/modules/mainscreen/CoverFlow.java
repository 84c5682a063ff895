/*
 * Horizontal carousel that lays adapter views out in one overlapping row, shrinks each one by its
 * distance from the center and draws the centered one on top. Touches go through a
 * GestureDetector, whose drags and flings drive a Scroller. Each onLayout pass reads the scroller
 * into nextScroll, clamps it, recycles children that left the view, adds adapter views on both
 * sides and places them shifted by the scroll change. Posted runnables keep this going: a layout
 * runnable reposts while the scroller runs, a settle runnable snaps the nearest child to the
 * center once motion ends, and a focus runnable reports the new centered position. onMeasure must
 * run before layout, because it sets the child size, overlap and center that the rest relies on.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import eu.jaltevia.topeleven.android.R;

import java.util.LinkedList;

public class CoverFlow extends AdapterView<ListAdapter> {

	static final String LOG_TAG = CoverFlow.class.getSimpleName();

	/**
	 * Largest scroll value, reached when the last child's right edge meets the view's right edge;
	 * onLayout lets nextScroll go up to halfWidth beyond it. Stays Integer.MAX_VALUE until the
	 * first layout after a data change computes it.
	 */
	private int maxScroll = Integer.MAX_VALUE;

	/** Child views that are ready to be recycled */
	private LinkedList<View> recycledViews = new LinkedList<View>();

	/** Adapter position of the next item to be added on the left. */
	private int leftViewPosition;
	/** Adapter position of the next item to be added on the right. */
	int rightViewPosition;
	/** Horizontal position at which the first child is laid out. */
	private int displayOffset;
	/** Flag indicating the data set has changed. */
	boolean dataChanged;

	/**
	 * Adapter position of the child nearest the center as of the last layout; -1 until such a
	 * layout sets it.
	 */
	int selectedPosition;

	/**
	 * Position to jump to once children exist, or -1 for none; setSelection or scrollToPosition
	 * sets it while the view is empty, and onLayout uses it up.
	 */
	private int pendingPosition;
	/** Size of child view. */
	private int childSize;
	/** Overlap of child view. */
	private int childOffset;

	/** Horizontal center of the content area of this view */
	private int centerX;
	/** Half of the measured width; how far scrolling may go past either end */
	private int halfWidth;

	/** Number of items that fit across the view, plus two */
	private int extraItemCount;

	/** Depth added per pixel of distance from the center */
	private float depthFactor = 0.45f / getResources().getDisplayMetrics().density;
	/** Keeps track of scale change for horizontal falloff (from center) effects */
	private float falloffFactor = 0.001f / getResources().getDisplayMetrics().density;

	private static final int[] EMPTY_STATE_SET = new int[] {};
	private static final int[] PRESSED_STATE_SET = new int[] { android.R.attr.state_pressed };

	/** Camera used for 3D transformations */
	private Camera camera;

	/**
	 * Scroll value the children are laid out for now; onLayout moves the children by currentScroll
	 * - nextScroll and then copies nextScroll here.
	 */
	protected int currentScroll;
	/**
	 * Scroll value the next layout should reach, read from the scroller while it runs and clamped
	 * to -halfWidth..maxScroll + halfWidth.
	 */
	protected int nextScroll;

	private GestureDetector gestureDetector;
	/**
	 * Only a source of scroll values: nothing moves until onLayout reads computeScrollOffset.
	 */
	protected Scroller scroller;

	FocusedViewListener focusedViewListener;

	/** Observer plugged into adapter to help us know when data has been invalidated. */
	private DataSetObserver adapterObserver = new AdapterDataObserver(this);

	private GestureDetector.OnGestureListener gestureListener = new GestureListener(this);

	/**
	 * Posted when a touch ends or a scroll hits either limit, to snap the nearest child to the
	 * center; onLayout removes it before reposting.
	 */
	Runnable settleRunnable = new SettleRunnable(this);

	private Runnable layoutRunnable = new LayoutRunnable(this);

	private Runnable focusChangeRunnable = new FocusChangeRunnable(this);

	protected ListAdapter adapter;

	/**
	 * When false, the gesture detector is bypassed and a release on the centered child can only
	 * reach it as a performClick.
	 */
	private boolean acceptTouches = true;
	/**
	 * Tests the event against the child's rectangle shrunk about its center by the scale stored in
	 * its tag (1 if none), so the hit area follows the drawn size. Example: a 100-wide child at
	 * left 0 with scale 0.8 accepts x from 10 up to 90.
	 */
	private static boolean hitTest(MotionEvent motionEvent, View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		Float heightTag = (Float) view.getTag(R.dimen.main_screen_cover_text_height);
        float scale = heightTag!=null?heightTag:1;
		float desiredWidth = width * scale;
		float desiredHeight = height * scale;
		float motionEventX = motionEvent.getX();
		float motionEventY  = motionEvent.getY();
		float desiredLeft = view.getLeft() + (width / 2f)*(1-scale);
		float desiredTop = view.getTop() + (height / 2f)*(1-scale);
		boolean result = motionEventX >= desiredLeft && motionEventX < desiredLeft + desiredWidth &&
						 motionEventY >= desiredTop  && motionEventY < desiredTop  + desiredHeight;
		Log.v(LOG_TAG, "x=" + motionEventX + " y=" + motionEventY + " left=" + desiredLeft + " top=" + desiredTop + " width=" + width + " height=" + height + " result=" + result);
		return result;
	}

	public CoverFlow(Context context) {
		super(context);
		initView();
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Adds the child at viewPos (0 prepends, -1 appends) without requesting a new layout, and
	 * measures it to at most childSize both ways; a child without layout params gets fill-parent
	 * ones.
	 */
	private void addAndMeasureChild(final View child, int viewPos) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.AT_MOST));
	}

	/**
	 * Computes the max value horizontal scroll can take.
	 */
	private int computeMaxScroll() {
		int count = adapter.getCount();
		// Strip length with each child overlapping the next by childOffset, minus the visible
		// width. Example: 10 children of 160 with overlap 50 in a 720-wide view give 1600 - 450 -
		// 720 = 430.
		return childSize * count - (count - 1) * childOffset - getWidth();
	}

	/**
	 * Returns virtual scale falloff for horizontal axis. Used to compute where
	 * to apply what scale on elements in normal views.
	 * @param x Horizontal position of the element measured from center of this container.
	 * @return Scaling factor for the element.
	 */
	private float getScaleForOffset(int x) {
		// Example: at density 2 the falloff is 0.0005 per pixel, so a child 200 px off center gets
		// 1 / 1.1, about 0.91.
		return 1 / (1 + falloffFactor * Math.abs(x));
	}

	/**
	 * Scroll distance that centers the given position: the centered child's current distance from
	 * centerX, plus one step of childSize - childOffset per position to the target. Example:
	 * centered child at position 5 sitting 10 px right of center, target 8, step 110 gives 10 +
	 * 330 = 340.
	 */
	private int getOffsetForPosition(int position) {
		// rightViewPosition is one past the last child's position, so subtracting the child count
		// gives the first child's position.
		final int firstPosition = rightViewPosition - getChildCount();
		final int centerViewPos = firstPosition + findChildIndexClosestToCenter();
		int scrollToOffset = 0;
		View childAt = getChildAt(findChildIndexClosestToCenter());
		if (childAt != null) {
			int diff = childAt.getLeft() + childAt.getWidth() / 2 - centerX;
			scrollToOffset = diff;
		}
		scrollToOffset += (position - centerViewPos) * (childSize - childOffset);
		return scrollToOffset;
	}

	/**
	 * Children never receive touches directly. With touches on, every event feeds the gesture
	 * detector and press states are set here on child backgrounds; with touches off, only a
	 * release is acted on.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (acceptTouches) {
			Log.d(LOG_TAG, "dispatchTouchEvent " + event.getX() + " " + action + " " + event.getXPrecision());
			boolean result = gestureDetector.onTouchEvent(event);
			// On release, settle at once if nothing is moving; otherwise wait for the fling's
			// remaining time plus 200 ms so the snap does not cut into it.
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				if (scroller.isFinished()) {
					Log.d(LOG_TAG, "dispatchTouchEvent scrollFinished");
					post(settleRunnable);
				} else {
					Log.d(LOG_TAG, "dispatchTouchEvent scrollNOTFinished");
					int remaining = scroller.getDuration() - scroller.timePassed();
					postDelayed(settleRunnable,  remaining + 200);
				}
			}
			// Consuming the down on a child keeps the rest of the gesture coming to this view.
			if (action == MotionEvent.ACTION_DOWN) {
				int child = findChildIndexAtPoint(event);
				Log.v(LOG_TAG, "action_down, child index " + child);
				if (child != -1) {
					View childView = getChildAt(child);
					if (childView.isEnabled()) {
						childView.getBackground().setState(PRESSED_STATE_SET);
					}
					return true;
				}
			} else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
				Log.v(LOG_TAG, "action_cancel/up");
				// Returns true whenever there is at least one child, whatever the detector
				// answered.
				int childCount = getChildCount();
				for (int i = 0; i < childCount; i++) {
					View childView = getChildAt(i);
					if (childView.isEnabled()) {
						childView.getBackground().setState(EMPTY_STATE_SET);
					}
					result = true;
				}
				return result;
			}
			return result;
		} else {
			// With touches off, a release clicks the child under it only if that child is the
			// centered one; every event is consumed.
			if (action == MotionEvent.ACTION_UP) {
				Log.v(LOG_TAG, "action_up");
				int child = findChildIndexAtPoint(event);
				if (child != -1) {
					if (child == findChildIndexClosestToCenter()) {
						View childView = getChildAt(child);
						childView.performClick();
					}
				}
			}
			return true;
		}
	}

	/**
	 * Fills the right side first, then the left, each from the outermost child's edge, or from the
	 * edges removeNonVisibleItems returned when no child is left.
	 */
	private void fillList(final int dx, ScrollEdges edges) {
		View childAt = getChildAt(getChildCount() - 1);
		int rightEdge = 0;
		if (childAt != null) {
			rightEdge = childAt.getRight();
		} else {
			rightEdge = edges.right;
		}
		fillListRight(rightEdge, dx);
		childAt = getChildAt(0);
		int left = 0;
		if (childAt != null) {
			left = childAt.getLeft();
		} else {
			left = edges.left;
		}
		fillListLeft(left, dx);
	}

	/**
	 * For a positive dx (content moving right) spanning many steps, it skips ahead: only
	 * extraItemCount views are built, and the positions and displayOffset jump over the rest, so a
	 * long move does not inflate every item in between.
	 */
	private void fillListLeft(int leftEdge, final int dx) {
		int leftEdgeLocal = leftEdge;
		Log.d(LOG_TAG, "fillListLeft " + leftEdgeLocal + " " + dx);
		if (dx > 0) {
			int maxPosCount = leftViewPosition + 1;
			// Steps of childSize - childOffset that the move spans, capped at leftViewPosition + 1
			// because there are no positions below 0.
			int dxViewCount = Math.abs((leftEdgeLocal + dx + childOffset) / (childSize - childOffset));
			dxViewCount = Math.min(dxViewCount, maxPosCount);
			if (dxViewCount > extraItemCount) {
				int excessElementCount = dxViewCount - extraItemCount;
				leftViewPosition -= excessElementCount;
				rightViewPosition -= excessElementCount;
				int excessOffset = excessElementCount * (childSize - childOffset);
				displayOffset -= excessOffset;
				leftEdgeLocal += dx - excessOffset;
			} else {
				leftEdgeLocal += dx;
			}
		} else {
			leftEdgeLocal += dx;
		}
		// Prepends views while the left edge plus the overlap is still inside the view; each one
		// moves displayOffset left by one step, so positionItems starts the row at the new first
		// child.
		while (leftEdgeLocal + childOffset > 0 && leftViewPosition >= 0) {
			int position = leftViewPosition;
			View leftView = adapter.getView(position, recycledViews.poll(), this);
			addAndMeasureChild(leftView, 0);
			leftEdgeLocal -= leftView.getMeasuredWidth() - childOffset;
			leftViewPosition--;
			displayOffset -= leftView.getMeasuredWidth() - childOffset;
			Log.d(LOG_TAG, "fillListLeft leftViewPosition=" + leftViewPosition + " displayOffset=" + displayOffset);
		}
	}

	/**
	 * Mirror of fillListLeft for a negative dx: skips positions beyond extraItemCount, then
	 * appends views.
	 */
	private void fillListRight(int rightEdge, final int dx) {
		int rightEdgeLocal = rightEdge;
		int dxLocal = dx;
		Log.d(LOG_TAG, "fillListRight " + rightEdgeLocal + " " + dx);
		if (dx < 0) {
			int maxPosCount = adapter.getCount() - rightViewPosition;
			// Example after a rebuild at scroll 1000: right edge 0, dx -1000, overlap 50, width
			// 720 and step 110 give 1770 / 110 = 16 steps. With extraItemCount 8 and enough items,
			// 8 positions are skipped, displayOffset grows by 880 and dxLocal becomes -120.
			int dxViewCount = Math.abs((rightEdgeLocal + dx - childOffset - getWidth()) / (childSize - childOffset));
			dxViewCount = Math.min(dxViewCount, maxPosCount);
			if (dxViewCount > extraItemCount) {
				int excessElementCount = dxViewCount - extraItemCount;
				rightViewPosition += excessElementCount;
				leftViewPosition += excessElementCount;
				int excessOffset = excessElementCount * (childSize - childOffset);
				displayOffset += excessOffset;
				dxLocal += excessOffset;
			}
		}
		// Appends views from rightViewPosition while the right edge, shifted by the pending move,
		// is short of the width and the adapter has items left.
		while (rightEdgeLocal + dxLocal - childOffset < getWidth() && rightViewPosition < adapter.getCount()) {
			View rightView = adapter.getView(rightViewPosition, recycledViews.poll(), this);
			addAndMeasureChild(rightView, -1);
			rightEdgeLocal += rightView.getMeasuredWidth() - childOffset;
			rightViewPosition++;
			Log.d(LOG_TAG, "fillListRight mRIGHTViewPosition=" + rightViewPosition + " rightEdgeLocal=" + rightEdgeLocal + " childMeasuredWidth=" + rightView.getMeasuredWidth());
		}
	}

	/**
	 * Walks children from last drawn to first, so where covers overlap the one on top wins;
	 * returns the child index, or -1.
	 */
	private int findChildIndexAtPoint(MotionEvent motionEvent) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            int child = getChildDrawingOrder(getChildCount(), i);
            View childView = getChildAt(child);
            if (hitTest(motionEvent, childView)) {
                return child;
            }
        }
        return -1;
    }

	/**
	 * Index of the child whose center is nearest centerX, the first one on a tie; -1 with no
	 * children.
	 */
	final int findChildIndexClosestToCenter() {
		int center = Integer.MAX_VALUE;
		int childCloseCenterIndex = -1;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			int dist = getDistanceFromCenter(child);
			if (Math.abs(dist) < center) {
				center = Math.abs(dist);
				childCloseCenterIndex = i;
			}
		}
		return childCloseCenterIndex;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	private int getDistanceFromCenter(View child) {
		int childLeft = child.getLeft();
		int childCenterRelative = child.getWidth() / 2 + childLeft;
		return Math.abs(centerX - childCenterRelative);
	}

	/**
	 * Draws the children left of the centered one from left to right, those right of it from the
	 * far right inward, and the centered one last, so it sits on top. Example: 5 children with
	 * center index 2 draw in the order 0, 1, 4, 3, 2.
	 */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		int result = 0;
		int childCloseCenterIndex = findChildIndexClosestToCenter();
		if (i < childCount - 1) {
			if (i < childCloseCenterIndex) {
				result = i;
			} else {
				result = childCloseCenterIndex + childCount - i - 1;
			}
		} else {
			result = childCloseCenterIndex;
		}
		return result;
	}

	/**
	 * Used only below Honeycomb, where initView enables static transformations: pushes the child
	 * along the camera's z axis by its distance from center times depthFactor, so farther children
	 * draw smaller.
	 */
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int childWidth = child.getWidth() / 2;
		int childHeight = child.getHeight() / 2;
		// Horizontal center of the child.
		int childCenterXRelative = child.getLeft() + childWidth;

		// Children closer to center are more toward the front and less scaled.
		float distanceToView = Math.abs(centerX - childCenterXRelative);
		float effectZoom = distanceToView * depthFactor;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// Center of the effect is center of the child
		Matrix imageMatrix = t.getMatrix();
		camera.save();
		camera.translate(0, 0, effectZoom);
		camera.getMatrix(imageMatrix);
		camera.restore();
		// Translating by half the child size before and after centers the camera's effect on the
		// child instead of its top-left corner.
		imageMatrix.preTranslate(-childWidth, -childHeight);
		imageMatrix.postTranslate(childWidth, childHeight);

		imageMatrix.getValues(matrixValues);
		// Stores the matrix's x scale, so hitTest shrinks the touch area to the drawn size.
		child.setTag(R.dimen.main_screen_cover_text_height, matrixValues[0]);

		return true;
	}

	/**
	 * Scratch buffer reused on every transformation call to read the matrix values.
	 */
	private float[] matrixValues = new float[9];

	@Override
	public View getFocusedChild() {
		return getSelectedView();
	}

	@Override
	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	/**
	 * Whichever child is nearest the center right now, which can differ from selectedPosition
	 * until the next layout.
	 */
	@Override
	public View getSelectedView() {
		final int center = findChildIndexClosestToCenter();
		return 0 <= center && center < getChildCount() ? getChildAt(center) : null;
	}

	/**
	 * Resets positions and scroll state and builds a new Scroller, GestureDetector and Camera.
	 * onLayout calls it again on a data change, so whatever it resets is lost unless saved first,
	 * as onLayout does for pendingPosition and the scroll.
	 */
	private void initView() {
		Log.i(LOG_TAG, "initView");
		pendingPosition = -1;
		selectedPosition = -1;
		leftViewPosition = -1;
		Log.d(LOG_TAG, "initView leftViewPosition=" + leftViewPosition);
		rightViewPosition = 0;
		Log.d(LOG_TAG, "initView mRIGHTViewPosition=" + rightViewPosition);
		displayOffset = 0;
		currentScroll = 0;
		nextScroll = 0;
		maxScroll = Integer.MAX_VALUE;
		Log.d(LOG_TAG, "initView maxScroll=" + maxScroll);
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		camera = new Camera();
		// setScaleX exists only from Honeycomb, so below it the depth effect goes through
		// getChildStaticTransformation.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			setStaticTransformationsEnabled(true);
		}
		// Required for getChildDrawingOrder to be consulted.
		setChildrenDrawingOrderEnabled(true);
		Log.d(LOG_TAG, "initView childSize=" + childSize);
		Log.d(LOG_TAG, "initView childOffset=" + childOffset);
	}

	protected boolean onDown(MotionEvent motionEvent) {
		Log.d(LOG_TAG, "onDown scrollFinished");
		// Stops any fling when a finger lands, so the strip halts under it.
		scroller.forceFinished(true);
		return true;
	}

	protected boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
		Log.d(LOG_TAG, "onFling Fling");
		// Flings from nextScroll with the velocity negated, since moving the finger right scrolls
		// toward lower values; the limits are left open and onLayout clamps.
		scroller.fling(nextScroll, 0, (int)-velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
		requestLayout();
		return true;
	}

	/**
	 * Turns nextScroll into child positions in one pass: rebuild on data change, read the
	 * scroller, clamp, recycle, fill and place, then apply a pending jump, report a new center and
	 * schedule another pass while scrolling continues.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (adapter == null) {
			return;
		}
		Log.d(LOG_TAG, "onLayout currentScroll=" + currentScroll + " nextScroll=" + nextScroll + " " + dataChanged + " " + getWidth());
		// A data change throws away every child and rebuilds from scroll 0 toward the old scroll,
		// so the fill code creates only the children around it.
		if (dataChanged) {
			removeAllViewsInLayout();
			int oldCurrentScroll = currentScroll;
			int oldPendingPosition = pendingPosition;
			initView();
			pendingPosition = oldPendingPosition;
			nextScroll = oldCurrentScroll;
			maxScroll = computeMaxScroll();
			Log.d(LOG_TAG, "onLayout maxScroll=" + maxScroll);
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			nextScroll = scroller.getCurrX();
		}
		Log.d(LOG_TAG, "onLayout currentScroll=" + currentScroll + " nextScroll=" + nextScroll + " " + dataChanged + " " + getWidth());
		// Hitting either limit stops the scroller and schedules a settle, so an overscroll of up
		// to halfWidth springs back to a centered child.
		if (nextScroll <= -halfWidth) {
			nextScroll = -halfWidth;
			scroller.forceFinished(true);
			removeCallbacks(settleRunnable);
			postDelayed(settleRunnable, 200);
		}

		if (nextScroll >= maxScroll + halfWidth) {
			Log.d(LOG_TAG, "nextx > maxScroll scrollFinished");
			nextScroll = maxScroll + halfWidth;
			scroller.forceFinished(true);
			removeCallbacks(settleRunnable);
			postDelayed(settleRunnable, 200);
		}
		// Positive dx moves content right. Removal comes first so its views can be recycled by the
		// fill, and placement comes last so it uses the updated displayOffset.
		int dx = currentScroll - nextScroll;
		ScrollEdges edges = removeNonVisibleItems(dx);
		fillList(dx, edges);
		positionItems(dx);
		currentScroll = nextScroll;
		boolean requestLayoutRunnable = false;
		// A pending jump needs children to measure from, so it is applied after filling; with the
		// scroller stopped, the posted layout moves by the whole offset at once.
		if (pendingPosition != -1) {
			if (selectedPosition != pendingPosition) {
				int offset = getOffsetForPosition(pendingPosition);
				nextScroll += offset;
				Log.d(LOG_TAG, "jumpingToPosition " + pendingPosition + " " + nextScroll + " scrollFinished");
				pendingPosition = -1;
				scroller.forceFinished(true);
				removeCallbacks(settleRunnable);
				requestLayoutRunnable = true;
			}
		}
		Log.v(LOG_TAG, "rightViewPosition " + rightViewPosition);
		Log.v(LOG_TAG, "getChildCount() " + getChildCount());
		Log.v(LOG_TAG, "findChildIndexClosestToCenter() " + findChildIndexClosestToCenter());
		// Centered adapter position: the first child's position plus the centered child's index.
		int focusedViewPosition = rightViewPosition - getChildCount() + findChildIndexClosestToCenter();
		if (focusedViewPosition != selectedPosition) {
			// the focus should shift to a new position
			Log.d(LOG_TAG, "new focused view position " + focusedViewPosition);
			selectedPosition = focusedViewPosition;
			if (focusedViewListener != null) {
				post(focusChangeRunnable);
			}
		}
		// Nothing else advances the scroller, so layouts keep being posted while it runs.
		if (!scroller.isFinished()) {
			requestLayoutRunnable = true;
			Log.d(LOG_TAG, "scroller not finished, requesting layout");
		}
		if (requestLayoutRunnable) {
			removeCallbacks(layoutRunnable);
			post(layoutRunnable);
		}
	}

	/**
	 * childSize is the content height and bounds each child both ways; each child overlaps the
	 * next by 31.25% of it. Example: 160 high and 720 wide give overlap 50, step 110, centerX 360
	 * and extraItemCount 720 / 110 + 2 = 8.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int paddingLeft = getPaddingLeft();
		centerX = (width - paddingLeft - getPaddingRight()) / 2 + paddingLeft;
		int height = getMeasuredHeight();
		int paddingTop = getPaddingTop();
		childSize = height - paddingTop - getPaddingBottom();
		childOffset = (int) (childSize * 0.3125f);
		halfWidth = width / 2;
		int elementWidth = childSize - childOffset;
		// Guards the division when the step is zero or negative.
		if (elementWidth > 0) {
			extraItemCount = width / elementWidth + 2;
        } else {
        	extraItemCount = 0;
        }
	}

	/**
	 * If no children exist yet, setSelection stores the position as pending, and the next layout
	 * jumps there.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle savedState = (Bundle)state;
			int focusedViewPosition = savedState.getInt("focusedViewPosition");
			setSelection(focusedViewPosition);
			Parcelable superState = savedState.getParcelable("superState");
			super.onRestoreInstanceState(superState);
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	/**
	 * Wraps the parent state in a Bundle together with the centered position, the pair that
	 * onRestoreInstanceState unpacks.
	 */
	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle savedState = new Bundle();
		savedState.putParcelable("superState", super.onSaveInstanceState());
		savedState.putInt("focusedViewPosition", selectedPosition);
		return savedState;
	}

	protected boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
		Log.d(LOG_TAG, "onScroll startingScroll " + distanceX);
		// Zero duration, so the next layout takes the whole drag step at once.
		scroller.startScroll(nextScroll, 0, (int)distanceX, 0, 0);
		requestLayout();
		return true;
	}

	/**
	 * Lays the children out left to right from displayOffset, one step of width - childOffset
	 * apart and vertically centered. From Honeycomb on, it also scales each child by its center's
	 * distance from centerX and stores that scale for hitTest.
	 */
	private void positionItems(final int dx) {
		if (getChildCount() > 0) {
			displayOffset += dx;
			Log.d(LOG_TAG, "positionItems displayOffset=" + displayOffset);
			int left = displayOffset;
			int height = getHeight();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				int childTop = (height - childHeight) / 2;
				child.layout(left, childTop, left + childWidth, childTop + childHeight);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					int childCenterX = left + childWidth / 2;
					float scale = getScaleForOffset(centerX - childCenterX);
					child.setScaleX(scale);
					child.setScaleY(scale);
					child.setTag(R.dimen.main_screen_cover_text_height, scale);
				}
				Log.d(LOG_TAG, "positionItems layout child " + i + " " + left);
				left += childWidth - childOffset;
			}
		}
	}

	/**
	 * Recycles children that the move dx would put fully outside the view, at both ends. Each
	 * child removed on the left shifts displayOffset right by a step and raises leftViewPosition,
	 * so the others keep their places; each removed on the right lowers rightViewPosition.
	 */
	private ScrollEdges removeNonVisibleItems(final int dx) {
		View child = getChildAt(0);
		int width = getWidth();
		int leftEdge = width;
		int rightEdge = 0;
		if (child != null) {
			leftEdge = child.getLeft();
			rightEdge = 0;
		}
		while (child != null && child.getRight() + dx <= 0) {
			// the removed child's width moves the display offset of the remaining children
			displayOffset += child.getMeasuredWidth() - childOffset;
			recycledViews.offer(child);
			removeViewInLayout(child);
			leftViewPosition++;
			Log.d(LOG_TAG, "removeNonVisibleItems leftViewPosition=" + leftViewPosition + " displayOffset=" + displayOffset);
			rightEdge = child.getRight();
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		if (child != null) {
			rightEdge = child.getRight();
		}
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			rightViewPosition--;
			Log.d(LOG_TAG, "removeNonVisibleItems mRIGHTViewPosition=" + rightViewPosition);
			child = getChildAt(getChildCount() - 1);
		}
		Log.d(LOG_TAG, "removeNonVisibleItems edges are " + leftEdge + " " + rightEdge);
		return new ScrollEdges(leftEdge, rightEdge);
	}

	/**
	 * Reaches an absolute scroll value on the next layout, since the duration is zero.
	 */
	public void scrollToOffset(int goOffset) {
		animateScrollTo(goOffset, 0);
	}

	public void animateScrollTo(int goOffset, int duration) {
		Log.d(LOG_TAG, "scrollTo startingScroll");
		// Runs from the current target nextScroll, not currentScroll; the movement happens through
		// the layout passes that onLayout keeps posting.
		scroller.startScroll(nextScroll, 0, goOffset - nextScroll, 0, duration);
		requestLayout();
	}

	/**
	 * Like setSelection but animated over duration; with no children, the position is stored as
	 * pending and reached by a jump instead.
	 */
	public void scrollToPosition(int position, int duration) {
		if (getChildCount() > 0) {
			Log.i(LOG_TAG, "scrollToPosition " + position + " scroll horizontally");
			int offset = getOffsetForPosition(position);
			animateScrollTo(nextScroll + offset, duration);
		} else {
			Log.i(LOG_TAG, "scrollToPosition " + position + " jump to position");
			pendingPosition = position;
		}
	}

	public void setAcceptTouches(boolean acceptTouches) {
		this.acceptTouches = acceptTouches;
	}

	/**
	 * Moves the observer from the old adapter to the new one and marks the data changed, so the
	 * next onLayout rebuilds every child.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(adapterObserver);
		}
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(adapterObserver);
		dataChanged = true;
	}


	public void setOnFocusedViewChangedListener(FocusedViewListener focusedViewListener) {
		this.focusedViewListener = focusedViewListener;
	}

	/**
	 * With children present, scrolls by the offset measured from the centered child; otherwise
	 * stores the position for onLayout.
	 */
	@Override
	public void setSelection(int position) {
		if (getChildCount() > 0) {
			Log.i(LOG_TAG, "set selection " + position + " scroll horizontally");
			int offset = getOffsetForPosition(position);
			scrollToOffset(nextScroll + offset);
		} else {
			Log.i(LOG_TAG, "set selection " + position + " jump to position");
			pendingPosition = position;
		}
	}

	/**
	 * Starting from the given child, looks for one whose centering scroll lies within the
	 * overscroll limits, stepping right when the target is below -halfWidth and left when it is
	 * above maxScroll + halfWidth, then animates there over 200 ms. Stops without scrolling once
	 * it runs past the children.
	 */
	final void centerChildFrom(int closestChildIndex) {
		while (true) {
			View childView = getChildAt(closestChildIndex);
			if (childView == null) {
				break;
			}
			// scroll value that brings this child to the center
			int offset = childView.getWidth() / 2 + childView.getLeft() + (nextScroll - centerX);
			if (offset < -halfWidth) {
				closestChildIndex++;
			} else if (offset > maxScroll + halfWidth) {
				closestChildIndex--;
			} else {
				animateScrollTo(offset, 200);
				break;
			}
		}
	}

	/** Told of the adapter position that has come to the center, after the layout that moved it. */
	public interface FocusedViewListener {
		void onFocusedViewChanged(View focusedView, int position);
	}

	/** Left and right edge of the children that removeNonVisibleItems took away. */
	static final class ScrollEdges {
		final int left;
		final int right;

		ScrollEdges(int left, int right) {
			this.left = left;
			this.right = right;
		}
	}

	/** Any change of the adapter's data rebuilds the children on the next layout. */
	static final class AdapterDataObserver extends DataSetObserver {
		private final CoverFlow coverFlow;

		AdapterDataObserver(CoverFlow coverFlow) {
			this.coverFlow = coverFlow;
		}

		@Override
		public void onChanged() {
			coverFlow.dataChanged = true;
			coverFlow.requestLayout();
		}

		@Override
		public void onInvalidated() {
			// Invalidation is handled the same way as a change.
			onChanged();
		}
	}

	/**
	 * Drags and flings move the strip. A tap on the centered child selects its position; a tap on
	 * another child scrolls that child to the center.
	 */
	static final class GestureListener implements GestureDetector.OnGestureListener {
		private final CoverFlow coverFlow;

		GestureListener(CoverFlow coverFlow) {
			this.coverFlow = coverFlow;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return coverFlow.onDown(e);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return coverFlow.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return coverFlow.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int child = coverFlow.findChildIndexAtPoint(e);
			// A tap on no child is not consumed.
			if (child == -1) {
				return false;
			}
			if (child != coverFlow.findChildIndexClosestToCenter()) {
				coverFlow.centerChildFrom(child);
				return true;
			}
			View childView = coverFlow.getChildAt(child);
			// Adapter position from the child index, as in onLayout.
			int position = coverFlow.rightViewPosition - coverFlow.getChildCount() + child;
			OnItemSelectedListener listener = coverFlow.getOnItemSelectedListener();
			// Only an enabled child with a listener set plays the click sound and reports the
			// selection.
			if (childView.isEnabled() && listener != null) {
				coverFlow.playSoundEffect(android.view.SoundEffectConstants.CLICK);
				listener.onItemSelected(coverFlow, childView, position, coverFlow.adapter.getItemId(position));
			}
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}
	}

	/** Once a scroll has stopped, brings the child nearest the center exactly to it. */
	static final class SettleRunnable implements Runnable {
		private final CoverFlow coverFlow;

		SettleRunnable(CoverFlow coverFlow) {
			this.coverFlow = coverFlow;
		}

		@Override
		public void run() {
			coverFlow.centerChildFrom(coverFlow.findChildIndexClosestToCenter());
		}
	}

	/**
	 * Posted by onLayout to request another layout after the current one, which is what moves an
	 * ongoing scroll forward.
	 */
	static final class LayoutRunnable implements Runnable {
		private final CoverFlow coverFlow;

		LayoutRunnable(CoverFlow coverFlow) {
			this.coverFlow = coverFlow;
		}

		@Override
		public void run() {
			coverFlow.requestLayout();
		}
	}

	/**
	 * Runs after the layout that changed selectedPosition, reading the values current at run time,
	 * and skips the call while the position is negative.
	 */
	static final class FocusChangeRunnable implements Runnable {
		private final CoverFlow coverFlow;

		FocusChangeRunnable(CoverFlow coverFlow) {
			this.coverFlow = coverFlow;
		}

		@Override
		public void run() {
			if (coverFlow.focusedViewListener != null && coverFlow.selectedPosition >= 0) {
				coverFlow.focusedViewListener.onFocusedViewChanged(coverFlow.getSelectedView(), coverFlow.selectedPosition);
			}
		}
	}
}
