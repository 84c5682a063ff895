package eu.jaltevia.topeleven.android.modules.clubshop.dialogs;

import android.view.animation.Animation;
import android.widget.Button;

/** No taps on an editor's OK while a panel fades in or out. */
abstract class OkButtonLock implements Animation.AnimationListener {

	abstract Button okButton();

	@Override
	public void onAnimationStart(Animation animation) {
		okButton().setEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		okButton().setEnabled(true);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
