package eu.jaltevia.topeleven.android.modules.competitions.league;

import app.proto.Event;
import app.proto.Metrics;
import app.proto.Report2;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The league as the table answer brings it: the clubs' standings (each club's id in timestamp),
 * the current round (level), the prize a win brings (priority) and the prizes of the final
 * places (codes); and each round's matches as the match pushes bring them (round in level).
 */
final class LeagueManager extends BaseManager {
	private static LeagueManager instance;

	private Report2 table;
	private final Map<Integer, Map<Long, LeagueMatch>> rounds = new HashMap<Integer, Map<Long, LeagueMatch>>();

	static synchronized LeagueManager getInstance() {
		if (instance == null) {
			instance = new LeagueManager();
		}
		return instance;
	}

	LeagueManager() {
		super(RequestType.GET_LEAGUE_TABLE, RequestType.MATCH_STARTED_BROADCAST, RequestType.MATCH_ENDED_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.MATCH_ENDED_BROADCAST) {
			network().setCacheValid(false, RequestType.GET_LEAGUE_TABLE);
		}
		if (result instanceof Report2) {
			table = (Report2) result;
		} else if (result instanceof Metrics) {
			Metrics match = (Metrics) result;
			Map<Long, LeagueMatch> round = rounds.get(match.getLevel());
			if (round == null) {
				round = new LinkedHashMap<Long, LeagueMatch>();
				rounds.put(match.getLevel(), round);
			}
			round.put(match.getStartTime(), new LeagueMatch(match));
		}
	}

	boolean isLoaded(RequestType type, bg request) {
		return hasResponse(type, request);
	}

	synchronized Event getClub(long clubId) {
		if (table != null) {
			for (Event club : table.getItems()) {
				if (club.getTimestamp() == clubId) {
					return club;
				}
			}
		}
		return null;
	}

	synchronized Collection<LeagueMatch> getMatches(int round) {
		Map<Long, LeagueMatch> matches = rounds.get(round);
		return matches == null ? Collections.<LeagueMatch>emptyList() : new ArrayList<LeagueMatch>(matches.values());
	}

	synchronized boolean hasMatches(int round) {
		return rounds.containsKey(round);
	}

	synchronized int getCurrentRound() {
		return table == null ? 0 : table.getLevel();
	}

	/** The round shown first: the one being played, after the table's current (last played) round; the first before the season starts. */
	int getDefaultRound() {
		return getCurrentRound() + 1;
	}

	synchronized int getPrizePerMatch() {
		return table == null ? 0 : table.getPriority();
	}

	synchronized List<Integer> getPrizes() {
		return table == null ? Collections.<Integer>emptyList() : table.getCodes();
	}

	synchronized List<Event> getTable() {
		return table == null ? Collections.<Event>emptyList() : table.getItems();
	}

	/** Asks for the table with a round's matches, which come as the round's match pushes. */
	void loadRound(int round) {
		sendRequest(RequestType.GET_LEAGUE_TABLE, request(0, round, 0, null), null);
	}

	void subscribe(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	void unsubscribe(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}
}
