/*
 * Shows a popup activity that sets the two sides of a match side by side and lets the user support
 * the home side, support the away side, or close without choosing. The match data is a static
 * field that setData must fill before the activity starts; onCreate finishes at once when it is
 * missing, and otherwise finds the views, binds the data and wires the buttons. On a first launch,
 * onResume posts a delayed start that puts an extra window layer over the layout. Copies of the
 * "vs" image and of both manager pictures are animated in one after another on that layer, and the
 * layer is then taken off the window. While the layer is shown, touches are rerouted to the button
 * bar and the close button.
 */
package eu.jaltevia.topeleven.android.modules.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.overlay.OverlayLayout;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceInstance;
import eu.jaltevia.topeleven.android.gui.ButtonColorScheme;
import eu.jaltevia.topeleven.android.gui.CustomPopupButtonsBar;
import eu.jaltevia.topeleven.android.gui.ManagerPictureView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.text.DecimalFormat;

public class ChooseSidePopup extends BaseActivity {
	
	/**
	 * Formats a quality with one decimal and at least one integer digit, e.g. 7.46 becomes "7.5"
	 * and 0.3 stays "0.3".
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("#0.0"); 
		
	/**
	 * Adds and removes the overlay layer; it is fetched in onCreate before any overlay can be
	 * shown.
	 */
	private WindowManager windowManager;	
	
	/**
	 * The button bar and the close button are the only two views that receive rerouted touches
	 * while the overlay is shown.
	 */
	private CustomPopupButtonsBar buttonsBar;
	
	private ImageView dismissButton;
	
	/**
	 * The screen position and size of the layout's "vs" image decide where its overlay copy is
	 * placed.
	 */
	private ImageView vsImage;
	
	/**
	 * Created in findViews rather than taken from the layout; bindData gives it the same drawable
	 * as vsImage.
	 */
	ImageView overlayImage;
	
	/**
	 * Created only on a first launch, together with overlayParams; showOverlay can only be reached
	 * through the runnable that is posted in that same case.
	 */
	AbsoluteLayout overlayLayout;
	
	private WindowManager.LayoutParams overlayParams;
	
	TextView leftName;

	TextView leftTeam;
	
	private ManagerPictureView leftPicture;
	
	ImageView leftEmblem;
	
	ImageView leftJersey;
	
	private TextView leftPosition;
	
	private TextView leftQuality;
	
	private ImageView leftStars;

	/**
	 * Gets the same picture, level and flag as leftPicture and is the view that flies in on the
	 * overlay.
	 */
	ManagerPictureView leftPictureOverlay;
	
	TextView rightName;
	
	TextView rightTeam;
	
	private ManagerPictureView rightPicture;
	
	ImageView rightEmblem;
	
	ImageView rightJersey;
	
	private TextView rightPosition;
	
	private TextView rightQuality;
	
	private ImageView rightStars;
	
	ManagerPictureView rightPictureOverlay;
	
	View middle;
	
	private TextView competitionLabel;
	
	TextView label;
	
	View line;
	
	/**
	 * True from the addView call in showOverlay until hideOverlay or onDestroy removes the layer;
	 * it gates touch rerouting and the delayed picture runnables.
	 */
	private boolean overlayShown;
	
	/**
	 * True only when onCreate had no saved state; the first onResume clears it, so the intro is
	 * posted once.
	 */
	private boolean firstLaunch;
	
	protected static final String TAG = ChooseSidePopup.class.getSimpleName();
	
	/**
	 * Shared by every instance: setData fills it, clearData empties it, onCreate refuses to run
	 * without it and bindData reads it.
	 */
	private static MatchSettings data;
	
	/**
	 * Clears the match data, so it won't be used anymore.
	 */
	public static void clearData() {
		// Once this runs, a popup created later finishes straight from onCreate.
		data = null;
	}
	
	/**
	 * Picks a box background: values below 5 get green, 5 to 7 get blue, 8 and above get grey,
	 * e.g. 4 gives green, 7 gives blue, 9 gives grey; bindData applies it to the position values.
	 */
	private static int boxForQuality(int quality) {
		return (quality < 5) ? (R.drawable.choose_side_box_green) : (quality < 8) ? (R.drawable.choose_side_box_blue) : (R.drawable.choose_side_box_grey);
	}
	
	/**
	 * Translate a touch event from the coordinates of the screen to the coordinates
	 * of the specified view.
	 * @param view the view
	 * @param event the event in screen coordinates
	 * @return the event in view coordinates
	 */
	private static MotionEvent translateEventToView(View view, MotionEvent event) {
		
		// A null view returns the same event object, and callers compare identity to tell whether
		// a translation happened.
		if (view != null) {
			float x = event.getX();
			float y = event.getY();
			int action = event.getAction();

			int[] pos = new int[2];
			// Fills pos with the view's top-left corner in screen coordinates.
			view.getLocationOnScreen(pos); // top left position

			int viewLeft = pos[0];			
			int viewTop = pos[1];			

			int viewRight = viewLeft + view.getWidth();
			int viewBottom = viewTop + view.getHeight();

			// a down event is only translated when it falls inside the view
			if (action != MotionEvent.ACTION_DOWN || (x >= viewLeft && x <= viewRight && y >= viewTop && y <= viewBottom)) {
				// A copy is made so the caller's event keeps its coordinates for the other target
				// and for super; e.g. with the view at (100, 500), a down at (130, 520) becomes
				// (30, 20), while a down at (50, 520) comes back untranslated; non-down actions
				// are always translated so the view also gets the moves and ups that follow its
				// down.
				MotionEvent updown = MotionEvent.obtain(event);
				updown.setLocation(x - viewLeft, y - viewTop);
				return updown;
			}
		}
		return event;
	}
	
	/**
	 * Must be called before this activity is started.
	 * @param matchData the match data shown by the popup
	 */
	public static void setData(MatchSettings matchData) {
		// Stores the result of sides(), not the argument itself; a null argument throws here.
		data = matchData.sides();
	}
	
    /**
     * The overlays can't handle touch events, so some of them are sent back on the main layer
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    	// Each traced method pairs logFuncStart with logFuncFinish in a finally block, so early
    	// returns are still logged as finished.
    	TraceInstance.logFuncStart(new Object[]{this});
    	try {
    		if (overlayShown) {
    			// The button bar is tried first, then the close button, and any target that
    			// consumes the event stops the search.
    			MotionEvent pointer = translateEventToView(buttonsBar, event);
    			// make sure the event has been translated to the inner button
    			// layer before transferring it
    			if (pointer != event) {
    				// successfully translated
    				// send translated event on the inner layer
    				if (buttonsBar.dispatchTouchEvent(pointer)) {
    					return true;
    				}
    			}
    			// The close button still gets its own copy when the bar translated the event but
    			// did not consume it.
    			MotionEvent pointer2 = translateEventToView(dismissButton, event);
    			// repeat the same for the back button
    			if (pointer2 != event) {
    				if (dismissButton.dispatchTouchEvent(pointer2)) {
    					return true;
    				}
    			}
    		}
    		// Reached when the overlay is hidden or neither target consumed the event.
    		return super.dispatchTouchEvent(event);
    	} finally {
    		TraceInstance.logFuncFinish();
    	}
    }
	
	private void bindData() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
			// The static field is read once; with no data the views keep their layout defaults.
			MatchSettings info = data;
			if (info == null) return;
			
			leftName.setText(info.leftName);
			// Only the highlighted case changes the colour; otherwise the layout's colour stays.
			if (info.leftHighlighted) // highlight in cyan
				leftName.setTextColor(Color.CYAN);
			leftTeam.setText(info.leftTeam);
			leftPicture.setPicture(info.leftPicture);
			leftPicture.setLevel(info.leftLevel);
			leftPicture.setFlag(info.leftFlag);
		
			// The overlay copies are bound like the real pictures so the flying images match what
			// they land on.
			leftPictureOverlay.setPicture(info.leftPicture);
			leftPictureOverlay.setLevel(info.leftLevel);
			leftPictureOverlay.setFlag(info.leftFlag);
			
			leftEmblem.setImageBitmap(info.leftEmblem);
			leftJersey.setImageBitmap(info.leftJersey);
			
			rightName.setText(info.rightName);
			if (info.rightHighlighted)
				rightName.setTextColor(Color.CYAN);
			rightTeam.setText(info.rightTeam);
			rightPicture.setPicture(info.rightPicture);
			rightPicture.setLevel(info.rightLevel);
			rightPicture.setFlag(info.rightFlag);
			
			rightPictureOverlay.setPicture(info.rightPicture);
			rightPictureOverlay.setLevel(info.rightLevel);
			rightPictureOverlay.setFlag(info.rightFlag);
			
			rightEmblem.setImageBitmap(info.rightEmblem);
			rightJersey.setImageBitmap(info.rightJersey);
		
			Resources res = getResources();
			// Codes 3, 5, 7 and 11 each set the "vs" drawable on both images plus the label text
			// (with a trailing space) and its colour; any other code leaves all three as the
			// layout has them.
			switch(info.competition) {
				case 3: { // league
					vsImage.setImageResource(R.drawable.choose_side_vs_red);
					overlayImage.setImageResource(R.drawable.choose_side_vs_red);
					competitionLabel.setText(res.getString(R.string.main_header_league_text) + " ");
					competitionLabel.setTextColor(res.getColor(R.color.red));
					break;
				}
				case 5: { // champions league
					vsImage.setImageResource(R.drawable.choose_side_vs_blue);
					overlayImage.setImageResource(R.drawable.choose_side_vs_blue);
					competitionLabel.setText(res.getString(R.string.main_header_ch_league_text) + " ");
					competitionLabel.setTextColor(res.getColor(R.color.vs_ch_league));
					break;
				}
				case 7: { // cup
					vsImage.setImageResource(R.drawable.choose_side_vs_green);
					overlayImage.setImageResource(R.drawable.choose_side_vs_green);
					competitionLabel.setText(res.getString(R.string.main_header_cup_text) + " ");
					competitionLabel.setTextColor(res.getColor(R.color.vs_cup));
					break;
				}
				case 11: { // friendly
					vsImage.setImageResource(R.drawable.choose_side_vs_orange);
					overlayImage.setImageResource(R.drawable.choose_side_vs_orange);
					competitionLabel.setText(res.getString(R.string.main_header_friendly_text) + " ");
					competitionLabel.setTextColor(res.getColor(R.color.vs_friendly));
					break;
				}
			}
			
			// Appending "" turns the int into text, because TextView.setText(int) would treat the
			// number as a string resource id.
			leftPosition.setText(info.leftPosition + "");
			rightPosition.setText(info.rightPosition + "");
			// The position number also picks its box colour through boxForQuality.
			leftPosition.setBackgroundResource(boxForQuality(info.leftPosition));
			rightPosition.setBackgroundResource(boxForQuality(info.rightPosition));
			
			leftQuality.setText(decimalFormat.format(info.leftQuality));
			rightQuality.setText(decimalFormat.format(info.rightQuality));
			SquadManager squadManager = SquadManager.getInstance();
			// The cast truncates, e.g. a quality of 7.9 looks up stars for 7 while the text above
			// shows "7.9".
			leftStars.setImageLevel(squadManager.getStarLevel((int) info.leftQuality));
			rightStars.setImageLevel(squadManager.getStarLevel((int) info.rightQuality));
		
		} finally {
			TraceInstance.logFuncFinish();
		}
	}
	
	private void findViews() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
		
			// Must run after setContentView, and each cast relies on the layout giving that id
			// this view type.
			buttonsBar = (CustomPopupButtonsBar)this.findViewById(R.id.choose_side_buttons_bar);
			
			leftName = (TextView)this.findViewById(R.id.choose_side_name_left);

			leftTeam = (TextView)this.findViewById(R.id.choose_side_team_left);
			
			leftPicture = (ManagerPictureView)this.findViewById(R.id.choose_side_picture_left);
			
			leftEmblem = (ImageView)this.findViewById(R.id.choose_side_emblem_left);
			
			leftJersey = (ImageView)this.findViewById(R.id.choose_side_jersey_left);
			
			rightName = (TextView)this.findViewById(R.id.choose_side_name_right);
			
			rightTeam = (TextView)this.findViewById(R.id.choose_side_team_right);
			
			rightPicture = (ManagerPictureView)this.findViewById(R.id.choose_side_picture_right);

			rightEmblem = (ImageView)this.findViewById(R.id.choose_side_emblem_right);
			
			rightJersey = (ImageView)this.findViewById(R.id.choose_side_jersey_right);
			
			vsImage = (ImageView)this.findViewById(R.id.choose_side_vs);
			
			competitionLabel = (TextView)this.findViewById(R.id.choose_side_competition);
			
			leftPosition = (TextView)this.findViewById(R.id.choose_side_position_left);
			rightPosition = (TextView)this.findViewById(R.id.choose_side_position_right);
			leftQuality = (TextView)this.findViewById(R.id.choose_side_quality_left);
			rightQuality = (TextView)this.findViewById(R.id.choose_side_quality_right);
			leftStars = (ImageView)this.findViewById(R.id.choose_side_stars_left);
			rightStars = (ImageView)this.findViewById(R.id.choose_side_stars_right);
			
			dismissButton = (ImageView)this.findViewById(R.id.choose_side_dismiss);

			// for animation
			middle = this.findViewById(R.id.choose_side_middle);
			label = (TextView)this.findViewById(R.id.choose_side_label);
			line = this.findViewById(R.id.choose_side_line);
			
			// create the images that will actually be used in animation
			overlayImage = new ImageView(this);
			// The picture copies are fresh views that belong to no layout, so they can be placed
			// on the overlay layer.
			leftPictureOverlay = new ManagerPictureView(this);
			rightPictureOverlay = new ManagerPictureView(this);
		} finally {
			TraceInstance.logFuncFinish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
		
			super.onCreate(savedInstanceState);
		
			// Finishing before setContentView, and returning right after, keeps the rest of
			// onCreate from touching views that were never set up.
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}
		
			if (data == null) {
				Log.e(TAG, "data not set");
				finish();
				return;
			}
		
			setContentView(R.layout.choose_side);
		
			// Fetched before the overlay can be shown or removed, since both go through it.
			windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			
			// findViews has to fill the fields that bindData and setupButtons then use.
			findViews();
			bindData();
			setupButtons();
				
			// Undone in onPause when finishing and again in onDestroy.
			MatchManager.getInstance().register(this);
		
			firstLaunch = (savedInstanceState == null);
		
			if (firstLaunch) {
				// create the animation layer
				overlayLayout = new OverlayLayout(this);
				overlayParams = OverlayLayout.createLayoutParams();
			} else {
				// no animation necessary, show everything at once
				vsImage.setVisibility(View.VISIBLE);
				leftPicture.setVisibility(View.VISIBLE);
				rightPicture.setVisibility(View.VISIBLE);
				middle.setVisibility(View.VISIBLE);
				label.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
				leftName.setVisibility(View.VISIBLE);
				leftTeam.setVisibility(View.VISIBLE);
				leftJersey.setVisibility(View.VISIBLE);
				leftEmblem.setVisibility(View.VISIBLE);
				rightName.setVisibility(View.VISIBLE);
				rightTeam.setVisibility(View.VISIBLE);
				rightJersey.setVisibility(View.VISIBLE);
				rightEmblem.setVisibility(View.VISIBLE);
			}
		} finally {
			TraceInstance.logFuncFinish();
		}
	}	

	@Override
	protected void onDestroy() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
							
			ActivityRegistry.getInstance().onDestroyed(this);		
			
			// Each guard entry is matched by an exit in a finally block, so the guards are left
			// even if super.onDestroy throws.
			TraceRegistry.DestroyGuard.enter();
			try {
				SessionManager.DestroyGuard.enter();
				try {
					super.onDestroy();
				
					// Removes the layer if it is still on the window, e.g. when the activity is
					// destroyed before the right picture's animation has ended.
					if (overlayShown) {
						// hide the overlay
						windowManager.removeView(overlayLayout);
						overlayShown = false;
					}
				
					// unregister the manager
					MatchManager.getInstance().unregister(this);
				} finally {
					SessionManager.DestroyGuard.exit();
				}
			} finally {
				TraceRegistry.DestroyGuard.exit();
			}
			
			// notify only when no enclosing destroy call is active
			if (!SessionManager.DestroyGuard.isNested()) {
				// The registries are notified here only when no enclosing destroy call is active.
				SessionManager.getInstance().onDestroyed(this);
			}
			if (!TraceRegistry.DestroyGuard.isNested()) {
				TraceRegistry.getInstance().onDestroyed(this);
			}
		
		} finally {
			TraceInstance.logFuncFinish();
		}
	}

	@Override
	protected void onPause() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
			try {
				
				// When the activity is finishing it unregisters early, at pause time; onDestroy
				// unregisters again.
				super.onPause();
				if (isFinishing())
					MatchManager.getInstance().unregister(this);		

			} finally {
				// In a finally block so the registry hears of the pause even if super.onPause
				// throws.
				ActivityRegistry.getInstance().onPaused(this);
			}
		} finally {
			TraceInstance.logFuncFinish();
		}
	}

	@Override
	protected void onResume() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
			try {
				
				super.onResume();
			
				if (firstLaunch) {
					// The 100 ms delay lets the layout reach the screen before views are measured;
					// the runnable falls back to showAll when the window is not attached.
					getHandler().postDelayed(new DelayedStartRunnable(this), 100);
					// this has to be done only once
					firstLaunch = false;
				}
			
				// Any controller state other than 0 closes the popup, also on a resume that
				// happens after the state has changed.
				if (MatchController.getInstance().getState() != 0)  
					finish();
		
			} finally {
				ActivityRegistry.getInstance().onResumed(this);
			}
		} finally {
			TraceInstance.logFuncFinish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
		
			if (overlayShown) {
				// Mirrors dispatchTouchEvent, but hands the translated copies to onTouchEvent of
				// each target.
				MotionEvent pointer = translateEventToView(buttonsBar, event);
				// send translated event on the inner layer
				if (pointer != event) {
					// successfully translated
					// send translated event on the inner layer
					if (buttonsBar.onTouchEvent(pointer)) {
						return true;
					}
				}
				MotionEvent pointer2 = translateEventToView(dismissButton, event);
				// repeat the same for the back button
				if (pointer2 != event) {
					if (dismissButton.onTouchEvent(pointer2)) {
						return true;
					}
				}
			}
			// finally, all the remaining (nonconsumed) events are placed on the real layer
			return super.onTouchEvent(event);
		} finally {
			TraceInstance.logFuncFinish();
		}
	}	
	
	private void setupButtons() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
		
			Resources r = getResources();
		
			// The dismiss slot supports side 1 (home) and the confirm slot side 2 (away); the
			// added spaces pad the texts on their outer edges.
			buttonsBar.setDismissButtonListener(new DismissClickListener(this));
			buttonsBar.setConfirmButtonListener(new ConfirmClickListener(this));
		
			buttonsBar.setDismissButtonText(" " + r.getString(R.string.Support_home_button_mobile));
			buttonsBar.setConfirmButtonText(r.getString(R.string.Support_away_button_mobile) + " ");
		
			buttonsBar.setDismissButtonColor(ButtonColorScheme.GREEN);
		
			// The separate close image finishes without sending any request.
			dismissButton.setOnClickListener(new CloseClickListener(this));		
		} finally {
			TraceInstance.logFuncFinish();
		}
	}	
	
	/**
	 * Shows the overlay animation layer.
	 */
	final void showOverlay() {
		TraceInstance.logFuncStart(new Object[]{this});
		try {
			// Screen positions of the real views become absolute positions on the overlay layer,
			// so the views must already be laid out, which the delayed start allows for.
			int[] leftPos = new int[2];
			int[] leftPosTarget = new int[2];
			int[] rightPosTarget = new int[2];
			int[] leftLabelPos = new int[2];
			int[] rightLabelPos = new int[2];
			vsImage.getLocationOnScreen(leftPos);
			leftName.getLocationOnScreen(leftLabelPos);
			rightName.getLocationOnScreen(rightLabelPos);
			leftPicture.getLocationOnScreen(leftPosTarget);
			rightPicture.getLocationOnScreen(rightPosTarget);
		
			AbsoluteLayout.LayoutParams vs_params = new AbsoluteLayout.LayoutParams(
							vsImage.getWidth(), vsImage.getHeight(),
							leftPos[0], leftPos[1]);
			// Both overlay pictures are squares sized by the left picture's width.
			int playerWidth = leftPicture.getWidth();
			AbsoluteLayout.LayoutParams leftparams = new AbsoluteLayout.LayoutParams(
					playerWidth, playerWidth, leftPosTarget[0],
					leftPosTarget[1]);
			AbsoluteLayout.LayoutParams rightparams = new AbsoluteLayout.LayoutParams(
					playerWidth, playerWidth, rightPosTarget[0],
					rightPosTarget[1]);
			// Only the "vs" copy is on the layer when it is added to the window; the pictures join
			// later.
			overlayLayout.addView(overlayImage, vs_params);
		
			Log.d(TAG, "adding overlay");
			windowManager.addView(overlayLayout, overlayParams);
			overlayShown = true;
		
			// start the animations
			Animation vs_anim = new OverlayAnimation();
			// When the "vs" animation ends, every real view is made visible.
			vs_anim.setAnimationListener(new AnimationEndListener(this));
			overlayImage.startAnimation(vs_anim);
		
			// put this in a delayed way
			getHandler()
					.postDelayed(new OverlayDelayRunnable(this, leftparams),
							300);
			// Posting at 300 ms and 600 ms staggers the intro: the "vs" runs for about 400 ms, the
			// left picture starts near 300 ms, the right one near 600 ms, and the layer goes once
			// the right one ends.
			getHandler().postDelayed(new OverlayDelayRunnable2(this,
					rightparams), 600);
		
		} finally {
			TraceInstance.logFuncFinish();
		}
	}

	/** Supports a side of the match (1 home, 2 away): the match is joined again with the side, and the chooser closes. */
	final void support(int side) {
		// Sends a JOIN_MATCH request carrying the current match id and the side as its count, then
		// finishes without waiting for a reply.
		MatchController controller = MatchController.getInstance();
		controller.sendRequest(eu.jaltevia.topeleven.android.network.requests.RequestType.JOIN_MATCH,
				app.proto.Request.newBuilder().setId(controller.getMatchId()).setCount(side).build(), null);
		finish();
	}

	/** The left button supports the home side. */
	static final class DismissClickListener implements View.OnClickListener {
		private final ChooseSidePopup popup;

		DismissClickListener(ChooseSidePopup popup) {
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {
			// Side 1 is the home side.
			popup.support(1);
		}
	}

	/** The right button supports the away side. */
	static final class ConfirmClickListener implements View.OnClickListener {
		private final ChooseSidePopup popup;

		ConfirmClickListener(ChooseSidePopup popup) {
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {
			// Side 2 is the away side.
			popup.support(2);
		}
	}

	/** Closes the chooser without supporting. */
	static final class CloseClickListener implements View.OnClickListener {
		private final ChooseSidePopup popup;

		CloseClickListener(ChooseSidePopup popup) {
			this.popup = popup;
		}

		@Override
		public void onClick(View v) {
			// Closes without sending any request.
			popup.finish();
		}
	}

	/** The intro starts once the layout is on screen. */
	static final class DelayedStartRunnable implements Runnable {
		private final ChooseSidePopup popup;

		DelayedStartRunnable(ChooseSidePopup popup) {
			this.popup = popup;
		}

		@Override
		public void run() {
			// A null window token means the window is not attached yet, so the intro is skipped
			// and the views are shown directly.
			if (!popup.isFinishing() && popup.getWindow().getDecorView().getWindowToken() != null) {
				popup.showOverlay();
			} else {
				popup.showAll();
			}
		}
	}

	/** Every view of the layout visible: the state after the intro. */
	final void showAll() {
		// The same views that onCreate shows on recreation; the overlay copies are not in this
		// list.
		View[] views = { vsImage, leftPicture, rightPicture, middle, label, line, leftName, leftTeam, leftJersey, leftEmblem,
				rightName, rightTeam, rightJersey, rightEmblem };
		for (View view : views) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/** Takes the intro's layer off the window. */
	final void hideOverlay() {
		// The check makes repeat calls harmless; the right picture's runnable calls it, and
		// onDestroy removes the layer on its own.
		if (overlayShown) {
			windowManager.removeView(overlayLayout);
			overlayShown = false;
		}
	}

	/** Grows a view in from three times its size while it fades in. */
	static final class OverlayAnimation extends Animation {
		OverlayAnimation() {
			// Every use, the "vs" copy and both pictures, runs for 400 ms.
			setDuration(400);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, android.view.animation.Transformation t) {
			// Scale goes from 3 at the start to 1 at the end, e.g. 2 with alpha 0.5 halfway; the
			// pivot at (0, 0) keeps the top-left corner fixed, so the view shrinks onto its final
			// place.
			float scale = 3 - 2 * interpolatedTime;
			t.setAlpha(interpolatedTime);
			t.getMatrix().setScale(scale, scale, 0, 0);
		}
	}

	/** The "vs" has landed: the layout's views show. */
	static final class AnimationEndListener implements Animation.AnimationListener {
		private final ChooseSidePopup popup;

		AnimationEndListener(ChooseSidePopup popup) {
			this.popup = popup;
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// Shows the real views underneath while the pictures may still be flying in.
			popup.showAll();
		}
	}

	/** The left manager's picture flies in over its place. */
	static class OverlayDelayRunnable implements Runnable {
		final ChooseSidePopup popup;
		private final AbsoluteLayout.LayoutParams params;

		OverlayDelayRunnable(ChooseSidePopup popup, AbsoluteLayout.LayoutParams params) {
			this.popup = popup;
			this.params = params;
		}

		ManagerPictureView picture() {
			return popup.leftPictureOverlay;
		}

		void done() {
		}

		@Override
		public void run() {
			// Skips the step once the layer is gone, e.g. after onDestroy removed it before this
			// delayed run.
			if (!popup.overlayShown) {
				return;
			}
			ManagerPictureView picture = picture();
			// The params hold the real picture's screen position and the square size computed in
			// showOverlay.
			popup.overlayLayout.addView(picture, params);
			Animation animation = new OverlayAnimation();
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					// The base hook does nothing, so the left picture just stays on the layer
					// until the layer is removed.
					done();
				}
			});
			picture.startAnimation(animation);
		}
	}

	/** The right manager's picture flies in; then the intro's layer goes. */
	static final class OverlayDelayRunnable2 extends OverlayDelayRunnable {
		OverlayDelayRunnable2(ChooseSidePopup popup, AbsoluteLayout.LayoutParams params) {
			super(popup, params);
		}

		@Override
		ManagerPictureView picture() {
			// Same flight as the left picture, but with the right picture's copy.
			return popup.rightPictureOverlay;
		}

		@Override
		void done() {
			// The right picture ends last, so its end takes the whole layer off the window.
			popup.hideOverlay();
		}
	}
}
