/*
 * A ScrollView that reports every vertical offset to a FinancesActivity and can run delayed, eased
 * scroll animations through its own Scroller. scrollIntoView and scrollBackTo measure a bottom
 * edge against the visible bottom, scale against delay pixels, and post a runnable that starts the
 * Scroller after a wait. computeScroll then calls scrollTo each frame until the Scroller finishes.
 * The animation time is proportional to the distance, and the wait fills the rest of duration.
 */
package eu.jaltevia.topeleven.android.modules.finances;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ScrollView;
import android.widget.Scroller;

public class FinancesScrollView extends ScrollView {
	
	/**
	 * Package-visible so the posted runnables can start it.
	 */
	Scroller scroller;
	private FinancesActivity activity;
	
	public FinancesScrollView(Context context) {
		this(context, null);
	}

	public FinancesScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FinancesScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
	}
	
	/**
	 * While the Scroller runs, its position overrides normal scrolling; postInvalidate re-enters
	 * here on the next frame.
	 */
	@Override public void computeScroll() {
		if (scroller.computeScrollOffset()) {
	        scrollTo(0, scroller.getCurrY());
	        postInvalidate(); // Keep on drawing until the animation has finished.
	    } else {
	        super.computeScroll();
	    }
	}
	
	@Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (activity!=null) {
			activity.setScrollY(t);
		}
	}

	public void scrollIntoView(final int currentSponsoredBottom, final int delay, final int duration) {
		// Example: bottom 900, delay 200, scrollY 400, height 600, no padding give 100; with
		// duration 400 that animates 100 px over 200 ms after a 200 ms wait.
		int spaceRemaining = currentSponsoredBottom + delay - (getScrollY()+getHeight()-getPaddingBottom()-getPaddingTop());
		int animDelay = (int)((float) duration * spaceRemaining / delay);
		
		int scroll = spaceRemaining;
		// Beyond delay, the whole duration is spent animating but the distance stays uncapped; at
		// zero or below, the distance becomes 0.
		if (spaceRemaining > delay) {
			animDelay = duration;
		} else if (spaceRemaining <= 0) {
			scroll = 0;
		}
		postDelayed(new ScrollIntoViewRunnable(this, scroll, animDelay), duration-animDelay);
	}

	public void scrollBackTo(final int currentSponsoredBottom, final int delay, final int duration) {
		// How far the visible bottom lies below the given edge, clamped to 0..delay. Example: a
		// visible bottom of 1000 and an edge of 900 scroll up 100 px.
		int spaceRemaining = getScrollY()+getHeight()-getPaddingTop()-getPaddingBottom() - currentSponsoredBottom;
		if (spaceRemaining > delay) {
			spaceRemaining = delay;
		} else if (spaceRemaining <= 0) {
			spaceRemaining = 0;
		}
		int animDelay = (int)((float) duration * spaceRemaining / delay);
		postDelayed(new ScrollBackToRunnable(this, spaceRemaining, animDelay), duration-animDelay);
	}
	
	public void setFinancesActivity(FinancesActivity activity) {
		this.activity = activity;
	}

	/** Scrolls down by the distance, over the time. */
	static final class ScrollIntoViewRunnable implements Runnable {
		private final FinancesScrollView view;
		private final int distance;
		private final int duration;

		ScrollIntoViewRunnable(FinancesScrollView view, int distance, int duration) {
			this.view = view;
			this.distance = distance;
			this.duration = duration;
		}

		@Override
		public void run() {
			// Starts from the scroll position at run time, not post time; invalidate leads to
			// computeScroll, which steps the animation.
			view.scroller.startScroll(0, view.getScrollY(), 0, distance, duration);
			view.invalidate();
		}
	}

	/** Scrolls back up by the distance, over the time. */
	static final class ScrollBackToRunnable implements Runnable {
		private final FinancesScrollView view;
		private final int distance;
		private final int duration;

		ScrollBackToRunnable(FinancesScrollView view, int distance, int duration) {
			this.view = view;
			this.distance = distance;
			this.duration = duration;
		}

		@Override
		public void run() {
			// The distance is negated to scroll upward.
			view.scroller.startScroll(0, view.getScrollY(), 0, -distance, duration);
			view.invalidate();
		}
	}
}
