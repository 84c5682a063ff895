/*
 * Shows the club's ground and the building controls around it, in one activity with its helper
 * classes. When AppSession is ready and the ground graphics are loaded, onCreate builds the ground
 * view, a progress bar and a default arrow control, and registers GroundDataListener with
 * GroundManager. Otherwise it shows a not-enough-memory message and sets none of these up. The bar
 * first tracks picture loading; at 100 percent it animates up, clears the loading flag and then
 * shows the building upgrade in progress, if any. Tapping a building opens a slide control kept in
 * activeSlideControls. A server answer redraws the ground, drops those controls and refreshes the
 * bar when the upgrade changed.
 */
package eu.jaltevia.topeleven.android.modules.ground;

import app.proto.Options2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.Tracer;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ground.slide.SlideControl;
import eu.jaltevia.topeleven.android.modules.ground.slide.SlideControlBinder;
import eu.jaltevia.topeleven.android.modules.ground.view.GroundView;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each method wraps its body in Tracer.enter and a finally with Tracer.exit, so the pair stays
 * matched even on an early return or an exception.
 */
public class GroundActivity extends BaseActivity {
    
    /**
     * One array serves both addListener in onCreate and removeListener in onDestroy, so the
     * listener is removed for exactly the request types it was added for.
     */
    private final static RequestType[] unitActions = new RequestType[] {
        RequestType.BUY_GROUND_UNIT, RequestType.SPEED_UP_BUILDING, RequestType.GET_GROUND_UNITS
    };    
    
    static final String TAG = GroundActivity.class.getSimpleName();
    
    private ActionBarView actionBar;
    private ModuleListener dataListener;
    
    /**
     * Parent of everything built here: the ground view, the default control, the progress bar,
     * each building control, or the memory message.
     */
    RelativeLayout groundContainer;
    /**
     * The default arrow control, created with a null building type; it is never stored in
     * activeSlideControls, so clearSlideControls and onGround leave it in place.
     */
    SlideControl slideControl;
    GroundView groundView;
    /**
     * Stays null when the graphics were not loaded, so the bar methods below depend on onCreate
     * having taken its loaded branch.
     */
    GroundProgressBar progressBar;
    
    /**
     * Building type to its open control. Opening a control for a non-stadium building first clears
     * every other one, so at most one non-stadium control is held; stadium parts can be open
     * together. Compound steps are also wrapped in synchronized blocks on the map.
     */
    final Map<BuildingType, SlideControl> activeSlideControls = new ConcurrentHashMap<BuildingType, SlideControl>();
    
    /**
     * True from showLoadingProgress until the bar's up animation ends. While set,
     * showCurrentUpgradeProgress and animateProgressBarUpIfIdle do nothing. Read and written under
     * the activity's monitor.
     */
    boolean loading;
    /**
     * The last upgrade seen. onGround compares its getSecond and getSixth values with the new one
     * to decide whether the bar must change.
     */
    Options2 currentBuildOrder;
    
    /**
     * Null on the not-loaded path, which onDestroy checks for.
     */
    private GroundStateListener stateListener;
    /**
     * Set only on a fresh start with graphics loaded; on a restore from saved state, or with no
     * graphics, it stays 0.
     */
    private long startTime;

    /**
     * Folds every stadium part into STADIUM, so the parts share one category in the selection. For
     * example, SEATS or LIGHTS gives STADIUM, while a type outside the stadium group comes back
     * unchanged.
     */
    private BuildingType resolveGroundType(BuildingType buildingType) {
        Tracer.enter(new Object[] {this});
        try {
            if (GroundHelper.isStadiumType(buildingType)) {
                return BuildingType.STADIUM;
            }
            return buildingType;
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Built with the instance and given to the ground view in setupGroundView.
     */
    private final View.OnClickListener unitClickListener = new UnitClickListener(this);
    
    /**
     * Animates the progress bar up out of view, unless it is already hidden.
     */
    final synchronized void animateProgressBarUp() {     
        Tracer.enter(new Object[] {this});
        try {
            // A bar that is already GONE is not animated again.
            if (progressBar.getVisibility() == View.GONE) {
                return;
            }
            Animation upAnim = AnimationUtils.loadAnimation(this, R.anim.progress_bar_up);
            // When the up animation ends, this listener hides and disables the bar, clears loading
            // and calls showCurrentUpgradeProgress.
            upAnim.setAnimationListener(new ProgressBarShowListener(this));
            // The start is queued on the bar's message queue, so it runs on the UI thread after
            // the current work rather than inside this call.
            progressBar.post(new ProgressBarShowRunnable(this, upAnim));
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Animate progress bar up only if we are not loading currently.
     */
    final synchronized void animateProgressBarUpIfIdle() {
        Tracer.enter(new Object[] {this});
        try {
            // The extra loading check stops a server answer that arrives during the first load
            // from cutting short the load bar; the load's own end shows the upgrade anyway.
            if (progressBar.getVisibility() == View.GONE || loading) {
                return;
            }
            Animation upAnim = AnimationUtils.loadAnimation(this, R.anim.progress_bar_up);
            // The idle listener adds nothing to its parent, so the end is the same: hide, clear
            // loading, then show the current upgrade. This is how onGround swaps the bar's
            // content: up first, then down with the new data.
            upAnim.setAnimationListener(new ProgressBarIdleShowListener(this));
            progressBar.post(new ProgressBarIdleShowRunnable(this, upAnim));
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Clears all orbiting Slide Controls and animates them out.
     */
    final void clearSlideControls() {
        Tracer.enter(new Object[] {this});
        try {
            synchronized (activeSlideControls) {
                // Removing entries while walking the key set is allowed for a ConcurrentHashMap,
                // whose iterators never throw ConcurrentModificationException.
                for (BuildingType buildingType : activeSlideControls.keySet()) {
                    SlideControl slideCtrl = activeSlideControls.remove(buildingType);
                    // Detaching the listener stops the arrows of a fading control from opening
                    // further controls.
                    slideCtrl.setSlideControlListener(null);
                    Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
                    // After the fade, this listener hides the control and removes it from the
                    // container.
                    fadeOut.setAnimationListener(new SlideControlFadeOutListener(this, slideCtrl));
                    slideCtrl.startAnimation(fadeOut);
                }
            }
        } finally {
            Tracer.exit();
        }
    }   
    
    /**
     * Returns 0 unless onCreate made a fresh start with graphics loaded.
     */
    public long getStartTime() {
        Tracer.enter(new Object[] {this});
        try {
            return startTime;
        } finally {
            Tracer.exit();
        }
    }    
    
    private void createDataListener() {
        Tracer.enter(new Object[] {this});
        try {
            // Uses the handler from BaseActivity's getModuleHandler, so answers are delivered
            // through it.
            dataListener = new GroundDataListener(this, getModuleHandler());
        } finally {
            Tracer.exit();
        }
    }    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tracer.enter(new Object[] {this});
        try {
            // Code 1 is the request code StadiumCallback uses to start the rename dialog, which
            // returns the new name under "stadiumName".
            if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
                String newName = data.getStringExtra("stadiumName");
                GroundManager.getInstance().renameStadium(newName, dataListener);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Tracer.enter(new Object[] {this});
        try {
            super.onCreate(savedInstanceState);

            // Leaves every view field and listener null; onDestroy null-checks stateListener,
            // groundView and dataListener so it copes with this path.
            if (!AppSession.isReady()) {
                finish();
                return;
            }

            setContentView(R.layout.ground);
            
            groundContainer = (RelativeLayout) findViewById(R.id.ground_activity_container);
            setupActionBar();

            // Order matters. The ground view and default control are added before the progress
            // bar, so the bar, added later to the RelativeLayout, draws above them.
            // showLoadingProgress needs progressBar to exist already.
            if (GroundImageUtils.getInstance().isGraphicsLoaded()) {
                if (savedInstanceState == null) {
                    // Fresh start, not from saved instance
                    startTime = System.currentTimeMillis();
                }
                setupGroundView();
                setupProgressBar();
                showLoadingProgress();
                
                // Stored before the listener is registered, so the first ground answer has a
                // previous upgrade to compare with.
                currentBuildOrder = GroundManager.getInstance().getCurrentUpgrade();
                createDataListener();
                GroundManager.getInstance().addListener(unitActions, dataListener);
                
                // When the image utilities are not active, the view is resumed here once. When
                // they are active, onPause and onResume pause and resume it instead.
                if (!GroundImageUtils.getInstance().isActive()) {
                    groundView.resume();
                }            
                
                // Redraws the ground each time the image utilities change state; onDestroy removes
                // and releases it.
                stateListener = new GroundStateListener(this);
                GroundImageUtils.getInstance().addStateListener(stateListener);
            } else {
                // Fallback when graphics are not loaded: a full-size text naming the required
                // megabytes, worded for external or internal storage by where the images are kept.
                LayoutInflater inflater = (LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE);
                TextView view = (TextView) inflater.inflate(R.layout.ground_unavailable, null);            
                if (GroundImageUtils.getInstance().isExternalStorageUsed()) {
                    view.setText(StringFormatter.format(getResources().getString(R.string.GroundPopup_not_enough_external_memory), new Object[] {GroundImageUtils.getInstance().getRequiredMemoryMb()}));
                } else {
                    view.setText(StringFormatter.format(getResources().getString(R.string.GroundPopup_not_enough_internal_memory), new Object[] {GroundImageUtils.getInstance().getRequiredMemoryMb()}));
                }
                
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                groundContainer.addView(view, params);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    @Override
    protected void onDestroy() {
        Tracer.enter(new Object[] {this});
        try {
            // The activity leaves the registry first. Teardown then runs inside
            // TraceState.begin/end and SessionState.lock/unlock, and only afterwards, if neither
            // is still held, does it register with SessionManager and the event tracker.
            ActivityRegistry.getInstance().unregister(this);
            
            TraceState.begin();
            try {
                SessionState.lock();
                try {
                    super.onDestroy();

                    if (stateListener != null) {
                        // release clears the activity reference, so any state callback that
                        // arrives later returns at once.
                        GroundImageUtils.getInstance().removeStateListener(stateListener.getListener());
                        stateListener.release();
                    }
                    if (groundView != null) {
                        // Mirrors onCreate: a view resumed there because the image utilities were
                        // inactive is paused here; in the active case onPause has already paused
                        // it.
                        if (!GroundImageUtils.getInstance().isActive()) {
                            groundView.pause();
                        }
                        groundView.release();
                    }
                    if (dataListener != null) {
                        // dataListener exists only on the loaded path, and the same unitActions
                        // array is used so the removal matches the registration.
                        GroundManager.getInstance().removeListener(unitActions, dataListener);
                    }
                } finally {
                    SessionState.unlock();
                }
            } finally {
                TraceState.end();
            }
            
            if (!SessionState.isLocked()) {
                SessionManager.getInstance().register(this);
            }
            if (!TraceState.isTracking()) {
                TraceRegistry.getEventTracker().register(this);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    @Override
    protected void onPause() {
        Tracer.enter(new Object[] {this});
        try {
            try {
                super.onPause();
                // Pausing here applies only while the image utilities are active; the inactive
                // case is handled by onCreate and onDestroy. The registry is told in the finally
                // block even if the super call throws.
                if (GroundImageUtils.getInstance().isActive() && groundView != null) {
                    groundView.pause();
                }
            } finally {
                ActivityRegistry.getInstance().pause(this);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    @Override
    protected void onResume() {
        Tracer.enter(new Object[] {this});
        try {
            try {
                super.onResume();
                // Same split as onPause: only the active case resumes the view here, and the
                // registry is updated in the finally block.
                if (GroundImageUtils.getInstance().isActive() && groundView != null) {
                    groundView.resume();
                }
            } finally {
                ActivityRegistry.getInstance().resume(this);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Returns the orbiting Slide Control of this building type. Creates one if none exists.
     */
    private SlideControl getOrCreateSlideControl(BuildingType buildingType) {
        Tracer.enter(new Object[] {this});
        try {
            SlideControl slideCtrl;
            
            synchronized (activeSlideControls) {
                // ConcurrentHashMap rejects null keys, so the null type of the default control
                // must be checked before containsKey. An existing control is returned as is,
                // without being shown again.
                if ((buildingType != null) && activeSlideControls.containsKey(buildingType)) {
                    slideCtrl = activeSlideControls.get(buildingType);
                    return slideCtrl;
                }
            }
            
            // A null type always yields a new control that is never cached.
            slideCtrl = new SlideControl(this);
            bindSlideControl(slideCtrl, buildingType);

            // The control is added before clearSlideControls runs, but it is not yet in the map,
            // so the clear fades only the older controls.
            groundContainer.addView(slideCtrl);
            
            if (buildingType != null) {
                // Stadium parts keep the other open controls. Any other type fades all of them
                // first; for example, with SEATS and PITCH open, opening a non-stadium building
                // fades both.
                if (!GroundHelper.isStadiumType(buildingType)) {
                    clearSlideControls();
                }
                
                synchronized (activeSlideControls) {
                    activeSlideControls.put(buildingType, slideCtrl);
                }
                // Only typed controls are shown here; the default control stays as setupGroundView
                // leaves it.
                slideCtrl.show();        
            }
            return slideCtrl;
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Adds the currency displays, the home and help button listeners and the build button.
     */    
    private void setupActionBar() {
        Tracer.enter(new Object[] {this});
        try {
            actionBar = (ActionBarView) findViewById(R.id.action_bar);
            actionBar.addCurrency(ActionBarItem.MONEY);
            actionBar.addCurrency(ActionBarItem.TOKENS);

            // Home finishes the activity; Help opens the help screen under the key "ground".
            actionBar.getButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
            actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
            
            Button buildButton = actionBar.addButton(ActionBarButton.AUTO_ASSIGN_RIGHT);        
            buildButton.setWidth(getResources().getDimensionPixelSize(R.dimen.ground_build_button_width));
            buildButton.setText(getResources().getString(R.string.Build) + " ");
            Drawable icon = getResources().getDrawable(R.drawable.ground_icon_upgrade);
            int iconSize = icon.getMinimumWidth();
            int iconPadding = getResources().getDimensionPixelSize(R.dimen.ground_build_button_icon_padding);
            // setCompoundDrawables uses bounds that were set beforehand. The icon is square at its
            // minimum width and moved right by the padding: with a 32-pixel icon and padding 4,
            // the bounds are (4, 0, 36, 32).
            icon.setBounds(iconPadding, 0, iconSize + iconPadding, iconSize);
            buildButton.setCompoundDrawables(icon, null, null, null);
            // Opens the buildings list with the extra "ground" set to true.
            buildButton.setOnClickListener(new BuildButtonClickListener(this));
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Sets up the listener that listens for updating the progress bar as the graphics are loaded.
     */        
    private void setupGraphicsLoadListener() {
        Tracer.enter(new Object[] {this});
        try {
            GraphicsLoadProgressListener progressListener = new GraphicsLoadProgressListener(this);
            groundView.setGraphicsLoadProgressListener(progressListener);
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Sets up the view component representing the actual ground and its unit click listener. Also adds the slide control that will orbit the ground.
     */
    private void setupGroundView() {
        Tracer.enter(new Object[] {this});
        try {
            float screenWidth = getWindowManager().getDefaultDisplay().getWidth();    
            // The height left under the action bar, while the view's width argument is the screen
            // minus the slide control content. With an 800-pixel screen and 200 for the content,
            // it gets 600.
            float screenHeight = getWindowManager().getDefaultDisplay().getHeight() - getResources().getDimension(R.dimen.action_bar_height);
            int width = (int) screenWidth - getResources().getDimensionPixelSize(R.dimen.slide_control_content_width);
            
            groundView = new GroundView(this, screenWidth, screenHeight, width);
            groundView.setOnUnitClickListener(unitClickListener);
            // The load listener must be in place before setGroundData, which may start the picture
            // loading that it reports.
            setupGraphicsLoadListener();
            groundView.setGroundData(GroundManager.getInstance().getGroundData());
            // Needs groundView, since it ends by calling setSelectedTypes on it.
            updateSelectedTypes();        
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            groundContainer.addView(groundView, params);
            
            // The null type gives the default arrow control, which gets sliding enabled and left
            // and right arrows.
            slideControl = getOrCreateSlideControl(null);
            slideControl.setSlidingEnabled(true);
            slideControl.setArrows(R.drawable.ground_slide_left_arrow, R.drawable.ground_slide_right_arrow);
        } finally {
            Tracer.exit();
        }
    }
    
    final void updateSelectedTypes() {
        Tracer.enter(new Object[] {this});
        try {
            GroundManager ground = GroundManager.getInstance();
            List<Integer> selectedTypes = new LinkedList<Integer>();
            Options2 currentUpgrade = ground.getCurrentUpgrade();
            // While an upgrade runs, only its building's category is selected and the flag is
            // true. Otherwise every building with a state gives its category once: SEATS and
            // LIGHTS both resolve to STADIUM, so one entry is added for both.
            if (currentUpgrade != null) {
                BuildingType type = BuildingType.fromId(currentUpgrade.getFirst());
                type = resolveGroundType(type);
                selectedTypes.add(type.getCategory());
            } else {
                for (BuildingType buildingType: BuildingType.values()) {
                    if (ground.getBuildingState(buildingType) != null) {
                        BuildingType type = resolveGroundType(buildingType);
                        int category = type.getCategory();
                        if (!selectedTypes.contains(category)) {
                            selectedTypes.add(category);
                        }
                    }
                }
            }
            
            groundView.setSelectedTypes(selectedTypes, currentUpgrade != null);
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Setup the progress bar used for both initial load and showing current upgrade progress.
     */    
    private void setupProgressBar() {
        Tracer.enter(new Object[] {this});
        try {
            // The width is the screen minus the slide control, capped at the maximum bar width.
            // With 480 minus 120 = 360 and a cap of 300, the bar is 300 pixels wide.
            int value = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.slide_control_width);
            int width = Math.min(value, getResources().getDimensionPixelSize(R.dimen.ground_progress_bar_max_width));
            int height = getResources().getDimensionPixelSize(R.dimen.ground_progress_bar_height);
            
            progressBar = new GroundProgressBar(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            progressBar.setLayoutParams(params);
            groundContainer.addView(progressBar);
            
            // The bar starts hidden and disabled; showLoadingProgress or
            // showCurrentUpgradeProgress shows it.
            progressBar.setVisibility(View.GONE);
            progressBar.setEnabled(false);
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Sets the Slide Control's listener and binds its content for the given building type.
     */
    private void bindSlideControl(SlideControl slideCtrl, BuildingType buildingType) {
        Tracer.enter(new Object[] {this});
        try {
            // The listener receives the starting type and then follows the arrows from there.
            slideCtrl.setSlideControlListener(new SlideControlListener(this, slideCtrl, buildingType));

            if (buildingType != null) {
                switch (buildingType) {
                case STADIUM:
                    StadiumSlideCallback stadiumSlideCall = new StadiumSlideCallback(this);
                    StadiumCallback stadiumCall = new StadiumCallback(this);
                    SlideControlBinder.bindStadium(slideCtrl, this, stadiumCall, stadiumSlideCall);
                    break;
                // SEATS has a binder of its own. Stadium parts other than STADIUM and SEATS fall
                // to the default case and bindBuilding, like any other building.
                case SEATS:
                    GroundTypeCallback seatsCall = new GroundTypeCallback(this, buildingType);
                    SlideControlBinder.bindSeats(slideCtrl, this, seatsCall);
                    break;
                default:
                    GroundTypeCallback groundTypeCall = new GroundTypeCallback(this, buildingType);                
                    SlideControlBinder.bindBuilding(slideCtrl, this, buildingType, groundTypeCall);
                    break;
                }
            } else {
                // The default control's tap opens the STADIUM control through SlideCallback.
                SlideCallback slideCall = new SlideCallback(this);
                SlideControlBinder.bindDefault(slideCtrl, this, slideCall);
            }
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Shows a progress bar with a nice downward animation for the initial ground load.
     */    
    private synchronized void showLoadingProgress() {
        Tracer.enter(new Object[] {this});
        try {
            // Set under the monitor; it stays true until ProgressBarShowListener clears it after
            // the up animation.
            loading = true;
            progressBar.setIcon(getResources().getDrawable(R.drawable.ground_load));
            progressBar.setProgress(0);
            progressBar.setText(getResources().getString(R.string.Loading));
            // During loading, tapping the bar does nothing.
            progressBar.setOnClickListener(null);
            
            Animation downAnim = AnimationUtils.loadAnimation(this, R.anim.progress_bar_down);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setEnabled(true);
            progressBar.startAnimation(downAnim);
        } finally {
            Tracer.exit();
        }
    }
    
    /**
     * Shows a progress bar informing the user about a current upgrade.
     */    
    final synchronized void showCurrentUpgradeProgress() {
        Tracer.enter(new Object[] {this});
        try {
            if (loading) {
                // Do not show upgrade progress while the ground is loading
                return;
            }
            
            Options2 currentUpgrade = GroundManager.getInstance().getCurrentUpgrade();
            
            // With no upgrade, nothing changes and the bar keeps its current visibility.
            if (currentUpgrade != null) {
                BuildingType upgradeType = BuildingType.fromId(currentUpgrade.getFirst());
                // Uses the upgrade's own type, not the STADIUM it resolves to, so a part such as
                // SEATS shows its own icon.
                int iconResId = upgradeType.getIconResId();
                progressBar.setIcon(getResources().getDrawable(iconResId));
                progressBar.setProgress(GroundHelper.getUpgradeProgress(currentUpgrade));
                progressBar.setText(getResources().getString(R.string.DlgUpgrades_current));
                // A tap opens the building of the upgrade captured here.
                progressBar.setOnClickListener(new UpgradeProgressClickListener(this, currentUpgrade));

                Animation downAnim = AnimationUtils.loadAnimation(this, R.anim.progress_bar_down);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setEnabled(true);
                progressBar.startAnimation(downAnim);    
            }
        } finally {
            Tracer.exit();
        }
    }

    /** Statuses of the server's refusals that have a dialog of their own. */
    static final int NOT_ENOUGH_MONEY = 10, NOT_ENOUGH_TOKENS = 11;

    /** The buildings that make up the stadium itself. */
    static final class GroundHelper {
        /**
         * The five types that resolveGroundType folds into STADIUM and that
         * getOrCreateSlideControl lets stay open together.
         */
        static boolean isStadiumType(BuildingType type) {
            return type == BuildingType.STADIUM || type == BuildingType.SEATS || type == BuildingType.PITCH
                    || type == BuildingType.LIGHTS || type == BuildingType.SCOREBOARD;
        }

        /** How far the unit's building has come, in percent of its build days. */
        static int getUpgradeProgress(Options2 unit) {
            int days = unit.getFifth();
            // A non-positive day count counts as finished, which also avoids dividing by zero.
            if (days <= 0) {
                return 100;
            }
            // Elapsed share of getFifth, clamped to 0..100 with integer division: getFifth 4 and
            // getSixth 1 give (4 - 1) * 100 / 4 = 75. A getSixth above getFifth gives a negative
            // value, clamped to 0.
            return Math.max(0, Math.min(100, (days - unit.getSixth()) * 100 / days));
        }
    }

    /** The bar over the ground: an icon, a progress and a text. */
    static final class GroundProgressBar extends android.widget.LinearLayout {
        private final android.widget.ImageView icon;
        private final android.widget.ProgressBar bar;
        private final TextView text;

        GroundProgressBar(GroundActivity activity) {
            super(activity);
            setBackgroundResource(R.drawable.ground_progress_bar_background);
            icon = new android.widget.ImageView(activity);
            bar = new android.widget.ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 100 lets percentages be passed to setProgress directly.
            bar.setMax(100);
            text = new TextView(activity);
            addView(icon);
            addView(text);
            // The bar comes after the icon and text, with zero width and weight 1, so it takes the
            // width they leave in the row.
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        void setIcon(Drawable drawable) {
            icon.setImageDrawable(drawable);
        }

        void setProgress(int progress) {
            bar.setProgress(progress);
        }

        int getProgress() {
            return bar.getProgress();
        }

        void setText(CharSequence value) {
            text.setText(value);
        }

        CharSequence getText() {
            return text.getText();
        }
    }

    /** Redraws the ground when the blend service comes, so it loads its pictures through it. */
    static final class GroundStateListener implements GroundImageUtils.StateListener {
        private GroundActivity activity;

        GroundStateListener(GroundActivity activity) {
            this.activity = activity;
        }

        GroundImageUtils.StateListener getListener() {
            return this;
        }

        void release() {
            activity = null;
        }

        @Override
        public void onStateChanged(boolean active) {
            // The reference is copied once, so release() on the UI thread cannot turn it null
            // between the check and the posted use.
            final GroundActivity current = activity;
            if (current == null || current.groundView == null) {
                return;
            }
            current.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check is repeated because the runnable runs later, when the view may
                    // have gone or the activity may no longer be in front. A pause followed by
                    // resume redraws the ground.
                    if (current.groundView != null && current.isInForeground()) {
                        current.groundView.pause();
                        current.groundView.resume();
                    }
                }
            });
        }
    }

    /** A tap on a building opens its slide control. */
    static final class UnitClickListener implements View.OnClickListener {
        private final GroundActivity activity;

        UnitClickListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The listener is only set on the ground view, which makes the cast hold. A null type
            // means no building was hit.
            BuildingType type = ((GroundView) v).getClickedType();
            if (type != null) {
                activity.getOrCreateSlideControl(type);
            }
        }
    }

    static final class BuildButtonClickListener implements View.OnClickListener {
        private final GroundActivity activity;

        BuildButtonClickListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The extra "ground" set to true is the only data the list receives.
            Intent intent = new Intent(activity, eu.jaltevia.topeleven.android.modules.ground.list.BuildingsListActivity.class);
            intent.putExtra("ground", true);
            activity.startActivity(intent);
        }
    }

    static final class HomeClickListener implements View.OnClickListener {
        private final GroundActivity activity;

        HomeClickListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Finishing leads through onDestroy, which removes all listeners.
            activity.finish();
        }
    }

    static final class HelpClickListener implements View.OnClickListener {
        private final GroundActivity activity;

        HelpClickListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The help screen is opened with the key "ground".
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "ground");
        }
    }

    /** The pictures' loading fills the bar; when all are there it goes up. */
    static final class GraphicsLoadProgressListener implements GroundView.GraphicsLoadListener {
        private final GroundActivity activity;

        GraphicsLoadProgressListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(int percent) {
            activity.progressBar.setProgress(percent);
            // At 100 percent or more the bar goes up, and its end listener clears loading and
            // shows any upgrade.
            if (percent >= 100) {
                activity.animateProgressBarUp();
            }
        }
    }

    /**
     * Starts the given animation on the bar when run from the bar's message queue.
     */
    static class ProgressBarShowRunnable implements Runnable {
        final GroundActivity activity;
        private final Animation animation;

        ProgressBarShowRunnable(GroundActivity activity, Animation animation) {
            this.activity = activity;
            this.animation = animation;
        }

        @Override
        public void run() {
            activity.progressBar.startAnimation(animation);
        }
    }

    /**
     * Acts exactly as its parent; only the type differs.
     */
    static final class ProgressBarIdleShowRunnable extends ProgressBarShowRunnable {
        ProgressBarIdleShowRunnable(GroundActivity activity, Animation animation) {
            super(activity, animation);
        }
    }

    /** Once the bar is up, the load is over and the building in progress, if any, is shown. */
    static class ProgressBarShowListener implements Animation.AnimationListener {
        final GroundActivity activity;

        ProgressBarShowListener(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The bar is made GONE once the animation ends, which keeps it out of view and lets
            // later checks see it as hidden.
            activity.progressBar.setVisibility(View.GONE);
            activity.progressBar.setEnabled(false);
            // Takes the same monitor as the synchronized methods, so loading is cleared under the
            // lock they read it with.
            synchronized (activity) {
                activity.loading = false;
            }
            // Runs after loading is false, so it goes on to show the current upgrade if one
            // exists.
            activity.showCurrentUpgradeProgress();
        }
    }

    /**
     * Behaves exactly as ProgressBarShowListener; only the type differs.
     */
    static final class ProgressBarIdleShowListener extends ProgressBarShowListener {
        ProgressBarIdleShowListener(GroundActivity activity) {
            super(activity);
        }
    }

    /** A faded-out control leaves the ground. */
    static final class SlideControlFadeOutListener implements Animation.AnimationListener {
        private final GroundActivity activity;
        private final SlideControl control;

        SlideControlFadeOutListener(GroundActivity activity, SlideControl control) {
            this.activity = activity;
            this.control = control;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hidden at once, so the faded control cannot flash back before it is removed.
            control.setVisibility(View.GONE);
            // The removal is posted so it runs after the current animation and drawing pass rather
            // than within it.
            activity.groundContainer.post(new Runnable() {
                @Override
                public void run() {
                    activity.groundContainer.removeView(control);
                }
            });
        }
    }

    /** The arrows of a control go on to the next building's control. */
    static final class SlideControlListener implements SlideControl.SlideControlListener {
        private final GroundActivity activity;
        private BuildingType type;

        SlideControlListener(GroundActivity activity, SlideControl control, BuildingType type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onSlide(SlideControl control, int direction) {
            BuildingType[] types = BuildingType.values();
            // The type field moves with each slide, and the index wraps around the enum. With no
            // type, direction +1 starts at -1 and lands on index 0, while direction -1 starts at 0
            // and lands on the last type. With a type at ordinal 2, direction -1 gives 1.
            int index = type == null ? (direction > 0 ? -1 : 0) : type.ordinal();
            type = types[(index + direction + types.length) % types.length];
            // Opening a non-stadium type fades the current control, whose listener is this one.
            activity.getOrCreateSlideControl(type);
        }
    }

    /** The arrow control's own tap opens the stadium. */
    static final class SlideCallback implements View.OnClickListener {
        private final GroundActivity activity;

        SlideCallback(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens or reuses the STADIUM control, not the stadium screen.
            activity.getOrCreateSlideControl(BuildingType.STADIUM);
        }
    }

    /** Renames the stadium: the dialog answers request 1 with the new name. */
    static final class StadiumCallback implements View.OnClickListener {
        private final GroundActivity activity;

        StadiumCallback(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Request code 1 brings the result back to onActivityResult, which sends the rename.
            activity.startActivityForResult(new Intent(activity, eu.jaltevia.topeleven.android.modules.ground.dialogs.RenameStadiumDialog.class), 1);
        }
    }

    static final class StadiumSlideCallback implements View.OnClickListener {
        private final GroundActivity activity;

        StadiumSlideCallback(GroundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens the stadium's own screen through openBuilding.
            openBuilding(activity, BuildingType.STADIUM);
        }
    }

    /** Opens the units of one building. */
    static void openBuilding(GroundActivity activity, BuildingType type) {
        // The building is passed under "unitType" as its id.
        Intent intent = new Intent(activity, eu.jaltevia.topeleven.android.modules.ground.specific.BuildingSpecificActivity.class);
        intent.putExtra("unitType", type.getId());
        activity.startActivity(intent);
    }

    static final class GroundTypeCallback implements View.OnClickListener {
        private final GroundActivity activity;
        private final BuildingType type;

        GroundTypeCallback(GroundActivity activity, BuildingType type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Opens the screen for the type bound to the control.
            openBuilding(activity, type);
        }
    }

    static final class UpgradeProgressClickListener implements View.OnClickListener {
        private final GroundActivity activity;
        private final Options2 upgrade;

        UpgradeProgressClickListener(GroundActivity activity, Options2 upgrade) {
            this.activity = activity;
            this.upgrade = upgrade;
        }

        @Override
        public void onClick(View v) {
            // Uses the upgrade captured when the bar was filled, even if a newer one has arrived
            // since.
            openBuilding(activity, BuildingType.fromId(upgrade.getFirst()));
        }
    }

    /**
     * A ground answer: the ground is drawn again and its controls filled anew; a building that
     * started or ended changes the bar. A refusal shows why while the ground is on top.
     */
    static final class GroundDataListener extends ModuleListener {
        private final GroundActivity activity;

        GroundDataListener(GroundActivity activity, android.os.Handler handler) {
            // The null passed to the superclass is followed by the activity's handler, which clone
            // reuses through moduleUser.
            super(null, handler);
            this.activity = activity;
        }

        @Override
        public ModuleListener clone() {
            // The copy shares the same activity and handler.
            return new GroundDataListener(activity, moduleUser.getHandler());
        }

        @Override
        public List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
            List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
            callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
                    new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
                @Override
                public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
                    onGround();
                }
            }));
            callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
                    new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
                @Override
                public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
                    // Refusals are shown only while the ground is in front; otherwise they are
                    // dropped.
                    if (!activity.isInForeground()) {
                        return;
                    }
                    Object status = answer.getResult();
                    // The status is compared through Integer.equals, so a null or non-Integer
                    // result falls through to ActionNotPossibleDialog. A result of 11 picks
                    // NotEnoughTokensDialog, and 10 picks NotEnoughCashDialog.
                    Class<?> dialog = Integer.valueOf(NOT_ENOUGH_TOKENS).equals(status) ? eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog.class
                            : Integer.valueOf(NOT_ENOUGH_MONEY).equals(status) ? eu.jaltevia.topeleven.android.modules.dialog.NotEnoughCashDialog.class
                            : eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class;
                    activity.startActivity(new Intent(activity, dialog));
                }
            }));
            return callbacks;
        }

        final void onGround() {
            // Answers can arrive after onDestroy has released the view; the ground-view null check
            // is the only guard.
            if (activity.groundView == null) {
                return;
            }
            activity.groundView.setGroundData(GroundManager.getInstance().getGroundData());
            activity.updateSelectedTypes();
            // Controls in the map are removed at once without a fade, and the map is emptied; the
            // default control is not in it and stays.
            synchronized (activity.activeSlideControls) {
                for (Map.Entry<BuildingType, SlideControl> entry : activity.activeSlideControls.entrySet()) {
                    activity.groundContainer.removeView(entry.getValue());
                }
                activity.activeSlideControls.clear();
            }
            Options2 upgrade = GroundManager.getInstance().getCurrentUpgrade();
            // Changed when an upgrade appears or disappears, or when getSecond or getSixth
            // differs. For example, from none to one gives true, and none both times gives false.
            boolean changed = upgrade == null ? activity.currentBuildOrder != null
                    : activity.currentBuildOrder == null || upgrade.getSecond() != activity.currentBuildOrder.getSecond() || upgrade.getSixth() != activity.currentBuildOrder.getSixth();
            activity.currentBuildOrder = upgrade;
            if (changed) {
                // A hidden bar is filled at once. A visible one goes up first, and its end
                // listener refills it from the current upgrade. If the upgrade is gone, nothing
                // comes back down.
                if (activity.progressBar.getVisibility() == View.GONE) {
                    activity.showCurrentUpgradeProgress();
                } else {
                    activity.animateProgressBarUpIfIdle();
                }
            }
        }
    }
}
