/*
 * Shows one stored message at a time in a three-slot SlideView: slot 0 holds the previous message,
 * slot 1 the current one and slot 2 the next. onCreate binds the views, takes the message id from
 * saved state or the intent and calls showMessage. showMessage fills all three slots, marks the
 * message read and limits which slots can be reached. Swiping, or tapping an arrow, toward a side
 * slot makes that neighbour the current message and snaps back to slot 1. Both arrow buttons
 * appear fully opaque and then fade out through one shared animation.
 */
package eu.jaltevia.topeleven.android.modules.messages;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

public class MessageDisplayActivity extends BaseActivity {
	public static final String TAG = MessageDisplayActivity.class.getSimpleName();
	
	/**
	 * Arrows over the left and right slots; each is visible only while a neighbour exists in that
	 * direction.
	 */
	ImageView navLeft, navRight;
	SlideView slideView;
	/**
	 * Each array is indexed 0 left, 1 centre, 2 right, matching the SlideView slots; bindViews
	 * fills them.
	 */
	RelativeLayout[] containers;
	TextView[] subjectViews;
	ImageView[] imageViews;
	TextView[] bodyViews;
	
	private Animation fadeOutAnimation;
	private Message currentMessage;
	/**
	 * Package-private so the nested listeners can read them; null means there is no message in
	 * that direction.
	 */
	Message leftMessage, rightMessage;
	private ActionBarView actionBar;
	
	/**
	 * True until the first updateNavigation call, which gives the first arrow fade a longer
	 * duration.
	 */
	private boolean firstShow;
	private SlideListener slideListener = new MessageSlideListener(this);

	private void bindViews() {
		CallTracer.enter(new Object[] {this});
		try {
			slideView = (SlideView) findViewById(R.id.message_content_slide_view);
			containers = new RelativeLayout[3];
			subjectViews = new TextView[3];
			imageViews = new ImageView[3];
			bodyViews = new TextView[3];

			containers[0] = (RelativeLayout) findViewById(R.id.message_container_left);
			containers[1] = (RelativeLayout) findViewById(R.id.message_container_center);
			containers[2] = (RelativeLayout) findViewById(R.id.message_container_right);

			// All three containers use the same child ids, so each lookup is scoped to its
			// container rather than to the whole layout.
			subjectViews[0] = (TextView) containers[0].findViewById(
					R.id.message_display_title_subject);
			imageViews[0] = (ImageView) containers[0].findViewById(
					R.id.message_display_title_image);
			bodyViews[0] = (TextView) containers[0].findViewById(
					R.id.message_display_body);

			subjectViews[1] = (TextView) containers[1].findViewById(
					R.id.message_display_title_subject);
			imageViews[1] = (ImageView) containers[1].findViewById(
					R.id.message_display_title_image);
			bodyViews[1] = (TextView) containers[1].findViewById(
					R.id.message_display_body);

			subjectViews[2] = (TextView) containers[2].findViewById(
					R.id.message_display_title_subject);
			imageViews[2] = (ImageView) containers[2].findViewById(
					R.id.message_display_title_image);
			bodyViews[2] = (TextView) containers[2].findViewById(
					R.id.message_display_body);

			actionBar = (ActionBarView) findViewById(R.id.message_display_action_bar);

			navLeft = (ImageView) findViewById(R.id.message_display_navigation_left);
			navRight = (ImageView) findViewById(R.id.message_display_navigation_right);
		} finally {
			CallTracer.exit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);		
			setContentView(R.layout.message_display_layout);

			// without an active session there is nothing to show
			if (!AppSession.isSessionActive()) {
				finish();
				return;
			}
			
			bindViews();
			
			int messageId;

			// After recreation the saved id wins over the intent extra; when neither holds a
			// value, the id is 0.
			if (savedInstanceState != null)
				messageId = savedInstanceState.getInt("currentMessageId");
			else
				messageId = getIntent().getIntExtra("messageId", 0);

			// Set before showMessage so that its updateNavigation call uses the longer 1500 ms
			// fade.
			firstShow = true;

			fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
			fadeOutAnimation.setAnimationListener(new FadeOutAnimationListener(this));

			actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
			
			navLeft.setOnClickListener(new PreviousClickListener(this));			
			navRight.setOnClickListener(new NextClickListener(this));

			slideView.addListener(slideListener);

			showMessage(messageId);
			// Starts on the middle slot, which holds the current message.
			slideView.setCurrentIndex(1);
		} finally {
			CallTracer.exit();
		}
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	CallTracer.enter(new Object[] {this});
    	try {
    		super.onSaveInstanceState(outState);
            // Saved so that onCreate reopens the message being viewed after recreation, not the
            // one first passed in the intent.
            outState.putInt("currentMessageId", currentMessage.getId());
    	} finally {
    		CallTracer.exit();
    	}
	}
	
	private void updateNavigation() {
		CallTracer.enter(new Object[] {this});
		try {
			// On the first show the arrows fade over 1500 ms; after any later navigation they fade
			// over 600 ms.
			if (firstShow) {
				firstShow = false;
				fadeOutAnimation.setDuration(1500);
			} else {
				fadeOutAnimation.setDuration(600);
			}
			if (leftMessage == null)
				navLeft.setVisibility(View.INVISIBLE);
			else {
				navLeft.setVisibility(View.VISIBLE);
				// Restores full opacity on the 0–255 scale, because the end listener left the
				// arrow at 0 after the previous fade.
				navLeft.setAlpha(255);
				navLeft.startAnimation(this.fadeOutAnimation);
			}
			if (rightMessage == null)
				navRight.setVisibility(View.INVISIBLE);
			else {
				navRight.setVisibility(View.VISIBLE);
				navRight.setAlpha(255);
				navRight.startAnimation(this.fadeOutAnimation);
			}
		} finally {
			CallTracer.exit();
		}
	}

	final void showMessage(int messageId) {
		CallTracer.enter(new Object[] {this});
		try {
			currentMessage = MessageStore.getInstance().getMessage(messageId);
			// An id the store does not know closes the screen instead of showing empty slots.
			if (currentMessage == null) {
				finish();
				return;
			}
			subjectViews[1].setText(currentMessage.getSubject() + " ");
			bodyViews[1].setText(currentMessage.getBody() + " ");

			imageViews[1].setImageResource(currentMessage.getImageResource());

			// update the read state when the message was not read yet
			if (!MessageStore.getInstance().isRead(messageId)) {
				MessageStore.getInstance().markRead(messageId);
				MessageStore.getInstance().removeUnread(Integer.valueOf(messageId));
				MessageStore.getInstance().addRead(Integer.valueOf(messageId));
				// The store is updated in several steps and persisted once. RESULT_OK tells the
				// caller that the read state changed.
				MessageStore.getInstance().persist();
				setResult(RESULT_OK);
			}

			leftMessage = MessageStore.getInstance().getPrevious(messageId);
			// With no previous message, slot 0 keeps whatever it last showed; the visible range
			// set below keeps that slot out of reach.
			if (leftMessage != null) {
				subjectViews[0].setText(leftMessage.getSubject() + " ");
				bodyViews[0].setText(leftMessage.getBody() + " ");
				imageViews[0].setImageResource(leftMessage.getImageResource());
			}

			rightMessage = MessageStore.getInstance().getNext(messageId);
			if (rightMessage != null) {
				subjectViews[2].setText(rightMessage.getSubject() + " ");
				bodyViews[2].setText(rightMessage.getBody() + " ");
				imageViews[2].setImageResource(rightMessage.getImageResource());
			}

			updateNavigation();
			// When both neighbours exist, the range covers all three slots.
			if (rightMessage == null && leftMessage == null)
				slideView.setVisibleRange(1, 1);
			else if (rightMessage == null)
				slideView.setVisibleRange(0, 1);
			else if (leftMessage == null)
				slideView.setVisibleRange(1, 2);
			else
				slideView.setVisibleRange(0, 2);
		} finally {
			CallTracer.exit();
		}
	}

	static final class BackClickListener implements View.OnClickListener {
		private final MessageDisplayActivity activity;

		BackClickListener(MessageDisplayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Routes through onBackPressed, the same path as the device back key.
			activity.onBackPressed();
		}
	}

	/** Slides to the previous message. */
	static final class PreviousClickListener implements View.OnClickListener {
		private final MessageDisplayActivity activity;

		PreviousClickListener(MessageDisplayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Without a previous message, slot 0 lies outside the visible range, so the tap does
			// nothing.
			if (activity.leftMessage != null) {
				activity.slideView.setCurrentIndex(0);
			}
		}
	}

	/** Slides to the next message. */
	static final class NextClickListener implements View.OnClickListener {
		private final MessageDisplayActivity activity;

		NextClickListener(MessageDisplayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.rightMessage != null) {
				activity.slideView.setCurrentIndex(2);
			}
		}
	}

	/** A slide to a side slot makes that neighbour the current message, back in the middle slot. */
	static final class MessageSlideListener implements SlideListener {
		private final MessageDisplayActivity activity;

		MessageSlideListener(MessageDisplayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSlideSelected(SlideView view, int index) {
			// Index 1 maps to null, so settling on the middle slot does not reload anything.
			// Example: a slide to index 2 shows rightMessage as the new current message, and its
			// own neighbours then fill slots 0 and 2.
			Message neighbour = index == 0 ? activity.leftMessage : index == 2 ? activity.rightMessage : null;
			if (neighbour != null) {
				activity.showMessage(neighbour.getId());
				// Snaps back to the middle so the new current message sits in slot 1 and both
				// directions stay open.
				view.setCurrentIndex(1);
			}
		}
	}

	/** The navigation arrows stay hidden once they have faded out. */
	static final class FadeOutAnimationListener implements Animation.AnimationListener {
		private final MessageDisplayActivity activity;

		FadeOutAnimationListener(MessageDisplayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Both arrows share one animation, so the end of any fade clears both of them
			// together.
			activity.navLeft.setAlpha(0);
			activity.navRight.setAlpha(0);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
}
