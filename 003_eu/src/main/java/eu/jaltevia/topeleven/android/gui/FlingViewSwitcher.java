/*
 * Switches between two pages with slide animations, driven by horizontal flings, trackball motion
 * or direct calls, and hosts a wait page whose fade-out brings up the content page at index 1.
 * onInterceptTouchEvent takes a gesture once it is a horizontal drag, and onTouchEvent measures
 * its speed and calls the IfIdle slides. Those slides set switching, and the two animation
 * listeners clear it; while it is set, the switcher stops handling touches. A SwitcherListener
 * decides whether each slide may happen, and flipState mirrors the shown index so onIndexChanged
 * can jump without animation.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.ModuleHelper;

public class FlingViewSwitcher extends ViewSwitcher {
    private Animation inRightAnimation;
    private Animation outRightAnimation;

    private Animation inLeftAnimation;
    private Animation outLeftAnimation;

    /**
     * Attached only to the in-animations, so switching clears when the incoming page has finished
     * sliding.
     */
    private Animation.AnimationListener animationListener = new SwitcherAnimationListener(this);

    /**
     * Must be set through setListener before any slide or fling, since every slide calls it
     * without a null check.
     */
    SwitcherListener listener;

    private VelocityTracker velocityTracker;

    /**
     * Written by both touch methods but read only by the intercept's move check.
     */
    private float downX;
    private float downY;

    private int touchSlop;

    // Index of the currently shown child, toggled on every flip
    private int flipState = 0;

    private Animation waitFadeOut;

    FrameLayout waitView;

    /**
     * True from an IfIdle slide until a listener clears it; meanwhile further IfIdle slides do
     * nothing.
     */
    boolean switching;
    
    public FlingViewSwitcher(Context context) {
        this(context, null);
    }

    public FlingViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Pixels, scaled for screen density, that a finger may move before the gesture counts as a
        // drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        

        inRightAnimation = AnimationUtils.loadAnimation(context, R.anim.in_animation_right);
        outRightAnimation = AnimationUtils.loadAnimation(context, R.anim.out_animation_right);

        inLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.in_animation_left);
        outLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.out_animation_left);

        inLeftAnimation.setAnimationListener(animationListener);
        inRightAnimation.setAnimationListener(animationListener);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The wait page is looked up right after, so the inflated layout must contain that id as a
        // FrameLayout.
        inflater.inflate(R.layout.fling_view_switcher_layout, this);

        waitView = (FrameLayout) findViewById(R.id.fling_view_switcher_wait_view);
        ModuleHelper.prepareWaitView(waitView);
        waitFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.please_wait_fade_out);
        waitFadeOut.setAnimationListener(new WaitFadeListener(this));
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Each child added this way is followed by an unanimated showNext, which also toggles
        // flipState.
        showNextWithoutAnimation();
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Rounding means 0.5 or more slides to previous and below -0.5 to next; 0.4 rounds to 0
        // and goes to normal dispatch. A slide case returns true even when the listener refuses.
        boolean result = true;
        int x = Math.round(event.getX());
        if (x >= 1) {
        	slideToPrevious();
        } else if (x <= -1) {
        	slideToNext();
        } else {
        	result = super.dispatchTrackballEvent(event);
        }
        return result;
    }

    /**
     * Unlike the IfIdle variants, this does not set switching, so it can start during a slide and
     * does not block touches.
     */
    public void slideToPrevious() {
    	if (listener.canShowPrevious()) {
        setInAnimation(inRightAnimation);
        setOutAnimation(outRightAnimation);
        showPrevious();
    	}
    }

    public void slideToNext() {
    	if (listener.canShowNext()) {
	        setInAnimation(inLeftAnimation);
	        setOutAnimation(outLeftAnimation);
	        showNext();
    	}
    }
    
    public void slideToPreviousIfIdle() {
    	if (!switching) {
    		if (listener.canShowPrevious()) {
    			switching = true;
    			setInAnimation(inRightAnimation);
    			setOutAnimation(outRightAnimation);
    			showPrevious();
    		}
    	}
    }
    
    public void slideToNextIfIdle() {
    	if (!switching) {
    		if (listener.canShowNext()) {
    			switching = true;
    			setInAnimation(inLeftAnimation);
    			setOutAnimation(outLeftAnimation);
    			showNext();
    		}
    	}
    }

    public int getWaitFadeDuration() {
        return (int) waitFadeOut.getDuration();
    }

    public View getWaitingView() {
        return waitView;
    }

    /**
     * When the fade ends, WaitFadeListener switches to index 1.
     */
    public void playWaitFadeOut() {
        waitView.startAnimation(waitFadeOut);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// While a slide runs, returns false so the children keep receiving touches.
    	if (!switching) {
    		final int action = ev.getAction();
    		
    		float x = ev.getX();
    		float y = ev.getY();
    		
    		// Intercept horizontal drags beyond the touch slop.
    		switch (action) {
    		case MotionEvent.ACTION_DOWN:
    			downX = x;
                downY = y;
    			break;
    		case MotionEvent.ACTION_MOVE:
    			// Example with touchSlop 16: 20 px across and 5 down is intercepted; 20 across and
    			// 30 down is not, nor is 10 across and 0 down.
    			final int xDiff = (int) Math.abs(x - downX);
    			final int yDiff = (int) Math.abs(y - downY);

    			if (yDiff > xDiff) {
    				// Leave vertical scrolling to the children.
    				break;
    			}

    			// Returning true hands the rest of the gesture to onTouchEvent.
    			if (xDiff > touchSlop) {
    				return true;
    			}
    			
    			break;
    		}

    		return super.onInterceptTouchEvent(ev);
    	}
    	
    	return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (  switching) {
            return false;
        }

        // Created on the first event and recycled on ACTION_UP, so each gesture starts with a
        // fresh tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        final int action = ev.getAction();

        final float x = ev.getX();
        final float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.downX = x;
                this.downY = y;
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Units of 1000 give pixels per second: 1500 slides to the previous page, -1500 to
                // the next, and anything from -1000 to 1000 does nothing.
                velocityTracker.computeCurrentVelocity(1000);
                final int initialVelocity = (int) velocityTracker.getXVelocity();

                if (initialVelocity > 1000) {
                    slideToPreviousIfIdle();
                } else if (initialVelocity < -1000) {
                    slideToNextIfIdle();
                }

                if (this.velocityTracker != null) {

                    // Release the velocity tracker.
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
        }

        // Always true so the rest of the gesture arrives here.
        return true;
    }

    public void setListener(SwitcherListener listener) {
        this.listener = listener;
    }

    public void setPleaseWaitText(String text) {
        if (waitView != null) {
            TextView lblPleaseWait = (TextView) waitView.findViewById(R.id.please_wait_text);
            if (lblPleaseWait != null) {
                lblPleaseWait.setText(text);
            }
        }
    }

    @Override
    public void showNext() {
        // With two children, next and previous both land on the other child, so both toggle.
        toggleFlipState();
        super.showNext();
    }

    @Override
    public void showPrevious() {
        toggleFlipState();
        super.showPrevious();
    }

    /**
     * Example: flipState 0 and index 1 flip once without animation; index 0 does nothing. One flip
     * is enough because there are two pages.
     */
    public void onIndexChanged(int index) {
        if (flipState != index) {
            showNextWithoutAnimation();
        }
    }

    private void showNextWithoutAnimation() {
        // Without an in-animation the listener never fires, so this switch leaves switching
        // unchanged.
        setInAnimation(null);
        setOutAnimation(null);
        showNext();
    }

    private void toggleFlipState() {
        if (flipState == 1) {
            flipState = 0;
        } else {
            flipState = 1;
        }
    }

    /** Ends a slide: the switcher takes touches again once the incoming view is in place. */
    static final class SwitcherAnimationListener implements Animation.AnimationListener {
        private final FlingViewSwitcher switcher;

        SwitcherAnimationListener(FlingViewSwitcher switcher) {
            this.switcher = switcher;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switcher.switching = false;
        }
    }

    /**
     * The wait page has faded out: the content page (index 1) is shown in its place, and the
     * switcher takes touches again (the fade took the wait page's in-animation, whose end never
     * comes).
     */
    static final class WaitFadeListener implements Animation.AnimationListener {
        private final FlingViewSwitcher switcher;

        WaitFadeListener(FlingViewSwitcher switcher) {
            this.switcher = switcher;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            switcher.onIndexChanged(1);
            switcher.switching = false;
        }
    }
}
