package eu.jaltevia.topeleven.android.modules;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.managers.overlay.OverlayManager;
import eu.jaltevia.topeleven.android.managers.results.ActivityResultManager;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.DialogActivity;
import eu.jaltevia.topeleven.android.modules.login.ConnectWithFacebookActivity;
import eu.jaltevia.topeleven.android.modules.login.LinkToFacebookActivity;
import eu.jaltevia.topeleven.android.utils.AppUtils;
import eu.jaltevia.topeleven.android.utils.FacebookUtils;

import java.util.Timer;

public class BaseActivity extends Activity {

	private static final String TAG = BaseActivity.class.getSimpleName();
	
	/**
	 * Static, so all activities share one toast; toastTask is set on show and cleared by
	 * cancelToast.
	 */
	private static Toast toast;
	private static Timer toastTimer;
	private static ToastHideTask toastTask;

	private static NotificationManager notificationManager;
	
	private boolean resumed;
	private Handler handler;
	private PleaseWaitDialog dialog;
	private boolean hasPendingDialog;
	private String pendingMessage;
	
	public static void showToast(String toastText, int toastLength, Context ctx) {
		// The passed context may be an activity; the toast always uses
		// the application context instead.
		ctx = ctx.getApplicationContext();

		// Toast and timer are created together once, so toastTimer is set whenever toast is.
		if (toast == null) {
			toast = new Toast(ctx);
			toastTimer = new Timer();
		}
		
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
		// The previous task is only replaced in toastTask, not cancelled here.
		toastTimer.schedule(toastTask, duration);
	}
	
	/**
	 * Returns true only if a tracked toast was hidden; purge drops the cancelled task from the
	 * timer queue.
	 */
	public static boolean cancelToast() {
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
		Intent intent = getIntent();
		// Relaunches with the same intent after finish, using the splash fade animations.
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
		
		// Enter, D-pad and Menu keys are consumed without reaching the views; every other key goes
		// through normal dispatch.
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
		// A touch while a toast is tracked only dismisses the toast and is consumed. Otherwise the
		// overlay gets first claim before normal dispatch.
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
		
		// Prefers the Application object and falls back to the framework's context when
		// getApplication() returns null.
		Context c = getApplication();
		
		if (c == null) {
			c = super.getApplicationContext();
		} 
		
		return c;
	}
	
	@Override
	public synchronized Resources getResources() {
		
		Resources r = null;
		// Resources come from the Application when it is available, otherwise from the activity
		// itself.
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
	    		if(resultCode == Activity.RESULT_OK) {
	    			ActivityResultManager.getInstance().onFacebookLinked(this);
	    		}
	    		break;
	    	default:
	    		ActivityResultManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
	    		super.onActivityResult(requestCode, resultCode, data);
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bound to the thread running onCreate, the main thread.
		handler = new Handler();
		
		if (AppSession.isSessionActive()) {
			AppUtils.initialize(getApplicationContext());
		}
		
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
		
		resumed = false;
		
		AppSession.onActivityPaused(this);

		// The dialog is dismissed but hasPendingDialog stays set, so onResume shows it again with
		// pendingMessage.
		if (hasPendingDialog && dialog != null) {
			dialog.dismiss();
		}
		
		// Only a finishing activity is reported to the result manager; a plain pause is not.
		if(isFinishing()) {
			ActivityResultManager.getInstance().onActivityFinishing(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		resumed = true;

		// DialogActivity screens do not notify the overlay manager on resume.
		if(!(this instanceof DialogActivity)) {
			OverlayManager.getInstance().onActivityResumed();
		}
		
		AppSession.onActivityResumed(this);
		
		if (hasPendingDialog) {
			showPleaseWait(pendingMessage);
		}
		
		// Cached statically on first resume; every resume clears all of the app's notifications.
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		}
		
		notificationManager.cancelAll();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The overlay hears of a stop only when the activity is neither finishing nor being
		// switched away from through AppSession.
		if(!isFinishing() && !AppSession.isSwitchingActivities()) {
			OverlayManager.getInstance().onActivityStopped();
		}
	}
	
	public final RelativeLayout getContentLayout() {
		// The content root must be a RelativeLayout, or this cast throws ClassCastException.
		return (RelativeLayout)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
	}
	
	public final void linkToFacebook() {
		String randomNickname = FacebookUtils.toNickname(ClubManager.getInstance().getClubName());
		ConnectWithFacebookActivity.setNickname(randomNickname);
		Intent intent = new Intent(this, LinkToFacebookActivity.class);
		startActivityForResult(intent, 2147483646);
	}
	
	public final void showPleaseWait() {
		showPleaseWait(null);
	}
	
    /**
     * While resumed the dialog is shown now; otherwise it is only recorded, and onResume shows it.
     */
    public final void showPleaseWait(String msg) {
    	if (resumed) {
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
     * Clearing the flag keeps onResume from showing the dialog again.
     */
    public final void dismissDialog() {
    	if(dialog != null) {
    		dialog.dismiss();
    	}
    	pendingMessage = null;
    	hasPendingDialog = false;
    }
    
	public final boolean isResumed() {
		return resumed;
	}
	
	public final void showShortToast(String toastText) {
		showToast(toastText, Toast.LENGTH_SHORT);
	}
	
	public final void showToast(String toastText, int toastLength) {
		showToast(toastText, toastLength, this);
	}
}
