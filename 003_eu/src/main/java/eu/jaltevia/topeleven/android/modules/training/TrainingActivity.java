/*
 * Runs the training screen: three training cards with countdowns, a resting card, and a squad list
 * whose rows open player dialogs. Taps start dialog activities with request codes.
 * onActivityResult turns their OK results into SquadManager requests for training, skill-point
 * saves or express rest. Each request is answered by an AnswerListener subclass that hides the
 * progress and refreshes the cards and list. A Timer ticks every second and posts the countdown
 * updates to the UI thread. The listeners and onActivityResult share the click state,
 * skillPointsByPlayer and savedPlayers; clickedTrainingId, clickedPlayerId and the list mode
 * survive recreation through the saved bundle.
 */
package eu.jaltevia.topeleven.android.modules.training;

import data.model.Player;

import app.proto.Snapshot8;
import app.proto.Thresholds;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import eu.jaltevia.topeleven.android.AppSession;
import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.SlideListener;
import eu.jaltevia.topeleven.android.gui.SlideView;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.dialog.ActionNotPossibleDialog;
import eu.jaltevia.topeleven.android.modules.dialog.ConfirmationDialog;
import eu.jaltevia.topeleven.android.modules.help.HelpActivity;
import eu.jaltevia.topeleven.android.modules.training.dialogs.BuySkillPointsDialog;
import eu.jaltevia.topeleven.android.modules.training.dialogs.ExpressRestPopup;
import eu.jaltevia.topeleven.android.modules.training.dialogs.PlayerInjuredDialog;
import eu.jaltevia.topeleven.android.modules.training.dialogs.PlayerLearnedStarDialog;
import eu.jaltevia.topeleven.android.modules.training.dialogs.TrainingConfirmDialog;
import eu.jaltevia.topeleven.android.network.requests.RequestType;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.ClickGuard;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.player.PlayerDialogActivity;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The Class TrainingActivity.
 */
public class TrainingActivity extends BaseActivity {
	
	/** Logger tag for this class. */
	final static String TAG = TrainingActivity.class.getSimpleName();
	
	/** The Constant SQUAD_REQUESTS. */
	private static final RequestType[] SQUAD_REQUESTS = 
		{RequestType.GET_SQUAD_BROADCAST, RequestType.RESTING, RequestType.AUCTION_SCOUT_BUY_PLAYER, RequestType.CHANGE_PLAYER_DATA};
	
	/** The timer. */
	private Timer timer;
	
	/** The check timers. */
	boolean timeCheckEnabled = true;
	
	/**  Boolean to enable/disable touch action */
	boolean touchEnabled = true;
	
	/** The green button action listener */
	private View.OnClickListener greenButtonListener = new GreenButtonClickListener(this);

	/** The stretching view. */
	private TrainingView stretchingView;
	
	/** The cardio view. */
	private TrainingView cardioView;
	
	/** The match view. */
	private TrainingView matchView;
	
	/** The resting view. */
	TrainingRestingView restingView;
	
	/** The header view. */
	private TrainingHeaderView headerView;
	
	/** The squad list. */
	private ListView squadList;
	
	/** The adapter. */
	private TrainingAdapter adapter;
	
	/** The action bar. */
	ActionBarView actionBar;
	
	/** The tabs. */
	TabbedSlideView tabs;
	
	/** Option click listeners. */
	private View.OnClickListener cardioListener, matchListener, experienceListener, focusListener, restAllListener; 
	
	/** The listener for training requests. */
	private ModuleListener trainingListener;
	
	/** The listener when trying to save skill points. */
	private ModuleListener skillPointsListener;
	
	/** The listener for squad related requests. */
	private ModuleListener squadBroadcastListener;
	
	/** The listener for match in progress change event. */
	private ModuleListener matchProgressListener;
	
	/** The listener when trying to perform express rest. */
	private ModuleListener expressRestListener;
	
	/** The skill points by player. */
	HashMap<Long, Integer> skillPointsByPlayer;
	/** The players last sent to be saved, as they were before. */
	List<Snapshot8> savedPlayers = new LinkedList<Snapshot8>();

	/** The clicked player id. */
	long clickedPlayerId;
	
	/** The clicked training id. */
	int clickedTrainingId;
	
	/** The selected training type. */
	int selectedTrainingType;

	/** The clicked view type. */
	TrainingView clickedView;

	/**
	 * One stretch listener serves all three training cards, because it reads the training from
	 * whichever card was tapped. The five row listeners are only stored here; setupSquadList hands
	 * them to the adapter, so this must run before setupSquadList or the rows would get null
	 * listeners.
	 */
	private void createClickListeners(){
		// training
		TrainingStretchClickListener stretchingListener = new TrainingStretchClickListener(this);
		stretchingView.setOnClickListener( stretchingListener );
		cardioView.setOnClickListener( stretchingListener );
		matchView.setOnClickListener( stretchingListener );
				
		cardioListener = new TrainingCardioClickListener(this);
		matchListener = new TrainingMatchClickListener(this);
		experienceListener = new ExperienceClickListener(this);
		focusListener = new FocusChangedListener(this);
		restAllListener = new RestAllClickListener(this);
	}
	
	/**
	 * These must exist before onCreate registers them with SquadManager and the EventBus, and
	 * before checkPendingActions adds them; each is bound to the handler that getHandler returns.
	 */
	private void createModuleListeners(){
		trainingListener = new AnimationState(this, getHandler());
		skillPointsListener = new SkillPointsListener(this, getHandler());
		squadBroadcastListener = new SquadBroadcastListener(this, getHandler());
		matchProgressListener = new MatchProgressListener(this, getHandler());
		expressRestListener = new ExpressRestListener(this, getHandler());
	}
	
    /**
     * The casts need the training layout to hold views of these types under these ids, so this
     * runs after setContentView and before any setup that reads the fields.
     */
    private void findViews() {
		squadList = (ListView) findViewById(R.id.training_squad_list);
		actionBar = (ActionBarView) findViewById(R.id.training_action_bar);
		stretchingView = (TrainingView) findViewById(R.id.training_exercises_stretching);
		cardioView = (TrainingView) findViewById(R.id.training_exercises_cardio);
		matchView = (TrainingView) findViewById(R.id.training_exercises_match);
		tabs = (TabbedSlideView) findViewById(R.id.training_tabs);
		restingView = (TrainingRestingView) findViewById(R.id.training_exercises_resting);
	}
	
	/**
	 * Builds the list with the header as its first row, then fills the cards from SquadManager and
	 * runs both countdowns once, so the cards are right before the first timer tick. Mode 1 is the
	 * training view; the adapter and header start in the same mode, and every later switch sets
	 * both.
	 */
	private void setupSquadList(){
		SquadManager squadManager = SquadManager.getInstance();
		
		adapter = new TrainingAdapter(this, cardioListener, matchListener, experienceListener, focusListener, restAllListener);
		adapter.setMode(1);
		headerView = TrainingHeaderView.create(this);
		headerView.setMode(1);
		squadList.addHeaderView(headerView);
		squadList.setAdapter(adapter);
		
		// training types: 1 stretching, 2 cardio, 3 match
		stretchingView.setTraining(squadManager.getTraining(1));
		cardioView.setTraining(squadManager.getTraining(2));
		matchView.setTraining(squadManager.getTraining(3));
		restingView.setResting(squadManager.getRestingCount(), squadManager.getRestingMax());
		updateTrainingTimers();
		updateRestingTimer();
	}
	
	/**
	 * The button is enabled only while getAutoAssignCount is above 0; this runs again after a save
	 * and whenever the squad changes.
	 */
	final void updateAutoAssignButton() {
		actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).setEnabled(SquadManager.getInstance().getAutoAssignCount() > 0);
	}
	
	/**
	 * Update the progress indicators on each training card.
	 */
	final void updateTrainingTimers(){
		// While timeCheckEnabled is false, neither timer update touches the cards.
		if (timeCheckEnabled){
			SquadManager squadManager = SquadManager.getInstance();
			// Each card compares its end time in ms with the device clock. An end in the future
			// shows the remaining ms and blocks clicks; any other end, zero included, clears the
			// countdown and allows clicks. For example, a cardio end 90000 ms after now gives
			// 90000 ms left and an unclickable card, and the next tick gives about 89000.
			long now = Calendar.getInstance().getTimeInMillis(); 
			long stretch = squadManager.getTrainingEndTime(1);
			long cardio = squadManager.getTrainingEndTime(2);
			long match = squadManager.getTrainingEndTime(3);
			
			if (stretch > now){
				int timeLeft = (int) (stretch - now);
				stretchingView.setDisabledTimeLeft(timeLeft);
				stretchingView.setClickable(false);
			}else{
				stretchingView.setDisabledTimeLeft(0);
				stretchingView.setClickable(true);
			}
			
			if (cardio > now){
				int timeLeft = (int) ( cardio - now );
				cardioView.setDisabledTimeLeft(timeLeft);
				cardioView.setClickable(false);
			}else{
				cardioView.setDisabledTimeLeft(0);
				cardioView.setClickable(true);
			}
			if (match > now){
				int timeLeft = (int) ( match - now );
				matchView.setDisabledTimeLeft(timeLeft);
				matchView.setClickable(false);
			}else{
				matchView.setDisabledTimeLeft(0);
				matchView.setClickable(true);
			}
		}
	}
	
	/**
	 * Update resting timers.
	 */
	final void updateRestingTimer(){
		if (timeCheckEnabled){
			long now = Calendar.getInstance().getTimeInMillis(); 
			long resting = SquadManager.getInstance().getExpressRestEndTime();
			// An end time equal to now still sets the view, to 0 ms left. Once the end time has
			// passed, a countdown still shown is set to 0 ms left.
			if (resting >= now){
				// For example, an end 5000 ms ahead sets 5000 ms left. The getTimeLeft check keeps
				// a card already at 0 from being reset on every tick.
				restingView.setTimeLeft((int)(resting - now));
			}else if (restingView.getTimeLeft() > 0){
				restingView.setTimeLeft(0);
			}
		}
	}
	
	/**
	 * Home finishes the screen, help opens the help page, and team intensity toggles the list
	 * mode. The auto-assign button is width-limited by a dimension, and its enabled state is set
	 * before its listener is attached. The green button is only created, hidden, here: onResume
	 * gives it a listener and updateGreenButton decides its visibility.
	 */
	private void setupActionBar(){
		Resources resources = getResources();
		actionBar.addButton(ActionBarButton.HOME).setOnClickListener(new HomeClickListener(this));
		actionBar.addButton(ActionBarButton.HELP).setOnClickListener(new HelpClickListener(this));
		actionBar.addCurrency(ActionBarItem.RESTS);
		actionBar.addButton(ActionBarButton.TEAM_INTENSITY);
		actionBar.getButton(ActionBarButton.TEAM_INTENSITY).setOnClickListener(new TeamIntensityClickListener(this));
		actionBar.addButton(ActionBarButton.AUTO_ASSIGN_RIGHT);
		actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).setMaxWidth(resources.getDimensionPixelSize(R.dimen.training_auto_assign_width));
		actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).setText(resources.getString(R.string.Btn_auto_training) + " ");
		updateAutoAssignButton();

		actionBar.getButton(ActionBarButton.AUTO_ASSIGN_RIGHT).setOnClickListener(new AutoAssignClickListener(this, resources));
		//green button - rest all players, hidden by default
		Button green = actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		green.setText(resources.getString(R.string.Btn_Rest_All_Label) + " ");
		green.setVisibility(View.GONE);
	}
	
	private void setupTabs() {
		// Each selected slide re-evaluates the green button, since it may only show on the resting
		// tab.
		tabs.addListener(new BaseDialog(this));
	}
	
	/**
	 * Cancels the timer so no task keeps posting updates to a closing screen. Then detaches each
	 * module listener from the same request types or bus event it was attached to. Called from
	 * onPause when finishing and from onDestroy.
	 */
	private void unregisterListeners(){
		if (timer != null) 
			timer.cancel();

		SquadManager sm = SquadManager.getInstance();
		
		sm.removeListener(RequestType.TRAINING, trainingListener);
		sm.removeListener(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, skillPointsListener);
		sm.removeListeners(SQUAD_REQUESTS, squadBroadcastListener);
		sm.removeListener(RequestType.EXPRESS_REST, expressRestListener);
		
		EventBus.getInstance().unsubscribe(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);
	}
    
    /**
     * Attaches the green button listener.
     */
    @Override
    protected void onResume(){
    	super.onResume();
		// When onCreate finished early without a session, actionBar was never found and stays
		// null; the green button exists only after setupActionBar. A new guarded listener is set
		// on every resume.
		if(actionBar != null) {
	    	Button green = actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
	    	if (green != null) {
	    		green.setOnClickListener(new ClickGuard(greenButtonListener));
	    	}
		}
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While touchEnabled is false, every touch is reported as handled and never dispatched, so
		// no view on the screen reacts.
		if (touchEnabled)
			return super.dispatchTouchEvent(ev);
		else
			return true;
	}
    
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		SquadManager squadManager = SquadManager.getInstance();
		
		// Codes 1, 2, 4 and 6 come from dialogs this screen starts: the training confirmation, the
		// row player dialogs, the auto-assign confirmation and the express rest popup. Code 5
		// refreshes too; code 3, from the injury dialog, has no case and goes to the default.
		switch (requestCode) {
        	//Express Rest finished
			case 6: {
				if(resultCode == RESULT_OK) {
					// Perform the Express Rest Server call in case user didn't cancel
					showProgress();
					squadManager.removeListener(RequestType.EXPRESS_REST, expressRestListener);
					squadManager.requestExpressRest(expressRestListener);
				}
				break;
        	}
			case 1: {
				if(resultCode == RESULT_OK) {
					showProgress();
					squadManager.removeListener(RequestType.TRAINING, trainingListener);
					// clickedTrainingId is the value the tapped card stored, or the one restored
					// after recreation.
					squadManager.scheduleTraining(clickedTrainingId, trainingListener);
				}
				break;
        	}
        	case 2: {
				if(resultCode == RESULT_OK) {
					refreshAdapter();
				}
        		// This runs whatever the result, so any request SquadManager still reports pending
        		// gets its listener back and a progress indicator.
        		checkPendingActions();
        		break;
        	}
			
			case 4: {
				if(resultCode == RESULT_OK) {
                    showProgressWithMessage(getResources().getString(R.string.FrmTraining_popup_saving_training));
                    
                    // Only players with neither getFlagD nor getFlagE set are sent. savedPlayers
                    // is a fresh list on each save. It holds what createPlayerData returns for
                    // each of those players, while players holds what applySkillPoints returns.
                    // SkillPointsListener later compares the star levels in savedPlayers with the
                    // squad after the save.
                    LinkedList<Snapshot8> players = new LinkedList<Snapshot8>();
                    savedPlayers = new LinkedList<Snapshot8>();
                    for(Snapshot8 squadPlayer : squadManager.getSquad()) {
                        if(!squadPlayer.getHeader().getFlagD() && !squadPlayer.getHeader().getFlagE()) {
                            Snapshot8 playerData = PlayerDialogActivity.createPlayerData(squadPlayer.getCreatedAt());
                            savedPlayers.add(playerData);
                            playerData = TrainingStats.applySkillPoints(playerData);
                             
                            players.add(playerData);
                        }
                    }

                    squadManager.removeListener(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, skillPointsListener);
                    squadManager.savePlayers(players, skillPointsListener);
				}
				break;
			}
			
			case 5: {
				if(resultCode == RESULT_OK) {
					updateAutoAssignButton();
					refreshAdapter();
				}
				checkPendingActions();
                break;
			}
				
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}
	
	/**
	 * Reattaches the listener for each kind of request SquadManager still reports pending. An
	 * answer that arrives after the screen was recreated or a dialog closed then still hides the
	 * progress and updates the views. Each pending kind shows progress; with none pending, nothing
	 * is shown.
	 */
	private void checkPendingActions() {
		SquadManager squadManager = SquadManager.getInstance();
		
		if(squadManager.getPendingTrainingCount() != 0) {
			showProgress();
			squadManager.addListener(RequestType.TRAINING, trainingListener);
		}
		
		if(squadManager.hasPendingSkillPoints()) {
			showProgress();
			squadManager.addListener(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, skillPointsListener);
		}
		
		if(squadManager.hasPendingExpressRest()) {
			showProgress();
			squadManager.addListener(RequestType.EXPRESS_REST, expressRestListener);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a session the screen closes before any layout or listener is set up.
		if(!AppSession.isLoggedIn()) {
			finish();
			return;
		}
		
		setContentView(R.layout.training);

		// Order matters: module listeners, views, tabs and action bar, then click listeners.
		// setupSquadList needs both the found views and those click listeners.
		createModuleListeners();
		findViews();
		setupTabs();
		setupActionBar();
		createClickListeners();
		
		setupSquadList();

		// The timer starts once here and is cancelled only in unregisterListeners.
		startTimer();
			
		//listen for match in progress changes
		EventBus.getInstance().subscribe(RequestType.MATCH_IN_PROGRESS_CHANGE, matchProgressListener);

		// One listener receives answers for all four SQUAD_REQUESTS types.
		SquadManager.getInstance().addListeners(SQUAD_REQUESTS, squadBroadcastListener);
		// AutoAssignClickListener fills this map and SkillPointsListener clears it.
		skillPointsByPlayer = SquadManager.getInstance().getSkillPointsByPlayer();
		
		if(savedInstanceState != null) {
			// current view
			int position = savedInstanceState.getInt("getCurrentViewIndex");
			tabs.setActiveTab(position);
			
			clickedPlayerId = savedInstanceState.getLong("playerClickedId");
			int clickedTrainingType = savedInstanceState.getInt("trainingClickedId", 0);
			// The saved training id is matched against each card's getWarning value to find the
			// clicked card again. With no match, clickedView stays null and AnimationState then
			// shows no gain.
			if(clickedTrainingType == (stretchingView.getTraining().getWarning())) {
				clickedView = stretchingView;
			} else if(clickedTrainingType == (cardioView.getTraining().getWarning())) {
				clickedView = cardioView;
			} else if(clickedTrainingType == (matchView.getTraining().getWarning())) {
				clickedView = matchView;
			}
			
			clickedTrainingId = clickedTrainingType;
			// The mode falls back to 1 when no adapter mode was saved; the adapter and header get
			// the same value.
			int mode = savedInstanceState.getInt("trainingAdapterMode", 1);
			adapter.setMode(mode);
			headerView.setMode(mode);
		}
		
		// listen again for requests that are still pending
        checkPendingActions();
	}
	
	/**
	 * Schedules the timer task every second. */
	private void startTimer() {
		TrainingTimerTask timerTask = new TrainingTimerTask(this);
		timer = new Timer();
		// Initial delay 0 and period 1000 ms; at a fixed rate the Timer runs missed ticks in quick
		// succession to catch up.
		timer.scheduleAtFixedRate(timerTask, 0, 1000);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
		@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// current view
		outState.putInt("getCurrentViewIndex", tabs.getCurrentViewIndex());
		// These keys are read back in onCreate, which recovers clickedView from the training id.
		outState.putInt("trainingClickedId", clickedTrainingId);
		outState.putLong("playerClickedId", clickedPlayerId);
		if(adapter != null) {
			outState.putInt("trainingAdapterMode", adapter.getMode());
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Listeners are removed here only when finishing. While another activity, such as a
		// dialog, covers this one, answers to its requests still arrive.
		if (isFinishing()) {
			unregisterListeners();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// This also covers destruction without finishing, such as a configuration change, after
		// which onCreate registers the new instance's listeners.
		unregisterListeners();
	}

	void refreshAdapter(){
		// The adapter reads the squad from SquadManager on every call, so notifying it is enough
		// to show changes.
		adapter.refresh();
	}

	/** The tab of the resting card. */
	static final int RESTING_TAB = 3;

	/** Opens a dialog about the player of the tapped row for the given request. */
	final void openPlayerDialog(View row, Class<?> dialog, int requestCode) {
		// The view passed in must be a TrainingListItemView, or the cast throws. With no player,
		// nothing opens and clickedPlayerId keeps its value; otherwise the id goes to the dialog
		// as "playerId", and the result returns through onActivityResult with requestCode.
		Player player = ((TrainingListItemView) row).getPlayer();
		if (player != null) {
			clickedPlayerId = player.getId();
			startActivityForResult(new Intent(this, dialog).putExtra("playerId", clickedPlayerId), requestCode);
		}
	}

	/** The green rest-all button shows on the resting card while someone rests. */
	final void updateGreenButton() {
		Button green = actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT);
		if (green != null) {
			// For example, two resting players on tab index 3 make the button visible; no one
			// resting, or any other tab, hides it. The button is null until setupActionBar creates
			// it.
			boolean resting = SquadManager.getInstance().getRestingCount() > 0;
			green.setVisibility(resting && tabs.getCurrentViewIndex() == RESTING_TAB ? View.VISIBLE : View.GONE);
		}
	}

	/** The squad, a row a player, drawn in the current mode: 1 training, 2 roles. */
	static final class TrainingAdapter extends BaseAdapter {
		/**
		 * The adapter keeps no list of its own: count, items and ids come from SquadManager's
		 * squad on each call.
		 */
		private final TrainingActivity activity;
		private final View.OnClickListener roles, ability, skillPoints, injury, condition;
		private int mode = 1;

		TrainingAdapter(TrainingActivity activity, View.OnClickListener roles, View.OnClickListener ability,
				View.OnClickListener skillPoints, View.OnClickListener injury, View.OnClickListener condition) {
			this.activity = activity;
			this.roles = roles;
			this.ability = ability;
			this.skillPoints = skillPoints;
			this.injury = injury;
			this.condition = condition;
		}

		void setMode(int mode) {
			this.mode = mode;
			// Redraws every row; the header is updated separately through its own setMode.
			notifyDataSetChanged();
		}

		int getMode() {
			return mode;
		}

		void refresh() {
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// ListView treats the added header row apart from this adapter, so these positions
			// count players only.
			return SquadManager.getInstance().getSquad().size();
		}

		@Override
		public Snapshot8 getItem(int position) {
			return SquadManager.getInstance().getSquad().get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the player's getCreatedAt value, the same key savedPlayers and
			// skillPointsByPlayer use.
			return getItem(position).getCreatedAt();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view is reused only when it is a TrainingListItemView. Each call sets the
			// mode, the player and all five listeners again, so a reused row keeps nothing from
			// its previous player.
			TrainingListItemView row = convertView instanceof TrainingListItemView ? (TrainingListItemView) convertView
					: TrainingListItemView.create(activity);
			row.setMode(mode);
			row.setPlayer(new Player(getItem(position)));
			row.setRolesClickListener(roles);
			row.setSpecialAbilityClickListener(ability);
			row.setSkillPointsClickListener(skillPoints);
			row.setInjuryClickListener(injury);
			row.setConditionClickListener(condition);
			return row;
		}
	}

	/** The captions over the squad list's columns for the current mode. */
	static final class TrainingHeaderView extends View {
		private int mode = 1;
		/** A row laid out to the header's width: its columns place the captions. */
		private final TrainingListItemView row;

		TrainingHeaderView(Context context) {
			super(context);
			// The first row loads the sizes and paints all rows share, the caption's among them.
			row = TrainingListItemView.create(context);
			setBackgroundResource(R.drawable.training_player_container);
		}

		static TrainingHeaderView create(TrainingActivity activity) {
			return new TrainingHeaderView(activity);
		}

		void setMode(int mode) {
			this.mode = mode;
			invalidate();
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The height comes from TrainingListItemView.headerHeight and the width from the list.
			// The inner row is measured with the same specs, giving its rects for the width the
			// captions are placed in.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), TrainingListItemView.headerHeight);
			row.measure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Resources res = getResources();
			// Mode 1 uses the name, condition and training captions; any other mode uses name,
			// preferred position and special ability. Each caption is drawn over the column at the
			// same index.
			String[] captions = mode == 1
					? new String[] { res.getString(R.string.FrmLineUp_grdPlayers_Name), res.getString(R.string.FrmLineUp_grdPlayers_Condition),
							res.getString(R.string.Training) }
					: new String[] { res.getString(R.string.FrmLineUp_grdPlayers_Name), res.getString(R.string.FrmLineUp_grdPlayers_PrefPos),
							res.getString(R.string.FrmLineUp_grdPlayers_Special) };
			// "Training" stands over the training's progress and gain.
			Rect[] columns = mode == 1 ? new Rect[] { row.nameRect, row.injuryRect, new Rect(row.progressRect.left, 0, row.skillPointsBoxRect.right, 0) }
					: new Rect[] { row.nameRect, row.rolesBoxRect, row.specialAbilityBoxRect };
			// ascent is negative, so the baseline lies below the middle by half its size, roughly
			// centring the text. For example, height 40 and ascent -12 give 20 + 6 = 26.
			// getHeight() / 2 is integer division, so odd heights round down.
			float baseline = getHeight() / 2 - TrainingListItemView.headerPaint.ascent() / 2;
			for (int i = 0; i < captions.length; i++) {
				// Only each column's exact horizontal centre is used as the caption's x, so the
				// zero top and bottom of the training column do no harm.
				canvas.drawText(captions[i], columns[i].exactCenterX(), baseline, TrainingListItemView.headerPaint);
			}
		}
	}

	/** A training card: it is kept as the clicked one and its training is offered for confirmation (request 1). */
	static final class TrainingStretchClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		TrainingStretchClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// createClickListeners sets this listener only on the three training cards, so the
			// cast holds. The card's getWarning value is stored for onActivityResult and also
			// given to the dialog as "trainingId".
			TrainingView card = (TrainingView) v;
			activity.clickedView = card;
			activity.clickedTrainingId = card.getTraining().getWarning();
			activity.startActivityForResult(new Intent(activity, TrainingConfirmDialog.class)
					.putExtra("trainingId", activity.clickedTrainingId), 1);
		}
	}

	/** A row's roles: the player may learn one. */
	static final class TrainingCardioClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		TrainingCardioClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the roles dialog for the row's player; request 2 refreshes the list on OK.
			activity.openPlayerDialog(v, LearnNewRoleDailog.class, 2);
		}
	}

	/** A row's special ability: the player may learn one. */
	static final class TrainingMatchClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		TrainingMatchClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens the special ability dialog; it shares request 2 and its refresh with the roles
			// dialog.
			activity.openPlayerDialog(v, LearnSpecialAbilityDialog.class, 2);
		}
	}

	/** A row's skill points: they are distributed, or more are bought. */
	static final class ExperienceClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		ExperienceClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The skill points dialog also returns with request 2, so a change there refreshes the
			// rows.
			activity.openPlayerDialog(v, BuySkillPointsDialog.class, 2);
		}
	}

	/** A row's injury: what the player suffers. */
	static final class FocusChangedListener implements View.OnClickListener {
		private final TrainingActivity activity;

		FocusChangedListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Request 3 has no case in onActivityResult, so its result goes to the superclass and
			// the list is not refreshed.
			activity.openPlayerDialog(v, PlayerInjuredDialog.class, 3);
		}
	}

	/** A row's condition: the whole squad may rest at once (request 6). */
	static final class RestAllClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		RestAllClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The popup reports back with request 6, which sends the express rest request on OK.
			ExpressRestPopup.show(activity, 6);
		}
	}

	static final class GreenButtonClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		GreenButtonClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Uses the same popup and request code as a row's condition; onResume wraps this
			// listener before setting it on the green button.
			ExpressRestPopup.show(activity, 6);
		}
	}

	static final class HomeClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		HomeClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Finishing lets onPause unregister the listeners, since isFinishing is then true.
			activity.finish();
		}
	}

	static final class HelpClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		HelpClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Opens help with the "training" key.
			HelpActivity.show(activity, "training");
		}
	}

	/** Switches the list between training and roles. */
	static final class TeamIntensityClickListener implements View.OnClickListener {
		private final TrainingActivity activity;

		TeamIntensityClickListener(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Toggles between 1 and 2; any other mode goes to 1. For example, mode 2 becomes 1.
			// The adapter and header get the same value, so the captions match the rows.
			int mode = activity.adapter.getMode() == 1 ? 2 : 1;
			activity.adapter.setMode(mode);
			activity.headerView.setMode(mode);
		}
	}

	/** Distributes every player's skill points and asks to save them (request 4). */
	static final class AutoAssignClickListener implements View.OnClickListener {
		private final TrainingActivity activity;
		private final Resources resources;

		AutoAssignClickListener(TrainingActivity activity, Resources resources) {
			this.activity = activity;
			this.resources = resources;
		}

		@Override
		public void onClick(View v) {
			// Only players with getCountE above 0 are written, keyed by getCreatedAt; entries
			// already in the map stay. The save itself starts only when the confirmation returns
			// OK with request 4.
			for (Snapshot8 player : SquadManager.getInstance().getSquad()) {
				if (player.getHeader().getCountE() > 0) {
					activity.skillPointsByPlayer.put(player.getCreatedAt(), player.getHeader().getCountE());
				}
			}
			ConfirmationDialog.show(activity, resources.getString(R.string.Btn_auto_training),
					resources.getString(R.string.FrmTraining_popup_saving_training), 4);
		}
	}

	/** Shows the rest-all button with the resting card. */
	static final class BaseDialog implements SlideListener {
		private final TrainingActivity activity;

		BaseDialog(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSlideSelected(SlideView view, int index) {
			// Runs on every slide selection, so leaving or reaching the resting tab hides or shows
			// the green button.
			activity.updateGreenButton();
		}
	}

	/** Every second the cards' countdowns move on. */
	static final class TrainingTimerTask extends TimerTask {
		private final TrainingActivity activity;

		TrainingTimerTask(TrainingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// run executes on the Timer's own thread, and views may only be touched on the UI
			// thread, so both updates are posted there.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.updateTrainingTimers();
					activity.updateRestingTimer();
				}
			});
		}
	}

	/** An answer of this screen's requests: the progress goes; a refusal says the action is not possible. */
	abstract static class AnswerListener extends ModuleListener {
		final TrainingActivity activity;

		AnswerListener(RequestType type, TrainingActivity activity, Handler handler) {
			super(type, handler);
			this.activity = activity;
		}

		abstract void onAnswer(Object result);

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			// Both callbacks hide the progress first. Success passes the answer's result to the
			// subclass's onAnswer. An error opens ActionNotPossibleDialog and calls no onAnswer,
			// so the views stay as they were.
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					onAnswer(answer.getResult());
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					activity.hideProgress();
					activity.startActivity(new Intent(activity, ActionNotPossibleDialog.class));
				}
			}));
			return callbacks;
		}
	}

	/** A training began: the card counts down and shows the gain. */
	static final class AnimationState extends AnswerListener {
		AnimationState(TrainingActivity activity, Handler handler) {
			super(RequestType.TRAINING, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			// Builds a fresh listener for the same activity with the handler that moduleUser
			// gives; every subclass here clones the same way.
			return new AnimationState(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// The gain shows only when the result is a Thresholds and a card was clicked. The
			// timers and list update in every case, so the tapped card starts its countdown.
			if (result instanceof Thresholds && activity.clickedView != null) {
				activity.clickedView.showGain(((Thresholds) result).getError());
			}
			activity.updateTrainingTimers();
			activity.refreshAdapter();
		}
	}

	/** The skill points were saved: nothing waits to be saved any more. */
	static final class SkillPointsListener extends AnswerListener {
		SkillPointsListener(TrainingActivity activity, Handler handler) {
			super(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SkillPointsListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// a player whose quality reached another star learned it
			for (Snapshot8 saved : activity.savedPlayers) {
				// Each saved snapshot is looked up by getCreatedAt in the squad after the save; a
				// player no longer found counts as unchanged. For example, star level 2 before and
				// 3 after launches the dialog with 2 and 3. Each player whose level rose gets one
				// launch.
				Snapshot8 player = SquadManager.getInstance().getPlayer(saved.getCreatedAt());
				int before = SquadManager.getInstance().getStarLevel(saved.getHeader());
				int after = player == null ? before : SquadManager.getInstance().getStarLevel(player.getHeader());
				if (after > before) {
					PlayerLearnedStarDialog.launch(activity, saved.getCreatedAt(), before, after);
				}
			}
			// Clearing the map means a later auto-assign starts empty; updateAutoAssignButton then
			// reads the new count.
			activity.skillPointsByPlayer.clear();
			activity.updateAutoAssignButton();
			activity.refreshAdapter();
		}
	}

	/** The squad changed: the list, the resting card and the buttons follow. */
	static final class SquadBroadcastListener extends AnswerListener {
		SquadBroadcastListener(TrainingActivity activity, Handler handler) {
			super(RequestType.GET_SQUAD_BROADCAST, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new SquadBroadcastListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Runs for an answer to any of the four SQUAD_REQUESTS types. The resting counts, both
			// buttons and the list are all read again from SquadManager.
			SquadManager squadManager = SquadManager.getInstance();
			activity.restingView.setResting(squadManager.getRestingCount(), squadManager.getRestingMax());
			activity.updateAutoAssignButton();
			activity.updateGreenButton();
			activity.refreshAdapter();
		}
	}

	/** A match started: the squad can't train now. */
	static final class MatchProgressListener extends AnswerListener {
		MatchProgressListener(TrainingActivity activity, Handler handler) {
			super(RequestType.MATCH_IN_PROGRESS_CHANGE, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new MatchProgressListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Any successful match-change event closes the screen, whatever its result; it arrives
			// through the EventBus subscription made in onCreate.
			activity.finish();
		}
	}

	/** The squad rests: the resting card counts down. */
	static final class ExpressRestListener extends AnswerListener {
		ExpressRestListener(TrainingActivity activity, Handler handler) {
			super(RequestType.EXPRESS_REST, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new ExpressRestListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// updateRestingTimer reads the new end time from SquadManager, so the resting card
			// starts counting down before the next tick.
			activity.updateRestingTimer();
			activity.refreshAdapter();
		}
	}
}
