/*
 * Shows a player whose contract has expired and lets the user either extend the contract or
 * release the player. The LET_GO and SIGN buttons open a ConfirmationDialog with request code 2 or
 * 1. onActivityResult turns a confirmed answer into a loading state and a SquadManager request,
 * passing the matching listener built in initListeners. onCreate registers the match-progress
 * listener on EventBus. When the screen is recreated, onCreate also re-attaches the SquadManager
 * listener of any request that is still running, and onDestroy detaches all three listeners. Each
 * method runs between TraceRegistry.CallTracer enter and exit calls, and listener changes are
 * reported with argument 0 of the current trace as the owner.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.CacheOptions;
import app.proto.Counter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.ListenerOwner;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.SquadFullAlertDialog;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

/**
 * A very similar Activity to the parent Player Activity but for the use of
 * renewing the contract for players for which the contract expired.
 */
public class ExtendExpiredPlayerActivity extends BasePlayerActivity {
	static final String TAG = ExtendExpiredPlayerActivity.class.getSimpleName();
	/**
	 * Listener used for match events.
	 */
	private ModuleListener matchProgressListener;
	/**
	 * Built in initListeners and passed to extendContract for request 1. It is null only if
	 * onCreate never reached initListeners, which is why onDestroy checks it.
	 */
	private ModuleListener extendContractListener;
	/**
	 * Built in initListeners and passed to releaseUnsignedPlayer for request 2; onDestroy
	 * null-checks it for the same reason as the extend listener.
	 */
	private ModuleListener releaseUnsignedListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is passed as argument 0, which getArgument(0) later casts to ListenerOwner
		// when reporting listener changes. The exit in finally keeps enter and exit paired even if
		// super.onCreate throws.
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);

			// Must run before any addListener call below, because those calls pass these fields
			// and would otherwise register null.
			initListeners();
			EventBus eventBus = EventBus.getInstance();
			eventBus.addListener(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);
			if (TraceRegistry.CallTracer.isTracking()) {
				TraceRegistry.getInstance().onListenerAdded(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener,
						(ListenerOwner) TraceRegistry.CallTracer.getArgument(0), eventBus);
			}

			// A non-null bundle means the activity is being recreated. SquadManager may still
			// report an extend or release request as running, so the new listener is attached for
			// that request type and the loading state is shown again.
			if (savedInstanceState != null) {
				if (SquadManager.getInstance().isExtendingContract()) {
					SquadManager squadManager = SquadManager.getInstance();
					squadManager.addListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
					if (TraceRegistry.CallTracer.isTracking()) {
						TraceRegistry.getInstance().onListenerAdded(RequestType.EXTEND_PLAYER_CONTRACT,
								extendContractListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
								squadManager);
					}
					showLoading();
				}

				if (SquadManager.getInstance().isReleasingPlayer()) {
					SquadManager squadManager = SquadManager.getInstance();
					squadManager.addListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseUnsignedListener);
					if (TraceRegistry.CallTracer.isTracking()) {
						TraceRegistry.getInstance().onListenerAdded(RequestType.RELEASE_UNSIGNED_PLAYER,
								releaseUnsignedListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
								squadManager);
					}
					showLoading();
				}
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// The codes match those given to ConfirmationDialog: 1 comes from AnimationState
			// (extend) and 2 from RestAllClickListener (release). Any other code is handed to the
			// base class, and a result other than RESULT_OK does nothing.
			switch (requestCode) {
				case 1:
					if (resultCode == RESULT_OK) {
						// Signing would add one player. With 25 players and a maximum of 25, the
						// check is 26 > 25, so the squad-full alert opens and this screen closes
						// without sending a request. With 24 players, the extension goes ahead.
						if ((SquadManager.getInstance().getPlayerCount() + 1) > ClubManager.getInstance().getMaxSquadSize()) {
							startActivity(new Intent(this, SquadFullAlertDialog.class));
							finish();
						} else {
							showLoading();
							SquadManager squadManager = SquadManager.getInstance();
							// Clears any registration left by onCreate's restore path before the
							// same listener object is handed to extendContract.
							squadManager.removeListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
							if (TraceRegistry.CallTracer.isTracking()) {
								TraceRegistry.getInstance().onListenerRemoved(RequestType.EXTEND_PLAYER_CONTRACT,
										extendContractListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
										squadManager);
							}
							SquadManager.getInstance().extendContract(getPlayer().getId(), extendContractListener);
						}
					}
					break;

				// Release unsigned player
				case 2:
					if (resultCode == RESULT_OK) {
						showLoading();
						SquadManager squadManager = SquadManager.getInstance();
						squadManager.removeListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseUnsignedListener);
						if (TraceRegistry.CallTracer.isTracking()) {
							TraceRegistry.getInstance().onListenerRemoved(RequestType.RELEASE_UNSIGNED_PLAYER,
									releaseUnsignedListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
									squadManager);
						}
						// The release request takes the player id wrapped in a Counter message,
						// whereas extendContract takes the raw id.
						Counter counter = Counter.newBuilder().setValue(getPlayer().getId()).build();
						SquadManager.getInstance().releaseUnsignedPlayer(counter, releaseUnsignedListener);
					}
					break;

				default:
					super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// The activity leaves ActivityRegistry first. TraceState and SessionState then bracket
			// super.onDestroy and the listener removals, and their ends sit in finally blocks so
			// they stay balanced if anything throws.
			ActivityRegistry.getInstance().remove(this);
			TraceRegistry.TraceState.begin();
			try {
				SessionManager.SessionState.begin();
				try {
					super.onDestroy();
					// All three checks guard against onCreate having stopped before initListeners
					// assigned the fields.
					if (matchProgressListener != null) {
						EventBus eventBus = EventBus.getInstance();
						eventBus.removeListener(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);
						if (TraceRegistry.CallTracer.isTracking()) {
							TraceRegistry.getInstance().onListenerRemoved(RequestType.MATCH_IN_PROGRESS_CHANGE,
									matchProgressListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
									eventBus);
						}
					}

					if (extendContractListener != null) {
						SquadManager squadManager = SquadManager.getInstance();
						squadManager.removeListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
						if (TraceRegistry.CallTracer.isTracking()) {
							TraceRegistry.getInstance().onListenerRemoved(RequestType.EXTEND_PLAYER_CONTRACT,
									extendContractListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
									squadManager);
						}
					}

					if (releaseUnsignedListener != null) {
						SquadManager squadManager = SquadManager.getInstance();
						squadManager.removeListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseUnsignedListener);
						if (TraceRegistry.CallTracer.isTracking()) {
							TraceRegistry.getInstance().onListenerRemoved(RequestType.RELEASE_UNSIGNED_PLAYER,
									releaseUnsignedListener, (ListenerOwner) TraceRegistry.CallTracer.getArgument(0),
									squadManager);
						}
					}
				} finally {
					SessionManager.SessionState.end();
				}
			} finally {
				TraceRegistry.TraceState.end();
			}
			// Each registry is told of the destruction only when its state is no longer active
			// after the end calls above.
			if (!SessionManager.SessionState.isActive()) {
				SessionManager.getInstance().onDestroyed(this);
			}
			if (!TraceRegistry.TraceState.isActive()) {
				TraceRegistry.getInstance().onDestroyed(this);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Creates the request listeners.
	 */
	private void initListeners() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// Each listener gets this activity and the Handler from getListenerKey; the classes
			// differ only in type, not in added behaviour.
			extendContractListener = new LanguageLoadTask(this, getListenerKey());
			releaseUnsignedListener = new BackClickListener(this, getListenerKey());
			matchProgressListener = new DelayedStartRunnable(this, getListenerKey());
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected CacheOptions createNavigationTarget() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// Navigation from this screen targets the club summary held by ClubManager.
			return ClubManager.getInstance().getClubSummary();
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected int getCurrentFinanceId() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// Returns -1 when there is no current finance. Otherwise it returns that finance's id,
			// reading getCurrentFinance a second time.
			return (FinancesManager.getInstance().getCurrentFinance() != null)
					? FinancesManager.getInstance().getCurrentFinance().getId() : -1;
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected String getSubtitle() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		// The subtitle is always the fixed text "-".
		final String result = "-";
		TraceRegistry.CallTracer.exit();
		return result;
	}

	/** The bar has BACK and HELP; the expired contract is let go or extended. */
	@Override
	protected void setupActionBar() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// Adds LET_GO then SIGN. bindActionBarButtons looks both up with getActionButton, so
			// they must be added before binding.
			getActionBarView().addButton(ActionBarButton.LET_GO);
			getActionBarView().addButton(ActionBarButton.SIGN);
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void bindActionBarButtons() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			final ActionBarView actionBarView = getActionBarView();
			// BACK and HELP are looked up as navigation buttons and are not added in
			// setupActionBar.
			actionBarView.getNavigationButton(ActionBarButton.BACK).setOnClickListener(new GreenButtonClickListener(this));
			actionBarView.getNavigationButton(ActionBarButton.HELP).setOnClickListener(new FocusChangedListener(this));
			actionBarView.getActionButton(ActionBarButton.LET_GO).setOnClickListener(new RestAllClickListener(this));
			actionBarView.getActionButton(ActionBarButton.SIGN).setOnClickListener(new AnimationState(this));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/**
	 * Load player's data from squad.
	 */
	@Override
	protected void loadPlayer() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			final Intent intent = getIntent();

			// A missing extra yields id 0. The player SquadManager returns for that id is stored
			// unchecked.
			final long playerID = intent.getLongExtra("playerID", 0);
			setPlayer(SquadManager.getInstance().getPlayer(playerID));
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	/** The back button closes the screen. */
	static final class GreenButtonClickListener implements View.OnClickListener {
		/**
		 * Each click listener keeps the activity in a final field because the nested classes are
		 * static and have no implicit outer reference.
		 */
		private final ExtendExpiredPlayerActivity activity;

		GreenButtonClickListener(ExtendExpiredPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** The help button opens the players' help. */
	static final class FocusChangedListener implements View.OnClickListener {
		private final ExtendExpiredPlayerActivity activity;

		FocusChangedListener(ExtendExpiredPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(activity, "player");
		}
	}

	/** Asks whether to let the player go; a yes comes back as request 2. */
	static final class RestAllClickListener implements View.OnClickListener {
		private final ExtendExpiredPlayerActivity activity;

		RestAllClickListener(ExtendExpiredPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Request code 2 routes a confirmed answer to the release branch of onActivityResult.
			ConfirmationDialog.show(activity, activity.getString(R.string.Alert_sack_player_title), activity.getTitleText(), 2);
		}
	}

	/** Asks whether to extend the expired contract; a yes comes back as request 1. */
	static final class AnimationState implements View.OnClickListener {
		private final ExtendExpiredPlayerActivity activity;

		AnimationState(ExtendExpiredPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Request code 1 routes a confirmed answer to the extend branch, which first checks
			// squad capacity.
			ConfirmationDialog.show(activity, activity.getString(R.string.FrmPlayer_extend_contract_title),
					activity.getTitleText(), 1);
		}
	}

	/** The answer to the contract extension that the screen asked for. */
	static final class LanguageLoadTask extends PlayerActionListener {
		/**
		 * Adds nothing to PlayerActionListener; instances are passed to extendContract and
		 * re-attached for EXTEND_PLAYER_CONTRACT.
		 */
		LanguageLoadTask(ExtendExpiredPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}

	/** The answer to the release that the screen asked for. */
	static final class BackClickListener extends PlayerActionListener {
		/**
		 * Adds nothing to PlayerActionListener; instances are passed to releaseUnsignedPlayer and
		 * re-attached for RELEASE_UNSIGNED_PLAYER.
		 */
		BackClickListener(ExtendExpiredPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}

	/** Closes the screen when a match starts or ends. */
	static final class DelayedStartRunnable extends DialogMatchListener {
		/**
		 * Adds nothing to DialogMatchListener; the instance is registered on EventBus for
		 * MATCH_IN_PROGRESS_CHANGE.
		 */
		DelayedStartRunnable(ExtendExpiredPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}
}
