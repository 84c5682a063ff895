package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;

/**
 * A SlideView with a strip of tabs, one tab for each page.
 */
public class TabbedSlideView extends BaseViewGroup {

	SlideView slideView;
	LinearLayout tabStrip;

	private SlideListener slideListener;
	private TranslateAnimation showAnimation;
	private TranslateAnimation hideAnimation;
	Handler tabHandler;
	private boolean tabsShown;
	int tabCount;

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public TabbedSlideView(final Context context) {
		this(context, null);
	}

	/**
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public TabbedSlideView(final Context context, final AttributeSet attrs) {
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
	public TabbedSlideView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);

		slideView = new SlideView(context, attrs, defStyle);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			slideView.setBackgroundDrawable(null);
		} else {
			slideView.setBackground(null);
		}
		// Both children carry this view's id. createTab looks up a page's title TextView by that
		// same id.
		slideView.setId(this.getId());
		slideListener = new TabSlideListener(this);
		slideView.addListener(slideListener);
		// call direct super implementation for faster results
		super.addView(slideView, -1, new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tabStrip = new TabStrip(this, context, attrs);
		tabStrip.setBackgroundResource(R.drawable.tab_background);
		tabStrip.setId(this.getId());
		// Stays hidden until layoutTabs finds more pages than fit on screen.
		tabStrip.setVisibility(INVISIBLE);
		// call direct super implementation for faster results
		super.addView(tabStrip, -1, new ViewGroup.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		tabHandler = new TabHandler(this);

		tabCount = 2;
		tabsShown = true;
	}

	/**
	 * Adds a new listener to the slideview.
	 * 
	 * @param listener
	 */
	public void addListener(final SlideListener listener) {
		slideView.addListener(listener);
	}

	@Override
	public void addView(final View child, final int index,
			final ViewGroup.LayoutParams params) {
		slideView.addView(child, index, params);
	}

	public TabButton createTab(View contentView) {
		TabButton tab = new TabButton(getContext());
		// get the TextView with the Id of this TabbedSlideView object
		try {
			// The content must be a ViewGroup holding a TextView with this view's id. That
			// TextView is removed from the page and its text becomes the tab title. Otherwise the
			// title falls back to contentView.toString().
			ViewGroup group = (ViewGroup) contentView;
			TextView titleView = (TextView) group.findViewById(this.getId());
			group.removeView(titleView);
			tab.setTitle(titleView.getText());
		} catch (Exception e) {
			Log.w("Tab title not set.", e);
			tab.setTitle(contentView.toString());
		}

		tab.setOnClickListener(new TabClickListener(this, contentView));
		tab.setTag(contentView);

		return tab;
	}

	@Override
	public View getChildAt(final int index) {
		// The superclass constructor runs before slideView is assigned, so calls made during it
		// see null. They report no children then.
		return slideView != null ? slideView.getChildAt(index) : null;
	}

	@Override
	public int getChildCount() {
		return slideView != null ? slideView.getChildCount() : 0;
	}

	/**
	 * @return the current content's view.
	 */
	public View getCurrentView() {
		return slideView.getCurrentView();
	}

	/**
	 * @return the index of the current content view.
	 */
	public int getCurrentViewIndex() {
		return slideView.getCurrentViewIndex();
	}

	/**
	 * @param child
	 * @return the index of the child view.
	 */
	public int indexOfContent(final View child) {
		return slideView.indexOfChild(child);
	}

	@Override
	public void invalidate() {
		super.invalidate();

		if (slideView != null)
			slideView.invalidate();
	}

	/**
	 * Sets the visible items range.
	 * 
	 * @param firstIndex
	 *            the index of the first visible child
	 * @param lastIndex
	 *            the index of the last visible child
	 */
	public void setVisibleRange(final int firstIndex, final int lastIndex) {
		slideView.setVisibleRange(firstIndex, lastIndex);

		// Tabs outside the range are greyed here and the others restored.
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			((TabButton) tabStrip.getChildAt(i)).setDisabledColor(i < firstIndex || i > lastIndex);
		}
		updateTabs();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int width = r - l;
		slideView.layout(0, 0, width, b - t);

		// The same 12 px inset is subtracted twice in layoutTabs.
		final int slideTabPadding = 12;
		tabStrip.layout(slideTabPadding, 0, width - slideTabPadding,
				tabStrip.getMeasuredHeight());

		tabHandler.sendMessage(tabHandler.obtainMessage(2));
	}

	/**
	 * Figure out how big we have to be.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {

		// the slide view takes the layout parameters and the size of this view
		slideView.setLayoutParams(getLayoutParams());
		slideView.measure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(slideView.getMeasuredWidth(),
				slideView.getMeasuredHeight());

		tabStrip.measure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));

		// This is the strip height less 5 px and its bottom padding, as a fraction of that height.
		// For example, height 60 and padding 10 give -0.75. The animations are rebuilt on every
		// measure because they depend on that height.
		final float shownY = -(tabStrip.getMeasuredHeight() - 5.0f - tabStrip
				.getPaddingBottom()) / tabStrip.getMeasuredHeight();
		showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, shownY,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setFillAfter(true);
		showAnimation.setDuration(50);

		hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
				0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, shownY);
		hideAnimation.setFillAfter(true);
		hideAnimation.setDuration(500);

		layoutTabs();
	}

	@Override
	public void removeAllViews() {
		this.slideView.removeAllViews();
	}

	@Override
	public void removeView(final View view) {
		this.slideView.removeView(view);
	}

	@Override
	public void removeViewAt(final int index) {
		this.slideView.removeViewAt(index);
	}

	@Override
	public void removeViews(final int start, final int count) {
		this.slideView.removeViews(start, count);
	}

	public void setSlideListener(final SlideListener listener) {
		addListener(listener);
	}

	public void scrollToTab(final int index) {
		setActiveTab(index);
	}

	/**
	 * Selects the tab with the given index.
	 * 
	 * @param i
	 *            - the index of the tab to set active.
	 */
	public void setActiveTab(final int i) {
		slideView.setCurrentIndex(i);
	}

	/**
	 * Enables or disables the slide control.
	 * 
	 * @param enabled
	 */
	public void setSlideEnabled(final boolean enabled) {
		if (enabled) {
			enableSlide();
		} else {
			int index = slideView.getCurrentViewIndex();
			// Locks the range to the current page, so a swipe can only return to it.
			setVisibleRange(index, index);
		}
	}

	@Override
	public void setVisibility(final int visibility) {
		super.setVisibility(visibility);

		slideView.setVisibility(visibility);
	}

	public void selectTab(int index) {
		// This does nothing when the tab is already current or no button exists at the index.
		if (slideView.getCurrentViewIndex() != index) {
			TabButton button = (TabButton) tabStrip.getChildAt(index);
			if (button != null) {
				button.select();
				tabHandler.sendMessage(tabHandler.obtainMessage(3));
			}
		}
	}

	final void showTabs() {
		if (tabStrip.getVisibility() == VISIBLE) {
			if (hideAnimation != null) {
				tabStrip.startAnimation(hideAnimation);
			}
		}
		tabsShown = false;
	}

	final void hideTabs() {
		if (!tabsShown) {
			if (showAnimation != null && tabStrip.getVisibility() == VISIBLE) {
				tabStrip.startAnimation(showAnimation);
			}
			tabsShown = true;
		}
	}

	private void updateTabs() {
		tabHandler.sendMessage(tabHandler.obtainMessage(3));
	}

	public void enableSlide() {
		slideView.resetVisibleRange();

		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			((TabButton) tabStrip.getChildAt(i)).setDisabledColor(false);
		}
		updateTabs();
	}

	final void layoutTabs() {
		if (slideView.isScrollable()) {
			tabStrip.setVisibility(View.VISIBLE);
		} else {
			if (tabStrip.getVisibility() == View.VISIBLE) {
				tabStrip.clearAnimation();
			}
			tabStrip.setVisibility(View.GONE);
		}

		// This assumes one tab button per page. The middle tabs share space evenly, and the outer
		// tabs split the remainder, the first taking the odd pixel. For example, 480 px width with
		// 5 pages gives 456 px of space and middle tabs of 91. The outer tabs then get 92 and 91.
		if (tabStrip.getMeasuredWidth() > 0 && slideView.getChildCount() > 1) {
			int widthDip = 2 * (12);
			int space = getMeasuredWidth() - widthDip
					- tabStrip.getPaddingLeft() - tabStrip.getPaddingRight();

			int tabWidth = space / slideView.getChildCount();
			for (int i = 1; i < tabStrip.getChildCount() - 1; i++) {
				((TabButton) tabStrip.getChildAt(i)).setWidth(tabWidth);
			}
			space -= (slideView.getChildCount() - 2) * tabWidth;
			final int mod = space % 2;
			space = space / 2;
			if (tabStrip.getChildCount() >= 2) {
				((TabButton) tabStrip.getChildAt(0)).setWidth(space + mod);
				((TabButton) tabStrip.getChildAt(tabStrip.getChildCount() - 1))
						.setWidth(space);
			}
		}
	}

	final void updateTabBackgrounds() {
		int last = tabStrip.getChildCount() - 1;
		TabButton first = (TabButton) tabStrip.getChildAt(0);
		if (first != null) {
			first.setBackgroundResource(R.drawable.tab_left);
		}
		// With a single tab, first and last are the same button, so it ends with tab_right. With
		// none, getChildAt returns null and nothing is set.
		TabButton lastButton = (TabButton) tabStrip.getChildAt(last);
		if (lastButton != null) {
			lastButton.setBackgroundResource(R.drawable.tab_right);
		}
		for (int i = 1; i < last; i++) {
			TabButton middle = (TabButton) tabStrip.getChildAt(i);
			if (middle != null) {
				middle.setBackgroundResource(R.drawable.tab_middle);
			}
		}
	}

	/** A tab of the strip; clicking it shows its page. */
	public static class TabButton extends Button {
		public TabButton(Context context) {
			super(context);
			// As wide as layoutTabs sets it (no button minimum width) and as high as the strip its pages leave room for.
			int height = getResources().getDimensionPixelSize(R.dimen.tab_strip_height);
			setMinWidth(0);
			setMinimumWidth(0);
			setMinHeight(height);
			setPadding(0, 0, 0, 0);
			setSingleLine();
			setEllipsize(TextUtils.TruncateAt.END);
			setDisabledColor(false);
		}

		public void setTitle(CharSequence title) {
			setText(title);
		}

		/** Greys the title of a tab whose page can't be reached. */
		public void setDisabledColor(boolean disabled) {
			if (disabled) {
				setTextColor(Color.GRAY);
			} else {
				setTextColor(getResources().getColorStateList(R.color.tab_textcolor));
			}
		}

		/** Selects the tab as a click would. */
		public void select() {
			performClick();
		}
	}

	/** The row of tabs above the pages. */
	static final class TabStrip extends LinearLayout {
		TabStrip(TabbedSlideView view, Context context, AttributeSet attrs) {
			super(context);
			setOrientation(HORIZONTAL);
		}
	}

	/** Shows the page of the clicked tab. */
	static final class TabClickListener implements View.OnClickListener {
		private final TabbedSlideView view;
		private final View content;

		TabClickListener(TabbedSlideView view, View content) {
			this.view = view;
			this.content = content;
		}

		@Override
		public void onClick(View v) {
			view.slideView.setCurrentView(content);
		}
	}

	/** Moves the tab strip with the pages and marks the current page's tab. */
	static final class TabSlideListener implements SlideListener {
		private final TabbedSlideView view;

		TabSlideListener(TabbedSlideView view) {
			this.view = view;
		}

		@Override
		public void onViewChanging(SlideView slideView, int oldIndex) {
			view.showTabs();
		}

		@Override
		public void onViewChanged(SlideView slideView, int oldIndex) {
			view.hideTabs();
			view.tabHandler.sendMessage(view.tabHandler.obtainMessage(3));
		}
	}

	/**
	 * Message 2 (after a layout) gives every page a tab and lays the strip out; message 3 marks
	 * the tab of the current page.
	 */
	static final class TabHandler extends Handler {
		private final TabbedSlideView view;

		TabHandler(TabbedSlideView view) {
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			LinearLayout strip = view.tabStrip;
			SlideView pages = view.slideView;
			if (msg.what == 2 && strip.getChildCount() != pages.getChildCount()) {
				for (int i = strip.getChildCount() - 1; i >= 0; i--) {
					if (pages.indexOfChild((View) strip.getChildAt(i).getTag()) < 0) {
						strip.removeViewAt(i);
					}
				}
				while (strip.getChildCount() > pages.getChildCount()) {
					strip.removeViewAt(strip.getChildCount() - 1);
				}
				for (int i = strip.getChildCount(); i < pages.getChildCount(); i++) {
					strip.addView(view.createTab(pages.getChildAt(i)),
							new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				}
				view.tabCount = strip.getChildCount();
				view.updateTabBackgrounds();
				view.layoutTabs();
			}
			for (int i = 0; i < strip.getChildCount(); i++) {
				strip.getChildAt(i).setSelected(i == pages.getCurrentViewIndex());
			}
		}
	}
}
