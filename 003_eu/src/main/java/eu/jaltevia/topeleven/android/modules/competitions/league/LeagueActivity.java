/*
 * Shows a league in three swappable pages (standings table, one round's matches, and rules with
 * prizes) inside a single frame. An action bar menu picks the page, and a fling or the today
 * button picks the round. Data comes from the LeagueManager singleton: onCreate subscribes a
 * broadcast listener and, if the table is not cached, sends a table request whose answer fills the
 * standings, starts emblem loading and refreshes the rules page. Pages are inflated lazily once
 * and cached, and currentViewIndex and displayedRound are the shared state that the listeners,
 * tasks and saved instance state read. A round's matches are written at once when cached,
 * otherwise after a background load, and then faded in; emblems load on a background thread and
 * are applied to waiting match views and table rows afterwards.
 */
package eu.jaltevia.topeleven.android.modules.competitions.league;

import app.proto.Event;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.FlingViewSwitcher;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentLinks;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.Collection;

public class LeagueActivity extends BaseActivity {
	/**
	 * Match start and end broadcasts; subscribed with broadcastReceiver in onCreate and
	 * unsubscribed with the same array in onDestroy.
	 */
	private static final RequestType[] matchBroadcasts;

	private static final String TAG = LeagueActivity.class.getSimpleName();
	static {
		matchBroadcasts = new RequestType[] {
			RequestType.MATCH_STARTED_BROADCAST,
			RequestType.MATCH_ENDED_BROADCAST
		};
	}

	private LayoutInflater inflater;
	/**
	 * Holds one page at a time; each show method empties it before adding its own cached view.
	 */
	private FrameLayout contentFrame;
	private ActionBarView actionBar;
	/**
	 * Labelled with the title of the page shown; it is set in setupActionBar, so every show method
	 * needs that to have run first.
	 */
	private Button switchButton;

	/**
	 * The matches page; stays null until the first showMatchesView.
	 */
	FlingViewSwitcher flingSwitcher;
	/**
	 * Index of the page shown: 0 standings, 1 matches, 2 rules, in the order of tabs. It is saved
	 * and restored across recreation and read by the table and broadcast listeners to decide what
	 * to refresh.
	 */
	int currentViewIndex;
	ListView standingsList;
	private ScrollView rulesScroller;

	LinearLayout matchesContainer;
	private TextView headerText;
	Animation fadeInAnimation;
	private String competitionName;
	boolean initialized ;
	EmblemLoader emblemLoader;
	/**
	 * Round whose matches are on screen; 0 until showRound first runs. Late match loads are
	 * dropped by comparing against it.
	 */
	int displayedRound;
	private LoadTableTask tableLoadTask;
	/**
	 * Set once the headers and adapter are on the standings list, so loadStandings attaches them
	 * only once.
	 */
	private boolean standingsLoaded;
	private MatchesLoadTask matchesLoadTask;
	private ModuleListener broadcastReceiver;
	ModuleListener matchListener;
	
	/**
	 * Friend list changes, as direct requests and as broadcasts; any of them can change which
	 * clubs are drawn in the friend colour on the matches page.
	 */
	private static final RequestType[] friendBroadcasts = new RequestType[] {
		RequestType.REMOTE_FRIENDS_BROADCAST,
		RequestType.LOCAL_FRIENDS_BROADCAST,
		
		RequestType.ADD_FRIEND,
		RequestType.ADD_FRIEND_BROADCAST,
		
		RequestType.CANCEL_FRIEND,
		RequestType.CANCEL_FRIEND_BROADCAST,
		
		RequestType.CONFIRM_FRIEND,
		RequestType.CONFIRM_FRIEND_BROADCAST,
		
		RequestType.REJECT_FRIEND,
		RequestType.REJECT_FRIEND_BROADCAST,
		
		RequestType.UNFRIEND,
		RequestType.UNFRIEND_BROADCAST
	};

	private final int standingsTabTitle = R.string.FrmCompetitions_league_standings_tab;
	private final int matchesTabTitle = R.string.FrmCompetitions_league_matches_tab;
	private final int infoTabTitle = R.string.FrmCompetitions_info;
	/**
	 * Order follows currentViewIndex; SwitchMenuListener matches a clicked item against these
	 * instances by identity, so they must be the same objects handed to the menu.
	 */
	private final MenuItem[] tabs = new MenuItem[] { new MenuItem(
			standingsTabTitle, 0),
			new MenuItem(matchesTabTitle, 0),
			new MenuItem(infoTabTitle, 0)
	};

	/**
	 * The today button must be added before getButton can return it for sizing; it starts
	 * invisible and only showMatchesView makes it visible.
	 */
	private void setupActionBar() {
		CallTracer.enter(new Object[] { this });
		try {
			actionBar.addButton(ActionBarButton.BACK).setOnClickListener(
					new BackClickListener(this));
			actionBar.addButton(ActionBarButton.HELP).setOnClickListener(
					new HelpClickListener(this));
			actionBar.addButton(ActionBarButton.TODAY).setOnClickListener(
					new TodayClickListener(this));
			actionBar
					.getButton(ActionBarButton.TODAY)
					.setWidth(
							getResources().getDimensionPixelSize(
									R.dimen.competitions_current_round_width));

			switchButton = actionBar.addButton(ActionBarButton.SWITCH);
			ActionBarMenu switchMenu = new ActionBarMenu(this);
			// The switch menu lists the three tabs, and its clicks go to SwitchMenuListener.
			switchMenu.setItems(tabs, new SwitchMenuListener(this));
			switchMenu.attachTo(actionBar, ActionBarButton.SWITCH);
			switchButton
					.setMaxWidth(getResources().getDimensionPixelSize(
							R.dimen.competitions_go_to_button_width));
			actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.INVISIBLE);
			actionBar.getButton(ActionBarButton.TODAY).setText(
					getResources().getString(R.string.FrmCompetitions_league_today)
							+ " ");
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Does nothing unless round is still displayedRound, so a late answer for a round the user has
	 * left is dropped; for example a load for round 5 that ends after a fling to round 6 changes
	 * nothing. The container stays hidden while it is rewritten.
	 */
	final void populateMatches(int round) {
		CallTracer.enter(new Object[] { this });
		try {
			if (displayedRound != round) {
				return;
			}
			matchesContainer.setVisibility(View.INVISIBLE);
			Collection<LeagueMatch> matches = LeagueManager.getInstance().getMatches(round);
			LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			matchParams.topMargin = getResources().getDimensionPixelSize(R.dimen.league_activity_matches_margin);
			int matchIndex = 0;
			for (LeagueMatch match : matches) {
				// Reuse existing match views, add new ones only when needed
				MatchScoreView matchView;
				if (matchIndex < matchesContainer.getChildCount()) {
					matchView = (MatchScoreView) matchesContainer.getChildAt(matchIndex);
				} else {
					matchView = new MatchScoreView(this);
					matchesContainer.addView(matchView);
				}
				matchIndex++;
				matchView.setMatchType(3);
				matchView.setMatchTime(StringFormatter.format(
						match.fixture.getDeadline(), match.fixture.getShardIndex()));
				// The fixture's getEndTime and getDuration values are used as the home and away
				// club ids; those ids drive the club lookup, the colouring and the opponent links
				// below.
				long hostClubId = match.fixture.getEndTime();
				long guestClubId = match.fixture.getDuration();
				matchView.setHomeClubId(hostClubId);
				matchView.setAwayClubId(guestClubId);
				Event hostClub = LeagueManager.getInstance().getClub(hostClubId);
				Event guestClub = LeagueManager.getInstance().getClub(guestClubId);
				long myClubId = ClubManager.getInstance().getClubId();
				// Own club in yellow, friends in cyan, everyone else in white
				if(hostClubId == myClubId){
					matchView.setHomeTeamColor(Color.YELLOW);
				} else if(FriendBroadcastManager.getInstance().isFriend(hostClubId)){
					matchView.setHomeTeamColor(Color.CYAN);
				} else {
					matchView.setHomeTeamColor(Color.WHITE);
				}
				if(guestClubId == myClubId){
					matchView.setAwayTeamColor(Color.YELLOW);
				} else if(FriendBroadcastManager.getInstance().isFriend(guestClubId)){
					matchView.setAwayTeamColor(Color.CYAN);
				} else {
					matchView.setAwayTeamColor(Color.WHITE);
				}
				matchView.setHomeTeamName(hostClub.getLabel());
				matchView.setAwayTeamName(guestClub.getLabel());
				matchView.setClickable(true);
				matchView.setOnHomeTeamClickListener(OpponentLinks.forClub(hostClubId));
				matchView.setOnAwayTeamClickListener(OpponentLinks.forClub(guestClubId));
				matchView.setResult(match.fixture);

				// The club's getGain value minus one is the key into the emblem loader's maps,
				// which are keyed by 0-based position in the table; a value of 1 thus reads the
				// first table entry's emblem and flag.
				int hostEmblemId = hostClub.getGain() - 1;
				int guestEmblemId = guestClub.getGain() - 1;

				Bitmap homeTeamBitmap = emblemLoader.getEmblem(hostEmblemId);
				Bitmap awayTeamBitmap = emblemLoader.getEmblem(guestEmblemId);
				Bitmap homeTeamFlagBitmap = emblemLoader.getFlag(hostEmblemId);
				Bitmap awayTeamFlagBitmap = emblemLoader.getFlag(guestEmblemId); 
				matchView.setHomeTeamEmblem(homeTeamBitmap);
				matchView.setAwayTeamEmblem(awayTeamBitmap);
				matchView.setHomeTeamFlag(homeTeamFlagBitmap);
				matchView.setAwayTeamFlag(awayTeamFlagBitmap);

				// Missing images are loaded later and applied through the view's tag
				if (homeTeamBitmap == null || awayTeamBitmap == null 
						|| homeTeamFlagBitmap == null || awayTeamFlagBitmap == null) {
					// The key stays on the view so applyWaiting can look up both clubs' images
					// when the loader finishes; a view is queued if any one of its four images is
					// still missing.
					matchView.setTag(new EmblemKey(hostEmblemId, guestEmblemId));
					emblemLoader.requestEmblems(matchView);
				}
			}

			// Each newly written round starts at the top of the list.
			matchesScroller.scrollTo(0, 0);
			// The reveal waits for the wait fade duration, so the matches fade in as the
			// switcher's wait page fades out on the next line.
			getHandler()
					.postDelayed(new ShowMatchesRunnable(this), flingSwitcher.getWaitFadeDuration());
			flingSwitcher.playWaitFadeOut();
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Null when onCreate returned early for an unready session or the level check; onDestroy
	 * checks it for that reason.
	 */
	EmblemLoader getEmblemLoader() {
		CallTracer.enter(new Object[] { this });
		try {
			return emblemLoader;
		} finally {
			CallTracer.leave();
		}
	}

	StandingsAdapter standingsAdapter;
	/**
	 * True until the matches page is first shown; only that first show loads a round, and later
	 * tab switches keep the round already on screen.
	 */
	boolean firstShow;

	StandingsAdapter getStandingsAdapter() {
		CallTracer.enter(new Object[] { this });
		try {
			return standingsAdapter;
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Both listeners share the activity's handler. This must run before onCreate subscribes
	 * broadcastReceiver, which would otherwise be null.
	 */
	private void createListeners() {
		CallTracer.enter(new Object[] { this });
		try {
			broadcastReceiver = new BroadcastListener(this, getHandler());
			matchListener = new MatchListener(this, getHandler());
		} finally {
			CallTracer.leave();
		}
	}
	
	/**
	 * Attaches the title header, divider and adapter only once, and only when the table is loaded;
	 * called earlier it does nothing, and MatchListener calls it again when the table arrives. The
	 * headers go in before setAdapter, which older ListView versions require.
	 */
	final void loadStandings() {
		CallTracer.enter(new Object[] { this });
		try {
			if (!standingsLoaded
					&& LeagueManager.getInstance().isLoaded(
							RequestType.GET_LEAGUE_TABLE, (bg) null)) {
				String name = getIntent().getStringExtra(
						"competitionName");
				// The title shows the current round plus one, e.g. a current round of 4 is titled
				// round 5.
				standingsList.addHeaderView(HeaderFactory.createHeader(this, name,
						LeagueManager.getInstance().getCurrentRound() + 1));
				standingsList.addHeaderView(HeaderFactory.createDivider(this, standingsList.getDividerHeight()));
				standingsAdapter = new StandingsAdapter(this);
				standingsList.setAdapter(standingsAdapter);
				standingsLoaded = true;
			}
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Order matters here: the action bar and the emblem loader must exist before a show method
	 * runs, since every show method uses the switch and today buttons and the standings and
	 * matches pages query the loader.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);

			// Without a ready session the activity closes at once and nothing else is set up.
			if (!AppSession.isReady()) {
				finish();
				return;
			}
			fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fade_in);
			firstShow = true;

			// When the header's layout level is below 3, a layout with only back and help buttons
			// is used and the method returns; no loader, listeners or subscriptions exist then,
			// which onDestroy allows for.
			if (EventBus.getInstance().getHeader().getLayout().getLevel() < 3) {
				setContentView(R.layout.league_not_started);
				actionBar = (ActionBarView) findViewById(R.id.league_not_started_action_bar);
				actionBar.addButton(ActionBarButton.BACK).setOnClickListener(
						new NotStartedBackListener(this));
				actionBar.addButton(ActionBarButton.HELP).setOnClickListener(
						new NotStartedHelpListener(this));
				return;
			}

			inflater = getLayoutInflater();
			setContentView(R.layout.league);
			contentFrame = (FrameLayout) findViewById(R.id.league_content);
			actionBar = (ActionBarView) findViewById(R.id.league_action_bar);
			competitionName = getIntent().getStringExtra("competitionName");
			setupActionBar();
			emblemLoader = new EmblemLoader(this);
			createListeners();
			
			LeagueManager.getInstance().subscribe(matchBroadcasts, broadcastReceiver);
			FriendBroadcastManager.getInstance().subscribe(friendBroadcasts, broadcastReceiver);

			// A recreated activity returns to its saved round and page; a saved index other than
			// 0, 1 or 2 shows no page. With no saved state displayedRound stays 0, so the first
			// visit to the matches page asks showRound for the default round.
			if (savedInstanceState != null) {
				displayedRound = savedInstanceState.getInt("displayedRound");
				currentViewIndex = savedInstanceState.getInt("currentViewIndex");
				if (currentViewIndex == 1) {
					showMatchesView();
				} else if (currentViewIndex == 0) {
					showStandingsView();
				} else if (currentViewIndex == 2) {
					showRulesView();
				}
			} else {
				showStandingsView();
			}
			// The table may already be cached by LeagueManager; only when it is not is the loading
			// message shown and the request sent, its answer reaching matchListener.
			if (!LeagueManager.getInstance().isLoaded(
					RequestType.GET_LEAGUE_TABLE, (bg) null)) {
				showLoadingTable(getResources().getString(
						R.string.FrmCompetitions_loading_league_table));
				tableLoadTask = new LoadTableTask(this);
				tableLoadTask.execute((Void[]) null);
			}
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * The trace and session scopes are nested, so each end runs through finally even if an inner
	 * step throws; each release is made only after both scopes have ended, and only if its
	 * isActive reports false. The loader, table task and subscriptions are each checked because
	 * the early returns in onCreate leave them unset.
	 */
	@Override
	protected void onDestroy() {
		CallTracer.enter(new Object[] { this });
		try {
			ActivityRegistry.getInstance().unregister(this);
			TraceState.begin();
			try {
				SessionState.begin();
				try {
					super.onDestroy();
					if (getEmblemLoader() != null) {
						emblemLoader.cancel();
					}
					if (tableLoadTask != null) {
						tableLoadTask.cancel(true);
					}
					// The same arrays and listener as in the subscriptions in onCreate are passed
					// back.
					if(broadcastReceiver != null) {
						LeagueManager.getInstance().unsubscribe(matchBroadcasts, broadcastReceiver);
						FriendBroadcastManager.getInstance().unsubscribe(friendBroadcasts, broadcastReceiver);
					}
				} finally {
					SessionState.end();
				}
			} finally {
				TraceState.end();
			}
			if(!SessionState.isActive()) {
				SessionManager.getInstance().release(this);
			}
			if(!TraceState.isActive()) {
				TraceRegistry.getInstance().release(this);
			}
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * The keys must match those read back in onCreate.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		CallTracer.enter(new Object[] { this });
		try {
			super.onSaveInstanceState(outState);
			outState.putInt("displayedRound", displayedRound);
			outState.putInt("currentViewIndex", currentViewIndex);
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * A round outside 1 to 26 is replaced by the default round, e.g. showRound(0) on the first
	 * visit; if that default is not positive nothing changes. It writes headerText, so the matches
	 * page must have been built first.
	 */
	final synchronized void showRound(int round) {
		CallTracer.enter(new Object[] { this });
		try {
			Log.d(TAG, "showing matches for round " + round);
			if (round < 1 || round > 26) {
				round = LeagueManager.getInstance().getDefaultRound();
			}

			if (round <= 0) {
				return;
			}
			displayedRound = round;

			headerText
					.setText(competitionName
							+ ", "
							+ getResources().getString(
									R.string.FrmCompetitions_matches_round) + " "
							+ round);

			// A pending load for another round is cancelled; a cancelled AsyncTask does not reach
			// onPostExecute, and populateMatches also drops a round that is no longer displayed.
			if (matchesLoadTask != null) {
				matchesLoadTask.cancel(true);
			}
			if (LeagueManager.getInstance().hasMatches(round)) {
				populateMatches(round);
			} else {
				matchesLoadTask = new MatchesLoadTask(this);
				matchesLoadTask.execute(displayedRound);
			}
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Builds the page once, keeping references to its header, match list and scroller, and then
	 * puts it in the frame.
	 */
	final void showMatchesView() {
		CallTracer.enter(new Object[] { this });
		try {
			if (flingSwitcher == null) {
				flingSwitcher = (FlingViewSwitcher) inflater.inflate(
						R.layout.league_matches, null);
				flingSwitcher
						.setPleaseWaitText(getResources()
								.getString(
										R.string.FrmCompetitions_loading_league_matches));
				flingSwitcher.setListener(new FlingSwitcherListener(this));
				headerText = (TextView) flingSwitcher
						.findViewById(R.id.league_matches_header);
				matchesContainer = (LinearLayout) flingSwitcher
						.findViewById(R.id.league_matches);
				matchesScroller = (ScrollView) flingSwitcher.findViewById(
						R.id.league_matches_scroller);
			}

			contentFrame.removeAllViews();
			contentFrame.addView(flingSwitcher);
			// The loader is started by whichever comes first once the table is loaded: the
			// standings page, the matches page or the table answer. Its thread reference is never
			// cleared, so after one start isRunning stays true and these guarded calls start it
			// only once.
			if (!emblemLoader.isRunning()
					&& LeagueManager.getInstance().isLoaded(
							RequestType.GET_LEAGUE_TABLE, (bg) null)) {
				emblemLoader.start();
			}
			// The today button belongs to the matches page only; the other pages hide it.
			actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.VISIBLE);
			switchButton
					.setText(getResources().getString(matchesTabTitle));
			currentViewIndex = 1;
			if (firstShow) {
				showRound(displayedRound);
				firstShow = false;
			}
		} finally {
			CallTracer.leave();
		}
	}

	private ScrollView matchesScroller;

	/**
	 * Builds the page once and starts a load of the large trophy image for the club's rank.
	 */
	final void showRulesView() {
		CallTracer.enter(new Object[] { this });
		try {
			if (rulesScroller == null) {
				rulesScroller = (ScrollView) inflater.inflate(
						R.layout.league_rules, null);
				ImageView trophyImage = (ImageView) rulesScroller
						.findViewById(R.id.league_rules_and_prizes_trophy);
				int rank = ClubManager.getInstance().getRank();
				new ImageLoadTask(this, new ImageLoadRequest(
						ImageLocation.LARGE_TROPHY, 3, 0, rank, trophyImage))
						.execute();
			}

			contentFrame.removeAllViews();
			contentFrame.addView(rulesScroller);
			// The prize views are found through the activity, which works only because the page
			// was just added to the frame. Until the table is loaded they keep their layout text;
			// MatchListener calls this method again when the table arrives while this page is
			// shown.
			if (LeagueManager.getInstance().isLoaded(
					RequestType.GET_LEAGUE_TABLE, (bg) null)) {
				final TextView[] prizeViews = new TextView[] {
						(TextView) findViewById(R.id.prize_1),
						(TextView) findViewById(R.id.prize_2),
						(TextView) findViewById(R.id.prize_3),
						(TextView) findViewById(R.id.prize_4),
						(TextView) findViewById(R.id.prize_5),
						(TextView) findViewById(R.id.prize_6),
						(TextView) findViewById(R.id.prize_7) };
				TextView prizeForWin = (TextView) findViewById(R.id.prize_per_match);
				prizeForWin.setText(AmountFormatter.format(LeagueManager.getInstance().getPrizePerMatch()));
				// getPrizes must hold at least seven entries, read in order, one for each prize
				// view.
				for (int i = 0; i < prizeViews.length; i++) {
					int prize = LeagueManager.getInstance().getPrizes().get(i);
					prizeViews[i].setText(AmountFormatter.format(prize));
				}
			}

			actionBar.getButton(ActionBarButton.TODAY)
					.setVisibility(View.INVISIBLE);
			switchButton.setText(getResources().getString(infoTabTitle));
			currentViewIndex = 2;
		} finally {
			CallTracer.leave();
		}
	}

	/**
	 * Builds the list once and tries to fill it; if the table has not arrived yet, MatchListener
	 * fills it later because the list now exists.
	 */
	final void showStandingsView() {
		CallTracer.enter(new Object[] { this });
		try {
			if (standingsList == null) {
				standingsList = (ListView) inflater.inflate(
						R.layout.league_standings, null);
				loadStandings();
			}

			contentFrame.removeAllViews();
			contentFrame.addView(standingsList);
			if (!emblemLoader.isRunning()
					&& LeagueManager.getInstance().isLoaded(
							RequestType.GET_LEAGUE_TABLE, (bg) null)) {
				emblemLoader.start();
			}

			actionBar.getButton(ActionBarButton.TODAY)
					.setVisibility(View.INVISIBLE);
			switchButton.setText(getResources().getString(
					standingsTabTitle));
			currentViewIndex = 0;
		} finally {
			CallTracer.leave();
		}
	}

	static final class BackClickListener implements View.OnClickListener {
		private final LeagueActivity activity;

		BackClickListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * Used on the layout shown below level 3; it acts as BackClickListener does.
	 */
	static final class NotStartedBackListener implements View.OnClickListener {
		private final LeagueActivity activity;

		NotStartedBackListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * Opens help under the key "league".
	 */
	static final class HelpClickListener implements View.OnClickListener {
		private final LeagueActivity activity;

		HelpClickListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "league");
		}
	}

	/**
	 * Help for the layout shown below level 3, with the same key.
	 */
	static final class NotStartedHelpListener implements View.OnClickListener {
		private final LeagueActivity activity;

		NotStartedHelpListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "league");
		}
	}

	/** Back to the round being played. */
	static final class TodayClickListener implements View.OnClickListener {
		private final LeagueActivity activity;

		TodayClickListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A non-positive default round leaves the page unchanged, as showRound returns early.
			activity.showRound(LeagueManager.getInstance().getDefaultRound());
		}
	}

	/** A tab of the switch menu shows its view. */
	static final class SwitchMenuListener implements View.OnClickListener {
		private final LeagueActivity activity;

		SwitchMenuListener(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Relies on the menu giving each clicked view its MenuItem as tag; an item that
			// matches none of the three does nothing.
			Object item = v.getTag();
			if (item == activity.tabs[0]) {
				activity.showStandingsView();
			} else if (item == activity.tabs[1]) {
				activity.showMatchesView();
			} else if (item == activity.tabs[2]) {
				activity.showRulesView();
			}
		}
	}

	/** A fling goes to the round before or after, within the season's rounds: a double round robin of the table's clubs. */
	static final class FlingSwitcherListener implements eu.jaltevia.topeleven.android.gui.SwitcherListener {
		private final LeagueActivity activity;

		FlingSwitcherListener(LeagueActivity activity) {
			this.activity = activity;
		}

		/**
		 * Besides answering, this schedules the move: showRound runs later on the handler and
		 * reads displayedRound at that moment.
		 */
		@Override
		public boolean canShowPrevious() {
			if (activity.displayedRound <= 1) {
				return false;
			}
			// The page changes once the switch has begun, so the wait page's fade-out takes the place of its slide.
			activity.getHandler().post(() -> activity.showRound(activity.displayedRound - 1));
			return true;
		}

		@Override
		public boolean canShowNext() {
			// The last round is twice the number of other clubs; e.g. a table of 8 clubs gives 2 *
			// 7 = 14, so a fling forward from round 14 is refused.
			if (activity.displayedRound >= 2 * (LeagueManager.getInstance().getTable().size() - 1)) {
				return false;
			}
			activity.getHandler().post(() -> activity.showRound(activity.displayedRound + 1));
			return true;
		}
	}

	/** The round's matches fade in once written. */
	static final class ShowMatchesRunnable implements Runnable {
		private final LeagueActivity activity;

		ShowMatchesRunnable(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Visibility is restored before the animation starts, since populateMatches left the
			// container invisible.
			activity.matchesContainer.setVisibility(View.VISIBLE);
			activity.matchesContainer.startAnimation(activity.fadeInAnimation);
		}
	}

	/** The headers of the table: the league's name with the round, then the column captions; and a divider. */
	static final class HeaderFactory {
		/**
		 * The title joins the name, the round label and the round, e.g. name X and round 5 give X,
		 * the label, then 5, separated by spaces.
		 */
		static View createHeader(android.content.Context context, String name, int round) {
			LinearLayout header = new LinearLayout(context);
			header.setOrientation(LinearLayout.VERTICAL);
			// The title labels the round; LeagueStandingView.createHeaderView labels its number as a level.
			TextView title = (TextView) LayoutInflater.from(context).inflate(R.layout.league_header, null);
			title.setText(name + " " + context.getString(R.string.FrmCompetitions_matches_round) + " " + round);
			header.addView(title);
			header.addView(LeagueStandingView.createRowView(context, 0));
			return header;
		}

		/**
		 * Never thinner than one pixel: a list divider height of 0 still gives a 1 px divider.
		 * Children of a list take AbsListView.LayoutParams.
		 */
		static View createDivider(android.content.Context context, int height) {
			View divider = new View(context);
			divider.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, Math.max(1, height)));
			return divider;
		}
	}

	/** A row a club of the table, in table order, with its emblem once loaded. */
	static final class StandingsAdapter extends android.widget.BaseAdapter {
		private final LeagueActivity activity;

		StandingsAdapter(LeagueActivity activity) {
			this.activity = activity;
		}

		/**
		 * Count and items are read from LeagueManager on each call, so notifyDataSetChanged is
		 * enough to show a changed table.
		 */
		@Override
		public int getCount() {
			return LeagueManager.getInstance().getTable().size();
		}

		@Override
		public Event getItem(int position) {
			return LeagueManager.getInstance().getTable().get(position);
		}

		@Override
		public long getItemId(int position) {
			// The same timestamp value that EmblemLoader passes as the club id when it loads the
			// row's emblem.
			return getItem(position).getTimestamp();
		}

		@Override
		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			// Only rows of this type are reused; otherwise a new row is built.
			LeagueStandingView row = convertView instanceof LeagueStandingView ? (LeagueStandingView) convertView
					: new LeagueStandingView(activity);
			row.setStanding(new data.model.LeagueStanding(getItem(position)));
			// The emblem is taken by position, the index the loader keys its map with; it is null
			// until loaded, and applyWaiting refreshes the adapter once loading ends.
			row.setEmblem(activity.emblemLoader.getEmblem(position));
			row.invalidate();
			return row;
		}
	}

	/** The emblems of a match view: the table places of its two clubs. */
	static final class EmblemKey {
		final int home;
		final int away;

		EmblemKey(int home, int away) {
			this.home = home;
			this.away = away;
		}
	}

	/**
	 * Draws the emblem and flag of every club of the table on a thread of its own (the emblem by the
	 * club's id, the flag by its country in offset); match views waiting for theirs get them after.
	 */
	static final class EmblemLoader implements Runnable {
		private final LeagueActivity activity;
		/**
		 * Both maps and the waiting list are guarded by this object's monitor, since the loader
		 * thread writes them while the UI thread reads them.
		 */
		private final java.util.Map<Integer, Bitmap> emblems = new java.util.HashMap<Integer, Bitmap>();
		private final java.util.Map<Integer, Bitmap> flags = new java.util.HashMap<Integer, Bitmap>();
		private final java.util.List<MatchScoreView> waiting = new java.util.ArrayList<MatchScoreView>();
		private Thread thread;
		/**
		 * Volatile because cancel is called on the UI thread while run reads the flag on the
		 * loader thread.
		 */
		private volatile boolean cancelled;

		EmblemLoader(LeagueActivity activity) {
			this.activity = activity;
		}

		synchronized boolean isRunning() {
			return thread != null;
		}

		/**
		 * Clears any earlier cancel and runs run on a new thread named EmblemLoader.
		 */
		synchronized void start() {
			cancelled = false;
			thread = new Thread(this, "EmblemLoader");
			thread.start();
		}

		/**
		 * Only sets the flag: the thread stops before its next club and skips the final UI update.
		 */
		void cancel() {
			cancelled = true;
		}

		synchronized Bitmap getEmblem(int index) {
			return emblems.get(index);
		}

		synchronized Bitmap getFlag(int index) {
			return flags.get(index);
		}

		synchronized void requestEmblems(MatchScoreView view) {
			waiting.add(view);
		}

		@Override
		public void run() {
			// The table is fetched once; each pass loads both images outside the lock and stores
			// them under it, so the getters are blocked only for the map writes.
			java.util.List<Event> table = LeagueManager.getInstance().getTable();
			for (int i = 0; i < table.size() && !cancelled; i++) {
				Bitmap emblem = eu.jaltevia.topeleven.android.utils.BitmapLoader.loadBitmap("club", (int) table.get(i).getTimestamp());
				Bitmap flag = eu.jaltevia.topeleven.android.utils.BitmapLoader.loadFlag(table.get(i).getOffset());
				synchronized (this) {
					emblems.put(i, emblem);
					flags.put(i, flag);
				}
			}
			// Waiting views are touched only on the UI thread, and not at all after a cancel.
			if (!cancelled) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						applyWaiting();
					}
				});
			}
		}

		/**
		 * Copies and clears the waiting list under the lock, then sets each view's four images
		 * from its EmblemKey; a view whose tag is no longer an EmblemKey is skipped. The standings
		 * adapter is refreshed afterwards so table rows pick up their emblems.
		 */
		final void applyWaiting() {
			java.util.List<MatchScoreView> views;
			synchronized (this) {
				views = new java.util.ArrayList<MatchScoreView>(waiting);
				waiting.clear();
			}
			for (MatchScoreView view : views) {
				if (view.getTag() instanceof EmblemKey) {
					EmblemKey key = (EmblemKey) view.getTag();
					view.setHomeTeamEmblem(getEmblem(key.home));
					view.setAwayTeamEmblem(getEmblem(key.away));
					view.setHomeTeamFlag(getFlag(key.home));
					view.setAwayTeamFlag(getFlag(key.away));
					view.invalidate();
				}
			}
			if (activity.standingsAdapter != null) {
				activity.standingsAdapter.notifyDataSetChanged();
			}
		}
	}

	/** Asks for the table; its answer reaches the match listener. */
	static final class LoadTableTask extends android.os.AsyncTask<Void, Void, Void> {
		private final LeagueActivity activity;

		LoadTableTask(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Sent off the UI thread; nothing is returned here, as the outcome arrives through
			// matchListener's callbacks.
			LeagueManager.getInstance().sendRequest(RequestType.GET_LEAGUE_TABLE, null, activity.matchListener);
			return null;
		}
	}

	/** Asks for a round's matches, then shows them if the round is still the one displayed. */
	static final class MatchesLoadTask extends android.os.AsyncTask<Integer, Void, Integer> {
		private final LeagueActivity activity;

		MatchesLoadTask(LeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Integer doInBackground(Integer... round) {
			// Returns the requested round so onPostExecute can pass it on; populateMatches drops
			// it if displayedRound has moved on.
			LeagueManager.getInstance().loadRound(round[0]);
			return round[0];
		}

		@Override
		protected void onPostExecute(Integer round) {
			activity.populateMatches(round);
		}
	}

	/** The table came: the standings are filled and the emblems loaded; a refusal shows why. */
	static final class MatchListener extends ModuleListener {
		private final LeagueActivity activity;

		MatchListener(LeagueActivity activity, android.os.Handler handler) {
			// Tied to the table request type.
			super(RequestType.GET_LEAGUE_TABLE, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			// The copy keeps the same activity and takes the handler of moduleUser.
			return new MatchListener(activity, moduleUser.getHandler());
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// Each step checks its part first: the standings are filled only once the list
					// exists, the loader is started only if not running, and the rules page is
					// rebuilt only when it is on screen, so its prize amounts get filled.
					activity.hideLoading();
					if (activity.standingsList != null) {
						activity.loadStandings();
					}
					if (!activity.emblemLoader.isRunning()) {
						activity.emblemLoader.start();
					}
					if (activity.currentViewIndex == 2) {
						activity.showRulesView();
					}
				}
			}));
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.ERROR,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// A failed table load hides the loading state and opens
					// ActionNotPossibleDialog; the pages stay without table data.
					activity.hideLoading();
					activity.startActivity(new android.content.Intent(activity, eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class));
				}
			}));
			return callbacks;
		}
	}

	/** A match started or ended, or a friend changed: the table and the round are shown again. */
	static final class BroadcastListener extends ModuleListener {
		private final LeagueActivity activity;

		BroadcastListener(LeagueActivity activity, android.os.Handler handler) {
			// No single request type: onCreate registers this listener for both the match and the
			// friend broadcast lists.
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new BroadcastListener(activity, moduleUser.getHandler());
		}

		@Override
		public java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			java.util.List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// The table is redrawn from LeagueManager; the matches page is rewritten for
					// the displayed round only when it is on screen and built, which refreshes
					// results and friend colouring.
					if (activity.standingsAdapter != null) {
						activity.standingsAdapter.notifyDataSetChanged();
					}
					if (activity.currentViewIndex == 1 && activity.matchesContainer != null) {
						activity.populateMatches(activity.displayedRound);
					}
				}
			}));
			return callbacks;
		}
	}
}
