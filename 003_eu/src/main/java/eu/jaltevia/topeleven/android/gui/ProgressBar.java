/*
 * Draws a horizontal bar whose fill drawable spans a percentage of the view width on top of a
 * background drawable. The fill comes from the first styled attribute, a setter, or a default
 * green resource; a default background is applied only when none was set.
 */
package eu.jaltevia.topeleven.android.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.StyleableIds;

public class ProgressBar extends BaseView {
	private int progress;
	private Drawable progressDrawable;

	
	public ProgressBar(Context context) {
		super(context);
		init(context, null);
	}

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attributes) {
		int progressDrawableResourceId = 0;
		
		if (attributes != null) {
			TypedArray array = context.obtainStyledAttributes(attributes, StyleableIds.ProgressBar);
			
			if (array != null) {
				// A value of 0 means the attribute is unset and falls back to the default fill.
				progressDrawableResourceId = array.getResourceId(0, 0);
				array.recycle();
			}
		}
		
		if (progressDrawableResourceId == 0) {
			progressDrawable = getResources().getDrawable(R.drawable.ground_progress_bar_green);
		} else {
			progressDrawable = getResources().getDrawable(progressDrawableResourceId);
		}
		if (getBackground() == null) {
			setBackgroundResource(R.drawable.ground_progress_bar_background);
		}
	}
		
	@Override
	protected void onDraw(Canvas canvas) {
		// E.g. width 200 and progress 45 give 90 pixels; the fill never goes below the drawable's
		// minimum width, so even 0 shows a stub.
		int progressWidth = (getWidth() * progress) / 100;
		
		if (progressWidth < progressDrawable.getMinimumWidth()) {
			progressWidth = progressDrawable.getMinimumWidth();
		}
		
		progressDrawable.setBounds(
				getPaddingLeft(),
				getPaddingTop(),
				progressWidth - getPaddingRight(),
				getHeight() - getPaddingBottom());
		progressDrawable.draw(canvas);
		
	}
	
	public void setProgress(int progress) {
		this.progress = progress;
		
		// Clamped to 0..100 so the fill never exceeds the view width; postInvalidate lets this run
		// off the UI thread.
		if (this.progress < 0) { this.progress = 0; }
		if (this.progress > 100) { this.progress = 100; }
		
		postInvalidate();
	}
	
	public void setProgressDrawable(Drawable drawable) {
		if (drawable == null) {
			throw new IllegalArgumentException("Progress drawable cannot be null");
		}
		progressDrawable = drawable;
		postInvalidate();
	}
	
	public void setProgressResource(int resourceId) {
		// A resource id of 0 is ignored and the current drawable is kept.
		if (resourceId != 0) {
			progressDrawable = getResources().getDrawable(resourceId);
			postInvalidate();
		}
	}

}
