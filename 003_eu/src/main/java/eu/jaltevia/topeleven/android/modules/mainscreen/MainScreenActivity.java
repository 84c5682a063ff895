/*
 * Drives the game's main screen: a header with the next match's two clubs, its competition and its
 * time, an action bar with currencies and a live match button, and a cover flow of sections that
 * each open their own screen when picked. onCreate finds the views and builds the cover flow. It
 * runs the startup work once per process, guarded by the static startupPending, then creates the
 * listeners, fills the header and registers the listeners for the managers' push events. Each
 * listener is a ScreenListener that calls back into the activity, and unregisterListeners undoes
 * the registrations on a finishing pause or on destroy. StartupThread and the 30-second
 * AnimationState ticker post their work through the activity's handler, while the language switch
 * reloads from its AsyncTask's onPostExecute.
 */
package eu.jaltevia.topeleven.android.modules.mainscreen;

import app.proto.Config7;
import app.proto.Envelope3;
import app.proto.Preferences;
import app.proto.Headers;
import app.proto.Ledger;
import app.proto.Record;
import app.proto.Request;
import app.proto.Sample;
import app.proto.Snapshot8;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.analytics.AnalyticsEvent;
import eu.jaltevia.topeleven.android.analytics.AnalyticsTracker;
import eu.jaltevia.topeleven.android.analytics.EventLogger;
import eu.jaltevia.topeleven.android.analytics.EventReporter;
import eu.jaltevia.topeleven.android.analytics.LoggedEvent;
import eu.jaltevia.topeleven.android.analytics.ReportedEvent;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.CurrencyView;
import eu.jaltevia.topeleven.android.localization.ExternalResources;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopCategory;
import eu.jaltevia.topeleven.android.modules.dialog.AuctionLostDialog;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.dialog.FacebookShareDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotificationDialog;
import eu.jaltevia.topeleven.android.modules.dialog.RegistrationPopupDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SettingsDialog;
import eu.jaltevia.topeleven.android.modules.finances.FinancesActivity;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesNoJerseySponsorDialog;
import eu.jaltevia.topeleven.android.modules.finances.dialogs.FinancesNoMediaSponsorDialog;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.friend.referrals.ReferralsListActivity;
import eu.jaltevia.topeleven.android.modules.friend.referrals.ReferralsUnavailableActivity;
import eu.jaltevia.topeleven.android.modules.ground.GroundImageUtils;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.modules.ground.list.BuildingsListActivity;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.introduction.LoginBonusManager;
import eu.jaltevia.topeleven.android.modules.introduction.TutorialStep;
import eu.jaltevia.topeleven.android.modules.login.LoginActivity;
import eu.jaltevia.topeleven.android.modules.login.accounts.ReferralLogin;
import eu.jaltevia.topeleven.android.modules.match.MatchActivity;
import eu.jaltevia.topeleven.android.modules.match.MatchController;
import eu.jaltevia.topeleven.android.modules.messages.MessageListActivity;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentLinks;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentManager;
import eu.jaltevia.topeleven.android.modules.payment.FreeTokenManager;
import eu.jaltevia.topeleven.android.modules.payment.amazon.PaymentRegistry;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.AuctionManager;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.protocol.requests.Language;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.utils.ActivityUtils;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.NewDayNotifier;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainScreenActivity extends BaseActivity {

	final static String LOG_TAG = MainScreenActivity.class.getSimpleName();

	CoverFlow coverFlow;
	TextView buttonText;

	private ActionBarView actionBar;

	private TextView homeNameText;
	private TextView homeBaseText;
	private TextView awayNameText;
	private TextView awayBaseText;
	private TextView vsText;
	private TextView matchTimeText;
	private TextView competitionTypeText;

	ImageView homeEmblem;
	ImageView awayEmblem;

	private ModuleListener headerListener;
	private ModuleListener squadListener;
	private ModuleListener clubEventListener;
	private ModuleListener clubListener;
	private ModuleListener auctionListener;
	private ModuleListener friendListener;
	RestAllClickListener languageListener;

	/**
	 * The single ticker of this activity; startMatchTicker creates it only while this is null, so
	 * repeated calls don't stack extra postings.
	 */
	AnimationState matchTicker;

	private Button helpButton;

	private Button liveMatchButton;

	ImageView liveMatchAnimation;

	/**
	 * The emblem loader started in onCreate, kept so onDestroy can interrupt it; an interrupted
	 * StartupThread skips posting emblems if it has not yet passed its isInterrupted check.
	 */
	Thread startupThread;

	private CurrencyView paymentBadge;

	/**
	 * Static, so it outlives each activity instance in the process: onCreate runs the startup work
	 * only while this is true and clears it at once, and only resetStartupFlag sets it again.
	 */
	private static boolean startupPending = true;
	/**
	 * The running language switch, kept so onPause (when finishing) and onDestroy can cancel it; a
	 * cancelled AsyncTask does not run onPostExecute, so no reload follows.
	 */
	private SquadBroadcastListener startupTask;

	/**
	 * Read by AnimationState before each tick; it is set false only in onDestroy, so the ticker
	 * keeps running while the screen is paused and stops rescheduling after destroy.
	 */
	boolean resumed = true;

	/**
	 * Cover flow position carried across a reload: reload stores the selected position here, and
	 * the next onCreate passes it to setupCoverFlow and then puts back -1, which means nothing is
	 * pending.
	 */
	private static int pendingSelection = -1;

	/**
	 * Each request-type array is registered with one listener in registerListeners and removed
	 * with the same listener in unregisterListeners, so a type added here is covered by both.
	 */
	private static final RequestType[] clubEventTypes = {   RequestType.RENAME_CLUB, RequestType.CUSTOMIZE_EMBLEM,
															RequestType.CUSTOMIZE_JERSEYS, RequestType.EMBLEM_UPDATED };
	private static final RequestType[] socialEventTypes = { RequestType.LINK_TO_SOCIAL_NETWORK, RequestType.CHANGE_CLUB_USER_INFO };
	private static final RequestType[] squadEventTypes = { RequestType.TRAINING, RequestType.SAVE_SKILL_POINTS_DISTRIBUTION,
															RequestType.GET_SQUAD_BROADCAST, RequestType.SKILL_POINTS_ADDED, };
	private static final RequestType[] headerEventTypes = { RequestType.TOKENS_CHANGE, RequestType.MONEY_CHANGE, RequestType.RESTS_CHANGE,
															RequestType.TREATMENTS_CHANGE, RequestType.MORALE_BOOSTERS_CHANGE,
															RequestType.MATCH_IN_PROGRESS_CHANGE, RequestType.HEADER_MATCH1_CHANGE };
	private static final RequestType[] friendEventTypes = { RequestType.REMOTE_FRIENDS_BROADCAST, RequestType.LOCAL_FRIENDS_BROADCAST,
															RequestType.CANCEL_FRIEND_BROADCAST, RequestType.ADD_FRIEND_BROADCAST,
															RequestType.REJECT_FRIEND, RequestType.CONFIRM_FRIEND, };

	/**
	 * Overlaps two emblems diagonally on one bitmap sized from the home emblem, with the away
	 * emblem top-right and the home emblem bottom-left. For a 100x80 home bitmap the offset is 30
	 * and the bitmap is 130x110; away is drawn at (30, 0) and then home at (0, 30), so home lies
	 * over away where they meet.
	 */
	public static Bitmap composeEmblems(Bitmap homeBitmap,
			Bitmap awayBitmap) {
		Canvas compositeCanvas = new Canvas();
		int w = homeBitmap.getWidth();
		int h = homeBitmap.getHeight();
		// both offsets are taken from the width
		int offset = (int) (w * 0.3);
		Bitmap compositeBitmap = ExternalResources.createBitmapSafely(w + offset, h + offset);

		compositeCanvas.setBitmap(compositeBitmap);

		compositeCanvas.drawBitmap(awayBitmap, offset, 0, null);
		compositeCanvas.drawBitmap(homeBitmap, 0, offset, null);
		return compositeBitmap;
	}

	/**
	 * Lets the next onCreate run the once-per-process startup block again.
	 */
	public static void resetStartupFlag (){
		startupPending = true;
	}

	/**
	 * Starts the animation only when the match, checked with the header border's duration value,
	 * is not yet seen and the animation isn't already visible, so repeated header updates don't
	 * restart it. The button background is swapped first, and LiveAnimationStarter starts the
	 * frames 250 ms later.
	 */
	private void showLiveMatchAnimation() {

		if (!MatchController.getInstance().isMatchSeen(EventBus.getInstance().getHeader().getBorder().getDurationValue()) && liveMatchAnimation.getVisibility() != View.VISIBLE) {

			liveMatchButton.setBackgroundResource(R.drawable.main_screen_menu_live_match_for_animation);
			liveMatchAnimation.setVisibility(View.VISIBLE);
			getHandler().postDelayed(new LiveAnimationStarter(this), 250);
		}
	}

	/**
	 * Undoes showLiveMatchAnimation only while the animation is visible: it hides the view, stops
	 * the frames when a background is set, and puts back the button's plain background.
	 */
	final void hideLiveMatchAnimation() {
		if (liveMatchAnimation.getVisibility() == View.VISIBLE) {
			liveMatchAnimation.setVisibility(View.INVISIBLE);
			AnimationDrawable liveMatchAnimDrawable = ((AnimationDrawable) liveMatchAnimation.getBackground());
			if (liveMatchAnimDrawable != null) {
				liveMatchAnimDrawable.stop();
			}
			liveMatchButton.setBackgroundResource(R.drawable.main_screen_menu_live_match);
		}
	}

	final void startMatchTicker() {
		if (matchTicker == null) {
			matchTicker = new AnimationState(this);
			matchTicker.start();
		}
	}

	/**
	 * Must run after setContentView and before any update method, since all of them write to these
	 * fields.
	 */
	private void findViews() {
		coverFlow = (CoverFlow) findViewById(R.id.main_screen_coverflow);
		homeEmblem = (ImageView) findViewById(R.id.header_emblem_left);
		awayEmblem = (ImageView) findViewById(R.id.header_emblem_right);
		awayNameText = (TextView) findViewById(R.id.header_name_right);
		homeNameText = (TextView) findViewById(R.id.header_name_left);
		vsText = (TextView) findViewById(R.id.header_vs_text);
		homeBaseText = (TextView) findViewById(R.id.header_base_left);
		awayBaseText = (TextView) findViewById(R.id.header_base_right);
		matchTimeText = (TextView) findViewById(R.id.header_time);
		competitionTypeText = (TextView) findViewById(R.id.header_competition_type);
		buttonText = (TextView) findViewById(R.id.main_screen_button_text);
		liveMatchAnimation = (ImageView) findViewById(R.id.live_match_animation);
	}

	/**
	 * Creates one listener per event group, each holding this activity and its handler; this must
	 * run before registerListeners, or the registrations would pass null listeners.
	 */
	private void createUpdateListeners() {
		headerListener = new HeaderUpdateListener(this, getHandler());
		squadListener = new SquadUpdateListener(this, getHandler());
		clubEventListener = new ClubEventListener(this, getHandler());
		auctionListener = new AuctionBroadcastListener(this, getHandler());
		friendListener = new UtilsListener(this, getHandler());
		languageListener = new RestAllClickListener(this, getHandler());
		clubListener = new ClubInfoListener(this, getHandler());
	}

	/**
	 * Fills the two base texts from the header held by EventBus. The manager level shown is the
	 * weight's state plus one, so a state of 0 reads as level 1. The season text needs both the
	 * limit and the count; if either is missing, the old text stays.
	 */
	private void updateHeaderTexts() {
		Preferences header = EventBus.getInstance().getHeader();

		if (header.hasWeight()) {
			homeBaseText.setText(AmountFormatter.format(getResources().getString(R.string.main_header_manager_level),
												   new Object[]{header.getWeight().getState() + 1}));
		}

		if (header.hasMode()) {
			Sample sample = header.getMode();
			if (sample.hasLimit() && sample.hasCount()) {
				awayBaseText.setText(getResources().getString(R.string.main_header_season_time,
						sample.getLimit(), sample.getCount()));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Request code 1 comes from openSection's SETTINGS case and 3 from its NEWS case;
		// Integer.MAX_VALUE is not started from this class. Any other code goes to BaseActivity.
		switch (requestCode) {
			case 1: {
				if (resultCode == RESULT_OK) {
					// A language change reloads only after SquadBroadcastListener has applied the
					// new language; any other OK result reloads at once. A missing language extra
					// falls back to the English GB code.
					boolean languageChanged = data.getBooleanExtra("languageChanged", false);
					if (languageChanged) {
						int newLanguage = data.getIntExtra("newLanguage", Language.English_GB.getCode());
						showProgress();
						startupTask = new SquadBroadcastListener(this);
						startupTask.execute(Integer.valueOf(newLanguage));
					} else {
						Log.d(LOG_TAG, "configuration changed, reloading...");
						reload();
					}
				}
			} break;
			// Returning from the news refreshes the sections whatever the result code.
			case 3: {
				if (coverFlow != null) {
					((BaseAdapter) coverFlow.getAdapter()).notifyDataSetChanged();
				}
			} break;
			case Integer.MAX_VALUE: {
				if (resultCode == RESULT_OK) {
					Log.d(LOG_TAG, "match ended, reloading...");
					reload();
				}
			} break;
			default: {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * The registry hears that the dialog was shown even when showing it throws.
	 */
	private void showAuctionLostDialog(long playerId, int cause) {
		try {
			AuctionLostDialog.show(this, playerId, cause);
		} finally {
			ActivityRegistry.getInstance().onAuctionLostShown();
		}
	}

	/**
	 * Chooses between the won dialog and the unsigned dialog by whether the squad would overflow.
	 * A squad player whose created-at value equals the id is taken out of the count, then the won
	 * player is added once, so he is never counted twice. With 25 players and a maximum of 25, a
	 * new player makes 26 and gets the unsigned dialog; one already among the 25 keeps the count
	 * at 25 and gets the won dialog.
	 */
	private void handleAuctionWon(long playerId) {
		try {
			int players = SquadManager.getInstance().getSquadSize();

			for (Snapshot8 snapshot : SquadManager.getInstance().getPlayers()) {
				if (snapshot.getCreatedAt() == playerId) {
					--players;
					break;
				}
			}

			players += 1;//add the won player

			if(players > ClubManager.getInstance().getMaxSquadSize()) {
				showUnsignedPlayerDialog(playerId);
			} else {
				showAuctionWonDialog(playerId);
			}
		} finally {
			ActivityRegistry.getInstance().onAuctionWonHandled();
		}
	}

	@Override
	public void onBackPressed() {
		// The Chartboost helper sees the back press first; only if it doesn't take it does the
		// exit popup open, and the activity itself is not finished here.
		boolean handled = ChartboostHelper.getInstance().onBackPressed();
		if(!handled) {
			Intent i = new Intent(this, ExitPopupDialog.class);
			startActivity(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		// An intent carrying exitApplication ends the process. With false, a login screen is
		// started first in a new task; with true, the app just exits. System.exit(0) ends the
		// process, so nothing below runs in either case.
		if (intent.hasExtra("exitApplication")) {
			boolean exitApplication = intent.getBooleanExtra("exitApplication", false);
			if (!exitApplication) {
				Intent loginIntent = new Intent(this, LoginActivity.class);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(loginIntent);
			}
			intent.removeExtra("exitApplication");
			finish();
			System.exit(0);
		}

		// Without an initialized AppSession the screen goes to login and stops here, before any
		// view is inflated or any manager is touched.
		if (AppSession.isInitialized() == false) {
			Log.d(LOG_TAG, "restarting application");
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return;
		}

		setContentView(R.layout.main_screen);

		findActionBarViews();
		findViews();

		ChartboostHelper.getInstance().attach(this);

		PaymentRegistry.getInstance().register(this);

		// The static pendingSelection is consumed here and then cleared, so only the first
		// onCreate after a reload restores a saved position.
		setupCoverFlow(savedInstanceState, pendingSelection);
		pendingSelection = -1;

		// Read before the startup block: a fresh registration suppresses the sponsor dialogs and
		// shows the registration popup further down instead.
		boolean registration = getIntent().getBooleanExtra("registration", false);

		// runs only once until resetStartupFlag() is called
		if (startupPending) {
			startupPending = false;

			// AsyncTask.execute runs onPreExecute on this thread before returning, so the news
			// request has already been sent when the welcome messages load below.
			new ModuleInitTask().execute(this);

			if (LoginBonusManager.getInstance().getTutorialStep() != TutorialStep.NoTutorial) {
				AnalyticsTracker.getInstance().track(AnalyticsEvent.ClubshopTutorialInitialized);
			}

			// The registry learns that the messages were loaded even if loading throws.
			try {
				NotificationDialog.loadWelcomeMessages(this);
			} finally {
				ActivityRegistry.getInstance().onWelcomeMessagesLoaded();
			}

			if (!registration) {
				showSponsorDialogs();
			}
		}

		// Runs on every creation: the listeners are made, the header is filled from the current
		// data, and the listeners are then registered so later pushes keep the header current.
		createUpdateListeners();
		updateHeaderTexts();

		updateManagerName();

		updateHeader();
		updateClubName();

		registerListeners();
		startMatchTicker();
		setButtonListeners();
		// Emblems load on their own thread; the kept reference lets onDestroy interrupt it.
		startupThread = new StartupThread(this);
		startupThread.start();

		if (registration) {
			RegistrationPopupDialog.show(this);
			intent.removeExtra("registration");
		}

		// Billing is connected after the listeners are registered. The tokens badge shows when
		// free tokens exist; onResume repeats this check because onPause hides the badge.
		GoogleBillingManager.getInstance().connect(this);

		if (FreeTokenManager.getInstance().hasFreeTokens(this)) {
			paymentBadge.showBadge();
		}
	}

	/**
	 * Builds the action bar: the live and help buttons, whose click listeners setButtonListeners
	 * sets, and five currency items, of which only the tokens item is kept, as the free-token
	 * badge.
	 */
	private void findActionBarViews() {
		actionBar = (ActionBarView)findViewById(R.id.main_screen_action_bar);

		liveMatchButton = actionBar.addButton(ActionBarButton.LIVE);
		helpButton = actionBar.addButton(ActionBarButton.HELP);

		paymentBadge = actionBar.addCurrency(ActionBarItem.TOKENS);
		actionBar.addCurrency(ActionBarItem.MONEY);
		actionBar.addCurrency(ActionBarItem.TREATMENTS);
		actionBar.addCurrency(ActionBarItem.MORALE_BOOSTERS);
		actionBar.addCurrency(ActionBarItem.RESTS);
	}

	@Override
	protected void onDestroy() {
		// The registry is told first. The two states are entered in order and exited in reverse
		// inside finally blocks, so both exits happen even if super.onDestroy or unregistering
		// throws; the release checks run only after both exits.
		ActivityRegistry.getInstance().onActivityDestroyed(this);
		TraceRegistry.TraceState.enter();
		try {
			SessionManager.SessionState.enter();
			try {
				super.onDestroy();
				unregisterListeners();

				// Ends the AnimationState chain at its next run, because the ticker checks this
				// flag before rescheduling.
				resumed = false;

				if (startupThread != null) {
					// After this, StartupThread skips posting emblems into the destroyed screen if
					// it reaches its interrupt check later.
					startupThread.interrupt();
				}

				if (startupTask != null) {
					startupTask.cancel(true);
				}
			} finally {
				SessionManager.SessionState.exit();
			}
		} finally {
			TraceRegistry.TraceState.exit();
		}

		if (!SessionManager.SessionState.isActive()) {
			SessionManager.getInstance().release(this);
		}

		if (!TraceRegistry.TraceState.isActive()) {
			TraceRegistry.getInstance().release(this);
		}
	}

	@Override
	protected void onPause() {
		// Listeners and the language task are dropped only when the activity is finishing. A plain
		// pause keeps them, so pushes still reach a paused screen. The registry hears of the pause
		// even if a step throws.
		try {
			super.onPause();

			if (isFinishing()) {
				if (startupTask != null) {
					startupTask.cancel(true);
				}

				unregisterListeners();
			}

			// The badge is hidden on each pause and shown again by onResume while free tokens
			// remain.
			paymentBadge.hideBadge();
			CoverFlowAdapter.onPause();
		} finally {
			ActivityRegistry.getInstance().onActivityPaused(this);
		}
	}

	@Override
	protected void onResume() {
		// A session lost while the screen was away finishes it. The return inside the try still
		// runs the finally, so the registry hears of the resume either way.
		try {
			super.onResume();

			if (!AppSession.isInitialized()) {
				finish();
				return;
			}
			Preferences header = EventBus.getInstance().getHeader();
			// If the current match has been marked seen in the meantime, the button's animation
			// stops here.
			if (header.isEnabled() && MatchController.getInstance().isMatchSeen(header.getBorder().getDurationValue())) {
				hideLiveMatchAnimation();
			}

			if (FreeTokenManager.getInstance().hasFreeTokens(this)) {
				paymentBadge.showBadge();
			}

			CoverFlowAdapter.onResume(getResources());
		} finally {
			ActivityRegistry.getInstance().onActivityResumed(this);
		}
	}

	/**
	 * Shows the share dialog for a won auction, or does nothing when the player or his header is
	 * unknown.
	 */
	private void showAuctionWonDialog(long playerId) {
		Resources r = getResources();
		Snapshot8 snapshot = AuctionManager.getInstance().getPlayer(playerId);
		if (snapshot == null || snapshot.getHeader() == null) {
			return;
		}
		Config7 player = snapshot.getHeader();
		Ledger auction = AuctionManager.getInstance().getAuction(snapshot.getWindow().getAmount());

		String managerName = ServiceLocator.getInstance().getLogin().getManagerInfo().getName();

		ClubManager clubManager = ClubManager.getInstance();
		String myClubName = clubManager.getClubName();

		// Joins the player's role names in list order; role items 1 and 3, for example, give the
		// names at indexes 1 and 3, separated by a comma.
		String[] roleNames = getResources().getStringArray(R.array.player_role);
		StringBuilder roles = new StringBuilder();
		roles.append(roleNames[player.getListItemB(0)]);
		for (int i = 1; i < player.getListCountB(); i++) {
			roles.append(", ").append(roleNames[player.getListItemB(i)]);
		}
		String position = roles.toString();

		Headers headers = clubManager.getHeaders();

		String bitmapUrl = BitmapLoader.getBitmapUrl(headers);
		String thumbUrl = BitmapLoader.getThumbUrl(headers);

		// The price is the code of the auction that AuctionManager still holds for the player's
		// window amount; without one, it is the code of the snapshot's own window.
		FacebookShareDialog.show(this,
				StringFormatter.format(r.getString(R.string.Alert_auctions_completed_title_win_for_post),
						new Object[] {myClubName, player.getLabel()}),
				StringFormatter.format(r.getString(R.string.Alert_auctions_completed_body_win_for_post),
						new Object[] { managerName, AmountFormatter.formatAmount((auction != null ? auction : snapshot.getWindow()).getCode()), position, player.getName(), player.getLabel(), myClubName }),
				bitmapUrl, thumbUrl, "auctionWon_android");

		EventLogger.getInstance().log(this, LoggedEvent.BOUGHT_PLAYER);
		EventReporter.getInstance().report(this, ReportedEvent.BOUGHT_PLAYER);
	}

	/**
	 * The club name always goes to the right-hand name text and the manager's name to the left
	 * one, whichever club is home in the match.
	 */
	final void updateClubName() {
		awayNameText.setText(ClubManager.getInstance().getClubName());
	}

	/**
	 * Redraws the match part of the header. With a border, its count value picks the competition
	 * text and the vs color: 3 league, 7 cup, 11 friendly, 5 champions league, and any other value
	 * gives empty text in black. The time is then redrawn and the live button follows the header's
	 * enabled flag. Without a border the header is blanked and the button disabled. The sections
	 * are refreshed in both cases.
	 */
	final void updateHeader() {
		Preferences header = EventBus.getInstance().getHeader();

		if (header.hasBorder()) {
			Record schedule = header.getBorder();

			switch(schedule.getCountValue()) {
				case 3: {
					competitionTypeText.setText(getResources().getString(R.string.main_header_league_text));
					vsText.setShadowLayer(5, 0, 0, getResources().getColor(R.color.red));
					vsText.setTextColor(getResources().getColor(R.color.red));
					break;
				}
				case 7: {
					competitionTypeText.setText(getResources().getString(R.string.main_header_cup_text));
					vsText.setShadowLayer(5, 0, 0, getResources().getColor(R.color.vs_cup));
					vsText.setTextColor(getResources().getColor(R.color.vs_cup));
					break;
				}
				case 11: {
					competitionTypeText.setText(getResources().getString(R.string.main_header_friendly_text));
					vsText.setShadowLayer(5, 0, 0, getResources().getColor(R.color.vs_friendly));
					vsText.setTextColor(getResources().getColor(R.color.vs_friendly));
					break;
				}
				case 5: {
					competitionTypeText.setText(getResources().getString(R.string.main_header_ch_league_text));
					vsText.setShadowLayer(5, 0, 0, getResources().getColor(R.color.vs_ch_league));
					vsText.setTextColor(getResources().getColor(R.color.vs_ch_league));
					break;
				}
				default : {
					competitionTypeText.setText("");
					vsText.setShadowLayer(5, 0, 0, getResources().getColor(R.color.black));
					vsText.setTextColor(getResources().getColor(R.color.black));
					break;
				}
			}

			updateMatchTime(schedule.getTimestampValue());

			if (header.isEnabled()) {
				Log.d(LOG_TAG, "setting live match enabled true");
				liveMatchButton.setEnabled(true);
				showLiveMatchAnimation();
			} else {
				Log.d(LOG_TAG, "setting live match enabled false");
				liveMatchButton.setEnabled(false);
				hideLiveMatchAnimation();
			}

			// Only the opponent's emblem gets a link. When this club's id equals the border's
			// priority value, this club is home and the away emblem links to the delta value;
			// otherwise the home emblem links to the priority value. StartupThread uses the same
			// test to place the emblems.
			if (schedule.getPriorityValue() == ClubManager.getInstance().getClubId()) {
				homeEmblem.setOnClickListener(null);
				awayEmblem.setOnClickListener(OpponentLinks.createListener(schedule.getDeltaValue()));
			} else {
				awayEmblem.setOnClickListener(null);
				homeEmblem.setOnClickListener(OpponentLinks.createListener(schedule.getPriorityValue()));
			}
		} else {
			competitionTypeText.setText("");
			vsText.setShadowLayer(0, 0, 0, Color.DKGRAY);
			vsText.setTextColor(Color.DKGRAY);
			matchTimeText.setText("");
			homeEmblem.setImageBitmap(null);
			awayEmblem.setImageBitmap(null);
			Log.d(LOG_TAG, "setting live match enabled false");
			liveMatchButton.setEnabled(false);
		}

		if (coverFlow != null) {
			((BaseAdapter) coverFlow.getAdapter()).notifyDataSetChanged();
		}
	}

	final void updateManagerName() {
		ManagerInfo info = ServiceLocator.getInstance().getLogin().getManagerInfo();
		homeNameText.setText(info.getDisplayName());
	}

	@Override
	public void reload() {
		hideProgress();

		pendingSelection = coverFlow.getSelectedItemPosition();
		MessageListActivity.reset();
		super.reload();
	}

	private void setButtonListeners() {
		helpButton.setOnClickListener(new HelpClickListener(this));
		liveMatchButton.setOnClickListener(new LiveMatchClickListener(this));
	}

	/**
	 * Installs the adapter and both listeners before any selection is made. A fresh start lands on
	 * the squad section and a reload on the saved position; a restored instance with no pending
	 * position sets no selection here. The button text starts as the squad title, and
	 * CoverFlowFocusListener replaces it as sections come to the center.
	 */
	private void setupCoverFlow(Bundle savedInstanceState, int pendingSelection) {
		CoverFlowAdapter adapter = new CoverFlowAdapter(this);
		coverFlow.setAdapter(adapter);
		coverFlow.setOnItemSelectedListener(new CoverFlowSelectionListener(this));
		coverFlow.setOnFocusedViewChangedListener(new CoverFlowFocusListener(this, adapter));

		if (savedInstanceState == null && pendingSelection == -1) {
			coverFlow.setSelection(MainScreenTab.SQUAD.getPosition());
		} else if (pendingSelection != -1) {
			coverFlow.setSelection(pendingSelection);
		}
		buttonText.setText(getResources().getString(MainScreenTab.SQUAD.getTitleRes()));
	}

	/**
	 * Tells the user that the won player joined as unsigned. The player is looked up in the
	 * auctions first, then in the squad; a zero id, or a missing player or player header, only
	 * logs.
	 */
	private void showUnsignedPlayerDialog(long playerId) {
		if (playerId == 0) {
			Log.e(LOG_TAG, "player id is 0");
			return;
		}

		Snapshot8 snapshot = AuctionManager.getInstance().getPlayer(playerId);

		if (snapshot == null) {
			snapshot = SquadManager.getInstance().getPlayer(playerId);
			if (snapshot == null) {
				Log.e(LOG_TAG, "Player was null");
				return;
			}
		}

		Config7 player = snapshot.getHeader();

		if (player == null) {
			Log.e(LOG_TAG, "Player was null");
			return;
		}

		String playerNameValue = player.getName();

		if (playerNameValue == null) {
			playerNameValue = "";//safety check
		}

		String playerSurnameValue = player.getLabel();

		if (playerSurnameValue == null) {
			playerSurnameValue = "";//safety check
		}

		// Missing name parts become empty, so a player without a first name shows with a leading
		// space before the surname.
		String playerName = playerNameValue + " " + playerSurnameValue;

		ConfirmationDialog.show(this, getResources().getString(R.string.Unsigned_player),
			StringFormatter.format(getResources().getString(R.string.Player_came_in_squad_as_unsigned), new Object[] { playerName }),
			0, false, true);

		EventLogger.getInstance().log(this, LoggedEvent.BOUGHT_PLAYER);
		EventReporter.getInstance().report(this, ReportedEvent.BOUGHT_PLAYER);
	}

	/**
	 * At most one sponsor dialog opens: the media one when there is no media sponsor, otherwise
	 * the jersey one when there is no jersey sponsor. The welcome message reveal is scheduled in
	 * any case.
	 */
	private void showSponsorDialogs() {
		FinancesManager finances = FinancesManager.getInstance();

		if (finances.getMediaSponsor() == null) {
			startActivity(new Intent(this, FinancesNoMediaSponsorDialog.class));
		} else if (finances.getJerseySponsor() == null) {
			startActivity(new Intent(this, FinancesNoJerseySponsorDialog.class));
		}

		NotificationDialog.scheduleMessageReveal(this);
	}

	/**
	 * Opens the screen for a picked section. Squad and training stay shut while the header's
	 * enabled flag, which also enables the live match button, is set. News opens with request 3
	 * and settings with request 1, both handled in onActivityResult. The club shop opens on the
	 * category the tutorial step asks for, otherwise on storage when it holds items, otherwise on
	 * its start page, and each visit is tracked.
	 */
	private void openSection(MainScreenTab section) {
		switch (section) {
			case SQUAD:
			case TRAINING: {
				if (!EventBus.getInstance().getHeader().isEnabled()) {
					startActivity(new Intent(this, section.getActivityClass()));
				}
			} break;
			case NEWS: {
				startActivityForResult(new Intent(this, section.getActivityClass()), 3);
			} break;
			case GROUND: {
				if (GroundImageUtils.getInstance().shouldShowBuildings()) {
					Intent groundIntent = new Intent(this, BuildingsListActivity.class);
					groundIntent.putExtra("ground", true);
					startActivity(groundIntent);
				} else {
					startActivity(new Intent(this, section.getActivityClass()));
				}
			} break;
			case FINANCES: {
				Intent financesIntent = new Intent(this, FinancesActivity.class);
				financesIntent.putExtra("finances", true);
				startActivity(financesIntent);
			} break;
			case CLUB_SHOP: {
				if (LoginBonusManager.getInstance().getTutorialStep() == TutorialStep.ClubShopCreateJersey) {
					ShopActivity.startWithCategory(this, ShopCategory.JERSEYS);
				} else if (LoginBonusManager.getInstance().getTutorialStep() == TutorialStep.ClubShopCreateEmblem) {
					ShopActivity.startWithCategory(this, ShopCategory.EMBLEMS);
				} else if (ClubShopManager.getInstance().getStorageCount() > 0) {
					ShopActivity.startWithCategory(this, ShopCategory.STORAGE);
				} else {
					ShopActivity.start(this);
				}

				AnalyticsTracker.getInstance().track(AnalyticsEvent.ClubshopTutorialEntered);
			} break;
			case REFERRALS: {
				// The referral list needs a referral login; any other login gets the unavailable
				// screen.
				Intent referralsIntent = (ServiceLocator.getInstance().getLogin() instanceof ReferralLogin)
						? new Intent(this, ReferralsListActivity.class)
						: new Intent(this, ReferralsUnavailableActivity.class);

				startActivity(referralsIntent);
			} break;
			case SETTINGS: {
				startActivityForResult(new Intent(this, SettingsDialog.class), 1);
			} break;
			case OTHER_GAMES: {
				ChartboostHelper chartBoost = ChartboostHelper.getInstance();
				if (chartBoost.isMoreAppsAvailable()) {
					chartBoost.showMoreApps(this);
				}
			} break;
			default: {
				startActivity(new Intent(this, section.getActivityClass()));
			} break;
		}
	}

	/**
	 * Attaches each listener to its manager's request types. squadListener also serves the friend,
	 * gift, Chartboost and tutorial events, since all of them only refresh the sections. The
	 * language and wait listeners are attached only while a language change or a wait is pending,
	 * and their onSuccess hides the progress shown here.
	 */
	private void registerListeners() {
		ClubManager clubManager = ClubManager.getInstance();
		clubManager.addListener(clubEventTypes, clubEventListener);
		clubManager.addListener(socialEventTypes, clubListener);

		AuctionManager.getInstance().addListener(RequestType.AUCTION_BROADCAST, auctionListener);
		EventBus.getInstance().addListener(headerEventTypes, headerListener);
		SquadManager.getInstance().addListener(squadEventTypes, squadListener);

		FriendBroadcastManager.getInstance().addListener(friendEventTypes, squadListener);

		ClubShopManager.getInstance().addListener(RequestType.GIFT_CLAIMED, squadListener);

		ChartboostHelper.getInstance().addListener(RequestType.CHARTBOOST_EVENT, squadListener);

		LoginBonusManager.getInstance().addListener(RequestType.TUTORIAL_FINISHED, squadListener);

		if (clubManager.hasLanguageChange()) {
			showProgress();
			clubManager.addListener(RequestType.CHANGE_LANGUAGE, languageListener);
		}

		if (ActivityUtils.isWaiting()) {
			showProgress();
			ActivityUtils.addListener(friendListener);
		}
	}

	/**
	 * Mirrors registerListeners. The null checks cover a call made before createUpdateListeners
	 * ran, as when onCreate returned early. The wait listener is not removed from ActivityUtils;
	 * it loses its activity instead, so ScreenListener's check turns later answers into no-ops.
	 */
	private void unregisterListeners() {
		ClubManager clubManager = ClubManager.getInstance();

		if (headerListener != null) {
			EventBus.getInstance().removeListener(headerEventTypes, headerListener);
		}
		if (clubEventListener != null) {
			clubManager.removeListener(clubEventTypes, clubEventListener);
		}
		if (clubListener != null) {
			clubManager.removeListener(socialEventTypes, clubListener);
		}
		if (auctionListener != null) {
			AuctionManager.getInstance().removeListener(RequestType.AUCTION_BROADCAST, auctionListener);
		}
		if (squadListener != null) {
			SquadManager.getInstance().removeListener(squadEventTypes, squadListener);
			FriendBroadcastManager.getInstance().removeListener(friendEventTypes, squadListener);
			ClubShopManager.getInstance().removeListener(RequestType.GIFT_CLAIMED, squadListener);
			LoginBonusManager.getInstance().removeListener(RequestType.TUTORIAL_FINISHED, squadListener);
			ChartboostHelper.getInstance().removeListener(RequestType.CHARTBOOST_EVENT, squadListener);
		}
		if (languageListener != null) {
			clubManager.removeListener(RequestType.CHANGE_LANGUAGE, languageListener);
			languageListener.dispose();
		}
		if (friendListener != null) {
			((ScreenListener) friendListener).activity = null;
		}
	}

	/**
	 * Writes the match time text. A live match reads as in progress. With under an hour (3600000
	 * ms) left, including a time already past, it shows soon below a minute, one minute below two
	 * minutes, and whole minutes otherwise; 450000 ms, for example, gives "7 " plus the minutes
	 * text. With an hour or more left it shows the time of day when the day of month matches
	 * today's, tomorrow when the day starts are 86400000 ms apart, and day and month otherwise.
	 */
	final synchronized void updateMatchTime(long matchTime) {
		Preferences header = EventBus.getInstance().getHeader();
		if (header == null) {
			Log.e(LOG_TAG, "tried to update competition time but header is null");
			return;
		}

		long currentTime = Calendar.getInstance().getTimeInMillis();
		Date currentDate = new Date();

		long timeLeft = matchTime - currentTime;

		Date matchDate = new Date(matchTime);
		String text;

		if (header.isEnabled()) {
			text = getResources().getString(R.string.main_header_match_time_in_progress);
		} else if(timeLeft < 3600000) {
			if(timeLeft < 60000) {
				text = getResources().getString(R.string.main_header_match_time_soon);
			} else if(timeLeft < 120000) {
				text = getResources().getString(R.string.main_header_match_time_one_minute);
			} else {
				long value = timeLeft / 60000;
				text = value + " " + getResources().getString(R.string.main_header_match_time_minutes);
			}
		} else {
			if (matchDate.getDate() == currentDate.getDate()) {
				text = new SimpleDateFormat("HH:mm").format(matchDate);
			} else {
				Long currentDayO = StringFormatter.getTodayStart();
				Long matchDayO = StringFormatter.getDayStart(matchTime);

				if (matchDayO - currentDayO == 86400000) {
					text = getResources().getString(R.string.main_header_match_time_tomorrow);
				} else {
					text = new SimpleDateFormat("dd.MM.").format(matchDate);
				}
			}
		}

		matchTimeText.setText(text);
	}

	/** The listeners of this screen: each runs on the screen's handler and acts on a success. */
	abstract static class ScreenListener extends ModuleListener {
		/**
		 * Cleared by unregisterListeners for the wait listener and by dispose for the language
		 * listener; once it is null, every later success does nothing.
		 */
		MainScreenActivity activity;

		ScreenListener(MainScreenActivity activity, Handler handler) {
			super(null, handler);
			this.activity = activity;
		}

		abstract void onSuccess(Object result);

		/**
		 * Offers one callback, for SUCCESS only, so no subclass reacts to other outcomes. A
		 * success is passed on only while the activity is set and not finishing.
		 */
		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					if (activity != null && !activity.isFinishing()) {
						onSuccess(answer.getResult());
					}
				}
			}));
			return callbacks;
		}
	}

	/** A header push: the header texts, the next match and the sections are redrawn. */
	static final class HeaderUpdateListener extends ScreenListener {
		HeaderUpdateListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		/**
		 * Each clone keeps the same activity and takes its handler from moduleUser.
		 */
		@Override
		public ModuleListener clone() {
			return new HeaderUpdateListener(activity, moduleUser.getHandler());
		}

		/**
		 * The texts come first, then the match part, which also refreshes the sections.
		 */
		@Override
		void onSuccess(Object result) {
			activity.updateHeaderTexts();
			activity.updateHeader();
		}
	}

	/** Squad, friend, gift and tutorial events change what the sections show. */
	static final class SquadUpdateListener extends ScreenListener {
		SquadUpdateListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SquadUpdateListener(activity, moduleUser.getHandler());
		}

		/**
		 * Only the adapter is told; each section redraws from its managers' current data.
		 */
		@Override
		void onSuccess(Object result) {
			((BaseAdapter) activity.coverFlow.getAdapter()).notifyDataSetChanged();
		}
	}

	/** A renamed or re-dressed club: its name and emblem are shown anew. */
	static final class ClubEventListener extends ScreenListener {
		ClubEventListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new ClubEventListener(activity, moduleUser.getHandler());
		}

		/**
		 * A new emblem has to be loaded again, so a fresh StartupThread runs for it after the name
		 * and header are redrawn.
		 */
		@Override
		void onSuccess(Object result) {
			activity.updateClubName();
			activity.updateHeader();
			new StartupThread(activity).start();
		}
	}

	/** A linked account or changed manager details: the manager's name is shown anew. */
	static final class ClubInfoListener extends ScreenListener {
		ClubInfoListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new ClubInfoListener(activity, moduleUser.getHandler());
		}

		@Override
		void onSuccess(Object result) {
			activity.updateManagerName();
		}
	}

	/**
	 * An auction push. Once its time is up (limit 0), the auction is won when this manager's round
	 * is the winning one, and lost when he had bid in it.
	 */
	static final class AuctionBroadcastListener extends ScreenListener {
		AuctionBroadcastListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new AuctionBroadcastListener(activity, moduleUser.getHandler());
		}

		/**
		 * For example, myRound 3 with priority 3 is a win; myRound 2 with priority 3 is a loss,
		 * shown with the auction's code as the cause; myRound 0 means no bid and shows nothing.
		 * Results of other types, and pushes for auctions still running (limit above 0), are
		 * ignored.
		 */
		@Override
		void onSuccess(Object result) {
			if (!(result instanceof Ledger)) {
				return;
			}
			Ledger auction = (Ledger) result;
			if (auction.getLimit() > 0) {
				return;
			}
			int myRound = AuctionManager.getInstance().getMyRound(auction.getAmount());
			long playerId = AuctionManager.getInstance().getPlayerId(auction.getAmount());
			if (myRound > 0 && myRound == auction.getPriority()) {
				activity.handleAuctionWon(playerId);
			} else if (myRound > 0) {
				activity.showAuctionLostDialog(playerId, auction.getCode());
			}
		}
	}

	/** The wait that ActivityUtils reported is over. */
	static final class UtilsListener extends ScreenListener {
		UtilsListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new UtilsListener(activity, moduleUser.getHandler());
		}

		@Override
		void onSuccess(Object result) {
			activity.hideProgress();
		}
	}

	/** The server has taken the new language: the progress goes and the sections are redrawn. */
	static final class RestAllClickListener extends ScreenListener {
		RestAllClickListener(MainScreenActivity activity, Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new RestAllClickListener(activity, moduleUser.getHandler());
		}

		/**
		 * Hides the progress that registerListeners showed for the pending language change.
		 */
		@Override
		void onSuccess(Object result) {
			activity.hideProgress();
			((BaseAdapter) activity.coverFlow.getAdapter()).notifyDataSetChanged();
		}

		/** Drops the screen, so an answer that comes after it is gone does nothing. */
		void dispose() {
			activity = null;
		}
	}

	/**
	 * Switches to the language chosen in the settings: the texts are loaded in the background,
	 * then the server is told and the screen is built anew in the new language.
	 */
	static final class SquadBroadcastListener extends AsyncTask<Integer, Void, Integer> {
		private final MainScreenActivity activity;

		SquadBroadcastListener(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Runs off the main thread and passes the code on unchanged to onPostExecute, which runs
		 * on the main thread, stores the code with ClubManager and reloads the screen.
		 */
		@Override
		protected Integer doInBackground(Integer... language) {
			ActivityUtils.setLanguageCode(activity, language[0]);
			return language[0];
		}

		@Override
		protected void onPostExecute(Integer language) {
			ClubManager.getInstance().setLanguageCode(language);
			activity.reload();
		}
	}

	/**
	 * The once-per-session work of the main screen. The news are asked for first, on the main
	 * thread, as they bring the welcome messages that the screen shows next; the ground, which the
	 * ground and opponent screens read as loaded, follows in the background.
	 */
	static final class ModuleInitTask extends AsyncTask<MainScreenActivity, Void, Void> {
		@Override
		protected void onPreExecute() {
			NotificationDialog.resetClubBadgeTypes();
			LoginBonusManager.getInstance().sendRequest(RequestType.GETNEWS, Envelope3.getDefaultInstance(), null);
			ClubManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, null, null);
			SquadManager.getInstance().update(0, 0);
		}

		/**
		 * activity[0] is the activity that onCreate passed to execute; only its application
		 * context is used, for the alarm.
		 */
		@Override
		protected Void doInBackground(MainScreenActivity... activity) {
			NewDayNotifier.scheduleNewDayAlarm(activity[0].getApplicationContext());
			GroundManager.getInstance().sendRequest(RequestType.GET_GROUND_UNITS, null, null);
			return null;
		}
	}

	/** Keeps the time to the next match current while the screen exists. */
	static final class AnimationState implements Runnable {
		private final MainScreenActivity activity;

		AnimationState(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Each run reposts itself 30000 ms (30 s) later, so the time text is refreshed every half
		 * minute.
		 */
		void start() {
			activity.getHandler().postDelayed(this, 30000);
		}

		/**
		 * The chain stops for good once the screen is destroyed. Without a border the text is left
		 * as it is, but the chain goes on.
		 */
		@Override
		public void run() {
			if (!activity.resumed) {
				return;
			}
			Preferences header = EventBus.getInstance().getHeader();
			if (header.hasBorder()) {
				activity.updateMatchTime(header.getBorder().getTimestampValue());
			}
			start();
		}
	}

	/**
	 * Loads the emblems of the next match's clubs, this manager's and the opponent's (from his club's
	 * info, as his screen asks for it), and shows each on its side of the header.
	 */
	static final class StartupThread extends Thread {
		private final MainScreenActivity activity;

		StartupThread(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Runs off the main thread. The opponent is the border's delta value when this club is
		 * home, otherwise its priority value; his info is requested before his config is read.
		 * Nothing is shown if this club's emblem fails to load or the thread was interrupted, and
		 * the views are touched only in the posted runnable.
		 */
		@Override
		public void run() {
			Preferences header = EventBus.getInstance().getHeader();
			if (!header.hasBorder()) {
				return;
			}
			final boolean home = header.getBorder().getPriorityValue() == ClubManager.getInstance().getClubId();
			final Bitmap emblem = BitmapLoader.loadEmblem(ClubManager.getInstance().getEmblemConfig());
			long opponent = home ? header.getBorder().getDeltaValue() : header.getBorder().getPriorityValue();
			OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, Request.newBuilder().setId(opponent).build(), null);
			final Bitmap opponentEmblem = BitmapLoader.loadEmblem(OpponentManager.getInstance().getOpponent(opponent).getConfig());
			if (emblem == null || isInterrupted()) {
				return;
			}
			activity.getHandler().post(new Runnable() {
				@Override
				public void run() {
					(home ? activity.homeEmblem : activity.awayEmblem).setImageBitmap(emblem);
					(home ? activity.awayEmblem : activity.homeEmblem).setImageBitmap(opponentEmblem);
				}
			});
		}
	}

	/** Starts the frames of the live match button's animation. */
	static final class LiveAnimationStarter implements Runnable {
		private final MainScreenActivity activity;

		LiveAnimationStarter(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Runs 250 ms after the animation view is shown, and does nothing if that view has no
		 * background.
		 */
		@Override
		public void run() {
			AnimationDrawable frames = (AnimationDrawable) activity.liveMatchAnimation.getBackground();
			if (frames != null) {
				frames.start();
			}
		}
	}

	/** Opens the match that is being played. */
	static final class LiveMatchClickListener implements View.OnClickListener {
		private final MainScreenActivity activity;

		LiveMatchClickListener(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Uses the same border duration value that isMatchSeen is checked with; the button is
		 * enabled only while the header's enabled flag is set.
		 */
		@Override
		public void onClick(View v) {
			MatchActivity.startMatch(activity, EventBus.getInstance().getHeader().getBorder().getDurationValue(), 0);
		}
	}

	static final class HelpClickListener implements View.OnClickListener {
		private final MainScreenActivity activity;

		HelpClickListener(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * Opens the help page for the main screen.
		 */
		@Override
		public void onClick(View v) {
			HelpActivity.show(activity, "main_screen");
		}
	}

	/** The section that comes to the center names the main button. */
	static final class CoverFlowFocusListener implements CoverFlow.FocusedViewListener {
		private final MainScreenActivity activity;
		private final CoverFlowAdapter adapter;

		CoverFlowFocusListener(MainScreenActivity activity, CoverFlowAdapter adapter) {
			this.activity = activity;
			this.adapter = adapter;
		}

		/**
		 * A position that maps to no tab leaves the button text as it was.
		 */
		@Override
		public void onFocusedViewChanged(View focusedView, int position) {
			MainScreenTab tab = MainScreenTab.fromPosition(position);
			if (tab != null) {
				activity.buttonText.setText(adapter.getTitle(tab));
			}
		}
	}

	/** A tap on the centered section opens it. */
	static final class CoverFlowSelectionListener implements AdapterView.OnItemSelectedListener {
		private final MainScreenActivity activity;

		CoverFlowSelectionListener(MainScreenActivity activity) {
			this.activity = activity;
		}

		/**
		 * A position that maps to no tab opens nothing.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			MainScreenTab tab = MainScreenTab.fromPosition(position);
			if (tab != null) {
				activity.openSection(tab);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
