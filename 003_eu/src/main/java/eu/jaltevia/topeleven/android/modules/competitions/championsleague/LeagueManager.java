package eu.jaltevia.topeleven.android.modules.competitions.championsleague;

import app.proto.Event;
import app.proto.ItemList3;
import app.proto.Metrics;
import app.proto.SettingsMessage;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The champions league as its tables answer brings it: the clubs (each club's id in timestamp,
 * its group in group), the current round (level) and the prizes (codes); and the knockout
 * matches (home club id in end time, away club id in duration).
 */
final class LeagueManager extends BaseManager {
	private static LeagueManager instance;

	private SettingsMessage tables;
	private List<Metrics> knockout = Collections.emptyList();

	static synchronized LeagueManager getInstance() {
		if (instance == null) {
			instance = new LeagueManager();
		}
		return instance;
	}

	LeagueManager() {
		super(RequestType.GET_CHAMPIONS_LEAGUE_TABLES, RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES, RequestType.MATCH_ENDED_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.MATCH_ENDED_BROADCAST) {
			// a played match moves the tables on, gives a group round its results and may draw the next knockout round
			network().setCacheValid(false, RequestType.GET_CHAMPIONS_LEAGUE_TABLES);
			network().setCacheValid(false, RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND);
			network().setCacheValid(false, RequestType.GET_CHAMPIONS_LEAGUE_KNOCKOUT_MATCHES);
		} else if (result instanceof SettingsMessage) {
			tables = (SettingsMessage) result;
		} else if (result instanceof ItemList3) {
			knockout = ((ItemList3) result).getItems();
		}
	}

	/** Whether the answer is already here; if not, the screen's load task asks for it. */
	boolean request(RequestType type, bg message) {
		return hasResponse(type, message);
	}

	/** The club plays in the champions league: it is in a group. */
	synchronized boolean hasData() {
		return tables != null && !tables.getItemsList().isEmpty();
	}

	synchronized Map<Long, Event> getClubs() {
		Map<Long, Event> clubs = new HashMap<Long, Event>();
		if (tables != null) {
			for (Event club : tables.getItemsList()) {
				clubs.put(club.getTimestamp(), club);
			}
		}
		return clubs;
	}

	/** The clubs of the group at index group (0 is A), which the server numbers group + 1. */
	synchronized List<Long> getGroupClubIds(int group) {
		List<Long> ids = new ArrayList<Long>();
		if (tables != null) {
			for (Event club : tables.getItemsList()) {
				if (club.getGroup() == group + 1) {
					ids.add(club.getTimestamp());
				}
			}
		}
		return ids;
	}

	synchronized int getCurrentRound() {
		return tables == null ? 0 : tables.getLevel();
	}

	synchronized List<Integer> getPrizes() {
		return tables == null ? Collections.<Integer>emptyList() : tables.getCodesList();
	}

	synchronized List<Metrics> getMatches() {
		return knockout;
	}
}
