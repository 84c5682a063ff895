package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.CurrencyPresenter;

/**
 * Top right currency button in action bar.
 * Shows the current currency icon with a text label below it.
 */
public class CurrencyActionBarButton extends ViewGroup {

	/** Width of the currency button in pixels. */
	private int iconWidth;
	/** Height of the currency button in pixels. */
	private int iconHeight;
	/**  View to display the currency icon. */
	private ImageView iconView;
	/** Button that covers the whole background to catch screen touches. */
	private Button button;
	/** Current icon. */
	CurrencyIcon currencyIcon;
	/** Presenter of the button. */
	private CurrencyPresenter presenter;


	public CurrencyActionBarButton(Context context) {
		this(context, null, 0);
	}


	public CurrencyActionBarButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public CurrencyActionBarButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Label text button.
		button = new Button(context);
		button.setBackgroundResource(R.drawable.action_bar_currency_btn_background);
		button.setTextAppearance(context, R.style.ActionBarCurrencyButton);
		button.setGravity(Gravity.CENTER);
		button.setSingleLine();
		button.setEllipsize(TextUtils.TruncateAt.END);
		super.addView(button, -1, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		iconView = new ImageView(context);
		iconView.setScaleType(ImageView.ScaleType.CENTER);
		super.addView(iconView, -1, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		iconWidth = context.getResources().getDimensionPixelSize(R.dimen.action_bar_btn_currency_width);
		iconHeight = context.getResources().getDimensionPixelSize(R.dimen.action_bar_btn_currency_height);
	}
	
	public final CurrencyPresenter getOrCreatePresenter(Handler handler) {
		if(presenter==null){
			presenter = new CurrencyActionBarPresenter(this, handler);
		}
		
		return presenter;
	}


	/**
	 * Gets the current presenter.
	 * May return null if none is set. 
	 * @return Presenter object.
	 */
	public final CurrencyPresenter getPresenter() {
		return presenter;
	}


	/**
	 * Gets the current icon drawable.
	 * @return Currency icon drawable.
	 */
	public final CurrencyIcon getIconDrawable() {
		return currencyIcon;
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (changed) {
			// Center the currency icon.
			int x = ((getMeasuredWidth() - iconView.getMeasuredWidth() + button.getPaddingLeft() - button.getPaddingRight())/ 2) + 1;
			int y = (int) ((getMeasuredHeight() * 0.7 - iconView.getMeasuredHeight()) / 2d);
			iconView.layout(x, y, x + iconView.getMeasuredWidth(), y + iconView.getMeasuredHeight());

			// Put the label to the bottom.
			button.layout(0, getMeasuredHeight() - button.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int btnHeight = (int) (iconHeight * 0.7);
		int wSpec = MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.EXACTLY);
		int hSpec = MeasureSpec.makeMeasureSpec(btnHeight, MeasureSpec.EXACTLY);
		button.measure(wSpec, hSpec);

		wSpec = MeasureSpec.makeMeasureSpec(iconWidth, MeasureSpec.AT_MOST);
		hSpec = MeasureSpec.makeMeasureSpec(btnHeight, MeasureSpec.EXACTLY);
		iconView.measure(wSpec, hSpec);

		setMeasuredDimension(iconWidth, iconHeight);
	}


	/**
	 * Displays the given icon by setting its drawable resource to the image view.
	 * @param drawable Icon to display.
	 */
	public void setIconDrawable(CurrencyIcon drawable) {
		currencyIcon = drawable;
		iconView.setImageResource(currencyIcon.getDrawableResId());
	}


	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		super.setOnClickListener(listener);
		button.setOnClickListener(listener);
	}


	/**
	 * Sets the text under the currency view.
	 * @param text Text to set.
	 */
	public void setText(String text) {
		button.setText(text);
	}

	/** Presents a currency on the button; the handler is the screen's, for updates from other threads. */
	static final class CurrencyActionBarPresenter extends CurrencyPresenter {
		private final CurrencyActionBarButton button;

		CurrencyActionBarPresenter(CurrencyActionBarButton button, Handler handler) {
			super(handler);
			this.button = button;
		}

		@Override
		protected void show(CurrencyIcon icon, String text) {
			button.setIconDrawable(icon);
			button.setText(text);
		}
	}
}
