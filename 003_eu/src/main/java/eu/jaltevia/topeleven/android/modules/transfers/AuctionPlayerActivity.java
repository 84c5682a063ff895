/*
 * Shows one auctioned player and lets the manager bid on it, shortlist it or compare it with a
 * squad player. onCreate takes the player from AuctionManager by the id extra, registers an
 * AuctionLoadListener for latest-bid and broadcast messages, subscribes to the player's auction
 * and starts LoadPlayerTask. That task fills the header, takes the auction Ledger from the player
 * and starts the one-second countdown. After that, the auction field is the shared state:
 * AuctionLoadListener and ActionListener replace it from server answers and call showAuction,
 * which redraws the screen from it. cleanup runs when the activity finishes or is destroyed,
 * undoing the subscription and listener registration and stopping the task and timer.
 */
package eu.jaltevia.topeleven.android.modules.transfers;

import data.model.Player;

import app.proto.Ledger;
import app.proto.MetricsEvent;
import app.proto.Request;
import app.proto.Snapshot8;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.jaltevia.topeleven.android.AppServices;
import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ResponseListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.NotEnoughTokensDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.player.ComparePlayersActivity;
import eu.jaltevia.topeleven.android.modules.player.PlayerHeaderView;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SelectPlayerActivity;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.tracing.EventTracerManager;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.utils.AmountFormatter;
import eu.jaltevia.topeleven.android.utils.StringFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AuctionPlayerActivity extends BaseActivity  {

	/**
	 * The same array is passed to addListener in onCreate and to removeListener in cleanup, so
	 * both calls cover the same message types.
	 */
	private static final RequestType[] auctionMessageTypes = { RequestType.AUCTION_GET_LATEST_BID, RequestType.AUCTION_BROADCAST };
	
	/**
	 * Supplies the bid price in tokens shown on the bid button.
	 */
	static EventBus dataManager = EventBus.getInstance();

	/** Tag for log messages. */
	static final String tag = AuctionPlayerActivity.class.getSimpleName();
	
	/**
	 * Filled by LoadPlayerTask once the Player model is built.
	 */
	PlayerHeaderView playerHeader;

	static AuctionManager auctionManager = AuctionManager.getInstance();
	
	/** The loading task. */
	private LoadPlayerTask loadTask;
	
	/**
	 * Current auction state. It stays null until LoadPlayerTask finishes, and the update methods
	 * called from showAuction read it without a null check, so showAuction must not run before
	 * then.
	 */
	Ledger auction; 

	/**
	 * The action bar containing buttons.
	 */
	private ActionBarView actionBar;

	/**
	 * Bid action button.
	 */
	private Button bidButton;

	private Button addToFavoritesButton;

	private Button removeFromFavoritesButton;
	
	/**
	 *  Text displaying auction time left.
	 */
	private TextView timerText;

	/**
	 * Label showing the current winning bid.
	 */
	private TextView myOfferText;

	private TextView nextRoundText;
	
	/**
	 * Label that says "round"
	 */
	private TextView roundLabel;
	
	/**
	 * Rows that show the information on bids
	 */
	BidRowView[] bidInfoRows;
	
	/**
	 * Label that informs there are no offers yet.
	 */
	private TextView noOfferText;
	
	private ImageButton compareButton;

    private ResponseListener listener;
    
	/**
	 * Started only by LoadPlayerTask and stopped by cleanup; stop does nothing if the timer was
	 * never started.
	 */
	final AuctionRefreshListener updater = new AuctionRefreshListener(this);

	

	
	/**
	 * Must run after initViews, which looks up the buttons wired here.
	 */
	protected void setClickListeners() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			bidButton.setOnClickListener(new BidClickListener(this));
			addToFavoritesButton.setOnClickListener(new AddFavoriteClickListener(this));
			removeFromFavoritesButton.setOnClickListener(new RemoveFavoriteClickListener(this));
			compareButton.setOnClickListener(new CompareClickListener(this));
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	
	/**
	 * Both favourite buttons start hidden until updateButtons decides which one applies to the
	 * player.
	 */
	private void initViews()
	{
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			actionBar = (ActionBarView) findViewById( R.id.action_bar );
	
			bidButton = actionBar.getButton( ActionBarButton.BID );
	
			addToFavoritesButton = actionBar.getButton( ActionBarButton.ADD_TO_FAVORITES );
			addToFavoritesButton.setVisibility(View.GONE);
			
			removeFromFavoritesButton = actionBar.getButton( ActionBarButton.REMOVE_FROM_FAVORITES );
			removeFromFavoritesButton.setVisibility(View.GONE);
			
			timerText = (TextView)findViewById( R.id.auction_player_timer);
			latestOffersLabel = (TextView)findViewById( R.id.auction_player_latest_offers_label );
			myOfferText = (TextView)findViewById( R.id.auction_player_my_offer );
			roundLabel = (TextView)findViewById( R.id.auction_player_round_label );
			nextRoundText = (TextView)findViewById( R.id.auction_player_next_round );
			
			View[] bidInfoRowContainers;
			
			// Low-dp screens show two bid rows and hide the third container. bidInfoRows therefore
			// has length 2 there and 3 otherwise, and updateOffers fills no more rows than this
			// length.
			if( getResources().getBoolean( R.bool.is_low_dp ) == true )
			{
				bidInfoRowContainers = new View[] {findViewById( R.id.auction_bids_info_1), 
	                		                       findViewById( R.id.auction_bids_info_2) };
	
				findViewById( R.id.auction_bids_info_3).setVisibility( View.GONE );
			}
			else 
			{
				bidInfoRowContainers = new View[] {findViewById( R.id.auction_bids_info_1), 
		                                           findViewById( R.id.auction_bids_info_2),
		                                           findViewById( R.id.auction_bids_info_3) };
			}
			
			bidInfoRows = new BidRowView[bidInfoRowContainers.length];
			
			int index = 0;
			for (View container : bidInfoRowContainers) 
			{
				// Each BidRowView appends two text views to its container, so each container
				// should get only one BidRowView.
				bidInfoRows[index++] = new BidRowView(this, container);
			}
			
			noOfferText = (TextView)findViewById( R.id.auction_player_no_offer );
	
			compareButton = (ImageButton) findViewById(R.id.player_info_compare_button);
			
			playerHeader = (PlayerHeaderView) findViewById(R.id.player_info_flipper);
			
			actionBar.setButtonText( ActionBarButton.BID, ActionBarItem.TOKENS, dataManager.getPrices().getBidTokens() );
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Returns false without an auction. Otherwise it needs getLimit() above 0 plus one of two
	 * cases: my round from AuctionManager equals the auction's priority, or the auction is not
	 * enabled and its priority is above 0. For example, priority 2, not enabled and limit 1 gives
	 * true whatever my round is.
	 */
	final boolean canBid() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			if (auction == null) {
				return false;
			}
			
			final int myta = AuctionManager.getInstance().getMyRound(auction.getAmount());
			final int priority = auction.getPriority();
			final boolean currIsWinning = myta == priority;
			final boolean isQualified = auction.getEnabled();
			final boolean canRaise = !isQualified && priority > 0;
			final boolean perspectiveIsOk = auction.getLimit() > 0;

			return perspectiveIsOk && (currIsWinning || canRaise);
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Also stores the next bid in bidAmount. It is getCode() plus one percent of it, truncated by
	 * the int cast: a code of 1,250 gives 12 + 1,250 = 1,262, and a code under 100 adds nothing.
	 */
	public Spanned buildWinningBidText() 
	{
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			String winningBidText = new StringBuilder()
											.append(getResources().getString(R.string.DlgAuction_current_winning_transfer_bid))
											.append(" ")
											.toString();
			
			// the next bid is one percent above the current one
			bidAmount = (int) (auction.getCode() * 0.01f);
			bidAmount += auction.getCode();
			
			// The text and the icon sit in a one-row table. PlayerImageGetter answers the img tag
			// and ignores its source.
			final String format = "&nbsp;<table><tr><td>{0}&nbsp;</td><td><img src=\"2130838565\" /></td></tr></table>";
			
			final String amount = AmountFormatter.format(bidAmount);
			final String bidText = StringFormatter.format(format, new Object[]{winningBidText + amount});
			
			return Html.fromHtml(bidText, imageGetter, null);
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Does nothing while player is null. A shortlisted player shows the remove button, disabled
	 * while AuctionManager reports the entry highlighted; any other player shows the add button.
	 * The bid button's enabled state follows isBidAllowed for the current auction.
	 */
	public void updateButtons() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			if (player != null) {
				final boolean playerAlreadyOnFavList = auctionManager.getFavorite(player.getCreatedAt()) != null;
				if (playerAlreadyOnFavList) {
					removeFromFavoritesButton.setVisibility(View.VISIBLE);
					addToFavoritesButton.setVisibility(View.GONE);
					
					final boolean isFavItemHighlighted = auctionManager.isFavoriteHighlighted(player.getCreatedAt());
					removeFromFavoritesButton.setEnabled(!isFavItemHighlighted);
				} else {
					removeFromFavoritesButton.setVisibility(View.GONE);
					addToFavoritesButton.setVisibility(View.VISIBLE);
				}

				bidButton.setEnabled(auctionManager.isBidAllowed(auction));
			} 
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	/**
	 * The next-bid text is built, and bidAmount updated, only when bidding is allowed. INVISIBLE
	 * keeps the label's space in the layout, unlike GONE.
	 */
	public void updateMyOffer() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			if (auctionManager.isBidAllowed(auction)) {
				myOfferText.setText(buildWinningBidText());
				myOfferText.setVisibility(View.VISIBLE);
			} else {
				myOfferText.setVisibility(View.INVISIBLE);
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Fills rows from the start of the bid list, up to the number of rows: with five bids and two
	 * rows, only bids 0 and 1 are shown. A null list shows the no-offer label. An empty list hides
	 * it and fills no rows.
	 */
	public void updateOffers() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			List<MetricsEvent> bids = auctionManager.getBids(auction.getAmount());
		
			if (bids != null) {
				int bidCount = Math.min(bids.size(), bidInfoRows.length);
			    for( int i = 0; i < bidCount; ++i )
			    {
			    	bidInfoRows[i].setBid(bids.get(i));
			    }
			    noOfferText.setVisibility( View.GONE );
			}
			else
			{
				noOfferText.setVisibility( View.VISIBLE );
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Written by buildWinningBidText each time the next-bid text is built.
	 */
	private int bidAmount;
	/**
	 * Priority 0 is shown as the qualifying round, and any other value as a numbered round:
	 * priority 3 gives the round string, a space, 3 and a trailing space.
	 */
	public void updateRoundLabel() 
	{
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			if ( auction.getPriority() == 0 )
				roundLabel.setText( new StringBuilder()
					.append( getResources().getString(R.string.DlgAuction_qual_round) )
					.append( " " )
					.toString() );
		    else
		    	roundLabel.setText( new StringBuilder()
	    			.append( getResources().getString(R.string.DlgAuction_round) )
					.append( " " )
					.append( auction.getPriority() )
					.append( " " )
					.toString() );
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * The signed-in user's id, set in onCreate and compared with the auction's balance and id
	 * list.
	 */
	long myTeamId;
	/**
	 * Picks one of five timer backgrounds and messages. If getBalance() equals myTeamId, it is
	 * green when that id is also in getIds() and green-red when it is not. Otherwise it is yellow
	 * when the id is in getIds(), red when priority is above 0, and blue in the remaining case.
	 */
	public void updateTimerColor()
	{
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			if ( auction.getBalance() == myTeamId) 
			{
				if ( auction.getIds().indexOf(myTeamId) > -1 ) 
				{
				    timerText.setBackgroundResource(R.drawable.auction_player_timer_green);
				    nextRoundText.setText( getResources().getString( R.string.DlgAuction_qualified_as_leader ) );
				}
				else 
				{
				    timerText.setBackgroundResource(R.drawable.auction_player_timer_green_red);
				    nextRoundText.setText( getResources().getString( R.string.DlgAuction_not_qualified_but_winning ) );
				}
			} else {
				if ( auction.getIds().indexOf( myTeamId ) > -1) {
				    timerText.setBackgroundResource(R.drawable.auction_player_timer_yellow);
				    nextRoundText.setText( getResources().getString( R.string.DlgAuction_qualified ) );
				}
				else if ( auction.getPriority() > 0 )
				{
				    timerText.setBackgroundResource(R.drawable.auction_player_timer_red);
				    nextRoundText.setText( getResources().getString( R.string.DlgAuction_not_qualified_current_round ) );
				}
				else 
				{
				    timerText.setBackgroundResource(R.drawable.auction_player_timer_blue);
				    nextRoundText.setText( getResources().getString( R.string.DlgAuction_not_qualified ) );
				}
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	/**
	 * Runs from onPause when finishing and again from onDestroy. The second pass finds loadTask
	 * already nulled, and stop does nothing on a stopped timer.
	 */
	private void cleanup() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			hideLoading();
	
			// Perform clean up of observers.
			if (player != null) {
				// A shortlisted player keeps its subscription. Any other player is unsubscribed
				// with the same arguments subscribe got in onCreate.
				if (auctionManager.getFavorite(player.getCreatedAt()) == null) {
					auctionManager.unsubscribe(player.getCreatedAt(), player.getLimits().getCount());
				}
	
				auctionManager.clearPlayer(player.getCreatedAt());
			}
			auctionManager.removeListener(auctionMessageTypes, listener);
			
			// Stop the loading task.
			if (loadTask != null) {
				loadTask.cancel(true);
				loadTask = null;
			}
			if (updater != null) {
				updater.stop();
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	final void resetActionButtons() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			bidButton.setEnabled(false);
			addToFavoritesButton.setVisibility(View.GONE);
			removeFromFavoritesButton.setVisibility(View.GONE);
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	final void setTimerText(String text) {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
	        timerText.setText( text );  
		} finally {
			EventTracerManager.CallTracer.exit();
		}
    }	

	TextView latestOffersLabel;

	/**
	 * The auctioned player from AuctionManager. Its getCreatedAt() value serves as the id for
	 * favourites, subscriptions, cleanup and requests.
	 */
	Snapshot8 player;

	private Html.ImageGetter imageGetter = new PlayerImageGetter(this);

	@Override
	protected void onCreate(final Bundle savedInstance) {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			super.onCreate(savedInstance);
	
			if (!AppSession.isInitialized()) {
				finish();
				return;
			}
	
			final Intent intent = getIntent();
	
			// A missing id gives 0, which is passed to getAuctionPlayer as is.
			final long playerId = intent.getLongExtra("slast.transfers.auction.player_id", 0);
			// An IllegalStateException from any step below is logged, reported and ends the
			// activity.
			try {
				player = auctionManager.getAuctionPlayer(playerId);
	
				myTeamId = ServiceLocator.getInstance().getAccount().getUser().getId();
	
				// The loading dialog is hidden by AuctionLoadListener when an answer arrives, or
				// by cleanup.
				showLoadingDialog(getResources().getString(R.string.Loading_player));
	
				setContentView(R.layout.auction_player);
				initViews();
				setClickListeners();
				// The listener is registered before subscribing, so it is in place for any answer
				// the subscription brings.
				listener = new AuctionLoadListener(this);
	            auctionManager.addListener(auctionMessageTypes, listener);
	            auctionManager.subscribe(player.getCreatedAt(), player.getLimits().getCount());
	
	            actionBar.getButton(ActionBarButton.BACK).setOnClickListener(new BackClickListener(this));
	            actionBar.getButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
	
	            loadTask = new LoadPlayerTask(this);
	            loadTask.execute();
			} catch (IllegalStateException e) {
				Log.e(tag, String.valueOf(e.getMessage()));
				AppServices.getInstance().reportException(e);
				finish();
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	

	
	/**
	 * Request 1 is the squad-player pick started by CompareClickListener. On RESULT_OK, the
	 * auction player, the chosen squad player and the club's away jersey headers go to
	 * ComparePlayersActivity through its static setter before it is started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			switch (requestCode) {
			case 1:
				if(resultCode == Activity.RESULT_OK) {
					long id = data.getLongExtra("playerID", 0);
        			
        			Snapshot8 squadPlayer = SquadManager.getInstance().getPlayer(id);
        			
				    ComparePlayersActivity.setCompareData(player, squadPlayer, ClubManager.getInstance().getAwayJerseyHeaders());
        			Intent i = new Intent(this, ComparePlayersActivity.class);
        			startActivity(i);
				}
				break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
            }
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	/**
	 * cleanup runs only when the activity is finishing. The registry is told of the pause even if
	 * super.onPause or cleanup throws.
	 */
	@Override
	protected void onPause() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			try {
				super.onPause();
				if (isFinishing()) {
					cleanup();
				}
			} finally {
				ActivityRegistry.getInstance().onActivityPaused(this);
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}
	
	
	/**
	 * The registry is told first. cleanup then runs after super.onDestroy, inside both destroy
	 * scopes.
	 */
	@Override
	protected void onDestroy() {
		EventTracerManager.CallTracer.enter(new Object[]{this});
		try {
			ActivityRegistry.getInstance().onActivityDestroyed(this);
			EventTracerManager.DestroyTracer.enter();
			try {
				SessionManager.DestroyScope.enter();
				try {
					super.onDestroy();
					cleanup();
				} finally {
					SessionManager.DestroyScope.exit();
				}
			} finally {
				EventTracerManager.DestroyTracer.exit();
			}
			// notify the trackers when their destroy scope did not handle this activity
			if (!SessionManager.DestroyScope.isHandled()) {
				SessionManager.getInstance().onDestroyed(this);
			}
			if (!EventTracerManager.DestroyTracer.isHandled()) {
				EventTracerManager.getInstance().onDestroyed(this);
			}
		} finally {
			EventTracerManager.CallTracer.exit();
		}
	}

	/**
	 * An error result equal to this value opens NotEnoughTokensDialog in ActionListener.
	 */
	static final int NOT_ENOUGH_TOKENS = 11;

	/** Shows everything that follows from the auction as it now stands. */
	final void showAuction() {
		updateRoundLabel();
		updateTimerColor();
		updateOffers();
		updateMyOffer();
		updateButtons();
	}

	/** Fills the player card while the auction's latest bid is asked for. */
	static final class LoadPlayerTask extends AsyncTask<Void, Void, Player> {
		private final AuctionPlayerActivity activity;

		LoadPlayerTask(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		/**
		 * Builds the Player model off the UI thread, and onPostExecute reads its details.
		 */
		@Override
		protected Player doInBackground(Void... params) {
			return new Player(activity.player);
		}

		/**
		 * Runs on the UI thread. Auction is set from the player's window before showAuction, which
		 * needs it, and only then does the countdown start.
		 */
		@Override
		protected void onPostExecute(Player player) {
			activity.playerHeader.setPlayer(activity.player);
			activity.playerHeader.setName(player.getDetails().getFirstName() + " " + player.getDetails().getLastName());
			activity.playerHeader.setValue(AmountFormatter.format(player.getDetails().getValue()));
			activity.playerHeader.setWage(AmountFormatter.format(player.getDetails().getWage()));
			activity.auction = activity.player.getWindow();
			activity.showAuction();
			activity.updater.start();
		}
	}

	/** A row of the latest bids: the round and what was bid. */
	static final class BidRowView {
		private final TextView roundText;
		private final TextView amountText;
		private final AuctionPlayerActivity activity;

		/**
		 * The container must be a LinearLayout. Both text views get width 0 and weight 1, so they
		 * split the row evenly.
		 */
		BidRowView(AuctionPlayerActivity activity, View container) {
			this.activity = activity;
			LinearLayout row = (LinearLayout) container;
			roundText = new TextView(activity);
			amountText = new TextView(activity);
			row.addView(roundText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			row.addView(amountText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}

		/**
		 * Shows the bid's count after the round string, and its limit as a formatted amount.
		 */
		void setBid(MetricsEvent bid) {
			roundText.setText(activity.getResources().getString(R.string.DlgAuction_round) + " " + bid.getCount());
			amountText.setText(AmountFormatter.format(bid.getLimit()));
		}
	}

	/** Counts the auction's time left down once a second. */
	static final class AuctionRefreshListener {
		private final AuctionPlayerActivity activity;
		/**
		 * Null while stopped. start and stop both synchronize on this object, so a second start
		 * while running is ignored.
		 */
		private Timer timer;

		AuctionRefreshListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		synchronized void start() {
			if (timer == null) {
				// A daemon timer, so it does not keep the process alive. Each tick posts to the UI
				// thread, because the timer text may only be changed there.
				timer = new Timer(true);
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (activity.auction != null) {
									// getOffset() is compared with the current time in
									// milliseconds. 90,000 ms left is shown as a formatted
									// duration, and zero or less shows the finished label.
									long left = activity.auction.getOffset() - System.currentTimeMillis();
									activity.setTimerText(left > 0 ? AmountFormatter.formatDuration(left)
											: activity.getResources().getString(R.string.FrmTransfers_finished_label));
								}
							}
						});
					}
				}, 0, 1000);
			}
		}

		synchronized void stop() {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
	}

	/** The auction's latest state, asked for or pushed: the screen shows it. */
	static final class AuctionLoadListener extends ResponseListener {
		private final AuctionPlayerActivity activity;

		AuctionLoadListener(AuctionPlayerActivity activity) {
			super(RequestType.AUCTION_GET_LATEST_BID, activity.getHandler());
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new AuctionLoadListener(activity);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			// Only a success callback is registered, and any answer hides the loading dialog. A
			// Ledger is taken only while player is set and its getAmount() matches that of the
			// player's window, so answers for other auctions are dropped.
			return Collections.singletonList(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideLoading();
					Object result = answer.getResult();
					if (result instanceof Ledger && activity.player != null
							&& ((Ledger) result).getAmount() == activity.player.getWindow().getAmount()) {
						activity.auction = (Ledger) result;
						activity.showAuction();
					}
				}
			}));
		}
	}

	/** The answer to a bid or a shortlist change: the screen follows; short of tokens says so. */
	static final class ActionListener extends ModuleListener {
		private final AuctionPlayerActivity activity;

		ActionListener(AuctionPlayerActivity activity) {
			super(null, activity.getHandler());
			this.activity = activity;
		}

		@Override
		public ModuleListener clone() {
			return new ActionListener(activity);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			// On success the auction is replaced only when a Ledger comes back, but the screen is
			// redrawn either way.
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					if (answer.getResult() instanceof Ledger) {
						activity.auction = (Ledger) answer.getResult();
					}
					activity.showAuction();
				}
			}));
			// The result is compared with NOT_ENOUGH_TOKENS as an Integer. Any other result,
			// including null, opens ActionNotPossibleDialog.
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					Class<?> alert = Integer.valueOf(NOT_ENOUGH_TOKENS).equals(answer.getResult()) ? NotEnoughTokensDialog.class
							: ActionNotPossibleDialog.class;
					activity.startActivity(new Intent(activity, alert));
				}
			}));
			return callbacks;
		}
	}

	/** Sends the player's request of the given type: a bid or a shortlist change. */
	final void sendPlayerRequest(RequestType type) {
		// Both ActionListener callbacks hide this progress indicator. The request carries only the
		// player's getCreatedAt() value as its id.
		showProgress();
		auctionManager.sendRequest(type, Request.newBuilder().setId(player.getCreatedAt()).build(), new ActionListener(this));
	}

	static final class BidClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		BidClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.sendPlayerRequest(RequestType.AUCTION_BID);
		}
	}

	static final class AddFavoriteClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		AddFavoriteClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.sendPlayerRequest(RequestType.ADD_TO_SHORTLIST);
		}
	}

	static final class RemoveFavoriteClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		RemoveFavoriteClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.sendPlayerRequest(RequestType.REMOVE_FROM_SHORTLIST);
		}
	}

	/** Lets the manager pick a squad player to compare with (request 1). */
	static final class CompareClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		CompareClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Request code 1 must match the case handled in onActivityResult.
			SelectPlayerActivity.launch(activity, 1, false, activity.player.getCreatedAt(), 0);
		}
	}

	static final class BackClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		BackClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Finishing makes onPause run cleanup.
			activity.finish();
		}
	}

	static final class HelpClickListener implements View.OnClickListener {
		private final AuctionPlayerActivity activity;

		HelpClickListener(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			HelpActivity.show(activity, "transfers");
		}
	}

	/** The money icon in the winning bid's text. */
	static final class PlayerImageGetter implements Html.ImageGetter {
		private final AuctionPlayerActivity activity;

		PlayerImageGetter(AuctionPlayerActivity activity) {
			this.activity = activity;
		}

		/**
		 * Returns the money icon at its intrinsic size for every img tag, whatever its source.
		 * Without bounds the drawable would draw nothing inside the text.
		 */
		@Override
		public Drawable getDrawable(String source) {
			Drawable icon = activity.getResources().getDrawable(R.drawable.action_bar_money_icon);
			icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
			return icon;
		}
	}
}
