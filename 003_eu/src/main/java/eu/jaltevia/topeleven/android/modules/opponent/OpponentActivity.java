package eu.jaltevia.topeleven.android.modules.opponent;

import data.model.LeagueStanding;
import data.model.Player;

import app.proto.CacheOptions;
import app.proto.Document;
import app.proto.Manifest2;
import app.proto.Preferences;
import app.proto.Report2;
import app.proto.Request;
import app.proto.Snapshot8;
import app.proto.Status;
import app.proto.Telemetry2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.google.a.bg;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.DragAndDropListView;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ManagerInfo;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ChooseFriendsToSendGiftActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.ClubShopManager;
import eu.jaltevia.topeleven.android.modules.clubshop.ShopActivity;
import eu.jaltevia.topeleven.android.modules.clubshop.dialogs.ChooseGiftDialog;
import eu.jaltevia.topeleven.android.modules.competitions.league.LeagueHeaderFactory;
import eu.jaltevia.topeleven.android.modules.competitions.league.LeagueStandingView;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.fixtures.ArrangeFriendlyDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.fixtures.FixtureResult;
import eu.jaltevia.topeleven.android.modules.fixtures.MatchManager;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.modules.ground.BuildingType;
import eu.jaltevia.topeleven.android.modules.ground.GroundImageUtils;
import eu.jaltevia.topeleven.android.modules.ground.GroundManager;
import eu.jaltevia.topeleven.android.modules.ground.slide.SlideControl;
import eu.jaltevia.topeleven.android.modules.ground.slide.SlideControlBinder;
import eu.jaltevia.topeleven.android.modules.mainscreen.MainScreenActivity;
import eu.jaltevia.topeleven.android.modules.squad.Formations;
import eu.jaltevia.topeleven.android.modules.squad.GeneralSquadListItemView;
import eu.jaltevia.topeleven.android.modules.squad.SquadListHeader;
import eu.jaltevia.topeleven.android.modules.squad.SquadListItemView;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.tracing.CallRegistry;
import eu.jaltevia.topeleven.android.tracking.EventTrackerHolder;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.core.SessionManager.SessionState;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.CallTracer;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry.TraceState;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.ImageLoadRequest;
import eu.jaltevia.topeleven.android.utils.ImageLoadTask;
import eu.jaltevia.topeleven.android.utils.ImageLocation;
import eu.jaltevia.topeleven.android.utils.RefreshThread;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * State is filled in stages: views in bindViews, listeners in createListeners, then matchInfo,
 * opponentFriend and the bitmaps once club info is at hand. Code that can run before the last
 * stage, such as the broadcast listeners and AnimationState, checks matchInfo for null before
 * touching any of it.
 */
public class OpponentActivity extends BaseActivity {

    static final String TAG = OpponentActivity.class.getSimpleName();
    /**
     * The pattern "#0.0" gives at least one integer digit and exactly one decimal, so an average
     * age of 24.37 shows as "24.4" and a quality of 0.5 as "0.5". It is shared by every instance
     * because it is static.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#0.0");

    /**
     * Values per ground building type
     */
    static final Map<BuildingType, float[]> groundTintByType = new HashMap<BuildingType, float[]>();

    static {
        // The static block fills the map once, when the class loads, with one three-element array
        // for each of the six building types. The arrays themselves are mutable and shared, so a
        // change to one is seen by every screen that reads the map.
        groundTintByType.put(BuildingType.AMBULANCE, new float[]{0.04083333F, 0.48F, 0.25166667F});
        groundTintByType.put(BuildingType.PARKING, new float[]{0.5425F, 0.47916666F, 0.42083332F});
        groundTintByType.put(BuildingType.STADIUM, new float[]{0.20833333F, 0.64666665F, 0.5875F});
        groundTintByType.put(BuildingType.TRAINING, new float[]{0.20833333F, 0.39583334F, 0.25166667F});
        groundTintByType.put(BuildingType.UTILITIES, new float[]{0.04083333F, 0.73083335F, 0.42083332F});
        groundTintByType.put(BuildingType.YOUTH, new float[]{0.5425F, 0.73083335F, 0.42083332F});
    }

    /**
     * This is static, so it is chosen once per process in onCreate and then kept for later
     * screens; 0 means no choice has been made yet. GroundImageTask falls back to the larger image
     * while the value is still 0.
     */
    static int groundImageResId;
    /**
     * This is static, so it outlives the screen that set it. It is read by request codes 5 and 6
     * in onActivityResult and cleared in onDestroy, which means a later screen starts without a
     * gift.
     */
    static Document selectedGift;
    /**
     * Read from the "OPPONENT_CLUB_ID" extra. A value of 0 means the extra was missing, and
     * onCreate then finishes without building anything.
     */
    long opponentClubId;
    /**
     * Holds only a club id and reads everything from OpponentManager. Screens for the same club
     * share one instance through TeamIntensityClickListener.
     */
    HelpClickListener clubInfoLoader;
    /**
     * Opponent club info
     */
    CacheOptions matchInfo;
    /**
     * Set to true by AnimationState while a tab load is running; needsTabLoad answers false for
     * every tab while it is true. It is cleared by loadLeague, loadSquadSection,
     * MatchProgressListener and the error callback in AnswerListener.
     */
    boolean refreshing;
    TabbedSlideView tabs;
    RelativeLayout groundTab;
    ImageView groundImage;
    /**
     * The index of the last tab the user selected, kept even when that tab needed no load.
     * onSaveInstanceState stores it under "activeTab" and onCreate's restore branch selects it
     * again.
     */
    int activeTab;
    SlideControl groundView;
    /**
     * The manager record looked up by matchInfo.getTimestamp(). The names in the confirmation
     * dialogs, the gift alert and the header picture all come from it.
     */
    ManagerInfo opponentFriend;
    // Called when a Facebook dialog completes
    WebDialog.OnCompleteListener facebookDialogListener = new FacebookDialogListener(this);
    /**
     * Comes from the intent and defaults to true. hideStandingsIfDisabled may later set it to
     * false, and after that loadLeague does nothing.
     */
    private boolean showStandings;
    private TrainingMatchClickListener squadAdapter;
    // Views
    private ImageView userPicture;
    private ImageView opponentPicture;
    private ImageView userEmblem;
    private ImageView opponentEmblem;
    private TextView userClubName;
    private TextView opponentClubName;
    private ImageView userJerseys;
    private ImageView opponentJerseys;
    private ManagerCompareFormView userForm;
    private ManagerCompareFormView opponentForm;
    private TextView userAge;
    private TextView opponentAge;
    private TextView userLevel;
    private TextView userStadium;
    private TextView userSeats;
    private TextView userFanClub;
    private TextView opponentLevel;
    private TextView opponentStadium;
    private TextView opponentSeats;
    private TextView opponentFanClub;
    private TextView userFounded;
    private TextView opponentFounded;
    private TextView userBudget;
    private TextView opponentBudget;
    private TextView userValue;
    private TextView opponentValue;
    private TextView userQualityText;
    private TextView opponentQualityText;
    private ImageView userQualityImage;
    private ImageView opponentQualityImage;
    private ImageView userLeagueSeason;
    private ImageView userClSeason;
    private ImageView userCupSeason;
    private ImageView opponentLeagueSeason;
    private ImageView opponentClSeason;
    private ImageView opponentCupSeason;
    private TextView userNameView;
    private TextView userNationality;
    private TextView userHomeTown;
    private TextView opponentNameView;
    private TextView opponentNationality;
    private TextView opponentHomeTown;
    private ModuleListener friendsListener;
    /**
     * Filled from the "friendSnIds" result of request 6 and handed to ShopActivity.willSend and
     * ShopActivity.sendGift.
     */
    protected long[] friendSnIds;

    private ModuleListener cancelFriendListener;
    private ModuleListener unfriendListener;

    private ModuleListener rejectFriendListener;
    ModuleListener addFriendListener;

    ModuleListener confirmFriendListener;
    private ModuleListener arrangeFriendlyListener;

    private ModuleListener clubChangedListener;

    private ModuleListener sendGiftListener;

    private ModuleListener timeslotsListener;
    private ActionBarView actionBar;
    // Header view
    private Bitmap opponentEmblemBitmap;
    private Bitmap userEmblemBitmap;
    // Header view
    private Drawable userFlag;
    private Drawable opponentFlag;
    private Bitmap opponentPictureBitmap;
    private Formations formationView;
    private LinearLayout formationTab;
    private Bitmap opponentJerseysBitmap;
    private Bitmap userJerseysBitmap;
    private HomeClickListener leagueAdapter;
    private boolean hasLeague;
    /**
     * Started in onCreate before any adapter exists, handed to the squad adapter in loadSquadList,
     * and quit in onDestroy.
     */
    private RefreshThread imageLoaderThread;
    private AsyncTask<Void, Void, Void> groundTask;
    private AsyncTask<Void, Void, Bitmap> groundImageTask;
    private DragAndDropListView squadList;
    private ListView leagueList;
    /**
     * Created along with the activity and cancelled in onDestroy. Its background step returns null
     * without doing any work.
     */
    AsyncTask<Void, Void, Void> opponentLoadTask = new RestAllClickListener(
            this);
    /**
     * Also called directly by OpponentLoadCallback with a null view, so that the tab already on
     * screen is loaded once club info arrives.
     */
    private SlideListener tabSlideListener = new AnimationState(this);
    /**
     * onCreate registers friendsListener for all seven types in one call, and unregisterListeners
     * removes them with the same array. Because the array is shared, the two calls stay in step
     * when a type is added or removed.
     */
    private RequestType[] friendBroadcastTypes = new RequestType[]{
            RequestType.REMOTE_FRIENDS_BROADCAST,
            RequestType.LOCAL_FRIENDS_BROADCAST,
            RequestType.ADD_FRIEND_BROADCAST,
            RequestType.CANCEL_FRIEND_BROADCAST,
            RequestType.CONFIRM_FRIEND_BROADCAST,
            RequestType.REJECT_FRIEND_BROADCAST,
            RequestType.UNFRIEND_BROADCAST};
    /**
     * A click sends only the timeslot request. The free slots reach timeslotsListener, whose
     * dialog then returns request code 4.
     */
    private View.OnClickListener arrangeFriendlyClickListener = new SkillPointsListener(
            this);

    private View.OnClickListener squadClickListener = new AnchorReference(this);

    /**
     * Shows an alert with the result of a friend request
     *
     * @param type     Friend request type
     * @param status   Result status of the request
     * @param activity Activity showing the alert
     */
    public static void showFriendRequestResult(RequestType type, int status, BaseActivity activity) {
        // Each request type has its own status codes, and a code not listed for that type leaves
        // message null, so no alert is shown. For example, ADD_FRIEND with status 2 shows the
        // request-sent text, while ADD_FRIEND with status 3 shows nothing. For CONFIRM_FRIEND,
        // both 1 and 0 give the accepted text and 4 gives the failure text. For CANCEL_FRIEND,
        // REJECT_FRIEND and UNFRIEND, 4 gives the success text and 0 gives the failure text.
        String message = null;
        Resources resources = activity.getResources();
        switch (type) {
            case ADD_FRIEND:
                if (status == 2) {
                    message = resources.getString(R.string.Friends_Alert_RequestSent);
                } else if (status == 0) {
                    message = resources.getString(R.string.Friends_Alert_SendingRequestFail);
                } else if (status == 5) {
                    message = resources.getString(R.string.Alert_friendHasMaxFriends_text);
                } else if (status == -1) {
                    message = resources.getString(R.string.Alert_maxFriends_text);
                }
                break;
            case CANCEL_FRIEND:
                if (status == 4) {
                    message = resources.getString(R.string.Friends_Alert_RequestCanceled);
                } else if (status == 0) {
                    message = resources.getString(R.string.Friends_Alert_CancelingRequestFail);
                }
                break;
            case CONFIRM_FRIEND:
                if (status == 1 || status == 0) {
                    message = resources.getString(R.string.Friends_Alert_RequestAccept);
                } else if (status == 4) {
                    message = resources.getString(R.string.Friends_Alert_SendingRequestFail);
                }
                break;
            case REJECT_FRIEND:
                if (status == 4) {
                    message = resources.getString(R.string.Friends_Alert_RequestReject);
                } else if (status == 0) {
                    message = resources.getString(R.string.Friends_Alert_RequestRejectFail);
                }
                break;
            case UNFRIEND:
                if (status == 4) {
                    message = resources.getString(R.string.Friends_Alert_FriendRemoved);
                } else if (status == 0) {
                    message = resources.getString(R.string.Friends_Alert_FriendRemovedFail);
                }
                break;
            default:
                break;
        }
        if (message != null) {
            activity.showAlert(message);
        }
    }

    public static void setSelectedGift(Document document) {
        selectedGift = document;
    }

    /**
     * Launcher utility method
     *
     * @param context
     * @param opponentClubId
     */
    public static void launch(Context context, long opponentClubId) {
        // Opening the screen this way passes match id 0 and shows standings. The match id is only
        // forwarded into the club info request.
        launch(context, opponentClubId, 0, true);
    }

    /**
     * Starts the opponent screen
     *
     * @param context        Launching context
     * @param opponentClubId Opponent club id
     * @param matchId        Match id
     * @param showStandings  Show standings with this match/opponent?
     */
    public static void launch(Context context, long opponentClubId,
                              long matchId, boolean showStandings) {
        // These three extra keys must match the keys onCreate reads. A missing club id arrives as
        // 0 and closes the screen.
        Intent intent = new Intent(context, OpponentActivity.class);
        intent.putExtra("OPPONENT_CLUB_ID", opponentClubId);
        intent.putExtra("MATCH_ID", matchId);
        intent.putExtra("showStandings", showStandings);
        context.startActivity(intent);
    }

    /**
     * Shows progress again while a fixtures request is pending
     */
    final void refreshFixtures() {
        // Every method here brackets its body with CallTracer.enter, passing this as argument 0,
        // and calls CallTracer.exit in a finally, so exit runs on both return and throw. The
        // listener tracking calls read the activity back through CallTracer.getArg(0), which
        // depends on that argument order.
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            {
                MatchManager matchManager = MatchManager.getInstance();
                // A friendly arrangement or timeslot load may still be in flight from before this
                // screen was rebuilt. The dialog is hidden first so that the following show starts
                // from a closed dialog.
                if (matchManager.isArrangingFriendly() || matchManager.isLoadingTimeslots()) {
                    hideProgressDialog();
                    showProgressDialog();
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Returns the text of a fixture result for the given status code
     */
    private String getResultText(FixtureResult result, int sCode) {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            String ret_val = null;
            // Status 0 selects the fixture's home text and 1 its away text. Any other status
            // returns null, which the caller must handle.
            if (sCode == 0) {
                ret_val = getResources().getString(result.getHomeTextId());
            } else if (sCode == 1) {
                ret_val = getResources().getString(result.getAwayTextId());
            }
            return ret_val;
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Loads club bitmaps, both of user and opponent
     */
    final void loadClubImages() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            ClubManager clubManager = ClubManager.getInstance();
            // This needs opponentFriend and matchInfo to be set already, as both callers ensure.
            // The same metadata field supplies the opponent's header emblem here and the emblem
            // composed onto the opponent's jersey below.
            opponentPictureBitmap = opponentFriend.getPicture();
            opponentEmblemBitmap = BitmapLoader.decodeBitmap(matchInfo
                    .getMetadata());
            userEmblemBitmap = BitmapLoader.decodeBitmap(clubManager
                    .getEmblem());
            Resources resources = getResources();
            userFlag = new BitmapDrawable(resources,
                    BitmapLoader.decodeFlag(clubManager.getCountry()));
            opponentFlag = new BitmapDrawable(resources,
                    BitmapLoader.decodeFlag(matchInfo.getRetries()));
            int width = resources
                    .getDimensionPixelSize(R.dimen.opponent_activity_flag_width);
            int height = resources
                    .getDimensionPixelSize(R.dimen.opponent_activity_flag_height);
            // bindComparisonData attaches the flags with setCompoundDrawables, which uses each
            // drawable's bounds. A new drawable's bounds are empty, so without these calls the
            // flags would not show.
            userFlag.setBounds(0, 0, width, height);
            opponentFlag.setBounds(0, 0, width, height);
            // Jersey emblems

            Bitmap emblem = BitmapLoader.decodeBitmap(
                    matchInfo.getMetadata());

            Bitmap jersey = BitmapLoader.decodeBitmap(
                    matchInfo.getPrimaryRange());

            // The composite is made only when both the jersey and the emblem decode. Otherwise the
            // field keeps its earlier value, which is null on the first load, and the jersey view
            // stays empty.
            if (emblem != null && jersey != null) {

                opponentJerseysBitmap = MainScreenActivity.composeEmblems(
                        jersey, emblem);
            }

            // The user's jersey uses a separate jersey-emblem field, not the club emblem decoded
            // above for the header.
            emblem = BitmapLoader.decodeBitmap(clubManager.getJerseyEmblem());

            jersey = BitmapLoader.decodeBitmap(clubManager.getJersey());

            if (emblem != null && jersey != null) {

                userJerseysBitmap = MainScreenActivity.composeEmblems(jersey,
                        emblem);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Sets up the ground, loading ground data first if needed
     */
    final void loadGroundIfNeeded() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // If OpponentManager already holds the ground data, the ground is built at once.
            // Otherwise the data is requested, and SquadBroadcastListener calls initGround when
            // the answer arrives; initGround's null check makes either path safe to repeat.
            if (clubInfoLoader.isLoaded(
                    RequestType.GET_OPPONENT_GROUND, (bg) null)) {
                initGround();
            } else {
                clubInfoLoader.loadGround(new SquadBroadcastListener(
                        this, getHandler()));
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Loads league section
     */
    final void loadLeague() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // A request is sent only when standings are shown, the table is not cached and the
            // user has a league. In every other shown case, including a user at level 2 or below,
            // the section is updated straight away and the refresh ends here. For such a user,
            // hasLeague is false and updateLeagueSection swaps the list for the not-started
            // message.
            if (showStandings) {
                if (!clubInfoLoader.isLoaded(
                        RequestType.GET_OPPONENT_LEAGUE, (bg) null) && hasLeague) {
                    // League data not loaded yet
                    clubInfoLoader.loadLeague(new
                            MatchProgressListener(
                            this, this.getHandler()));
                } else {
                    updateLeagueSection();
                    hideProgressDialog();
                    refreshing = false;
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Sets up squad list and formation
     */
    final void loadSquadSection() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // The squad comes inside the club info that is already loaded, so no request is needed
            // and the progress dialog can be closed straight after building the views.
            loadSquadList();
            // No matter what, hide progress dialog now
            hideProgressDialog();
            refreshing = false;
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Finds and sets view references
     */
    private void bindViews() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            userNameView = (TextView) findViewById(R.id.opponent_compare_name_user);
            userNationality = (TextView) findViewById(R.id.opponent_compare_nationality_user);
            userHomeTown = (TextView) findViewById(R.id.opponent_compare_home_town_user);
            opponentNameView = (TextView) findViewById(R.id.opponent_compare_name_opponent);
            opponentNationality = (TextView) findViewById(R.id.opponent_compare_nationality_opponent);
            opponentHomeTown = (TextView) findViewById(R.id.opponent_compare_home_town_opponent);
            userPicture = (ImageView) findViewById(R.id.opponent_compare_header_picture_user);
            opponentPicture = (ImageView) findViewById(R.id.opponent_compare_header_picture_opponent);
            userClubName = (TextView) findViewById(R.id.opponent_compare_club_name_user);
            opponentClubName = (TextView) findViewById(R.id.opponent_compare_club_name_opponent);
            userJerseys = (ImageView) findViewById(R.id.opponent_compare_jerseys_user);
            opponentJerseys = (ImageView) findViewById(R.id.opponent_compare_jerseys_opponent);
            userEmblem = (ImageView) findViewById(R.id.opponent_compare_emblem_user);
            opponentEmblem = (ImageView) findViewById(R.id.opponent_compare_emblem_opponent);
            userForm = (ManagerCompareFormView) findViewById(R.id.opponent_compare_form_user);
            opponentForm = (ManagerCompareFormView) findViewById(R.id.opponent_compare_form_opponent);
            userAge = (TextView) findViewById(R.id.opponent_compare_age_user);
            opponentAge = (TextView) findViewById(R.id.opponent_compare_age_opponent);
            userLevel = (TextView) findViewById(R.id.opponent_compare_level_user);
            userStadium = (TextView) findViewById(R.id.opponent_compare_stadium_user);
            userSeats = (TextView) findViewById(R.id.opponent_compare_seats_user);
            userFanClub = (TextView) findViewById(R.id.opponent_compare_fan_club_user);
            opponentLevel = (TextView) findViewById(R.id.opponent_compare_level_opponent);
            opponentStadium = (TextView) findViewById(R.id.opponent_compare_stadium_opponent);
            opponentSeats = (TextView) findViewById(R.id.opponent_compare_seats_opponent);
            opponentFanClub = (TextView) findViewById(R.id.opponent_compare_fan_club_opponent);
            userFounded = (TextView) findViewById(R.id.opponent_compare_founded_user);
            opponentFounded = (TextView) findViewById(R.id.opponent_compare_founded_opponent);
            userBudget = (TextView) findViewById(R.id.opponent_compare_budget_user);
            opponentBudget = (TextView) findViewById(R.id.opponent_compare_budget_opponent);
            userValue = (TextView) findViewById(R.id.opponent_compare_value_user);
            opponentValue = (TextView) findViewById(R.id.opponent_compare_value_opponent);
            userQualityText =
                    (TextView) findViewById(R.id.opponent_compare_quality_text_user);
            opponentQualityText =
                    (TextView) findViewById(R.id.opponent_compare_quality_text_opponent);
            userQualityImage =
                    (ImageView) findViewById(R.id.opponent_compare_quality_image_user);
            opponentQualityImage =
                    (ImageView) findViewById(R.id.opponent_compare_quality_image_opponent);
            userLeagueSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_league_user);
            userClSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_cl_user);
            userCupSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_cup_user);
            opponentLeagueSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_league_opponent);
            opponentClSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_cl_opponent);
            opponentCupSeason =
                    (ImageView) findViewById(R.id.opponent_compare_last_season_cup_opponent);
            actionBar = (ActionBarView) findViewById(R.id.opponent_action_bar);
            squadList = (DragAndDropListView) findViewById(R.id.opponent_squad_list);
            // The opponent's squad is only viewed, so rows are not reordered.
            squadList.setDraggingEnabled(false);
            tabs = (TabbedSlideView) findViewById(R.id.opponent_tabs);
            // The listener is set before any data arrives. A tab swipe made that early only
            // records activeTab, because AnimationState returns while matchInfo is null.
            tabs.setSlideListener(tabSlideListener);
            formationTab = (LinearLayout) findViewById(R.id.opponent_tab_formation);
            leagueList = (ListView) findViewById(R.id.opponent_league_standings);
            groundTab = (RelativeLayout) findViewById(R.id.opponent_tab_ground);
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Creates the module listeners
     */
    private void createListeners() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // Every listener gets the activity and its handler. This method must run before the
            // registrations in onCreate, which otherwise would register null fields.
            // addFriendListener is a ShopService, the ADD_FRIEND answer listener.
            timeslotsListener = new ExpressRestListener(
                    this, this.getHandler());
            arrangeFriendlyListener = new ArrangeFriendlyListener(
                    this, this.getHandler());
            friendsListener = new FriendsListener(this,
                    this.getHandler());
            cancelFriendListener = new CancelFriendListener(
                    this, this.getHandler());
            unfriendListener = new UnfriendListener(this,
                    this.getHandler());
            rejectFriendListener = new RejectFriendListener(
                    this, this.getHandler());
            addFriendListener = new ShopService(this,
                    this.getHandler());
            confirmFriendListener = new ConfirmFriendListener(
                    this, this.getHandler());
            sendGiftListener = new SendGiftListener(this,
                    this.getHandler());
            clubChangedListener = new ClubChangedListener(
                    this, this.getHandler());
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Removes the league tab when standings are not shown
     */
    final void hideStandingsIfDisabled() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // A strict club, or a batch of 1, turns standings off even when the intent asked for
            // them.
            if (matchInfo.isStrict() || matchInfo.getBatch() == 1) {
                // We can't view any standings here
                showStandings = false;
            }
            // Hide league tab
            if (!showStandings) {
                // This removes the child at index 4, which is the league tab index that
                // needsTabLoad and AnimationState also use. The layout must therefore keep the
                // league tab fifth.
                tabs.removeViewAt(4);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Returns true if the section will need load (any kind)
     */
    final boolean needsTabLoad(int tabi) {
        boolean ret_val = false;
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // While a load is running, every tab reports false, so a quick second swipe does not
            // start another load. Tab 0 has no case and always reports false. Tabs 1 and 2 share
            // one check because loadSquadSection builds both the squad list and the formation.
            if (!refreshing)
                switch (tabi) {
                    case 1:
                    case 2:
                        if (!clubInfoLoader.isLoaded(
                                RequestType.GET_OPPONENT_CLUB_INFO, (bg) null) || squadAdapter == null || squadList.getAdapter() == null
                                || formationView == null) {
                            ret_val = true;
                        }
                        break;
                    case 3:
                        if (!clubInfoLoader.isLoaded(
                                RequestType.GET_OPPONENT_GROUND, (bg) null) || groundImage == null
                                || groundImage.getParent() == null) {
                            ret_val = true;
                        }
                        break;
                    case 4:
                        // Without a league nothing is loaded, but updateLeagueSection must still
                        // run once to show the not-started message instead.
                        if (!hasLeague && leagueList.getVisibility() == View.VISIBLE
                                || hasLeague
                                && (!clubInfoLoader.isLoaded(
                                RequestType.GET_OPPONENT_LEAGUE, (bg) null) || leagueAdapter == null
                                || leagueList.getAdapter() == null)) {
                            ret_val = true;
                        }
                        break;
                }
        } finally {
            CallTracer.exit();
        }
        return ret_val;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // Codes 1, 2 and 3 come from ConfirmationDialog for cancel, unfriend and reject; code
            // 4 comes from ArrangeFriendlyDialog; codes 5 and 6 come from the gift chooser and the
            // friend chooser. Any other code goes to BaseActivity.
            final FriendBroadcastManager friendManager = FriendBroadcastManager.getInstance();
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        showProgressMessage(getResources().getString(
                                R.string.Friends_Doughnut_CancelingRequest));
                        {
                            RequestType cancelType = RequestType.CANCEL_FRIEND;
                            ModuleListener cancelListener = cancelFriendListener;
                            // The listener is taken off the CANCEL_FRIEND type, and the request
                            // below is given the same listener directly. The opponent is addressed
                            // by matchInfo.getTimestamp(), the same id the other friend requests
                            // use.
                            friendManager.removeListener(cancelType, cancelListener);
                            if (CallTracer.isEnabled()) {
                                EventTrackerHolder.getInstance().onListenerRemoved(cancelType,
                                        cancelListener, (BaseActivity) CallTracer.getArg(0),
                                        friendManager);
                            }
                        }
                        friendManager.cancelFriendRequest(matchInfo.getTimestamp(),
                                cancelFriendListener);
                    }
                    break;
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        showProgressMessage(getResources().getString(
                                R.string.Friends_Doughnut_RemovingFriend));
                        {
                            RequestType unfriendType = RequestType.UNFRIEND;
                            ModuleListener unfriendListener2 =
                                    unfriendListener;
                            friendManager.removeListener(unfriendType, unfriendListener2);
                            if (CallTracer.isEnabled()) {
                                EventTrackerHolder.getInstance().onListenerRemoved(unfriendType,
                                        unfriendListener2, (BaseActivity) CallTracer.getArg(0),
                                        friendManager);
                            }
                        }
                        friendManager.unfriend(matchInfo.getTimestamp(), unfriendListener);
                    }
                    break;
                case 3:
                    if (resultCode == Activity.RESULT_OK) {
                        showProgressMessage(getResources().getString(
                                R.string.Friends_Doughnut_Rejecting_Request));
                        {
                            RequestType rejectFriendType = RequestType.REJECT_FRIEND;
                            ModuleListener rejectFriendListener2 = rejectFriendListener;
                            friendManager.removeListener(rejectFriendType, rejectFriendListener2);
                            if (CallTracer.isEnabled()) {
                                EventTrackerHolder.getInstance().onListenerRemoved(rejectFriendType,
                                        rejectFriendListener2,
                                        (BaseActivity) CallTracer.getArg(0),
                                        friendManager);
                            }
                        }
                        friendManager.rejectFriendRequest(matchInfo.getTimestamp(), rejectFriendListener);
                    }
                    break;
                case 4:
                    if (resultCode == Activity.RESULT_OK) {
                        showProgressDialog();
                        // The friend record is looked up by club id and used without a null check.
                        // The chosen slot arrives as "timeslotsResult", defaulting to 0, and the
                        // answer reaches arrangeFriendlyListener, which onCreate registered.
                        MatchManager.getInstance().arrangeFriendly(
                                friendManager.getFriendByClubId(opponentClubId).getManagerId(),
                                opponentClubId,
                                data.getLongExtra("timeslotsResult", 0));
                    }
                    break;
                case 5:
                    if (resultCode == Activity.RESULT_OK) {
                        if (selectedGift != null) {
                            // Choose the friends to send the gift to
                            ChooseFriendsToSendGiftActivity.start(this, 6, selectedGift, new long[]{matchInfo.getTimestamp()}, 50);
                        } else {
                            Log.e(TAG, "No selected gift.");
                        }
                    }
                    break;
                case 6:
                    if (resultCode == Activity.RESULT_OK && selectedGift != null) {
                        long fbNotificationId = data.getLongExtra("fbNotificationId", 0);
                        friendSnIds = data.getLongArrayExtra("friendSnIds");
                        // Progress is shown only when willSend says something will go out, but
                        // sendGift is called either way. The answer arrives at sendGiftListener.
                        if (ShopActivity.willSend(selectedGift, friendSnIds)) {
                            showProgressDialog();
                        }
                        ShopActivity.sendGift(selectedGift, friendSnIds, fbNotificationId, sendGiftListener, null);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * @see eu.jaltevia.topeleven.android.modules.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            super.onCreate(savedInstanceState);
            // Without an initialized session, the managers read below are not ready, so the screen
            // closes. The return skips everything after it, which also leaves tabs null for
            // onSaveInstanceState.
            if (!AppSession.isInitialized()) {
                finish();
                return;
            }
            // A level above 2 means the user has a league: level 3 gives true and level 2 gives
            // false. This choice decides whether the league tab requests a table or shows the
            // not-started message.
            hasLeague = EventBus.getInstance().getHeader()
                    .getLayout().getLevel() > 2;
            setContentView(R.layout.opponent);
            showProgressMessage(getResources().getString(R.string.Loading_opp_club));
            Intent extras = getIntent();
            opponentClubId = extras.getLongExtra(
                    "OPPONENT_CLUB_ID", 0);
            showStandings = extras.getBooleanExtra(
                    "showStandings", true);
            if (opponentClubId == 0) {
                Log.e(TAG, "No opponent club id in activity start intent!");
                // Unable to do anything
                hideProgressDialog();
                finish();
                return;
            } else {
                // The loader is fetched or created per club id, so reopening a club that was not
                // released finds its cached data again.
                clubInfoLoader = TeamIntensityClickListener.getInstance().getLoader(opponentClubId);
            }
            Log.d(TAG, "Opponent club id: " + opponentClubId);
            bindViews();
            createListeners();
            FriendBroadcastManager friendManager = FriendBroadcastManager.getInstance();
            {
                // Both registrations come before any request is sent, so no broadcast about this
                // club is missed while the screen loads.
                friendManager.addListeners(friendBroadcastTypes, friendsListener);
                {
                    RequestType clubChangedType = RequestType.CLUB_CHANGED_BROADCAST;
                    ModuleListener clubChangedListener2 = clubChangedListener;
                    friendManager.addListener(clubChangedType, clubChangedListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(clubChangedType,
                                clubChangedListener2, (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
            }
            // Worker thread shared with the squad adapter
            imageLoaderThread = new RefreshThread();
            imageLoaderThread.start();
            // The choice is made once per process, and only for the static ground image. Screens
            // 350 px wide or narrower, or low-memory devices, get the small image: a 320 px screen
            // picks 0320, while a 480 px screen picks 0480 unless memory is low.
            if (groundImageResId == 0 &&
                    GroundImageUtils.getInstance().useStaticGroundImage()) {
                // smaller ground image on narrow screens and low memory devices
                if (getWindowManager().getDefaultDisplay().getWidth() <= 350.0F
                        || GroundImageUtils.getInstance().isLowMemoryDevice()) {
                    groundImageResId = R.drawable.opponent_ground_0320;
                } else {
                    groundImageResId = R.drawable.opponent_ground_0480;
                }
            }
            MatchManager matchManager = MatchManager.getInstance();
            {
                matchManager.addListener(RequestType.ARRANGE_FRIENDLY,
                        arrangeFriendlyListener);
                if (CallTracer.isEnabled()) {
                    EventTrackerHolder.getInstance().onListenerAdded(RequestType.ARRANGE_FRIENDLY,
                            arrangeFriendlyListener, (BaseActivity) CallTracer.getArg(0),
                            matchManager);
                }
                RequestType requestType = RequestType.GET_AVAILABLE_TIMESLOTS;
                ModuleListener timeslotsListener2 = timeslotsListener;
                matchManager.addListener(requestType, timeslotsListener2);
                if (CallTracer.isEnabled()) {
                    EventTrackerHolder.getInstance().onListenerAdded(requestType, timeslotsListener2,
                            (BaseActivity) CallTracer.getArg(0), matchManager);
                }
            }
            // The restore path runs only when the saved state exists and OpponentManager still
            // holds the club info. It repeats OpponentLoadCallback's order: matchInfo and
            // opponentFriend first, because loadClubImages reads both, then the bitmaps, because
            // bindComparisonData shows them. The league and ground are built here only if already
            // cached; otherwise they load when their tab is selected.
            if (savedInstanceState != null
                    && clubInfoLoader.isLoaded(
                    RequestType.GET_OPPONENT_CLUB_INFO, (bg) null)) {
                // We are restoring, and data is still here
                matchInfo = clubInfoLoader.getClubInfo();
                opponentFriend = ServiceLocator.getInstance().getManagers()
                        .getManager(matchInfo.getTimestamp());
                // Decode emblems and jerseys
                loadClubImages();
                bindComparisonData();
                hideStandingsIfDisabled();
                // Load the squad
                loadSquadSection();
                // Load league if needed
                if (showStandings
                        && clubInfoLoader.isLoaded(
                        RequestType.GET_OPPONENT_LEAGUE, (bg) null)) {
                    loadLeague();
                }
                // Set up the ground if its data is already loaded
                if (clubInfoLoader.isLoaded(RequestType.GET_OPPONENT_GROUND, (bg) null)) {
                    loadGroundIfNeeded();
                }
                // The tab is selected after the sections are built. Tabs whose data is missing are
                // then loaded by AnimationState as the user reaches them.
                activeTab = savedInstanceState.getInt("activeTab", 0);
                // Sets and paints the active tab
                tabs.setActiveTab(activeTab);
                setupActionButtons();
                hideProgressDialog();
                processPendingFriendActions();
                refreshFixtures();
            } else {
                // This path covers both a fresh start and a restore whose cache was emptied.
                // OpponentLoadCallback performs the setup once the answer arrives, and the match
                // id defaults to 0.
                clubInfoLoader.loadClubInfo(opponentClubId,
                        getIntent().getLongExtra(
                                "MATCH_ID", 0),
                        new OpponentLoadCallback(this, this.getHandler()));
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Unregisters observers
     *
     * @see eu.jaltevia.topeleven.android.modules.BaseActivity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // TraceState and SessionState are begun around the teardown and ended in finally
            // blocks, so each is ended even if a step throws. The SessionManager and
            // EventTrackerHolder notices run only after the matching end, and only when isNested
            // reports no enclosing scope.
            CallRegistry.getInstance().unregister(this);
            TraceState.begin();
            try {
                SessionState.begin();
                try {
                    super.onDestroy();
                    hideProgressDialog();
                    if (leagueAdapter != null) {
                        leagueAdapter.release();
                    }
                    if (opponentLoadTask != null) {
                        opponentLoadTask.cancel(true);
                    }
                    if (imageLoaderThread != null) {
                        imageLoaderThread.quit();
                    }
                    if (groundImageTask != null)
                        groundImageTask.cancel(true);
                    if (groundTask != null) {
                        groundTask.cancel(true);
                    }
                    // The registry entry is dropped only for a batch of 1. Other clubs keep their
                    // loader, so the next screen for them can use the cached data. matchInfo is
                    // null if the screen closed before club info came.
                    if (matchInfo != null
                            && matchInfo.getBatch() == 1) {
                        TeamIntensityClickListener.getInstance().release(
                                opponentClubId);
                    }
                    // The gift is static, so it is cleared here, and unregisterListeners runs last
                    // so that no answer reaches this screen after teardown.
                    selectedGift = null;
                    unregisterListeners();
                } finally {
                    SessionState.end();
                }
            } finally {
                TraceState.end();
            }
            if (!SessionState.isNested()) {
                SessionManager.getInstance().onActivityDestroyed(this);
            }
            if (!TraceState.isNested()) {
                EventTrackerHolder.getInstance().onActivityDestroyed(this);
            }
        } finally {
            CallTracer.exit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            super.onSaveInstanceState(outState);
            // tabs is null when onCreate finished early. In that case no key is written, and a
            // restore falls back to tab 0.
            if (tabs != null) {
                outState.putInt("activeTab", activeTab);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Bind club header and comparison data where needed
     */
    final void bindComparisonData() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // Opponent values come from the loader's club info; user values come from ClubManager,
            // SquadManager, GroundManager and the EventBus header. The method needs loadClubImages
            // to have run first, because it only places the bitmaps and flags that method decoded.
            CacheOptions options = clubInfoLoader.getClubInfo();
            ClubManager clubManager = ClubManager.getInstance();
            SquadManager squadManager = SquadManager.getInstance();
            GroundManager groundManager = GroundManager.getInstance();
            Preferences header =
                    EventBus.getInstance().getHeader();
            ManagerInfo userFriend = ServiceLocator.getInstance()
                    .getManagers().getCurrentManager();
            ManagerInfo opponentFriend = this.opponentFriend;
            userNameView.setText(userFriend.getFirstName() + " "
                    + userFriend.getLastName() + " ");
            userNationality.setText(StringFormatter.getCountryName(this,
                    clubManager.getCountry()) + " ");
            // The user's flag goes to the left of the text and the opponent's to the right,
            // mirroring the two columns.
            userNationality.setCompoundDrawables(userFlag, null, null, null);
            String country = clubManager.getHomeTown();
            String city = StringFormatter
                    .getRegionName(this, clubManager.getRegion());
            userHomeTown.setText(country);
            // The region is appended only when it is non-null and non-empty, so a town with no
            // region shows alone, for example "Town" rather than "Town, ".
            if (city != null && !"".equalsIgnoreCase(city)) {
                userHomeTown.append(", " + city + " ");
            }
            opponentNameView.setText(opponentFriend.getFirstName() + " "
                    + opponentFriend.getLastName() + " ");
            opponentNationality.setText(StringFormatter.getCountryName(this,
                    options.getRetries())
                    + " ");
            opponentNationality.setCompoundDrawables(null, null, opponentFlag, null);
            country = options.getDescription();
            city = StringFormatter.getRegionName(this,
                    options.getDelay());
            opponentHomeTown.setText(country);
            if (city != null && !"".equalsIgnoreCase(city)) {
                opponentHomeTown.append(", " + city + " ");
            }
            userPicture.setImageBitmap(userFriend.getPicture());
            opponentPicture.setImageBitmap(opponentPictureBitmap);
            userClubName.setText(clubManager.getClubName() + " ");
            opponentClubName.setText(options.getName() + " ");
            userEmblem.setImageBitmap(userEmblemBitmap);
            opponentEmblem.setImageBitmap(opponentEmblemBitmap);
            userJerseys.setImageBitmap(userJerseysBitmap);
            opponentJerseys.setImageBitmap(opponentJerseysBitmap);
            userForm.setFormList(clubManager.getFormList());
            opponentForm.setFormList(options.getCodesList());
            // Average age
            userAge.setText(DECIMAL_FORMAT.format(
                    squadManager.getAverageAge()));
            // The opponent's average age, team value and quality are all computed here from the
            // squad in its club info, while the user's come from SquadManager.
            opponentAge.setText(DECIMAL_FORMAT.format(SquadManager
                    .computeAverageAge(options.getPolicy())));
            // Manager level
            String[] levels = getResources().getStringArray(
                    R.array.manager_level);
            int level = header.getWeight().getState();
            int oLevel = options.getCount();
            // Levels index the names array, clamped to its last entry, and the shown number is the
            // level plus one. With ten names and a level of 12, the text is names[9] and the
            // number is "13".
            String levelText = levels[Math.min(level, levels.length - 1)];
            String oLevelText = levels[Math.min(oLevel, levels.length - 1)];
            userLevel.setText(Integer.toString(level + 1) + " - "
                    + levelText);
            opponentLevel.setText(Integer.toString(oLevel + 1) + " - "
                    + oLevelText);
            userStadium.setText(groundManager.getStadiumName());
            opponentStadium.setText(options.getLabel());
            userSeats.setText(Integer.toString(groundManager.getSeatCount()));
            opponentSeats.setText(Integer.toString(options.getCount2()));
            userFanClub.setText(clubManager.getFanClubName());
            opponentFanClub.setText(options.getTag());
            // Both founding dates are millisecond values, formatted with the default locale's date
            // style.
            userFounded.setText(DateFormat.getDateInstance().format(
                    new Date(clubManager.getFoundedDate())));
            opponentFounded.setText(DateFormat.getDateInstance().format(
                    new Date(options.getDeadline())));
            userBudget.setText(AmountFormatter.format(header.getRange().getValue()));
            opponentBudget.setText(AmountFormatter.format(options.getPriority()));
            userValue.setText(AmountFormatter.format(squadManager.getTeamValue()));
            opponentValue.setText(AmountFormatter.format(SquadManager
                    .computeTeamValue(options.getPolicy())));
            float userQ = squadManager.getQuality();
            float opponentQ = SquadManager.computeQuality(options.getPolicy());
            userQualityText.setText(DECIMAL_FORMAT.format(userQ));
            opponentQualityText.setText(DECIMAL_FORMAT.format(opponentQ));
            // The quality is truncated to an int before it picks an image level, so 7.9 and 7.1
            // both use the level for 7.
            userQualityImage.setImageLevel(squadManager.getQualityLevel((int) userQ));
            opponentQualityImage
                    .setImageLevel(squadManager.getQualityLevel((int) opponentQ));
            // Load season data
            int seasonKey = clubManager.getSeason();
            ImageLocation imageLocation = ImageLocation.OPPONENT;
            List<ImageLoadRequest> imageLoadRequests = new LinkedList<ImageLoadRequest>();
            ImageLoadRequest request = new ImageLoadRequest(
                    imageLocation, 3, clubManager.getLastSeasonLeague(),
                    seasonKey, userLeagueSeason);
            imageLoadRequests.add(request);
            request = new ImageLoadRequest(imageLocation, 3,
                    options.getLimit(), seasonKey,
                    opponentLeagueSeason);
            imageLoadRequests.add(request);
            request = new ImageLoadRequest(imageLocation, 5,
                    clubManager.getLastSeasonChampionsLeague(), seasonKey, userClSeason);
            imageLoadRequests.add(request);
            request = new ImageLoadRequest(imageLocation, 5,
                    options.getWindow(), seasonKey, opponentClSeason);
            imageLoadRequests.add(request);
            request = new ImageLoadRequest(imageLocation, 7,
                    clubManager.getLastSeasonCup(), seasonKey, userCupSeason);
            imageLoadRequests.add(request);
            request = new ImageLoadRequest(imageLocation, 7,
                    options.getOffset(), seasonKey, opponentCupSeason);
            imageLoadRequests.add(request);
            new ImageLoadTask(this, imageLoadRequests)
                    .execute();
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Set or reset ground
     */
    final void initGround() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // Building only when groundView is null makes repeated calls harmless, such as from a
            // restore, a tab switch and the ground answer together.
            if (groundView == null) {
                groundView = new SlideControl(this);
                SlideControlBinder.bind(groundView, false, this,
                        null, matchInfo.getLabel(),
                        clubInfoLoader.getGroundData());
                groundView.setSlidingEnabled(false);
                groundView.setArrowDrawables(
                        R.drawable.ground_slide_left_arrow,
                        R.drawable.ground_slide_right_arrow);
                groundView.setId(13);
                groundTab.addView(groundView);
                groundImage = new ImageView(this);
                // With the static image, TrainingTimerTask appends the picture after the ground
                // control. Otherwise a placeholder background is set and GroundImageTask inserts
                // the decoded picture at index 0, behind the control, whose slides and buttons are
                // enabled here.
                if (GroundImageUtils.getInstance().useStaticGroundImage()) {
                    groundTask = new TrainingTimerTask(this);
                    groundTask.execute();
                } else {
                    groundImage
                            .setBackgroundResource(R.drawable.ground_specific_image_background);
                    groundImageTask = new GroundImageTask(this);
                    groundImageTask.execute();
                    groundView.initSlides();
                    groundView.setControlButtonVisibility(true);
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * If no modules were set prior, creates new
     */
    final void updateLeagueSection() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // The adapter reads the league table once, when it is built, so it must be created
            // only after the data is cached. loadLeague guarantees this whenever a league exists.
            if (hasLeague) {
                if (leagueAdapter == null) {
                    leagueAdapter = new HomeClickListener(
                            opponentClubId, this.getHandler());
                }
                // Headers are added only before the first setAdapter, and never twice, because a
                // second pass finds the adapter set. The title shows getLeaguePosition() + 1: a
                // level of 5 gives position 4 and shows 5, while a level of 0 clamps to 0 and
                // shows 1.
                if (leagueList.getAdapter() == null) {
                    leagueList
                            .addHeaderView(LeagueHeaderFactory
                                    .createTitleHeader(
                                            getApplicationContext(),
                                            getResources()
                                                    .getString(
                                                            R.string.competition_type_3)
                                                    + " ",
                                            clubInfoLoader.getLeaguePosition() + 1));
                    leagueList.addHeaderView(LeagueHeaderFactory
                            .createColumnHeader(getApplicationContext(), 0));
                    leagueList.setAdapter(leagueAdapter);
                }
            } else if (leagueList.getVisibility() == View.VISIBLE) {
                // League not yet started, show message
                leagueList.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.opponent_league_not_started))
                        .setVisibility(View.VISIBLE);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Sets squad list and formation view
     */
    final void loadSquadList() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // Each step is guarded, so repeated calls add no second adapter, formation view or
            // header. The header goes in before setAdapter on the first pass.
            if (squadAdapter == null) {
                squadAdapter = new TrainingMatchClickListener(
                        this, opponentClubId, this.imageLoaderThread);
                squadAdapter.setClickListener(squadClickListener);
            }
            if (formationView == null) {
                formationView = new Formations(this, null, 0, opponentClubId);
                formationTab.addView(formationView);
            }
            if (squadList.getAdapter() == null) {
                squadList.addHeaderView(new SquadListHeader(
                        getApplicationContext()));
                squadList.setAdapter(squadAdapter);
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Any messing with action buttons should go here
     */
    final void setupActionButtons() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            // All seven optional buttons are hidden first, so a repeated call after a state change
            // leaves only the buttons for the current state.
            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
            actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpButtonClickListener(this));
            Button button;
            Resources resources = getResources();
            actionBar.hideButton(ActionBarButton.BLUE_BUTTON_RIGHT);
            actionBar.hideButton(ActionBarButton.RED_BUTTON_MIDDLE);
            actionBar.hideButton(ActionBarButton.TODAY);
            actionBar.hideButton(ActionBarButton.GREEN_BUTTON_RIGHT);
            actionBar.hideButton(ActionBarButton.ARRANGE_FRIENDLY);
            actionBar.hideButton(ActionBarButton.SETTINGS);
            actionBar.hideButton(ActionBarButton.RED_BUTTON_RIGHT);
            final FriendBroadcastManager friendManager = FriendBroadcastManager
                    .getInstance();
            // This branch applies to a friend club whose batch is 0 or whose level equals the
            // user's manager level. Inside it, state 1 or 6 gets the remove button, every state
            // except 6 gets the gift button, and the friendly button follows the club or
            // social-network check.
            if (friendManager.isFriendClub(opponentClubId)
                    && (matchInfo.getBatch() == 0 || matchInfo
                    .getCount() == ClubManager.getInstance().getManagerLevel())) {
                int friendState = friendManager.getFriendState(matchInfo
                        .getTimestamp());
                if (friendState == 1 || friendState == 6) {
                    button = actionBar.showButton(ActionBarButton.TODAY);
                    Rect rect = new Rect();
                    // The button keeps only the horizontal padding of the gray curved drawable;
                    // its top and bottom padding are set to zero.
                    getResources().getDrawable(R.drawable.action_bar_btn_gray_curved).getPadding(rect);
                    button.setPadding(rect.left, 0, rect.right, 0);
                    button.setOnClickListener(new
                            LanguageLoadCallback(this, resources, friendState));
                    button.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.friend_remove_friend_menu), null, null, null);
                }
                if (friendState != 6) {
                    button = actionBar.showButton(ActionBarButton.SETTINGS);
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.send_gift_icon, 0);
                    button.setOnClickListener(new LanguageLoadTask(this));
                }
                if (ClubManager.getInstance().canArrangeFriendlies() || friendManager.isFriend(opponentFriend.getSocialNetworkId())) {
                    button = actionBar
                            .showButton(ActionBarButton.ARRANGE_FRIENDLY);
                    button.setText(" "
                            + getResources().getString(
                            R.string.FrmOpponent_arrange_friendly) + " ");
                    button.setMaxWidth(resources.getDimensionPixelSize(
                            R.dimen.opponent_arrange_friendly_width));
                    button.setOnClickListener(arrangeFriendlyClickListener);
                }
            } else if (matchInfo.isVerbose()
                    && matchInfo.isEnabled()
                    && matchInfo.getBatch() == 0) {
                switch (friendManager
                        .getFriendState(matchInfo.getTimestamp())) {
                    case 3:
                        button = actionBar
                                .showButton(ActionBarButton.RED_BUTTON_RIGHT);
                        button.setOnClickListener(
                                new
                                        FocusChangedListener(
                                                this, resources));
                        button.setCompoundDrawablesWithIntrinsicBounds(resources
                                .getDrawable(R.drawable.friend_remove_friend_menu), null, null, null);
                        button.setText(" "
                                + resources.getString(R.string.Friends_Cancel)
                                + " ");
                        break;
                    case 2:
                        // Accept or reject friend here
                        button = actionBar
                                .showButton(ActionBarButton.RED_BUTTON_MIDDLE);
                        button.setOnClickListener(
                                new
                                        DelayedStartRunnable(
                                                this, resources));
                        button.setCompoundDrawablesWithIntrinsicBounds(resources
                                .getDrawable(R.drawable.friend_reject_friend_menu), null, null, null);
                        button.setText(" "
                                + resources.getString(R.string.Friends_Reject)
                                + " ");
                        Button button2 = actionBar
                                .showButton(ActionBarButton.GREEN_BUTTON_RIGHT);
                        button2
                                .setOnClickListener(new
                                        GreenButtonClickListener(
                                        this, resources));
                        button2.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.friend_accept_friend_menu), null, null, null);
                        button2.setText(" "
                                + resources
                                .getString(R.string.Friends_AcceptFriendship)
                                + " ");
                        button2.setMaxWidth(resources.getDimensionPixelSize(R.dimen.opponent_accept_friend_width));
                        break;
                    case 4:
                        button = actionBar.showButton(ActionBarButton.BLUE_BUTTON_RIGHT);
                        button.setOnClickListener(new AddFriendClickListener(this, resources));
                        button.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.friend_add_friend_menu), null, null, null);
                        button.setText(" "
                                + resources.getString(R.string.Friends_Add) + " ");
                        break;
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Do the pending work, as determined by friend's statuses
     */
    private void processPendingFriendActions() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            FriendBroadcastManager friendManager = FriendBroadcastManager
                    .getInstance();
            // A friend operation may still be running from before this screen was built. Each
            // pending one gets its answer listener re-attached and its progress text shown, and a
            // pending free gift does the same with sendGiftListener on ClubShopManager.
            if (friendManager.isAddingFriend()) {
                {
                    RequestType addFriendType = RequestType.ADD_FRIEND;
                    ModuleListener addFriendListener2 = addFriendListener;
                    friendManager.addListener(addFriendType, addFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(addFriendType,
                                addFriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                showProgressMessage(getResources()
                        .getString(R.string.Friends_Doughnut_SendingRequest));
            }
            if (friendManager.isCancelingRequest()) {
                {
                    RequestType cancelType = RequestType.CANCEL_FRIEND;
                    ModuleListener cancelListener2 = cancelFriendListener;
                    friendManager.addListener(cancelType, cancelListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(cancelType,
                                cancelListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                showProgressMessage(getResources().getString(
                        R.string.Friends_Doughnut_CancelingRequest));
            }
            if (friendManager.isConfirmingRequest()) {
                {
                    RequestType confirmFriendType = RequestType.CONFIRM_FRIEND;
                    ModuleListener confirmFriendListener2 =
                            confirmFriendListener;
                    friendManager.addListener(confirmFriendType, confirmFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(confirmFriendType,
                                confirmFriendListener2, (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                showProgressMessage(getResources().getString(
                        R.string.Friends_Doughnut_AcceptingRequest));
            }
            if (friendManager.isRejectingRequest()) {
                {
                    RequestType rejectFriendType = RequestType.REJECT_FRIEND;
                    ModuleListener rejectFriendListener2 = rejectFriendListener;
                    friendManager.addListener(rejectFriendType, rejectFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(rejectFriendType,
                                rejectFriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                showProgressMessage(getResources().getString(
                        R.string.Friends_Doughnut_Rejecting_Request));
            }
            if (friendManager.isUnfriending()) {
                {
                    RequestType unFriendType = RequestType.UNFRIEND;
                    ModuleListener unfriendListener2 = unfriendListener;
                    friendManager.addListener(unFriendType, unfriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerAdded(unFriendType,
                                unfriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                showProgressMessage(getResources().getString(
                        R.string.Friends_Doughnut_RemovingFriend));
            }
            if (ClubShopManager.getInstance().isSendingFreeGift()) {
                {
                    ClubShopManager shopManager = ClubShopManager.getInstance();
                    {
                        RequestType sendFreeGiftType = RequestType.SEND_FREE_GIFT;
                        ModuleListener sendGiftListener2 = sendGiftListener;
                        shopManager.addListener(sendFreeGiftType, sendGiftListener2);
                        if (CallTracer.isEnabled()) {
                            EventTrackerHolder.getInstance().onListenerAdded(sendFreeGiftType,
                                    sendGiftListener2, (BaseActivity) CallTracer.getArg(0),
                                    shopManager);
                        }
                    }
                }
                showProgressDialog();
            }
        } finally {
            CallTracer.exit();
        }
    }

    /**
     * Unregisters all module listeners
     */
    private void unregisterListeners() {
        Object[] __args__ = new Object[1];
        __args__[0] = this;
        CallTracer.enter(__args__);
        try {
            final FriendBroadcastManager friendManager = FriendBroadcastManager
                    .getInstance();
            {
                // These removals cover every listener added in onCreate and in
                // processPendingFriendActions, including the broadcast array and the club-changed
                // listener.
                friendManager.removeListeners(friendBroadcastTypes, friendsListener);
                {
                    RequestType addFriendType = RequestType.ADD_FRIEND;
                    ModuleListener addFriendListener2 = addFriendListener;
                    friendManager.removeListener(addFriendType, addFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(addFriendType,
                                addFriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                {
                    RequestType cancelType = RequestType.CANCEL_FRIEND;
                    ModuleListener cancelListener = cancelFriendListener;
                    friendManager.removeListener(cancelType, cancelListener);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(cancelType,
                                cancelListener,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                {
                    RequestType confirmFriendType = RequestType.CONFIRM_FRIEND;
                    ModuleListener confirmFriendListener2 =
                            confirmFriendListener;
                    friendManager.removeListener(confirmFriendType, confirmFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(confirmFriendType,
                                confirmFriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                {
                    RequestType rejectFriendType = RequestType.REJECT_FRIEND;
                    ModuleListener rejectFriendListener2 = rejectFriendListener;
                    friendManager.removeListener(rejectFriendType, rejectFriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(rejectFriendType,
                                rejectFriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                {
                    RequestType unFriendType = RequestType.UNFRIEND;
                    ModuleListener unfriendListener2 = unfriendListener;
                    friendManager.removeListener(unFriendType, unfriendListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(unFriendType,
                                unfriendListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
                {
                    RequestType clubChangedType = RequestType.CLUB_CHANGED_BROADCAST;
                    ModuleListener clubChangedListener2 = clubChangedListener;
                    friendManager.removeListener(clubChangedType, clubChangedListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(clubChangedType,
                                clubChangedListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                friendManager);
                    }
                }
            }
            {
                // The MatchManager and ClubShopManager removals mirror the additions in onCreate
                // and processPendingFriendActions.
                MatchManager matchManager = MatchManager.getInstance();
                {
                    RequestType arrangeFriendlyType = RequestType.ARRANGE_FRIENDLY;
                    ModuleListener arrangeFriendlyListener2 =
                            arrangeFriendlyListener;
                    matchManager.removeListener(arrangeFriendlyType, arrangeFriendlyListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(arrangeFriendlyType,
                                arrangeFriendlyListener2,
                                (BaseActivity) CallTracer.getArg(0),
                                matchManager);
                    }
                }
                RequestType timeslotsType = RequestType.GET_AVAILABLE_TIMESLOTS;
                ModuleListener timeslotsListener2 = timeslotsListener;
                matchManager.removeListener(timeslotsType, timeslotsListener2);
                if (CallTracer.isEnabled()) {
                    EventTrackerHolder.getInstance().onListenerRemoved(timeslotsType, timeslotsListener2,
                            (BaseActivity) CallTracer.getArg(0), matchManager);
                }
            }
            {
                ClubShopManager shopManager = ClubShopManager.getInstance();
                {
                    RequestType freeGiftType = RequestType.SEND_FREE_GIFT;
                    ModuleListener sendGiftListener2 = sendGiftListener;
                    shopManager.removeListener(freeGiftType, sendGiftListener2);
                    if (CallTracer.isEnabled()) {
                        EventTrackerHolder.getInstance().onListenerRemoved(freeGiftType, sendGiftListener2,
                                (BaseActivity) CallTracer.getArg(0), shopManager);
                    }
                }
            }
        } finally {
            CallTracer.exit();
        }
    }

    /** The ground tab. */
    static final int GROUND_TAB = 3;

    /**
     * What is known about one opponent club (its info, ground and league, as OpponentManager keeps
     * them) and how to ask for it.
     */
    static final class HelpClickListener {
        /**
         * The only state kept here is the club id; all data is read from OpponentManager each time
         * it is needed.
         */
        private final long clubId;

        HelpClickListener(long clubId) {
            this.clubId = clubId;
        }

        private Request request(long matchId) {
            // The request carries the club id as its id and the match id as its offset. The ground
            // and league requests pass 0 for the offset.
            return Request.newBuilder().setId(clubId).setOffset(matchId).build();
        }

        boolean isLoaded(RequestType type, bg request) {
            // The request argument is passed through unchanged, and the callers in this activity
            // pass null.
            return OpponentManager.getInstance().getOpponent(clubId).hasData(type, request);
        }

        CacheOptions getClubInfo() {
            return OpponentManager.getInstance().getOpponent(clubId).getClubInfo();
        }

        void loadClubInfo(long clubId, long matchId, ModuleListener listener) {
            // The request is built from this loader's club id and the given match id; the answer
            // goes to the listener passed in.
            OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_CLUB_INFO, request(matchId), listener);
        }

        void loadGround(ModuleListener listener) {
            OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_GROUND, request(0), listener);
        }

        void loadLeague(ModuleListener listener) {
            OpponentManager.getInstance().sendRequest(RequestType.GET_OPPONENT_LEAGUE, request(0), listener);
        }

        Object getGroundData() {
            return OpponentManager.getInstance().getOpponent(clubId).get(RequestType.GET_OPPONENT_GROUND);
        }

        /** The club's place in its league, counted from 0. */
        int getLeaguePosition() {
            // The club info level minus one, clamped at zero: level 1 gives 0, and a level of 0 or
            // below also gives 0.
            return Math.max(0, getClubInfo().getLevel() - 1);
        }
    }

    /** The loaders of the opponent clubs looked at, by club id; a loader outlives its screen. */
    static final class TeamIntensityClickListener {
        /**
         * Created eagerly when the class loads, so getInstance needs no locking.
         */
        private static final TeamIntensityClickListener instance = new TeamIntensityClickListener();
        private final Map<Long, HelpClickListener> loaders = new HashMap<Long, HelpClickListener>();

        static TeamIntensityClickListener getInstance() {
            return instance;
        }

        /**
         * Synchronized get-or-create: two screens asking for the same club id get the same loader,
         * and a new id gets a new one.
         */
        synchronized HelpClickListener getLoader(long clubId) {
            HelpClickListener loader = loaders.get(clubId);
            if (loader == null) {
                loader = new HelpClickListener(clubId);
                loaders.put(clubId, loader);
            }
            return loader;
        }

        /**
         * This only drops the loader object. The club's data lives in OpponentManager, which this
         * method does not touch, and a later getLoader builds a fresh loader.
         */
        synchronized void release(long clubId) {
            loaders.remove(clubId);
        }
    }

    /** Kept to be cancelled with the screen; the club's data is loaded by the loader's requests. */
    static final class RestAllClickListener extends AsyncTask<Void, Void, Void> {
        private final OpponentActivity activity;

        RestAllClickListener(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    /** The opponent's squad: a row a player, a tap opens his card. */
    static final class TrainingMatchClickListener extends BaseAdapter {
        private final OpponentActivity activity;
        private final long clubId;
        private final RefreshThread refreshThread;
        private View.OnClickListener clickListener;

        TrainingMatchClickListener(OpponentActivity activity, long clubId, RefreshThread refreshThread) {
            this.activity = activity;
            this.clubId = clubId;
            this.refreshThread = refreshThread;
        }

        void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        private List<Snapshot8> players() {
            // The player list is read from OpponentManager on every call, so the rows follow
            // whatever club info is cached at the time. getCount and getItem each read it once
            // more.
            Manifest2 squad = OpponentManager.getInstance().getOpponent(clubId).getClubInfo().getPolicy();
            return squad.getEntriesList();
        }

        @Override
        public int getCount() {
            return players().size();
        }

        @Override
        public Snapshot8 getItem(int position) {
            return players().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id comes from the player's createdAt value.
            return getItem(position).getCreatedAt();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is cast directly, which assumes this list receives only
            // GeneralSquadListItemView rows as convertView.
            GeneralSquadListItemView row = convertView != null ? (GeneralSquadListItemView) convertView
                    : new GeneralSquadListItemView(activity);
            row.setOpponentPlayer(new Player(getItem(position)));
            // The flag is loaded from the player's header level on every bind, and the shared
            // click listener opens the player's card.
            row.setFlag(new BitmapDrawable(activity.getResources(), BitmapLoader.loadFlag(getItem(position).getHeader().getLevel())));
            row.setOnClickListener(clickListener);
            return row;
        }
    }

    /** A row of the opponent's squad: the player's card. */
    static final class AnchorReference implements View.OnClickListener {
        private final OpponentActivity activity;

        AnchorReference(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A row without a player does nothing. Otherwise the card is opened for that squad
            // number, with the opponent's club id as "clubID".
            Player player = ((SquadListItemView) v).getPlayer();
            if (player != null) {
                activity.startActivity(new Intent(activity, OpponentPlayerActivity.class)
                        .putExtra("playerSquadNumber", player.getNumber()).putExtra("clubID", activity.opponentClubId));
            }
        }
    }

    /** The opponent's league table. */
    static final class HomeClickListener extends BaseAdapter {
        private final long clubId;
        private final Handler handler;
        private List<app.proto.Event> table;

        HomeClickListener(long clubId, Handler handler) {
            this.clubId = clubId;
            this.handler = handler;
            // The table is taken once, at construction. If the cached league is not a Report2, for
            // example when it has not been loaded yet, the adapter starts and stays empty.
            Object league = OpponentManager.getInstance().getOpponent(clubId).get(RequestType.GET_OPPONENT_LEAGUE);
            table = league instanceof Report2 ? ((Report2) league).getItems() : Collections.<app.proto.Event>emptyList();
        }

        void release() {
            // Emptying the table and notifying makes the list drop its rows; onDestroy calls this
            // method.
            table = Collections.emptyList();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return table.size();
        }

        @Override
        public app.proto.Event getItem(int position) {
            return table.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).getTimestamp();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LeagueStandingView row = convertView != null ? (LeagueStandingView) convertView : new LeagueStandingView(parent.getContext());
            row.setStanding(new LeagueStanding(getItem(position)));
            return row;
        }
    }

    /** A tab shown for the first time loads what it shows. */
    static final class AnimationState implements SlideListener {
        private final OpponentActivity activity;

        AnimationState(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSlideSelected(SlideView view, int index) {
            // The index is recorded before any check, so the saved tab follows the user even
            // before data arrives.
            activity.activeTab = index;
            // A swipe before club info does nothing more. OpponentLoadCallback calls this method
            // again when the club info lands.
            if (activity.matchInfo == null || !activity.needsTabLoad(index)) {
                return;
            }
            activity.refreshing = true;
            activity.showProgressDialog();
            // Progress is hidden and refreshing is cleared at once, even while a ground request is
            // still out; SquadBroadcastListener then builds the ground when its answer comes.
            if (index == GROUND_TAB) {
                activity.loadGroundIfNeeded();
                activity.hideProgressDialog();
                activity.refreshing = false;
            } else if (index == 4) {
                // loadLeague clears refreshing itself, either at once or later through
                // MatchProgressListener.
                activity.loadLeague();
            } else {
                // Tab 0 never passes needsTabLoad, so only tabs 1 and 2 reach this branch.
                activity.loadSquadSection();
            }
        }
    }

    /** The static ground picture, by the screen's size. */
    static final class TrainingTimerTask extends AsyncTask<Void, Void, Void> {
        private final OpponentActivity activity;

        TrainingTimerTask(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Both steps run on the main thread in onPostExecute, because the background step does
            // nothing. The picture is appended after the ground control, so it sits on top of it.
            activity.groundImage.setImageResource(groundImageResId);
            activity.groundTab.addView(activity.groundImage);
        }
    }

    /** The ground picture, decoded off the main thread. */
    static final class GroundImageTask extends AsyncTask<Void, Void, Bitmap> {
        private final OpponentActivity activity;
        private final Resources resources;

        GroundImageTask(OpponentActivity activity) {
            this.activity = activity;
            // Resources are taken on the main thread when the task is built, and only then used in
            // the background.
            this.resources = activity.getResources();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // With the dynamic ground, onCreate leaves the id at 0 unless an earlier static screen
            // set it, so this decodes the 0480 image.
            return BitmapFactory.decodeResource(resources, groundImageResId != 0 ? groundImageResId : R.drawable.opponent_ground_0480);
        }

        @Override
        protected void onPostExecute(Bitmap picture) {
            activity.groundImage.setImageBitmap(picture);
            // Index 0 places the decoded picture behind the ground control that initGround added
            // first.
            activity.groundTab.addView(activity.groundImage, 0);
        }
    }

    /** An answer of this screen's requests: progress goes and a refusal says the action is not possible. */
    abstract static class AnswerListener extends ModuleListener {
        final OpponentActivity activity;

        AnswerListener(RequestType type, OpponentActivity activity, Handler handler) {
            super(type, handler);
            this.activity = activity;
        }

        abstract void onAnswer(SerializableReturnObject answer);

        @Override
        public List<ModuleCallback> getModuleCallbacks() {
            // A fresh pair of callbacks is built on each call. Success goes to the subclass's
            // onAnswer, while an error hides progress, ends any tab refresh and opens
            // ActionNotPossibleDialog.
            List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
            callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    onAnswer(answer);
                }
            }));
            callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
                @Override
                public void moduleCallback(SerializableReturnObject answer) {
                    activity.hideProgressDialog();
                    activity.refreshing = false;
                    activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
                }
            }));
            return callbacks;
        }
    }

    /** The club info came: the comparison, the buttons and the tab shown are filled. */
    static final class OpponentLoadCallback extends AnswerListener {
        OpponentLoadCallback(OpponentActivity activity, Handler handler) {
            super(RequestType.GET_OPPONENT_CLUB_INFO, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new OpponentLoadCallback(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            OpponentActivity a = activity;
            // The order matters here: matchInfo and opponentFriend are read by loadClubImages, the
            // bitmaps by bindComparisonData, and setupActionButtons needs matchInfo. An empty
            // manager name is replaced with the club name before anything displays it.
            a.matchInfo = a.clubInfoLoader.getClubInfo();
            a.opponentFriend = ServiceLocator.getInstance().getManagers().getManager(a.matchInfo.getTimestamp());
            // a manager no friend list or match named yet is known by the club he manages, as a match's supporter row names him
            if (a.opponentFriend.getName().isEmpty()) {
                a.opponentFriend.setName(a.matchInfo.getName());
            }
            a.loadClubImages();
            a.bindComparisonData();
            a.hideStandingsIfDisabled();
            a.setupActionButtons();
            a.hideProgressDialog();
            a.processPendingFriendActions();
            a.refreshFixtures();
            // The tab already on screen is loaded now, because a swipe made earlier returned
            // without loading; the null view is not read by AnimationState.
            a.tabSlideListener.onSlideSelected(null, a.tabs.getCurrentViewIndex());
        }
    }

    /** The ground's data came. */
    static final class SquadBroadcastListener extends AnswerListener {
        SquadBroadcastListener(OpponentActivity activity, Handler handler) {
            super(RequestType.GET_OPPONENT_GROUND, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new SquadBroadcastListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            // initGround's null check makes a late or repeated answer harmless.
            activity.initGround();
        }
    }

    /** The league's table came. */
    static final class MatchProgressListener extends AnswerListener {
        MatchProgressListener(OpponentActivity activity, Handler handler) {
            super(RequestType.GET_OPPONENT_LEAGUE, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new MatchProgressListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            // The table is now cached, so updateLeagueSection builds the adapter from it; the
            // refresh started by AnimationState ends here.
            activity.updateLeagueSection();
            activity.hideProgressDialog();
            activity.refreshing = false;
        }
    }

    /** The free time slots for a friendly came: the manager picks one (request 4). */
    static final class ExpressRestListener extends AnswerListener {
        ExpressRestListener(OpponentActivity activity, Handler handler) {
            super(RequestType.GET_AVAILABLE_TIMESLOTS, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new ExpressRestListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            activity.hideProgressDialog();
            // An answer that is not a Telemetry2 yields an empty slot list, and the dialog still
            // opens. Its result returns as request 4 in onActivityResult.
            ArrayList<Long> slots = answer.getResult() instanceof Telemetry2
                    ? new ArrayList<Long>(((Telemetry2) answer.getResult()).getValuesList()) : new ArrayList<Long>();
            ArrangeFriendlyDialog.launch(activity, slots, activity.opponentClubId, 4);
        }
    }

    /** The friendly was arranged. */
    static final class ArrangeFriendlyListener extends AnswerListener {
        ArrangeFriendlyListener(OpponentActivity activity, Handler handler) {
            super(RequestType.ARRANGE_FRIENDLY, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new ArrangeFriendlyListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            // The buttons are rebuilt from the friend state that the arranged friendly may have
            // changed.
            activity.hideProgressDialog();
            activity.setupActionButtons();
        }
    }

    /** A friend request's answer: its outcome is shown and the buttons follow the new state. */
    static class FriendRequestListener extends AnswerListener {
        FriendRequestListener(RequestType type, OpponentActivity activity, Handler handler) {
            super(type, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            // The clone is a plain FriendRequestListener of the same type, which behaves like the
            // subclasses below because they add only a fixed type.
            return new FriendRequestListener(requestType, activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            activity.hideProgressDialog();
            // The message is chosen from the answer's own request type and status value. An answer
            // without a Status shows no alert, but the buttons are still rebuilt.
            if (answer.getResult() instanceof Status) {
                showFriendRequestResult(answer.getRequestType(), ((Status) answer.getResult()).getValue(), activity);
            }
            activity.setupActionButtons();
        }
    }

    static final class CancelFriendListener extends FriendRequestListener {
        CancelFriendListener(OpponentActivity activity, Handler handler) {
            super(RequestType.CANCEL_FRIEND, activity, handler);
        }
    }

    static final class UnfriendListener extends FriendRequestListener {
        UnfriendListener(OpponentActivity activity, Handler handler) {
            super(RequestType.UNFRIEND, activity, handler);
        }
    }

    static final class RejectFriendListener extends FriendRequestListener {
        RejectFriendListener(OpponentActivity activity, Handler handler) {
            super(RequestType.REJECT_FRIEND, activity, handler);
        }
    }

    static final class ConfirmFriendListener extends FriendRequestListener {
        ConfirmFriendListener(OpponentActivity activity, Handler handler) {
            super(RequestType.CONFIRM_FRIEND, activity, handler);
        }
    }

    /** The answer to the friend request the screen sent. */
    static final class ShopService extends FriendRequestListener {
        ShopService(OpponentActivity activity, Handler handler) {
            super(RequestType.ADD_FRIEND, activity, handler);
        }
    }

    /** A friend push (the other manager answered, or wrote): the buttons follow. */
    static final class FriendsListener extends AnswerListener {
        FriendsListener(OpponentActivity activity, Handler handler) {
            // Built with one broadcast type but registered in onCreate for all seven in
            // friendBroadcastTypes.
            super(RequestType.ADD_FRIEND_BROADCAST, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new FriendsListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            // A broadcast can arrive before club info, and setupActionButtons reads matchInfo, so
            // the rebuild waits until matchInfo exists.
            if (activity.matchInfo != null) {
                activity.setupActionButtons();
            }
        }
    }

    /** The gift went. */
    static final class SendGiftListener extends AnswerListener {
        SendGiftListener(OpponentActivity activity, Handler handler) {
            super(RequestType.SEND_FREE_GIFT, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new SendGiftListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            activity.hideProgressDialog();
            // The alert names the opponent's manager, and the buttons are rebuilt afterwards.
            activity.showAlert(activity.getResources().getString(R.string.Free_Gift_Claimed, activity.opponentFriend.getFirstName()));
            activity.setupActionButtons();
        }
    }

    /** The opponent club changed (renamed, new emblem): the comparison is drawn again. */
    static final class ClubChangedListener extends AnswerListener {
        ClubChangedListener(OpponentActivity activity, Handler handler) {
            super(RequestType.CLUB_CHANGED_BROADCAST, activity, handler);
        }

        @Override
        public ModuleListener clone() {
            return new ClubChangedListener(activity, moduleUser.getHandler());
        }

        @Override
        void onAnswer(SerializableReturnObject answer) {
            // The images and comparison are redrawn only after club info exists, because both
            // steps read matchInfo and opponentFriend.
            if (activity.matchInfo != null) {
                activity.loadClubImages();
                activity.bindComparisonData();
            }
        }
    }

    /** The social network dialog's result: an error is shown. */
    static final class FacebookDialogListener implements WebDialog.OnCompleteListener {
        private final OpponentActivity activity;

        FacebookDialogListener(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Bundle values, FacebookException error) {
            // The progress dialog is hidden for success and error alike; only an error shows an
            // alert.
            activity.hideProgressDialog();
            if (error != null) {
                activity.showAlert(activity.getResources().getString(R.string.Facebook_error_title));
            }
        }
    }

    /** Arranging a friendly starts with the free time slots. */
    static final class SkillPointsListener implements View.OnClickListener {
        private final OpponentActivity activity;

        SkillPointsListener(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showProgressDialog();
            // The request is sent without a listener of its own. Its answer is expected at
            // timeslotsListener, which onCreate registered on MatchManager for this type.
            MatchManager.getInstance().sendRequest(RequestType.GET_AVAILABLE_TIMESLOTS,
                    Request.newBuilder().setId(activity.opponentClubId).build(), null);
        }
    }

    /** A friend (state 1) may be unfriended (request 2); a sent request (state 6) cancelled (request 1). */
    static final class LanguageLoadCallback implements View.OnClickListener {
        private final OpponentActivity activity;
        private final Resources resources;
        private final int friendState;

        LanguageLoadCallback(OpponentActivity activity, Resources resources, int friendState) {
            this.activity = activity;
            this.resources = resources;
            this.friendState = friendState;
        }

        @Override
        public void onClick(View v) {
            // State 1 maps to request 2, the unfriend path; any other state, here 6, maps to
            // request 1, the cancel path. onActivityResult then sends the chosen request after
            // confirmation.
            int requestCode = friendState == 1 ? 2 : 1;
            ConfirmationDialog.show(activity, resources.getString(R.string.Remove),
                    activity.opponentFriend.getFirstName() + " " + activity.opponentFriend.getLastName(), requestCode);
        }
    }

    /** A gift for the friend: it is picked in the gift grid (request 5). */
    static final class LanguageLoadTask implements View.OnClickListener {
        private final OpponentActivity activity;

        LanguageLoadTask(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The gift grid returns as request 5, and onActivityResult then opens the friend
            // chooser only if a gift was selected.
            activity.startActivityForResult(new Intent(activity, ChooseGiftDialog.class), 5);
        }
    }

    /** Cancels the sent friend request once confirmed (request 1). */
    static final class FocusChangedListener implements View.OnClickListener {
        private final OpponentActivity activity;
        private final Resources resources;

        FocusChangedListener(OpponentActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            // Confirming returns request 1, and onActivityResult then cancels the request sent to
            // matchInfo's manager.
            ConfirmationDialog.show(activity, resources.getString(R.string.Friends_Cancel),
                    activity.opponentFriend.getFirstName() + " " + activity.opponentFriend.getLastName(), 1);
        }
    }

    /** Rejects the received friend request once confirmed (request 3). */
    static final class DelayedStartRunnable implements View.OnClickListener {
        private final OpponentActivity activity;
        private final Resources resources;

        DelayedStartRunnable(OpponentActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            // Confirming returns request 3, and onActivityResult then rejects the received
            // request.
            ConfirmationDialog.show(activity, resources.getString(R.string.Friends_Reject),
                    activity.opponentFriend.getFirstName() + " " + activity.opponentFriend.getLastName(), 3);
        }
    }

    /** Accepts the received friend request. */
    static final class GreenButtonClickListener implements View.OnClickListener {
        private final OpponentActivity activity;
        private final Resources resources;

        GreenButtonClickListener(OpponentActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            activity.showProgressMessage(resources.getString(R.string.Friends_Doughnut_AcceptingRequest));
            // Accepting needs no confirmation dialog. The answer reaches confirmFriendListener,
            // which shows the CONFIRM_FRIEND result and rebuilds the buttons.
            FriendBroadcastManager.getInstance().sendRequest(RequestType.CONFIRM_FRIEND,
                    Request.newBuilder().setId(activity.matchInfo.getTimestamp()).build(), activity.confirmFriendListener);
        }
    }

    /** Sends the opponent's manager a friend request. */
    static final class AddFriendClickListener implements View.OnClickListener {
        private final OpponentActivity activity;
        private final Resources resources;

        AddFriendClickListener(OpponentActivity activity, Resources resources) {
            this.activity = activity;
            this.resources = resources;
        }

        @Override
        public void onClick(View v) {
            activity.showProgressMessage(resources.getString(R.string.Friends_Doughnut_SendingRequest));
            // The request goes to matchInfo's manager id, and the answer reaches
            // addFriendListener, which shows the ADD_FRIEND result.
            FriendBroadcastManager.getInstance().sendRequest(RequestType.ADD_FRIEND,
                    Request.newBuilder().setId(activity.matchInfo.getTimestamp()).build(), activity.addFriendListener);
        }
    }

    static final class BackClickListener implements View.OnClickListener {
        private final OpponentActivity activity;

        BackClickListener(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Finishing leads to onDestroy, which cancels the tasks and unregisters the listeners.
            activity.finish();
        }
    }

    static final class HelpButtonClickListener implements View.OnClickListener {
        private final OpponentActivity activity;

        HelpButtonClickListener(OpponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The help screen opens on the "opponent" topic.
            HelpActivity.show(activity, "opponent");
        }
    }
}
