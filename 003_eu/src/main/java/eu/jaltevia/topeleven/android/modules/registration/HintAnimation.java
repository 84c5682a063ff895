/*
 * Shows a hint overlay that dims the screen, redraws a target view on top of the dim, points at it
 * with a pulsing arrow and places a bubble of wrapped message text beside it, with an optional
 * icon and close or confirm buttons. Each setter stores its setting and calls onLayout at once,
 * which works out the text width from the space beside the reference and wraps the message into
 * lines. onDraw then recomputes the target bounds, the arrow, the bubble and the buttons on every
 * frame, because the arrow moves. A daemon AnimationThread changes the arrow's pulse offset and
 * posts redraws until it is interrupted. Taps on the target go to normal View handling, taps on a
 * button call the shared click listener, and taps outside the bubble can dismiss the overlay.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.introduction.IntroductionManager;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

import java.util.ArrayList;

// Overlay that points at a target view with an arrow and shows a message bubble next to it

public class HintAnimation extends View {

    private static final String TAG = HintAnimation.class.getSimpleName();

    /**
     * Widest line, in pixels, that the message may wrap to; onLayout sets it and layoutBubble
     * sizes the bubble from it.
     */
    private int textWidth;
    private int lastTouchX;
    private int lastTouchY;

    /**
     * Set once a drag goes past touchSlop and kept until ACTION_UP or ACTION_CANCEL, so a drag
     * that ends on a button or on the target does not count as a tap.
     */
    private boolean touchMoved;

    /**
     * A single listener serves both the close and the confirm button; the later of setDrawClose or
     * setDrawConfirm decides which listener both buttons use.
     */
    private View.OnClickListener clickListener;
    private AnimationThread animationThread;
    private Drawable arrowDrawable;
    private Direction arrowDirection;
    private View targetView;
    private boolean drawClose;
    private boolean drawConfirm;

    private Drawable leftDrawable;
    private Drawable backgroundDrawable;
    private Drawable closeDrawable;
    private Drawable confirmDrawable;
    /**
     * Drawn over the redrawn target view when maskEnabled is true; setMaskDrawable sets its alpha
     * to 0.
     */
    Drawable maskDrawable;

    /**
     * Filled from the bubble background's own padding in the constructor; every bubble size and
     * position adds these insets around the text.
     */
    private Rect backgroundPadding = new Rect();
    /**
     * Bubble bounds in this view's coordinates, rebuilt by layoutBubble and then used to place the
     * buttons and the icon and to hit-test outside taps.
     */
    private Rect bubbleRect = new Rect();
    private Rect closeRect = new Rect();
    private Rect confirmRect = new Rect();

    private TextPaint textPaint;
    private String message;
    private ArrayList<String> messageLines;

    private Direction verticalPosition;
    private Direction horizontalPosition;
    private ReferenceType verticalReference;
    private ReferenceType horizontalReference;

    private final int textSize = ViewUtils.dpToPx(getContext(), 16.0F);

    /**
     * Target bounds in window coordinates from getGlobalVisibleRect; drawing uses them directly as
     * canvas coordinates of this overlay.
     */
    private Rect targetRect = new Rect();
    private boolean maskEnabled = true;
    private final int gap = ViewUtils.dpToPx(getContext(), 10F);
    private final int innerPadding = ViewUtils.dpToPx(getContext(), 8F);
    /**
     * Scratch rect that receives the target's visible bounds on each update before it is compared
     * with targetRect.
     */
    private Rect globalRect = new Rect();

    /**
     * When true, a tap outside the bubble dismisses the hint, and setOutsideTouchDismissable drops
     * the dim so the screen stays visible.
     */
    private boolean outsideTouchDismissable;

    public HintAnimation(Context context) {
        this(context, null, 0);
    }

    public HintAnimation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintAnimation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Translucent black dim behind the hint; setOutsideTouchDismissable switches between this
        // and fully transparent.
        setBackgroundColor(0xC8000000);

        // The context must be a BaseActivity, or this cast throws. The display width read here is
        // later used by onLayout for SCREEN references and text widths.
        screenWidth = ((BaseActivity) context).getWindowManager().getDefaultDisplay().getWidth();

        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The text is bold, slanted by the negative skew,
        // shadowed and white (-1 is 0xFFFFFFFF).
        textPaint = new TextPaint(1);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSkewX(-0.25F);
        textPaint.setShadowLayer(1.0F, 1.0F, 1.0F, 0xff000000);
        textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
        textPaint.setColor(-1);

        backgroundDrawable = getResources().getDrawable(R.drawable.hint_background);
        // getPadding copies the drawable's padding into backgroundPadding, so the background must
        // be loaded before any layout runs.
        backgroundDrawable.getPadding(backgroundPadding);

        confirmDrawable = getResources().getDrawable(R.drawable.hint_confirm);
        closeDrawable = getResources().getDrawable(R.drawable.hint_close);
        // The thread is only created here; setView or startPulse starts it.
        animationThread = new AnimationThread(this);
    }

    /**
     * Moves the arrow off the side of the target it points from, pushed farther away by the
     * current pulse offset. Example: NORTH with target bottom 500, arrow height 60 and pulse 8
     * gives vertical bounds 508 to 568, below the target and pointing up at it.
     */
    private void positionArrow() {
        if (arrowDrawable != null && targetView != null) {
            switch (arrowDirection) {
                case NORTH:
                    arrowDrawable.setBounds(
                            targetRect.centerX() - arrowDrawable.getMinimumWidth() / 2,
                            targetRect.bottom + animationThread.getPulseOffset(),
                            targetRect.centerX() + arrowDrawable.getMinimumWidth() / 2,
                            targetRect.bottom + arrowDrawable.getMinimumHeight() + animationThread.getPulseOffset());
                    break;

                case EAST:
                    arrowDrawable.setBounds(
                            targetRect.left - arrowDrawable.getMinimumWidth() - animationThread.getPulseOffset(),
                            targetRect.centerY() - arrowDrawable.getMinimumHeight() / 2,
                            targetRect.left - animationThread.getPulseOffset(),
                            targetRect.centerY() + arrowDrawable.getMinimumHeight() / 2);
                    break;

                case SOUTH:
                    arrowDrawable.setBounds(
                            targetRect.centerX() - arrowDrawable.getMinimumWidth() / 2,
                            targetRect.top - arrowDrawable.getMinimumHeight() - animationThread.getPulseOffset(),
                            targetRect.centerX() + arrowDrawable.getMinimumWidth() / 2,
                            targetRect.top - animationThread.getPulseOffset());
                    break;

                case WEST:
                    arrowDrawable.setBounds(
                            targetRect.right + animationThread.getPulseOffset(),
                            targetRect.centerY() - arrowDrawable.getMinimumHeight() / 2,
                            targetRect.right + arrowDrawable.getMinimumWidth() + animationThread.getPulseOffset(),
                            targetRect.centerY() + arrowDrawable.getMinimumHeight() / 2);
                    break;

                case CENTER:
                    // A CENTER direction has no arrow, so the drawable is dropped and later layout
                    // steps treat the arrow as absent.
                    arrowDrawable = null;
                    break;

                default:
                    Log.e(TAG, "Unknown aligment (should never happen)");
                    break;
            }
        }
    }

    /**
     * Pins the close button to the bubble's top-right inner corner and the confirm button to its
     * bottom-right inner corner, both partly sticking out of the bubble.
     */
    private void positionButtons() {
        int pivotX;
        int pivotY;

        if(drawClose) {
            pivotX = closeDrawable.getIntrinsicWidth();
            pivotY = closeDrawable.getIntrinsicHeight();
            // 45% of the close button lies inside the padded area, so 55% sticks out. Example: a
            // 40x40 button with bubble top 100, padding 20 and bubble right 600 with padding 20
            // gets rect 562,98 to 602,138.
            closeRect.bottom = bubbleRect.top + backgroundPadding.top + (int) ((double) pivotY * 0.45D);
            closeRect.left = bubbleRect.right - backgroundPadding.right - (int) ((double) pivotX * 0.45D);
            closeRect.top = closeRect.bottom - pivotY;
            closeRect.right = pivotX + closeRect.left;
            closeDrawable.setBounds(closeRect);
        }

        if(drawConfirm) {
            // The confirm button is centred vertically on the inner bottom edge, and 56% of its
            // width lies inside the inner right edge.
            confirmRect.top = bubbleRect.bottom - backgroundPadding.bottom - confirmDrawable.getIntrinsicHeight() / 2;
            confirmRect.left = bubbleRect.right - backgroundPadding.right - (int) ((double) confirmDrawable.getIntrinsicWidth() * 0.56D);
            confirmRect.bottom = confirmRect.top + confirmDrawable.getIntrinsicHeight();
            confirmRect.right = confirmRect.left + confirmDrawable.getIntrinsicWidth();
            confirmDrawable.setBounds(confirmRect);
        }
    }

    /**
     * Places the icon at the bubble's inner left edge at its intrinsic width, stretched to the
     * full inner height of the bubble.
     */
    private void positionLeftDrawable() {
        if (leftDrawable != null) {
            int l = bubbleRect.left + backgroundPadding.left;
            ViewUtils.setDrawableBounds(
                    leftDrawable,
                    l,
                    bubbleRect.top + backgroundPadding.top,
                    l + leftDrawable.getIntrinsicWidth(),
                    bubbleRect.bottom - backgroundPadding.bottom);
        }
    }

    /**
     * Display width in pixels, set once in the constructor.
     */
    private int screenWidth;

    /**
     * Works out the bubble rect from the reference span on each axis (arrow, target view or whole
     * view) and the chosen side, then pushes it back inside the view. It only sizes the bubble
     * when onLayout has produced messageLines.
     */
    private void layoutBubble() {
        int left=0;
        int right=0;
        int top=0;
        int bottom=0;
        int leftDrawablePadding=0;

        if(messageLines!=null) {
            // With the arrow as reference the span is the arrow's bounds, widened toward the
            // target when the bubble sits on the far side, so the bubble clears the whole arrow
            // plus innerPadding whatever the pulse offset is.
            if(horizontalReference == ReferenceType.ARROW && arrowDrawable!=null) {
                left = arrowDrawable.getBounds().left;
                right = arrowDrawable.getBounds().right;
                if(arrowDirection == Direction.EAST && horizontalPosition==Direction.WEST)
                    left = targetRect.left - arrowDrawable.getMinimumWidth() - innerPadding;
                else if(arrowDirection == Direction.WEST && horizontalPosition==Direction.EAST)
                    right = targetRect.right + arrowDrawable.getMinimumWidth() + innerPadding;
            } else if(horizontalReference == ReferenceType.VIEW) {
                left = targetRect.left;
                right = targetRect.right;
            } else if(horizontalReference == ReferenceType.SCREEN) {
                left = 0;
                // SCREEN uses this view's own right and bottom edges, unlike onLayout, which uses
                // the display width.
                right = getRight();
            } else {
                Log.e(TAG, "horizotal: Arrow is not set, but is marked as reference point! (to " + horizontalPosition.toString() + ")");
                left = getWidth() / 2;
                right = getWidth() / 2;
            }

            if(verticalReference == ReferenceType.ARROW && arrowDrawable!=null) {
                top = arrowDrawable.getBounds().top;
                bottom = arrowDrawable.getBounds().bottom;
                if(arrowDirection == Direction.SOUTH && verticalPosition==Direction.NORTH)
                    top = targetRect.top - arrowDrawable.getMinimumHeight() - innerPadding;
                else if(arrowDirection == Direction.NORTH && verticalPosition==Direction.SOUTH)
                    bottom = targetRect.bottom + arrowDrawable.getMinimumHeight() + innerPadding;
            } else if(verticalReference == ReferenceType.VIEW) {
                top = targetRect.top;
                bottom = targetRect.bottom;
            } else if(verticalReference == ReferenceType.SCREEN) {
                top = 0;
                bottom = getBottom();
            } else {
                Log.e(TAG, "vertical: Arrow is not set, but is marked as reference point! (to " + verticalPosition.toString() + ")");
                top = getHeight() / 2;
                bottom = getHeight() / 2;
            }

            // The width reserved for the icon and the button overlap matches the fractions that
            // positionButtons leaves inside the bubble; confirm takes precedence over close when
            // both are shown.
            if(leftDrawable!=null)
                leftDrawablePadding+=leftDrawable.getIntrinsicWidth();

            if(drawConfirm)
                leftDrawablePadding+=(int) ((double) confirmDrawable.getIntrinsicWidth() * 0.56D);
            else if(drawClose)
                leftDrawablePadding+=(int) ((double) closeDrawable.getIntrinsicWidth() * 0.45D);

            // NORTH, SOUTH, CENTER and any other value centre the bubble on the span; EAST and
            // WEST put it gap pixels right of or left of the span.
            switch(horizontalPosition) {
                default:
                case NORTH:
                case SOUTH: {
                    // The bubble is the text width plus both paddings plus the reserved width,
                    // centred on the midpoint of the span.
                    bubbleRect.left = (left + right) / 2 - textWidth / 2 - backgroundPadding.left -leftDrawablePadding/2;
                    bubbleRect.right = (right + left) / 2 + textWidth / 2 + backgroundPadding.right+leftDrawablePadding/2;
                    break;
                }

                case EAST: {
                    bubbleRect.left = right + gap;
                    bubbleRect.right = bubbleRect.left+textWidth + backgroundPadding.left + backgroundPadding.right + leftDrawablePadding;
                    break;
                }

                case WEST: {
                    bubbleRect.right = left - gap;
                    bubbleRect.left = bubbleRect.right - textWidth - backgroundPadding.left - backgroundPadding.right - leftDrawablePadding;
                    break;
                }
            }

            // Each line takes text size plus descent. Example: 3 lines at size 48 with descent 12
            // give 180 pixels of text. verticalPosition must be non-null here, since the switch
            // dereferences it.
            int textHeight = (int) (messageLines.size() * (textPaint.getTextSize() + textPaint.descent()));
            switch(verticalPosition) {
                case NORTH: {
                    // NORTH puts the bubble above the span, SOUTH below it, and any other value
                    // centres it vertically on the span.
                    bubbleRect.bottom = top - gap;
                    bubbleRect.top = bubbleRect.bottom - textHeight - backgroundPadding.bottom - backgroundPadding.top;
                    break;
                }

                case SOUTH: {
                    bubbleRect.top = bottom + gap;
                    bubbleRect.bottom = bubbleRect.top + textHeight + backgroundPadding.bottom + backgroundPadding.top;
                    break;
                }

                default:
                case EAST:
                case WEST: {
                    bubbleRect.top = (bottom + top) / 2 - textHeight / 2 - backgroundPadding.top;
                    bubbleRect.bottom = (bottom + top) / 2 + textHeight / 2 + backgroundPadding.bottom;
                    break;
                }
            }
        }

        // The bubble is shifted without changing its size: right and bottom first, then left and
        // top. A bubble larger than the view therefore ends up pinned at the left or top edge and
        // runs past the right or bottom edge.
        if(bubbleRect.right > getRight()) {
            int offset = getRight() - bubbleRect.right;
            bubbleRect.left+=offset;
            bubbleRect.right = getRight();
        }
        if(bubbleRect.bottom > getBottom()) {
            int offset = getBottom() - bubbleRect.bottom;
            bubbleRect.top+=offset;
            bubbleRect.bottom = getBottom();
        }
        if(bubbleRect.left < 0) {
            int offset = -bubbleRect.left;
            bubbleRect.right+=offset;
            bubbleRect.left = 0;
        }
        if(bubbleRect.top < 0) {
            int offset = -bubbleRect.top;
            bubbleRect.bottom+=offset;
            bubbleRect.top = 0;
        }

        // Runs even when there are no lines, so the background keeps the last computed bounds.
        backgroundDrawable.setBounds(bubbleRect);
    }

    /**
     * Reads the target's current visible bounds so the overlay follows the target if it moves or
     * scrolls.
     */
    private void updateTargetRect() {
        if (targetView != null) {
            targetView.getGlobalVisibleRect(globalRect, null);
            // After the first assignment both fields refer to the same Rect, so later calls update
            // targetRect in place.
            if (!globalRect.equals(targetRect))
                targetRect = globalRect;
        }
    }

    /**
     * Switching to dismissable mode also removes the dim, and switching back restores it.
     */
    public final void setOutsideTouchDismissable(boolean outsideTouchDismissable) {
        this.outsideTouchDismissable = outsideTouchDismissable;
        setBackgroundColor(outsideTouchDismissable ? 0x00000000 : 0xC8000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the arrow depends on the target rect and the pulse offset, the bubble
        // depends on the arrow bounds, and the icon and buttons depend on the bubble.
        updateTargetRect();
        positionArrow();
        layoutBubble();
        positionLeftDrawable();
        positionButtons();

        if(messageLines!=null) {
            backgroundDrawable.draw(canvas);
            int x = (bubbleRect.left + bubbleRect.right) / 2;
            int y;
            // The alignment is reset on every frame because an icon switches it to LEFT below.
            textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);

            if(leftDrawable!=null) {
                leftDrawable.draw(canvas);
                // With an icon the text starts innerPadding right of it; otherwise x is the
                // bubble's centre line.
                x = leftDrawable.getBounds().right+innerPadding;
                textPaint.setTextAlign(android.graphics.Paint.Align.LEFT);
            }

            // The first baseline sits one text size below the inner top of the bubble, and each
            // later line drops by text size plus descent, matching the height that layoutBubble
            // reserved.
            y = (int) (bubbleRect.top + backgroundPadding.top + textPaint.getTextSize());
            for(int i =0;i<messageLines.size(); i++)
                canvas.drawText(messageLines.get(i), x, (int) ( y + i*(textPaint.getTextSize()
                        + textPaint.descent())), textPaint);

            if(drawClose)
                closeDrawable.draw(canvas);

            if(drawConfirm)
                confirmDrawable.draw(canvas);
        }

        if(arrowDrawable!=null)
            arrowDrawable.draw(canvas);

        if(targetView!=null) {
            // The target is drawn last, translated to its own window position, so it appears on
            // top of the dim as if it showed through. The translate is not undone, since nothing
            // is drawn after it.
            canvas.translate(targetRect.left, targetRect.top);
            targetView.draw(canvas);
            if(maskEnabled && maskDrawable!=null) {
                maskDrawable.setBounds(0,0,targetRect.width(), targetRect.height());
                maskDrawable.draw(canvas);
            }
        }
    }

    /**
     * Besides normal layout, every setter calls this to re-wrap the message into lines that fit
     * the space on the chosen side, then re-places the bubble and the buttons. Before the view is
     * attached, the passed bounds are all 0.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int drawableWidth=0;
        super.onLayout(changed, left, top, right, bottom);
        int alignLeft;
        int alignRight;

        updateTargetRect();
        positionArrow();

        // Text is only re-wrapped once a message, a horizontal side and a horizontal reference are
        // all set; otherwise messageLines keeps its previous value.
        if (message != null && horizontalPosition!=null && horizontalReference!=null) {
            if(horizontalReference==ReferenceType.ARROW && arrowDrawable!=null) {
                alignLeft = arrowDrawable.getBounds().left;
                alignRight = arrowDrawable.getBounds().right;
                if(arrowDirection == Direction.EAST && horizontalPosition==Direction.WEST)
                    alignLeft = targetRect.left - arrowDrawable.getMinimumWidth() - innerPadding;
                else if(arrowDirection == Direction.WEST && horizontalPosition==Direction.EAST)
                    alignRight = targetRect.right + arrowDrawable.getMinimumWidth() + innerPadding;
            } else if(horizontalReference==ReferenceType.VIEW) {
                alignLeft = targetRect.left;
                alignRight = targetRect.right;
            } else if(horizontalReference==ReferenceType.SCREEN){
                alignLeft = 0;
                alignRight = screenWidth;
            } else {
                Log.e(TAG, "text: Arrow is not set, but is marked as reference point! (to " + horizontalPosition.toString() + ")");
                alignLeft = screenWidth / 2;
                alignRight = screenWidth / 2;
            }

            switch(horizontalPosition) {
                default:
                case NORTH:
                case SOUTH: {
                    Log.e(TAG, "Error: Wrong horizontal position (north or south)!");
                    // NORTH and SOUTH are not valid horizontal sides here, so the text falls back
                    // to 70% of the screen width.
                    textWidth = (int) ((double) screenWidth * 0.69999999999999996D);
                    break;
                }

                case CENTER: {
                    // CENTER limits the width to twice the distance from the span's centre to the
                    // nearer screen edge. Example: with screen width 1080 and centre 800, the
                    // distance is 280, so textWidth is 560 times 0.85, which is 476.
                    int alignCenter = (alignRight+alignLeft)/2;

                    if(alignCenter>screenWidth/2)
                        alignCenter = screenWidth - alignCenter;
                    textWidth = (int) ((double) (alignCenter*2) * 0.84999999999999998D);
                    break;
                }

                case EAST: {
                    // EAST uses 85% of the space right of the span, and WEST 85% of the space left
                    // of it.
                    textWidth = (int) ((double) (screenWidth - alignRight) * 0.84999999999999998D);
                    break;
                }

                case WEST: {
                    textWidth = (int) ((double) alignLeft * 0.84999999999999998D);
                    break;
                }
            }

            if(leftDrawable!=null)
                drawableWidth+=leftDrawable.getIntrinsicWidth()+innerPadding;

            if(drawConfirm)
                drawableWidth+=(int) ((double) confirmDrawable.getIntrinsicWidth() * 0.56D);
            else if(drawClose)
                drawableWidth+=(int) ((double) closeDrawable.getIntrinsicWidth() * 0.45D);

            // Space for the icon (plus innerPadding) and the button overlap is taken from the text
            // width, not added to the bubble.
            textWidth-=drawableWidth;

            // If nothing is left after that, the message is not wrapped and the old lines stay.
            if(textWidth>0)
                messageLines = ViewUtils.wrapText(message, textPaint, textWidth);
        }

        // The redraw is requested first; layoutBubble and the following steps then update the
        // rects that the next onDraw also recomputes.
        invalidate();
        layoutBubble();
        positionLeftDrawable();
        positionButtons();
    }

    /**
     * Returns true unless the touch is passed to the superclass, so touches do not reach the views
     * under the overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean result = true;

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            touchMoved = false;
            lastTouchX = x;
            lastTouchY = y;
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each move is measured from the previous move, not from the down point, so slow drags
            // made of small steps under touchSlop never set touchMoved.
            touchMoved |= Math.abs(lastTouchX - x) > touchSlop || Math.abs(lastTouchY - y) > touchSlop;
            lastTouchX = x;
            lastTouchY = y;
        }

        // Unmoved touches inside the target go through normal View handling, which fires click
        // listeners set on this overlay.
        if(targetRect.contains(x, y) && !touchMoved) {
            result = super.onTouchEvent(event);
        } else if(event.getAction() == MotionEvent.ACTION_UP && (drawClose || drawConfirm) && !touchMoved) {
            if(drawClose && closeRect.contains(x, y))
                clickListener.onClick(this);
            else if(drawConfirm && confirmRect.contains(x, y))
                clickListener.onClick(this);
        } else if(event.getAction() == MotionEvent.ACTION_UP && outsideTouchDismissable && !touchMoved &&
                !bubbleRect.contains(x, y)) {
            // Dismissal also records the dismissal with IntroductionManager.
            dismiss();
            IntroductionManager.getInstance().markDismissed();
        }
        // The drag flag is cleared at the end of each gesture so the next ACTION_DOWN starts
        // fresh.
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            touchMoved = false;
        return result;
    }

    /**
     * About 10dp of movement before a touch counts as a drag; the field initializer can use
     * getContext because the View constructor has already run.
     */
    private final int touchSlop = ViewUtils.dpToPx(getContext(), 10F);

    /**
     * Stops the pulse thread and clears the target, arrow, buttons, listener, icon, mask, message
     * and text position. The thread field becomes null, so setView must create a new thread before
     * the pulse can run again.
     */
    public final void reset() {
        if (animationThread != null) {
            // The interrupt ends run either at the loop check or when it breaks the sleep.
            animationThread.interrupt();
            animationThread = null;
        }
        targetView = null;
        arrowDirection = null;
        arrowDrawable = null;
        drawClose = false;
        drawConfirm = false;
        leftDrawable = null;
        clickListener = null;
        maskDrawable = null;
        messageLines = null;
        message = null;
        maskEnabled = false;

        horizontalReference = null;
        verticalReference = null;
        horizontalPosition = null;
        verticalPosition = null;
    }

    /**
     * Returns whether the overlay was attached to a parent; the reset runs either way.
     */
    public final boolean dismiss() {
        boolean removed = removeFromParent();
        reset();
        return removed;
    }

    public final boolean removeFromParent() {
        boolean result = false;
        // The parent is a layout (or a window's decor view).
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            result = true;
        }
        return result;
    }

    /**
     * The direction picks the arrow image, and CENTER removes the arrow; a null direction throws
     * in the switch.
     */
    public void setArrowDirection(Direction direction) {
        arrowDirection = direction;
        switch (arrowDirection) {
            case NORTH:
                arrowDrawable = getResources().getDrawable(R.drawable.arrow_up);
                break;

            case EAST:
                arrowDrawable = getResources().getDrawable(R.drawable.arrow_right);
                break;

            case SOUTH:
                arrowDrawable = getResources().getDrawable(R.drawable.arrow_down);
                break;

            case WEST:
                arrowDrawable = getResources().getDrawable(R.drawable.arrow_left);
                break;

            case CENTER:
                arrowDrawable = null;
                break;

            default:
                Log.e(TAG, "Unknown aligment (should never happen)");
                break;
        }

        // The arrow's bounds feed the text width when the arrow is the horizontal reference, so
        // the message is re-wrapped at once.
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * The listener is also the one the confirm button uses, because both buttons share
     * clickListener.
     */
    public void setDrawClose(boolean drawDrawable, android.view.View.OnClickListener listener) {
        drawClose = drawDrawable;
        clickListener = listener;
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    public void setDrawConfirm(boolean drawConfirm, android.view.View.OnClickListener listener) {
        this.drawConfirm = drawConfirm;
        clickListener = listener;
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    public void setLeftDrawable(Drawable drawable) {
        leftDrawable = drawable;
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * A non-null mask starts fully transparent.
     */
    public void setMaskDrawable(Drawable drawable) {
        maskDrawable = drawable;
        if (maskDrawable != null)
            maskDrawable.setAlpha(0);
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * The message is wrapped by the onLayout call below, not stored as lines here.
     */
    public void setMessage(String message) {
        this.message = message;
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * horizontal picks the side (EAST, WEST or CENTER) and horizontalRef the span that side is
     * measured from; vertical and verticalRef do the same on the other axis.
     */
    public void setTextPosition(Direction horizontal, ReferenceType horizontalRef, Direction vertical, ReferenceType verticalRef) {
        verticalPosition = vertical;
        horizontalPosition = horizontal;

        verticalReference = verticalRef;
        horizontalReference = horizontalRef;

        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    public void setView(View view) {
        setView(view, true);
    }

    public void setView(View view, boolean maskEnabled) {
        setView(view, maskEnabled, true);
    }

    /**
     * Captures the target's bounds at once, creates a pulse thread if reset cleared it, and starts
     * it only when start is true and it is not already running. The one- and two-argument forms
     * pass true for the missing flags.
     */
    public void setView(View targetView, boolean maskEnabled, boolean start) {
        this.targetView = targetView;
        this.maskEnabled = maskEnabled;
        if (this.targetView != null)
            this.targetView.getGlobalVisibleRect(targetRect, null);

        if (animationThread == null)
            animationThread = new AnimationThread(this);
        if (!animationThread.isAlive() && start)
            animationThread.start();

        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /**
     * Needs a thread, which exists after construction or after setView, and does nothing if it is
     * already running.
     */
    public final void startPulse() {
        if (!animationThread.isAlive())
            animationThread.start();
    }

    /** The view the hint points at. */
    public View getView() {
        return targetView;
    }

    /** Sets the size of the message text, in pixels. */
    public void setTextSize(float size) {
        // Changes the line height as well as the wrap width, so the message is re-wrapped.
        textPaint.setTextSize(size);
        onLayout(true, getLeft(), getTop(), getRight(), getBottom());
    }

    /** Where the arrow points and where the bubble sits next to its reference. */
    public enum Direction {
        /**
         * CENTER as an arrow direction means no arrow, and as a bubble side it centres the bubble
         * on its reference.
         */
        CENTER, EAST, NORTH, SOUTH, WEST
    }

    /** What the bubble is placed against: the arrow, the whole screen or the target view. */
    public enum ReferenceType {
        ARROW, SCREEN, VIEW
    }

    /** Moves the arrow back and forth away from the target, redrawing the hint each step. */
    static final class AnimationThread extends Thread {
        private final HintAnimation hint;
        private final int amplitude;
        /**
         * Written by this thread and read on the UI thread in positionArrow, so it is volatile.
         */
        private volatile int pulseOffset;

        AnimationThread(HintAnimation hint) {
            this.hint = hint;
            this.amplitude = ViewUtils.dpToPx(hint.getContext(), 10F);
            // A daemon thread does not keep the process alive.
            setDaemon(true);
        }

        int getPulseOffset() {
            return pulseOffset;
        }

        @Override
        public void run() {
            double phase = 0;
            while (!isInterrupted()) {
                // The offset follows a cosine from 0 up to the amplitude and back. The phase moves
                // by pi/15 each step, so one cycle is 30 steps of about 40 ms; at phase pi/2 the
                // offset is half the amplitude.
                pulseOffset = (int) (amplitude * (1 - Math.cos(phase)) / 2);
                phase += Math.PI / 15;
                // postInvalidate lets this background thread ask for an onDraw on the UI thread.
                hint.postInvalidate();
                try {
                    // An interrupt during the sleep clears the interrupt flag, so the thread
                    // returns here instead of relying on the loop check.
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
