/*
 * Dialog offering to renew one squad player's contract for a price. onCreate checks the session,
 * the player id from the intent, the squad player and its header, and finishes at the first
 * failure. With a valid player it fills the title, the formatted text and the OK-button price from
 * the header, then registers a match-progress listener on EventBus, which onDestroy removes. OK
 * sends extendContract with a new PlayerActionListener, BACK closes the dialog and HELP opens the
 * player help.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Config7;
import app.proto.Snapshot8;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.ListenerOwner;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.dialog.BaseDialog2;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

/**
 * FrmPlayerExtendContract
 * 
 * Dialog used to renew a player's contract.
 * The dialog shows the player's name and surname and the contract price.
 */
public class PlayerDialogContractRenew extends BaseDialog2 {
	private static final String TAG = PlayerDialogContractRenew.class.getSimpleName();

	/**
	 * Listener used for match events.
	 */
	private ModuleListener renewListener;

	/**
	 * The player record.
	 */
	private Snapshot8 player;
	/**
	 * Set from the intent in onCreate and read by ContractRenewOkClickListener when it sends the
	 * request.
	 */
	private long playerId;
	/**
	 * Computed once in onCreate and used both in the dialog text and on the OK button.
	 */
	int contractPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			super.onCreate(savedInstanceState);

			// Every early exit below calls finish and returns before any listener is registered.
			if (!AppSession.isReady()) {
				finish();
				return;
			}
			Intent intent = getIntent();
			playerId = intent.getLongExtra("playerID", 0);
			// 0 is both the default for a missing extra and the value rejected here.
			if (playerId == 0) {
				Log.e(TAG, "player id is 0");
				finish();
				return;
			}

			player = SquadManager.getInstance().getPlayer(playerId);
			if (player == null) {
				Log.e(TAG, "player is null");
				finish();
				return;
			}

			Config7 details = player.getHeader();
			if (details == null) {
				Log.e(TAG, "player is null");
				finish();
				return;
			}

			details.getName();
			details.getLabel();

			bindDialogButtons();

			setDialogTitle(this.getResources().getString(R.string.FrmPlayer_extend_contract_title));

			String text = getResources().getString(R.string.FrmPlayer_extend_contract_text);

			// Integer division truncates: a count of 1050 with a divisor of 100 gives a price of
			// 10.
			contractPrice = details.getCountN() / InjuryChecker.getInstance().getPriceDivisor();

			int maxSquadSize;
			// For an unsigned player (contract 16) the figure shown is one below the settings limit, so a limit of 25 is
			// shown as 24.
			if (details.getCountH() == 16) {
				maxSquadSize = EventBus.getInstance().getSettings().getLimit() - 1;
			} else {
				maxSquadSize = EventBus.getInstance().getSettings().getLimit();
			}
			// The title is the name and the label joined by one space.
			String playerTitle = new StringBuilder(String.valueOf(details.getName())).append(" ")
					.append(details.getLabel()).toString();
			// The arguments are passed in this order: player title, width, shown squad limit,
			// price. The placeholders in the text resource must follow the same order.
			text = StringFormatter.format(text, playerTitle, details.getWidth(), maxSquadSize, contractPrice);
			setDialogText(text);

			// The same truncated price is shown on the OK button with the money icon.
			setButtonPrice(ActionBarButton.OK, ActionBarItem.MONEY, contractPrice, null, 0);

			// The listener gets this dialog and the Handler from getListenerKey, and is registered
			// only after all checks have passed.
			renewListener = new ContractRenewMatchListener(this, getListenerKey());
			EventBus eventBus = EventBus.getInstance();
			eventBus.addListener(RequestType.MATCH_IN_PROGRESS_CHANGE, renewListener);
			if (TraceRegistry.CallTracer.isTracking()) {
				TraceRegistry.getInstance().onListenerAdded(RequestType.MATCH_IN_PROGRESS_CHANGE, renewListener,
						(ListenerOwner) TraceRegistry.CallTracer.getArgument(0), eventBus);
			}
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	@Override
	protected void onDestroy() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// Teardown follows the same bracketing as the player screen. The registry leaves
			// first, the states end in finally blocks, and onDestroyed runs only once a state is
			// inactive.
			ActivityRegistry.getInstance().remove(this);
			TraceRegistry.TraceState.begin();
			try {
				SessionManager.SessionState.begin();
				try {
					super.onDestroy();
					EventBus eventBus = EventBus.getInstance();
					eventBus.removeListener(RequestType.MATCH_IN_PROGRESS_CHANGE, renewListener);
					if (TraceRegistry.CallTracer.isTracking()) {
						TraceRegistry.getInstance().onListenerRemoved(RequestType.MATCH_IN_PROGRESS_CHANGE, renewListener,
								(ListenerOwner) TraceRegistry.CallTracer.getArgument(0), eventBus);
					}
				} finally {
					SessionManager.SessionState.end();
				}
			} finally {
				TraceRegistry.TraceState.end();
			}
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
	 * Bind listeners to each button on Action Bar.
	 */
	private void bindDialogButtons() {
		TraceRegistry.CallTracer.enter(new Object[] {this});
		try {
			// BACK, HELP and OK get listeners, while the money item gets null.
			setButtonListener(ActionBarButton.BACK, new ContractRenewBackClickListener(this));
			setButtonListener(ActionBarButton.HELP, new ContractRenewHelpClickListener(this));
			setButtonListener(ActionBarButton.OK, new ContractRenewOkClickListener(this));
			setItemListener(ActionBarItem.MONEY, null);
		} finally {
			TraceRegistry.CallTracer.exit();
		}
	}

	static final class ContractRenewBackClickListener implements View.OnClickListener {
		private final PlayerDialogContractRenew dialog;

		ContractRenewBackClickListener(PlayerDialogContractRenew dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.finish();
		}
	}

	static final class ContractRenewHelpClickListener implements View.OnClickListener {
		private final PlayerDialogContractRenew dialog;

		ContractRenewHelpClickListener(PlayerDialogContractRenew dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(dialog, "player");
		}
	}

	/** Extends the contract for the price shown. */
	static final class ContractRenewOkClickListener implements View.OnClickListener {
		private final PlayerDialogContractRenew dialog;

		ContractRenewOkClickListener(PlayerDialogContractRenew dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Each click builds a new PlayerActionListener from this dialog and its Handler, and
			// passes it to extendContract along with the stored player id.
			SquadManager.getInstance().extendContract(dialog.playerId,
					new PlayerActionListener(dialog, dialog.getHandler()));
		}
	}

	/** Closes the dialog when a match starts or ends. */
	static final class ContractRenewMatchListener extends DialogMatchListener {
		ContractRenewMatchListener(PlayerDialogContractRenew dialog, Handler handler) {
			super(dialog, handler);
		}
	}
}
