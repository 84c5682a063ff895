/*
 * Lets the user reorder list items by pressing an item's drag handle and dragging a floating
 * snapshot of it, and reports moves, drops and taps to registered listeners. A down event on a
 * handle is intercepted: the item is disabled, its drawing cache is turned into dragBitmap and
 * DragStartHandler is armed with a copy of the event. After longPressDelay milliseconds the
 * handler shows the snapshot in its own window through startDrag, unless a release or movement
 * beyond the touch slop has disarmed it first. onTouchEvent then moves that window, marks the
 * hovered item selected and drives ScrollHandler near the top and bottom edges. The release or
 * cancel notifies listeners, and stopDrag restores every visible child.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;
import eu.jaltevia.topeleven.android.localization.ExternalResources;

import java.util.ArrayList;

public class DragAndDropListView extends ListView {

    /**
     * The log tag.
     */
    private static final String logTag = DragAndDropListView.class.getSimpleName();

    /**
     * The list view's listeners.
     */
    private ArrayList<DragEventListener> listeners;
    /**
     * The y coordinate of the red zone on top of the list view. 
     */
    private int topScrollZone;
    /**
     * The y coordinate of the red zone at the bottom of the list view.
     */
    private int bottomScrollZone;

    /**
     * The window manger.
     */
    private WindowManager windowManager;
    /**
     * The drag view (the one displayed when the user is dragging). 
     */
    private ImageView dragView;
    /**
     * The drag view's layout params.
     */
    private WindowManager.LayoutParams dragLayoutParams;

    /**
     * The raw offset to the drag view 
     */
    private int rawOffsetX;
    /**
     * The raw offset to the drag view's y coordinate.
     */
    private int rawOffsetY;

    /**
     * The touch offset (to the touched item).
     */
    private int touchOffsetY;
    /**
     * The touch offset (to the touched item).
     */
    private int touchOffsetX;

    /**
     * The times delay before a long click is assumed to be a drag.
     */
    int longPressDelay;

    /**
     * The starting drag position.
     */
    int startPosition;
    /**
     * The current drag position.
     */
    int currentDragPosition;

    /**
     * The x position of the first down event of a touch. 
     */
    private int downX;
    /**
     * The y position of the first down event of a touch.
     */
    private int downY;

    /**
     * The touch slop used to differentiate a long tap from a drag.
     */
    private int touchSlop;
    /**
     * Set until a tap gesture happens, if a touch passes a minimum movement distance the tap is no longer possible and this is reset.
     */
    private boolean tapPending;

    /**
     * The scroll handler.
     */
    private Handler scrollHandler;
    /**
     * The drag handler.
     */
    private Handler longPressHandler;

    /**
     * The id of the item which acts as the grabber for the touch and drag operation. 
     */
    private int grabberViewId;

    /**
     * The drag item gets its own background.
     */
    private Drawable dragBackground;

    /**
     * The padding of the background (for layout calculations).
     */
    private Rect backgroundPadding;

    /**
     * An integer indicating the speed in pixels at which the scrolling happens.
     */
    private final int scrollSpeed;

    /**
     * Indicates whether dragging is enabled.
     */
    private boolean draggingEnabled;

    /**
     * Animation started on the dragged item when the drag window appears; 0 means none.
     */
    int animationResource;
    /**
     * Indicates whether the list allows dragging items outside of the list view.
     */
    private boolean externalDropEnabled;

    /**
     * Copy of the down event that armed DragStartHandler, held until the drag starts or the
     * handler is disarmed.
     */
    MotionEvent pendingEvent;
    
    /**
     * Id of a view inside items that is hidden while its item is dragged and shown again in
     * stopDrag; -1 when the attribute is not given.
     */
    int hiddenViewId;
    
    /**
     * Snapshot of the pressed item taken on the down event; startDrag shows it and stopDrag drops
     * it.
     */
    Bitmap dragBitmap;

    public DragAndDropListView(Context context) {
        this(context, null, 0);
    }

    public DragAndDropListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragAndDropListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // With no grabber id, items that are not DraggableItem find no grabber view and cannot
        // start a drag until an id is set.
        grabberViewId = -1;
        listeners = new ArrayList<>();
        // A transparent selector hides the list's own press highlight; the hovered drop target is
        // marked through setSelected instead.
        setSelector(android.R.color.transparent);
        backgroundPadding = new Rect();
        Resources res = getResources();
        scrollSpeed = res.getDimensionPixelSize(R.dimen.drag_and_drop_list_view_scroll_speed);
        draggingEnabled = true;
        externalDropEnabled = false;
        // A delay of 0 starts the drag on the next pass of the message loop after the press.
        longPressDelay = 0;

        currentDragPosition = startPosition = -1;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tapPending = true;

        // Both handlers use the looper of the thread that builds the view, so their messages run
        // there.
        longPressHandler = new DragStartHandler(this);
        scrollHandler = new ScrollHandler(this);
        
        if(attrs != null) {
            // Read attributes.
            TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableIds.DragAndDropListView, 0, 0);
            
            // Attribute indexes: 0 grabber view id, 1 divider height in pixels, 2 background drawn
            // behind the drag snapshot, 3 id of the view hidden during a drag.
            grabberViewId = array.getResourceId(0, -1);
            setDividerHeight(array.getDimensionPixelSize(1, 0));
            
            dragBackground = array.getDrawable(2);
            
            hiddenViewId = array.getResourceId(3, -1);
            
            array.recycle();
        }
    }

    /**
     * Listeners are kept in the order added, and every notification loop locks this same list;
     * adding one twice makes it hear each event twice.
     */
    public void addDragListener(DragEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
    
    /**
     * Example: a list 500 px high with no padding has zones at 100 and 400; with a scroll speed of
     * 20 px, y = 450 sends 20 * 50 / 100 = 10, scrolling down 10 px every 50 ms, y = 50 sends -10,
     * and any y between the zones sends 0, which stops the scroll loop.
     */
    public void autoScroll(int x, int y) {
        // A pointer outside the list's width sends nothing, so any running scroll loop keeps its
        // current speed.
        if (x < 0 || x >= getWidth()) {
            return;
        }

        int heightAdjustment = 0;
        if (y > bottomScrollZone) {
            heightAdjustment = (int)(scrollSpeed * (y - bottomScrollZone) / (double)(getHeight() - bottomScrollZone));
        } else if (y < topScrollZone) {
            heightAdjustment = (int)(-scrollSpeed * (topScrollZone - y) / (double)topScrollZone);
        }
        scrollHandler.sendMessage(scrollHandler.obtainMessage(heightAdjustment));
    }
    
    /**
     * x and y are list coordinates: rawOffset turns them into screen coordinates, touchOffset
     * keeps the finger over the same point of the item as at the press, and the background padding
     * shifts the window so the bitmap lines up. Example: a press at list y 120 on an item whose
     * top is 100, with raw y 320, gives touchOffsetY 20 and rawOffsetY 200; moving to y 150 puts
     * the window at 150 - 20 + 200 = 330, minus the top padding.
     */
    private void moveDragView(int x, int y) {
        dragLayoutParams.x = x - touchOffsetX + rawOffsetX - backgroundPadding.left;
        dragLayoutParams.y = y - touchOffsetY + rawOffsetY - backgroundPadding.top;
        windowManager.updateViewLayout(dragView, dragLayoutParams);
    }

    public int getCurrentDragPosition() {
        return currentDragPosition;
    }

    public int getGrabberViewId() {
        return grabberViewId;
    }

    public int getLongPressDelay() {
        return longPressDelay;
    }

    public int getStartDragPosition() {
        return startPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With dragging disabled, every event goes straight to ListView.
        if (draggingEnabled) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                int position = pointToPosition(downX, downY);

                if (position == INVALID_POSITION) {
                    break;
                }

                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index.
                View item = getChildAt(position - getFirstVisiblePosition());
                touchOffsetY = downY - item.getTop();
                touchOffsetX = downX - item.getLeft();
                // Offsets between raw screen coordinates and list coordinates, fixed for the whole
                // drag and used by moveDragView.
                rawOffsetY = (int) ev.getRawY() - downY;
                rawOffsetX = (int) ev.getRawX() - downX;
                
                boolean mustStartDrag = false;
                
                // Items implementing DraggableItem judge the handle hit themselves from
                // item-relative coordinates; any other item falls back to the view with
                // grabberViewId, whose rectangle is moved into the item's coordinates when it is a
                // descendant.
                try {
                    DraggableItem draggableItem = (DraggableItem) item;
                    mustStartDrag = draggableItem.hitTestDragHandle(downX - item.getLeft(), downY - item.getTop());
                }
                catch(ClassCastException e) {
                    Rect hitRect = new Rect();
                    View grabberView = item.findViewById(grabberViewId);
                    if(grabberView != null) {
                        grabberView.getDrawingRect(hitRect);
                        if (grabberView != item) {
                            ((ViewGroup) item).offsetDescendantRectToMyCoords(grabberView, hitRect);
                        }
                        mustStartDrag = hitRect.contains(touchOffsetX, touchOffsetY);
                    }
                }
                
                // On a handle hit the item is disabled and snapshot at once, and a copy of the
                // event arms the long press, since the framework reuses the original event object
                // after dispatch; returning true routes the rest of the gesture to onTouchEvent.
                if (mustStartDrag) {
                    item.setEnabled(false);
                    startPosition = currentDragPosition = position;

                    item.setDrawingCacheEnabled(true);
                    dragBitmap = ExternalResources.copyBitmapSafely(item.getDrawingCache());
                    item.setDrawingCacheEnabled(false);

                    longPressHandler.sendMessage(longPressHandler.obtainMessage(0, MotionEvent.obtain(ev)));
                    return true;
                } else {
                    // No drag for this gesture, so onTouchEvent treats it as a tap or a scroll.
                    dragView = null;
                }
                break;
            default:
                break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // The top and bottom fifths of the padded content height become scroll zones, both
            // measured from the view's top edge. Example: 500 px with no padding gives offset 100,
            // a top zone above y 100 and a bottom zone below y 400.
            int height = b - t - getPaddingBottom() - getPaddingTop();
            int offset = height / 5;
            topScrollZone = offset + getPaddingTop();
            bottomScrollZone = height - offset + getPaddingTop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // Moving more than 15 px from the press on either axis rules out a tap for the rest of the
        // gesture.
        if (Math.abs(downY - y) > 15 || Math.abs(downX - x) > 15) {
            tapPending = false;
        }

        switch (action) {
        // A cancel forgets the start position, then falls through to the release handling, so
        // listeners are still told and the drag is still stopped.
        case MotionEvent.ACTION_CANCEL:
            startPosition = -1;
        case MotionEvent.ACTION_UP:
            currentDragPosition = pointToPosition(x, y);

            if (dragView != null) {
                // A release off every item counts as an external drop only when that is enabled;
                // otherwise onDrop is called, and its target may be INVALID_POSITION.
                boolean elsewhere = (currentDragPosition == INVALID_POSITION && externalDropEnabled);
                synchronized (listeners) {
                    for (DragEventListener listener : listeners) {
                        if (elsewhere) {
                            listener.onExternalDrop(startPosition, x, y);
                        } else {
                            listener.onDrop(startPosition, currentDragPosition);
                        }
                    }
                }
            } else if (tapPending) {
                // Without a drag, a short release reports the child under the finger, which is
                // null when the release is not over a visible item.
                synchronized (listeners) {
                    for (DragEventListener listener : listeners) {
                        listener.onItemTapped(getChildAt(currentDragPosition - getFirstVisiblePosition()));
                    }
                }
            }
            // Resets for the next gesture, removes the drag window and disarms a pending long
            // press, so a quick release never starts a drag.
            tapPending = true;
            stopDrag();
            longPressHandler.sendMessage(longPressHandler.obtainMessage(0, null));
            result = super.onTouchEvent(ev);
            break;
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            // Over an item, listeners hear a move from the last hovered position to this one on
            // every event, even when the two are equal; the selection then moves to the new item
            // and autoScroll sets the edge scroll speed.
            if (dragView != null) {
                moveDragView(x, y);
                int position = pointToPosition(x, y);
                boolean elsewhere = (position == INVALID_POSITION && externalDropEnabled);
                if (position != INVALID_POSITION) {
                    if (!elsewhere) {
                        synchronized (listeners) {
                            for (DragEventListener listener : listeners) {
                                listener.onDragMoved(currentDragPosition, position);
                            }
                        }
                    }

                    View oldItem = getChildAt(currentDragPosition - getFirstVisiblePosition());
                    if (oldItem != null) {
                        oldItem.setSelected(false);
                    }

                    currentDragPosition = position;

                    autoScroll(x, y);

                    View item = getChildAt(position - getFirstVisiblePosition());
                    if (item != null) {
                        item.setSelected(true);
                    }
                } else if (elsewhere) {
                    synchronized (listeners) {
                        for (DragEventListener listener : listeners) {
                            listener.onDragOutside(x, y);
                        }
                    }
                }
            }
            else if(pendingEvent != null && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)){
                longPressHandler.sendMessage(longPressHandler.obtainMessage(0, null));
                result = super.onTouchEvent(ev);
            }
            else {
                result = super.onTouchEvent(ev);
            }
            break;
        default:
            result = super.onTouchEvent(ev);
            break;
        }

        return result;
    }

    /**
     * Only BaseAdapter subclasses can be told; any other adapter is left alone.
     */
    public void notifyDataChanged() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    public void setAnimationResource(int animationResource) {
        this.animationResource = animationResource;
    }

    public void setDraggingEnabled(boolean enable) {
        this.draggingEnabled = enable;
    }

    public void setExternalDropEnabled(boolean enable) {
        this.externalDropEnabled = enable;
    }

    public void setGrabberViewId(int id) {
        grabberViewId = id;
    }

    /**
     * Sets the time delay before the long press drag is triggered.
     *
     * @param delay the time in milliseconds.
     */
    public void setLongPressDelay(int delay) {
        this.longPressDelay = delay;
    }

    /**
     * x and y are raw screen coordinates, so only the touch offset and the background padding are
     * subtracted. The window takes neither focus nor touches, so the gesture keeps reaching this
     * list; it also keeps the screen on and is placed in screen coordinates from the top-left.
     */
    final void startDrag(Bitmap bitmap, int x, int y) {
        ImageView v = new ImageView(getContext());
        
        if(dragBackground != null) {
            dragBackground.getPadding(backgroundPadding);
            v.setBackgroundDrawable(dragBackground);
        }
        else {
            // Without a background only the left and top padding are reset, as they are the only
            // ones used for placement.
            backgroundPadding.left = 0;
            backgroundPadding.top = 0;
        }
        
        v.setImageBitmap(bitmap);

        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragLayoutParams.x = x - touchOffsetX - backgroundPadding.left;
        dragLayoutParams.y = y - touchOffsetY - backgroundPadding.top;
        dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dragLayoutParams.width = bitmap.getWidth();
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(v, dragLayoutParams);
        dragView = v;
    }

    private void stopDrag() {
        if (dragView != null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(dragView);
            dragView.setImageDrawable(null);
            dragView = null;
            dragBitmap = null;
            // Message 0 stops any edge scrolling.
            scrollHandler.sendEmptyMessage(0);
        }

        // Every visible child is restored, not just the dragged one, since the hover selection can
        // sit on any of them: DraggableItem items reset themselves, and others show their hidden
        // view again.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            
            try {
                DraggableItem draggableItem = (DraggableItem) v;
                draggableItem.resetAfterDrag();
            }
            catch(ClassCastException e) {
                View hiddenView = v.findViewById(hiddenViewId);
                if(hiddenView != null) {
                    hiddenView.setVisibility(View.VISIBLE);
                }
            }
            
            v.clearAnimation();
            v.setSelected(false);
            v.setEnabled(true);
        }
        currentDragPosition = startPosition = -1;
    }

    /** Told about drags, drops and taps on the list's items. */
    public interface DragEventListener {
        /**
         * Called on each move over an item with the previously hovered position and the current
         * one.
         */
        void onDragMoved(int fromPosition, int toPosition);

        /**
         * Called while the finger is off every item and external drops are enabled; x and y are
         * list coordinates.
         */
        void onDragOutside(int x, int y);

        /**
         * toPosition is INVALID_POSITION after a release off the items with external drops
         * disabled; fromPosition is -1 after a cancel.
         */
        void onDrop(int fromPosition, int toPosition);

        void onExternalDrop(int fromPosition, int x, int y);

        /**
         * Gets the child under the release, or null when there is none.
         */
        void onItemTapped(View item);
    }

    /** An item view with its own drag handle. */
    public interface DraggableItem {
        /**
         * x and y are relative to the item's left and top; true begins the drag sequence.
         */
        boolean hitTestDragHandle(int x, int y);

        /**
         * Called on each visible child whenever a gesture ends.
         */
        void resetAfterDrag();
    }

    /**
     * Starts a drag once a press on a drag handle has lasted the long press delay. Message 0 with
     * the down event arms it, message 0 without one disarms it.
     */
    static final class DragStartHandler extends Handler {
        private static final int START = 1;
        private final DragAndDropListView list;

        DragStartHandler(DragAndDropListView list) {
            this.list = list;
        }

        @Override
        public void handleMessage(Message msg) {
            // The delayed START takes the armed event, hides the item's hidden view, runs its
            // animation and opens the drag window at the press's raw coordinates.
            if (msg.what == START) {
                MotionEvent ev = list.pendingEvent;
                list.pendingEvent = null;
                // pendingEvent is null after a disarm, so a START that still arrives does nothing.
                if (ev != null && list.dragBitmap != null) {
                    View item = list.getChildAt(list.startPosition - list.getFirstVisiblePosition());
                    if (item != null) {
                        View hidden = item.findViewById(list.hiddenViewId);
                        if (hidden != null) {
                            hidden.setVisibility(View.INVISIBLE);
                        }
                        if (list.animationResource != 0) {
                            item.startAnimation(AnimationUtils.loadAnimation(list.getContext(), list.animationResource));
                        }
                    }
                    list.startDrag(list.dragBitmap, (int) ev.getRawX(), (int) ev.getRawY());
                    ev.recycle();
                }
                return;
            }
            // Any other message replaces the armed state: the queued START is dropped and the held
            // event recycled; an event in obj arms a new START after longPressDelay ms, while a
            // null obj leaves the handler disarmed.
            removeMessages(START);
            if (list.pendingEvent != null) {
                list.pendingEvent.recycle();
                list.pendingEvent = null;
            }
            if (msg.obj != null) {
                list.pendingEvent = (MotionEvent) msg.obj;
                sendEmptyMessageDelayed(START, list.longPressDelay);
            }
        }
    }

    /** Scrolls the list by the message's amount of pixels, again and again until told 0. */
    static final class ScrollHandler extends Handler {
        private static final long INTERVAL = 50;
        private final DragAndDropListView list;

        ScrollHandler(DragAndDropListView list) {
            this.list = list;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only one repeating scroll runs at a time: each message cancels the queued one, and a
            // nonzero amount scrolls and reposts itself every 50 ms until a 0 arrives.
            removeCallbacksAndMessages(null);
            if (msg.what != 0) {
                list.smoothScrollBy(msg.what, 0);
                sendMessageDelayed(obtainMessage(msg.what), INTERVAL);
            }
        }
    }
}
