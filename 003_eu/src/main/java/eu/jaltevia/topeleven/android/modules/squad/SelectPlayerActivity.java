/*
 * Lets the user pick one player from the squad list and hands that player's id back to the calling
 * screen as an activity result. launch starts the screen with the masked player and the display
 * type as extras; onCreate only reads them and posts SquadBroadcastListener. That runnable builds
 * the list, the action bar and its tab menu, registers three ListListener instances and starts the
 * match-data task. A row click goes through SkillPointsListener to pick, which sets the result and
 * finishes. The scroll position and the chosen tab survive recreation through the saved-state
 * bundle, and onDestroy unregisters the listeners and stops the refresh thread and the task.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.DragAndDropListView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.match.MatchController;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.RefreshThread;

import java.util.Collections;
import java.util.List;

public class SelectPlayerActivity extends BaseActivity {
    /**
     * Hubs fetched once in the static block. registerListeners and unregisterListeners use all
     * three, and MatchProgressListener asks matchEventHub for match data.
     */
    private static EventBus matchProgressHub;
    private static MatchController matchEventHub;
    private static SquadManager broadcastRegistry;
    ActionBarView actionBar;
    Button actionButton;
    /**
     * Read from the "display_type" extra, or 0 when it is missing. At 1 the match-ended listener
     * closes the screen and MatchProgressListener fetches match data that is not yet held.
     */
    int displayType;
    /**
     * The listener fields are set in SquadBroadcastListener.run and stay null until then.
     */
    ModuleListener matchInProgressListener;
    ModuleListener matchEndedListener;
    /**
     * Cancelled and cleared in onDestroy.
     */
    MatchProgressListener refreshTask;
    /**
     * Created on first use by onViewTypeChanged, paused while another tab is shown, and quit in
     * onDestroy.
     */
    RefreshThread refreshThread;
    ModuleListener squadListener;
    /**
     * Row clicks from the list are forwarded here.
     */
    View.OnClickListener clickListener = new SkillPointsListener(this);
    /**
     * Holds the selected tab, which onSaveInstanceState reads.
     */
    PlayerRoles viewController;
    /**
     * The tab menu attached to the SWITCH button; dismissAndFinish and onDestroy dismiss it.
     */
    ActionBarMenu progressDialog;
    /**
     * Scroll state that setSelectionFromTop applies when the list is built: the adapter position
     * of the first shown row and its pixel offset from inside the top padding.
     */
    int firstVisiblePosition;
    int firstVisibleTop;
    DragAndDropListView playerList;
    /**
     * Index of the current tab, used both as a SquadTab id and as an index into
     * SquadActivity.VIEW_TITLES.
     */
    int viewType;


    /**
     * The extras carry the masked player's id and the display type; the result reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void launch(Activity parentActivity, int requestCode, boolean isClickable, long maskedPlayers, int
            stateType) {
        Intent activityIntent = new Intent(parentActivity, SelectPlayerActivity.class);
        activityIntent.putExtra("showContextMenu", isClickable);
        activityIntent.putExtra("maskPlayer", maskedPlayers);
        activityIntent.putExtra("display_type", stateType);
        parentActivity.startActivityForResult(activityIntent, requestCode);
    }

    static {
        // Fetched once per class load and shared by every instance.
        matchProgressHub = EventBus.getInstance();
        matchEventHub = MatchController.getInstance();
        broadcastRegistry = SquadManager.getInstance();
    }

    final void dismissAndFinish() {
        // Each traced method opens a trace frame with this activity as target 0 and closes it in
        // finally, so the frame is popped even when the body throws.
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            // The menu exists only once the screen has been built, hence the null check before
            // dismissing it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            finish();
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    /**
     * Only the general-info tab keeps the refresh thread running. The first switch to that tab
     * creates and starts the thread, later switches resume it, and any other tab pauses it if it
     * exists.
     */
    final void onViewTypeChanged(int viewType) {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            if (SquadTab.fromId(Integer.valueOf(viewType)) == SquadTab.GENERAL_INFO) {
                if (refreshThread == null) {
                    refreshThread = new RefreshThread();
                    refreshThread.start();
                } else {
                    refreshThread.resumeRefresh();
                }
            } else if (refreshThread != null) {
                refreshThread.pauseRefresh();
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            super.onCreate(savedInstanceState);

            // Without a ready session the activity finishes at once and the UI is never built, so
            // the listeners, the thread and the menu stay null.
            if (!AppSession.isReady()) {
                finish();
            } else {
                try {
                    // getExtras() is null when the activity starts without extras; the catch then
                    // falls back to display type 0.
                    displayType = getIntent().getExtras().getInt("display_type");
                } catch (Exception e) {
                    displayType = 0;
                }

                // These defaults may be overwritten by onRestoreInstanceState before the posted
                // runnable reads them.
                firstVisiblePosition = 0;
                firstVisibleTop = 0;
                viewType = SquadTab.GENERAL_INFO.getId();

                SquadBroadcastListener listener = new SquadBroadcastListener(this);
                // The UI is built on a later handler turn, after onCreate returns and after
                // Android's onRestoreInstanceState call, so the restored scroll and tab values are
                // the ones used.
                getHandler().post(listener);
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    protected void onDestroy() {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            ActivityRegistry.getInstance().removeActivity(this);
            // Teardown runs inside nested trace and session states. Only after both have ended
            // does the code check whether they are closed and, if so, tell the session manager and
            // the trace registry that this activity is gone.
            TraceRegistry.TraceState.begin();

            try {
                SessionManager.SessionState.begin();

                try {
                    super.onDestroy();
                    unregisterListeners();

                    // cancel(true) may interrupt doInBackground, and a cancelled AsyncTask skips
                    // onPostExecute, so the adapter is not refreshed after destroy.
                    if (refreshTask != null) {
                        refreshTask.cancel(true);
                        refreshTask = null;
                    }

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    if (refreshThread != null) {
                        refreshThread.quit();
                    }
                } finally {
                    SessionManager.SessionState.end();
                }
            } finally {
                TraceRegistry.TraceState.end();
            }

            if (!SessionManager.SessionState.isOpen()) {
                SessionManager.getInstance().onActivityDestroyed(this);
            }

            if (!TraceRegistry.TraceState.isOpen()) {
                TraceRegistry.getInstance().onActivityDestroyed(this);
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            super.onRestoreInstanceState(savedInstanceState);
            // Reads back what onSaveInstanceState wrote; missing keys give position 0, offset 0
            // and the general-info tab.
            firstVisiblePosition = savedInstanceState.getInt("squad_list_first_visible", 0);
            firstVisibleTop = savedInstanceState.getInt("squad_list_first_visible_top", 0);
            viewType = savedInstanceState.getInt("squad_list_view_type", SquadTab.GENERAL_INFO.getId());
        } finally {
            TraceRegistry.CallTracer.exit();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            super.onSaveInstanceState(outState);
            // playerList is null if the UI was never built; the scroll keys are then left out and
            // the restore falls back to 0.
            if (null != playerList) {
                outState.putInt("squad_list_first_visible", playerList.getFirstVisiblePosition());
                View topChild = playerList.getChildAt(0);
                int top = 0;
                if (null != topChild) {
                    // The offset is measured from inside the padding. For example, a first child
                    // at top 40 in a list with 16 pixels of top padding saves 24, the form
                    // setSelectionFromTop takes back.
                    top = topChild.getTop() - playerList.getPaddingTop();
                }

                outState.putInt("squad_list_first_visible_top", top);
            }

            if (null != viewController) {
                // The tab is taken from viewController; the menu handler changes it together with
                // viewType.
                outState.putInt("squad_list_view_type", viewController.getSelectedTab().getId());
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }

    }

    /**
     * Subscribes the three listeners, each to its own hub: squad updates, match end and
     * match-in-progress changes. The listener fields must be set first, as
     * SquadBroadcastListener.run does just before calling this.
     */
    final void registerListeners() {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            ModuleListener listener;
            RequestType broadcastType = RequestType.GET_SQUAD_BROADCAST;
            listener = this.squadListener;
            SquadManager registry = broadcastRegistry;
            RequestType[] types = {broadcastType};
            registry.register(types, listener);

            broadcastType = RequestType.MATCH_ENDED_BROADCAST;
            MatchController controller = matchEventHub;
            listener = this.matchEndedListener;
            controller.register(broadcastType, listener);
            // While tracing, the registration is also recorded with the trace registry, with
            // target 0 of the open frame, this activity, as the owner.
            if (TraceRegistry.CallTracer.isActive()) {
                BaseActivity baseActivity = (BaseActivity) TraceRegistry.CallTracer.getTarget(0);
                TraceRegistry.getInstance().trackRegister(broadcastType, listener, baseActivity, controller);
            }

            broadcastType = RequestType.MATCH_IN_PROGRESS_CHANGE;
            EventBus hub = matchProgressHub;
            listener = this.matchInProgressListener;
            hub.register(broadcastType, listener);
            if (TraceRegistry.CallTracer.isActive()) {
                BaseActivity baseActivity = (BaseActivity) TraceRegistry.CallTracer.getTarget(0);
                TraceRegistry.getInstance().trackRegister(broadcastType, listener, baseActivity, hub);
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }


    }

    /**
     * Removes the same listener instances from the same hubs and channels that registerListeners
     * used, so no further answers reach this activity.
     */
    private void unregisterListeners() {
        Object[] instr = {this};
        TraceRegistry.CallTracer.enter(instr);

        try {
            ModuleListener listener;
            RequestType broadcastType = RequestType.GET_SQUAD_BROADCAST;
            listener = this.squadListener;
            SquadManager registry = broadcastRegistry;
            RequestType[] types = {broadcastType};
            registry.unregister(types, listener);

            broadcastType = RequestType.MATCH_ENDED_BROADCAST;
            MatchController controller = matchEventHub;
            listener = this.matchEndedListener;
            controller.unregister(broadcastType, listener);
            if (TraceRegistry.CallTracer.isActive()) {
                BaseActivity endedActivity = (BaseActivity) TraceRegistry.CallTracer.getTarget(0);
                TraceRegistry.getInstance().trackUnregister(broadcastType, listener, endedActivity, controller);
            }

            broadcastType = RequestType.MATCH_IN_PROGRESS_CHANGE;
            EventBus hub = matchProgressHub;
            listener = this.matchInProgressListener;
            hub.unregister(broadcastType, listener);
            if (TraceRegistry.CallTracer.isActive()) {
                BaseActivity progressActivity = (BaseActivity) TraceRegistry.CallTracer.getTarget(0);
                TraceRegistry.getInstance().trackUnregister(broadcastType, listener, progressActivity, hub);
            }
        } finally {
            TraceRegistry.CallTracer.exit();
        }

    }

    /** The list's rows. */
    SquadAdapter adapter;

    /** The picked player goes back to the caller as "playerID". */
    final void pick(long playerId) {
        // Only this path sets RESULT_OK. The back button finishes without setting a result, which
        // leaves the default canceled result.
        setResult(RESULT_OK, new Intent().putExtra("playerID", playerId));
        dismissAndFinish();
    }

    /** Sets the screen up once it is shown: the list of the squad but the masked player, the bar and the listeners. */
    static final class SquadBroadcastListener implements Runnable {
        private final SelectPlayerActivity activity;

        SquadBroadcastListener(SelectPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            final SelectPlayerActivity a = activity;
            a.setContentView(R.layout.select_player);
            a.actionBar = (ActionBarView) a.findViewById(R.id.action_bar);
            a.playerList = (DragAndDropListView) a.findViewById(R.id.select_player_list);
            // The tab that onCreate defaulted or onRestoreInstanceState restored decides the
            // starting tab.
            a.viewController = new PlayerRoles(SquadTab.fromId(a.viewType));
            // A missing "maskPlayer" extra becomes -1.
            a.adapter = new SquadAdapter(a, a.viewController, a.getIntent().getLongExtra("maskPlayer", -1), a.displayType);
            a.playerList.setAdapter(a.adapter);
            // Restores the saved scroll position, or the top of the list when nothing was saved.
            a.playerList.setSelectionFromTop(a.firstVisiblePosition, a.firstVisibleTop);
            a.playerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Item clicks pass the row view to the same SkillPointsListener.
                    a.clickListener.onClick(view);
                }
            });

            a.actionBar.addButton(ActionBarButton.BACK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.dismissAndFinish();
                }
            });
            // viewType indexes VIEW_TITLES directly, so tab ids and title positions must line up.
            a.actionBar.addButton(ActionBarButton.SWITCH).setText(SquadActivity.VIEW_TITLES[a.viewType]);
            a.progressDialog = new ActionBarMenu(a);
            MenuItem[] items = new MenuItem[SquadActivity.VIEW_TITLES.length];
            for (int i = 0; i < items.length; i++) {
                items[i] = new MenuItem(SquadActivity.VIEW_TITLES[i], 0);
            }
            a.progressDialog.setItems(items, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked item's title resource id is matched back to its index, which
                    // then becomes the tab id. For example, picking the third title sets viewType
                    // to 2, switches the tab and the button text, redraws the rows and calls
                    // onViewTypeChanged(2).
                    int title = ((MenuItem) v.getTag()).titleResId;
                    for (int i = 0; i < SquadActivity.VIEW_TITLES.length; i++) {
                        if (SquadActivity.VIEW_TITLES[i] == title) {
                            a.viewType = i;
                            a.viewController.setCurrentTab(SquadTab.fromId(i));
                            a.actionBar.getButton(ActionBarButton.SWITCH).setText(title);
                            a.adapter.refresh();
                            a.onViewTypeChanged(i);
                        }
                    }
                    // The menu hides whether or not a title matched.
                    a.progressDialog.hide();
                }
            });
            a.progressDialog.attach(a.actionBar, ActionBarButton.SWITCH);

            // Only the match-ended listener can close the screen, and only when displayType is 1;
            // the other two just refresh the rows.
            a.squadListener = new ListListener(a, false);
            a.matchEndedListener = new ListListener(a, a.displayType == 1);
            a.matchInProgressListener = new ListListener(a, false);
            // Registration comes only after all three listener fields are set.
            a.registerListeners();
            // Starts the refresh thread when the opening tab is general info.
            a.onViewTypeChanged(a.viewType);
            a.refreshTask = new MatchProgressListener(a);
            // Fetches match data off the main thread, then refreshes the list.
            a.refreshTask.execute();
        }
    }

    /** A row: its player is the one picked. */
    static final class SkillPointsListener implements View.OnClickListener {
        private final SelectPlayerActivity activity;

        SkillPointsListener(SelectPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Only list rows holding a player count; other views and rows without a player are
            // ignored.
            if (v instanceof SquadListItemView && ((SquadListItemView) v).getPlayer() != null) {
                activity.pick(((SquadListItemView) v).getPlayer().getId());
            }
        }
    }

    /** In a match the list shows the match's line-up: its data is asked for before the list fills. */
    static final class MatchProgressListener extends AsyncTask<Void, Void, Void> {
        private final SelectPlayerActivity activity;

        MatchProgressListener(SelectPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread and fetches only when displayType is 1 and no match data
            // is held yet.
            if (activity.displayType == 1 && matchEventHub.getMatchData() == null) {
                matchEventHub.requestMatchData();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after the background step, so the rows redraw with whatever
            // data is now held.
            activity.adapter.refresh();
        }
    }

    /** The squad or the match changed: the list follows; a match's end closes a match's pick. */
    static final class ListListener extends ModuleListener {
        private final SelectPlayerActivity activity;
        private final boolean close;

        ListListener(SelectPlayerActivity activity, boolean close) {
            // Answers are delivered through the activity's handler; all three instances pass the
            // same request type up.
            super(RequestType.GET_SQUAD_BROADCAST, activity.getHandler());
            this.activity = activity;
            this.close = close;
        }

        @Override
        public ModuleListener clone() {
            return new ListListener(activity, close);
        }

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // Only success answers get a callback: a closing listener finishes the screen, and any
            // other listener redraws the rows.
            return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    if (close) {
                        activity.dismissAndFinish();
                    } else {
                        activity.adapter.refresh();
                    }
                }
            }));
        }
    }
}
