package eu.jaltevia.topeleven.android.modules.match.report;

import app.proto.CacheOptions;
import app.proto.Config3;
import app.proto.Headers;
import app.proto.ProfileSettings;
import app.proto.Record2;
import app.proto.Snapshot8;
import app.proto.SyncOptions;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.Collection;

/**
 * One match's report, laid out as the live match's data: the clubs (primary and secondary mode),
 * their players (chunks, extras), the periods (notes), the ground's seats and name (count, title),
 * the crowd (the match's mode), each side's statistics at the end (start and finish spec, as the
 * live match's minutes hold them), the sides' ratings (level and rank), the possession bonuses in
 * hundredths of a percent (depth: the ground's, width: a backer's) and the supporters (first and
 * second group).
 */
public class MatchData {

	private final long matchId;
	private ProfileSettings report;

	MatchData(long matchId) {
		this.matchId = matchId;
	}

	synchronized void setReport(ProfileSettings report) {
		this.report = report;
	}

	public long getMatchId() {
		return matchId;
	}

	public synchronized boolean isLoaded(RequestType type, SyncOptions options) {
		return report != null;
	}

	public synchronized ProfileSettings getReport() {
		return report == null ? ProfileSettings.getDefaultInstance() : report;
	}

	public Snapshot8 getPlayer(long playerId) {
		for (Snapshot8 player : getReport().getChunks()) {
			if (player.getCreatedAt() == playerId) {
				return player;
			}
		}
		for (Snapshot8 player : getReport().getExtras()) {
			if (player.getCreatedAt() == playerId) {
				return player;
			}
		}
		return null;
	}

	public Snapshot8 findPlayer(long playerId) {
		return getPlayer(playerId);
	}

	/** Each side's share of the backers (first and second group), as the live match's ticker; even when no one backs. */
	public float getHomeProgress() {
		int home = getReport().getFirstGroup().size();
		int all = home + getReport().getSecondGroup().size();
		return all == 0 ? 0.5f : (float) home / all;
	}

	public float getAwayProgress() {
		return 1f - getHomeProgress();
	}

	public float getStadiumBonus() {
		return getReport().getDepth() / 100f;
	}

	public float getSupportersBonus() {
		return getReport().getWidth() / 100f;
	}

	public Collection<Record2> getHomeSupporters() {
		return getReport().getFirstGroup();
	}

	public Collection<Record2> getAwaySupporters() {
		return getReport().getSecondGroup();
	}

	/**
	 * A supporter's name, which the report doesn't give: as the account knows the manager, else
	 * the name of the club he manages in the match (as the live match's backers name him).
	 */
	public String getSupporterName(long managerId) {
		String name = ServiceLocator.getInstance().getAccountSession().getManager(managerId).getName();
		if (name.isEmpty()) {
			for (CacheOptions club : new CacheOptions[] { getReport().getPrimaryMode(), getReport().getSecondaryMode() }) {
				if (club.getTimestamp() == managerId) {
					return club.getName();
				}
			}
		}
		return name;
	}

	public int getCapacity() {
		return getReport().getPrimaryMode().getCount2();
	}

	public int getCrowd() {
		return getReport().getExtent().getMode();
	}

	/** The two teams of the report. */
	public MatchData getDetails() {
		return this;
	}

	public Team getHomeTeam() {
		return new Team(getReport().getPrimaryMode());
	}

	public Team getAwayTeam() {
		return new Team(getReport().getSecondaryMode());
	}

	/** A team as its player screens draw it: emblem and jersey. */
	public static final class Team {
		private final CacheOptions club;

		Team(CacheOptions club) {
			this.club = club;
		}

		public Config3 getLineup() {
			return club.getMetadata();
		}

		public Headers getHeaders() {
			return club.getPrimaryRange();
		}
	}
}
