package eu.jaltevia.topeleven.android.modules.match;

import app.proto.CacheOptions;
import app.proto.Config3;
import app.proto.Headers;
import app.proto.Manifest2;
import app.proto.ManifestBuilder2;
import app.proto.ProfileSettings;
import app.proto.Record2;
import app.proto.Request;
import app.proto.RuleSet;
import app.proto.RuleSetBuilder2;
import app.proto.Session;
import app.proto.SettingsMessage2;
import app.proto.Settings5;
import app.proto.Snapshot8;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.modules.squad.SquadManager;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The match being watched, as the join answer brings it: the home and away clubs' info (primary
 * and secondary mode: id, name, emblem, jerseys, manager id in timestamp, manager level, stadium
 * name in label and seats in count 2), their players (chunks and extras), the match
 * (extent: id in seed, competition in version, the crowd in mode, the stadium's owner in epoch),
 * each side's formation (start and finish spec), the ratings (level and rank) and the possession
 * bonuses in hundredths of a percent (depth: the ground's, width: a backer's) where the report has
 * them, and the periods played (notes).
 * The supporters (home, away) come with the join (first and second group) and as pushes, as do the
 * periods, the support request and the end (what the club won).
 */
public class MatchController extends BaseManager {

	/** States: before the kick-off, playing, over. */
	static final int WAITING = 0, PLAYING = 1, OVER = 2;

	private static MatchController instance;

	private ProfileSettings match;
	private final List<Session> periods = new ArrayList<Session>();
	private RuleSet supporters = RuleSet.getDefaultInstance();
	/** The supporters' names as the pushes gave them: the join names its backers by id alone. */
	private final Map<Long, String> supporterNames = new HashMap<Long, String>();
	private SettingsMessage2 ended;
	private boolean supportRequested;
	private long joinedMatchId;
	private final Set<Long> seenMatches = new HashSet<Long>();

	public static synchronized MatchController getInstance() {
		if (instance == null) {
			instance = new MatchController();
		}
		return instance;
	}

	MatchController() {
		super(RequestType.JOIN_MATCH, RequestType.MATCH_PERIOD, RequestType.MATCH_SUPPORTERS_CHANGED,
				RequestType.SUPPORT_MATCH_REQUEST_STARTED, RequestType.MATCH_ENDED_BROADCAST);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (result instanceof ProfileSettings) {
			match = (ProfileSettings) result;
			periods.clear();
			periods.addAll(match.getNotes());
			// the join brings the backers (first and second group, as the report reads them): a rejoin keeps them
			RuleSetBuilder2 backers = RuleSet.newBuilder();
			for (Record2 backer : match.getFirstGroup()) {
				backers.addPrimaryRules(supporter(backer.getTimestamp()));
			}
			for (Record2 backer : match.getSecondGroup()) {
				backers.addSecondaryRules(supporter(backer.getTimestamp()));
			}
			supporters = backers.build();
			ended = null;
			seenMatches.add(getMatchId());
		} else if (match == null && !(result instanceof RuleSet)) {
			// the backers' push before a first join's answer is kept: the answer names them by id alone
			return;
		} else if (result instanceof Session) {
			periods.add((Session) result);
		} else if (result instanceof RuleSet) {
			supporters = (RuleSet) result;
			for (Request supporter : supporters.getPrimaryRules()) {
				supporterNames.put(supporter.getId(), supporter.getName());
			}
			for (Request supporter : supporters.getSecondaryRules()) {
				supporterNames.put(supporter.getId(), supporter.getName());
			}
			// the session knows each backer by the name a push gave him (none is open while the login's pushes come),
			// but for its own manager, who keeps the name he gave himself
			AccountSession session = ServiceLocator.getInstance().getAccountSession();
			for (Map.Entry<Long, String> named : supporterNames.entrySet()) {
				if (session != null && named.getKey() != session.getManagerInfo().getId()) {
					session.getManager(named.getKey()).setName(named.getValue());
				}
			}
		} else if (type == RequestType.SUPPORT_MATCH_REQUEST_STARTED) {
			supportRequested = true;
		} else if (result instanceof SettingsMessage2) {
			ended = (SettingsMessage2) result;
		}
	}

	/** A join names its match by the request's id. */
	@Override
	public void sendRequest(RequestType type, bg message, ModuleListener listener) {
		if (type == RequestType.JOIN_MATCH && message instanceof Request) {
			synchronized (this) {
				joinedMatchId = ((Request) message).getId();
			}
		}
		super.sendRequest(type, message, listener);
	}

	/** Joins the last joined match again. */
	public void requestMatchData() {
		sendRequest(RequestType.JOIN_MATCH, request(getMatchId(), 0, 0, null), null);
	}

	public synchronized Object getMatchData() {
		return match;
	}

	/** A backer the join brings, with the name a push gave him. */
	private Request supporter(long id) {
		String name = supporterNames.get(id);
		return Request.newBuilder().setId(id).setName(name == null ? "" : name).build();
	}

	public synchronized void clear() {
		match = null;
		periods.clear();
		supporters = RuleSet.getDefaultInstance();
		ended = null;
		supportRequested = false;
	}

	public synchronized boolean isMatchSeen(long matchId) {
		return seenMatches.contains(matchId);
	}

	public boolean isRequestPending(RequestType type, bg request) {
		return isPending(type);
	}

	/** Sends the squad's line-up as the new orders. */
	public void submitTactics(ModuleListener listener) {
		ManifestBuilder2 orders = Manifest2.newBuilder();
		for (Snapshot8 player : SquadManager.getInstance().getPlayers()) {
			orders.addEntry(player);
		}
		sendRequest(RequestType.CHANGE_MATCH_TACTICS, orders.build(), listener);
	}

	/** Drops the orders being edited: the line-up is fetched again from the match and the squad. */
	public void cancelOrders() {
		if (getMatchId() != 0) {
			requestMatchData();
		}
		SquadManager.getInstance().update(0, 0);
	}

	// ---- the match

	private synchronized ProfileSettings match() {
		return match == null ? ProfileSettings.getDefaultInstance() : match;
	}

	public long getMatchId() {
		long id = match().getExtent().getSeed();
		return id != 0 ? id : joinedMatchId;
	}

	public int getCompetitionType() {
		return match().getExtent().getVersion();
	}

	public int getMatchType() {
		return getCompetitionType();
	}

	/**
	 * The match's phase as the match screen reads it: 0 before the kick-off, 2 once it is over, and
	 * while it is played 2 + the half of its last period (3 and 4).
	 */
	public synchronized int getPeriod() {
		if (ended != null) {
			return 2;
		}
		return periods.isEmpty() ? 0 : 2 + Math.max(1, periods.get(periods.size() - 1).getTimeout());
	}

	public synchronized boolean isMatchOver() {
		return ended != null;
	}

	public int getState() {
		return isMatchOver() ? OVER : getPeriod() > 0 ? PLAYING : WAITING;
	}

	public synchronized SettingsMessage2 getMatchEnded() {
		return ended;
	}

	public boolean isOwnMatch() {
		long club = ClubManager.getInstance().getClubId();
		return club != 0 && (getHomeTeamId() == club || getAwayTeamId() == club);
	}

	public boolean isUserHome() {
		return getHomeTeamId() == ClubManager.getInstance().getClubId();
	}

	/** Orders can be given in the user's own match until it is over and while none are on their way. */
	public boolean isLineupEditable() {
		return isOwnMatch() && !isMatchOver() && !isPending(RequestType.CHANGE_MATCH_TACTICS);
	}

	private CacheOptions home() {
		return match().getPrimaryMode();
	}

	private CacheOptions away() {
		return match().getSecondaryMode();
	}

	public long getHomeTeamId() {
		return home().getId();
	}

	public long getAwayTeamId() {
		return away().getId();
	}

	public long getHomeUserId() {
		return home().getTimestamp();
	}

	public long getAwayUserId() {
		return away().getTimestamp();
	}

	public String getHomeTeamName() {
		return home().getName();
	}

	public String getAwayTeamName() {
		return away().getName();
	}

	public int getHomeLevel() {
		return home().getCount();
	}

	public int getAwayLevel() {
		return away().getCount();
	}

	public Config3 getHomeEmblem() {
		return home().getMetadata();
	}

	public Config3 getAwayEmblem() {
		return away().getMetadata();
	}

	public Config3 getHomeTeamList() {
		return getHomeEmblem();
	}

	public Config3 getAwayTeamList() {
		return getAwayEmblem();
	}

	public Headers getHomeColors() {
		return home().getPrimaryRange();
	}

	public Headers getAwayColors() {
		return away().getPrimaryRange();
	}

	public Headers getHomeStats() {
		return getHomeColors();
	}

	public Headers getAwayStats() {
		return getAwayColors();
	}

	public Headers getHomeKit() {
		return home().getPrimaryRange();
	}

	/** The away side plays in its away jersey. */
	public Headers getAwayKit() {
		return away().getSecondaryRange();
	}

	public long getStadiumOwnerId() {
		return match().getExtent().getEpoch();
	}

	public String getStadiumName() {
		return home().getLabel();
	}

	public int getStadiumCapacity() {
		return home().getCount2();
	}

	public int getCrowd() {
		return match().getExtent().getMode();
	}

	private Settings5 homeSettings() {
		return match().getStartSpec();
	}

	private Settings5 awaySettings() {
		return match().getFinishSpec();
	}

	public int getHomeRating() {
		return match().getLevel();
	}

	public int getAwayRating() {
		return match().getRank();
	}

	public int getHomeFormation() {
		return homeSettings().getValue2();
	}

	public int getAwayFormation() {
		return awaySettings().getValue2();
	}

	/** The home side's possession bonus from playing in its stadium. */
	public float getStadiumPossessionBonus() {
		return match().getDepth() / 100f;
	}

	/** The possession bonus a supporting manager brings. */
	public float getManagerPossessionBonus() {
		return match().getWidth() / 100f;
	}

	public Snapshot8 getPlayer(long playerId) {
		for (Snapshot8 player : match().getChunks()) {
			if (player.getCreatedAt() == playerId) {
				return player;
			}
		}
		for (Snapshot8 player : match().getExtras()) {
			if (player.getCreatedAt() == playerId) {
				return player;
			}
		}
		return null;
	}

	// ---- supporters

	public synchronized Collection<Request> getHomeSupporters() {
		return supporters.getPrimaryRules();
	}

	public synchronized Collection<Request> getAwaySupporters() {
		return supporters.getSecondaryRules();
	}

	/** The home side's share of the supporters, even when nobody supports. */
	public synchronized float getHomeSupport() {
		int home = supporters.getPrimaryRules().size();
		int all = home + supporters.getSecondaryRules().size();
		return all == 0 ? 0.5f : (float) home / all;
	}

	public float getAwaySupport() {
		return 1f - getHomeSupport();
	}

	private static boolean supports(Collection<Request> side, long managerId) {
		for (Request supporter : side) {
			if (supporter.getId() == managerId) {
				return true;
			}
		}
		return false;
	}

	public boolean isHomeManagerSupporting() {
		return supports(getHomeSupporters(), getHomeUserId());
	}

	public boolean isAwayManagerSupporting() {
		return supports(getAwaySupporters(), getAwayUserId());
	}

	public synchronized boolean isSupportRequested() {
		return supportRequested;
	}

	// ---- listeners under the names the screens use

	public void register(RequestType type, ModuleListener listener) {
		addListener(type, listener);
	}

	public void register(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void unregister(RequestType type, ModuleListener listener) {
		removeListener(type, listener);
	}

	public void unregister(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}
}
