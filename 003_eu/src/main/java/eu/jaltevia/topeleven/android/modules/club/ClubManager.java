package eu.jaltevia.topeleven.android.modules.club;

import app.proto.CacheOptions;
import app.proto.Config3;
import app.proto.Headers;
import app.proto.Request;

import com.google.a.bg;

import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.login.session.AccountSession;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The user's club. It is read from the club info message (the one the opponent screen reads for
 * other clubs) whose manager (timestamp) is the user: id, name, emblem (metadata), home and away
 * jerseys (primary and secondary range), the manager's nationality (retries), home town (description), country (delay), form (codes), manager level
 * (count), fan club (tag), founded (deadline), last season's league, champions league and cup
 * (limit, window, offset), and for the own club also the squad limit (size), the league rank
 * (level), the season (retry count), the last visit (timeout's start), whether friendlies may be
 * arranged (enabled) and whether the manager name may still be changed (force).
 */
public class ClubManager extends BaseManager {

	private static ClubManager instance;

	private CacheOptions club = CacheOptions.getDefaultInstance();
	private String clubName = "";
	private String fanClubName = "";
	private String homeCity = "";
	private int countryId;
	private int nationalityId;
	private Config3 emblem;
	private Headers homeJersey;
	private Headers awayJersey;
	private int languageCode = -1;
	private final Map<RequestType, Request> sent = new EnumMap<RequestType, Request>(RequestType.class);

	public static synchronized ClubManager getInstance() {
		if (instance == null) {
			instance = new ClubManager();
		}
		return instance;
	}

	ClubManager() {
		super(RequestType.EMBLEM_UPDATED, RequestType.JERSEY_HOME_UPDATED, RequestType.JERSEY_AWAY_UPDATED,
				RequestType.CLUB_CHANGED_BROADCAST, RequestType.GET_OPPONENT_CLUB_INFO);
	}

	/** Takes the club info, a new emblem or a new home jersey. */
	public synchronized void update(bg message) {
		if (message instanceof CacheOptions) {
			club = (CacheOptions) message;
			clubName = club.getName();
			fanClubName = club.getTag();
			homeCity = club.getDescription();
			countryId = club.getDelay();
			nationalityId = club.getRetries();
			emblem = club.getMetadata();
			homeJersey = club.getPrimaryRange();
			awayJersey = club.getSecondaryRange();
		} else if (message instanceof Config3) {
			emblem = (Config3) message;
		} else if (message instanceof Headers) {
			homeJersey = (Headers) message;
		}
	}

	public synchronized void updateSecondary(Headers jersey) {
		awayJersey = jersey;
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		Request request = sent.remove(type);
		if (type == RequestType.CHANGE_CLUB_USER_INFO && request != null && request.getLevel() == 1) {
			// The manager's own name goes with his nationality.
			ServiceLocator.getInstance().setManagerName(request.getName());
		}
		if (result instanceof CacheOptions) {
			if (isOwn((CacheOptions) result)) {
				update((CacheOptions) result);
			}
		} else if (type == RequestType.JERSEY_AWAY_UPDATED && result instanceof Headers) {
			awayJersey = (Headers) result;
		} else if (result instanceof bg && (type == RequestType.EMBLEM_UPDATED || type == RequestType.JERSEY_HOME_UPDATED)) {
			update((bg) result);
		} else if (request != null) {
			// An answer that carries nothing confirms the values sent.
			switch (type) {
			case RENAME_CLUB:
				clubName = request.getName();
				break;
			case RENAME_FAN_CLUB:
				fanClubName = request.getName();
				break;
			case CHANGE_CLUB_USER_INFO:
				if (request.getLevel() == 1) {
					nationalityId = request.getCount();
				} else {
					countryId = request.getCount();
					homeCity = request.getName();
				}
				break;
			case CHANGE_LANGUAGE:
				languageCode = request.getCount();
				break;
			default:
			}
		}
	}

	/**
	 * The club info is the user's club's: its manager (timestamp) is the logged-in one, or the
	 * club has the manager's id, as a manager's first club does.
	 */
	private boolean isOwn(CacheOptions info) {
		AccountSession session = ServiceLocator.getInstance().getAccountSession();
		long manager = session == null ? -1 : session.getManagerInfo().getId();
		return info.getTimestamp() == manager || info.getId() == manager || (club.getId() != 0 && info.getId() == club.getId());
	}

	@Override
	protected synchronized void onRefused(RequestType type, int status) {
		sent.remove(type);
	}

	private void send(RequestType type, Request request, ModuleListener listener) {
		synchronized (this) {
			sent.put(type, request);
		}
		sendRequest(type, request, listener);
	}

	public void renameClub(String name, ModuleListener listener) {
		send(RequestType.RENAME_CLUB, request(getClubId(), 0, 0, name), listener);
	}

	public void changeFanClubName(String name, ModuleListener listener) {
		send(RequestType.RENAME_FAN_CLUB, request(getClubId(), 0, 0, name), listener);
	}

	public void changeNationality(int nationality, String managerName, ModuleListener listener) {
		send(RequestType.CHANGE_CLUB_USER_INFO, request(getClubId(), nationality, 1, managerName), listener);
	}

	public void changeCityAndCountry(int country, String city, ModuleListener listener) {
		send(RequestType.CHANGE_CLUB_USER_INFO, request(getClubId(), country, 2, city), listener);
	}

	/** The language chosen at registration goes to the server when it differs from the club's. */
	public void setLanguageCode(int code) {
		if (code != languageCode) {
			send(RequestType.CHANGE_LANGUAGE, request(getClubId(), code, 0, null), null);
		}
	}

	public boolean hasLanguageChange() {
		return isPending(RequestType.CHANGE_LANGUAGE);
	}

	/** A club that had no name at the login is being registered until it is given one. */
	public synchronized boolean isInRegistrationMode() {
		AccountSession session = ServiceLocator.getInstance().getAccountSession();
		return session != null && session.isRegistering() && clubName.length() == 0;
	}

	public boolean isRegistering() {
		return isInRegistrationMode();
	}

	public synchronized int getClubId() {
		return (int) club.getId();
	}

	public synchronized String getClubName() {
		return clubName;
	}

	public String getTeamName() {
		return getClubName();
	}

	public String getName() {
		return getClubName();
	}

	public synchronized String getFanClubName() {
		return fanClubName;
	}

	/** The fan club's badge: the count of the club's fan club profile (extras). */
	public synchronized int getFanClubId() {
		return club.getExtras().getCount();
	}

	public synchronized String getHomeCity() {
		return homeCity;
	}

	public String getCityName() {
		return getHomeCity();
	}

	public String getHomeTown() {
		return getHomeCity();
	}

	public synchronized int getCountryId() {
		return countryId;
	}

	/** The manager's country, his nationality, as the opponent screen sets it beside the opponent's. */
	public int getCountry() {
		return getNationalityId();
	}

	public synchronized int getRegion() {
		return getCountryId();
	}

	public synchronized int getNationalityId() {
		return nationalityId;
	}

	public synchronized boolean isManagerNameEditable() {
		return club.isForce();
	}

	public synchronized Config3 getEmblemConfig() {
		return emblem;
	}

	public Config3 getEmblem() {
		return getEmblemConfig();
	}

	public Config3 getJerseyEmblem() {
		return getEmblemConfig();
	}

	public Config3 getAvatar() {
		return getEmblemConfig();
	}

	public Config3 getClubInfo() {
		return getEmblemConfig();
	}

	public synchronized Headers getHomeJerseyHeaders() {
		return homeJersey;
	}

	public synchronized Headers getAwayJerseyHeaders() {
		return awayJersey;
	}

	public Headers getHeaders() {
		return getHomeJerseyHeaders();
	}

	public Headers getJersey() {
		return getHomeJerseyHeaders();
	}

	public Headers getClub() {
		return getHomeJerseyHeaders();
	}

	public Headers getSquadModel() {
		return getHomeJerseyHeaders();
	}

	public synchronized CacheOptions getClubSummary() {
		return club;
	}

	/** The team's colours: the home jersey's primary and secondary colour. */
	public ClubManager getTeam() {
		return this;
	}

	public int getPrimaryId() {
		Headers jersey = getHomeJerseyHeaders();
		return jersey == null ? 0 : jersey.getSecond();
	}

	public int getSecondaryId() {
		Headers jersey = getHomeJerseyHeaders();
		return jersey == null ? 0 : jersey.getThird();
	}

	public synchronized int getMaxSquadSize() {
		return club.getSize();
	}

	public int getSquadLimit() {
		return getMaxSquadSize();
	}

	public synchronized int getManagerLevel() {
		return club.getCount();
	}

	public int getLevel() {
		return getManagerLevel();
	}

	public synchronized int getRank() {
		return club.getLevel();
	}

	public int getTrophyId() {
		return getRank();
	}

	public synchronized int getSeason() {
		return club.getRetryCount();
	}

	public synchronized int getLastSeasonLeague() {
		return club.getLimit();
	}

	public synchronized int getLastSeasonChampionsLeague() {
		return club.getWindow();
	}

	public synchronized int getLastSeasonCup() {
		return club.getOffset();
	}

	public synchronized List<Integer> getFormList() {
		return club.getCodesList();
	}

	public synchronized long getFoundedTime() {
		return club.getDeadline();
	}

	public long getFoundedDate() {
		return getFoundedTime();
	}

	public synchronized long getLastVisitTime() {
		return club.getTimeout().getStart();
	}

	public synchronized boolean canArrangeFriendlies() {
		return club.isEnabled();
	}

	/** Renaming costs the club's manager level in tokens, at least one. */
	public int getRenameCost() {
		return Math.max(1, getManagerLevel());
	}
}
