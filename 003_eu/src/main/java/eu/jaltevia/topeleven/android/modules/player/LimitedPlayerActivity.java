/*
 * Shows a player's card as a read-only screen: name, positions, age, wage, value, stars, quality,
 * special ability and jersey, plus three attribute boxes. A subclass must call setPlayerData by
 * the time initViews returns, because onCreate fills the header right after initViews. The
 * attribute boxes read the player at call time through a shared ActivityPlayerGetter, and they
 * fade in 50 ms after creation. The club emblem is loaded on an AsyncTask that onDestroy cancels.
 * The compare button opens a squad picker, whose result comes back to onActivityResult and opens
 * ComparePlayersActivity.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config3;
import app.proto.Headers;
import app.proto.Snapshot8;
import data.model.Player;
import data.model.PlayerDetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.squad.RoleNames;
import eu.jaltevia.topeleven.android.modules.squad.SelectPlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;
import eu.jaltevia.topeleven.android.utils.BitmapLoader;
import eu.jaltevia.topeleven.android.utils.CashFormatter;

/**
 * Base class for all limited player activities.
 * This class provides common functionality for all activities that provide limited functionality to an already loaded player.
 */
public abstract class LimitedPlayerActivity extends BaseActivity
{
    static final String TAG = LimitedPlayerActivity.class.getCanonicalName();

    /**
     * Player attribute view.
     */
    private BoxButtonAttributesView defenseAttributes, attackAttributes, midfieldAttributes;

    /**
     * Age, value and wage texts.
     */
    TextView ageText, valueText, wageText;

    /**
     * Flag and jersey icons.
     */
    ImageView flag, jersey;

    /**
     * Sponsor and emblem images on players jersey
     */
    ImageView jerseyEmblem, jerseySponsor;

    /**
     * Loaded player data.
     */
    Player playerData;

    /**
     * Name, quality, jersey number and special ability texts.
     */
    private TextView nameText, qualityText, jerseyNumber, specialAbilityText;

    /**
     * Action bar of the view.
     */
    private ActionBarView actionBar;

    /**
     * Star rating and special ability icons.
     */
    private ImageView starsView, specialAbilityIcon;

    /**
     * Player compare button.
     */
    private ImageButton compareButton;

    /* Position labels of the player. */
    private TextView[] positionTexts;

    /**
     * Asynchronous task loading the player data. Stored to be able to cancel it.
     */
    private LoadPlayerTask loadTask;

    protected final ActionBarView getActionBarView()
    {
        return actionBar;
    }

    /**
     * Read once, when LoadPlayerTask is constructed on the UI thread. A null result means no
     * emblem is loaded.
     */
    protected Config3 getClubData()
    {
        return ClubManager.getInstance().getClubInfo();
    }

    public final Player getPlayerData()
    {
        return playerData;
    }

    /**
     * If the player has no details, this finishes the activity and returns "", so callers still
     * get a string. A missing part of the name becomes empty, so a first name "Ann" with no last
     * name gives "Ann " with a trailing space.
     */
    protected final String getPlayerName()
    {
        PlayerDetails playerData = this.playerData.getDetails();

        if(playerData == null)
        {
            Log.e(TAG, "Player is null");
            LimitedPlayerActivity.this.finish();
            return "";
        }

        String firstName = playerData.getFirstName();
        String mFirstName = firstName != null ? firstName : "";
        String lastName = playerData.getLastName();
        String mLastName = lastName != null ? lastName : "";

        return mFirstName + " " + mLastName;
    }

    /**
     * This and getWage expect the details to be present, as onCreate checks before calling them.
     */
    protected String getMarketValue()
    {
        return CashFormatter.format(playerData.getDetails().getMarketValue());
    }
    protected String getWage()
    {
        return CashFormatter.format(playerData.getDetails().getWage());
    }

    @Override
    protected void onActivityResult(int requestId, int resultCode, Intent data)
    {
        switch (requestId) {
            case 1:
                // The picked player's id comes in the "playerID" extra, and 0 is used when it is
                // missing. The static compare data must be set before ComparePlayersActivity
                // starts, because it is not passed in the intent.
                if (resultCode == Activity.RESULT_OK) {
                    ComparePlayersActivity.setCompareData(
                        playerData.getSnapshot(),
                        SquadManager.getInstance().getPlayer(data.getLongExtra("playerID", 0)),
                        getCompareData());
                    startActivity(new Intent(LimitedPlayerActivity.this, ComparePlayersActivity.class));
                }
                break;
            default:
                super.onActivityResult(requestId, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without a session the screen closes before inflating anything, and returning here skips
        // all view lookups and tasks.
        if (!AppSession.isInitialized()) {
            finish();
            return;
        }

        setContentView(R.layout.scout_player);
        // Runs after setContentView so subclasses can look up views. It also runs before the
        // header block, so a subclass can set playerData here.
        initViews();

        int padding = (int) getResources().getDimension(R.dimen.player_tabs_table_padding);
        LinearLayout tab = (LinearLayout) findViewById(R.id.player_tabs_attributes);
        tab.setPadding(padding, padding, padding, padding);

        actionBar = (ActionBarView) findViewById(R.id.action_bar);

        nameText = (TextView) findViewById(R.id.player_info_name);
        positionTexts = new TextView[]{
            (TextView) findViewById(R.id.player_info_position_1),
            (TextView) findViewById(R.id.player_info_position_2),
            (TextView) findViewById(R.id.player_info_position_3),
        };
        jersey = (ImageView) findViewById(R.id.player_info_jersey);
        ageText = (TextView) findViewById(R.id.player_info_age);
        valueText = (TextView) findViewById(R.id.player_info_value);
        wageText = (TextView) findViewById(R.id.player_info_wage);

        starsView = (ImageView) findViewById(R.id.player_info_stars);
        qualityText = (TextView) findViewById(R.id.player_info_quality);
        specialAbilityIcon = (ImageView) findViewById(R.id.player_info_special_ability);
        specialAbilityText = (TextView) findViewById(R.id.player_info_special_ability_text);

        flag = (ImageView) findViewById(R.id.player_info_flag);
        compareButton = (ImageButton) findViewById(R.id.player_info_compare_button);

        jerseyEmblem = (ImageView) findViewById(R.id.player_info_jersey_emblem);
        jerseyNumber = (TextView) findViewById(R.id.player_info_jersey_number);
        jerseySponsor = (ImageView) findViewById(R.id.player_info_jersey_sponsor);

        defenseAttributes = (BoxButtonAttributesView) findViewById(R.id.player_attributes_def);
        attackAttributes = (BoxButtonAttributesView) findViewById(R.id.player_attributes_att);
        midfieldAttributes = (BoxButtonAttributesView) findViewById(R.id.player_attributes_pnm);
        // A single getter is shared by all three boxes. Since it reads playerData on each call, a
        // player set later is still picked up, and setPlayerGetter refreshes each box right away.
        PlayerGetter playerGetter = new ActivityPlayerGetter(this);

        defenseAttributes.setPlayerGetter(playerGetter);
        attackAttributes.setPlayerGetter(playerGetter);
        midfieldAttributes.setPlayerGetter(playerGetter);

        // Without a player, the header keeps its layout defaults, but the fade-in and emblem
        // loading below still run.
        if (playerData != null) {
            PlayerDetails playerObject = playerData.getDetails();
            if (playerObject == null) {
                Log.e(TAG, "Player is null");
                finish();
                return;
            }
            setupActionBar();

            nameText.setText(getPlayerName() + " ");

            // There are three labels. Positions beyond the third are ignored, and unused labels
            // are made INVISIBLE, not GONE, so the row keeps its width. The role value indexes
            // both the background and the short-name arrays.
            for (int i = 0; i < positionTexts.length; ++i) {
                if (i < playerObject.getPositionCount()) {
                    int role = playerObject.getPosition(i);
                    TextView current = positionTexts[i];
                    current.setBackgroundResource(TransferListItemView.roleBackgrounds[role]);
                    current.setText(RoleNames.shortNames[role]);
                    current.setVisibility(View.VISIBLE);
                } else {
                    positionTexts[i].setVisibility(View.INVISIBLE);
                }
            }
            ageText.setText(getResources().getString(R.string.Player_info_age, Integer.toString(playerObject.getAge())));
            wageText.setText(getResources().getString(R.string.FrmLineUp_grdPlayers_Wage) + ": " + getWage());
            starsView.setImageLevel(SquadManager.getInstance().getStarLevel(playerObject));
            qualityText.setText(getResources().getString(R.string.HeaderTooltip_qty) + ": " + playerObject.getQuality());
            valueText.setText(getResources().getString(R.string.FrmLineUp_grdPlayers_Market) + ": " + getMarketValue());
            // Otherwise both views are GONE so they take no space. The ability value sets the
            // icon's image level and picks the entry from the string array.
            if (playerObject.hasSpecialAbility() && playerObject.getSpecialAbility() != 16) {
                specialAbilityIcon.setVisibility(View.VISIBLE);
                specialAbilityIcon.setImageLevel(playerObject.getSpecialAbility());
                specialAbilityText.setText(getResources().getStringArray(R.array.special_ability)[playerObject.getSpecialAbility()]);
                specialAbilityText.setVisibility(View.VISIBLE);
            } else {
                specialAbilityIcon.setVisibility(View.GONE);
                specialAbilityText.setVisibility(View.GONE);
            }

            // Adding "" turns the number into text. TextView.setText(int) would instead treat it
            // as a string resource id.
            jerseyNumber.setText(playerData.getJerseyNumber() + "");
            compareButton.setOnClickListener(new ComparePlayerClickListener(this, playerObject));
        }

        // The fade-in starts 50 ms after creation, not inside onCreate.
        getHandler().postDelayed(new DelayedLoadRunnable(this), 50);

        loadTask = new LoadPlayerTask(this);
        loadTask.execute();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (actionBar != null) {
            actionBar.release();
        }

        if (loadTask != null) {
            // Cancelling stops onPostExecute from writing the emblem into a destroyed activity.
            // AsyncTask calls onCancelled instead.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    protected final void setPlayerData(Player playerData)
    {
        this.playerData = playerData;
    }

    /**
     * Called only when a player with details is present. Subclasses can override this to add
     * buttons next to Back.
     */
    protected void setupActionBar()
    {
        actionBar.addButton(ActionBarItem.BACK).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Passed as the third argument when the compare data is set after a player is picked.
     */
    protected abstract Headers getCompareData();

    protected abstract int getMode();

    protected abstract void initViews();

    /** Gives the attribute boxes the player this screen shows. */
    static final class ActivityPlayerGetter implements PlayerGetter
    {
        private final LimitedPlayerActivity activity;

        ActivityPlayerGetter(LimitedPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public Snapshot8 getPlayer()
        {
            // Returns null when no player is loaded, and the attribute boxes get that null.
            return activity.playerData != null ? activity.playerData.getSnapshot() : null;
        }
    }

    /** Lets the user pick a squad player to compare with; the choice comes back as request 1. */
    static final class ComparePlayerClickListener implements View.OnClickListener
    {
        private final LimitedPlayerActivity activity;
        private final PlayerDetails player;

        ComparePlayerClickListener(LimitedPlayerActivity activity, PlayerDetails player)
        {
            this.activity = activity;
            this.player = player;
        }

        @Override
        public void onClick(View v)
        {
            // Request code 1 matches the case in onActivityResult. The shown player's id is passed
            // to the picker.
            SelectPlayerActivity.launch(activity, 1, false, player.getId(), 0);
        }
    }

    /** Fades the attribute boxes in once the screen is up. */
    static final class DelayedLoadRunnable implements Runnable
    {
        private final LimitedPlayerActivity activity;

        DelayedLoadRunnable(LimitedPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            // All three boxes are looked up in onCreate before this is posted, so they are set by
            // the time it runs.
            activity.defenseAttributes.startFadeIn();
            activity.attackAttributes.startFadeIn();
            activity.midfieldAttributes.startFadeIn();
        }
    }

    /** Loads the club's emblem onto the player's jersey. */
    static final class LoadPlayerTask extends AsyncTask<Void, Void, Bitmap>
    {
        private final LimitedPlayerActivity activity;
        private final Config3 emblem;

        LoadPlayerTask(LimitedPlayerActivity activity)
        {
            this.activity = activity;
            // The club data is read here on the UI thread, so the background thread only decodes
            // the bitmap.
            this.emblem = activity.getClubData();
        }

        @Override
        protected Bitmap doInBackground(Void... params)
        {
            return emblem != null ? BitmapLoader.loadEmblem(emblem) : null;
        }

        @Override
        protected void onPostExecute(Bitmap emblem)
        {
            // With no club data or a failed load, the jersey keeps the emblem image from the
            // layout.
            if (emblem != null) {
                activity.jerseyEmblem.setImageBitmap(emblem);
            }
        }
    }

    static final class BackClickListener implements View.OnClickListener
    {
        private final LimitedPlayerActivity activity;

        BackClickListener(LimitedPlayerActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.finish();
        }
    }
}
