package eu.jaltevia.topeleven.android.modules.introduction;

import android.content.Intent;

import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * The club shop's introduction: which step is shown on which screen. While a step is shown, back
 * asks whether to skip the introduction; once dismissed it is not shown again.
 */
public class IntroductionManager {

	private static final IntroductionManager instance = new IntroductionManager();

	private IntroductionStep step;
	private BaseActivity screen;
	private boolean dismissed;

	public static IntroductionManager getInstance() {
		return instance;
	}

	public synchronized void show(BaseActivity activity, IntroductionStep step) {
		if (!dismissed) {
			this.step = step;
			this.screen = activity;
		}
	}

	public void start(BaseActivity activity, IntroductionStep step) {
		show(activity, step);
	}

	/** A recreated screen takes over the step shown on its earlier instance. */
	public synchronized void resume(BaseActivity activity) {
		if (step != null && screen != null && screen.getClass() == activity.getClass()) {
			screen = activity;
		}
	}

	public synchronized void markDismissed() {
		dismissed = true;
		step = null;
		screen = null;
	}

	synchronized IntroductionStep getStep() {
		return step;
	}

	/** Back on a screen that shows a step asks whether to skip the introduction. */
	public static boolean handleBackPressed(BaseActivity activity) {
		synchronized (instance) {
			if (instance.step == null || instance.screen != activity) {
				return false;
			}
		}
		activity.startActivity(new Intent(activity, ConfirmTutorialDismissDialog.class));
		return true;
	}
}
