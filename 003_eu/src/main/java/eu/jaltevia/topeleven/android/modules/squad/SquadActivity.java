/*
 * Runs the squad screen: a draggable player list, a pitch and editable team orders, either outside
 * a match or for a live match when the intent's display type is 1. onCreate reads the saved state
 * and the intent, then posts BaseDialog, which builds the views, menus, order editors and
 * listeners when the activity's handler runs it. Drags, menu taps, server broadcasts and the
 * player picker (request 1024) end in refreshSquad or OrderType.save, which work through the
 * shared SquadManager and MatchController singletons. onDestroy unregisters the listeners, cancels
 * the jersey task and stops the refresh thread.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.PlayerDropSlot;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.DragAndDropListView;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.match.MatchController;
import eu.jaltevia.topeleven.android.modules.match.MatchManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.utils.RefreshThread;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Squad screen: player list and team orders.
 */
public class SquadActivity extends BaseActivity {
	final static String TAG = SquadActivity.class.getSimpleName();
	/**
	 * Order menu items for display type 1. setupViews picks them in that mode, and there
	 * TrainingMatchClickListener maps Penalties to the shoot-out takers.
	 */
	private static final MenuItem[] penaltyOrderItems = { new MenuItem(R.string.Team_orders, 0), new MenuItem(R.string.Penalties, 0),
			new MenuItem(R.string.Gen_free_kicks, 0), new MenuItem(R.string.Gen_corner_kicks, 0), new MenuItem(R.string.Gen_captain, 0) };

	/**
	 * Order menu items for display type 0. The extra Substitutions item switches to list tab 0
	 * instead of showing orders.
	 */
	private static final MenuItem[] substitutionOrderItems = { new MenuItem(R.string.Team_orders, 0), new MenuItem(R.string.Gen_substitutions, 0),
			new MenuItem(R.string.Penalties, 0), new MenuItem(R.string.Gen_free_kicks, 0), new MenuItem(R.string.Gen_corner_kicks, 0),
			new MenuItem(R.string.Gen_captain, 0) };
	/**
	 * Set true as the last step of BaseDialog.run, after the views, listeners and jersey task
	 * exist.
	 */
	boolean initialized = false;
	/**
	 * Holds the Formations pitch view, which BaseDialog adds to fill it.
	 */
	ViewGroup contentContainer;
	View overlayView, contentView;
	/** the action bar view */
	ActionBarView actionBar;
	/**
	 * Tracks the list's current SquadTab; onSaveInstanceState saves that tab's id.
	 */
	PlayerRoles squadViewController;
	/** handle to item view menu */
	ActionBarMenu viewMenu;
	/**
	 * Attached to the green action button by BaseDialog after setupViews has created it.
	 */
	ActionBarMenu orderMenu;
	/**
	 * Attached to the blue action button, whose text mirrors the chosen pitch value.
	 */
	ActionBarMenu playerInfoMenu;
	/** actionButton is enabled while the lineup can be edited */
	Button actionButton, secondaryButton;
	/**
	 * views used for displaying and editing team orders, by order type
	 */
	HashMap<OrderType, View> orderTypeViews;

	/** formations view */
	Formations formations;

	/**
	 * Scroll position of the list: adapter position of the first visible row and its pixel offset,
	 * restored by setSelectionFromTop in BaseDialog.
	 */
	int listFirstVisible, listFirstVisibleTop;

	/**
	 * Index into VIEW_TITLES, used also as the SquadTab id of the list view.
	 */
	int squadListViewType;
	DragAndDropListView squadList;
	TabbedSlideView tabbedView;
	/**
	 * Tab index of tabbedView; 2 is ORDERS_TAB.
	 */
	int activeTab;
	/**
	 * Kind of orders on show; the clear listener and the picker result both act on this kind.
	 */
	OrderType orderType;
	/** dispatcher of match-in-progress changes */

	private static EventBus eventDispatcher = EventBus.getInstance();

	/**
	 * background task cancelled when the activity is destroyed
	 */
	PendingTask pendingTask;
	/** receiving server-side broadcasts about squad and match players */
	ModuleListener broadcastListener;
	/** receiving match ended broadcast */
	ModuleListener matchEndedListener;
	/** listening when match is starting or finishing */
	ModuleListener matchInProgressListener;
	/** listening for inconsistent order taken broadcast */
	ModuleListener ordersInconsistentListener;
	/** onSaveInstanceState keys */
	private final static String Q_LIST_FIRST_VISIBLE = "squad_list_first_visible";
	private final static String Q_LIST_FIRST_VISIBLE_TOP = "squad_list_first_visible_top";
	private final static String Q_LIST_VIEW_TYPE = "squad_list_view_type";
	private final static String Q_FORMATIONS_INFO_TYPE = "formations_info_type";
	private final static String Q_ACTIVE_TAB = "active_tab";
	private final static String Q_ORDER_TYPE = "order_type";

	/**
	 * Read only from the launching intent's extras; it is not written to the saved bundle.
	 */
	private final static String Q_DISPLAY_TYPE = "display_type";

	/**
	 * Static, so the nested OrderType enum can store orders through it without an activity.
	 */
	static SquadManager dataManager = SquadManager.getInstance();
	public ModuleListener listener;
	/** layout params filling the parent */
	ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	/**
	 * 0 outside a match (the default when the extra is missing) and 1 in match mode, where the
	 * match controller decides editing and orders are not sent at once.
	 */
	int displayType;
	static MatchController matchController = MatchController.getInstance();
	/** broadcasts for manager (squad,SP,...) */
	private static final RequestType[] squadBroadcasts = { RequestType.GET_SQUAD_BROADCAST, RequestType.HIRE_DOCTOR, RequestType.HIRE_PHYSIO_TERAPIST,
			RequestType.HIRE_PSYCHOLOGIST, RequestType.AUCTION_CREATE, RequestType.EXTEND_PLAYER_CONTRACT,
			RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, RequestType.CHANGE_PLAYER_DATA };
	/** broadcasts from match controller */
	private static final RequestType[] matchBroadcasts = { RequestType.LIVE_MATCH_PLAYERS_UPDATED, RequestType.MATCH_PERIOD };

	/**
	 * Created lazily by updateRefreshTimer and stopped only in onDestroy.
	 */
	RefreshThread refreshTask;

	/**
	 * Dismiss menus and finish the current activity
	 */
	final void dismissMenusAndFinish() {
		// Traced methods pass this as argument 0 to the call tracer and exit in finally, so enter
		// and exit stay paired even when the body throws.
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // The menus exist only once setupViews has run, so a finish requested before that
		    // skips them.
		    if (viewMenu != null) {
		    	viewMenu.dismiss();
		    }
		    if (orderMenu != null) {
		    	orderMenu.dismiss();
		    }
		    finish();
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Takes a SquadTab id. Starts the refresh thread the first time the general info view is
	 * chosen, resumes it on later visits and pauses it for any other view.
	 */
	final void updateRefreshTimer(int activeTab) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    if (SquadTab.fromId(activeTab) == SquadTab.GENERAL_INFO) {
		    	if (refreshTask == null) {
		    	    refreshTask = new RefreshThread();
		    	    refreshTask.start();
		    	} else {
		    	    refreshTask.resumeRefresh();
		    	}
		    } else {
		    	if (refreshTask != null) {
		    	    refreshTask.pause();
		    	}
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Initialise/reset menus and formations
	 */
	final void setupViews() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // view menu
		    viewMenu = new ActionBarMenu(this);
		    // These items must stay in the order of VIEW_TITLES, since
		    // TrainingStretchClickListener uses a title's position in that array as the SquadTab
		    // id.
		    viewMenu.setItems(new MenuItem[] { new MenuItem(R.string.FrmLineUp_cmbViews_General, 0), new MenuItem(R.string.FrmLineUp_cmbViews_Selection, 0),
		    		new MenuItem(R.string.FrmPlayer_Stats, 0), new MenuItem(R.string.FrmLineUp_cmbViews_Defending, 0),
		    		new MenuItem(R.string.FrmLineUp_cmbViews_Attacking, 0), new MenuItem(R.string.FrmLineUp_cmbViews_Phisical, 0),
		    		new MenuItem(R.string.FrmLineUp_cmbViews_Contract, 0) }, new TrainingStretchClickListener(this));

		    orderMenu = new ActionBarMenu(this);
		    MenuItem[] items = null;
		    // Display type 0 gets the substitution items and 1 the penalty items; any other value
		    // passes no item array.
		    switch (displayType) {
		    case 0:
		    	items = substitutionOrderItems;
		    	break;
		    case 1:
		    	items = penaltyOrderItems;
		    	break;
		    default:
		    	break;
		    }
		    orderMenu.setItems(items, new TrainingMatchClickListener(this));

		    // Only the view menu is attached here; BaseDialog attaches the order and player info
		    // menus after this method has created them.
		    viewMenu.attach(actionBar, ActionBarButton.SWITCH);
		    playerInfoMenu = new ActionBarMenu(this);
		    playerInfoMenu.setItems(new MenuItem[] { new MenuItem(R.string.FrmPlayer_Condition, 0), new MenuItem(R.string.FrmPlayer_Moral, 0),
		    		new MenuItem(R.string.FrmPlayer_Quality, 0) }, new PlayerInfoClickListener(this));

		    // A type restored from the bundle in onCreate is kept; otherwise condition is the
		    // default, matching the blue button's initial Condition text.
		    if (formationInfoType == null) {
		    	setFormationInfoType(FormationInfoType.FORMATION_INFO_CONDITION);
		    }

		    formations.setFormationInfoType(formationInfoType);
		    formations.refresh();
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * 0 outside a match, 1 in match mode.
	 */
	public int getDisplayType() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
			return displayType;
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Chosen pitch value: restored in onCreate, defaulted in setupViews and changed by
	 * PlayerInfoClickListener.
	 */
	private FormationInfoType formationInfoType;

	public FormationInfoType getFormationInfoType() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
			return formationInfoType;
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // Request 1024 is the player picker started by OrderSlotClickListener. On RESULT_OK
		    // its playerID extra goes into the slot selected before launch, in the orders on show;
		    // a missing extra gives 0. A cancelled pick leaves the orders as they were.
		    switch (requestCode) {
		    case 1024: // player selection
		    	if (resultCode == RESULT_OK) {
		    	    View v = orderTypeViews.get(orderType);
		    	    if (v != null) {
		    		orderType.applyPlayer(data.getLongExtra("playerID", 0), v, actionButton, displayType);
		    	    }

		    	}
		    	break;
		    default:
		    	super.onActivityResult(requestCode, resultCode, data);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * In match mode, leaving by back also cancels the pending orders with the match controller;
	 * the Team orders menu item instead finishes with RESULT_OK.
	 */
	@Override
	public void onBackPressed() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    super.onBackPressed();
		    if (displayType == 1) {
		    	matchController.cancelOrders();
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Load the data and initialise the activity
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    super.onCreate(savedInstanceState);
		    // Without a logged-in session the screen finishes before any view is built or handler
		    // task posted.
		    if (!AppSession.isLoggedIn()) {
		    	finish();
		    } else {
		    	// Only the formation info type is read here; the rest of the saved state is read
		    	// in onRestoreInstanceState.
		    	if (savedInstanceState != null) {
		    	    // setup from bundle
		    	    Integer formationsInfoType = savedInstanceState.getInt(Q_FORMATIONS_INFO_TYPE);
		    	    if (formationsInfoType != null) {
		    	    	formationInfoType = FormationInfoType.fromId(formationsInfoType);
		    	    }
		    	}
		    	// getExtras() returns null when the intent carries no extras, so the call throws
		    	// and the display type falls back to 0.
		    	try {
		    	    displayType = getIntent().getExtras().getInt(Q_DISPLAY_TYPE);
		    	} catch (Exception e) {
		    	    displayType = 0;
		    	}
		    	squadListViewType = SquadTab.GENERAL_INFO.getId();
		    	boolean isTakingPentalties = false;
		    	// Match mode: fetch match data if none is loaded yet, open the list on the
		    	// selection view, and read whether the screen was opened for penalty takers.
		    	if (displayType == 1) {
		    	    if (matchController.getMatchData() == null) {
		    		matchController.requestMatchData();
		    	    }
		    	    squadListViewType = (SquadTab.SELECTION.getId());
		    	    try {
		    		isTakingPentalties = getIntent().getExtras().getBoolean("is_for_penalties");
		    	    } catch (Exception e) {
		    	    }
		    	}
		    	// Penalty taking opens tab 2 (ORDERS_TAB) on the penalty takers; otherwise tab 0
		    	// with the general orders.
		    	if (isTakingPentalties) {
		    	    orderType = OrderType.PENALTY_TAKERS;
		    	    activeTab = 2;
		    	} else {
		    	    orderType = OrderType.GENERAL;
		    	    activeTab = 0;
		    	}
		    	listFirstVisible = listFirstVisibleTop = 0;
		    	// The views are built by BaseDialog after onCreate returns, so orderType,
		    	// activeTab and the list fields must be set before this post;
		    	// onRestoreInstanceState may overwrite them first.
		    	getHandler().post(new BaseDialog(this));
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // Teardown runs inside a trace state and a critical session section, each closed in
		    // finally; the session manager and event tracker are told afterwards only when no
		    // critical section or trace state is still open.
		    ActivityRegistry.getInstance().onDestroyed(this);
		    TraceRegistry.TraceState.begin();
		    try {
		    	SessionManager.SessionState.enterCritical();
		    	try {
		    	    super.onDestroy();

		    	    unregisterListeners();

		    	    // Cancelling the jersey task keeps its onPostExecute from refreshing the pitch
		    	    // of a destroyed screen.
		    	    if (pendingTask != null) {
		    		pendingTask.cancel(true);
		    		pendingTask = null;
		    	    }
		    	    if (viewMenu != null) {
		    		viewMenu.dismiss();
		    	    }
		    	    if (orderMenu != null) {
		    		orderMenu.dismiss();
		    	    }
		    	    if (playerInfoMenu != null) {
		    		playerInfoMenu.dismiss();
		    	    }
		    	    if (refreshTask != null) {
		    		refreshTask.stopRefresh();
		    	    }
		    	    // Closes the player picker for request 1024 if it is still open.
		    	    finishActivity(1024);

		    	} finally {
		    	    SessionManager.SessionState.exitCritical();
		    	}
		    } finally {
		    	TraceRegistry.TraceState.end();
		    }

		    if (!SessionManager.SessionState.isCritical()) {
		    	SessionManager.getInstance().onActivityDestroyed(this);
		    }
		    if (!TraceRegistry.TraceState.isActive()) {
		    	TraceRegistry.getEventTracker().release(this);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onPause() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    try {
		    	super.onPause();
		    	// Match mode marks the match manager inactive while paused and active again in
		    	// onResume; the activity registry is told in finally even if super throws.
		    	if (displayType == 1) {
		    	    MatchManager.get(this).setActive(false);
		    	}
		    } finally {
		    	ActivityRegistry.getInstance().onPaused(this);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    super.onRestoreInstanceState(savedInstanceState);
		    // A key is missing when its view was null at save time, so the defaults apply: list
		    // top, general info view, general orders and tab 0.
		    listFirstVisible = savedInstanceState.getInt(Q_LIST_FIRST_VISIBLE, 0);
		    listFirstVisibleTop = savedInstanceState.getInt(Q_LIST_FIRST_VISIBLE_TOP, 0);
		    squadListViewType = savedInstanceState.getInt(Q_LIST_VIEW_TYPE, SquadTab.GENERAL_INFO.getId());
		    // fromId maps an unknown id to GENERAL.
		    orderType = OrderType.fromId(savedInstanceState.getInt(Q_ORDER_TYPE, OrderType.GENERAL.getId()));
		    activeTab = savedInstanceState.getInt(Q_ACTIVE_TAB, 0);
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onResume() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    try {
		    	super.onResume();
		    	if (displayType == 1) {
		    	    MatchManager.get(this).setActive(true);
		    	}
		    } finally {
		    	ActivityRegistry.getInstance().onResumed(this);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    super.onSaveInstanceState(outState);
		    // Each value is written only when its view exists, so a save before BaseDialog has run
		    // stores no view state.
		    if (squadList != null) {
		    	outState.putInt(Q_LIST_FIRST_VISIBLE, squadList.getFirstVisiblePosition());
		    	final View topChild = squadList.getChildAt(0);
		    	// Offset of the first visible row's top below the list's top padding, negative
		    	// when the row is partly scrolled out: a row top of 4 with padding 10 stores -6,
		    	// which setSelectionFromTop puts back.
		    	outState.putInt(Q_LIST_FIRST_VISIBLE_TOP, topChild != null ? topChild.getTop() - squadList.getPaddingTop() : 0);
		    }
		    if (squadViewController != null) {
		    	outState.putInt(Q_LIST_VIEW_TYPE, squadViewController.getCurrentTab().getId());
		    }
		    if (tabbedView != null) {
		    	outState.putInt(Q_ACTIVE_TAB, tabbedView.getCurrentViewIndex());
		    }
		    if (orderType != null) {
		    	outState.putInt(Q_ORDER_TYPE, orderType.getId());
		    }
		    if (formations != null) {
		    	// The type saved is the one the pitch holds, not the activity field.
		    	FormationInfoType formationsInfoType = formations.getFormationInfoType();
		    	if (formationsInfoType != null) {
		    	    outState.putInt(Q_FORMATIONS_INFO_TYPE, formationsInfoType.getId());
		    	}
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}

	}

	public void setFormationInfoType(FormationInfoType formationInfoType) {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
			// Stores the value only; callers must also set it on the pitch and refresh it, as
			// PlayerInfoClickListener does.
			this.formationInfoType = formationInfoType;
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	public void updateActionButton() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // Match mode asks the match controller whether the line-up can be edited; any other
		    // display type asks the squad manager. actionButton exists only after BaseDialog has
		    // built the bar.
		    switch (displayType) {
		    case 1:
		    	actionButton.setEnabled(matchController.isLineupEditable());
		    	break;
		    default:
		    	actionButton.setEnabled(dataManager.isSquadEditable());
		    	break;
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	final void registerListeners() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // broadcastListener is registered both with the squad manager and with the match
		    // controller, so squad and live match broadcasts end in the same refresh. Each
		    // registration has its removal in unregisterListeners, and the two must change
		    // together.
		    dataManager.subscribe(squadBroadcasts, broadcastListener);
		    matchController.register(RequestType.MATCH_ENDED_BROADCAST, matchEndedListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	// The event tracker gets argument 0 of the traced call, which is this as passed to
		    	// enter above.
		    	TraceRegistry.getEventTracker().onListenerAdded(RequestType.MATCH_ENDED_BROADCAST, matchEndedListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), matchController);
		    }
		    matchController.register(matchBroadcasts, broadcastListener);
		    matchController.register(RequestType.GIVE_ORDERS_INCONSISTENT, ordersInconsistentListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	TraceRegistry.getEventTracker().onListenerAdded(RequestType.GIVE_ORDERS_INCONSISTENT, ordersInconsistentListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), matchController);
		    }
		    eventDispatcher.subscribe(RequestType.MATCH_IN_PROGRESS_CHANGE, matchInProgressListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	TraceRegistry.getEventTracker().onListenerAdded(RequestType.MATCH_IN_PROGRESS_CHANGE, matchInProgressListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), eventDispatcher);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	private void unregisterListeners() {
		Object o[] = new Object[] { this };
		TraceRegistry.CallTracer.enter(o);
		try {
		    // Removes exactly what registerListeners added, in the same order; called from
		    // onDestroy.
		    dataManager.unsubscribe(squadBroadcasts, broadcastListener);
		    matchController.unregister(RequestType.MATCH_ENDED_BROADCAST, matchEndedListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	TraceRegistry.getEventTracker().onListenerRemoved(RequestType.MATCH_ENDED_BROADCAST, matchEndedListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), matchController);
		    }
		    matchController.unregister(matchBroadcasts, broadcastListener);
		    matchController.unregister(RequestType.GIVE_ORDERS_INCONSISTENT, ordersInconsistentListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	TraceRegistry.getEventTracker().onListenerRemoved(RequestType.GIVE_ORDERS_INCONSISTENT, ordersInconsistentListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), matchController);
		    }
		    eventDispatcher.unsubscribe(RequestType.MATCH_IN_PROGRESS_CHANGE, matchInProgressListener);
		    if (TraceRegistry.CallTracer.isEnableEventTracing()) {
		    	TraceRegistry.getEventTracker().onListenerRemoved(RequestType.MATCH_IN_PROGRESS_CHANGE, matchInProgressListener,
		    			(BaseActivity) TraceRegistry.CallTracer.getArgument(0), eventDispatcher);
		    }
		} finally {
		    TraceRegistry.CallTracer.exit();
		}
	}

	/** The squad list's adapter. */
	SquadAdapter squadAdapter;

	/** The list's views in the order of the view menu. */
	static final int[] VIEW_TITLES = { R.string.FrmLineUp_cmbViews_General, R.string.FrmLineUp_cmbViews_Selection,
			R.string.FrmPlayer_Stats, R.string.FrmLineUp_cmbViews_Defending, R.string.FrmLineUp_cmbViews_Attacking,
			R.string.FrmLineUp_cmbViews_Phisical, R.string.FrmLineUp_cmbViews_Contract };

	/** The tab of the orders. */
	static final int ORDERS_TAB = 2;

	/** Shows the orders of the given kind on the orders tab. */
	final void showOrders(OrderType type) {
		// The orders tab shows one editor at a time; the other stays in orderTypeViews with its
		// slots, so switching back shows them unchanged.
		orderType = type;
		ViewGroup container = (ViewGroup) findViewById(R.id.squad_orders);
		container.removeAllViews();
		container.addView(orderTypeViews.get(type));
	}

	/** The squad changed: the list, the pitch, the orders and the button follow. */
	final void refreshSquad() {
		// Called only from swapPlayers and the listeners' callbacks, both of which exist only
		// after BaseDialog has built the adapter, pitch and order editors.
		squadAdapter.refresh();
		formations.refresh();
		for (OrderType type : OrderType.values()) {
			((PlayerOrders) orderTypeViews.get(type)).setPlayerIds(dataManager.getOrders(type.firstBit, type.slots));
		}
		updateActionButton();
	}

	/**
	 * Two players change places in the line-up while it may be edited. Outside a match the new
	 * line-up is sent at once; in a match it goes with the orders when they are given.
	 */
	final void swapPlayers(long first, long second) {
		// Equal ids mean a row dropped onto itself, so nothing is swapped.
		boolean editable = displayType == 1 ? matchController.isLineupEditable() : dataManager.isSquadEditable();
		if (editable && first != second) {
			dataManager.swapPlayers(first, second);
			refreshSquad();
			// Outside match mode the tactics are submitted at once; in match mode the swap waits
			// for Team orders, which finishes with RESULT_OK.
			if (displayType != 1) {
				matchController.submitTactics(null);
			}
		}
	}

	/**
	 * The kinds of team orders: the general ones (captain and the takers of free kicks, corners
	 * and penalties) and the penalty takers for a shoot-out, in their order.
	 */
	enum OrderType {
		/**
		 * GENERAL has 4 slots from bit 0 and PENALTY_TAKERS 5 slots from bit 4, so their bit
		 * ranges, 0 to 3 and 4 to 8, do not overlap.
		 */
		GENERAL(4, 0),
		PENALTY_TAKERS(5, 4);

		final int slots;
		/** The bit of a player's orders that stands for the first slot. */
		final int firstBit;

		OrderType(int slots, int firstBit) {
			this.slots = slots;
			this.firstBit = firstBit;
		}

		/**
		 * Ids are ordinals, so reordering the constants changes what a saved bundle's order type
		 * means.
		 */
		int getId() {
			return ordinal();
		}

		static OrderType fromId(int id) {
			// An id outside the range, such as -1 or 7, gives GENERAL.
			return id >= 0 && id < values().length ? values()[id] : GENERAL;
		}

		/** The picked player goes into the orders' chosen slot; the orders may then be given. */
		void applyPlayer(long playerId, View ordersView, Button actionButton, int displayType) {
			// setPlayer reports whether the slot took the player; only then is the button enabled
			// and the orders kept, so a rejected pick changes nothing.
			if (((PlayerOrders) ordersView).setPlayer(playerId)) {
				actionButton.setEnabled(true);
				save((PlayerOrders) ordersView, displayType);
			}
		}

		/** The orders as they are shown are kept; outside a match they are sent at once. */
		void save(PlayerOrders orders, int displayType) {
			// firstBit tells the squad manager which range of order bits these ids fill.
			dataManager.setOrders(firstBit, orders.getPlayerIds());
			if (displayType != 1) {
				matchController.submitTactics(null);
			}
		}
	}

	/** Draws the club's jersey for the pitch off the main thread, then fills the pitch. */
	static final class PendingTask extends AsyncTask<Void, Void, Void> {
		/**
		 * PendingTask holds the activity strongly; onDestroy cancels it.
		 */
		private final SquadActivity activity;

		PendingTask(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The default Headers instance stands in when the club has no home jersey headers, so
			// the loader is not given null.
			app.proto.Headers colours = ClubManager.getInstance().getHomeJerseyHeaders();
			eu.jaltevia.topeleven.android.utils.BitmapLoader.loadJersey(colours != null ? colours : app.proto.Headers.getDefaultInstance());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread once the jersey is loaded, so the pitch is redrawn with it.
			activity.formations.refresh();
		}
	}

	/** Sets the screen up once it is shown: the tabs, the list, the pitch, the orders and the bar. */
	static final class BaseDialog implements Runnable {
		private final SquadActivity activity;

		BaseDialog(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			final SquadActivity a = activity;
			// The content view is set here, so every findViewById follows it.
			a.setContentView(R.layout.squad);
			a.actionBar = (ActionBarView) a.findViewById(R.id.action_bar);
			a.tabbedView = (TabbedSlideView) a.findViewById(R.id.squad_tabs);
			a.squadList = (DragAndDropListView) a.findViewById(R.id.squad_list);
			a.contentContainer = (ViewGroup) a.findViewById(R.id.squad_formation);

			// The list opens on the view restored from the bundle or chosen in onCreate.
			a.squadViewController = new PlayerRoles(SquadTab.fromId(a.squadListViewType));
			a.squadAdapter = new SquadAdapter(a, a.squadViewController, -1, a.displayType);
			a.squadList.setAdapter(a.squadAdapter);
			// Restores the scroll position saved in onSaveInstanceState, or the top.
			a.squadList.setSelectionFromTop(a.listFirstVisible, a.listFirstVisibleTop);

			a.formations = new Formations(a, null, 0, ClubManager.getInstance().getClubId());
			a.contentContainer.addView(a.formations, a.fillParams);

			// One editor per order kind, sharing the slot and clear listeners and loaded from the
			// stored orders.
			a.orderTypeViews = new HashMap<OrderType, View>();
			View.OnClickListener slotListener = new OrderSlotClickListener(a), clearListener = new OrderSlotClearListener(a);
			for (OrderType type : OrderType.values()) {
				PlayerOrders orders = new PlayerOrders(a, type.slots, slotListener, clearListener);
				orders.setPlayerIds(dataManager.getOrders(type.firstBit, type.slots));
				a.orderTypeViews.put(type, orders);
			}
			// showOrders needs orderTypeViews filled first.
			a.showOrders(a.orderType);
			a.squadList.addDragListener(new LineupDragListener(a));

			a.actionBar.addButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(a));
			a.actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(a));
			a.actionBar.addButton(ActionBarButton.SWITCH).setText(R.string.FrmLineUp_cmbViews_General);
			// The buttons must exist before setupViews, which attaches the view menu to the SWITCH
			// button; the other two menus are attached once setupViews has created them.
			a.actionButton = a.actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
			a.actionButton.setText(R.string.Team_orders);
			a.secondaryButton = a.actionBar.addButton(ActionBarButton.BLUE_BUTTON_RIGHT);
			a.secondaryButton.setText(R.string.FrmPlayer_Condition);
			a.setupViews();
			a.orderMenu.attach(a.actionBar, ActionBarButton.GREEN_BUTTON_RIGHT);
			a.playerInfoMenu.attach(a.actionBar, ActionBarButton.BLUE_BUTTON_RIGHT);

			// matchInProgressListener uses the SQUAD kind, so a match start or finish simply
			// refreshes the screen.
			a.broadcastListener = new SquadListener(a, SquadListener.SQUAD);
			a.matchEndedListener = new SquadListener(a, SquadListener.MATCH_ENDED);
			a.matchInProgressListener = new SquadListener(a, SquadListener.SQUAD);
			a.ordersInconsistentListener = new SquadListener(a, SquadListener.ORDERS_INCONSISTENT);
			// Registered only after the views exist, since every callback ends in refreshSquad.
			a.registerListeners();

			a.tabbedView.setActiveTab(a.activeTab);
			// The list view type, not the tab, decides whether the refresh thread starts.
			a.updateRefreshTimer(a.squadListViewType);
			a.updateActionButton();
			a.pendingTask = new PendingTask(a);
			a.pendingTask.execute();
			a.initialized = true;
			// The squad manager update follows listener registration.
			dataManager.update(0, 0);
		}
	}

	/** What the server says about the squad or the match: the screen follows. */
	static final class SquadListener extends ModuleListener {
		/**
		 * The kind chooses what a success callback does beyond refreshing.
		 */
		static final int SQUAD = 0, MATCH_ENDED = 1, ORDERS_INCONSISTENT = 2;

		private final SquadActivity activity;
		private final int kind;

		SquadListener(SquadActivity activity, int kind) {
			// Every instance is built with GET_SQUAD_BROADCAST and the activity's handler,
			// whatever it is registered for.
			super(RequestType.GET_SQUAD_BROADCAST, activity.getHandler());
			this.activity = activity;
			this.kind = kind;
		}

		@Override
		public ModuleListener clone() {
			// A clone has the same activity and kind.
			return new SquadListener(activity, kind);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					// A match end closes the screen only in match mode; otherwise it falls through
					// to a refresh like any squad change.
					if (kind == MATCH_ENDED && activity.displayType == 1) {
						activity.dismissMenusAndFinish();
						return;
					}
					// Inconsistent orders open a dialog, then the refresh shows the orders as
					// stored.
					if (kind == ORDERS_INCONSISTENT) {
						activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
					}
					activity.refreshSquad();
				}
			}));
		}
	}

	/** The view menu: the list shows the chosen view. */
	static final class TrainingStretchClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		TrainingStretchClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The tapped title is looked up in VIEW_TITLES; its index becomes both the list view
			// type and the SquadTab id, so the Stats item gives 2. An unmatched title changes
			// nothing but the menu still hides.
			int title = ((MenuItem) v.getTag()).titleResId;
			for (int i = 0; i < VIEW_TITLES.length; i++) {
				if (VIEW_TITLES[i] == title) {
					activity.squadListViewType = i;
					activity.squadViewController.setCurrentTab(SquadTab.fromId(i));
					activity.actionBar.getButton(ActionBarButton.SWITCH).setText(title);
					activity.squadAdapter.refresh();
					activity.updateRefreshTimer(i);
				}
			}
			activity.viewMenu.hide();
		}
	}

	/** The orders menu: the orders tab shows the chosen kind; substitutions are made on the list. */
	static final class TrainingMatchClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		TrainingMatchClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			int title = ((MenuItem) v.getTag()).titleResId;
			activity.orderMenu.hide();
			// Team orders in match mode ends the screen with RESULT_OK; outside match mode it only
			// hides the menu. Substitutions goes to list tab 0. Any other item shows orders on tab
			// 2, and only Penalties in match mode picks the shoot-out takers, so Captain gives
			// GENERAL.
			if (title == R.string.Team_orders && activity.displayType == 1) {
				// the orders are given: the match sends them
				activity.setResult(RESULT_OK);
				activity.dismissMenusAndFinish();
			} else if (title == R.string.Gen_substitutions) {
				activity.tabbedView.setActiveTab(0);
			} else if (title != R.string.Team_orders) {
				activity.showOrders(title == R.string.Penalties && activity.displayType == 1 ? OrderType.PENALTY_TAKERS : OrderType.GENERAL);
				activity.tabbedView.setActiveTab(ORDERS_TAB);
			}
		}
	}

	/** The player info menu: the pitch shows the chosen value under each player. */
	static final class PlayerInfoClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		PlayerInfoClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			int title = ((MenuItem) v.getTag()).titleResId;
			// Moral and Quality map to their types; any other title gives condition.
			FormationInfoType type = title == R.string.FrmPlayer_Moral ? FormationInfoType.FORMATION_INFO_MORAL
					: title == R.string.FrmPlayer_Quality ? FormationInfoType.FORMATION_INFO_QUALITY
					: FormationInfoType.FORMATION_INFO_CONDITION;
			activity.setFormationInfoType(type);
			activity.formations.setFormationInfoType(type);
			activity.formations.refresh();
			activity.secondaryButton.setText(title);
			activity.playerInfoMenu.hide();
		}
	}

	/** A slot of the orders: the player picked next (request 1024) goes there. */
	static final class OrderSlotClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		OrderSlotClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The slot is selected in its orders before the picker starts, so onActivityResult
			// puts the pick there.
			PlayerDropSlot slot = (PlayerDropSlot) v;
			slot.getMyOrders().select(slot);
			SelectPlayerActivity.launch(activity, 1024, false, -1, activity.displayType);
		}
	}

	/** A slot's X: the slot is emptied, and the orders kept so. */
	static final class OrderSlotClearListener implements View.OnClickListener {
		private final SquadActivity activity;

		OrderSlotClearListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			PlayerDropSlot slot = (PlayerDropSlot) v;
			// -1 empties the slot. The orders are saved under the kind on show, since only the
			// shown editor's slots can be tapped.
			slot.setPlayerId(-1);
			activity.orderType.save(slot.getMyOrders(), activity.displayType);
		}
	}

	/**
	 * A row dragged by its grabber and dropped on another row: the two players change places in
	 * the line-up. The pitch has a tab of its own, so nothing is dropped outside the list; a tap on
	 * a row opens nothing.
	 */
	static final class LineupDragListener implements DragAndDropListView.DragEventListener {
		private final SquadActivity activity;

		LineupDragListener(SquadActivity activity) {
			this.activity = activity;
		}

		/**
		 * Only the drop matters; moves, outside drops, external drops and taps are ignored.
		 */
		@Override
		public void onDragMoved(int fromPosition, int toPosition) {
		}

		@Override
		public void onDragOutside(int x, int y) {
		}

		@Override
		public void onDrop(int fromPosition, int toPosition) {
			// row 0 is the caption
			if (fromPosition > 0 && toPosition > 0) {
				activity.swapPlayers(activity.squadAdapter.getItemId(fromPosition), activity.squadAdapter.getItemId(toPosition));
			}
		}

		@Override
		public void onExternalDrop(int fromPosition, int x, int y) {
		}

		@Override
		public void onItemTapped(View item) {
		}
	}

	/**
	 * The home button closes the menus and the screen.
	 */
	static final class HomeClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		HomeClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.dismissMenusAndFinish();
		}
	}

	/**
	 * The help button opens the help screen for the squad topic.
	 */
	static final class HelpClickListener implements View.OnClickListener {
		private final SquadActivity activity;

		HelpClickListener(SquadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(activity, "squad");
		}
	}
}
