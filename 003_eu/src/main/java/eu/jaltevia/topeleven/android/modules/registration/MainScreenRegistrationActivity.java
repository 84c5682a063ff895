/*
 * Runs the main screen in registration mode: a cover flow of sections, a welcome hint and a
 * language switch, leading into the manager details screen. On the first launch in the process,
 * onResume waits one second and then scrolls the cover flow to the club info section. The focus
 * listener then calls startRegistration, which builds the welcome bubble, settles the language and
 * only then lets touches through. If the intent's language differs from the current one, the
 * language is loaded, and the activity finishes and restarts from the same intent. A successful
 * result from the details screen (request code 1) is passed back and ends this activity.
 */
package eu.jaltevia.topeleven.android.modules.registration;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.club.ManagerDetailsActivity;
import eu.jaltevia.topeleven.android.modules.mainscreen.CoverFlow;
import eu.jaltevia.topeleven.android.modules.mainscreen.CoverFlowAdapter;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenTab;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.monitoring.ObjectTracker;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.protocol.requests.Language;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;

import java.util.Collections;
import java.util.List;

public class MainScreenRegistrationActivity extends BaseActivity {
    static final String TAG = MainScreenRegistrationActivity.class.getSimpleName();

    /**
     * Static, so it lasts across instances in the same process. It is true only until the first
     * onResume, which starts the scripted scroll; later instances set up the cover flow directly
     * on the club info section.
     */
    private static boolean firstLaunch = true;

    // Current animation state of the screen
    AnimationState animationState = AnimationState.NOT_ANIMATING;

    // Tutorial bubble showing the welcome text
    TutorialBubble welcomeBubble;

    CoverFlow coverFlow;
    private RelativeLayout mainLayout;
    private ActionBarView actionBar;
    private TextView buttonText;

    /**
     * False until startRegistration has run, so every touch is swallowed during the opening
     * scroll.
     */
    private boolean touchesEnabled = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        CallTracer.enter(new Object[]{this});
        try {
            // While touches are disabled, returning true marks each event as handled without
            // passing it to any view.
            if (touchesEnabled) {
                return super.dispatchTouchEvent(ev);
            }
            return true;
        } finally {
            CallTracer.exit();
        }
    }

    private void bindViews() {
        CallTracer.enter(new Object[]{this});
        try {
            mainLayout = (RelativeLayout) findViewById(R.id.main_screen_main_layout);
            actionBar = (ActionBarView) findViewById(R.id.main_screen_action_bar);
            coverFlow = (CoverFlow) findViewById(R.id.main_screen_coverflow);
            buttonText = (TextView) findViewById(R.id.main_screen_button_text);
        } finally {
            CallTracer.exit();
        }
    }

    private void initLanguage() {
        CallTracer.enter(new Object[]{this});
        try {
            Intent intent = getIntent();
            // If the intent has no languageCode extra, English (GB) is assumed.
            int languageCode = intent.getIntExtra("languageCode", Language.English_GB.getCode());

            // A different language needs a reload and a restart. The same language is stored and
            // the welcome bubble is shown straight away.
            if (languageCode != ActivityUtils.getLanguageCode(this)) {
                if (isInForeground()) {
                    showLoadingDialog();
                } else {
                    showLoadingDialog();
                }
                // If resources are already reloading, this waits for that load instead of starting
                // a second one. Both paths end by finishing this activity and restarting it.
                if (ActivityUtils.isLoadingResources()) {
                    // resources are reloading, subscribe for
                    // load complete
                    Log.d(TAG, "subscribing for resource load");
                    ActivityUtils.subscribeForResourceLoad(new LanguageLoadCallback(this, getHandler()));
                } else {
                    // load the language in the background
                    new LanguageLoadTask(this, intent, languageCode).execute();
                }
            } else {
                // The code is still written to both the activity utilities and ClubManager before
                // the bubble shows.
                ActivityUtils.setLanguageCode(this, languageCode);
                ClubManager.getInstance().setLanguageCode(languageCode);
                welcomeBubble.show();
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallTracer.enter(new Object[]{this});
        try {
            switch (requestCode) {
                // Request code 1 is the manager details screen started by
                // GreenButtonClickListener. Only RESULT_OK closes this screen and passes RESULT_OK
                // on; any other result leaves the user here.
                case 1: {
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                }
                default: {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    public void startRegistration() {
        CallTracer.enter(new Object[]{this});
        try {
            // The bubble must exist before initLanguage, which may call show() on it. A non-null
            // bubble also stops FocusChangedListener from starting registration again.
            createWelcomeBubble();

            initLanguage();

            // Touches are opened only after the bubble and the language step have been started. In
            // the reload branch the activity finishes soon after.
            touchesEnabled = true;
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CallTracer.enter(new Object[]{this});
        try {
            super.onCreate(savedInstanceState);

            // With no ready session the activity just finishes, and no view is bound.
            if (!AppSession.isReady()) {
                finish();
            } else {
                animationState = AnimationState.NOT_ANIMATING;

                setContentView(R.layout.main_screen);

                bindViews();

                View b = actionBar.addButton(ActionBarButton.BACK);
                b.setOnClickListener(new BackClickListener(this));

                // Passes the static flag, which onResume has not yet cleared at this point.
                setupCoverFlow(firstLaunch);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onDestroy() {
        CallTracer.enter(new Object[]{this});
        try {
            ActivityRegistry.getInstance().onActivityDestroyed(this);

            // The two guards stay entered across super.onDestroy and the bubble release, and they
            // are exited in the reverse order of entry.
            TraceRegistry.DestroyGuard.enter();
            try {
                ObjectTracker.ReleaseGuard.enter();
                try {
                    super.onDestroy();

                    // The bubble exists only after startRegistration, so it may still be null
                    // here.
                    if (welcomeBubble != null) {
                        welcomeBubble.release();
                        welcomeBubble = null;
                    }
                } finally {
                    ObjectTracker.ReleaseGuard.exit();
                }
            } finally {
                TraceRegistry.DestroyGuard.exit();
            }

            // only the outermost onDestroy call reports the instance
            if (!ObjectTracker.ReleaseGuard.isActive()) {
                ObjectTracker.getInstance().onDestroyed(this);
            }
            if (!TraceRegistry.DestroyGuard.isActive()) {
                TraceRegistry.getInstance().onDestroyed(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onResume() {
        CallTracer.enter(new Object[]{this});
        try {
            try {
                super.onResume();

                // Only the first resume in the process schedules the scroll. The flag is cleared
                // at once, so a later resume or a new instance does not repeat it.
                if (firstLaunch) {
                    firstLaunch = false;

                    // After 1000 ms the cover flow scrolls to club info, and reaching that
                    // position triggers FocusChangedListener.
                    getHandler().postDelayed(new DelayedStartRunnable(this), 1000);
                }

            } finally {
                // Reported in a finally block, so the registry is told of the resume even if the
                // superclass call throws.
                ActivityRegistry.getInstance().onActivityResumed(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Refresh the welcome bubble with the welcome screen text
     */
    @Override
    public void refreshWelcomeText() {
        CallTracer.enter(new Object[]{this});
        try {
            // Does nothing before startRegistration has created the bubble.
            if (welcomeBubble != null) {
                welcomeBubble.setMessage(getResources().getString(R.string.Registration_welcome_text));
                welcomeBubble.show();
            }
        } finally {
            CallTracer.exit();
        }
    }

    private void createWelcomeBubble() {
        CallTracer.enter(new Object[]{this});
        try {
            // Assigned before the focused-child check, so welcomeBubble is non-null after this
            // call even when no child has focus and the bubble is never added to the layout.
            welcomeBubble = new TutorialBubble(this);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            // A click on the focused section opens the details screen, and its menu button image
            // becomes the bubble's anchor.
            View coverFlowFocusedView = coverFlow.getFocusedChild();
            if (coverFlowFocusedView != null) {
                coverFlowFocusedView.setOnClickListener(new GreenButtonClickListener(
                        this));

                View anchor = coverFlowFocusedView
                        .findViewById(R.id.main_screen_menu_button_image);

                // Masking is enabled, and the third flag, false, is passed on unchanged to
                // setView.
                welcomeBubble.setAnchorView(anchor, true, false);
                welcomeBubble.setArrowDirection(BubbleAnchor.EAST);

                // The text is centred horizontally against the screen and placed north of the
                // anchor view vertically.
                welcomeBubble.setAlignment(BubbleAnchor.CENTER, AnchorReference.SCREEN,
                        BubbleAnchor.NORTH, AnchorReference.VIEW);

                welcomeBubble.setMessage(getResources().getString(R.string.Registration_welcome_text));

                welcomeBubble.setMessageTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_paragraph_normal));

                welcomeBubble.setMaskDrawable(getResources().getDrawable(R.drawable.mask));

                mainLayout.addView(welcomeBubble, rp);
            }
        } finally {
            CallTracer.exit();
        }

    }

    private void setupCoverFlow(boolean firstLaunch) {
        CallTracer.enter(new Object[]{this});
        try {
            // The adapter is set fresh each time. Touches on the cover flow itself stay off in
            // both branches; the screen-wide gate is touchesEnabled.
            coverFlow.setAdapter(new CoverFlowAdapter(this));
            // The first launch waits for the scripted scroll to reach club info, while a later
            // launch selects club info at once.
            if (firstLaunch) {
                coverFlow
                        .setOnFocusedViewChangedListener(new FocusChangedListener(
                                this));
            } else {
                coverFlow.setSelection(MainScreenTab.CLUB_INFO.getIndex());
                // RestAllClickListener adds nothing to FocusChangedListener, so registration still
                // starts when club info reports focus and no bubble exists yet.
                coverFlow.setOnFocusedViewChangedListener(new RestAllClickListener(this));
            }

            buttonText.setVisibility(View.GONE);

            coverFlow.setAcceptTouches(false);
        } finally {
            CallTracer.exit();
        }
    }

    enum AnimationState {
        NOT_ANIMATING
    }

    /** Sides of the welcome bubble, as the hint overlay names them. */
    enum BubbleAnchor {
        /**
         * Each side maps one-to-one onto a HintAnimation direction, and that direction is the only
         * field the bubble's wrappers read.
         */
        CENTER(HintAnimation.Direction.CENTER), EAST(HintAnimation.Direction.EAST), NORTH(HintAnimation.Direction.NORTH);

        final HintAnimation.Direction direction;

        BubbleAnchor(HintAnimation.Direction direction) {
            this.direction = direction;
        }
    }

    enum AnchorReference {
        /**
         * Each reference maps one-to-one onto a HintAnimation reference type, which setAlignment
         * passes on.
         */
        SCREEN(HintAnimation.ReferenceType.SCREEN), VIEW(HintAnimation.ReferenceType.VIEW);

        final HintAnimation.ReferenceType reference;

        AnchorReference(HintAnimation.ReferenceType reference) {
            this.reference = reference;
        }
    }

    /** The welcome hint: hidden until show(), it points at the club info section. */
    static final class TutorialBubble extends HintAnimation {
        TutorialBubble(MainScreenRegistrationActivity activity) {
            super(activity);
            // Starts invisible, so it sits in the layout but cannot be seen until show() is
            // called.
            setVisibility(View.INVISIBLE);
        }

        void setAnchorView(View anchor, boolean maskEnabled, boolean start) {
            setView(anchor, maskEnabled, start);
        }

        void setArrowDirection(BubbleAnchor anchor) {
            setArrowDirection(anchor.direction);
        }

        void setAlignment(BubbleAnchor horizontal, AnchorReference horizontalReference, BubbleAnchor vertical,
                AnchorReference verticalReference) {
            setTextPosition(horizontal.direction, horizontalReference.reference, vertical.direction,
                    verticalReference.reference);
        }

        void setMessageTextSize(int size) {
            setTextSize(size);
        }

        void show() {
            setVisibility(View.VISIBLE);
            // Becoming visible and starting the pulse happen together, both here.
            startPulse();
        }

        void release() {
            // Called from onDestroy, which then drops the reference.
            dismiss();
        }
    }

    /** The first start: the cover flow turns to the club info section, where registration begins. */
    static final class DelayedStartRunnable implements Runnable {
        private final MainScreenRegistrationActivity activity;

        DelayedStartRunnable(MainScreenRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Skipped if the activity is already finishing within the one-second delay, for
            // example after a back press.
            if (!activity.isFinishing()) {
                activity.coverFlow.scrollToPosition(MainScreenTab.CLUB_INFO.getIndex(), 1500);
            }
        }
    }

    /** Registration begins once the club info section is in the center. */
    static class FocusChangedListener implements CoverFlow.FocusedViewListener {
        final MainScreenRegistrationActivity activity;

        FocusChangedListener(MainScreenRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusedViewChanged(View focusedView, int position) {
            // A null welcomeBubble means registration has not started yet, so focusing club info
            // again later does not create a second bubble.
            if (position == MainScreenTab.CLUB_INFO.getIndex() && activity.welcomeBubble == null) {
                activity.startRegistration();
            }
        }
    }

    /** A later start jumps straight to the club info section and begins there. */
    static final class RestAllClickListener extends FocusChangedListener {
        RestAllClickListener(MainScreenRegistrationActivity activity) {
            super(activity);
        }
    }

    /** The club info section opens the manager and club details in registration mode. */
    static final class GreenButtonClickListener implements View.OnClickListener {
        private final MainScreenRegistrationActivity activity;

        GreenButtonClickListener(MainScreenRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, ManagerDetailsActivity.class);
            // Tells the details screen it was opened for registration. Request code 1 ties its
            // result to onActivityResult.
            intent.putExtra("startedForRegistration", true);
            activity.startActivityForResult(intent, 1);
        }
    }

    static final class BackClickListener implements View.OnClickListener {
        private final MainScreenRegistrationActivity activity;

        BackClickListener(MainScreenRegistrationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Sends the action bar's back button down the same path as the hardware back key.
            activity.onBackPressed();
        }
    }

    /**
     * Loads the chosen language's texts in the background; the screen then starts again from its
     * intent, so everything on it is in the new language.
     */
    static final class LanguageLoadTask extends AsyncTask<Void, Void, Void> {
        private final MainScreenRegistrationActivity activity;
        private final Intent intent;
        private final int languageCode;

        LanguageLoadTask(MainScreenRegistrationActivity activity, Intent intent, int languageCode) {
            this.activity = activity;
            this.intent = intent;
            this.languageCode = languageCode;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread. The rest of the restart happens on the main thread in
            // onPostExecute.
            ActivityUtils.setLanguageCode(activity, languageCode);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // ClubManager is updated on the main thread, and the loading dialog is dismissed
            // before the activity finishes.
            ClubManager.getInstance().setLanguageCode(languageCode);
            activity.dismissDialog();
            activity.finish();
            // Restarts from the original intent. The new instance's initLanguage compares that
            // intent's languageCode with the code just stored.
            activity.startActivity(intent);
        }
    }

    /** The texts that were loading have come: the screen starts again in the new language. */
    static final class LanguageLoadCallback extends ModuleListener {
        private final MainScreenRegistrationActivity activity;

        LanguageLoadCallback(MainScreenRegistrationActivity activity, Handler handler) {
            super(null, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            // The copy is bound to the same activity.
            return new LanguageLoadCallback(activity, moduleUser.getHandler());
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // Only a SUCCESS callback is registered. On success it dismisses the loading dialog
            // and restarts the activity from its own intent.
            return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    activity.dismissDialog();
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                }
            }));
        }
    }
}
