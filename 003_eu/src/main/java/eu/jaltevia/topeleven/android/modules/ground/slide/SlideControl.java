package eu.jaltevia.topeleven.android.modules.ground.slide;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel beside the ground: a title, a text and up to two action buttons for one building
 * or the stadium, with arrows that slide to the neighbouring panel where sliding is on.
 */
public class SlideControl extends LinearLayout {

	/** Told when an arrow is pressed: -1 left, 1 right. */
	public interface SlideControlListener {
		void onSlide(SlideControl control, int direction);
	}

	private final TextView title;
	private final TextView text;
	private final LinearLayout buttons;
	private final ImageView leftArrow;
	private final ImageView rightArrow;
	private final List<CharSequence[]> slides = new ArrayList<CharSequence[]>();
	private SlideControlListener listener;
	private boolean slidingEnabled;
	private int slide;

	public SlideControl(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		title = new TextView(context);
		text = new TextView(context);
		buttons = new LinearLayout(context);
		LinearLayout arrows = new LinearLayout(context);
		leftArrow = arrow(context, -1);
		rightArrow = arrow(context, 1);
		arrows.addView(leftArrow);
		arrows.addView(rightArrow);
		addView(title);
		addView(text);
		addView(buttons);
		addView(arrows);
		setSlidingEnabled(false);
		setVisibility(INVISIBLE);
	}

	private ImageView arrow(Context context, final int direction) {
		ImageView view = new ImageView(context);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				slide(direction);
			}
		});
		return view;
	}

	/** Pages within the control first; past them the listener is told. */
	final void slide(int direction) {
		int next = slide + direction;
		if (next >= 0 && next < slides.size()) {
			showSlide(next);
		} else if (listener != null) {
			listener.onSlide(this, direction);
		}
	}

	public void setSlideControlListener(SlideControlListener listener) {
		this.listener = listener;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
		leftArrow.setVisibility(enabled ? VISIBLE : GONE);
		rightArrow.setVisibility(enabled ? VISIBLE : GONE);
	}

	public boolean isSlidingEnabled() {
		return slidingEnabled;
	}

	public void setArrows(int left, int right) {
		leftArrow.setImageResource(left);
		rightArrow.setImageResource(right);
	}

	public void setArrowDrawables(int left, int right) {
		setArrows(left, right);
	}

	public void setTitle(CharSequence value) {
		title.setText(value);
	}

	public CharSequence getTitle() {
		return title.getText();
	}

	public void setText(CharSequence value) {
		text.setText(value);
	}

	public CharSequence getText() {
		return text.getText();
	}

	/** Adds an action button. */
	public Button addAction(CharSequence label, OnClickListener action) {
		Button button = new Button(getContext());
		button.setText(label);
		button.setOnClickListener(action);
		buttons.addView(button);
		return button;
	}

	public void setControlButtonVisibility(boolean visible) {
		buttons.setVisibility(visible ? VISIBLE : GONE);
	}

	/** Adds a page of title and text that the arrows page through. */
	public void addSlide(CharSequence slideTitle, CharSequence slideText) {
		slides.add(new CharSequence[] { slideTitle, slideText });
	}

	/** Shows the first page and turns the arrows on when there are several. */
	public void initSlides() {
		if (!slides.isEmpty()) {
			showSlide(0);
		}
		setSlidingEnabled(slides.size() > 1);
		setVisibility(VISIBLE);
	}

	private void showSlide(int index) {
		slide = index;
		setTitle(slides.get(index)[0]);
		setText(slides.get(index)[1]);
	}

	/** Fades the control in. */
	public void show() {
		setVisibility(VISIBLE);
		startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
	}
}
