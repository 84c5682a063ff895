/*
 * Shows a competition in three tabs inside one frame: a four-club table for each of eight groups,
 * the matches of each round, and a rules page with prizes. LoadTask fetches the tables in the
 * background and then either shows the not-qualified layout or picks the current round and the own
 * group and opens the groups tab. After that, listener callbacks, flings, the tab menu and the
 * today button change groupIndex or roundIndex and call fillGroupTable or fillMatches to redraw.
 * Rounds 1 to 6 come from RoundManager, while the knockout legs and the final are read by offset
 * from LeagueManager's single match list. Club emblems load in background tasks into a cache keyed
 * by club id, and onDestroy takes the activity's listeners off the managers.
 */
package eu.jaltevia.topeleven.android.modules.competitions.championsleague;

import app.proto.Config3;
import app.proto.Event;
import app.proto.Metrics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.FlingViewSwitcher;
import eu.jaltevia.topeleven.android.gui.SwitcherListener;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentLinks;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ChLeagueActivity extends BaseActivity {

	/**
	 * Offsets into LeagueManager's knockout match list. Each pair of neighbouring entries bounds
	 * one block. The first stage's first legs are at 0 to 7 and its return legs at 8 to 15. The
	 * next stage uses 16 to 19 and 20 to 23, the one after that 24 to 25 and 26 to 27, and the
	 * final sits alone at 28.
	 */
	private static final int[] roundStarts = { 0, 8, 16, 20, 24, 26, 28 };
	private static final String logTag = ChLeagueActivity.class.getSimpleName();
	/**
	 * Registered on LeagueManager in onCreate, so a match starting or ending refreshes the shown
	 * tab.
	 */
	private static final RequestType[] matchBroadcasts = {
			RequestType.MATCH_STARTED_BROADCAST,
			RequestType.MATCH_ENDED_BROADCAST };
	/**
	 * The same two broadcasts, registered on the current round's RoundManager instead of on
	 * LeagueManager.
	 */
	static final RequestType[] roundBroadcasts = {
			RequestType.MATCH_STARTED_BROADCAST,
			RequestType.MATCH_ENDED_BROADCAST };

	/**
	 * Any change to the friend list refreshes the tab, so the cyan colouring of friends' names
	 * follows it.
	 */
	private static final RequestType[] friendBroadcasts = {
			RequestType.REMOTE_FRIENDS_BROADCAST,
			RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.ADD_FRIEND,
			RequestType.ADD_FRIEND_BROADCAST, RequestType.CANCEL_FRIEND,
			RequestType.CANCEL_FRIEND_BROADCAST, RequestType.CONFIRM_FRIEND,
			RequestType.CONFIRM_FRIEND_BROADCAST, RequestType.REJECT_FRIEND,
			RequestType.REJECT_FRIEND_BROADCAST, RequestType.UNFRIEND,
			RequestType.UNFRIEND_BROADCAST };
	/**
	 * An AsyncTask can be executed only once, so each activity instance runs this load at most
	 * once; onCreate executes it on the fresh-start path or on the restore path, never on both.
	 */
	private AsyncTask<Void, Void, Void> loadTask = new LoadTask(this);
	List<String> matchSummaries = new ArrayList<String>();
	/**
	 * Guards matchClubIds while fillMatches rebuilds it and RoundMatchesTask's constructor copies
	 * it.
	 */
	Object lock = new Object();
	/**
	 * One image per group-table row. ClubLogoLoadTask puts each club's emblem here, in row order.
	 */
	ImageView[] countryFlags = new ImageView[4];
	AsyncTask<Void, Void, Void> refreshTask = new RefreshTask(this);
	/**
	 * Rows of the matches tab, created once in showMatches. Group rounds and the eight-tie first
	 * knockout stage must fit in these 16 rows.
	 */
	MatchScoreView[] matchViews = new MatchScoreView[16];
	/**
	 * Two entries per filled match row, home then away, so row r's ids sit at 2r and 2r+1.
	 */
	List<Integer> matchClubIds = new ArrayList<Integer>();
	/**
	 * These per-column arrays are indexed by table row 0 to 3 and are filled from the inflated
	 * layout in showGroups.
	 */
	private TableRow[] groupRows = new TableRow[4];
	private TextView[] clubNameViews = new TextView[4];
	private TextView[] goalsAgainstViews = new TextView[4];
	private TextView[] goalsForViews = new TextView[4];
	private TextView[] lostViews = new TextView[4];
	private TextView[] playedViews = new TextView[4];
	private TextView[] drawViews = new TextView[4];
	private TextView[] wonViews = new TextView[4];
	private TextView[] pointsViews = new TextView[4];
	private final int groupsTabTitle = R.string.FrmCompetitions_ch_league_groups_tab;
	private final int matchesTabTitle = R.string.FrmCompetitions_league_matches_tab;
	private final int infoTabTitle = R.string.FrmCompetitions_info;
	/**
	 * 0 for groups, 1 for matches, 2 for rules, matching the order of tabs. It is saved across
	 * recreation.
	 */
	int showingTab;
	/**
	 * 1 to 6 are group rounds, 7 to 12 are knockout legs in pairs (7 and 8, 9 and 10, 11 and 12),
	 * and 13 is the final. It stays 0 until LoadTask has succeeded.
	 */
	int roundIndex;
	/**
	 * 0 to 7, as bounded by GroupsSwitcherListener. fillGroupTable shows group name entry
	 * groupIndex + 1.
	 */
	int groupIndex;
	FlingViewSwitcher groupsSwitcher;
	FlingViewSwitcher matchesSwitcher;
	private ScrollView rulesView;
	private Button switchButton;
	private LayoutInflater inflater;
	private FrameLayout viewSwitcherContainer;
	private ActionBarView actionBar;
	private Button todayButton;
	private SwitcherListener groupsSwitcherListener;
	private SwitcherListener roundsSwitcherListener;
	/**
	 * Set once the tables are in. Until then ResultListener ignores callbacks, because LoadTask
	 * shows the first tab itself.
	 */
	boolean dataLoaded;
	ModuleListener resultListener;
	ModuleListener tablesListener;
	private ModuleListener friendListener;
	private String competitionName;
	int matchCount;
	TableLayout groupTable;
	private TextView groupNameView;
	private AsyncTask<Void, Void, Void> roundMatchesTask;
	private TextView roundTitle;
	private ScrollView matchScroll;
	/**
	 * Group rounds that resultListener was added to, so onDestroy can remove it from each of them.
	 */
	HashSet<Integer> visibleRounds;
	HashMap<String, Bitmap> flagCache;
	/**
	 * Shared by both emblem tasks. Every read and write is done while holding this map's own
	 * monitor.
	 */
	HashMap<Integer, Bitmap> clubLogoCache;
	Animation fadeIn;
	/**
	 * Order matches showingTab. TabMenuListener compares clicked tags against these exact objects.
	 */
	private eu.jaltevia.topeleven.android.gui.MenuItem[] tabs = {
			new eu.jaltevia.topeleven.android.gui.MenuItem(groupsTabTitle, 0),
			new eu.jaltevia.topeleven.android.gui.MenuItem(matchesTabTitle, 0),
			new eu.jaltevia.topeleven.android.gui.MenuItem(infoTabTitle, 0) };
	/**
	 * Wider bottom gap (a blank height plus two dividers) used after odd rows, so knockout rows
	 * appear in visual pairs.
	 */
	private LayoutParams oddRowParams;
	private LayoutParams matchRowParams;
	private TableRow.LayoutParams groupRowParams;

	final void fillMatches() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			synchronized (lock) {
				// A new round starts scrolled to the top, not at the previous round's position.
				matchScroll.scrollTo(0, 0);
				Log.d(logTag, "Filling matches for round " + roundIndex);
				List<Metrics> matches = LeagueManager.getInstance()
						.getMatches();
				int row = 0;
				// Both lists are rebuilt by fillMatchRow in row order, so they must be cleared
				// before any row is filled.
				matchClubIds.clear();
				matchSummaries.clear();
				// Group round: the matches come from that round's RoundManager, and each row shows
				// a single result.
				if (roundIndex <= 6) {
					roundTitle.setText(competitionName
							+ ", "
							+ getResources().getString(
									R.string.FrmCompetitions_matches_round)
							+ " " + roundIndex);
					List<Metrics> list = RoundManager.get(roundIndex)
							.getMatches();
					for (int i = 0; i < list.size(); i++) {
						// The home club id is read from getEndTime and the away club id from
						// getDuration. fillMatchRow looks both up in LeagueManager's club map.
						long homeClubId = list.get(i).getEndTime();
						long awayClubId = list.get(i).getDuration();
						Metrics match = list.get(i);
						fillMatchRow(i, homeClubId, awayClubId);
						matchViews[i].setResult(match);
						matchViews[i].setMatchTime(StringFormatter.format(
								match.getDeadline(), match.getShardIndex()));
						matchViews[i].setLayoutParams(matchRowParams);
						matchViews[i].setVisibility(View.VISIBLE);
						matchViews[i].invalidate();
						matchViews[i].refreshState();
					}
					// Rows left over from a larger round are hidden, not removed, so the 16 views
					// are reused.
					for (int i = list.size(); i < matchViews.length; i++) {
						// reset
						matchViews[i].setVisibility(View.GONE);
					}
				} else if (roundIndex < 13) {
					// Maps both legs of a stage to the first leg's block index. For example, 7
					// gives 1; 8 gives 2, which the even check lowers to 1; 9 and 10 give 3; 11
					// and 12 give 5.
					int roundIndex2 = roundIndex - 6;
					if (roundIndex % 2 == 0) {
						roundIndex2--;
					}
					// Number of ties in the stage. For block 1 this is 8 - 0 = 8, for block 3 it
					// is 20 - 16 = 4, and for block 5 it is 26 - 24 = 2.
					int roundSize = roundStarts[roundIndex2]
							- roundStarts[roundIndex2 - 1];
					// The title index is 6 + (block - 1) / 2 + 1, so blocks 1, 3 and 5 take round
					// names 7, 8 and 9.
					roundTitle
							.setText(competitionName
									+ ", "
									+ getResources()
											.getStringArray(
													R.array.champions_league_round)[6
									+ (roundIndex2 - 1) / 2 + 1]);
					// Walks the first legs only. For round 9 this is entries 16 to 19, paired with
					// return legs 20 to 23.
					for (int i = roundStarts[roundIndex2 - 1]; i < roundStarts[roundIndex2]; i++) {
						long homeClubId = matches.get(i).getEndTime();
						long awayClubId = matches.get(i).getDuration();
						Metrics firstLeg = matches.get(i);
						// The return leg of the same tie, roundSize entries after the first leg.
						Metrics returnLeg = matches.get(i + roundSize);
						fillMatchRow(row, homeClubId, awayClubId);
						matchViews[row].setDoubleResult(firstLeg, returnLeg);
						// Shows the first leg's time while getEnabled is false on it, and the
						// return leg's time otherwise.
						if (!firstLeg.getEnabled()) {
							matchViews[row].setMatchTime(StringFormatter
									.format(firstLeg.getDeadline(),
											firstLeg.getShardIndex()));
						} else {
							matchViews[row].setMatchTime(StringFormatter
									.format(returnLeg.getDeadline(),
											returnLeg.getShardIndex()));
						}
						// Even rows get the normal divider margin and odd rows the wider gap,
						// which splits the list into visual pairs of ties.
						if (row % 2 == 0) {
							matchViews[row].setLayoutParams(matchRowParams);
						} else {
							matchViews[row].setLayoutParams(oddRowParams);
						}
						matchViews[row].setVisibility(View.VISIBLE);
						matchViews[row].invalidate();
						row++;
					}

					// The last row always gets the normal margin so no wide gap trails the list.
					// row is at least 1 here because every span is non-empty.
					matchViews[row - 1].setLayoutParams(matchRowParams);
					for (int i = row; i < matchViews.length; i++) {
						// reset
						matchViews[i].setVisibility(View.GONE);
					}
				} else {
					// Final (round 13): name index 6 + (13 - 6) / 2 + 1 = 10, and a single row.
					roundTitle.setText(competitionName
							+ ", "
							+ getResources().getStringArray(
									R.array.champions_league_round)[6
									+ (roundIndex - 6) / 2 + 1]);
					// The last offset, 28, is the final's position in the match list.
					int index = roundStarts[roundStarts.length - 1];
					fillMatchRow(0, matches.get(index).getEndTime(), matches
							.get(index).getDuration());
					matchViews[0].setResult(matches.get(index));
					for (int i = 1; i < matchViews.length; i++) {
						// reset
						matchViews[i].setVisibility(View.GONE);
					}
					matchViews[0].setMatchTime(StringFormatter.format(matches
							.get(index).getDeadline(), matches.get(index)
							.getShardIndex()));
					matchViews[0].setVisibility(View.VISIBLE);
					matchViews[0].invalidate();
				}
				// Any earlier emblem task is cancelled first. A cancelled AsyncTask does not run
				// onPostExecute, so it cannot paint a previous round's emblems over these rows.
				matchesSwitcher.playWaitFadeOut();
				if (roundMatchesTask != null)
					roundMatchesTask.cancel(true);
				// The task copies matchClubIds in its constructor, which runs here while this
				// thread still holds lock.
				roundMatchesTask = new RoundMatchesTask(this).execute();
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	final void fillGroupTable() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// The table is hidden first. DelayedFadeRunnable shows it again after the switcher's
			// wait fade.
			groupTable.setVisibility(View.INVISIBLE);
			// With no league data the method returns at once, and the table stays hidden.
			if (!LeagueManager.getInstance().hasData())
				return;
			ArrayList<Integer> clubIdSet = new ArrayList<Integer>();

			List<Long> groupClubs = LeagueManager.getInstance()
					.getGroupClubIds(groupIndex);
			Event clubData;
			// Exactly four clubs are read, so the group's id list must hold at least four entries.
			for (int index = 0; index < 4; index++) {
				long id = groupClubs.get(index).longValue();
				clubData = LeagueManager.getInstance().getClubs()
						.get(Long.valueOf(id));
				clubNameViews[index].setText(clubData.getLabel());

				// Column sources are: played from getRevision, won from getPriority, drawn from
				// getWidth, lost from getHeight, goals for from getDepth, goals against from
				// getQuality, and points from getScale.
				playedViews[index].setText(Integer.toString(clubData
						.getRevision()));
				wonViews[index].setText(Integer.toString(clubData
						.getPriority()));
				drawViews[index].setText(Integer.toString(clubData.getWidth()));
				lostViews[index].setText(Integer.toString(clubData.getHeight()));
				goalsForViews[index].setText(Integer.toString(clubData
						.getDepth()));
				goalsAgainstViews[index].setText(Integer.toString(clubData
						.getQuality()));
				pointsViews[index].setText(Integer
						.toString(clubData.getScale()));
				// Emblem ids collected in row order, so ClubLogoLoadTask can place entry i into
				// countryFlags[i].
				clubIdSet.add(clubData.getCount());
				// The own club is drawn in yellow, friends in cyan and every other club in white.
				// The same rule is used in fillMatchRow.
				if (id == ClubManager.getInstance().getClubId()) {
					clubNameViews[index].setTextColor(Color.YELLOW);
				} else if (FriendBroadcastManager.getInstance().isFriend(id)) {
					clubNameViews[index].setTextColor(Color.CYAN);
				} else {
					clubNameViews[index].setTextColor(Color.WHITE);
				}
				// The row links by getTimestamp, and it is clickable only when that value differs
				// from the own club id.
				groupRows[index]
						.setOnClickListener(OpponentLinks
								.createLink(clubData.getTimestamp()));
				groupRows[index].setClickable(clubData.getTimestamp() != ClubManager
						.getInstance().getClubId());
			}
			// Group name entry groupIndex + 1. For example, groupIndex 0 takes entry 1.
			groupNameView.setText(getResources().getString(
					R.string.FrmCompetitions_table_Group)
					+ " "
					+ getResources().getStringArray(
							R.array.champions_league_group)[groupIndex + 1]);

			// The runnable is timed to the switcher's wait fade, so the filled table fades in as
			// the wait page fades out.
			getHandler().postDelayed(new DelayedFadeRunnable(this),
					groupsSwitcher.getWaitFadeDuration());
			groupsSwitcher.playWaitFadeOut();
			// A new task per fill. Emblems already in clubLogoCache are not loaded again.
			new ClubLogoLoadTask(this, clubIdSet).execute();
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	private void createListeners() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			resultListener = new ResultListener(this, getHandler());
			tablesListener = new TablesListener(this, getHandler());
			friendListener = new FriendListener(this, getHandler());
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);
			// Without a ready session the activity closes before any listener or view is set up.
			// This is why onDestroy checks visibleRounds for null.
			if (!AppSession.isReady()) {
				finish();
				return;
			}
			inflater = getLayoutInflater();
			fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.fade_in);
			visibleRounds = new HashSet<Integer>();
			createListeners();
			// Registered before either branch, so onDestroy can remove it whichever path onCreate
			// takes.
			LeagueManager.getInstance().addListener(matchBroadcasts,
					resultListener);
			FriendBroadcastManager.getInstance().addListener(friendBroadcasts,
					friendListener);
			this.flagCache = new HashMap<String, Bitmap>();
			this.clubLogoCache = new HashMap<Integer, Bitmap>();

			this.competitionName = getIntent().getStringExtra("competitionName");
			roundMatchesTask = null;
			// Fresh start: build the layout and load everything in LoadTask. The else branch
			// rebuilds from saved state.
			if (savedInstanceState == null) {
				setContentView(R.layout.ch_league);
				viewSwitcherContainer = ((FrameLayout) findViewById(R.id.ch_league_main_viewswitcher));
				setLoadingTitle(getResources()
						.getString(
								R.string.FrmCompetitions_loading_league_matches));

				setupActionBar();
				setupActionButtons();

				loadTask.execute();
			} else {
				// Keys that were not saved read as 0, which means the groups tab, group 0 and
				// round 0. onSaveInstanceState writes nothing until roundIndex is set.
				showingTab = savedInstanceState.getInt("showing", showingTab);
				groupIndex = savedInstanceState.getInt("GroupSelect");
				roundIndex = savedInstanceState.getInt("RoundSelect");

				// When this request returns false, the layout and action bar are set up here and
				// loading is left to loadTask.
				if (!LeagueManager.getInstance().request(
						RequestType.GET_CHAMPIONS_LEAGUE_TABLES, (bg) null)) {
					setContentView(R.layout.ch_league);
					viewSwitcherContainer = ((FrameLayout) findViewById(R.id.ch_league_main_viewswitcher));
					setupActionBar();
					setupActionButtons();
					loadTask.execute();
					return;
				}

				// The tables are here but hold no data, so the club is not in the competition.
				if (!LeagueManager.getInstance().hasData()) {
					showNotQualified();
					return;
				}
				dataLoaded = true;

				// Both the layout and the action bar must exist before setupActionButtons, which
				// adds buttons to actionBar.
				setContentView(R.layout.ch_league);
				viewSwitcherContainer = ((FrameLayout) findViewById(R.id.ch_league_main_viewswitcher));
				setupActionBar();

				// Knockout rounds read LeagueManager's match list. If that request returns false,
				// the result listener is taken off LeagueManager.
				if (roundIndex > 6) {
					if (!LeagueManager.getInstance()
							.request(
									RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES,
									(bg) null))
						LeagueManager.getInstance().removeListener(
								resultListener);
				} else {
					// Group round: it is recorded in visibleRounds so onDestroy can remove the
					// listener again.
					visibleRounds.add(roundIndex);
					RoundManager.get(roundIndex).addListener(resultListener);
				}
				setupActionButtons();
				// Current-round broadcasts refresh the tab, just as LoadTask registers them after
				// a fresh load.
				RoundManager.get(LeagueManager.getInstance().getCurrentRound())
						.addListener(roundBroadcasts, resultListener);

				// Reopens the tab that was saved. Any value outside 0 to 2 leaves the frame empty.
				if (showingTab == 0) {
					showGroups();
				} else if (showingTab == 1) {
					showMatches();
				} else if (showingTab == 2) {
					showRules();
				}
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// Runs before the session and trace scopes are opened, as the first step of teardown.
			ActivityRegistry.getInstance().onDestroyed(this);
			TraceRegistry.TraceScope.begin();
			try {
				// Every listener is removed inside both scopes. Each scope is ended in its own
				// finally block, even if a removal throws.
				SessionManager.SessionScope.begin();
				try {
					super.onDestroy();
					FriendBroadcastManager.getInstance().removeListener(
							friendBroadcasts, friendListener);
					LeagueManager.getInstance().removeListener(
							RequestType.GET_CHAMPIONS_LEAGUE_TABLES,
							this.tablesListener);
					// report the removed listener while tracing is active
					if (TraceRegistry.CallTracer.isActive()) {
						TraceRegistry.getInstance().onListenerRemoved(
								RequestType.GET_CHAMPIONS_LEAGUE_TABLES,
								this.tablesListener,
								(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
								LeagueManager.getInstance());
					}
					LeagueManager.getInstance().removeListener(
							RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES,
							this.resultListener);
					if (TraceRegistry.CallTracer.isActive()) {
						TraceRegistry.getInstance().onListenerRemoved(
								RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES,
								this.resultListener,
								(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
								LeagueManager.getInstance());
					}
					LeagueManager.getInstance().removeListener(matchBroadcasts,
							this.resultListener);
					RoundManager.get(
							LeagueManager.getInstance().getCurrentRound())
							.removeListener(roundBroadcasts, this.resultListener);
					// visibleRounds is null when onCreate returned early, before it was created.
					if (visibleRounds != null) {
						for (Integer round : visibleRounds) {
							RoundManager rond = RoundManager.get(round.intValue());
							if (rond != null) {
								rond.removeListener(
										RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND,
										this.resultListener);
								if (TraceRegistry.CallTracer.isActive()) {
									TraceRegistry.getInstance().onListenerRemoved(
											RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND,
											this.resultListener,
											(BaseActivity) TraceRegistry.CallTracer.getArgument(0),
											rond);
								}
							}
						}
					}
				} finally {
					SessionManager.SessionScope.end();
				}
			} finally {
				TraceRegistry.TraceScope.end();
			}
			// Releases this activity only when the scope just ended is no longer open, for example
			// when it was not nested in another.
			if (!SessionManager.SessionScope.isOpen()) {
				SessionManager.getInstance().release(this);
			}
			if (!TraceRegistry.TraceScope.isOpen()) {
				TraceRegistry.getInstance().release(this);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onPause() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			try {
				super.onPause();

				// Tasks are cancelled only when the activity is closing, not on an ordinary pause,
				// so a load can finish after the app returns.
				if (this.isFinishing()) {
					if (this.loadTask != null) {
						this.loadTask.cancel(true);
					}
					if (this.refreshTask != null) {
						this.refreshTask.cancel(true);
					}
				}
			} finally {
				// Runs in a finally block, so the registry is told of the pause even if
				// super.onPause throws.
				ActivityRegistry.getInstance().onPaused(this);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			super.onSaveInstanceState(outState);
			// roundIndex becomes at least 1 only after a successful load. Before that nothing is
			// saved, and onCreate reads the defaults.
			if (roundIndex != 0) {
				outState.putInt("showing", showingTab);
				outState.putInt("RoundSelect", roundIndex);
				outState.putInt("GroupSelect", groupIndex);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	private void setupActionButtons() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// The help button comes with the action bar layout, while the switch and today buttons
			// are added here. This is why actionBar must be set first.
			actionBar.getButton(ActionBarButton.HELP).setOnClickListener(
					new HelpClickListener(this));

			switchButton = actionBar.addButton(ActionBarButton.SWITCH);

			// The tab menu opens from the switch button, and TabMenuListener handles the
			// selection.
			ActionBarMenu menu = new ActionBarMenu(this);
			menu.setItems(tabs, new TabMenuListener(this));
			menu.attachTo(actionBar, ActionBarButton.SWITCH);
			switchButton.setMaxWidth(getResources().getDimensionPixelSize(
					R.dimen.competitions_go_to_button_width));

			todayButton = actionBar.addButton(ActionBarButton.TODAY);
			todayButton.setOnClickListener(new TodayClickListener(this));
			todayButton.setWidth(getResources().getDimensionPixelSize(
					R.dimen.competitions_current_round_width));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	private void setupActionBar() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// Looked up only once. showNotQualified replaces it with the other layout's action
			// bar.
			if (actionBar == null)
				actionBar = (ActionBarView) findViewById(R.id.ch_league_action_bar);
			actionBar.getButton(ActionBarButton.BACK).setOnClickListener(
					new BackClickListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Fills one match row's clubs and appends the two clubs' getCount ids (home, then away) to
	 * matchClubIds, and their formatted getExtras values to matchSummaries. Callers must fill rows
	 * in order starting from 0, so that RoundMatchesTask can pair ids by row.
	 */
	private void fillMatchRow(int id, long homeTeamId, long awayTeamId) {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			Event homeNode = LeagueManager.getInstance().getClubs()
					.get(homeTeamId);
			Event awayNode = LeagueManager.getInstance().getClubs()
					.get(awayTeamId);
			// Order matters: home is added before away, so RoundMatchesTask reads index 2r as
			// home.
			this.matchClubIds.add(homeNode.getCount());
			this.matchClubIds.add(awayNode.getCount());

			// The six getExtras values of the club are formatted with BitmapLoader.scoreFormat, in
			// the order shown.
			Config3 prp= homeNode.getExtras();
            String text = StringFormatter
					.format(BitmapLoader.scoreFormat, Integer.valueOf(prp.getInterval()),
							Integer.valueOf(prp.getSize()), Integer.valueOf(prp.getDepth()),
							Integer.valueOf(prp.getLimit()), Integer.valueOf(prp.getRetries()),
							Integer.valueOf(prp.getTimeout()));

			this.matchSummaries.add(text);
			prp = awayNode.getExtras();
            text = StringFormatter
					.format(BitmapLoader.scoreFormat, Integer.valueOf(prp.getInterval()),
							Integer.valueOf(prp.getSize()), Integer.valueOf(prp.getDepth()),
							Integer.valueOf(prp.getLimit()), Integer.valueOf(prp.getRetries()),
							Integer.valueOf(prp.getTimeout()));

			this.matchSummaries.add(text);
			
			matchViews[id].setHomeClubId(homeTeamId);

			matchViews[id].setAwayClubId(awayTeamId);
			matchViews[id].setMatchType(5);
			matchViews[id].setHomeTeamName(homeNode.getLabel());
			matchViews[id].setAwayTeamName(awayNode.getLabel());
			matchViews[id]
					.setOnHomeTeamClickListener(OpponentLinks
							.createLink(homeTeamId));
			matchViews[id]
					.setOnAwayTeamClickListener(OpponentLinks
							.createLink(awayTeamId));
			// Same colour rule as the group table: own club yellow, friend cyan, anything else
			// white.
			if (homeTeamId == ClubManager.getInstance().getClubId()) {
				matchViews[id].setHomeTeamColor(Color.YELLOW);
			} else if (FriendBroadcastManager.getInstance().isFriend(
					homeTeamId)) {
				matchViews[id].setHomeTeamColor(Color.CYAN);
			} else {
				matchViews[id].setHomeTeamColor(Color.WHITE);
			}
			if (awayTeamId == ClubManager.getInstance().getClubId()) {
				matchViews[id].setAwayTeamColor(Color.YELLOW);
			} else if (FriendBroadcastManager.getInstance().isFriend(
					awayTeamId)) {
				matchViews[id].setAwayTeamColor(Color.CYAN);
			} else {
				matchViews[id].setAwayTeamColor(Color.WHITE);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Replaces the whole content with the not-qualified layout and wires that layout's own back
	 * and help buttons.
	 */
	final void showNotQualified() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			setContentView(R.layout.ch_league_not_qualified);
			hideProgress();
			actionBar = (ActionBarView) findViewById(R.id.ch_league_not_qualified_action_bar);
			actionBar.getButton(ActionBarButton.BACK).setOnClickListener(
					new NotQualifiedBackListener(this));
			actionBar.getButton(ActionBarButton.HELP).setOnClickListener(
					new NotQualifiedHelpListener(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	final void showGroups() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// The groups page is inflated once and kept. Later calls only re-add it to the frame
			// and refill it.
			if (groupsSwitcher == null) {
				groupsSwitcher = (FlingViewSwitcher) inflater.inflate(
						R.layout.ch_league_groups, null);
				groupsSwitcher.setPleaseWaitText(getResources().getString(
						R.string.FrmCompetitions_loading_champions_league_tables));

				// Bottom margin between group rows. The loop below applies it to every row except
				// the last.
				groupRowParams = new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				groupRowParams.bottomMargin = getResources()
						.getDimensionPixelSize(R.dimen.CompetitionsChLeagueGroupMargin);

				TextView glt = (TextView) groupsSwitcher
						.findViewById(R.id.ch_groups_title);
				glt.setText(this.competitionName);
				groupTable = ((TableLayout) groupsSwitcher
						.findViewById(R.id.ch_league_group_table));
				groupNameView = ((TextView) groupTable
						.findViewById(R.id.ch_league_group_name));
				groupTable.setVisibility(View.INVISIBLE);
				int maxWidth = glt.getWidth();
				for (int i = 0; i < groupRows.length; i++) {
					// Child 0 of the table is skipped, so the four club rows are children 1 to 4.
					groupRows[i] = ((TableRow) groupTable.getChildAt(i + 1));
					clubNameViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_clubname));
					playedViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_matchesplayed));
					wonViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_won));
					drawViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_draws));
					lostViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_lost));
					goalsForViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_goalsfor));
					goalsAgainstViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_goalsagainst));
					pointsViews[i] = ((TextView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_points));
					countryFlags[i] = ((ImageView) groupRows[i]
							.findViewById(R.id.ch_league_group_row_country));
					if (i != 3)
						groupRows[i].setLayoutParams(groupRowParams);
					clubNameViews[i].setWidth(maxWidth);
				}
				// The fling listener is set once, together with the page.
				if (groupsSwitcherListener == null) {
					groupsSwitcherListener = new GroupsSwitcherListener(this);
					groupsSwitcher.setListener(groupsSwitcherListener);
				}
			}
			// The frame holds one tab's page at a time. The current page is removed before this
			// one is added.
			viewSwitcherContainer.removeAllViews();
			hideProgress();
			viewSwitcherContainer.addView(groupsSwitcher);
			fillGroupTable();
			// On this tab the today button jumps to the own group (see TodayClickListener).
			todayButton.setVisibility(View.VISIBLE);
			todayButton
					.setText(getResources().getString(
							R.string.FrmCompetitions_ch_league_my_group)
							+ " ");
			switchButton
					.setText(R.string.FrmCompetitions_ch_league_groups_tab);
			showingTab = 0;
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	final void showMatches() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// Inflated once. The 16 match rows are created with it and start hidden until
			// fillMatches shows them.
			if (matchesSwitcher == null) {
				matchesSwitcher = (FlingViewSwitcher) inflater.inflate(
						R.layout.ch_league_matches, null);
				matchScroll = (ScrollView) matchesSwitcher
						.findViewById(R.id.chl_match_scroll);

				matchRowParams = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				matchRowParams.bottomMargin = getResources()
						.getDimensionPixelSize(
								R.dimen.CompetitionsMatchDividerHeight);
				oddRowParams = new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.WRAP_CONTENT);
				// Wider gap for odd rows: one blank height plus two divider heights.
				oddRowParams.bottomMargin = getResources()
						.getDimensionPixelSize(
								R.dimen.CompetitionsBlankHeight)
						+ getResources().getDimensionPixelSize(
								R.dimen.CompetitionsMatchDividerHeight) * 2;
				roundTitle = (TextView) matchesSwitcher
						.findViewById(R.id.ch_round_title);

				LinearLayout layout = (LinearLayout) matchesSwitcher
						.findViewById(R.id.chltab2);
				layout.setOrientation(LinearLayout.VERTICAL);
				for (int i = 0; i < matchViews.length; i++) {
					matchViews[i] = new MatchScoreView(this);
					matchViews[i].setClickable(true);
					matchViews[i].setVisibility(View.GONE);
					layout.addView(matchViews[i]);
				}

				if (roundsSwitcherListener == null) {
					roundsSwitcherListener = new RoundsSwitcherListener(this);
					matchesSwitcher.setListener(roundsSwitcherListener);
				}
			}
			viewSwitcherContainer.removeAllViews();
			// fillMatches is called here only when isLoaded reports false. Otherwise the page is
			// re-added as it was last drawn.
			if (!RoundManager.get(roundIndex).isLoaded()) {
				hideProgress();
				fillMatches();
			}
			viewSwitcherContainer.addView(matchesSwitcher);

			todayButton.setVisibility(View.VISIBLE);
			todayButton.setText(getResources().getString(
					R.string.FrmCompetitions_ch_league_today)
					+ " ");
			switchButton
					.setText(getResources()
							.getString(
									R.string.FrmCompetitions_league_matches_tab));
			showingTab = 1;
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	final void showRules() {
		TraceRegistry.CallTracer.enter(new Object[] { this });
		try {
			// The rules page and its prize texts are built once. Later visits re-add the same
			// view.
			if (rulesView == null) {
				rulesView = (ScrollView) inflater.inflate(
						R.layout.ch_league_rules, null);
				TextView prizeViews[] = {
						(TextView) this.rulesView.findViewById(R.id.prize_1),
						(TextView) this.rulesView.findViewById(R.id.prize_2),
						(TextView) this.rulesView.findViewById(R.id.prize_3),
						(TextView) this.rulesView.findViewById(R.id.prize_4),
						(TextView) this.rulesView.findViewById(R.id.prize_5),
						(TextView) this.rulesView.findViewById(R.id.prize_6) };
				List<Integer> prizes = LeagueManager.getInstance().getPrizes();
				// Prizes are written only when exactly six arrive, one for each text view.
				if (prizeViews.length == prizes.size()) {
					for (int i = 0; i < prizeViews.length; i++) {
						// The order is reversed: with prizes a to f, prize_1 shows f and prize_6
						// shows a.
						prizeViews[i].setText(AmountFormatter.format(prizes
								.get(prizes.size() - 1 - i).intValue()));
					}
				}
				ImageView trophy = (ImageView) this.rulesView
						.findViewById(R.id.ch_league_rules_and_prizes_trophy);
				// The trophy image for the own club's trophy id loads in its own background task.
				int trohphyId = ClubManager.getInstance().getTrophyId();
				new ImageLoadTask(this, new ImageLoadRequest(
						ImageLocation.LARGE_TROPHY, 5, 0, trohphyId, trophy))
						.execute();
			}
			viewSwitcherContainer.removeAllViews();
			hideProgress();
			viewSwitcherContainer.addView(rulesView);
			todayButton.setVisibility(View.GONE);
			switchButton.setText(getResources().getString(
					R.string.FrmCompetitions_info));
			showingTab = 2;
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** The round to show: a group round's matches are asked for unless they are here and this screen has asked for them; the answer fills them. */
	final void showRound(int round) {
		roundIndex = round;
		// Short-circuit evaluation means RoundManager is asked only for group rounds. Knockout
		// rounds and the final already sit in LeagueManager's list and are drawn at once. A loaded
		// group round calls fillMatches through resultListener when its answer comes.
		if (round <= 6 && (RoundManager.get(round).getMatches().isEmpty() || !visibleRounds.contains(round))) {
			visibleRounds.add(round);
			RoundManager.get(round).addListener(resultListener);
			RoundManager.get(round).load();
		} else {
			fillMatches();
		}
	}

	/** The own club's group as groupIndex keeps it (the server's 1 to 8 as 0 to 7), or the first. */
	final int ownGroup() {
		// The own club id is widened to long to match the club map's keys.
		Event own = LeagueManager.getInstance().getClubs().get((long) ClubManager.getInstance().getClubId());
		return own == null ? 0 : own.getGroup() - 1;
	}

	/** Asks for the tables and the knockout matches, then shows the groups or that the club is not in it. */
	static final class LoadTask extends AsyncTask<Void, Void, Void> {
		private final ChLeagueActivity activity;

		LoadTask(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the requests, so the progress view shows while they
			// run.
			activity.showProgress();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The requests run in sequence on the background thread. Knockout matches and the
			// round are asked for only when the tables show league data.
			LeagueManager league = LeagueManager.getInstance();
			league.sendRequest(RequestType.GET_CHAMPIONS_LEAGUE_TABLES, null, null);
			if (league.hasData()) {
				league.sendRequest(RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES, null, null);
				// A current round below 1 is treated as round 1. Only group rounds are loaded
				// through RoundManager.
				int round = Math.max(1, league.getCurrentRound());
				if (round <= 6) {
					RoundManager.get(round).load();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			LeagueManager league = LeagueManager.getInstance();
			if (!league.hasData()) {
				activity.showNotQualified();
				return;
			}
			activity.dataLoaded = true;
			// Starts the matches tab at the current round, or at round 1, and the groups tab at
			// the own group.
			activity.roundIndex = Math.max(1, league.getCurrentRound());
			activity.groupIndex = activity.ownGroup();
			// A shared resultListener, so current-round broadcasts refresh whichever tab is
			// showing.
			RoundManager.get(activity.roundIndex).addListener(roundBroadcasts, activity.resultListener);
			activity.showGroups();
		}
	}

	/** Asks for the tables again, then shows the tab anew. */
	static final class RefreshTask extends AsyncTask<Void, Void, Void> {
		private final ChLeagueActivity activity;

		RefreshTask(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Marks the cached tables invalid before the request, so the answer is fetched again
			// rather than served from cache.
			eu.jaltevia.topeleven.android.network.NetworkService.getInstance().setCacheValid(false, RequestType.GET_CHAMPIONS_LEAGUE_TABLES);
			LeagueManager.getInstance().sendRequest(RequestType.GET_CHAMPIONS_LEAGUE_TABLES, null, null);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			activity.refreshTab();
		}
	}

	/** Fills the tab being shown again. */
	final void refreshTab() {
		// Each fill uses views inflated with its switcher, so nothing is filled for a tab that was
		// never opened.
		if (showingTab == 0 && groupsSwitcher != null) {
			fillGroupTable();
		} else if (showingTab == 1 && matchesSwitcher != null) {
			fillMatches();
		}
	}

	/** The emblems of the shown match rows, home and away, by the ids fillMatches gathered. */
	static final class RoundMatchesTask extends AsyncTask<Void, Void, Void> {
		private final ChLeagueActivity activity;
		private final List<Integer> ids;

		RoundMatchesTask(ChLeagueActivity activity) {
			this.activity = activity;
			// The constructor runs on the caller's thread. fillMatches already holds lock there,
			// and Java monitors are re-entrant.
			synchronized (activity.lock) {
				this.ids = new ArrayList<Integer>(activity.matchClubIds);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Each missing emblem loads while the cache lock is held, so two tasks never load the
			// same id at once.
			for (Integer id : ids) {
				synchronized (activity.clubLogoCache) {
					if (!activity.clubLogoCache.containsKey(id)) {
						activity.clubLogoCache.put(id, BitmapLoader.loadBitmap("club", id));
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Row r takes ids 2r and 2r+1. For example, 16 ids fill rows 0 to 7, and an odd
			// leftover id is skipped.
			for (int row = 0; 2 * row + 1 < ids.size() && row < activity.matchViews.length; row++) {
				synchronized (activity.clubLogoCache) {
					activity.matchViews[row].setHomeTeamEmblem(activity.clubLogoCache.get(ids.get(2 * row)));
					activity.matchViews[row].setAwayTeamEmblem(activity.clubLogoCache.get(ids.get(2 * row + 1)));
				}
			}
		}
	}

	/** The emblems of the group's clubs, beside their names. */
	static final class ClubLogoLoadTask extends AsyncTask<Void, Void, Void> {
		private final ChLeagueActivity activity;
		private final List<Integer> ids;

		ClubLogoLoadTask(ChLeagueActivity activity, List<Integer> ids) {
			this.activity = activity;
			this.ids = ids;
		}

		/**
		 * Starts the task with no parameters on the calling thread.
		 */
		final void execute() {
			super.execute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			for (Integer id : ids) {
				synchronized (activity.clubLogoCache) {
					if (!activity.clubLogoCache.containsKey(id)) {
						activity.clubLogoCache.put(id, BitmapLoader.loadBitmap("club", id));
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Bounded by both lengths, so a short id list fills only its own rows.
			for (int i = 0; i < ids.size() && i < activity.countryFlags.length; i++) {
				synchronized (activity.clubLogoCache) {
					activity.countryFlags[i].setImageBitmap(activity.clubLogoCache.get(ids.get(i)));
				}
			}
		}
	}

	/** The filled group table fades in. */
	static final class DelayedFadeRunnable implements Runnable {
		private final ChLeagueActivity activity;

		DelayedFadeRunnable(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.groupTable.setVisibility(View.VISIBLE);
			activity.groupTable.startAnimation(activity.fadeIn);
		}
	}

	/** A round's matches came, or a match started or ended: the tab is filled again. */
	static class ResultListener extends ModuleListener {
		final ChLeagueActivity activity;

		ResultListener(ChLeagueActivity activity, android.os.Handler handler) {
			// Callbacks are posted through this handler, which fillGroupTable and fillMatches need
			// because they touch views.
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new ResultListener(activity, moduleUser.getHandler());
		}

		@Override
		public List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					// Only a SUCCESS callback refreshes. Anything arriving before the first load
					// completes is ignored.
					if (activity.dataLoaded) {
						activity.refreshTab();
					}
				}
			}));
			return callbacks;
		}
	}

	/**
	 * Same callback as ResultListener, a distinct type that onDestroy removes for the tables
	 * request.
	 */
	static final class TablesListener extends ResultListener {
		TablesListener(ChLeagueActivity activity, android.os.Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new TablesListener(activity, moduleUser.getHandler());
		}
	}

	/**
	 * Same refresh callback. It is registered for the friend broadcasts, so name colours follow
	 * friend changes.
	 */
	static final class FriendListener extends ResultListener {
		FriendListener(ChLeagueActivity activity, android.os.Handler handler) {
			super(activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new FriendListener(activity, moduleUser.getHandler());
		}
	}

	/**
	 * The back button closes this activity.
	 */
	static final class BackClickListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		BackClickListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * Back button of the not-qualified layout, which also closes the activity.
	 */
	static final class NotQualifiedBackListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		NotQualifiedBackListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/**
	 * Opens help under the key champions_league.
	 */
	static final class HelpClickListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		HelpClickListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "champions_league");
		}
	}

	/**
	 * Same help page, shown from the not-qualified layout.
	 */
	static final class NotQualifiedHelpListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		NotQualifiedHelpListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "champions_league");
		}
	}

	/**
	 * Tab menu items are recognised by reference, so a tag that equals a tab but is not the same
	 * object does nothing.
	 */
	static final class TabMenuListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		TabMenuListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (v.getTag() == activity.tabs[0]) {
				activity.showGroups();
			} else if (v.getTag() == activity.tabs[1]) {
				activity.showMatches();
			} else if (v.getTag() == activity.tabs[2]) {
				activity.showRules();
			}
		}
	}

	/** The own group on the groups tab, the current round on the matches tab. */
	static final class TodayClickListener implements View.OnClickListener {
		private final ChLeagueActivity activity;

		TodayClickListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.showingTab == 0) {
				activity.groupIndex = activity.ownGroup();
				activity.fillGroupTable();
			} else if (activity.showingTab == 1) {
				// A current round below 1 is treated as round 1, which is the first page the
				// rounds switcher allows.
				activity.showRound(Math.max(1, LeagueManager.getInstance().getCurrentRound()));
			}
		}
	}

	/** A fling goes to the group before or after, of eight. */
	static final class GroupsSwitcherListener implements SwitcherListener {
		private final ChLeagueActivity activity;

		GroupsSwitcherListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean canShowPrevious() {
			// Returning false keeps the switcher on group 0. The index is changed before the
			// posted fill reads it.
			if (activity.groupIndex <= 0) {
				return false;
			}
			activity.groupIndex--;
			// The page changes once the switch has begun, so the wait page's fade-out takes the place of its slide.
			activity.getHandler().post(activity::fillGroupTable);
			return true;
		}

		@Override
		public boolean canShowNext() {
			// Group index 7 is the last of the eight groups.
			if (activity.groupIndex >= 7) {
				return false;
			}
			activity.groupIndex++;
			activity.getHandler().post(activity::fillGroupTable);
			return true;
		}
	}

	/**
	 * How many knockout matches are drawn once fillMatches can show a knockout round: its stage's
	 * first and second legs (7 and 8 need 16, 9 and 10 need 24, 11 and 12 need 28), or the final (29).
	 */
	static int drawnMatches(int round) {
		// Worked example: round 10 gives (10 + 1) % 2 = 1, so the offset index is 10 - 6 - 1 + 1 =
		// 4, and roundStarts[4] = 24. Round 13 gives 28 + 1 = 29.
		return round >= 13 ? roundStarts[roundStarts.length - 1] + 1 : roundStarts[round - 6 - (round + 1) % 2 + 1];
	}

	/**
	 * A fling goes to the page before or after: six group rounds, then the knockout stages once they are drawn. fillMatches
	 * shows both legs of a stage (7 and 8, 9 and 10, 11 and 12) on one page, so a fling steps over the other leg.
	 */
	static final class RoundsSwitcherListener implements SwitcherListener {
		private final ChLeagueActivity activity;

		RoundsSwitcherListener(ChLeagueActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean canShowPrevious() {
			// Round 1 is the first page.
			if (activity.roundIndex <= 1) {
				return false;
			}
			int round = activity.roundIndex;
			// The page changes once the switch has begun, so the wait page's fade-out takes the place of its slide.
			activity.getHandler().post(() -> activity.showRound(round - (round > 7 && round < 13 && round % 2 == 0 ? 2 : 1)));
			return true;
		}

		@Override
		public boolean canShowNext() {
			// Odd knockout legs 7, 9 and 11 step forward two, so the fling skips the even leg that
			// shares their page. From 6 the path is 7, 9, 11, 13.
			int round = activity.roundIndex, next = round + (round > 6 && round < 12 && round % 2 == 1 ? 2 : 1);
			// Stops after the final, and at any knockout round whose matches have not yet been
			// drawn into LeagueManager's list. For example, going from 6 to 7 needs at least 16
			// entries.
			if (next > 13 || (next > 6 && LeagueManager.getInstance().getMatches().size() < drawnMatches(next))) {
				return false;
			}
			activity.getHandler().post(() -> activity.showRound(next));
			return true;
		}
	}
}
