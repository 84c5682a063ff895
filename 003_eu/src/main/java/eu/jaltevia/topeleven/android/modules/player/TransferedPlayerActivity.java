/*
 * Shows a transferred player with Sign and Let Go buttons, each of which opens a confirmation
 * dialog. A confirmed result arrives in onActivityResult, which starts a contract-extension or
 * release request through SquadManager with a matching listener and shows a progress dialog. If
 * the activity is recreated while such a request is still running, onCreate re-attaches the
 * listener, and onDestroy removes every listener it registered.
 */
package eu.jaltevia.topeleven.android.modules.player;

import app.proto.Counter;
import app.proto.Headers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.dialog.SquadFullAlertDialog;
import eu.jaltevia.topeleven.android.modules.finances.FinancesManager;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

public class TransferedPlayerActivity extends BasePlayerActivity {
	final static String TAG = TransferedPlayerActivity.class.getSimpleName();

	private ModuleListener releaseListener;
	private ModuleListener extendContractListener;
	private ModuleListener matchProgressListener;
	
	@Override
	protected Headers getSquadModel() {
		return ClubManager.getInstance().getSquadModel();
	}
	
	@Override
	protected int getTransferId() {
		// Returns -1 when FinancesManager holds no transfer; otherwise the current transfer's id.
		return FinancesManager.getInstance().getTransfer() != null ? FinancesManager.getInstance().getTransfer().getId() : -1;
	}
	
	@Override
	protected String getSubtitle() {
		return "-";
	}
	
	/**
	 * Must run before any listener field is used: onCreate calls it before registering or
	 * re-attaching them. Field names and binding classes pair as written, so releaseListener holds
	 * an ExtendContractBinding.
	 */
	private void initListeners() {
		releaseListener = new ExtendContractBinding(this, getHost());
		extendContractListener = new ReleaseBinding(this, getHost());
		matchProgressListener = new MatchProgressBinding(this, getHost());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 2 and 3 match the request codes that confirm passes to ConfirmationDialog.show;
		// any other code goes to the base class.
		switch (requestCode) {
		// release confirmed
		case 3:
			if (resultCode == RESULT_OK) {
				showProgressDialog();
				// Drops any earlier registration of the same listener before the new release
				// request is sent with it.
				SquadManager.getInstance().removeListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseListener);
				Counter releaseRequest = Counter.newBuilder().setValue(getPlayer().getId()).build();
				SquadManager.getInstance().releasePlayer(releaseRequest, releaseListener);
			}
			break;
		// contract signing confirmed
		case 2:
			if (resultCode == RESULT_OK) {
				int numberOfPlayers = SquadManager.getInstance().getPlayerCount();
				int squadLimit = ClubManager.getInstance().getSquadLimit();
				// Adding the signed player must not exceed the limit. For example, 25 players with
				// a limit of 25 gives 26 > 25, so the squad-full alert opens and this screen
				// closes. With 24 players, 25 > 25 is false and the request proceeds.
				if (numberOfPlayers + 1 > squadLimit) {
					Intent intent = new Intent(this, SquadFullAlertDialog.class);
					startActivity(intent);
					finish();
				}
				else {
					showProgressDialog();
					// Same removal as in the release case, so the contract listener is not left
					// registered twice.
					SquadManager.getInstance().removeListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
					SquadManager.getInstance().extendContract(getPlayer().getId(), extendContractListener);
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListeners();
		EventBus.getInstance().addListener(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);
		// A non-null bundle means the activity is being recreated. A request that began before
		// that is still tracked by SquadManager, so its listener is re-added and the progress
		// dialog shown again. If both requests are running, the dialog is shown twice.
		if (savedInstanceState != null) {
			if (SquadManager.getInstance().isExtendingContract()) {
				SquadManager.getInstance().addListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
				showProgressDialog();
			}
			if (SquadManager.getInstance().isReleasingPlayer()) {
				SquadManager.getInstance().addListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseListener);
				showProgressDialog();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks cover fields that initListeners never set, for example when
		// super.onCreate failed before it ran.
		if (matchProgressListener != null) {
			EventBus.getInstance().removeListener(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);
		}
		if (extendContractListener != null) {
			SquadManager.getInstance().removeListener(RequestType.EXTEND_PLAYER_CONTRACT, extendContractListener);
		}
		if (releaseListener != null) {
			SquadManager.getInstance().removeListener(RequestType.RELEASE_UNSIGNED_PLAYER, releaseListener);
		}
	}
	
	@Override
	protected void bindActionButtons() {
		ActionBarView actionBarView = getActionBarView();
		// Back and Help already exist on the action bar and only get handlers. Let Go and Sign are
		// added here.
		actionBarView.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener2(this));
		actionBarView.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener2(this));
		actionBarView.addButton(ActionBarButton.LET_GO).setOnClickListener(new LetGoClickListener(this));
		actionBarView.addButton(ActionBarButton.SIGN).setOnClickListener(new SignClickListener(this));
	}

	@Override
	protected void loadPlayer() {
		// A missing playerID extra falls back to 0 and is passed to SquadManager as is.
		long playerID = getIntent().getLongExtra("playerID", 0L);
		setPlayer(SquadManager.getInstance().getPlayer(playerID));
	}

	/** Asks whether to sign (request 2) or let go (request 3) the player. */
	final void confirm(int requestCode) {
		String name = getTitleText();
		// Only code 2 gets the extend-contract title; every other code, 3 included, gets the sack
		// title. The dialog text is the screen's title text.
		if (requestCode == 2) {
			ConfirmationDialog.show(this, getString(R.string.FrmPlayer_extend_contract_title), name, requestCode);
		} else {
			ConfirmationDialog.show(this, getString(R.string.Alert_sack_player_title), name, requestCode);
		}
	}

	/**
	 * The click listeners are static nested classes, so each holds only the activity passed to its
	 * constructor, not an implicit outer reference.
	 */
	static final class BackClickListener2 implements View.OnClickListener {
		private final TransferedPlayerActivity activity;

		BackClickListener2(TransferedPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	static final class HelpClickListener2 implements View.OnClickListener {
		private final TransferedPlayerActivity activity;

		HelpClickListener2(TransferedPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(activity, "player");
		}
	}

	static final class LetGoClickListener implements View.OnClickListener {
		private final TransferedPlayerActivity activity;

		LetGoClickListener(TransferedPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// 3 is the release request code that onActivityResult handles.
			activity.confirm(3);
		}
	}

	static final class SignClickListener implements View.OnClickListener {
		private final TransferedPlayerActivity activity;

		SignClickListener(TransferedPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// 2 is the sign request code, which first passes the squad-limit check in
			// onActivityResult.
			activity.confirm(2);
		}
	}

	/** Closes the screen when a match starts or ends. */
	static final class MatchProgressBinding extends DialogMatchListener {
		MatchProgressBinding(TransferedPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}

	/** The answer to the release that the screen asked for. */
	static final class ExtendContractBinding extends PlayerActionListener {
		ExtendContractBinding(TransferedPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}

	/** The answer to the contract extension that the screen asked for. */
	static final class ReleaseBinding extends PlayerActionListener {
		ReleaseBinding(TransferedPlayerActivity activity, Handler handler) {
			super(activity, handler);
		}
	}
}
