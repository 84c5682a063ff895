package eu.jaltevia.topeleven.android.modules.competitions.cup;

import app.proto.Metrics;
import app.proto.RecordList2;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The cup as its standings answers bring it: the cup's matches, each with its round (level);
 * the current round is the latest round that has matches.
 */
final class CupManager extends BaseManager {
	private static CupManager instance;

	private final Map<Integer, List<Metrics>> rounds = new TreeMap<Integer, List<Metrics>>();
	private final List<Integer> prizes = new ArrayList<Integer>();

	static synchronized CupManager getInstance() {
		if (instance == null) {
			instance = new CupManager();
		}
		return instance;
	}

	CupManager() {
		super(RequestType.GET_CUP_STANDINGS, RequestType.MATCH_ENDED_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.MATCH_ENDED_BROADCAST) {
			network().setCacheValid(false, RequestType.GET_CUP_STANDINGS);
		} else if (result instanceof RecordList2) {
			// each round the answer brings replaces the one held
			Set<Integer> answered = new HashSet<Integer>();
			for (Metrics match : ((RecordList2) result).getRecordsList()) {
				List<Metrics> round = rounds.get(match.getLevel());
				if (answered.add(match.getLevel())) {
					round = new ArrayList<Metrics>();
					rounds.put(match.getLevel(), round);
				}
				round.add(match);
			}
		}
	}

	boolean isLoaded(RequestType type, bg request) {
		return hasResponse(type, request);
	}

	synchronized boolean isRoundLoaded(int round) {
		return rounds.containsKey(round);
	}

	synchronized int getCurrentRound() {
		return rounds.isEmpty() ? 0 : ((TreeMap<Integer, List<Metrics>>) rounds).lastKey();
	}

	/** The matches of a round in the order they came. */
	synchronized List<Metrics> getMatches(int round) {
		List<Metrics> matches = rounds.get(round);
		return matches == null ? Collections.<Metrics>emptyList() : matches;
	}

	/** Asks for the standings with the matches of a round. */
	void loadRound(int round) {
		sendRequest(RequestType.GET_CUP_STANDINGS, request(0, round, 0, null), null);
	}

	/** The cup's prizes; the standings answer brings none. */
	synchronized List<Integer> getPrizes() {
		return prizes;
	}
}
