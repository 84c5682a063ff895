/*
 * Shows a cup competition in two tabs: a matches tab that pages through rounds, and an info tab
 * with prizes and a trophy image. onCreate registers one CupMatchesListener with both CupManager
 * and FriendBroadcastManager and restores the saved tab and round. It then either starts
 * StandingsLoadTask or shows a tab at once. onDestroy cancels the tasks, quits MatchesHelper and
 * unregisters the listener. Every round change goes through showMatches, which sets displayedRound
 * first; showRound, reached directly or later from RoundLoadTask, only applies a round that is
 * still displayed. Swipes, the TODAY button and the tab menu all route into showMatches or the tab
 * methods.
 */
package eu.jaltevia.topeleven.android.modules.competitions.cup;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.diagnostics.LeakWatcher;
import eu.jaltevia.topeleven.android.tracing.Tracer;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarMenu;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.FlingViewSwitcher;
import eu.jaltevia.topeleven.android.gui.MenuItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;

import java.util.List;

public class CupActivity extends BaseActivity {

	/**
	 * Both type arrays are passed again to removeListener in onDestroy, so the same request types
	 * are registered and unregistered.
	 */
	private final static RequestType[] matchBroadcasts = { RequestType.MATCH_ENDED_BROADCAST, RequestType.MATCH_STARTED_BROADCAST };
	private final static RequestType[] friendBroadcasts = { RequestType.REMOTE_FRIENDS_BROADCAST, RequestType.LOCAL_FRIENDS_BROADCAST, RequestType.ADD_FRIEND, RequestType.ADD_FRIEND_BROADCAST, 
		RequestType.CANCEL_FRIEND, RequestType.CANCEL_FRIEND_BROADCAST, RequestType.CONFIRM_FRIEND, RequestType.CONFIRM_FRIEND_BROADCAST, 
		RequestType.REJECT_FRIEND, RequestType.REJECT_FRIEND_BROADCAST, RequestType.UNFRIEND, RequestType.UNFRIEND_BROADCAST};
	private static final String TAG = CupActivity.class.getSimpleName();

	/**
	 * These are instance fields declared before tabs, and Java initializes instance fields in
	 * textual order, so they already hold their ids when the tabs initializer runs.
	 */
	private final int leagueMatchesTab = R.string.FrmCompetitions_league_matches_tab;
	private final int infoTab = R.string.FrmCompetitions_info;
	boolean refreshing;

	/**
	 * TabSelectListener compares view tags with these exact objects by reference, so the array
	 * must not be rebuilt once the menu holds it.
	 */
	private MenuItem[] tabs = {
			new MenuItem(leagueMatchesTab, 0),
			new MenuItem(infoTab, 0),
	};

	private String competitionName;
	ListView matchesList;
	private StandingsLoadTask standingsTask;
	private RoundLoadTask roundTask;
	private ModuleListener cupEventListener;
	private ActionBarView actionBar;
	private Button switchButton;
	FlingViewSwitcher fvs;

	private LayoutInflater inflater;
	private FrameLayout content;

	private ScrollView rules;
	private TextView header;
	Animation fadeIn;

	private MatchesAdapter adapter;
	/**
	 * Started in onCreate and quit in onDestroy; getView asks it to load each row, and refresh is
	 * called after a round is shown and when scrolling stops.
	 */
	MatchesHelper matchesHelper;
	/**
	 * The round whose matches are on screen or being loaded. It is saved as "displayedRound" and
	 * compared in showRound to drop stale loads.
	 */
	int displayedRound;
	/**
	 * 0 while the matches tab is shown, 1 for the info tab; it is saved as "currentlyShowing" and
	 * read again by onCreate and StandingsLoadTask to pick a tab.
	 */
	int shown;

	private void setUpActionBar() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			actionBar.addButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
			actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new CupHelpClickListener(this));
			
			actionBar.addButton(ActionBarButton.TODAY).setOnClickListener(new TodayClickListener(this));
			actionBar.getButton(ActionBarButton.TODAY).setWidth(getResources().getDimensionPixelSize(R.dimen.competitions_current_round_width));
			actionBar.getButton(ActionBarButton.TODAY).setText(getResources().getString(R.string.FrmCompetitions_ch_league_today) + " ");
			// The TODAY button starts INVISIBLE, keeping its space. showRound and showMatchesTab
			// make it visible, and showRulesTab removes it with GONE.
			actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.INVISIBLE);
			
			// Kept in a field because each tab method sets its text to the title of the tab now
			// shown.
			switchButton = actionBar.addButton(ActionBarButton.SWITCH);
			ActionBarMenu menu = new ActionBarMenu(this);
			menu.setItems(tabs, new TabSelectListener(this));
			menu.attachTo(actionBar, ActionBarButton.SWITCH);
			switchButton.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.competitions_go_to_button_width));
		} finally {
			Tracer.CallStack.pop();
		}
	}

	
	private void showRound(int round, boolean shouldScroll) {
		Tracer.CallStack.push(new Object[] { this });
		try {
			// RoundLoadTask calls this after a delay. If displayedRound has moved on meanwhile,
			// the old result is ignored. Example: a load for round 6 is pending and a swipe shows
			// round 8; when round 6 arrives, displayedRound is 8, so nothing changes.
			if (displayedRound == round) {
				matchesList.setVisibility(ListView.INVISIBLE); // hide list while we build a new one
				adapter.setRound(round);

				// The list stays hidden for the switcher's wait fade-out, and the delayed runnable
				// shows it again, so the rebuilt rows appear only after the fade.
				fvs.playWaitFadeOut();
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						matchesList.setVisibility(View.VISIBLE);
					}
				}, fvs.getWaitFadeDuration());

				actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.VISIBLE);

				// Refreshing here, and not only when scrolling stops, gives rows of a newly set
				// round their emblems without any scroll.
				matchesHelper.refresh();

				// The header view is position 0 of the list, so selecting 0 brings the round
				// header back to the top.
				if (shouldScroll)
					matchesList.setSelection(0);
			}
		} finally {
			Tracer.CallStack.pop();
		}

	}

	public MatchesHelper getMatchesHelper() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			return matchesHelper;
		} finally {
			Tracer.CallStack.pop();
		}
	}

	public ListView getMatchesList() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			return matchesList;
		} finally {
			Tracer.CallStack.pop();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Tracer.CallStack.push(new Object[] { this });
		try {
			super.onCreate(savedInstanceState);

			if (!AppSession.isReady()) { finish(); return; }
			
			fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
			
			inflater = getLayoutInflater();
			setContentView(R.layout.cup);

			content = (FrameLayout) findViewById(R.id.cup_content);
			// Set by the competitions menu; it prefixes the header of every round shown.
			competitionName = getIntent().getStringExtra("competitionName");

			// Started before any adapter exists because getView calls its load for every row.
			matchesHelper = new MatchesHelper();
			matchesHelper.start();

			actionBar = (ActionBarView) findViewById(R.id.cup_action_bar);
			setUpActionBar();

			// One listener serves both managers and delivers on this activity's handler; onDestroy
			// removes it from both.
			cupEventListener = new CupMatchesListener(this, getHandler());
			CupManager.getInstance().addListener(matchBroadcasts, cupEventListener);
			FriendBroadcastManager.getInstance().addListener(friendBroadcasts, cupEventListener);

			// A fresh start shows the current cup round with shown left at 0, the matches tab; a
			// restart restores the tab and round written by onSaveInstanceState.
			if (savedInstanceState == null) {
				displayedRound = CupManager.getInstance().getCurrentRound();
			} else {
				shown = savedInstanceState.getInt("currentlyShowing");
				displayedRound = savedInstanceState.getInt("displayedRound");
			}
			
			// Without loaded standings, a loading message is shown and StandingsLoadTask picks the
			// tab when the answer arrives. Otherwise the saved tab is shown at once; a shown value
			// other than 0 or 1 shows neither tab.
			if (!CupManager.getInstance().isLoaded(RequestType.GET_CUP_STANDINGS, (bg) null)) {
				showLoading(getResources().getString(R.string.FrmCompetitions_loading_league_matches));
				standingsTask = new StandingsLoadTask(this);
				standingsTask.execute();
			} else {
				if (shown == 0)
					showMatchesTab();
				else if (shown == 1)
					showRulesTab();
			}
		} finally {
			Tracer.CallStack.pop();
		}
	}

	@Override
	protected void onDestroy() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			ActivityRegistry.getInstance().remove(this);

			// Both depth counters are entered before super.onDestroy and the cleanup, and left in
			// finally blocks, so they stay balanced even if a cancel or removeListener throws.
			Tracer.Depth.enter();
			try {
				LeakWatcher.Depth.enter();
				try {
					super.onDestroy();

					// A cancelled AsyncTask does not run onPostExecute, so a late standings or
					// round answer never touches the views of this destroyed activity.
					if (standingsTask != null)
						standingsTask.cancel(true);
					if (roundTask != null)
						roundTask.cancel(true);
					if (matchesHelper != null)
						matchesHelper.quit();
					CupManager.getInstance().removeListener(matchBroadcasts, cupEventListener);
					FriendBroadcastManager.getInstance().removeListener(friendBroadcasts, cupEventListener);
				} finally {
					LeakWatcher.Depth.exit();
				}
			} finally {
				Tracer.Depth.exit();
			}

			// hand the destroyed activity over to the trackers
			if (!LeakWatcher.Depth.isNested())
				LeakWatcher.getInstance().check(this);
			// Each tracker checks the activity only when its own depth counter reports no nesting
			// after the exits above.
			if (!Tracer.Depth.isNested())
				Tracer.getInstance().check(this);
		} finally {
			Tracer.CallStack.pop();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Tracer.CallStack.push(new Object[] { this });
		try {
			super.onSaveInstanceState(outState);

			// These keys must match the ones onCreate reads on a restart.
			outState.putInt("currentlyShowing", shown);
			outState.putInt("displayedRound", displayedRound);
		} finally {
			Tracer.CallStack.pop();
		}

	}

	
	final void showMatches(int round, boolean scroll) {
		Tracer.CallStack.push(new Object[] { this });
		try {
			Log.d(TAG, "showing matches for round " + round);
			// displayedRound is set before any loading, so showRound, now or from RoundLoadTask,
			// can tell whether this round is still wanted. The header below picks cup_round entry
			// (round - 1) / 2 + 1: round 2 gives 1, round 4 gives 2, and the final, 13, gives 7.
			displayedRound = round;

			// set header
			header.setText(competitionName + ", " + getResources().getStringArray(R.array.cup_round)[(round - 1) / 2 + 1]);

			// A pending load for an earlier request is cancelled so its onPostExecute does not
			// run; answers that already finished are caught by the round check in showRound.
			if (roundTask != null) roundTask.cancel(true);

			// A loaded round is shown at once. Otherwise RoundLoadTask fetches it, getting the
			// scroll flag as 1 or 0 because its arguments are Integers.
			if (CupManager.getInstance().isRoundLoaded(round)) { // round is loaded
				showRound(round, scroll);
			} else {
				roundTask = new RoundLoadTask(this);
				roundTask.execute(round, scroll? 1 : 0);
			}
		} finally {
			Tracer.CallStack.pop();
		}
	}

	final void showMatchesTab() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			// The matches views are built only on the first visit; later visits reuse them and
			// only place them into content again.
			if (fvs == null) {
				fvs = (FlingViewSwitcher) inflater.inflate(R.layout.cup_matches, null);
				matchesList = (ListView) fvs.findViewById(R.id.cup_matches_list);
				// fvs first holds the inflated root, used to find the list. It is then reassigned
				// to the cup_matches_wrapper view inside it, which gets the swipe listener and is
				// the view placed into content.
				fvs = (FlingViewSwitcher) fvs.findViewById(R.id.cup_matches_wrapper);
				fvs.setListener(new MatchesSwipeListener(this));

				header = (TextView) inflater.inflate(R.layout.cup_header, null);
				// The header is added before setAdapter, since ListView on older platform versions
				// rejects a header added after an adapter is set.
				matchesList.addHeaderView(header);
				adapter = new MatchesAdapter(this);
				matchesList.setAdapter(adapter);
				matchesList.setOnScrollListener(new MatchesScrollListener(this));

				// The loading message shown by onCreate is hidden here, when the matches views are
				// first built.
				hideLoading(); 
			}

			content.removeAllViews();
			content.addView(fvs);

			// displayedRound may come straight from getCurrentRound or from saved state, so it can
			// be odd or above 13; toMatchRound turns it into a round the list can show.
			showMatches(toMatchRound(displayedRound), true);

			actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.VISIBLE);
			switchButton.setText(getResources().getString(leagueMatchesTab));	
			shown = 0;
		} finally {
			Tracer.CallStack.pop();
		}
			
	}

	final void showRulesTab() {
		Tracer.CallStack.push(new Object[] { this });
		try {
			// The info view is built once, on the first visit, and reused afterwards.
			if (rules == null) {
				rules = (ScrollView) inflater.inflate(R.layout.cup_rules, null);

				TextView prizes[] = new TextView[8];
				prizes[0] = (TextView) rules.findViewById(R.id.prize_1);
				prizes[1] = (TextView) rules.findViewById(R.id.prize_2);
				prizes[2] = (TextView) rules.findViewById(R.id.prize_3);
				prizes[3] = (TextView) rules.findViewById(R.id.prize_4);
				prizes[4] = (TextView) rules.findViewById(R.id.prize_5);
				prizes[5] = (TextView) rules.findViewById(R.id.prize_6);
				prizes[6] = (TextView) rules.findViewById(R.id.prize_7);
				prizes[7] = (TextView) rules.findViewById(R.id.prize_8);

				List<Integer> rewards = CupManager.getInstance().getPrizes();

				// The prize texts are filled only when exactly eight rewards come back; otherwise
				// the views keep their layout text. The rewards are read from the end: prize_1
				// shows the last reward and prize_8 the first.
				if (prizes.length == rewards.size()) {
					for (int i = 0; i < prizes.length; i++) {
						prizes[i].setText(AmountFormatter.format(rewards.get(rewards.size() - 1 - i)));
					}
				}
				
				ImageView cupIcon = (ImageView) rules.findViewById(R.id.cup_rules_and_prizes_trophy);
				int clubId = ClubManager.getInstance().getClubId();
				// Uses the same 7 as the cup entry image in the competitions menu, here with the
				// LARGE_TROPHY location.
				new ImageLoadTask(this, new ImageLoadRequest(ImageLocation.LARGE_TROPHY, 7, 0, clubId, cupIcon)).execute();
			}
			
			content.removeAllViews();
			content.addView(rules);

			actionBar.getButton(ActionBarButton.TODAY).setVisibility(View.GONE);
			switchButton.setText(getResources().getString(infoTab));
			shown = 1;
		} finally {
			Tracer.CallStack.pop();
		}
	}
	
	/**
	 * Examples: 1 gives 2, 11 gives 12, 12 and 13 stay as they are, and 15 gives 13.
	 * MatchesAdapter.setRound reads round - 1 and round, so an even round brings both legs.
	 */
	final int toMatchRound(int round) { // moves an odd round below 13 to the next even one, capped at 13
		Tracer.CallStack.push(new Object[] { this });
		try {
			if (round < 13 && round % 2 == 1) round++;
			if (round > 13) round = 13;
			return round;
		} finally {
			Tracer.CallStack.pop();
		}
	}

	static final class BackClickListener implements View.OnClickListener {
		private final CupActivity activity;

		BackClickListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	static final class CupHelpClickListener implements View.OnClickListener {
		private final CupActivity activity;

		CupHelpClickListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "cup");
		}
	}

	/** Back to the round being played. */
	static final class TodayClickListener implements View.OnClickListener {
		private final CupActivity activity;

		TodayClickListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// fvs stays null until the matches tab has been built, so before that the button does
			// nothing.
			if (activity.fvs != null) {
				activity.showMatches(activity.toMatchRound(CupManager.getInstance().getCurrentRound()), true);
			}
		}
	}

	static final class TabSelectListener implements View.OnClickListener {
		private final CupActivity activity;

		TabSelectListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The tag is compared by reference with the tabs entries; a tag matching neither entry
			// changes nothing.
			if (v.getTag() == activity.tabs[0]) {
				activity.showMatchesTab();
			} else if (v.getTag() == activity.tabs[1]) {
				activity.showRulesTab();
			}
		}
	}

	/** A fling goes to the round before or after: two legs a round, the final alone (13); only to the rounds the cup holds. */
	static final class MatchesSwipeListener implements eu.jaltevia.topeleven.android.gui.SwitcherListener {
		private final CupActivity activity;

		MatchesSwipeListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean canShowPrevious() {
			// Going back steps from the final, 13, to 12, and otherwise two rounds back, so 8 goes
			// to 6. The fling is refused unless CupManager already holds that round.
			if (!CupManager.getInstance().isRoundLoaded(activity.displayedRound == 13 ? 12 : activity.displayedRound - 2)) {
				return false;
			}
			// The page changes once the switch has begun, so the wait page's fade-out takes the place of its slide.
			activity.getHandler().post(() -> activity.showMatches(activity.displayedRound == 13 ? 12 : activity.displayedRound - 2, true));
			return true;
		}

		@Override
		public boolean canShowNext() {
			// Going forward is refused once displayedRound reaches the match round of the current
			// cup round. Example: current round 7 gives a limit of 8; at 6 the next round is
			// toMatchRound(8) = 8, and at 8 the fling is refused; from 12, toMatchRound(14) gives
			// 13.
			if (activity.displayedRound >= activity.toMatchRound(CupManager.getInstance().getCurrentRound())) {
				return false;
			}
			activity.getHandler().post(() -> activity.showMatches(activity.toMatchRound(activity.displayedRound + 2), true));
			return true;
		}
	}

	/** While the list rests, its rows get their emblems. */
	static final class MatchesScrollListener implements android.widget.AbsListView.OnScrollListener {
		private final CupActivity activity;

		MatchesScrollListener(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_IDLE) {
				activity.matchesHelper.refresh();
			}
		}

		@Override
		public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}

	/**
	 * A row a tie of the round: a round before the final is played in two legs (the round before it
	 * and itself), the second with the clubs swapped; the final is one match.
	 */
	static final class MatchesAdapter extends android.widget.BaseAdapter {
		private final CupActivity activity;
		/**
		 * Both lists start empty, so getCount is 0 until setRound runs.
		 */
		private List<app.proto.Metrics> firstLegs = java.util.Collections.emptyList();
		private List<app.proto.Metrics> secondLegs = java.util.Collections.emptyList();

		MatchesAdapter(CupActivity activity) {
			this.activity = activity;
		}

		void setRound(int round) {
			CupManager cup = CupManager.getInstance();
			// Example: setRound(6) takes the matches of rounds 5 and 6; setRound(13) takes only
			// round 13 and clears the second legs.
			if (round < 13) {
				firstLegs = cup.getMatches(round - 1);
				secondLegs = cup.getMatches(round);
			} else {
				firstLegs = cup.getMatches(round);
				secondLegs = java.util.Collections.emptyList();
			}
			notifyDataSetChanged();
		}

		/** The other leg of a tie: the match of the same two clubs. */
		app.proto.Metrics secondLeg(app.proto.Metrics first) {
			for (app.proto.Metrics match : secondLegs) {
				// The other leg has the clubs swapped: its getEndTime equals the first match's
				// getDuration, and the reverse, the same values getView uses as home and away. The
				// method returns null when no match in secondLegs pairs up.
				if (match.getEndTime() == first.getDuration() && match.getDuration() == first.getEndTime()) {
					return match;
				}
			}
			return null;
		}

		@Override
		public int getCount() {
			// Rows come from the first legs; when that list is empty, the second legs are listed
			// instead, each row one match.
			return firstLegs.isEmpty() ? secondLegs.size() : firstLegs.size();
		}

		@Override
		public app.proto.Metrics getItem(int position) {
			// This must make the same choice as getCount so positions stay in range.
			return firstLegs.isEmpty() ? secondLegs.get(position) : firstLegs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return getItem(position).getStartTime();
		}

		@Override
		public View getView(int position, View convertView, android.view.ViewGroup parent) {
			// A recycled row is reused only when it is a MatchScoreView; anything else gets a new
			// view.
			eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView view = convertView instanceof eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView
					? (eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView) convertView
					: new eu.jaltevia.topeleven.android.modules.fixtures.MatchScoreView(activity);
			app.proto.Metrics match = getItem(position);
			long home = match.getEndTime();
			long away = match.getDuration();
			// This is the same number the competitions menu uses for the cup's image and name.
			view.setMatchType(7);
			view.setHomeClubId(home);
			view.setAwayClubId(away);
			view.setHomeTeamName(name(home));
			view.setAwayTeamName(name(away));
			view.setHomeTeamColor(color(home));
			view.setAwayTeamColor(color(away));
			view.setMatchTime(eu.jaltevia.topeleven.android.utils.StringFormatter.format(match.getDeadline(), match.getShardIndex()));
			app.proto.Metrics second = secondLeg(match);
			// Both legs are shown together when the other leg is found. Otherwise a single result
			// is shown, which is also the case for rows taken from secondLegs when no swapped pair
			// exists there.
			if (second != null) {
				view.setDoubleResult(match, second);
			} else {
				view.setResult(match);
			}
			// Each bound row is handed to matchesHelper with both club ids, including recycled
			// rows.
			activity.matchesHelper.load(view, home, away);
			return view;
		}

		/** The cup's answers name no club: the own club and friends' clubs are known by name. */
		static String name(long clubId) {
			// The own club is named from ClubManager and friends' clubs from
			// FriendBroadcastManager; any other club gets an empty name.
			if (clubId == ClubManager.getInstance().getClubId()) {
				return ClubManager.getInstance().getClubName();
			}
			app.proto.Request friend = FriendBroadcastManager.getInstance().getFriendClub(clubId);
			return friend == null ? "" : friend.getName();
		}

		/**
		 * Yellow marks the own club, cyan a friend's club, and white any other club.
		 */
		static int color(long clubId) {
			if (clubId == ClubManager.getInstance().getClubId()) {
				return android.graphics.Color.YELLOW;
			}
			return FriendBroadcastManager.getInstance().isFriend(clubId) ? android.graphics.Color.CYAN : android.graphics.Color.WHITE;
		}
	}

	/** Asks for the standings, then shows the tab that was showing. */
	static final class StandingsLoadTask extends android.os.AsyncTask<Void, Void, Boolean> {
		private final CupActivity activity;
		/**
		 * A field initializer runs when the task is constructed in onCreate, so held is the
		 * current round at the time of the request.
		 */
		private final int held = CupManager.getInstance().getCurrentRound(); // a screen on the round played before the answer goes to the answer's

		StandingsLoadTask(CupActivity activity) {
			this.activity = activity;
		}

		final void execute() {
			// execute takes no arguments here, so the task runs with an empty params array.
			super.execute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// The request is sent off the main thread; success is read back through isLoaded and
			// not from the call itself.
			CupManager.getInstance().sendRequest(RequestType.GET_CUP_STANDINGS, null, null);
			return CupManager.getInstance().isLoaded(RequestType.GET_CUP_STANDINGS, null);
		}

		@Override
		protected void onPostExecute(Boolean loaded) {
			activity.hideLoading();
			// On failure the loading message is hidden and only the dialog is started; no tab is
			// built.
			if (!loaded) {
				activity.startActivity(new android.content.Intent(activity, eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class));
				return;
			}
			// displayedRound is replaced when it is unset (0) or still equals the round held at
			// request time; a different restored round is kept. Example: held 5 and displayedRound
			// 5 with an answer whose current round is 7 gives 7; a saved round of 4 stays 4.
			if (activity.displayedRound == 0 || activity.displayedRound == held) {
				activity.displayedRound = CupManager.getInstance().getCurrentRound();
			}
			if (activity.shown == 1) {
				activity.showRulesTab();
			} else {
				activity.showMatchesTab();
			}
		}
	}

	/** Asks for a round's matches, then shows them if the round is still the one displayed. */
	static final class RoundLoadTask extends android.os.AsyncTask<Integer, Void, Integer[]> {
		private final CupActivity activity;

		RoundLoadTask(CupActivity activity) {
			this.activity = activity;
		}

		@Override
		protected Integer[] doInBackground(Integer... args) {
			// Below the final, the round before is loaded too, the same two rounds that
			// MatchesAdapter.setRound reads.
			if (args[0] < 13) {
				CupManager.getInstance().loadRound(args[0] - 1);
			}
			CupManager.getInstance().loadRound(args[0]);
			// The arguments are returned unchanged, so onPostExecute gets the round and the 1 or 0
			// scroll flag.
			return args;
		}

		@Override
		protected void onPostExecute(Integer[] args) {
			// showRound itself drops the result if another round has been displayed since the
			// request.
			activity.showRound(args[0], args[1] == 1);
		}
	}

	/** A match started or ended, or a friend changed: the rows are drawn again. */
	static final class CupMatchesListener extends ModuleListener {
		private final CupActivity activity;

		CupMatchesListener(CupActivity activity, android.os.Handler handler) {
			super(null, handler);
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			// The clone is a new listener for the same activity, using the handler taken from the
			// inherited moduleUser.
			return new CupMatchesListener(activity, moduleUser.getHandler());
		}

		@Override
		public List<eu.jaltevia.topeleven.android.modules.ModuleCallback> getModuleCallbacks() {
			List<eu.jaltevia.topeleven.android.modules.ModuleCallback> callbacks = new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.ModuleCallback>();
			// Only success answers redraw the rows, and only once the adapter exists, that is,
			// after the matches tab has been built.
			callbacks.add(new eu.jaltevia.topeleven.android.modules.ModuleCallback(eu.jaltevia.topeleven.android.modules.ModuleCallbackType.SUCCESS,
					new eu.jaltevia.topeleven.android.modules.IModuleCallback() {
				@Override
				public void moduleCallback(eu.jaltevia.topeleven.android.modules.SerializableReturnObject answer) {
					if (activity.adapter != null) {
						activity.adapter.notifyDataSetChanged();
					}
				}
			}));
			return callbacks;
		}
	}
}
