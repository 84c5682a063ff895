package eu.jaltevia.topeleven.android.modules.introduction;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.registration.HintAnimation;

/**
 * The club shop's introduction, while the club has its tutorial: which step is shown on which
 * screen, as a hint over the step's view. While a step is shown, back asks whether to skip the
 * introduction; once dismissed it is not shown again.
 */
public class IntroductionManager {

    private static final IntroductionManager instance = new IntroductionManager();

    private IntroductionStep step;
    private BaseActivity screen;
    private boolean dismissed;
    private HintAnimation hint;

    public static IntroductionManager getInstance() {
        return instance;
    }

    public synchronized void show(BaseActivity activity, IntroductionStep step) {
        if (!dismissed && LoginBonusManager.getInstance().getTutorialStep() != TutorialStep.NoTutorial) {
            this.step = step;
            this.screen = activity;
            place(activity, step);
        }
    }

    public void start(BaseActivity activity, IntroductionStep step) {
        show(activity, step);
    }

    /** A recreated screen takes over the step shown on its earlier instance. */
    public synchronized void resume(BaseActivity activity) {
        if (step != null && screen != null && screen.getClass() == activity.getClass()) {
            screen = activity;
            place(activity, step);
        }
    }

    public synchronized void markDismissed() {
        dismissed = true;
        step = null;
        screen = null;
        removeHint();
    }

    private void removeHint() {
        if (hint != null) {
            hint.dismiss();
            hint = null;
        }
    }

    /** The step's hint goes over its view once the screen has laid the view out; an earlier step's hint goes. */
    private void place(BaseActivity activity, IntroductionStep step) {
        removeHint();
        activity.getContentLayout().getViewTreeObserver().addOnGlobalLayoutListener(new HintPlacer(this, activity, step));
    }

    /** Puts the hint over the step's view at the first layout that has the view, if the step is still shown there. */
    private synchronized boolean onLayout(BaseActivity activity, IntroductionStep shown) {
        if (step != shown || screen != activity) {
            return true;
        }
        View view = shown.getView(activity);
        if (view == null) {
            return false;
        }
        removeHint();
        hint = new HintAnimation(activity);
        hint.setOutsideTouchDismissable(true);
        // the hint takes the target's window coordinates as its own: it lies over the whole window, the decor's padding too
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams whole = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        whole.setMargins(-window.getPaddingLeft(), -window.getPaddingTop(), -window.getPaddingRight(), -window.getPaddingBottom());
        window.addView(hint, whole);
        hint.setView(view, false);
        hint.setArrowDirection(HintAnimation.Direction.NORTH);
        hint.setTextPosition(HintAnimation.Direction.CENTER, HintAnimation.ReferenceType.SCREEN, HintAnimation.Direction.SOUTH,
                HintAnimation.ReferenceType.ARROW);
        hint.setMessage(activity.getString(shown.getMessageRes()));
        return true;
    }

    static final class HintPlacer implements ViewTreeObserver.OnGlobalLayoutListener {
        private final IntroductionManager manager;
        private final BaseActivity activity;
        private final IntroductionStep step;

        HintPlacer(IntroductionManager manager, BaseActivity activity, IntroductionStep step) {
            this.manager = manager;
            this.activity = activity;
            this.step = step;
        }

        @Override
        public void onGlobalLayout() {
            if (manager.onLayout(activity, step)) {
                activity.getContentLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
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
