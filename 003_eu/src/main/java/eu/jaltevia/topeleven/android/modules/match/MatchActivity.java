/*
 * Shows one live match on a screen made of a header, a ticker and a tabbed slider with highlights,
 * line-ups, commentary, statistics and supporters, all read from the MatchController and
 * MatchManager singletons. startMatch opens the screen. onCreate binds the views, then either
 * waits for a join already in flight (JoinTask) or sends a new one (LoadMatchTask). Both paths end
 * in onJoined, which loads names, pictures and bitmaps, starts SupportersTask and calls
 * onMatchReady to fill the header and register the listeners. After that, match pushes arrive
 * through the MatchListener subclasses and PollTask checks every second for the end of the match.
 * releaseMatch cancels the tasks and removes the listeners, while leaveMatch clears the
 * controller's match only once that match is over.
 */
package eu.jaltevia.topeleven.android.modules.match;

import app.proto.Headers;
import app.proto.Session;
import app.proto.Settings5;
import app.proto.Request;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ManagerPictureView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.match.commentary.CommentaryAdapter;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentCache;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentEntry;
import eu.jaltevia.topeleven.android.modules.squad.SquadActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collection;

public class MatchActivity extends BaseActivity {

	/**
	 * Tag for every log line written by this screen.
	 */
	static final String TAG = MatchActivity.class.getSimpleName();

	/** Action bar */
	private ActionBarView actionBar;

	/** Match header views */
	private View headerView;
	/**
	 * Header views, filled by populateHeader; PeriodListenerImpl.show later rewrites time and
	 * result through getTimeView and getResultView.
	 */
	private TextView time;
	private TextView result;
	private ImageView homeEmblemView;
	private ImageView awayEmblemView;
	private TextView homeTeam;
	private TextView awayTeam;
	private TextView homeManager;
	private TextView awayManager;
	private ImageView homeManagerPictureView;
	private ImageView awayManagerPictureView;
	private TextView homeManagerLevelView;
	private TextView awayManagerLevelView;
	private TextView competitionTypeView;

	/** Ticker view */
	private TickerView ticker;

	/** Highlights */
	private HighlightsView highlightsView;
	/**
	 * Package-private; onCreate gives home a PlayerOnPitchGetter and away an
	 * OpponentOnPitchGetter, and onDestroy clears both again.
	 */
	FormationsView homeFormationView;
	FormationsView awayFormationView;

	/** Slider scroll target */
	private int scrollTarget;

	/** List of commentaries */
	private ListView commentariesList;
	/**
	 * Null until populateHeader creates it, which is why PeriodListenerImpl.show checks it before
	 * adding commentary.
	 */
	private CommentaryAdapter commentariesAdapter;

	/** List of players in a match */
	private ListView squadList;
	/**
	 * Created in populateHeader before matchLoaded is set, so any listener gated on isMatchLoaded
	 * can use it without a null check.
	 */
	SquadAdapter squadAdapter;

	/** Slider containing commentaries and highlights */
	private TabbedSlideView slider;

	/** Match statistics */
	private MatchStatsView statsView;

	/** Supporters tab views */
	ImageView stadiumImage;
	/**
	 * Stadium panel texts; loadStadium fills them when the home team owns the stadium and hides
	 * them otherwise.
	 */
	private TextView stadiumName;
	private TextView crowd;
	private TextView possession;
	private TextView neutralStadium;
	/**
	 * Package-private so CrowdLayoutListener can resize it; it is hidden when the stadium is
	 * neutral.
	 */
	View crowdLine;
	private TickerView supportersTicker;
	private View managersContainer;
	private View managersNoOneView;
	private ManagerPictureView homeSupporterPicture;
	private TextView homeSupporterName;
	private TextView homeSupporterPossession;
	private ManagerPictureView awaySupporterPicture;
	private TextView awaySupporterName;
	private TextView awaySupporterPossession;
	/**
	 * These three containers are read by GlobalLayoutListener; refreshSupporters empties and
	 * refills the left and right ones.
	 */
	ViewGroup supportersContainer;
	ViewGroup leftSupportersContainer;
	ViewGroup rightSupportersContainer;
	private View supportersNoOneView;
	/**
	 * Its height, less the padding, sets crowdLine's height in CrowdLayoutListener.
	 */
	View crowdContainer;	

	/** Starts a match 
	 * @param matchId match id
	 * @param remoteMatchId remote match id */
	public static void startMatch(BaseActivity activity, long matchId, long remoteMatchId) {
		// A match id of 0 starts nothing and only logs an error.
		if (matchId != 0) {
			MatchController matchController = MatchController.getInstance();
			MatchManager matchManager = MatchManager.getInstance(activity);
			
			// clear the previous match when another one is opened
			if (matchId != matchController.getMatchId()) {
				// When the id equals the controller's current one, nothing is cleared, so onCreate
				// reuses whatever the controller still holds for that match.
				matchController.clear();
				matchManager.clearTicker();
			}
	
			Intent intent = new Intent(activity, MatchActivity.class);
			intent.putExtra("matchId", matchId);
			intent.putExtra("remoteMatchId", remoteMatchId);
			// The result of this screen goes back to the calling activity under request code
			// Integer.MAX_VALUE.
			activity.startActivityForResult(intent, Integer.MAX_VALUE);
		} else {
			Log.e(TAG, "Error joining match: match id is 0");
		}
	}

	/** Shows the Join error dialog */
	final void showJoinError() {
		// leaveMatch at the end stops processing and finishes this screen after the dialog is
		// shown.
		hideProgress();
		showErrorDialog(getString(R.string.join_match_error));
		leaveMatch();
	}
	
	/** Releases all data from previous match */
	private void releaseMatch() {
		// Each task is null-checked because it exists only if the path that creates it ran;
		// onPause (when finishing) and onDestroy can both reach this method.
		if (supportersTask != null) {
			supportersTask.cancel(true);
		}
		
		if (joinTask != null) {
			joinTask.cancel(true);
		}
		
		if (loadMatchTask != null) {
			loadMatchTask.cancel(true);
		}
		
		if (pollTask != null) {
			// PollTask is a handler loop, not a thread; with the flag set, its next run returns
			// without reposting itself, which ends the loop.
			pollTask.cancelled = true;
		}
		
		// Listeners go before detaching, so controller pushes stop reaching this screen's views.
		unregisterListeners();
		MatchManager.getInstance(this).detach(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish if not logged in
		if (!(AppSession.isLoggedIn())) {
			// Finishing here leaves every view field null, which is why onDestroy and
			// unregisterListeners null-check what they touch.
			finish();
			return;
		}
		
		setContentView(R.layout.match);

		final MatchController matchController = MatchController.getInstance();

		// Must precede the slider, stats and getter setup below, which use the bound fields.
		bindViews();

		// set up scroll target for slider
		scrollTarget = slider.indexOfContent(findViewById(R.id.match_highlights_scroller));
		// Statistics are drawn into the match_stats layout; onTickerUpdate feeds them.
		statsView = new MatchStatsView((LinearLayout) findViewById(R.id.match_stats));
		// The getters supply player names and players on the pitch; onDestroy sets them back to
		// null.
		highlightsView.setPlayerNameGetter(new PlayerNameGetter());
		homeFormationView.setPlayerOnPitchGetter(new PlayerOnPitchGetter());
		awayFormationView.setPlayerOnPitchGetter(new OpponentOnPitchGetter());

		// Creates the listeners before anything can register them; PollTask's constructor also
		// posts its first run one second from now.
		createListeners();
		
		// create action bar
		actionBar.addButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
		actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));

		// create give orders button
		giveOrdersButton = actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		// Stays hidden until onMatchReady shows it, and it is shown only for the user's own match.
		giveOrdersButton.setVisibility(View.GONE);
		giveOrdersButton.setOnClickListener(new GiveOrdersClickListener(this));
		giveOrdersButton.setText(getResources().getString(R.string.FrmGiveOrders_title) + " ");
		giveOrdersButton.setEnabled(!matchController.isSupportRequested()); // disable giving orders if a support request is made

		// start processing commentaries
		MatchManager matchManger = MatchManager.getInstance(this);
		// Attached here and detached in releaseMatch.
		matchManger.attach(this);

		// get match id form extras
		final Intent intent = getIntent();
		// Missing extras read as 0.
		long matchId = intent.getLongExtra("matchId", 0);
		long remoteId = intent.getLongExtra("remoteMatchId", 0);

		// load model from Controller
		if (savedInstanceState == null) {
			// Fresh start: if a join request is already pending, JoinTask waits for it instead of
			// sending a second join.
			if (matchController.isRequestPending(RequestType.JOIN_MATCH, (com.google.a.bg) null)) {
				joinTask = new JoinTask(this);
				joinTask.execute();
			} else {
				// Otherwise a new join is sent with the ids from the intent.
				showProgress();
				loadMatchTask = new LoadMatchTask(this);
				loadMatchTask.execute(matchId, remoteId);
			}
		} else {
			// Recreated screen: the saved flags are trusted only while a join is pending or the
			// match is over; in any other case the join is sent again.
			if (matchController.isRequestPending(RequestType.JOIN_MATCH, (com.google.a.bg) null) || matchController.isMatchOver()) {
				facebookInfoLoaded = savedInstanceState.getBoolean("facebookInfoLoaded");
				teamImagesDownloaded = savedInstanceState.getBoolean("teamImagesDownloaded");
				slider.setActiveTab(savedInstanceState.getInt("activeTab"));
				
				// When names, pictures and bitmaps were all present before, they are loaded again
				// and the screen goes straight to onMatchReady without any join.
				if (facebookInfoLoaded && teamImagesDownloaded) {
					loadFacebookInfo();
					loadTeamImages();
					
					// The tactics listener is re-added only when a support request was made.
					if (matchController.isSupportRequested()) {
						matchController.addListener(RequestType.CHANGE_MATCH_TACTICS, tacticsListener);	
					}
					
					supportersTask = new SupportersTask(this);
					supportersTask.execute();
					onMatchReady();
				} else {
					// Some saved data was incomplete, so the screen waits for the pending join and
					// fills itself from it.
					showProgress();
					joinTask = new JoinTask(this);
					joinTask.execute();
				}
			} else {
				// Neither pending nor over: the join is sent anew, as on a fresh start.
				showProgress();
				loadMatchTask = new LoadMatchTask(this);
				loadMatchTask.execute(matchId, remoteId);
			}
		}
	}

	/** Creates listener instances */
	private void createListeners() {
		// Every listener and PollTask get the same handler from getHandler; the listeners are
		// registered later, in registerListeners, onCreate or submitTactics.
		tacticsListener = new TacticsListenerImpl(this, getHandler());
		periodListener = new PeriodListenerImpl(this, getHandler());
		supportersListener = new SupportersListenerImpl(this, getHandler());
		supportRequestListener = new SupportRequestListenerImpl(this, getHandler());
		pollTask = new PollTask(this, getHandler());
	}

	/** Binds views */
	private void bindViews() {
		// Each cast assumes the layout's view under that id has the cast type; a mismatch throws
		// ClassCastException here.
		ticker = (TickerView) findViewById(R.id.match_ticker);

		result = (TextView) findViewById(R.id.match_header_result);
		time = (TextView) findViewById(R.id.match_header_time);
		homeTeam = (TextView) findViewById(R.id.match_header_team_home);
		awayTeam = (TextView) findViewById(R.id.match_header_team_away);
		homeManager = (TextView) findViewById(R.id.match_header_manager_home);
		awayManager = (TextView) findViewById(R.id.match_header_manager_away);
		competitionTypeView = (TextView) findViewById(R.id.match_header_competition_type);
		highlightsView = (HighlightsView) findViewById(R.id.match_highlights);
		homeFormationView = (FormationsView) findViewById(R.id.live_match_line_up_left);
		awayFormationView = (FormationsView) findViewById(R.id.live_match_line_up_right);
		homeEmblemView = (ImageView) findViewById(R.id.match_header_emblem_home);;
		awayEmblemView = (ImageView) findViewById(R.id.match_header_emblem_away);;
		homeManagerPictureView = (ImageView) findViewById(R.id.match_header_manager_picture_home);
		awayManagerPictureView = (ImageView) findViewById(R.id.match_header_manager_picture_away);
		homeManagerLevelView = (TextView) findViewById(R.id.match_header_home_manager_level);
		awayManagerLevelView = (TextView) findViewById(R.id.match_header_away_manager_level);
		slider = (TabbedSlideView) findViewById(R.id.match_slider);
		squadList = (ListView) findViewById(R.id.match_squad_list);
		commentariesList = (ListView) findViewById(R.id.match_commentaries_list);
		headerView = findViewById(R.id.match_header);
		actionBar = (ActionBarView) findViewById(R.id.match_action_bar);
		stadiumImage = (ImageView) findViewById(R.id.match_supporters_stadium_left);
		stadiumName = (TextView) findViewById(R.id.match_supporters_stadium_name_left);
		crowd = (TextView) findViewById(R.id.match_supporters_stadium_crowd_left);
		possession = (TextView) findViewById(R.id.match_supporters_stadium_possession_left);
		neutralStadium = (TextView) findViewById(R.id.match_supporters_stadium_neutral);
		crowdLine = findViewById(R.id.match_supporters_line_crowd);
		supportersTicker = (TickerView) findViewById(R.id.match_supporters_ticker);
		managersContainer = findViewById(R.id.match_supporters_managers);
		managersNoOneView = findViewById(R.id.match_supporters_managers_noone);
		homeSupporterPicture = (ManagerPictureView) findViewById(R.id.match_supporters_picture_left);
		homeSupporterName = (TextView) findViewById(R.id.match_supporters_name_left);
		homeSupporterPossession = (TextView) findViewById(R.id.match_supporters_possession_left);
		awaySupporterPicture = (ManagerPictureView) findViewById(R.id.match_supporters_picture_right);
		awaySupporterName = (TextView) findViewById(R.id.match_supporters_name_right);
		awaySupporterPossession = (TextView) findViewById(R.id.match_supporters_possession_right);
		leftSupportersContainer = (ViewGroup) findViewById(R.id.match_supporters_left);
		rightSupportersContainer = (ViewGroup) findViewById(R.id.match_supporters_right);
		supportersContainer = (ViewGroup) findViewById(R.id.match_supporters_supporters);
		supportersNoOneView = findViewById(R.id.match_supporters_supporters_noone);
		crowdContainer = findViewById(R.id.match_supporters_crowd);
	}
	
	/** Returns highlights view */
	public HighlightsView getHighlightsView() {
		return highlightsView;
	}

	/** Returns away formation view */
	public FormationsView getAwayFormationView() {
		return awayFormationView;
	}

	/** Returns home formation view */
	public FormationsView getHomeFormationView() {
		return homeFormationView;
	}

	/** Returns current commentary adapter */
	public CommentaryAdapter getCommentariesAdapter() {
		return commentariesAdapter;
	}

	/** Returns current squad adapter */
	public SquadAdapter getSquadAdapter() {
		return squadAdapter;
	}

	/** Returns a static result view */
	public TextView getResultView() {
		return result;
	}

	/** Returns a static result time */
	public TextView getTimeView() {
		return time;
	}

	/** Returns true if match data is shown in the views */
	public boolean isMatchLoaded() {
		return matchLoaded;
	}

	/** Returns true if highlights tab is selected */
	public boolean isHighlightsTabSelected() {
		// True only when the slider exists and its current view index is 5; false while slider is
		// still null.
		return slider != null && slider.getCurrentViewIndex() == 5;
	}

	/** Scrolls to the selected scroll index */
	public void scrollToHighlights() {
		// scrollTarget is the slider index of the highlights scroller, computed in onCreate.
		slider.scrollToTab(scrollTarget);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 belongs to openSquadSelection; on RESULT_OK the orders button is disabled
		// and the tactics go out, and TacticsListenerImpl re-enables it on answer or refusal.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT).setEnabled(false);
				MatchController matchController = MatchController.getInstance();
				// The listener is removed first and then handed to submitTactics.
				matchController.removeListener(RequestType.CHANGE_MATCH_TACTICS, tacticsListener);
				matchController.submitTactics(tacticsListener);
			}
			break;

		default:
			// Any other request code goes to BaseActivity.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes through leaveMatch rather than the default finish, so processing stops and a
		// finished match is cleared.
		leaveMatch();
	}

	/** Clears the model and goes back */
	final void leaveMatch() {
		MatchManager manager = MatchManager.getInstance(this);
		// Processing always stops; the model is cleared only for a finished match, so an
		// unfinished one reopened with the same id in startMatch keeps its state.
		manager.stopProcessing();
		if (MatchController.getInstance().isMatchOver()) {
			manager.clearTicker();
			MatchController.getInstance().clear();
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		// Getters are cleared only for views that exist, since onCreate may have finished before
		// binding them.
		super.onDestroy();
		
		if (highlightsView != null) {
			highlightsView.setPlayerNameGetter(null);
		}
		
		if (homeFormationView != null) {
			homeFormationView.setPlayerOnPitchGetter(null);
		}
		
		if (awayFormationView != null) {
			awayFormationView.setPlayerOnPitchGetter(null);
		}
		
		// releaseMatch can run twice, after a finishing onPause and again here; every step it
		// takes null-checks its target.
		releaseMatch();
	}

	/** Manager pictures, names and team bitmaps */
	private Bitmap awayFacebookPicture;
	private Bitmap homeFacebookPicture;
	private Bitmap homeKit;
	private Bitmap awayKit;
	private Bitmap homeEmblem;
	private Bitmap awayEmblem;
	private Bitmap homeShirt;
	private Bitmap awayShirt;
	private String awayFacebookName;
	private String homeFacebookName;
	/**
	 * Package-private so SupportRequestListenerImpl can disable it.
	 */
	Button giveOrdersButton;
	/**
	 * Null until showSupportButton creates it; a non-null value tells PeriodListenerImpl the
	 * screen is in support mode.
	 */
	Button supportButton;

	@Override
	protected void onPause() {
		super.onPause();
		MatchManager matchManager = MatchManager.getInstance(this);
		// Tells the manager that the screen is hidden; onResume sets it visible again.
		matchManager.setVisible(false);
		
		// release the match when the activity is finishing
		if (isFinishing()) {
			// Releasing here as well stops the tasks and listeners before onDestroy arrives.
			releaseMatch();			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MatchManager matchManager = MatchManager.getInstance(this);
		matchManager.setVisible(true);
	}

	/** Loads facebook picture and name for the opponent */
	final void loadFacebookInfo() {
		// In the user's own match, the user's side takes the logged manager and the other side is
		// looked up by user id; in anyone else's match, both sides are looked up by id.
		MatchController matchController = MatchController.getInstance();
		AccountSession session = ServiceLocator.getInstance().getAccountSession();
		ManagerInfo homeManager;
		ManagerInfo awayManager;

		if (matchController.isOwnMatch()) {
			if (matchController.isUserHome()) {
				homeManager = session.getLoggedManager();
				awayManager = session.getManager(matchController.getAwayUserId());
			} else {
				homeManager = session.getManager(matchController.getHomeUserId());
				awayManager = session.getLoggedManager();
			}
		} else {
			homeManager = session.getManager(matchController.getHomeUserId());
			awayManager = session.getManager(matchController.getAwayUserId());
		}
		
		if (homeManager != null) {
			homeFacebookName = homeManager.getName();
			homeFacebookPicture = homeManager.getPicture();
		} else {
			// A missing manager leaves the earlier name and picture in place, which are null on
			// the first load.
			Log.w(TAG, "error getting home manager facebook info");
		}

		if (awayManager != null) {
			awayFacebookName = awayManager.getName();
			awayFacebookPicture = awayManager.getPicture();
		} else {
			Log.w(TAG, "error getting away manager facebook info");
		}

		// True only when all four values are present; it is saved in onSaveInstanceState and picks
		// the restore path in onCreate.
		facebookInfoLoaded = (awayFacebookName != null &&
							  homeFacebookName != null &&
							  awayFacebookPicture != null &&
							  homeFacebookPicture != null);
		
	}

	/** Sets manager level 
	 * @param levelView level view 
	 * @param managerId manager id */
	private void setManagerLevel(TextView levelView, long managerId) {
		// The id is compared with the team ids, and it is called with those ids; -1 marks that
		// neither team matched.
		MatchController matchController = MatchController.getInstance();
		int managerLevel = -1;
		if (managerId == matchController.getHomeTeamId()) {
			managerLevel = matchController.getHomeLevel();
		} else if (managerId == matchController.getAwayTeamId()) {
			managerLevel = matchController.getAwayLevel();
		}

		if (managerLevel > -1) {
			// Levels are stored one lower than shown: a stored 4 is displayed as "5".
			managerLevel += 1;
			levelView.setText(Integer.toString(managerLevel));
		} else {
			// Any other id is read from OpponentCache; with no profile cached yet, the profile is
			// loaded and ManagerLevelCallback sets the text later.
			OpponentEntry account = OpponentCache.getInstance().get(managerId);
			if (account.getProfile() != null) {
				levelView.setText(Integer.toString(account.getProfile().getLevel() + 1));
			} else {
				account.load(managerId, new ManagerLevelCallback(this, getHandler(), managerId, levelView));
			}
		}
	}

	/** Display all the loaded match data on first loading of match data */
	final void onMatchReady() {
		// populateHeader runs first, creating the squad and commentary adapters and setting
		// matchLoaded before the manager starts and its pending data is processed.
		populateHeader();
		ticker.setTicker(new MatchTicker(50.0F, 0));
		MatchManager matchManager = MatchManager.getInstance(this);
		matchManager.startProcessing();
		matchManager.processPending();
		// Orders are enabled only when the manager allows them and no support request was made.
		if (matchManager.canGiveOrders()) {
			if (!(MatchController.getInstance().isSupportRequested())) {
				giveOrdersButton.setEnabled(true);
			} else {
				giveOrdersButton.setEnabled(false);
			}
		} else {
			giveOrdersButton.setEnabled(false);
		}
		// Listeners are registered only after the screen is filled; MatchListener also drops
		// answers while isMatchLoaded is false.
		registerListeners();
		
		// set min highlights height
		if (minHighlightsHeight <= 0) {
			// Computed once per process because the field is static: highlights top at y 300,
			// action bar top at y 1100 and a bottom margin of 20 give 780. A value of 0 or less is
			// computed again on the next call.
			int highlightsTop[] = new int[2];
			highlightsView.getLocationInWindow(highlightsTop);
			int top = highlightsTop[1];
			int actionBarTop[] = new int[2];
			actionBar.getLocationInWindow(actionBarTop);
			int bottom = actionBarTop[1];
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();
			minHighlightsHeight = bottom - top - layoutParams.bottomMargin;
		}

		HighlightsView.setMinimumAllowedHeight(minHighlightsHeight);
		highlightsView.refreshMeasuredHeight();
		
		// The slider and ticker appear only now that they hold data.
		slider.setVisibility(View.VISIBLE);
		ticker.setVisibility(View.VISIBLE);
		if (MatchController.getInstance().isOwnMatch()) {
			// The orders button is shown only for the user's own match.
			giveOrdersButton.setVisibility(View.VISIBLE);
		}
		// The screen stays on while the match runs; cancelOrders clears the flag at the end.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		hideProgress();		
	}

	/** Minimum highlights height, shared between instances */
	private static int minHighlightsHeight;
	
	/** Registers necessary listeners */
	private void registerListeners() {
		// The tactics listener is not among these; it is registered by onCreate's restore path or
		// handed to submitTactics.
		MatchController matchController = MatchController.getInstance();
		matchController.addListener(RequestType.MATCH_PERIOD, periodListener);
		matchController.addListener(RequestType.MATCH_SUPPORTERS_CHANGED, supportersListener);
		matchController.addListener(RequestType.SUPPORT_MATCH_REQUEST_STARTED, supportRequestListener);
	}
	
	/** Replaces the give orders click listener and hides the support button */
	public void setOrdersClickListener() {
		// From now on a click goes to OrdersClickListener, which picks the penalty squad once the
		// period is above 4.
		giveOrdersButton.setOnClickListener(new OrdersClickListener(this));
		if (supportButton != null) {
			supportButton.setVisibility(View.GONE);
		}
	}

	/** Removes necessary listeners */
	private void unregisterListeners() {
		// Each listener is null-checked because createListeners does not run when onCreate
		// finishes early.
		MatchController matchController = MatchController.getInstance();
		if (tacticsListener != null) {
			matchController.removeListener(RequestType.CHANGE_MATCH_TACTICS, tacticsListener);
		}
		if (periodListener != null) {
			matchController.removeListener(RequestType.MATCH_PERIOD, periodListener);
		}
		if (supportersListener != null) {
			matchController.removeListener(RequestType.MATCH_SUPPORTERS_CHANGED, supportersListener);
		}
		if (supportRequestListener != null) {
			matchController.removeListener(RequestType.SUPPORT_MATCH_REQUEST_STARTED, supportRequestListener);
		}
	}

	/** Starts an activity for squad selection
	 * @param forPenalties whether the squad is chosen for penalties */
	private void openSquadSelection(boolean forPenalties) {
		// Request code 1 links this screen to onActivityResult case 1 and to finishActivity(1) in
		// cancelOrders and pauseOrders.
		Intent intent = new Intent(this, SquadActivity.class);
		intent.putExtra("display_type", 1);
		intent.putExtra("is_for_penalties", forPenalties);

		startActivityForResult(intent, 1);
	}

	/** Listener that reacts to ticker update */
	public void onTickerUpdate(MatchTicker matchTicker) {
		// The ticker is always replaced; the statistics change only when the ticker carries stats
		// and a session, using the current manager's scores.
		ticker.setTicker(matchTicker);

		final Session session = matchTicker.getSession();
		if (matchTicker.hasStats() && session != null) {
			Settings5 homeSettings = session.getLabel();
			Settings5 awaySettings = session.getExtra();

			statsView.update(homeSettings, awaySettings, 
					MatchManager.getCurrent().getHomeScore(), MatchManager.getCurrent().getAwayScore());
		}
	}

	/** Retrieves bitmaps */
	final void loadTeamImages() {
		// Emblems and shirts are always loaded; kits are loaded only for a match that is not the
		// user's own, and populateMatch passes them on.
		MatchController matchController = MatchController.getInstance();
		homeEmblem = BitmapLoader.loadEmblem(matchController.getHomeEmblem());
		awayEmblem = BitmapLoader.loadEmblem(matchController.getAwayEmblem());
		homeShirt = BitmapLoader.loadShirt(matchController.getHomeColors());
		awayShirt = BitmapLoader.loadShirt(matchController.getAwayColors());
		
		if (!matchController.isOwnMatch()) {
			homeKit = BitmapLoader.loadKit(matchController.getHomeKit());
			awayKit = BitmapLoader.loadKit(matchController.getAwayKit());
		}
		
		// Kits do not count toward this flag, so a null kit never forces a new join on restore.
		teamImagesDownloaded = (awayEmblem != null &&
								homeEmblem != null &&
								awayShirt != null &&
								homeShirt != null);
	}

	/** Display all loaded match data in the views */
	private void populateHeader() {

		final MatchController matchController = MatchController.getInstance();

		// The result starts at 0:0; PeriodListenerImpl.show writes the real score with each
		// period.
		result.setText("0:0");

		final Resources res = getResources();
		String competitionTypeText = "";
		// Codes 3, 5, 7 and 11 each get a label and a color; any other code leaves an empty label
		// in white.
		switch (matchController.getCompetitionType()) {
		case 3:
			competitionTypeView.setTextColor(res.getColor(R.color.red));
			competitionTypeText = getResources().getString(R.string.FixLeague);
			break;
		case 5:
			competitionTypeView.setTextColor(res.getColor(R.color.vs_ch_league));
			competitionTypeText = getResources().getString(R.string.FixChamps);
			break;
		case 7:
			competitionTypeView.setTextColor(res.getColor(R.color.vs_cup));
			competitionTypeText = getResources().getString(R.string.FixCup);
			break;
		case 11:
			competitionTypeView.setTextColor(res.getColor(R.color.vs_friendly));
			competitionTypeText = getResources().getString(R.string.FixFriendly);
			break;
		default:
			competitionTypeView.setTextColor(Color.WHITE);
		}
		competitionTypeView.setText(competitionTypeText.toUpperCase());
		homeTeam.setText(matchController.getHomeTeamName());
		awayTeam.setText(matchController.getAwayTeamName());
		homeManager.setText(homeFacebookName);
		awayManager.setText(awayFacebookName);
		homeManagerPictureView.setImageBitmap(homeFacebookPicture);
		awayManagerPictureView.setImageBitmap(awayFacebookPicture);
		// Called with team ids, which is what setManagerLevel compares against to use the
		// controller's levels.
		setManagerLevel(homeManagerLevelView, matchController.getHomeTeamId());
		setManagerLevel(awayManagerLevelView, matchController.getAwayTeamId());
		homeFormationView.refresh();
		awayFormationView.refresh();
		homeEmblemView.setImageBitmap(homeEmblem);
		awayEmblemView.setImageBitmap(awayEmblem);
		// A new adapter on every call, with separate click listeners for the home column and the
		// away column.
		squadAdapter = new SquadAdapter(squadList);
		squadAdapter.setClickListeners(new SquadItemClickListener(this, true), new SquadItemClickListener(this, false));
		squadList.setAdapter(squadAdapter);
		squadAdapter.refresh();

		commentariesAdapter = new CommentaryAdapter(this);
		commentariesAdapter.setShirts(homeShirt, awayShirt);
		commentariesList.setAdapter(commentariesAdapter);

		Headers home = matchController.getHomeColors();
		Headers away = matchController.getAwayColors();

		// The same color values of each side are used by the ticker here and by the supporters
		// ticker in loadStadium.
		ticker.setColors(home.getSecond(), home.getThird(), away.getSecond(), away.getThird());
		statsView.setColors(home.getSecond(), away.getSecond());

		// From here on, MatchListener answers are handled, PollTask can detect the end, and
		// SupportersTask refreshes the supporter panel.
		matchLoaded = true;

		headerView.setVisibility(View.VISIBLE);
		
		loadStadium();
		
		refreshSupporters();
		
		// choose the green button by match period
		int period = matchController.getPeriod();

		// Period 0 swaps in the support button and opens the side chooser at once; periods 1 and 2
		// remove the green button; any other period keeps the orders button.
		if (period == 0) {
			showSupportButton();
			populateMatch();
		} else if (period == 1 || period == 2) {
			actionBar.removeButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		} 
	}

	/** Initialize support button */
	private void showSupportButton() {
		// The slot is removed and added again, so the same action-bar position now holds
		// supportButton instead of the orders button.
		actionBar.removeButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		supportButton = actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		supportButton.setText(getResources().getString(R.string.support) + " ");
		supportButton.setOnClickListener(new SupportClickListener(this));
	}

	/** Rejoins the match by restarting the activity */
	public void rejoinMatch() {
		// Releases this screen, finishes it, clears the ticker and the model whether or not the
		// match is over, then opens the same match ids again.
		Log.d(TAG, "rejoining...");
		
		Log.d(TAG, "cleaning up...");
		releaseMatch();

		Log.d(TAG, "onClose...");
		leaveMatch();
		
		Log.d(TAG, "clear ticker and match model...");
		MatchController matchController = MatchController.getInstance();
		MatchManager.getInstance(this).clearTicker();
		matchController.clear();

		Log.d(TAG, "restart activity...");
		// get match id form extras
		final Intent intent = getIntent();
		long matchId = intent.getLongExtra("matchId", 0);
		long remoteId = intent.getLongExtra("remoteMatchId", 0);
		
		// No transition animation, so the restart looks like it happens in place.
		overridePendingTransition(0, 0);
		MatchActivity.startMatch(this, matchId, remoteId);
	}

	/** Load all stadium related panels */
	private void loadStadium() {
		// Fills the stadium tab and installs the layout listeners that size its dividing lines and
		// stadium picture.
		Resources resources = getResources();
		int supportersLinePadding = resources.getDimensionPixelSize(R.dimen.match_activity_supporters_line_padding);
		MatchController matchController = MatchController.getInstance();
		
		Headers home = matchController.getHomeColors();
		Headers away = matchController.getAwayColors();
		supportersTicker.setColors(home.getSecond(), home.getThird(), away.getSecond(), away.getThird());
		supportersTicker.setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_paragraph_small));
		supportersTicker.setRoundEdges(true);
		
		// One listener serves both supporter columns because it always measures the taller of the
		// two.
		GlobalLayoutListener l = new GlobalLayoutListener(this, supportersLinePadding);

		leftSupportersContainer.getViewTreeObserver().addOnGlobalLayoutListener(l);
		rightSupportersContainer.getViewTreeObserver().addOnGlobalLayoutListener(l);
		crowdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new CrowdLayoutListener(this, supportersLinePadding));
		stadiumImage.getViewTreeObserver().addOnGlobalLayoutListener(new StadiumLayoutListener(this));
		
		// Stadium details show only when the stadium owner is the home team; any other owner hides
		// them and shows the neutral label.
		if (matchController.getStadiumOwnerId() == matchController.getHomeTeamId()) {
			stadiumName.setText(matchController.getStadiumName());
			crowd.setText(resources.getString(R.string.Crowd) + ": " + 
					AmountFormatter.format(matchController.getCrowd()) + "/" +
					AmountFormatter.format(matchController.getStadiumCapacity())); 
	
			float possibilityModifier = matchController.getStadiumPossessionBonus();
			String possibilityText;
			// A bonus of exactly 0 shows the no-bonus text; any other value, positive or negative,
			// is formatted into the bonus text.
			if (possibilityModifier != 0) {
				possibilityText = resources.getString(R.string.Bonus_possession, AmountFormatter.formatBonus(possibilityModifier));
			} else {
				possibilityText = resources.getString(R.string.No_bonus_possession);
			}
			possession.setText(possibilityText);
		} else {
			stadiumName.setVisibility(View.GONE);
			crowd.setVisibility(View.GONE);
			possession.setVisibility(View.GONE);
			crowdLine.setVisibility(View.GONE);	
			neutralStadium.setVisibility(View.VISIBLE);
		}
	}

	/** Collect all necessary match data and start match Choose Side activity */
	final void populateMatch() {
		// Collects everything the side chooser shows into MatchSettings, passes it through the
		// static setData rather than the intent, then starts ChooseSidePopup.
		MatchController matchController = MatchController.getInstance();
		FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
		// Relies on a logged manager, which onCreate checked before the screen was built.
		long loggedUserId = ServiceLocator.getInstance().getAccountSession().getLoggedManager().getId();
		long homeUserId = matchController.getHomeUserId();
		long awayUserId = matchController.getAwayUserId();
		
		MatchSettings matchSettings = new MatchSettings();
		matchSettings.homeName = homeFacebookName;
		matchSettings.awayName = awayFacebookName;
		matchSettings.homePicture = homeFacebookPicture;
		matchSettings.awayPicture = awayFacebookPicture;
		// Levels are shown one higher than stored, as in setManagerLevel.
		matchSettings.homeLevel = matchController.getHomeLevel() + 1;
		matchSettings.awayLevel = matchController.getAwayLevel() + 1;
		matchSettings.homeTeamName = matchController.getHomeTeamName();
		matchSettings.awayTeamName = matchController.getAwayTeamName();
		matchSettings.homeShirt = homeShirt;
		matchSettings.awayShirt = awayShirt;
		matchSettings.homeEmblem = homeEmblem;
		matchSettings.awayEmblem = awayEmblem;
		matchSettings.homeRating = matchController.getHomeRating();
		matchSettings.awayRating = matchController.getAwayRating();
		matchSettings.homeFormation = SquadManager.getFormationName(matchController.getHomeFormation());
		matchSettings.awayFormation = SquadManager.getFormationName(matchController.getAwayFormation());
		// A side counts as a friend only when it is someone other than the logged user and the
		// friend list has that id.
		matchSettings.homeIsFriend = (loggedUserId != homeUserId && friendBroadcastManager.isFriend(homeUserId));
		matchSettings.awayIsFriend = (loggedUserId != awayUserId && friendBroadcastManager.isFriend(awayUserId));
		matchSettings.homeKit = homeKit;
		matchSettings.awayKit = awayKit;
		matchSettings.competitionType = matchController.getCompetitionType();

		ChooseSidePopup.setData(matchSettings);
		Intent intent = new Intent(this, ChooseSidePopup.class);
		// With SINGLE_TOP, a chooser already on top of the stack receives the intent instead of a
		// second copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	
	/** Enables the give orders button */
	public void enableOrders() {
		// Called after the server answers or refuses tactics.
		giveOrdersButton.setEnabled(true);
	}
	
	/** Disables orders, hides the support button and lets the screen turn off */
	public void cancelOrders() {
		// Used when the match ends: the screen may turn off again, any open squad selection
		// closes, and both buttons stop accepting input.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		finishActivity(1); // kill squad selection activity
		giveOrdersButton.setEnabled(false);
		if (supportButton != null) {
			supportButton.setVisibility(View.GONE);
		}
	}
	
	/** Closes squad selection and disables orders */
	public void pauseOrders() {
		// Like cancelOrders, but it keeps the screen on and leaves the support button as it is.
		finishActivity(1); // kill squad selection activity
		giveOrdersButton.setEnabled(false);
	}

	/** period changed listener */
	private ModuleListener periodListener;

	/** tactics submitted */
	private ModuleListener tacticsListener;

	/** supporters changed listener */
	private ModuleListener supportersListener;

	/** supporters task */
	SupportersTask supportersTask;

	/** join task */
	JoinTask joinTask;

	/** support match request confirmation listener */
	private ModuleListener supportRequestListener;

	/** load match task */
	private LoadMatchTask loadMatchTask;

	/** Whether the match data is shown in the views */
	private boolean matchLoaded;

	/** whether we already loaded facebook info */
	private boolean facebookInfoLoaded;

	/** whether team images were already downloaded */
	private boolean teamImagesDownloaded;

	/** poll task */
	PollTask pollTask;

	/** Creates a single view item to be put inside list */
	public static View createSupporterView(Context context, boolean left) {
		// Wraps the left or right supporter row in a full-width RelativeLayout; the row is
		// inflated straight into that wrapper, which is what gets returned.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout backgroundContainer = new RelativeLayout(context);
		backgroundContainer.setLayoutParams(params);
		
		int layoutId = left ? R.layout.match_supporters_supporter_left : R.layout.match_supporters_supporter_right;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(layoutId, backgroundContainer, true);
		return backgroundContainer;
	}

	/** Refresh all the data about the supporters */
	final void refreshSupporters() {
		// Both panels start as "no one" and each supporting manager switches them on; the two
		// sides show the same getManagerPossessionBonus value.
		Log.d(TAG, "refreshing supporters");
		
		MatchController matchController = MatchController.getInstance();
		FriendBroadcastManager friendBroadcastManager = FriendBroadcastManager.getInstance();
		long loggedUserId = ServiceLocator.getInstance().getAccountSession().getLoggedManager().getId();

		supportersTicker.setProgress(matchController.getHomeSupport(), matchController.getAwaySupport());

		managersContainer.setVisibility(View.GONE);
		managersNoOneView.setVisibility(View.VISIBLE);
		if (matchController.isHomeManagerSupporting()) {
			managersContainer.setVisibility(View.VISIBLE);
			managersNoOneView.setVisibility(View.GONE);
			
			homeSupporterPicture.setPicture(homeFacebookPicture);
			homeSupporterPicture.setLevel(matchController.getHomeLevel() + 1);
			homeSupporterPicture.setEmblem(homeEmblem);
			
			homeSupporterName.setText(homeFacebookName);
			long id = matchController.getHomeUserId();
			if (loggedUserId != id && friendBroadcastManager.isFriend(id)) {
				// Cyan marks a friend; the logged user is never marked as one.
				homeSupporterName.setTextColor(Color.CYAN);
			}
			
			homeSupporterPossession.setText(getResources().getString(R.string.Bonus_possession, AmountFormatter.formatBonus(matchController.getManagerPossessionBonus())));
		} 

		if (matchController.isAwayManagerSupporting()) {
			managersContainer.setVisibility(View.VISIBLE);
			managersNoOneView.setVisibility(View.GONE);
			
			awaySupporterPicture.setPicture(awayFacebookPicture);
			awaySupporterPicture.setLevel(matchController.getAwayLevel() + 1);
			awaySupporterPicture.setEmblem(awayEmblem);

			awaySupporterName.setText(awayFacebookName);
			long id = matchController.getAwayUserId();
			if (loggedUserId != id && friendBroadcastManager.isFriend(id)) {
				awaySupporterName.setTextColor(Color.CYAN);
			}
			awaySupporterPossession.setText(getResources().getString(R.string.Bonus_possession, AmountFormatter.formatBonus(matchController.getManagerPossessionBonus())));
		}
		
		// The supporter columns are rebuilt from scratch on each call, and each row gets its own
		// PlayerRowTask with TRUE for the home side.
		leftSupportersContainer.removeAllViews();
		rightSupportersContainer.removeAllViews();
		Collection<Request> home = matchController.getHomeSupporters();
		Collection<Request> away = matchController.getAwaySupporters();

		// The "no one" view appears only when both supporter lists are empty.
		if (home.size() > 0 || away.size() > 0) {
			supportersContainer.setVisibility(View.VISIBLE);
			supportersNoOneView.setVisibility(View.GONE);
		} else {
			supportersContainer.setVisibility(View.GONE);
			supportersNoOneView.setVisibility(View.VISIBLE);	
		}
		
		for (Request supporter : home) {
			View view = MatchActivity.createSupporterView(this, true);
			leftSupportersContainer.addView(view);
			new PlayerRowTask().execute(supporter, view, Boolean.TRUE);
		}

		for (Request supporter : away) {
			View host = MatchActivity.createSupporterView(this, false);
			rightSupportersContainer.addView(host);
			new PlayerRowTask().execute(supporter, host, Boolean.FALSE);
		}
	}

	/**
	 * Set to true by SupportersTask once its lookups are done.
	 */
	boolean supportersReady;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// onCreate reads these back only while a join is pending or the match is over.
		super.onSaveInstanceState(outState);
		outState.putBoolean("facebookInfoLoaded", facebookInfoLoaded);
		outState.putBoolean("teamImagesDownloaded", teamImagesDownloaded);
		outState.putInt("activeTab", slider.getCurrentViewIndex());
	}

	/** Statuses of the server's refusals that have a dialog of their own. */
	static final int NOT_ENOUGH_TOKENS = 11;

	/** A player of the match by id, as the screens show players; null when the match has none of that id. */
	static data.model.Player player(long playerId) {
		// Builds a new Player around the controller's snapshot on every call.
		app.proto.Snapshot8 snapshot = MatchController.getInstance().getPlayer(playerId);
		return snapshot == null ? null : new data.model.Player(snapshot);
	}

	/** Names the players of the highlights. */
	static final class PlayerNameGetter implements HighlightsView.PlayerNameProvider {
		@Override
		public String getName(long playerId) {
			data.model.Player player = player(playerId);
			return player == null ? "" : player.getDetails().getName();
		}

		@Override
		public String getOffsetLabel(long offset) {
			return getName(offset);
		}
	}

	/** The away side's players on the pitch. */
	static final class OpponentOnPitchGetter extends PlayerOnPitchGetter {
		@Override
		public java.util.List<app.proto.Stats9> getPlayersOnPitch() {
			app.proto.ProfileSettings match = match();
			return match == null ? java.util.Collections.<app.proto.Stats9>emptyList() : match.getRuleSet();
		}
	}

	/** The match's data came: names, pictures and supporters are loaded and the screen filled. */
	static void onJoined(MatchActivity activity) {
		activity.loadFacebookInfo();
		activity.loadTeamImages();
		activity.supportersTask = new SupportersTask(activity);
		activity.supportersTask.execute();
		activity.onMatchReady();
		app.proto.ProfileSettings match = PlayerOnPitchGetter.match();
		if (match != null) {
			for (Session period : match.getNotes()) {
				PeriodListenerImpl.show(activity, period);
			}
		}
	}

	/** Joins the match of the ids given and fills the screen with what the join brings. */
	static final class LoadMatchTask extends android.os.AsyncTask<Long, Void, Boolean> {
		private final MatchActivity activity;

		LoadMatchTask(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(Long... ids) {
			MatchController.getInstance().sendRequest(RequestType.JOIN_MATCH,
					Request.newBuilder().setId(ids[0]).setOffset(ids[1]).build(), null);
			// The join counts as a success when the controller holds match data after sendRequest
			// returns.
			return MatchController.getInstance().getMatchData() != null;
		}

		@Override
		protected void onPostExecute(Boolean joined) {
			// Not called after releaseMatch cancels the task, because a cancelled AsyncTask skips
			// onPostExecute, so a closed screen is never filled.
			if (joined) {
				onJoined(activity);
			} else {
				activity.showJoinError();
			}
		}
	}

	/** Waits for a join already on its way, then fills the screen. */
	static final class JoinTask extends android.os.AsyncTask<Void, Void, Boolean> {
		/**
		 * A wait of at most 10000 ms in 50 ms steps, so at most 200 checks; the loop ends early as
		 * soon as the join stops pending.
		 */
		static final long WAIT = 10000, STEP = 50;
		private final MatchActivity activity;

		JoinTask(MatchActivity activity) {
			this.activity = activity;
		}

		/**
		 * A no-argument overload of AsyncTask's execute, so callers need no parameters.
		 */
		final void execute() {
			super.execute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			MatchController controller = MatchController.getInstance();
			for (long waited = 0; waited < WAIT && controller.isRequestPending(RequestType.JOIN_MATCH, (com.google.a.bg) null); waited += STEP) {
				try {
					Thread.sleep(STEP);
				} catch (InterruptedException e) {
					// cancel(true) in releaseMatch interrupts the sleep; the task then ends, and
					// onPostExecute is skipped because it was cancelled.
					return false;
				}
			}
			// A timeout with no data counts as a failed join, just as a failed answer does.
			return controller.getMatchData() != null;
		}

		@Override
		protected void onPostExecute(Boolean joined) {
			if (joined) {
				onJoined(activity);
			} else {
				activity.showJoinError();
			}
		}
	}

	/** Learns the supporting managers (names and pictures), then shows them. */
	static final class SupportersTask extends android.os.AsyncTask<Void, Void, Void> {
		private final MatchActivity activity;

		SupportersTask(MatchActivity activity) {
			this.activity = activity;
		}

		final void execute() {
			super.execute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Looks up the manager of every supporter off the UI thread; the returned values are
			// not kept.
			AccountSession session = ServiceLocator.getInstance().getAccountSession();
			MatchController controller = MatchController.getInstance();
			for (Request supporter : controller.getHomeSupporters()) {
				session.getManager(supporter.getId());
			}
			for (Request supporter : controller.getAwaySupporters()) {
				session.getManager(supporter.getId());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// If the header is not filled yet, the refresh is skipped here, because populateHeader
			// calls refreshSupporters itself.
			activity.supportersReady = true;
			if (activity.isMatchLoaded()) {
				activity.refreshSupporters();
			}
		}
	}

	/**
	 * Watches the match once a second while the screen lives: at its end the result shows and no
	 * more orders can be given; before, orders open as they become possible.
	 */
	static final class PollTask implements Runnable {
		/**
		 * Runs on the handler every 1000 ms, starting one interval after construction; only the
		 * cancelled flag stops it from reposting.
		 */
		static final long INTERVAL = 1000;
		private final MatchActivity activity;
		private final android.os.Handler handler;
		/**
		 * Volatile so that releaseMatch's write is seen by the run on the handler.
		 */
		volatile boolean cancelled;
		/**
		 * Ensures showEnd runs at most once for each PollTask.
		 */
		private boolean ended;

		PollTask(MatchActivity activity, android.os.Handler handler) {
			this.activity = activity;
			this.handler = handler;
			handler.postDelayed(this, INTERVAL);
		}

		@Override
		public void run() {
			if (cancelled) {
				return;
			}
			if (activity.isMatchLoaded() && !ended && MatchController.getInstance().isMatchOver()) {
				ended = true;
				showEnd(activity);
			}
			handler.postDelayed(this, INTERVAL);
		}
	}

	/** The end of the match: the result in the ticker, no more orders, and the club's own match shows its winnings. */
	static void showEnd(MatchActivity activity) {
		MatchController controller = MatchController.getInstance();
		int home = MatchManager.getCurrent().getHomeScore();
		int away = MatchManager.getCurrent().getAwayScore();
		// The outcome is 1 for a home win, 0 for a draw and -1 for an away win; it is turned
		// around when the user plays away. For example, 1:3 gives -1, which becomes 1 for an away
		// user.
		int outcome = Integer.signum(home - away);
		if (controller.isOwnMatch() && !controller.isUserHome()) {
			outcome = -outcome;
		}
		// The text holds the score, then the outcome text, for example "1:3 " followed by that
		// text.
		String text = home + ":" + away + " " + MatchTicker.getOutcomeText(activity, outcome);
		activity.ticker.setTicker(MatchTicker.result(text, outcome));
		activity.cancelOrders();
		if (controller.isOwnMatch()) {
			// Only the user's own match opens the winnings dialog, passing the outcome as it
			// stands from the user's side.
			activity.startActivity(new Intent(activity, WinningsDialogRegular.class).putExtra("outcome", outcome));
		}
	}

	/** The level of a manager not in the match's data, once the opponent's profile came. */
	static final class ManagerLevelCallback extends ModuleListener {
		private final MatchActivity activity;
		private final long managerId;
		private final TextView levelView;

		ManagerLevelCallback(MatchActivity activity, android.os.Handler handler, long managerId, TextView levelView) {
			super(null, handler);
			this.activity = activity;
			this.managerId = managerId;
			this.levelView = levelView;
		}

		@Override
		public ModuleListener clone() {
			// Copies keep the same manager id and view.
			return new ManagerLevelCallback(activity, moduleUser.getHandler(), managerId, levelView);
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					OpponentEntry entry = OpponentCache.getInstance().get(managerId);
					if (entry.getProfile() != null) {
						levelView.setText(Integer.toString(entry.getProfile().getLevel() + 1));
					}
				}
			}));
			return callbacks;
		}
	}

	/** An answer or push of the match, on the screen's thread. */
	abstract static class MatchListener extends ModuleListener {
		final MatchActivity activity;

		MatchListener(RequestType type, MatchActivity activity, android.os.Handler handler) {
			super(type, handler);
			this.activity = activity;
		}

		abstract void onAnswer(Object result);

		void onRefused(Object status) {
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					if (activity.isMatchLoaded()) {
						onAnswer(answer.getResult());
					}
				}
			}));
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					onRefused(answer.getResult());
				}
			}));
			return callbacks;
		}
	}

	/**
	 * A period of the match: its minute and the score in the header, each event in the highlights
	 * and the commentary, the latest in the ticker with the statistics; the line-ups anew.
	 */
	static final class PeriodListenerImpl extends MatchListener {
		PeriodListenerImpl(MatchActivity activity, android.os.Handler handler) {
			super(RequestType.MATCH_PERIOD, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new PeriodListenerImpl(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// In support mode (supportButton set), a period above 2 rejoins the match unless the
			// screen is finishing; otherwise only Session results are shown, and other result
			// types are ignored.
			if (activity.supportButton != null && MatchController.getInstance().getPeriod() > 2) {
				// Kicked off while the screen offers support: joined anew, it offers the orders.
				if (!activity.isFinishing()) {
					activity.rejoinMatch();
				}
			} else if (result instanceof Session) {
				show(activity, (Session) result);
			}
		}

		/**
		 * Also used by onJoined to replay earlier periods.
		 */
		static void show(MatchActivity activity, Session period) {
			MatchManager manager = MatchManager.getCurrent();
			manager.processPending();
			int minute = period.getOffset();
			activity.getTimeView().setText(minute + "'");
			activity.getResultView().setText(manager.getHomeScore() + ":" + manager.getAwayScore());
			PlayerNameGetter names = new PlayerNameGetter();
			// The ticker text starts as the score and is overwritten by each event's player name,
			// so it ends up as the last event's name, or as the score when the period has no
			// events.
			String text = activity.getResultView().getText().toString();
			boolean home = true;
			boolean goal = false;
			for (app.proto.Header3 event : period.getItems()) {
				MatchEventType type = MatchEventType.fromCode(event.getCount());
				activity.getHighlightsView().appendMinuteEvent(event, minute);
				text = names.getName(event.getTimestamp());
				home = event.isVerbose();
				// Goal stays true once any event is a goal. For events A and then B (a goal), the
				// ticker gets B's name, B's side and goal true.
				goal |= type.isGoal();
				if (activity.getCommentariesAdapter() != null) {
					activity.getCommentariesAdapter().add(minute, text, home, type.getIconResId());
				}
			}
			activity.onTickerUpdate(new MatchTicker(period, text, home, goal));
			activity.getHomeFormationView().refresh();
			activity.getAwayFormationView().refresh();
			if (activity.getSquadAdapter() != null) {
				activity.getSquadAdapter().refresh();
			}
		}
	}

	/** New orders reached the server: they may be given again; a refusal says why. */
	static final class TacticsListenerImpl extends MatchListener {
		TacticsListenerImpl(MatchActivity activity, android.os.Handler handler) {
			super(RequestType.CHANGE_MATCH_TACTICS, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new TacticsListenerImpl(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			activity.enableOrders();
			activity.getHomeFormationView().refresh();
			activity.getAwayFormationView().refresh();
			// Needs no null check: answers arrive only after matchLoaded, and populateHeader
			// creates the adapter before that.
			activity.getSquadAdapter().refresh();
		}

		@Override
		void onRefused(Object status) {
			activity.enableOrders();
			activity.startActivity(new Intent(activity, Integer.valueOf(NOT_ENOUGH_TOKENS).equals(status)
					? eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog.class
					: eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class));
		}
	}

	/**
	 * Rebuilds the supporter panel on each supporters-changed push.
	 */
	static final class SupportersListenerImpl extends MatchListener {
		SupportersListenerImpl(MatchActivity activity, android.os.Handler handler) {
			super(RequestType.MATCH_SUPPORTERS_CHANGED, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SupportersListenerImpl(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			activity.refreshSupporters();
		}
	}

	/** The user supports a side: the support button goes and orders wait for the kick-off. */
	static final class SupportRequestListenerImpl extends MatchListener {
		SupportRequestListenerImpl(MatchActivity activity, android.os.Handler handler) {
			super(RequestType.SUPPORT_MATCH_REQUEST_STARTED, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SupportRequestListenerImpl(activity, moduleUser.getHandler());
		}

		/**
		 * After the support request the button opens squad selection through OrdersClickListener,
		 * and it stays disabled until enableOrders is called.
		 */
		@Override
		void onAnswer(Object result) {
			activity.setOrdersClickListener();
			activity.giveOrdersButton.setEnabled(false);
		}
	}

	/**
	 * The home button leaves the match the same way back does.
	 */
	static final class HomeClickListener implements View.OnClickListener {
		private final MatchActivity activity;

		HomeClickListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.leaveMatch();
		}
	}

	static final class HelpClickListener implements View.OnClickListener {
		private final MatchActivity activity;

		HelpClickListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "match");
		}
	}

	/** Orders: the squad is chosen anew (request 1). */
	static final class GiveOrdersClickListener implements View.OnClickListener {
		private final MatchActivity activity;

		GiveOrdersClickListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A normal squad, not the penalty one.
			activity.openSquadSelection(false);
		}
	}

	/** Orders after the support request: for the penalties once they are shot. */
	static final class OrdersClickListener implements View.OnClickListener {
		private final MatchActivity activity;

		OrdersClickListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A period above 4 chooses the penalty squad: period 5 gives true and period 4 gives
			// false.
			activity.openSquadSelection(MatchController.getInstance().getPeriod() > 4);
		}
	}

	/** Opens the side chooser. */
	static final class SupportClickListener implements View.OnClickListener {
		private final MatchActivity activity;

		SupportClickListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Builds fresh settings and opens the side chooser again.
			activity.populateMatch();
		}
	}

	/** A player of a line-up row opens his card. */
	static final class SquadItemClickListener implements View.OnClickListener {
		private final MatchActivity activity;
		private final boolean home;

		SquadItemClickListener(MatchActivity activity, boolean home) {
			this.activity = activity;
			this.home = home;
		}

		@Override
		public void onClick(View v) {
			// The cast assumes the click comes from a LineUpListItem row, which is where
			// SquadAdapter installs these listeners.
			LineUpListItem row = (LineUpListItem) v;
			data.model.Player player = home ? row.getHomePlayer() : row.getAwayPlayer();
			if (player != null) {
				Intent intent = new Intent(activity, MatchPlayerActivity.class);
				// The extra carries the player's id for either side.
				intent.putExtra("liveOpponentPlayer", player.getId());
				activity.startActivity(intent);
			}
		}
	}

	/** The line-ups side by side: a row a place, home player left and away player right. */
	static final class SquadAdapter extends android.widget.BaseAdapter {
		private final ListView list;
		private final java.util.List<LineUpListItem.LineUpPlayers> rows = new java.util.ArrayList<LineUpListItem.LineUpPlayers>();
		private View.OnClickListener homeListener;
		private View.OnClickListener awayListener;

		SquadAdapter(ListView list) {
			this.list = list;
		}

		void setClickListeners(View.OnClickListener home, View.OnClickListener away) {
			this.homeListener = home;
			this.awayListener = away;
		}

		void refresh() {
			rows.clear();
			app.proto.ProfileSettings match = PlayerOnPitchGetter.match();
			if (match != null) {
				java.util.List<app.proto.Snapshot8> home = match.getChunks();
				java.util.List<app.proto.Snapshot8> away = match.getExtras();
				for (int i = 0; i < Math.max(home.size(), away.size()); i++) {
					rows.add(new LineUpListItem.LineUpPlayers(i < home.size() ? new data.model.Player(home.get(i)) : null,
							i < away.size() ? new data.model.Player(away.get(i)) : null));
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int position) {
			return rows.get(position);
		}

		@Override
		public long getItemId(int position) {
			// A row's id is its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only when it is a LineUpListItem; otherwise a new row is
			// created.
			LineUpListItem row = convertView instanceof LineUpListItem ? (LineUpListItem) convertView : new LineUpListItem(list.getContext());
			row.setPlayers(rows.get(position));
			row.setOnHomeClickListener(homeListener);
			row.setOnAwayClickListener(awayListener);
			return row;
		}
	}

	/** The line between the supporter columns as tall as the taller column, less the padding. */
	static final class GlobalLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
		private final MatchActivity activity;
		private final int padding;

		GlobalLayoutListener(MatchActivity activity, int padding) {
			this.activity = activity;
			this.padding = padding;
		}

		@Override
		public void onGlobalLayout() {
			View line = activity.supportersContainer.findViewById(R.id.match_supporters_line);
			// The taller column less the padding, never below 0: with left at 400, right at 250
			// and padding 16, the height is 384.
			int height = Math.max(0, Math.max(activity.leftSupportersContainer.getHeight(), activity.rightSupportersContainer.getHeight()) - padding);
			// The height is set only when it changes, so requestLayout does not start an endless
			// chain of layout passes; the listener itself is never removed.
			if (line != null && line.getLayoutParams() != null && line.getLayoutParams().height != height) {
				line.getLayoutParams().height = height;
				line.requestLayout();
			}
		}
	}

	/** The crowd's line as tall as the crowd panel, less the padding. */
	static final class CrowdLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
		private final MatchActivity activity;
		private final int padding;

		CrowdLayoutListener(MatchActivity activity, int padding) {
			this.activity = activity;
			this.padding = padding;
		}

		@Override
		public void onGlobalLayout() {
			// With a panel of 120 and padding 16, the height is 104; a panel shorter than the
			// padding gives 0.
			int height = Math.max(0, activity.crowdContainer.getHeight() - padding);
			if (activity.crowdLine.getLayoutParams() != null && activity.crowdLine.getLayoutParams().height != height) {
				activity.crowdLine.getLayoutParams().height = height;
				activity.crowdLine.requestLayout();
			}
		}
	}

	/** Once the stadium's picture has its size, it is drawn for the stadium's capacity. */
	static final class StadiumLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
		private final MatchActivity activity;

		StadiumLayoutListener(MatchActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onGlobalLayout() {
			// Waits for a laid-out width, then removes itself, so the picture for the stadium's
			// capacity is loaded once.
			if (activity.stadiumImage.getWidth() > 0) {
				activity.stadiumImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				activity.stadiumImage.setImageBitmap(BitmapLoader.loadBitmap("stadium", MatchController.getInstance().getStadiumCapacity()));
			}
		}
	}
}
