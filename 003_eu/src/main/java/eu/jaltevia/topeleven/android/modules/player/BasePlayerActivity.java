/*
 * The base onCreate shows one player. It stops early without a session, builds the action bar,
 * then runs the three load hooks in turn. If none of them set a player, the screen closes before
 * any title or bind hook runs. Otherwise it sets the name view and window title and then runs the
 * action-bar hooks in order. The two setPlayer overloads keep the snapshot and the Player wrapper
 * in step, so later code may read either. The remaining hooks default to -1 or null until a
 * subclass overrides them.
 */
package eu.jaltevia.topeleven.android.modules.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.proto.Config7;
import app.proto.Snapshot8;

import data.model.Player;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;

/**
 * The screen of one player. A subclass finds the player (loadPlayerFromIntent, loadPlayer or
 * loadReport call setPlayer) and fills the action bar (setupActionBar and the bind methods); the
 * action bar starts with BACK, which closes the screen, and HELP. The other hooks hand the
 * subclass's data to the screen's parts; each subclass fills the ones its player has.
 */
public abstract class BasePlayerActivity extends BaseActivity {

	/**
	 * Stays null when onCreate finishes for a missing session, which is why onDestroy checks it.
	 */
	private ActionBarView actionBar;
	/**
	 * Always set together with player by one of the setPlayer overloads, so both are null or both
	 * are set.
	 */
	private Snapshot8 playerDetails;
	private Player player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing before setContentView leaves actionBar null and skips every hook.
		if (!AppSession.isInitialized()) {
			finish();
			return;
		}
		setContentView(R.layout.scout_player);
		actionBar = (ActionBarView) findViewById(R.id.action_bar);
		actionBar.addButton(ActionBarButton.BACK).setOnClickListener(new CloseClickListener(this));
		actionBar.addButton(ActionBarButton.HELP);

		// All three run in this order; a later hook that calls setPlayer replaces the player an
		// earlier one set.
		loadPlayerFromIntent();
		loadPlayer();
		loadReport();
		// Checked only after every load hook has had its chance, so any one of them may supply the
		// player.
		if (player == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.player_info_name)).setText(getTitleText() + " ");
		// With the default subtitle "" the title is the title text followed by a single space.
		setTitle(getTitleText() + " " + getSubtitleText());

		// These run only once a player is set, so they can read getPlayer and getPlayerDetails.
		setupActionBar();
		setupActionBarListeners();
		bindActionBarButtons();
		bindActionButtons();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null here means onCreate finished early and no bar was built.
		if (actionBar != null) {
			actionBar.release();
		}
	}

	protected final ActionBarView getActionBarView() {
		return actionBar;
	}

	/**
	 * Passing null clears both fields.
	 */
	protected final void setPlayer(Snapshot8 player) {
		this.playerDetails = player;
		this.player = player != null ? new Player(player) : null;
	}

	/**
	 * The snapshot is read back from the Player, so the two stay in step.
	 */
	protected final void setPlayer(Player player) {
		this.player = player;
		this.playerDetails = player != null ? player.getSnapshot() : null;
	}

	public final Player getPlayer() {
		return player;
	}

	/**
	 * Returns the same object as getPlayer.
	 */
	public final Player getPlayerData() {
		return player;
	}

	protected final Snapshot8 getPlayerDetails() {
		return playerDetails;
	}

	/** The handler the screen's listeners answer on. */
	protected final Handler getHost() {
		return getHandler();
	}

	/**
	 * Returns the same handler as getHost.
	 */
	protected final Handler getModuleContext() {
		return getHandler();
	}

	/** The player's name. */
	protected String getTitleText() {
		// Reads the snapshot's header, so a player must be set; onCreate calls this only after its
		// null check. The result is the name and label joined by a space.
		Config7 header = playerDetails.getHeader();
		return header.getName() + " " + header.getLabel();
	}

	/**
	 * By default this goes through getSubtitle, which returns "".
	 */
	protected String getSubtitleText() {
		return getSubtitle();
	}

	protected String getSubtitle() {
		return "";
	}

	protected void loadPlayerFromIntent() {
	}

	protected void loadPlayer() {
	}

	protected void loadReport() {
	}

	protected void setupActionBar() {
	}

	protected void setupActionBarListeners() {
	}

	protected void bindActionBarButtons() {
	}

	protected void bindActionButtons() {
	}

	/**
	 * -1 stands for no value in each of these int hooks.
	 */
	protected int getPlayerPosition() {
		return -1;
	}

	protected int getPlayerIndex() {
		return -1;
	}

	protected int getDefaultTabIndex() {
		return -1;
	}

	protected int getCurrentFinanceId() {
		return -1;
	}

	protected int getFinanceId() {
		return -1;
	}

	protected int getTransferId() {
		return -1;
	}

	protected int getBalance() {
		return -1;
	}

	protected Object createLiveTeamList() {
		return null;
	}

	protected Object createLiveStatsSource() {
		return null;
	}

	protected Object createPlayerListing() {
		return null;
	}

	protected Object createReportView() {
		return null;
	}

	protected Object createPlayerModel() {
		return null;
	}

	protected Object createPlayerDetails() {
		return null;
	}

	protected Object createNavigationTarget() {
		return null;
	}

	protected Object createContent() {
		return null;
	}

	protected Object getSquadModel() {
		return null;
	}

	protected Object getClub() {
		return null;
	}

	/** Closes the screen. */
	static final class CloseClickListener implements View.OnClickListener {
		private final BasePlayerActivity activity;

		CloseClickListener(BasePlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}
}
