package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.registration.HintAnimation;
import eu.jaltevia.topeleven.android.utils.ViewUtils;

/**
 * Context menu that can be shown anywhere.
 * Uses WindowManager to position it relative to the view that is clicked to be shown.
 * Shows menu for clicked action bar button.
 * Displays the given array of menu items as right aligned list.
 * The menu can be dismissed pressing the back button or clicking outside of the menu rectangle.
 */
public class ContextMenu extends RelativeLayout {

	/** Window manager to display the context menu window above every other window/view. */
	WindowManager windowManager;
	/** Parameters to pass to the window manager as layout params. */
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	/** True if the menu is added to window menager. */
	private boolean shown;
	/** Animation to show the context menu. */
	private Animation showAnimation;
	/** Animation to hide the context menu. */
	private Animation hideAnimation;
	/** Menu items to display. */
	private MenuItem[] items;
	/** Container to display menu items in a linear layout. */
	private LinearLayout itemsContainer;
	/** Footer view added below the menu items. */
	private ImageView footerView;
	/** Image of the action bar drawn under the menu. */
	private ImageView backgroundView;
	/** Runnable that dismisses the menu. */
	private Runnable dismissAction;
	/** Logic to kick off when a menu item is clicked. */
	private View.OnClickListener itemListener;
	/** Action bar to find the anchor on. */
	private ActionBarView actionBar;
	/** View where the menu is "anchored". The action bar button for example. */
	private View anchorView;
	/** Animated hint for anchor view. */
	private HintAnimation hintAnimation;
	/** Anchor view position. */
	private Rect anchorRect;
	/** Menu position. */
	private Rect menuRect;
	/** Action bar x position on screen. */
	private int anchorX;
	/** Action bar y position on screen. */
	private int anchorY;

	/**
	 * Constructor.
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 */
	public ContextMenu(Context context) {

		super(context, null, 0);

		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = 0;
		windowParams.y = 0;
		windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;

		windowManager = (WindowManager) (getContext().getSystemService(Context.WINDOW_SERVICE));
		shown = false;

		// Create the action to dismiss the menu.
		dismissAction = new DismissRunnable(this);

		showAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
			Animation.RELATIVE_TO_SELF, 1.f, Animation.RELATIVE_TO_SELF, 0.f);
		showAnimation.setDuration(125);

		hideAnimation = new TranslateAnimation(
			Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
			Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.f);
		hideAnimation.setDuration(125);
		hideAnimation.setAnimationListener(new HideAnimationListener(this));

		footerView = new ImageView(getContext());
		footerView.setBackgroundResource(R.drawable.context_menu_footer);

		backgroundView = new ImageView(getContext());
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backgroundView.setLayoutParams(params);
		addView(backgroundView, params);
	}

	
	/**
	 * Constructor.
	 * 
	 * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
	 */
	public ContextMenu(Context context, MenuItem[] items, View.OnClickListener listener) {
		this(context);
		setItems(items, listener);
	}

	
	/**
	 * Sets the items in the context menu.
	 * @param items Menu items.
	 * @param menuListener Logic executed on menu item click.
	 */
	public final void setItems(MenuItem[] items, View.OnClickListener menuListener) {
		this.itemListener = menuListener;
		this.items = items;

		// When items are managed we remove and recreate the itemsContainer container.
		if (itemsContainer != null) {
			itemsContainer.removeView(footerView);
			this.removeView(itemsContainer);
		}

		itemsContainer = new LinearLayout(getContext());
		itemsContainer.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		itemsContainer.setLayoutParams(params);
		this.addView(itemsContainer, 0, params);
		boolean first = true;

		for (MenuItem item : this.items) {

			TextView tv = new TextView(getContext());
			if (first == true) {
				first = false;
				tv.setBackgroundResource(R.drawable.context_menu_top_item);
			} else {
				tv.setBackgroundResource(R.drawable.context_menu_item);
			}
			tv.setTextColor(getContext().getResources().getColorStateList(R.color.tab_textcolor));
			tv.setText(getContext().getResources().getString(item.titleResId));
			tv.setTextSize(getContext().getResources().getDimension(R.dimen.context_menu_text_size));
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setSingleLine();
			tv.setTag(item);
			if (item.iconResId > 0) {
				tv.setCompoundDrawablesWithIntrinsicBounds(item.iconResId, 0, 0, 0);
			}
			tv.setCompoundDrawablePadding(ViewUtils.dpToPx(getContext(), 7.0f));
			tv.setOnClickListener(this.itemListener);
			itemsContainer.addView(tv, params);
		}
		itemsContainer.addView(footerView, params);
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			this.post(dismissAction);
		}

		return super.dispatchKeyEvent(event);
	}


	/**
	 * Gets the view in items container at given index.
	 * @param index Position of the wanted view.
	 * @return View at the given index.
	 */
	public final View getItemView(int index) {
		return itemsContainer.getChildAt(index);
	}


	/**
	 * Plays hide animation on menu items.
	 * This does not detach the context menu from the window manager.
	 */
	public final void hide() {
		if (shown) {
			shown = false;
			itemsContainer.startAnimation(hideAnimation);
		}
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (hintAnimation == null) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					this.post(dismissAction);
					break;
				default:
					if (!menuRect.contains((int)event.getX(), (int)event.getY())) {
						this.post(dismissAction);
					}
					break;
			}
		}
		return super.onInterceptTouchEvent(event);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (itemsContainer != null) {
			itemsContainer.layout(menuRect.left, menuRect.top, menuRect.right, menuRect.bottom);
			backgroundView.layout(anchorX, anchorY,
				anchorX + backgroundView.getMeasuredWidth(), anchorY + backgroundView.getMeasuredHeight());
			if (hintAnimation != null && hintAnimation.getParent() != null) {
				hintAnimation.layout(l, t, r, b);
			}
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(
			MeasureSpec.getSize(widthMeasureSpec),
			MeasureSpec.getSize(heightMeasureSpec));

		if (itemsContainer != null) {

			int location[] = new int[2];

			// Anchor view.
			anchorRect = new Rect();
			anchorView.setPressed(true);

			// Background.
			actionBar.setDrawingCacheEnabled(true);
			Bitmap bitmap = actionBar.getDrawingCache();

			if (bitmap != null) {
				backgroundView.setImageBitmap(Bitmap.createBitmap(bitmap));
			} else {
				backgroundView.setImageDrawable(null);
			}

			actionBar.setDrawingCacheEnabled(false);

			anchorView.getLocationOnScreen(location);
			anchorRect = new Rect();
			anchorRect.left = location[0];
			anchorRect.right = location[0] + anchorView.getWidth();
			anchorRect.top = location[1];
			anchorRect.bottom = location[1] + anchorView.getHeight();

			actionBar.getLocationOnScreen(location);
			anchorX = location[0];
			anchorY = location[1];

			// Background view.
			menuRect = new Rect();
			int wSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
			int hSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
			backgroundView.measure(wSpec, hSpec);


			// Context menu view.
			menuRect.left = anchorRect.left + actionBar.getMenuOffset() - footerView.getPaddingLeft();
			menuRect.right = this.getMeasuredWidth();

			int wSpecMeasure = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) - menuRect.left, MeasureSpec.EXACTLY);
			int hSpecMeasure = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - backgroundView.getMeasuredHeight(), MeasureSpec.AT_MOST);
			itemsContainer.measure(wSpecMeasure, hSpecMeasure);

			menuRect.top = anchorRect.top - itemsContainer.getMeasuredHeight();
			menuRect.bottom = anchorRect.top;

			if (hintAnimation != null && hintAnimation.getParent() != null) {
				hintAnimation.measure(widthMeasureSpec, heightMeasureSpec);
			}
		}
	}


	@Override
	public void removeView(View view) {
		if (view.equals(hintAnimation)) {
			hintAnimation = null;
			hide();
			anchorView.setPressed(false);
		}

		super.removeView(view);
	}


	/**
	 * Sets the hint animation for the anchor view.
	 * This is a child of context menu because the view has to consume all the touch events.
	 * @param animation Animation drawable.
	 */
	public void setHintAnimation(HintAnimation animation) {
		hintAnimation = animation;
		addView(hintAnimation, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}


	/**
	 * Sets the anchor view.
	 * The context menu will attach to this button, placed above it.
	 * @param bar Action bar holding the button.
	 * @param button Button in the action bar.
	 */
	public void setToButton(ActionBarView bar, ActionBarButton button) {
		this.actionBar = bar;
		anchorView = this.actionBar.getButton(button);
		anchorView.setOnClickListener(new AnchorClickListener(this));
		anchorRect = null;
	}


	/**
	 * Shows the menu by adding it to the window manager and plays the available show animation.
	 * May only be called when the user interface is in context.
	 */
	public final void show() {
		if (!shown) {
			windowManager.addView(this, windowParams);
			shown = true;
			itemsContainer.startAnimation(showAnimation);
			anchorView.setPressed(false);
		}
	}

	/** Shows the menu when its anchor button is clicked. */
	static final class AnchorClickListener implements View.OnClickListener {
		private final ContextMenu menu;

		AnchorClickListener(ContextMenu menu) {
			this.menu = menu;
		}

		@Override
		public void onClick(View view) {
			menu.show();
		}
	}

	/** Plays the hide animation; its end takes the menu off the window. */
	static final class DismissRunnable implements Runnable {
		private final ContextMenu menu;

		DismissRunnable(ContextMenu menu) {
			this.menu = menu;
		}

		@Override
		public void run() {
			menu.hide();
		}
	}

	/** Takes the menu off the window once it has slid out. */
	static final class HideAnimationListener implements Animation.AnimationListener {
		private final ContextMenu menu;

		HideAnimationListener(ContextMenu menu) {
			this.menu = menu;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (menu.anchorView != null) {
				menu.anchorView.setPressed(false);
			}
			if (menu.isAttachedToWindow()) {
				menu.windowManager.removeView(menu);
			}
		}
	}
}
