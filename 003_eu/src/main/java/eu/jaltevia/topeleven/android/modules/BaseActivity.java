/*
 * Base screen that reports its lifecycle steps to AppSession, OverlayManager and
 * ActivityResultManager, and keeps one Handler per activity. A please wait spinner survives pause
 * and resume by being remembered as pending, and onResume shows it again. A single static toast,
 * with a Timer-driven task, tracks whether a toast is on screen, so the next touch only dismisses
 * it. Many public methods are aliases that route to showPleaseWait, dismissDialog, showToast or
 * the one handler.
 */
package eu.jaltevia.topeleven.android.modules;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.managers.overlay.OverlayManager;
import eu.jaltevia.topeleven.android.managers.results.ActivityResultManager;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.AlertPopupDialog;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.modules.login.LinkToFacebookActivity;
import eu.jaltevia.topeleven.android.utils.AppUtils;
import eu.jaltevia.topeleven.android.utils.FacebookUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BaseActivity extends Activity implements ListenerOwner, ModuleScreen {

	private static final String TAG = BaseActivity.class.getSimpleName();
	
	/**
	 * Shared by every activity: it is created on the first showToast and reused, with its view
	 * replaced on each call.
	 */
	private static Toast toast;
	private static Timer toastTimer;
	/**
	 * The latest scheduled hide task; while it is non-null a toast counts as showing. cancelToast
	 * and ToastHideTask read and clear it under the BaseActivity.class lock.
	 */
	private static ToastHideTask toastTask;

	private static NotificationManager notificationManager;
	
	private boolean resumed;
	private Handler handler;
	private PleaseWaitDialog dialog;
	/**
	 * Set while a spinner should be on screen, and kept through onPause so that onResume can show
	 * it again with pendingMessage.
	 */
	private boolean hasPendingDialog;
	private String pendingMessage;
	
	public static void showToast(String toastText, int toastLength, Context ctx) {
		// The passed context may be an activity; the toast always uses
		// the application context instead.
		ctx = ctx.getApplicationContext();

		if (toast == null) {
			toast = new Toast(ctx);
			toastTimer = new Timer();
		}
		
		// A fresh toast view is inflated from the application context on each call and set on the
		// shared toast.
		View layout = View.inflate(ctx, R.layout.toast, null);
		TextView tv = (TextView)layout.findViewById(R.id.toast);
		tv.setText(toastText);
		toast.setView(layout);

		toast.setDuration(toastLength);
		toast.show();
		
		// Long toasts are tracked for 3500ms, all others for 2500ms
		int duration;
		switch(toastLength) {
			case Toast.LENGTH_LONG:
				duration = 3500;
				break;
			default:
				duration = 2500;
				break;
		}
		
		// Set up a timer task
		toastTask = new ToastHideTask();
		// Each call replaces toastTask; an earlier task still fires, but because it is no longer
		// current it leaves the newer toast tracked.
		toastTimer.schedule(toastTask, duration);
	}
	
	/**
	 * Returns true only if a tracked toast was hidden. It cancels both the toast and its task and
	 * purges cancelled tasks from the timer queue.
	 */
	public static synchronized boolean cancelToast() {
		boolean cancelled = false;
		if (toastTask != null) {
			toast.cancel();
			toastTask.cancel();
			toastTask = null;
			cancelled = true;
			toastTimer.purge();
		}
		return cancelled; 
	}
	
	public void restartActivity() {
		// The same intent is started again after finishing, with the splash fade animations in
		// place of the default transition.
		Intent intent = getIntent();
		finish();
		startActivity(intent);
		overridePendingTransition(R.anim.splashscreen_fade_in, R.anim.splashscreen_fade_out);
	}
	
	/**
	 * Returns the handler created in onCreate.
	 * 
	 * @return handler of this activity
	 */
	public final Handler getHandler() {
		return handler;
	}

	/** The module user whose handler runs this screen's network callbacks. */
	public final ModuleUser getModuleUser() {
		// Each call makes a new ModuleUser, all of them wrapping this activity's one handler.
		return new ModuleUser(handler);
	}

	/**
	 * Subclasses may override this to supply a view; returns null by default.
	 * 
	 * @return the content view, or null
	 */
	public View getContentView() {
		return null;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		boolean result = false;

		int keycode = event.getKeyCode();
		
		// Enter, Menu and every D-pad key are reported as handled and never reach super, so views
		// do not receive them; other keys dispatch normally.
		switch (keycode) {
		
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_DPAD_DOWN:
       			result = true;
       			break;
				
       		case KeyEvent.KEYCODE_MENU:
       			result = true;
       			break;
       		default:
				
				result = super.dispatchKeyEvent(event);			
		
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// While a toast is tracked, a touch only dismisses it and is consumed. Otherwise
		// OverlayManager gets the touch first, and views get it only if the overlay declines it.
		if (!cancelToast()) {
			if (!OverlayManager.getInstance().handleTouch(event)) {
				return super.dispatchTouchEvent(event);
			} else {
				return true;
			}
		}
		return true;
	}

	@Override
	public synchronized Context getApplicationContext() {
		
		// getApplication() is preferred; the base implementation is used when it returns null.
		Context c = getApplication();
		
		if (c == null) {
			c = super.getApplicationContext();
		} 
		
		return c;
	}
	
	@Override
	public synchronized Resources getResources() {
		
		Resources r = null;
		// Resources come from the application when there is one, else from the activity itself,
		// following the same rule as getApplicationContext.
		Application a = getApplication();
		
		if (a != null) {
			r = a.getResources();
		} else {
			r = super.getResources();
		} 
		
		return r;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    switch(requestCode) {
	    	// request code used for linking to Facebook
	    	case 2147483646:
	    		// Must match the code passed in linkToFacebook. This result is consumed here and
	    		// reaches neither ActivityResultManager.onActivityResult nor super.
	    		if(resultCode == Activity.RESULT_OK) {
	    			ActivityResultManager.getInstance().onFacebookLinked(this);
	    		}
	    		break;
	    	default:
	    		// Every other request code goes to ActivityResultManager before the framework's
	    		// own handling.
	    		ActivityResultManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
	    		super.onActivityResult(requestCode, resultCode, data);
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created first, so the handler getters return null only before onCreate. Handler() binds
		// to the thread running onCreate.
		handler = new Handler();
		
		if (AppSession.isSessionActive()) {
			AppUtils.initialize(getApplicationContext());
		}
		
		// A non-null bundle means the activity was recreated, and ActivityResultManager is told
		// so.
		if(savedInstanceState != null) {
			ActivityResultManager.getInstance().onActivityRestored(this);
		}
		AppSession.onActivityCreated(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppSession.onActivityDestroyed(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Cleared before anything else so that spinner requests made while paused are only
		// recorded as pending.
		resumed = false;
		
		AppSession.onActivityPaused(this);

		// The spinner is dismissed, but its pending flag and message stay, so onResume shows it
		// again.
		if (hasPendingDialog && dialog != null) {
			dialog.dismiss();
		}
		
		if(isFinishing()) {
			ActivityResultManager.getInstance().onActivityFinishing(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		resumed = true;

		// Dialog screens do not notify OverlayManager when they resume.
		if(!(this instanceof DialogActivity)) {
			OverlayManager.getInstance().onActivityResumed();
		}
		
		AppSession.onActivityResumed(this);
		
		if (hasPendingDialog) {
			showPleaseWait(pendingMessage);
		}
		
		// Fetched once and kept statically; every resume then clears all notifications posted by
		// the app.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		notificationManager.cancelAll();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The overlay hears of a stop only when this activity is not finishing and AppSession
		// reports no switch between activities.
		if(!isFinishing() && !AppSession.isSwitchingActivities()) {
			OverlayManager.getInstance().onActivityStopped();
		}
	}
	
	public final RelativeLayout getContentLayout() {
		// Expects the first child of the window's content frame to be a RelativeLayout; the cast
		// fails otherwise.
		return (RelativeLayout)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
	}
	
	public final void linkToFacebook() {
		String randomNickname = FacebookUtils.toNickname(ClubManager.getInstance().getClubName());
		ConnectWithFacebookActivity.setNickname(randomNickname);
		Intent intent = new Intent(this, LinkToFacebookActivity.class);
		// The request code ties the result to the Facebook case in onActivityResult.
		startActivityForResult(intent, 2147483646);
	}
	
	public final void showPleaseWait() {
		showPleaseWait(null);
	}
	
    public final void showPleaseWait(String msg) {
    	// When resumed, any current spinner is replaced by a new one; otherwise the request waits
    	// for onResume. A null message shows the Loading string.
    	if (resumed) {
    		if (dialog != null) {
    			dialog.dismiss();
    		}
    		pendingMessage = msg;
            dialog = new PleaseWaitDialog(this, R.style.PleaseWaitDialog, pendingMessage);
            dialog.show();
            hasPendingDialog = true;
    	} else {
    		setPendingPleaseWait(msg);
    	}
	}
    
	public final void setPendingPleaseWait() {
		setPendingPleaseWait(null);
	}
	
    public final void setPendingPleaseWait(String msg) {
    	pendingMessage = msg;
    	hasPendingDialog = true;
    }

    /**
     * Also clears the pending state, so onResume will not bring the spinner back.
     */
    public final void dismissDialog() {
    	if(dialog != null) {
    		dialog.dismiss();
    	}
    	pendingMessage = null;
    	hasPendingDialog = false;
    }
    
	public final boolean isInForeground() {
		return resumed;
	}
	
	public final void showShortToast(String toastText) {
		showToast(toastText, Toast.LENGTH_SHORT);
	}
	
	public final void showToast(String toastText, int toastLength) {
		showToast(toastText, toastLength, this);
	}

	/** Called when the user gives up waiting (backs out of the please wait spinner). */
	protected void onLoginCanceled() {
	}

	/** The screen is started again, so it shows its data anew. */
	public void reload() {
		restartActivity();
	}

	/** Brings this screen's task to the front, as a launch from the launcher would. */
	public void bringToFront() {
		Intent intent = new Intent(this, getClass());
		// With REORDER_TO_FRONT, an instance of this class already in the task moves to the top
		// instead of a new one starting.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

	/** A result (such as 1 for a linked Facebook account) delivered by ActivityResultManager. */
	public void onResult(int resultCode) {
	}

	/** Called once the texts of a new language are loaded. */
	public void refreshWelcomeText() {
	}

	public void setScreenTitle(int id) {
		setHeaderText(getString(id));
	}

	protected void setHeaderText(String text) {
		setTitle(text);
	}

	public final void showProgress() {
		showPleaseWait();
	}

	public final void showProgress(String message) {
		showPleaseWait(message);
	}

	public final void showProgressDialog() {
		showPleaseWait();
	}

	public final void showProgressMessage(String message) {
		showPleaseWait(message);
	}

	public final void showProgressWithMessage(String message) {
		showPleaseWait(message);
	}

	public final void showLoading() {
		showPleaseWait();
	}

	public final void showLoading(String message) {
		showPleaseWait(message);
	}

	public final void showLoadingDialog() {
		showPleaseWait();
	}

	public final void showLoadingDialog(String message) {
		showPleaseWait(message);
	}

	public final void showLoadingMessage(String message) {
		showPleaseWait(message);
	}

	public final void showLoadingTable(String message) {
		showPleaseWait(message);
	}

	/** Shows the please wait spinner with the given title. */
	public final void setLoadingTitle(String title) {
		showPleaseWait(title);
	}

	public final void hideProgress() {
		dismissDialog();
	}

	public final void hideProgressDialog() {
		dismissDialog();
	}

	public final void hideProgressBar() {
		dismissDialog();
	}

	public final void hideLoading() {
		dismissDialog();
	}

	public final void showMessage(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	public final void showMessage(String text, int length) {
		showToast(text, length);
	}

	public final void showAlert(String text) {
		showToast(text, Toast.LENGTH_LONG);
	}

	public final void showAlert(String text, int length) {
		showToast(text, length);
	}

	public final void showErrorDialog(String message) {
		AlertPopupDialog.show(this, null, message);
	}

	/** Whether the system plays animations (the user may have turned them off). */
	public final boolean isAnimationEnabled() {
		return ValueAnimator.areAnimatorsEnabled();
	}

	public final Handler getCallbackHandler() {
		return handler;
	}

	public final Handler getModuleHandler() {
		return handler;
	}

	public final Handler getUpdateHandler() {
		return handler;
	}

	public final Handler getRequestHandler() {
		return handler;
	}

	public final Handler getUiHandler() {
		return handler;
	}

	public final Handler getDialogHandle() {
		return handler;
	}

	public final Handler getListenerKey() {
		return handler;
	}

	/** Ends the tracking of the toast once it has been on screen for its time. */
	static final class ToastHideTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread under the same lock as cancelToast. Clearing only when
			// still current keeps an older task from ending the tracking of a newer toast.
			synchronized (BaseActivity.class) {
				if (toastTask == this) {
					toastTask = null;
				}
			}
		}
	}

	/** The modal "please wait" spinner with an optional message. */
	static final class PleaseWaitDialog extends Dialog {
		PleaseWaitDialog(BaseActivity activity, int theme, String message) {
			super(activity, theme);
			// Cancelling goes through dismissDialog, so onResume will not reshow a spinner the
			// user backed out of.
			setOnCancelListener(new WaitCancelListener(activity));
			// Built with the dialog's own (PleaseWaitDialog) theme: a spinner and text in the dialog's colours.
			LinearLayout layout = new LinearLayout(getContext());
			layout.setGravity(Gravity.CENTER);
			layout.addView(new ProgressBar(getContext()));
			TextView text = new TextView(getContext());
			text.setText(message != null ? message : activity.getString(R.string.Loading));
			layout.addView(text);
			setContentView(layout);
		}
	}

	/** Giving up the wait dismisses the spinner and tells the screen. */
	static final class WaitCancelListener implements DialogInterface.OnCancelListener {
		private final BaseActivity activity;

		WaitCancelListener(BaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			activity.dismissDialog();
			activity.onLoginCanceled();
		}
	}
}
