/*
 * Shows the report of a finished match: a header with score, match time and competition,
 * highlights, both line-ups, statistics, a squad ratings list and, for the user's own match,
 * stadium and supporter panels. onCreate picks the layout from the usersMatch extra, binds the
 * shared views and starts MatchDataLoader. MatchDataLoader fetches the report when it is not
 * cached yet, then calls the fill and bind methods on the UI thread in a fixed order. It ends by
 * starting BitmapLoadTask, which decodes pictures on a worker thread, hands them to the views
 * through Runnables posted to the handler, and then refreshes the supporters. The activity's
 * fields are the state these tasks, listeners and Runnables share; onDestroy detaches the view
 * getters and cancels both tasks.
 */
package eu.jaltevia.topeleven.android.modules.match.report;

import app.proto.CacheOptions;
import app.proto.Header3;
import app.proto.Headers;
import app.proto.Metrics;
import app.proto.ProfileSettings;
import app.proto.Record2;
import app.proto.Session;
import app.proto.Settings5;
import app.proto.SyncOptions;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ManagerPictureView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.match.FormationsView;
import eu.jaltevia.topeleven.android.modules.match.HighlightsView;
import eu.jaltevia.topeleven.android.modules.match.MatchActivity;
import eu.jaltevia.topeleven.android.modules.match.MatchEventType;
import eu.jaltevia.topeleven.android.modules.match.MatchStatsView;
import eu.jaltevia.topeleven.android.modules.match.PlayerRowTask;
import eu.jaltevia.topeleven.android.modules.match.TickerView;
import eu.jaltevia.topeleven.android.modules.opponent.OpponentLinks;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.Collection;

public class MatchReportActivity extends BaseActivity {

    static final String TAG = MatchReportActivity.class.getSimpleName();
    ImageView stadiumImage;
    TextView stadiumName;
    /**
     * True when the report is for the user's own match. It selects the layout with spectators in
     * onCreate, the view ids bindSupporterViews resolves, fillMatchDetails instead of fillStadium,
     * and whether supporters are refreshed after the bitmaps load.
     */
    boolean usersMatch;
    ViewGroup leftContainer;
    ViewGroup rightContainer;
    private TextView stadiumCapacity;
    private TextView stadiumCrowd;
    private TextView stadiumPossession;
    private TextView stadiumNeutral;
    /**
     * Kept so onDestroy can cancel the report task if the screen closes before it finishes.
     */
    private MatchDataLoader reportLoader;
    private TickerView ticker;
    private View supportersManagers;
    private TextView supportersNoOne;
    private ManagerPictureView leftPicture;
    private TextView leftName;
    private TextView leftPossession;
    private ManagerPictureView rightPicture;
    private TextView rightName;
    private TextView rightPossession;
    private ViewGroup supportersContainer;
    private TextView supportersEmpty;
    View crowdLine;
    View supportersLine;
    /**
     * Written by loadBitmaps on BitmapLoadTask's worker thread and read on the UI thread by the
     * posted picture Runnables and by refreshSupporters. It is null when the account session has
     * no picture for that manager, and the header then shows the bitmap decoded from the club
     * metadata instead.
     */
    Bitmap homeManagerBitmap;
    Bitmap awayManagerBitmap;
    private Bitmap homeEmblemBitmap;
    private Bitmap awayEmblemBitmap;
    ViewGroup crowdContainer;
    /**
     * Stays null until the end of MatchDataLoader.onPostExecute, which is why onDestroy checks it
     * before cancelling.
     */
    BitmapLoadTask refreshTask;
    /**
     * Set by loadManagers from the account session, keyed by each side's timestamp, and read by
     * the manager post tasks and refreshSupporters.
     */
    ManagerInfo homeManager;
    ManagerInfo awayManager;
    SquadAdapter squadAdapter;
    /**
     * Comes from the launch extra and is 0 when that extra is absent. It keys MatchDataSource, the
     * report request, the squad adapter and the extras sent to the player screen.
     */
    long matchId;
    MatchData matchData;
    TextView homeManagerName;
    TextView awayManagerName;
    HighlightsView highlights;
    FormationsView homeLineUp;
    ImageView homeManagerView;
    ImageView awayManagerView;
    TextView homeManagerLevel;
    TextView awayManagerLevel;
    private TabbedSlideView tabSlider;
    private TextView resultText;
    private TextView matchTimeText;
    private TextView homeTeamName;
    private TextView awayTeamName;
    private TextView matchTypeText;
    private ScrollView highlightsScroller;
    FormationsView awayLineUp;
    ImageView homeEmblemView;
    ImageView awayEmblemView;
    private ListView squadList;
    private ActionBarView actionBar;
    private TextView resultExtraText;
    /**
     * Saved list position: the index of the first visible squad row and that row's top offset in
     * pixels. Both are 0 on a fresh start, and they are applied only after the squad rows are
     * filled in MatchDataLoader.onPostExecute.
     */
    private int ratingsScrollPosition;
    private int ratingsScrollY;

    /**
     * The two extra keys must match the ones onCreate reads. usersMatch decides which layout and
     * which stadium or supporter details the screen shows.
     */
    public static void launch(long matchId, boolean usersMatch, Context context) {
        Intent intent = new Intent(context, MatchReportActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("usersMatch", usersMatch);
        context.startActivity(intent);
    }

    /**
     * Binds the stadium and supporter views for whichever layout onCreate set, so it must run
     * after setContentView and before fillMatchDetails or fillStadium. For the user's match the
     * supporter ids are resolved and stadiumCapacity stays null. Otherwise only the four plain
     * stadium views are bound and every supporter field stays null, so refreshSupporters and
     * fillMatchDetails may run only for the user's match.
     */
    final void bindSupporterViews() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            if (usersMatch) {
                ticker = (TickerView) findViewById(R.id.match_supporters_ticker);
                supportersManagers = findViewById(R.id.match_supporters_managers);
                supportersNoOne = (TextView) findViewById(R.id.match_supporters_managers_noone);
                leftPicture = (ManagerPictureView) findViewById(R.id.match_supporters_picture_left);
                leftName = (TextView) findViewById(R.id.match_supporters_name_left);
                leftPossession = (TextView) findViewById(R.id.match_supporters_possession_left);
                rightPicture = (ManagerPictureView) findViewById(R.id.match_supporters_picture_right);
                rightName = (TextView) findViewById(R.id.match_supporters_name_right);
                rightPossession = (TextView) findViewById(R.id.match_supporters_possession_right);
                leftContainer = (ViewGroup) findViewById(R.id.match_supporters_left);
                rightContainer = (ViewGroup) findViewById(R.id.match_supporters_right);
                supportersContainer = (ViewGroup) findViewById(R.id.match_supporters_supporters);
                supportersEmpty = (TextView) findViewById(R.id.match_supporters_supporters_noone);
                crowdLine = findViewById(R.id.match_supporters_line_crowd);
                // Looks this id up inside the supporters container rather than in the whole
                // window, so only a view within that panel can match.
                supportersLine = supportersContainer.findViewById(R.id.match_supporters_line);
                crowdContainer = (ViewGroup) findViewById(R.id.match_supporters_crowd);
                stadiumImage = (ImageView) findViewById(R.id.match_supporters_stadium_left);
                stadiumName = (TextView) findViewById(R.id.match_supporters_stadium_name_left);
                stadiumCrowd = (TextView) findViewById(R.id.match_supporters_stadium_crowd_left);
                stadiumPossession = (TextView) findViewById(R.id.match_supporters_stadium_possession_left);
                stadiumNeutral = (TextView) findViewById(R.id.match_supporters_stadium_neutral);
            } else {
                stadiumImage = (ImageView) findViewById(R.id.match_stadium_image);
                stadiumName = (TextView) findViewById(R.id.match_stadium_name);
                stadiumCrowd = (TextView) findViewById(R.id.match_stadium_crowd);
                stadiumCapacity = (TextView) findViewById(R.id.match_stadium_capacity);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Looks up both managers in the account session by each side's timestamp and posts one header
     * update per side to the handler, so the text is set on the UI thread after the current
     * message. MatchDataLoader calls this only after it has written each manager's name into the
     * session, so the posted tasks show those names.
     */
    final void loadManagers() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            AccountSession account = ServiceLocator.getInstance().getAccountSession();
            homeManager = account.getManager(matchData.getReport().getPrimaryMode().getTimestamp());
            getHandler().post(new HomeManagerPostTask(this));
            awayManager = account.getManager(matchData.getReport().getSecondaryMode().getTimestamp());
            getHandler().post(new AwayManagerPostTask(this));
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Binds the views both layouts share. onCreate calls it right after setContentView, so every
     * id here must exist in either layout.
     */
    private void findViews() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            tabSlider = (TabbedSlideView) findViewById(R.id.match_report_slider);
            resultText = (TextView) findViewById(R.id.match_report_header_result);
            matchTimeText = (TextView) findViewById(R.id.match_report_header_match_time);
            resultExtraText = (TextView) findViewById(R.id.match_report_header_result_extra);
            homeTeamName = (TextView) findViewById(R.id.match_report_header_home_team_name);
            awayTeamName = (TextView) findViewById(R.id.match_report_header_away_team_name);
            homeManagerName = (TextView) findViewById(R.id.match_report_header_home_manager_name);
            awayManagerName = (TextView) findViewById(R.id.match_report_header_away_manager_name);
            matchTypeText = (TextView) findViewById(R.id.match_report_header_match_type);
            highlights = (HighlightsView) findViewById(R.id.match_report_highlights);
            homeLineUp = (FormationsView) findViewById(R.id.live_match_line_up_left);
            awayLineUp = (FormationsView) findViewById(R.id.live_match_line_up_right);
            homeEmblemView = (ImageView) findViewById(R.id.match_report_header_home_team_emblem);
            awayEmblemView = (ImageView) findViewById(R.id.match_report_header_away_team_emblem);
            homeManagerView = (ImageView) findViewById(R.id.match_report_header_home_manager_picture);
            awayManagerView = (ImageView) findViewById(R.id.match_report_header_away_manager_picture);
            homeManagerLevel = (TextView) findViewById(R.id.match_report_header_home_manager_level);
            awayManagerLevel = (TextView) findViewById(R.id.match_report_header_away_manager_level);
            actionBar = (ActionBarView) findViewById(R.id.match_report_action_bar);
            highlightsScroller = (ScrollView) findViewById(R.id.match_report_highlights_scroller);
            squadList = (ListView) findViewById(R.id.match_report_squad_list);
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            super.onCreate(savedInstanceState);
            // When the app session is not ready, the screen finishes at once without inflating a
            // layout or starting any task.
            if (AppSession.isReady()) {
                Intent intent = getIntent();
                usersMatch = intent.getBooleanExtra("usersMatch", false);
                if (usersMatch) {
                    setContentView(R.layout.match_report_with_spectators);
                } else {
                    setContentView(R.layout.match_report);
                }
                findViews();
                // A missing extra yields 0, and that value is still passed to MatchDataSource.get.
                matchId = intent.getLongExtra("matchId", 0);
                matchData = MatchDataSource.get(matchId);
                // Restores the tab and reads the squad list position written in onSaveInstanceState;
                // the position is applied once the rows are filled. The keys and their defaults
                // must stay in sync with that method.
                if (savedInstanceState != null) {
                    int selectedTabIndex = savedInstanceState.getInt("selectedTab", 0);
                    tabSlider.setActiveTab(selectedTabIndex);
                    ratingsScrollPosition = savedInstanceState.getInt("ratingsScrollPosition", 0);
                    ratingsScrollY = savedInstanceState.getInt("ratingsScrollY", 0);
                }
                actionBar.addButton(ActionBarButton.BACK).setOnClickListener(new BackButtonListener(this));
                actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpButtonListener(this));
                // When the report is already cached, the loading overlay is skipped. The loader
                // still runs, and onPostExecute fills the screen in both cases.
                boolean success = matchData.isLoaded(RequestType.GET_MATCH_REPORT, SyncOptions.getDefaultInstance());
                if (!success) {
                    Resources res = getResources();
                    String loadingText = res.getString(R.string.Loading_match_report);
                    showLoading(loadingText);
                }
                // The adapter starts with no rows and gets them from refresh once the report is
                // loaded. The two callbacks let a row tell a click on its home column from a click
                // on its away column.
                squadAdapter = new SquadAdapter(squadList, matchId);
                SquadRowCallback homeSquad = new SquadRowCallback(this, true);
                SquadRowCallback awaySquad = new SquadRowCallback(this, false);
                squadAdapter.setCallbacks(homeSquad, awaySquad);
                squadList.setAdapter(squadAdapter);
                reportLoader = new MatchDataLoader(this);
                reportLoader.execute();
            } else {
                finish();
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onDestroy() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // Removes the activity from the registry before any teardown step, so it is gone even
            // if a later step throws.
            ActivityRegistry.getInstance().remove(this);
            // Each bracket is ended in its own finally, so TraceState.end and SessionState.end run
            // even when super.onDestroy or a cancel throws.
            TraceState.begin();
            try {
                SessionState.begin();
                try {
                    super.onDestroy();
                    // Clearing the getters releases the anonymous providers MatchDataLoader
                    // installed, which hold the MatchData. Cancelling the AsyncTasks means their
                    // onPostExecute is no longer delivered, so neither task fills views of a
                    // destroyed screen.
                    if (highlights != null) {
                        highlights.setPlayerNameGetter(null);
                    }
                    if (homeLineUp != null) {
                        homeLineUp.setPlayerOnPitchGetter(null);
                    }
                    if (awayLineUp != null) {
                        awayLineUp.setPlayerOnPitchGetter(null);
                    }
                    if (reportLoader != null) {
                        reportLoader.cancel(true);
                    }
                    if (refreshTask != null) {
                        refreshTask.cancel(true);
                    }
                } finally {
                    SessionState.end();
                }
            } finally {
                TraceState.end();
            }
            // only reached when the teardown above completed without throwing
            if (!SessionState.isInProgress()) {
                // Each record call happens only when its state reports no bracket still in
                // progress after the nested begin and end pairs above.
                SessionManager.getInstance().record(this);
            }
            if (!TraceState.isInProgress()) {
                TraceRegistry.getInstance().record(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            super.onSaveInstanceState(outState);
            if (tabSlider != null) {
                // The key names and meanings match the ones onCreate reads back.
                int index = tabSlider.getCurrentViewIndex();
                outState.putInt("selectedTab", index);
            }
            if (squadList != null) {
                int firstVisibleIndex = squadList.getFirstVisiblePosition();
                outState.putInt("ratingsScrollPosition", firstVisibleIndex);
                int ratingsScrollY = 0;
                // Only the first attached child is measured, because that is the row at
                // getFirstVisiblePosition. For example, a row whose top is at 12 px in a list with
                // 20 px top padding stores -8. Later, setSelectionFromTop(position, -8) places
                // that row 8 px above the padded edge, as it was. With no child attached, the
                // saved offset is 0.
                View topListItem = squadList.getChildAt(0);
                if (topListItem != null) {
                    ratingsScrollY = topListItem.getTop() - squadList.getPaddingTop();
                }
                outState.putInt("ratingsScrollY", ratingsScrollY);
            }
        } finally {
            CallTracer.exit();
        }
    }

    final void fillHeader() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            homeTeamName.setText(matchData.getReport().getPrimaryMode().getName());
            awayTeamName.setText(matchData.getReport().getSecondaryMode().getName());
            // fillScore also writes the match time line, so the header is complete after this
            // call.
            fillScore();
            Resources resources = getResources();
            // The version field of the report's extent selects the competition label and its
            // colour: 3 gives the league string, 5 the champions string, 7 the cup string and 11
            // the friendly string. Any other value logs an error, leaves the label's layout text
            // in place and still applies colour 0.
            int typeId = matchData.getReport().getExtent().getVersion();
            int fontColor = 0;
            switch (typeId) {
                case 3:
                    fontColor = resources.getColor(R.color.red);
                    String league = getResources().getString(R.string.FixLeague);
                    matchTypeText.setText(league);
                    break;
                case 5:
                    fontColor = resources.getColor(R.color.vs_ch_league);
                    String championsLeague = resources.getString(R.string.FixChamps);
                    matchTypeText.setText(championsLeague);
                    break;
                case 7:
                    fontColor = resources.getColor(R.color.vs_cup);
                    String cup = resources.getString(R.string.FixCup);
                    matchTypeText.setText(cup);
                    break;
                case 11:
                    fontColor = resources.getColor(R.color.vs_friendly);
                    String friendly = resources.getString(R.string.FixFriendly);
                    matchTypeText.setText(friendly);
                    break;
                default:
                    Log.e(TAG, "Unknown competition type id.");
            }
            matchTypeText.setTextColor(fontColor);
        } finally {
            CallTracer.exit();
        }
    }

    final void fillHighlights() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // Counts shootout kicks of both sides together, so the round number is half the count
            // plus one. Kicks 0 and 1 are labelled P1, kicks 2 and 3 are labelled P2, and so on,
            // in the order the notes list them.
            int penaltyGoals = 0;
            // Notes are grouped by minute; the highlights view finds each item's player by its
            // timestamp.
            for (Session minuteItems : matchData.getReport().getNotes()) {
                for (Header3 item : minuteItems.getItems()) {
                    Header3 updatedItem = item;
                    MatchEventType type = MatchEventType.fromId(item.getCount());
                    boolean penaltyEvent = type == MatchEventType.PENALTY_SHOOTOUT_GOAL ||
                            type == MatchEventType.PENALTY_SHOOTOUT_NOT_GOAL;
                    if (penaltyEvent) {
                        String penalty = "P" + (penaltyGoals / 2 + 1);
                        highlights.appendEvent(updatedItem, penalty);
                        penaltyGoals++;
                    } else {
                        // Other events are labelled with their minute group's offset; an offset of
                        // 37 gives "37'".
                        String minute = minuteItems.getOffset() + "'";
                        highlights.appendEvent(updatedItem, minute);
                    }
                }
            }
            // Uses the scroller's height as it is when this runs from onPostExecute. A view that
            // has not been laid out yet reports 0.
            int highlightsScrollerHeight = highlightsScroller.getHeight();
            HighlightsView.setMinimumAllowedHeight(highlightsScrollerHeight);
        } finally {
            CallTracer.exit();
        }
    }

    final void fillStats() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            ProfileSettings reportOptions = matchData.getReport();
            Metrics metrics = reportOptions.getExtent();
            Settings5 homeTeamLevels = reportOptions.getStartSpec();
            Settings5 awayTeamLevels = reportOptions.getFinishSpec();
            // Each side's colour is the second entry of its club's primary range, and these ints
            // reach MatchStatsView as the two sides' colours.
            int homeTeamClub = reportOptions.getPrimaryMode().getPrimaryRange().getSecond();
            int awayTeamClub = reportOptions.getSecondaryMode().getPrimaryRange().getSecond();
            // both teams share the same primary colour, so the away team uses its secondary one
            if (homeTeamClub == awayTeamClub) {
                awayTeamClub = reportOptions.getSecondaryMode().getSecondaryRange().getSecond();
            }
            // Passes, as bind's last two values, the same sums fillScore shows as the score after
            // extra time or penalties: retryCount plus priority for home, and maxRetries plus
            // weight for away.
            int homeShots = metrics.getRetryCount() + metrics.getPriority();
            int awayShots = metrics.getMaxRetries() + metrics.getWeight();
            // Wraps the stats layout in a new MatchStatsView on each call; onPostExecute makes
            // that call once per report load.
            LinearLayout statsRoot = (LinearLayout) findViewById(R.id.match_stats);
            MatchStatsView statsView = new MatchStatsView(statsRoot, homeTeamClub, awayTeamClub);
            statsView.bind(homeTeamLevels, awayTeamLevels, homeShots, awayShots);
        } finally {
            CallTracer.exit();
        }
    }

    final void refreshSupporters() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            // Runs on the UI thread from BitmapLoadTask.onPostExecute, and only for the user's
            // match. By then loadManagers and loadBitmaps have set the managers and bitmaps this
            // method reads.
            Log.d(TAG, "refreshing supporters");
            FriendBroadcastManager friendManager = FriendBroadcastManager.getInstance();
            ServiceLocator locator = ServiceLocator.getInstance();
            AccountSession account = locator.getAccountSession();
            int color;
            long authKey = account.getCurrentUser().getId();
            ticker.setProgress(matchData.getHomeProgress(), matchData.getAwayProgress());
            // Starts from the empty state, with the managers' panel hidden and the "no one" text
            // shown. Either side passing its check below reverses this, so the panel appears when
            // at least one side qualifies.
            supportersManagers.setVisibility(View.GONE);
            supportersNoOne.setVisibility(View.VISIBLE);
            ProfileSettings reportOptions = matchData.getReport();
            boolean homeReady = reportOptions.getReady();
            if (homeReady) {
                supportersManagers.setVisibility(View.VISIBLE);
                supportersNoOne.setVisibility(View.GONE);
                leftPicture.setPicture(homeManagerBitmap);
                // Shows the stored count plus one as the level; a count of 9 shows as level 10,
                // the same rule the header uses.
                int homeLevel = reportOptions.getPrimaryMode().getCount() + 1;
                leftPicture.setLevel(homeLevel);
                leftPicture.setEmblem(homeEmblemBitmap);
                String homeManagerName = homeManager.getName();
                leftName.setText(homeManagerName);
                long homeTimestamp = reportOptions.getPrimaryMode().getTimestamp();
                // Turns the name cyan only when the manager is a friend and is not the signed-in
                // user. Otherwise the name keeps its layout colour.
                if (authKey != homeTimestamp && friendManager.isFriend(homeTimestamp)) {
                    color = Color.CYAN;
                    leftName.setTextColor(color);
                }
                // Formats the amount with AmountFormatter and inserts it into the Bonus_possession
                // string.
                float homeBonus = matchData.getSupportersBonus();
                Resources res = getResources();
                String bonus = res.getString(R.string.Bonus_possession, AmountFormatter.format(homeBonus));
                leftPossession.setText(bonus);
            }
            // The away side's check reads getActive, while the home side's check above reads
            // getReady.
            boolean awayReady = reportOptions.getActive();
            if (awayReady) {
                supportersManagers.setVisibility(View.VISIBLE);
                supportersNoOne.setVisibility(View.GONE);
                rightPicture.setPicture(awayManagerBitmap);
                int awayLevel = reportOptions.getSecondaryMode().getCount() + 1;
                rightPicture.setLevel(awayLevel);
                rightPicture.setEmblem(awayEmblemBitmap);
                String awayManagerName = awayManager.getName();
                rightName.setText(awayManagerName);
                long awayTimestamp = reportOptions.getSecondaryMode().getTimestamp();
                if (authKey != awayTimestamp && friendManager.isFriend(awayTimestamp)) {
                    color = Color.CYAN;
                    rightName.setTextColor(color);
                }
                float awayBonus = matchData.getSupportersBonus();
                Resources res = getResources();
                String bonus = res.getString(R.string.Bonus_possession, AmountFormatter.format(awayBonus));
                rightPossession.setText(bonus);
            }
            // Clears both columns first, so a repeated refresh does not stack new supporter rows
            // onto the previous ones.
            leftContainer.removeAllViews();
            rightContainer.removeAllViews();
            Collection<Record2> homeSquad = matchData.getHomeSupporters();
            Collection<Record2> awaySquad = matchData.getAwaySupporters();
            int homeSupporters = homeSquad.size();
            int awaySupporters = awaySquad.size();
            // Shows the supporters panel when either side has at least one supporter. When both
            // sides have none, the empty text replaces the panel.
            if (homeSupporters > 0 || awaySupporters > 0) {
                supportersContainer.setVisibility(View.VISIBLE);
                supportersEmpty.setVisibility(View.GONE);
            } else {
                supportersContainer.setVisibility(View.GONE);
                supportersEmpty.setVisibility(View.VISIBLE);
            }
            // Adds each row view empty and fills it with its own PlayerRowTask. The task gets the
            // supporter, the view, a side flag (TRUE for home, FALSE for away) and the match data.
            for (Record2 supporter : homeSquad) {
                View supporterView = MatchActivity.createSupporterView(this, true);
                leftContainer.addView(supporterView);
                new PlayerRowTask().execute(supporter, supporterView, Boolean.TRUE, matchData);
            }
            for (Record2 supporter : awaySquad) {
                View supporterView = MatchActivity.createSupporterView(this, false);
                rightContainer.addView(supporterView);
                new PlayerRowTask().execute(supporter, supporterView, Boolean.FALSE, matchData);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Runs on BitmapLoadTask's worker thread, so it only writes fields and decodes bitmaps; every
     * view change goes through a Runnable posted to the handler. Each side's club metadata is
     * decoded once for the emblem field and once more for the fallback picture given to the
     * picture task.
     */
    final void loadBitmaps() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            AccountSession account = ServiceLocator.getInstance().getAccountSession();
            CacheOptions homeOptions = matchData.getReport().getPrimaryMode();
            // The manager's own picture may be null. In that case the posted picture task shows
            // the bitmap decoded from the metadata instead.
            homeManagerBitmap = account.getManager(homeOptions.getTimestamp()).getPicture();
            homeEmblemBitmap = BitmapLoader.decode(homeOptions.getMetadata());
            getHandler().post(new HomeEmblemPostTask(this));
            CacheOptions awayOptions = matchData.getReport().getSecondaryMode();
            awayManagerBitmap = account.getManager(awayOptions.getTimestamp()).getPicture();
            awayEmblemBitmap = BitmapLoader.decode(awayOptions.getMetadata());
            getHandler().post(new AwayEmblemPostTask(this));
            Bitmap homePicture = BitmapLoader.decode(matchData.getReport().getPrimaryMode().getMetadata());
            getHandler().post(new HomePicturePostTask(this, homePicture));
            Bitmap awayPicture = BitmapLoader.decode(matchData.getReport().getSecondaryMode().getMetadata());
            getHandler().post(new AwayPicturePostTask(this, awayPicture));
        } finally {
            CallTracer.exit();
        }
    }

    private void fillScore() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            Metrics metrics = matchData.getReport().getExtent();
            String result;
            String extra;
            String extraBeforeDot;
            String extraAfterDot;
            Boolean hasExtra = false;
            // Checks the penalty pair first, so a match with both penalties and extra time shows
            // the penalty line, while the main score still includes the extra-time goals. For
            // example, retryCount 1, priority 1, maxRetries 1 and weight 1 give "2:2". Then limit
            // 4 and offset 3 give "p4:3 ", while limit 3 and offset 5 give " 3:5p".
            if (metrics.getLimit() + metrics.getOffset() != 0) {
                // penalty
                result = String.valueOf(metrics.getRetryCount() + metrics.getPriority()) + ':'
                        + (metrics.getMaxRetries() + metrics.getWeight());
                // The letter marks the side with more, and the space on the other side keeps both
                // forms the same length for single digits. A tie takes the else branch, so the
                // letter then follows the away figure.
                if (metrics.getLimit() > metrics.getOffset()) {
                    extraBeforeDot = "p" + metrics.getLimit();
                    extraAfterDot = metrics.getOffset() + " ";
                } else {
                    extraBeforeDot = " " + metrics.getLimit();
                    extraAfterDot = metrics.getOffset() + "p";
                }
                extra = extraBeforeDot + ':' + extraAfterDot;
                hasExtra = true;
            } else if (metrics.getPriority() + metrics.getWeight() != 0) {
                // extra time
                result = String.valueOf(metrics.getRetryCount() + metrics.getPriority()) + ':'
                        + (metrics.getMaxRetries() + metrics.getWeight());
                // Same pattern with the extra-time pair: priority 1 and weight 0 give "e1:0 ".
                if (metrics.getPriority() > metrics.getWeight()) {
                    extraBeforeDot = "e" + metrics.getPriority();
                    extraAfterDot = metrics.getWeight() + " ";
                } else {
                    extraBeforeDot = " " + metrics.getPriority();
                    extraAfterDot = metrics.getWeight() + "e";
                }
                extra = extraBeforeDot + ':' + extraAfterDot;
                hasExtra = true;

            } else {
                // normal
                result = String.valueOf(metrics.getRetryCount()) + ':' + metrics.getMaxRetries();
                // No second line exists in the normal case; for example, retryCount 2 and
                // maxRetries 0 give "2:0". resultExtraText is not touched then, so it keeps its
                // layout text.
                extra = null;
            }
            resultText.setText(result);
            // StringFormatter builds the match time line from the extent's deadline and shard
            // index.
            String matchTime = StringFormatter.formatMatchTime(metrics.getDeadline(), metrics.getShardIndex());
            matchTimeText.setText(matchTime);
            if (hasExtra) {
                resultExtraText.setText(extra);
            }
        } finally {
            CallTracer.exit();
        }
    }

    final void bindOpponentClicks() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            ProfileSettings reportOptions = matchData.getReport();
            // Each side's emblem and manager picture share one listener, built from that side's id
            // and the match id.
            View.OnClickListener homeLink = OpponentLinks.createListener(reportOptions.getPrimaryMode().getId(), matchId);
            View.OnClickListener awayLink = OpponentLinks.createListener(reportOptions.getSecondaryMode().getId(), matchId);
            homeEmblemView.setOnClickListener(homeLink);
            homeManagerView.setOnClickListener(homeLink);
            awayEmblemView.setOnClickListener(awayLink);
            awayManagerView.setOnClickListener(awayLink);
        } finally {
            CallTracer.exit();
        }
    }

    final void fillStadium() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            Resources resources = getResources();
            // Used only for other users' matches, because stadiumCapacity is bound only in that
            // branch of bindSupporterViews. The picture is set later by StadiumLayoutListener,
            // once the image view has a width.
            stadiumImage.getViewTreeObserver().addOnGlobalLayoutListener(new StadiumLayoutListener(this));
            stadiumName.setText(matchData.getReport().getTitle());
            String capacityPrefix = resources.getString(R.string.FrmGround_capacity) + ": ";
            // Appends capacity and crowd to their labels as plain numbers, unlike
            // fillMatchDetails, which formats through AmountFormatter.
            stadiumCapacity.setText(capacityPrefix + matchData.getCapacity());
            String crowdPrefix = resources.getString(R.string.Crowd) + ": ";
            stadiumCrowd.setText(crowdPrefix + matchData.getCrowd());
        } finally {
            CallTracer.exit();
        }
    }

    final void fillMatchDetails() {
        Object[] args = {this};
        CallTracer.enter(args);
        try {
            Resources res = getResources();
            // Runs only for the user's match. It needs the ticker, containers, lines and stadium
            // views that bindSupporterViews resolves in that branch.
            int supportersLinePadding = res.getDimensionPixelSize(R.dimen.match_activity_supporters_line_padding);
            ProfileSettings reportOptions = matchData.getReport();
            Headers homeColors = reportOptions.getPrimaryMode().getPrimaryRange();
            Headers awayColors;
            // In legacy mode the away side keeps its primary range; otherwise its secondary range
            // colours the ticker. The ticker takes the second and third entries of each side's
            // range.
            if (reportOptions.isLegacyMode()) {
                awayColors = reportOptions.getSecondaryMode().getPrimaryRange();
            } else {
                awayColors = reportOptions.getSecondaryMode().getSecondaryRange();
            }
            ticker.setRoundEdges(true);
            ticker.setColors(homeColors.getSecond(), homeColors.getThird(),
                    awayColors.getSecond(), awayColors.getThird());
            int tickerTextSize = res.getDimensionPixelSize(R.dimen.text_size_paragraph_small);
            ticker.setTextSize(tickerTextSize);

            // Puts one listener instance on both columns, so a layout change in either column
            // recomputes the line from both heights.
            CrowdLayoutListener crowdLayoutListener = new CrowdLayoutListener(this, supportersLinePadding);
            leftContainer.getViewTreeObserver().addOnGlobalLayoutListener(crowdLayoutListener);
            rightContainer.getViewTreeObserver().addOnGlobalLayoutListener(crowdLayoutListener);
            SupportersLayoutListener supportersLayoutListener = new SupportersLayoutListener(this, supportersLinePadding);
            crowdContainer.getViewTreeObserver().addOnGlobalLayoutListener(supportersLayoutListener);
            ViewTreeObserver stadiumObserver = stadiumImage.getViewTreeObserver();
            StadiumLayoutListener stadiumLayoutListener = new StadiumLayoutListener(this);
            stadiumObserver.addOnGlobalLayoutListener(stadiumLayoutListener);

            Metrics metrics = reportOptions.getExtent();
            res = getResources();
            // Equal epoch and end time show the stadium name, crowd and bonus. Any other pair
            // hides those lines and the crowd separator, and shows the neutral-ground text
            // instead.
            if (metrics.getEpoch() == metrics.getEndTime()) {
                stadiumName.setText(reportOptions.getTitle());
                // Reads mode 25000 and count 30000 as "Crowd: " plus the formatted 25000, a slash
                // and the formatted 30000; AmountFormatter decides the digit grouping.
                String crowdText = getResources().getString(R.string.Crowd) + ": " +
                        AmountFormatter.format(metrics.getMode()) + "/" +
                        AmountFormatter.format(reportOptions.getCount());
                stadiumCrowd.setText(crowdText);
                float homeBonus = matchData.getStadiumBonus();
                String possessionBonusText;
                // A bonus of exactly 0 shows the No_bonus_possession text instead of a formatted
                // zero.
                if (homeBonus != 0) {
                    String bonusAmount = AmountFormatter.format(homeBonus);
                    possessionBonusText = res.getString(R.string.Bonus_possession, bonusAmount);
                } else {
                    possessionBonusText = res.getString(R.string.No_bonus_possession);
                }
                stadiumPossession.setText(possessionBonusText);
            } else {
                stadiumName.setVisibility(View.GONE);
                stadiumCrowd.setVisibility(View.GONE);
                stadiumPossession.setVisibility(View.GONE);
                crowdLine.setVisibility(View.GONE);
                stadiumNeutral.setVisibility(View.VISIBLE);
                String neutralText = getResources().getString(R.string.Game_was_on_neutral_ground) + " ";
                stadiumNeutral.setText(neutralText);
            }
            // Both empty states get the same text, with a trailing space.
            String noOneText = res.getString(R.string.Spectators_no_one_was_present) + " ";
            supportersNoOne.setText(noOneText);
            supportersEmpty.setText(noOneText);
        } finally {
            CallTracer.exit();
        }
    }

    /** Asks for the report, then fills every tab with it; a refusal shows why and closes. */
    static final class MatchDataLoader extends android.os.AsyncTask<Void, Void, Boolean> {
        private final MatchReportActivity activity;

        MatchDataLoader(MatchReportActivity activity) {
            this.activity = activity;
        }

        final void execute() {
            // Calls execute with no parameters, which gives doInBackground an empty Void array.
            super.execute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Sends the request only when the report is missing. The result is a fresh check, so
            // the task reports success only if the report is present when it looks again after
            // sendRequest returns.
            if (!activity.matchData.isLoaded(RequestType.GET_MATCH_REPORT, SyncOptions.getDefaultInstance())) {
                eu.jaltevia.topeleven.android.network.NetworkService.getInstance().sendRequest(RequestType.GET_MATCH_REPORT,
                        app.proto.Request.newBuilder().setId(activity.matchId).build(), null);
            }
            return activity.matchData.isLoaded(RequestType.GET_MATCH_REPORT, SyncOptions.getDefaultInstance());
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            // Hides the overlay whether or not onCreate showed it. On failure the error dialog
            // starts and the screen finishes before any view is filled.
            activity.hideLoading();
            if (!loaded) {
                activity.startActivity(new Intent(activity, eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog.class));
                activity.finish();
                return;
            }
            final MatchData data = activity.matchData;
            // The anonymous providers capture the MatchData rather than the activity, and
            // onDestroy detaches them again.
            activity.highlights.setPlayerNameGetter(new HighlightsView.PlayerNameProvider() {
                @Override
                public String getName(long playerId) {
                    app.proto.Snapshot8 player = data.getPlayer(playerId);
                    // A player id with no stored player gives an empty name instead of null.
                    return player == null ? "" : new data.model.Player(player).getDetails().getName();
                }

                @Override
                public String getOffsetLabel(long offset) {
                    return getName(offset);
                }
            });
            // The home line-up reads getRules and the away line-up reads getRuleSet. Both getters
            // are installed before the refresh calls that follow.
            activity.homeLineUp.setPlayerOnPitchGetter(new eu.jaltevia.topeleven.android.modules.match.PlayerOnPitchGetter() {
                @Override
                public java.util.List<app.proto.Stats9> getPlayersOnPitch() {
                    return data.getReport().getRules();
                }
            });
            activity.awayLineUp.setPlayerOnPitchGetter(new eu.jaltevia.topeleven.android.modules.match.PlayerOnPitchGetter() {
                @Override
                public java.util.List<app.proto.Stats9> getPlayersOnPitch() {
                    return data.getReport().getRuleSet();
                }
            });
            activity.homeLineUp.refresh();
            activity.awayLineUp.refresh();
            activity.fillHeader();
            activity.fillHighlights();
            activity.fillStats();
            // the session knows each side's manager by the name his supporter row gives him (one no push of this login named has none)
            for (CacheOptions club : new CacheOptions[] { data.getReport().getPrimaryMode(), data.getReport().getSecondaryMode() }) {
                ServiceLocator.getInstance().getAccountSession().getManager(club.getTimestamp()).setName(data.getSupporterName(club.getTimestamp()));
            }
            activity.loadManagers();
            activity.bindOpponentClicks();
            // Must precede fillMatchDetails or fillStadium, because both write to the views it
            // resolves.
            activity.bindSupporterViews();
            if (activity.usersMatch) {
                activity.fillMatchDetails();
            } else {
                activity.fillStadium();
            }
            // Fills the rows before the saved position is restored, so the index refers to an
            // existing row. On a fresh start both values are 0 and the list stays at the top.
            activity.squadAdapter.refresh(data);
            activity.squadList.setSelectionFromTop(activity.ratingsScrollPosition, activity.ratingsScrollY);
            // Starts last, so refreshSupporters later finds the managers set by loadManagers and
            // the supporter views bound above.
            activity.refreshTask = new BitmapLoadTask(activity);
            activity.refreshTask.execute();
        }
    }

    /** Draws the managers' and clubs' pictures, then the supporters with them. */
    static final class BitmapLoadTask extends android.os.AsyncTask<Void, Void, Void> {
        private final MatchReportActivity activity;

        BitmapLoadTask(MatchReportActivity activity) {
            this.activity = activity;
        }

        final void execute() {
            super.execute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the worker thread, so only the fields and the posted Runnables are touched
            // there.
            activity.loadBitmaps();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Supporters are refreshed only for the user's match, because the supporter views
            // exist only in that layout.
            if (activity.usersMatch) {
                activity.refreshSupporters();
            }
        }
    }

    /** A manager's name and level under his side of the header. */
    static class HomeManagerPostTask implements Runnable {
        final MatchReportActivity activity;

        HomeManagerPostTask(MatchReportActivity activity) {
            this.activity = activity;
        }

        /**
         * These four accessors are the only difference between the sides. AwayManagerPostTask
         * overrides all of them, so both sides share run.
         */
        ManagerInfo manager() {
            return activity.homeManager;
        }

        CacheOptions club() {
            return activity.matchData.getReport().getPrimaryMode();
        }

        TextView name() {
            return activity.homeManagerName;
        }

        TextView level() {
            return activity.homeManagerLevel;
        }

        @Override
        public void run() {
            name().setText(manager().getName());
            // Shows the count plus one, so a count of 0 shows "1".
            level().setText(Integer.toString(club().getCount() + 1));
        }
    }

    static final class AwayManagerPostTask extends HomeManagerPostTask {
        AwayManagerPostTask(MatchReportActivity activity) {
            super(activity);
        }

        @Override
        ManagerInfo manager() {
            return activity.awayManager;
        }

        @Override
        CacheOptions club() {
            return activity.matchData.getReport().getSecondaryMode();
        }

        @Override
        TextView name() {
            return activity.awayManagerName;
        }

        @Override
        TextView level() {
            return activity.awayManagerLevel;
        }
    }

    static final class HomeEmblemPostTask implements Runnable {
        private final MatchReportActivity activity;

        HomeEmblemPostTask(MatchReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Reads the field when the Runnable runs, showing whatever loadBitmaps stored before
            // posting it.
            activity.homeEmblemView.setImageBitmap(activity.homeEmblemBitmap);
        }
    }

    static final class AwayEmblemPostTask implements Runnable {
        private final MatchReportActivity activity;

        AwayEmblemPostTask(MatchReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.awayEmblemView.setImageBitmap(activity.awayEmblemBitmap);
        }
    }

    /** A manager's picture in the header: his own, else the one given. */
    static final class HomePicturePostTask implements Runnable {
        private final MatchReportActivity activity;
        private final Bitmap picture;

        HomePicturePostTask(MatchReportActivity activity, Bitmap picture) {
            this.activity = activity;
            this.picture = picture;
        }

        @Override
        public void run() {
            // Prefers the manager's own picture and falls back to the bitmap decoded from the club
            // metadata; when both are null, the view is cleared.
            activity.homeManagerView.setImageBitmap(activity.homeManagerBitmap != null ? activity.homeManagerBitmap : picture);
        }
    }

    static final class AwayPicturePostTask implements Runnable {
        private final MatchReportActivity activity;
        private final Bitmap picture;

        AwayPicturePostTask(MatchReportActivity activity, Bitmap picture) {
            this.activity = activity;
            this.picture = picture;
        }

        @Override
        public void run() {
            activity.awayManagerView.setImageBitmap(activity.awayManagerBitmap != null ? activity.awayManagerBitmap : picture);
        }
    }

    static final class BackButtonListener implements View.OnClickListener {
        private final MatchReportActivity activity;

        BackButtonListener(MatchReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static final class HelpButtonListener implements View.OnClickListener {
        private final MatchReportActivity activity;

        HelpButtonListener(MatchReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens the help screen under the "match_report" key.
            eu.jaltevia.topeleven.android.modules.help.HelpActivity.show(activity, "match_report");
        }
    }

    /** A player of a line-up row opens his card in the report. */
    static final class SquadRowCallback implements View.OnClickListener {
        private final MatchReportActivity activity;
        private final boolean home;

        SquadRowCallback(MatchReportActivity activity, boolean home) {
            this.activity = activity;
            this.home = home;
        }

        @Override
        public void onClick(View v) {
            // Casts the clicked view to a row, which holds because SquadAdapter.getView attaches
            // these callbacks to its rows.
            MatchReportLineUpListItem row = (MatchReportLineUpListItem) v;
            data.model.Player player = home ? row.getHomePlayer() : row.getAwayPlayer();
            // A padded row has null on its shorter side, so clicking that column opens nothing.
            if (player != null) {
                Intent intent = new Intent(activity, MatchReportPlayerActivity.class);
                // The player screen receives the report id and the chosen player's id under these
                // keys.
                intent.putExtra("reportId", activity.matchId);
                intent.putExtra("reportOpponentPlayer", player.getId());
                activity.startActivity(intent);
            }
        }
    }

    /** The report's line-ups side by side, the man of the match marked (the report's quota). */
    static final class SquadAdapter extends android.widget.BaseAdapter {
        private final ListView list;
        private final long matchId;
        private final java.util.List<eu.jaltevia.topeleven.android.modules.match.LineUpListItem.LineUpPlayers> rows =
                new java.util.ArrayList<eu.jaltevia.topeleven.android.modules.match.LineUpListItem.LineUpPlayers>();
        private View.OnClickListener homeCallback;
        private View.OnClickListener awayCallback;
        /**
         * Taken from the quota field of the report's extent on each refresh and given to every row
         * on bind.
         */
        private long manOfTheMatch;

        SquadAdapter(ListView list, long matchId) {
            this.list = list;
            this.matchId = matchId;
        }

        void setCallbacks(View.OnClickListener home, View.OnClickListener away) {
            this.homeCallback = home;
            this.awayCallback = away;
        }

        void refresh(MatchData data) {
            rows.clear();
            ProfileSettings report = data.getReport();
            manOfTheMatch = report.getExtent().getQuota();
            java.util.List<app.proto.Snapshot8> home = report.getChunks();
            java.util.List<app.proto.Snapshot8> away = report.getExtras();
            // Builds as many rows as the longer side has players, padding the shorter side with
            // null. For example, 11 home and 9 away players give 11 rows, and rows 9 and 10 have
            // no away player.
            for (int i = 0; i < Math.max(home.size(), away.size()); i++) {
                rows.add(new eu.jaltevia.topeleven.android.modules.match.LineUpListItem.LineUpPlayers(
                        i < home.size() ? new data.model.Player(home.get(i)) : null, i < away.size() ? new data.model.Player(away.get(i)) : null));
            }
            // Notifies the list so it rebinds the visible rows with the new data.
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
            // The position is the id, so ids refer to row slots, not to players.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView only when it is a line-up row; any other view is replaced by a
            // new row.
            MatchReportLineUpListItem row = convertView instanceof MatchReportLineUpListItem ? (MatchReportLineUpListItem) convertView
                    : new MatchReportLineUpListItem(list.getContext());
            // Sets the marker, players and both listeners on every bind, because a recycled row
            // still carries the previous position's values.
            row.setManOfTheMatchId(manOfTheMatch);
            row.setPlayers(rows.get(position));
            row.setOnHomeClickListener(homeCallback);
            row.setOnAwayClickListener(awayCallback);
            return row;
        }
    }

    /** The supporters' line as tall as the taller column, less the padding. */
    static final class CrowdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final MatchReportActivity activity;
        private final int padding;

        CrowdLayoutListener(MatchReportActivity activity, int padding) {
            this.activity = activity;
            this.padding = padding;
        }

        @Override
        public void onGlobalLayout() {
            View line = activity.supportersLine;
            // Takes the taller column minus the padding, with 0 as the floor. For example, columns
            // of 300 and 220 px with 16 px padding give 284.
            int height = Math.max(0, Math.max(activity.leftContainer.getHeight(), activity.rightContainer.getHeight()) - padding);
            // Changes the height only when it differs. requestLayout starts another pass that
            // calls this listener again, and an unchanged height ends that cycle.
            if (line != null && line.getLayoutParams() != null && line.getLayoutParams().height != height) {
                line.getLayoutParams().height = height;
                line.requestLayout();
            }
        }
    }

    /** The crowd's line as tall as the crowd panel, less the padding. */
    static final class SupportersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final MatchReportActivity activity;
        private final int padding;

        SupportersLayoutListener(MatchReportActivity activity, int padding) {
            this.activity = activity;
            this.padding = padding;
        }

        @Override
        public void onGlobalLayout() {
            // Subtracts the padding from the crowd panel's height, with 0 as the floor, and
            // updates only on a change for the same reason as CrowdLayoutListener.
            int height = Math.max(0, activity.crowdContainer.getHeight() - padding);
            if (activity.crowdLine.getLayoutParams() != null && activity.crowdLine.getLayoutParams().height != height) {
                activity.crowdLine.getLayoutParams().height = height;
                activity.crowdLine.requestLayout();
            }
        }
    }

    /** Once the stadium's picture has its size, it is drawn for the stadium's capacity. */
    static final class StadiumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final MatchReportActivity activity;

        StadiumLayoutListener(MatchReportActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Waits for a nonzero width, since the view has no size before layout. The listener
            // then removes itself, so the stadium bitmap is loaded once per listener.
            if (activity.stadiumImage.getWidth() > 0) {
                activity.stadiumImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.stadiumImage.setImageBitmap(BitmapLoader.loadBitmap("stadium", activity.matchData.getCapacity()));
            }
        }
    }
}
