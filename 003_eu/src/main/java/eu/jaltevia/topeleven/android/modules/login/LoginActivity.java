/*
 * The app's splash and login screen. onCreate either ends the process when the intent carries
 * exitApplication (first relaunching itself or opening the store for an update), hands off to a
 * screen that is already active, or sets up the splash, attaches the app session and starts
 * analytics. While the screen is resumed and online, it listens for login state and loops two
 * animations; offline, it opens a no-internet dialog instead. Activity results are passed to
 * ServiceLocator and the account session, and request 3 carries a chosen language.
 */
package eu.jaltevia.topeleven.android.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.analytics.OnboardingEvent;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.protocol.requests.Language;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.dialog.NoInterntetDialog;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenActivity;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.NetworkUtils;

public class LoginActivity extends BaseActivity {
	private static final String TAG = LoginActivity.class.getSimpleName();
	/**
	 * Static, so analytics is initialised only once per process even if this screen is created
	 * again.
	 */
	private static boolean firstLaunch = true;

	ImageView topCircle;
	private ImageView bottomCircle;
	TextView pleaseWaitText;

	private Animation rotationAnimation;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;

	/**
	 * Set by redirectTo so that the resume following that finish does no network check and starts
	 * no animation.
	 */
	private boolean skipNextResume;
	/**
	 * A single instance, so onPause removes exactly the listener that onResume added.
	 */
	private final LoginStateListener loginStateListener = new LoginStateListener(this);

	private void initAnimations() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation);
			bottomCircle = (ImageView) findViewById(R.id.splashscreen_circle_bottom);

			fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
			fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
			topCircle = (ImageView) findViewById(R.id.splashscreen_circle_top);

			// The end of each fade starts the other, which loops the top circle in and out until
			// onPause clears its animation.
			fadeInAnimation.setAnimationListener(new FadeInListener(this));
			fadeOutAnimation.setAnimationListener(new FadeOutListener(this));
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			super.onActivityResult(requestCode, resultCode, data);

			ServiceLocator sl = ServiceLocator.getInstance();
			// Request 3 with RESULT_OK is the language choice: the screen is refreshed, then the
			// locale is set from the "locale" extra, with English (GB) when the extra is absent.
			if (requestCode == 3 && resultCode == Activity.RESULT_OK) {

				AnalyticsTracker.getInstance().trackOnboardingEvent( OnboardingEvent.REGISTRATION_LANGUAGE_SELECTED);
				ActivityUtils.refresh(this, false, true, true, true);
				sl.setLocale(data.getIntExtra("locale", Language.English_GB.getId()));

			}
			// Every result, request 3 included, is then passed on to ServiceLocator and, when one
			// exists, to the account session.
			sl.handleActivityResult(this, requestCode, resultCode);
			AccountSession accountSession = sl.getAccountSession();
			if (accountSession != null) {
				accountSession.onActivityResult(this, requestCode, resultCode, data);
			}
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	public void onBackPressed() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			AppSession.quit();
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);
			Intent intent = getIntent();
			// exitApplication marks a restart or exit request. false starts a fresh LoginActivity
			// in a new task, and true may open the store first; either way this activity finishes
			// and the process ends with System.exit(0).
			if (intent.hasExtra("exitApplication")) {
				if (!intent.getBooleanExtra("exitApplication", false)) {
					Intent newIntent = new Intent(this, LoginActivity.class);
					newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(newIntent);
				} else {
					if (intent.getBooleanExtra("startUpdate", false)) {
						openUpdateStore();
					}
				}

				intent.removeExtra("exitApplication");
				finish();
				System.exit(0);

			} else {
				// If the session is ready and its current screen is not inactive, that screen is
				// brought forward and this one finishes before any splash view is built.
				if (AppSession.isReady() ) {
					BaseActivity topActivity = AppSession.getCurrentActivity();
					if (!AppSession.isInactive(topActivity)) {
						redirectTo(topActivity);
						return;
					}
				}
				if (firstLaunch) {
					firstLaunch = false;
					AnalyticsTracker.getInstance().initialize(getApplicationContext());
				}

				setContentView(R.layout.login);
				setSplashBackground();
				pleaseWaitText = ((TextView) findViewById(R.id.splashscreen_please_wait_text));

				AppSession.attach(this, getHandler());
				// A new session: the main screen's start-up work (welcome messages, sponsor prompts) runs again.
				MainScreenActivity.resetStartupFlag();
				AnalyticsTracker.getInstance().startSession(this);
				ActivityUtils.setupWindow(this);
				initAnimations();
				BitmapLoader.getInstance().init(this);
			}
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	protected void onLoginCanceled() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			ServiceLocator.getInstance().cancelLogin();
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	protected void onPause() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			try {
				super.onPause();
				// Removing the listener and stopping the animations pairs with onResume, so a
				// paused splash neither reacts to login changes nor keeps animating.
				ServiceLocator.getInstance().removeLoginListener(loginStateListener);
				bottomCircle.clearAnimation();
				topCircle.clearAnimation();
			} finally {
				// In a finally block so the registry hears of the pause even if the teardown above
				// throws.
				ActivityRegistry.getInstance().onActivityPaused(this);
			}
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	@Override
	protected void onResume() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			try {
				super.onResume();
				// The skipped resume returns early, but the finally block below still reports it
				// to ActivityRegistry.
				if (skipNextResume) {
					skipNextResume = false;
					Log.d(TAG, "skipping onResume");
					return;
				} 

				// Offline, no listener is added and the circles stay still, and the no-internet
				// dialog opens again on each resume while the device stays offline.
				if (NetworkUtils.isConnected(getApplicationContext()))
				{
					ServiceLocator.getInstance().addLoginListener(loginStateListener);
					bottomCircle.startAnimation(rotationAnimation);
					topCircle.startAnimation(fadeInAnimation);
				}
				else
				{
					Intent intent = new Intent(this, NoInterntetDialog.class);
					startActivity(intent);
				}
			} finally {
				ActivityRegistry.getInstance().onActivityResumed(this);
			}
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	/**
	 * Posts the change to the activity's handler instead of setting the text directly, so it runs
	 * on that handler's thread.
	 */
	public void setPleaseWaitText(final int resourceId) {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			getHandler().post(new SetPleaseWaitTextRunnable(this, resourceId));
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	private void setSplashBackground() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			// Gets the resolution of the device's screen
			final DisplayMetrics metrics = getResources().getDisplayMetrics();
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;

			// Selects the largest dimension
			int largest;
			if (width >= height) {
				largest = width;
			} else {
				largest = height;
			}

			// Selects a background resource based on the size of the screen
			int bgId;
			// A 720x1280 portrait screen has largest 1280, which is over 800, so it gets the
			// 1280x720 image. A 480x800 screen has largest 800, which is not over 800, so it gets
			// the 800x480 image.
			if (largest > 800) {
				bgId = R.drawable.splashscreen_background_1280x720;
			} else if (largest > 480) {
				bgId = R.drawable.splashscreen_background_800x480;
			} else if (largest > 320) {
				bgId = R.drawable.splashscreen_background_480x320;
			} else {
				bgId = R.drawable.splashscreen_background_320x240;
			}

			findViewById(R.id.splashscreen_root).setBackgroundResource(bgId);
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	/**
	 * Opens the Facebook popup, whose buttons then start the login through ServiceLocator.
	 */
	public void startFacebookConnect() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			startActivity(new Intent(this, ConnectWithFacebookActivity.class));
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	/**
	 * Brings the given screen forward and finishes. skipNextResume is needed because onCreate
	 * returned before the splash views were found, so the resume that follows must not touch the
	 * null circles.
	 */
	private void redirectTo(BaseActivity activity) {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			activity.bringToFront();
			skipNextResume = true;
			finish();
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	private void openUpdateStore() {
		TraceRegistry.Tracer.enter(new Object[] {this});
		try {
			// The store link comes from the "updateUri" preference, with a built-in market URL
			// when none is stored, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
			SharedPreferences preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
			String value = preferences.getString("updateUri", "market://details?id=com.example.game"); 
			Intent viewIntent = new Intent(Intent.ACTION_VIEW);
			viewIntent.setData(Uri.parse(value));
			viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(viewIntent);
		} finally {
			TraceRegistry.Tracer.exit();
		}
	}

	/** The top circle fades in, then out, for as long as the splash shows. */
	static final class FadeInListener implements Animation.AnimationListener {
		private final LoginActivity activity;

		FadeInListener(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			activity.topCircle.startAnimation(activity.fadeOutAnimation);
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	static final class FadeOutListener implements Animation.AnimationListener {
		private final LoginActivity activity;

		FadeOutListener(LoginActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			activity.topCircle.startAnimation(activity.fadeInAnimation);
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Holds the resource id until the handler runs it. The null check covers an instance whose
	 * splash layout was never set, such as one that redirected or exited in onCreate.
	 */
	static final class SetPleaseWaitTextRunnable implements Runnable {
		private final LoginActivity activity;
		private final int resourceId;

		SetPleaseWaitTextRunnable(LoginActivity activity, int resourceId) {
			this.activity = activity;
			this.resourceId = resourceId;
		}

		@Override
		public void run() {
			if (activity.pleaseWaitText != null) {
				activity.pleaseWaitText.setText(resourceId);
			}
		}
	}
}
