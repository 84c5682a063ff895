/*
 * Queues the live match's period answers from the MATCH_PERIOD request and drains them in arrival
 * order, so the held score is always the last drained period's. The queue, the processing flag,
 * visibility, the attached screen and the popup are shared state, all read and changed under the
 * instance's lock. A screen must attach and call startProcessing before new periods are drained;
 * periods queued while blocked stay queued until someone calls processPending. Orders, the match's
 * end and the line-up come from MatchController and SquadManager.
 */
package eu.jaltevia.topeleven.android.modules.match;

import app.proto.Session;
import app.proto.SettingsMessage2;

import data.model.Formation;
import data.model.LineupSlot;
import data.model.Player;

import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import protocol.messages.MatchEnded;

/**
 * Plays the live match's periods as they come (each period's home and away goals in count and
 * limit; offset is the minute): they wait while no match screen shows them (or the side chooser
 * covers it) and are taken in order once it processes.
 */
public class MatchManager extends BaseManager {

	/** Places before the substitutes. */
	static final int LINEUP = 11;

	private static MatchManager instance;

	/**
	 * First in, first out: periods are appended at the tail and taken from the head, which keeps
	 * the order they arrived in.
	 */
	private final LinkedList<Session> pending = new LinkedList<Session>();
	private boolean processing;
	/**
	 * Starts true, so at first only the processing flag, the attached screen and the popup decide
	 * whether periods are drained.
	 */
	private boolean visible = true;
	private BaseActivity screen;
	private BaseActivity popup;
	private int homeScore;
	private int awayScore;

	public static synchronized MatchManager getInstance() {
		if (instance == null) {
			instance = new MatchManager();
		}
		return instance;
	}

	public static MatchManager getInstance(BaseActivity activity) {
		return getInstance();
	}

	public static MatchManager get(BaseActivity activity) {
		return getInstance();
	}

	/** The match being played, for its score. */
	public static MatchManager getCurrent() {
		return getInstance();
	}

	MatchManager() {
		super(RequestType.MATCH_PERIOD);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (result instanceof Session) {
			pending.add((Session) result);
			// All four must hold; otherwise the period only waits, and a later answer or an
			// explicit processPending call drains it together with the rest.
			if (processing && visible && screen != null && popup == null) {
				processPending();
			}
		}
	}

	public synchronized void processPending() {
		// Each period overwrites the score, so queued periods of 1-0 and then 2-1 leave 2-1; an
		// empty queue leaves the score as it was.
		while (!pending.isEmpty()) {
			Session period = pending.removeFirst();
			homeScore = period.getCount();
			awayScore = period.getLimit();
		}
	}

	public synchronized void startProcessing() {
		processing = true;
	}

	public synchronized void stopProcessing() {
		processing = false;
	}

	public synchronized void clearTicker() {
		pending.clear();
		homeScore = 0;
		awayScore = 0;
	}

	public synchronized int getHomeScore() {
		return homeScore;
	}

	public synchronized int getAwayScore() {
		return awayScore;
	}

	public synchronized void attach(BaseActivity activity) {
		screen = activity;
	}

	/**
	 * Only the attached activity can detach itself, so a late call from an older screen leaves a
	 * newer one attached; detaching also stops processing, so the next screen must call
	 * startProcessing again.
	 */
	public synchronized void detach(BaseActivity activity) {
		if (screen == activity) {
			screen = null;
			processing = false;
		}
	}

	public synchronized void register(BaseActivity sidePopup) {
		popup = sidePopup;
	}

	public synchronized void unregister(BaseActivity sidePopup) {
		if (popup == sidePopup) {
			popup = null;
		}
	}

	public synchronized void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setActive(boolean active) {
		setVisible(active);
	}

	public boolean canGiveOrders() {
		return MatchController.getInstance().isLineupEditable();
	}

	public MatchEnded getMatchEnded() {
		SettingsMessage2 ended = MatchController.getInstance().getMatchEnded();
		return ended == null ? null : new MatchEnded(ended);
	}

	// ---- the line-up

	public List<LineupSlot> getLineup() {
		Formation formation = SquadManager.getInstance().getFormations().get(0);
		List<LineupSlot> slots = new ArrayList<LineupSlot>();
		// Reads the first formation's slots from 0 up to the first null one, so a formation with a
		// gap ends the line-up there.
		for (int i = 0; formation.getSlot(i) != null; i++) {
			slots.add(formation.getSlot(i));
		}
		return slots;
	}

	/** The places after the first eleven are the substitutes'. */
	public int getSubstituteCount() {
		// Sixteen places give 5 substitutes; nine places give 0 rather than -2.
		return Math.max(0, getLineup().size() - LINEUP);
	}

	public Player getPlayerMatch(long playerId) {
		return SquadManager.getInstance().findPlayer(playerId);
	}
}
