/*
 * Caches one MatchData per match id: it is created empty on the first ask and filled when a
 * GET_MATCH_REPORT answer arrives, under the report's extent seed. A screen can hold the MatchData
 * before its report comes and sees the report as soon as it is set.
 */
package eu.jaltevia.topeleven.android.modules.match.report;

import app.proto.ProfileSettings;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.HashMap;
import java.util.Map;

/** The match reports, each under its match id (the report's extent seed) once it came. */
public final class MatchDataSource extends BaseManager {

	private static MatchDataSource instance;

	private final Map<Long, MatchData> reports = new HashMap<Long, MatchData>();

	private static synchronized MatchDataSource instance() {
		if (instance == null) {
			instance = new MatchDataSource();
		}
		return instance;
	}

	private MatchDataSource() {
		super(RequestType.GET_MATCH_REPORT);
	}

	@Override
	protected void onAnswer(RequestType type, Object result) {
		if (result instanceof ProfileSettings) {
			// A report is stored under its own extent seed, so an answer for a match no one asked
			// for still gets an entry.
			ProfileSettings report = (ProfileSettings) result;
			get(report.getExtent().getSeed()).setReport(report);
		}
	}

	/** The match's report, empty until it is loaded. */
	public static MatchData get(long matchId) {
		MatchDataSource source = instance();
		// The lock on the source keeps one shared MatchData per id even when an answer and a
		// screen ask at the same time.
		synchronized (source) {
			MatchData data = source.reports.get(matchId);
			if (data == null) {
				data = new MatchData(matchId);
				source.reports.put(matchId, data);
			}
			return data;
		}
	}

	/**
	 * Returns the cached entry the same way get does, creating an empty one if it is missing.
	 */
	public static MatchData load(long matchId) {
		return get(matchId);
	}
}
