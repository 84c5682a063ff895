package eu.jaltevia.topeleven.android.modules.competitions.championsleague;

import app.proto.ItemList2;
import app.proto.Metrics;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One group round's matches, as the round's answer brings them (round in level). */
final class RoundManager extends BaseManager {
	private static final Map<Integer, RoundManager> rounds = new HashMap<Integer, RoundManager>();

	private final int round;
	private List<Metrics> matches;

	static synchronized RoundManager get(int round) {
		RoundManager manager = rounds.get(round);
		if (manager == null) {
			manager = new RoundManager(round);
			rounds.put(round, manager);
		}
		return manager;
	}

	RoundManager(int round) {
		super(RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND);
		this.round = round;
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (result instanceof ItemList2) {
			List<Metrics> found = new ArrayList<Metrics>();
			for (Metrics match : ((ItemList2) result).getItems()) {
				if (match.getLevel() == round) {
					found.add(match);
				}
			}
			if (!found.isEmpty()) {
				matches = found;
			}
		}
	}

	/** Whether the round's matches are asked for and not come yet: showMatches fills the tab unless they are, as their answer fills it then. */
	synchronized boolean isLoaded() {
		return isPending(RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND);
	}

	synchronized List<Metrics> getMatches() {
		return matches == null ? Collections.<Metrics>emptyList() : matches;
	}

	void addListener(ModuleListener listener) {
		addListener(RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND, listener);
	}

	/** Asks for the round's matches. */
	void load() {
		sendRequest(RequestType.GET_CHAMPIONS_LEAGUE_MATCHES_FOR_ROUND, request(0, round, 0, null), null);
	}
}
