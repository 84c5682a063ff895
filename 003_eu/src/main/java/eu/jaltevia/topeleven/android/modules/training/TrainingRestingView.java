/*
 * Shows a training rest as a progress bar filling from the left, a countdown title and a
 * description line. setDuration sets the total and the description, setTimeLeft the title and the
 * elapsed part of the bar, and onDraw draws both from those fields. startCountdown runs a
 * CountdownThread that posts the remaining time to the UI thread about once a second and, at zero,
 * runs the given callback. The view interrupts that thread when detached and starts a fresh one
 * with the same end and callback when attached again; posts from a thread the view no longer holds
 * are ignored.
 */
package eu.jaltevia.topeleven.android.modules.training;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.BaseView;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;

public class TrainingRestingView extends BaseView {

	static final String TAG = TrainingRestingView.class.getSimpleName();
	
	int totalDuration;
	int timeLeft;
	
	private String timeText;
	private String descriptionText;
	private Drawable progressDrawable;	
	private Rect padding;
	private Paint titlePaint;
	private Paint descriptionPaint;
	private int paddingBottom;
	private CountdownThread countdown;

	public TrainingRestingView(Context context) {
		this(context, null);
	}

	public TrainingRestingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TrainingRestingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setBackgroundResource(R.drawable.training_progress_background);
		padding = new Rect();
		// The background's own padding is read once and used to keep the two texts off its edges.
		getBackground().getPadding(padding);
		
		Resources resources = getResources();
		
		paddingBottom = resources.getDimensionPixelSize(R.dimen.training_resting_view_padding_bottom);
		
		progressDrawable = resources.getDrawable(R.drawable.training_progress);
		
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xFFFFFFFF);
		p.setTypeface(Typeface.create((String)null, Typeface.BOLD));
		p.setTextSkewX(-0.25f);
		p.setShadowLayer(1, 1, 1, 0xFF000000);
		p.setTextAlign(Paint.Align.CENTER);
		
		// Both paints copy the shared template and differ only in text size.
		titlePaint = new Paint(p);
		titlePaint.setTextSize(resources.getDimension(R.dimen.text_size_paragraph_large));
		descriptionPaint = new Paint(p);
		descriptionPaint.setTextSize(resources.getDimension(R.dimen.text_size_paragraph_small));
	}
	
	/**
	 * Starts the countdown.
	 * 
	 * @param trainingEnd Time when the training event is due
	 */
	public void startCountdown(long trainingEnd, Runnable callback){
		if (countdown != null) {
			// The old thread is interrupted, and any updates it already posted are dropped since
			// countdown is replaced next.
			countdown.interrupt();
		}
		countdown = new CountdownThread(this, trainingEnd, callback);
		countdown.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (countdown != null) {
			countdown.interrupt();
			// The new thread takes the previous end time, so the remaining time is recomputed from
			// the clock rather than from the last value shown.
			countdown = new CountdownThread(this, countdown.end, countdown.callback);
			countdown.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (countdown != null) {
			countdown.interrupt();
		}
		super.onDetachedFromWindow();
	}
	
	/**
	 * Returns the current time left displayed in this view.
	 * 
	 * @return Time left displayed in the view
	 */
	public synchronized int getTimeLeft(){
		return timeLeft;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw the progress
		int progressValue = totalDuration - timeLeft;
		// Progress is the elapsed share of the width: with 300 px, a total of 3,600,000 ms and
		// 900,000 ms left, the bar is 225 px wide; it is never drawn narrower than the drawable's
		// minimum width.
		int progressWidth = (int) ((float) getWidth() * progressValue / totalDuration);
		if (progressWidth < progressDrawable.getMinimumWidth()){
			progressWidth = progressDrawable.getMinimumWidth();
		}
		progressDrawable.setBounds(0, 0, progressWidth, getHeight());
		progressDrawable.draw(canvas);
		
		// Draw the text
		if (timeText != null){
			// The baseline is placed one ascent below the top paddings, so the top of the title
			// meets them.
			canvas.drawText(timeText, getWidth()/2, padding.top + getPaddingTop()-titlePaint.ascent(), titlePaint);
		}
		if (descriptionText != null){
			// The baseline sits one descent above the bottom paddings, so descenders stay inside
			// them.
			canvas.drawText(descriptionText, getWidth()/2, getHeight()-padding.bottom-getPaddingBottom() - descriptionPaint.descent(), descriptionPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Only the bottom padding is set, so getPaddingTop in onDraw is 0 once measured.
		setPadding(0, 0, 0, paddingBottom);
	}
	
	/**
	 * Sets the total duration of the training and the powers received after training.
	 * 
	 * @param duration Duration of the training (in millis)
	 * @param powers Powers to be received after training
	 */
	public void setDuration(int duration, int powers){
		this.totalDuration = duration;
		// duration is in milliseconds; dividing by 3,600,000 gives whole hours, so 7,200,000 gives
		// 2 and anything under an hour gives 0.
		descriptionText = AmountFormatter.format(getContext().getResources().getString(R.string.FrmTraining_resting_description), powers, duration/3600000);
		invalidate();
	}
	
	/** Shows how many of the squad's players rest, below the countdown. */
	public void setResting(int resting, int max){
		// This replaces the same field that setDuration fills; whichever call came last is shown.
		descriptionText = resting + "/" + max;
		invalidate();
	}

	public void setTimeLeft(int timeLeft){
		this.timeLeft = timeLeft;
		timeText = getContext().getResources().getString(R.string.FrmTraining_resting_title) + " " + AmountFormatter.formatTime(this.timeLeft);
		invalidate();
	}

	/**
	 * Counts the view's time left down to the end, once a second, then runs the callback on the
	 * view's thread.
	 */
	static final class CountdownThread extends Thread {
		private final TrainingRestingView view;
		private final long end;
		private final Runnable callback;

		CountdownThread(TrainingRestingView view, long end, Runnable callback) {
			this.view = view;
			this.end = end;
			this.callback = callback;
		}

		@Override
		public void run() {
			try {
				// For an end 2,500 ms away the loop posts 2500, sleeps 1000, posts about 1500,
				// sleeps 1000, posts about 500 and sleeps 500, then exits.
				for (long left = end - System.currentTimeMillis(); left > 0; left = end - System.currentTimeMillis()) {
					final int timeLeft = (int) left;
					view.post(new Runnable() {
						@Override
						public void run() {
							// The check runs on the UI thread, so only the thread currently held
							// by the view updates it.
							if (view.countdown == CountdownThread.this) {
								view.setTimeLeft(timeLeft);
							}
						}
					});
					sleep(Math.min(1000, left));
				}
			} catch (InterruptedException e) {
				// An interrupted thread ends without the final post, so its callback is not run.
				return;
			}
			view.post(new Runnable() {
				@Override
				public void run() {
					if (view.countdown != CountdownThread.this) {
						return;
					}
					// Clearing countdown keeps onAttachedToWindow from restarting a countdown that
					// has finished.
					view.countdown = null;
					view.setTimeLeft(0);
					if (callback != null) {
						callback.run();
					}
				}
			});
		}
	}
}
