package eu.jaltevia.topeleven.android.modules.squad;

import app.proto.Config7;
import app.proto.ConfigMessage;
import app.proto.Counter;
import app.proto.Manifest2;
import app.proto.ManifestBuilder2;
import app.proto.Settings8;
import app.proto.Snapshot8;
import app.proto.Stats9;
import app.proto.Thresholds;
import app.proto.ThresholdsBuilder;

import data.model.Formation;
import data.model.LineupSlot;
import data.model.Player;
import data.model.PlayerDetails;

import eu.jaltevia.topeleven.android.modules.BaseManager;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.club.ClubManager;
import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's squad as the squad message (players, and the line-up's slots as extras: position in
 * count, mentality in level) brings it, the trainings, and the rules the screens compute from it:
 * star levels (ten quality points a star, nine stars), squad averages, and what may be sent.
 * Every request that changes the squad is answered with the new squad.
 */
public class SquadManager extends BaseManager {

	/** Names of the formation ids a match report gives. */
	private static final String[] FORMATION_NAMES = { "4-4-2", "4-3-3", "3-5-2", "4-5-1", "5-3-2", "3-4-3", "5-4-1", "4-2-4" };
	/** The training types: 1 stretching, 2 cardio, 3 match. */
	static final int TRAININGS = 3;
	private static final int STARS = 9;
	private static final int QUALITY_PER_STAR = 10;

	/** The request's level tells the training request's kind; 1 to 3 schedule that training. */
	static final int LOAD_ROLES = 4, LEARN_ROLE = 5, LOAD_ABILITIES = 6, LEARN_ABILITY = 7, AUTO_ASSIGN = 8;

	private static SquadManager instance;

	private Manifest2 squad = Manifest2.getDefaultInstance();
	private final Map<Integer, Thresholds> trainings = new HashMap<Integer, Thresholds>();
	private final long[] trainingEnds = new long[TRAININGS + 1];
	private long expressRestEnd;
	private int pendingTrainings;
	private final HashMap<Long, Integer> skillPointsByPlayer = new HashMap<Long, Integer>();

	public static synchronized SquadManager getInstance() {
		if (instance == null) {
			instance = new SquadManager();
		}
		return instance;
	}

	SquadManager() {
		super(RequestType.GET_SQUAD_BROADCAST, RequestType.SKILL_POINTS_ADDED, RequestType.RESTING,
				RequestType.AUCTION_SCOUT_BUY_PLAYER, RequestType.CHANGE_PLAYER_DATA, RequestType.CHANGE_MATCH_TACTICS);
	}

	@Override
	protected synchronized void onAnswer(RequestType type, Object result) {
		if (type == RequestType.TRAINING && result instanceof Thresholds) {
			pendingTrainings = Math.max(0, pendingTrainings - 1);
		}
		if (result instanceof Manifest2) {
			squad = (Manifest2) result;
			skillPointsByPlayer.clear();
		} else if (type == RequestType.TRAINING && result instanceof Thresholds) {
			Thresholds training = (Thresholds) result;
			trainings.put(training.getWarning(), training);
			if (training.getWarning() >= 1 && training.getWarning() <= TRAININGS) {
				trainingEnds[training.getWarning()] = System.currentTimeMillis() + training.getLimit();
			}
		} else if (type == RequestType.EXPRESS_REST && result instanceof Thresholds) {
			expressRestEnd = System.currentTimeMillis() + ((Thresholds) result).getLimit();
		}
	}

	@Override
	protected synchronized void onRefused(RequestType type, int status) {
		if (type == RequestType.TRAINING) {
			pendingTrainings = Math.max(0, pendingTrainings - 1);
		}
	}

	// ---- the squad

	public synchronized List<Snapshot8> getPlayers() {
		return squad.getEntriesList();
	}

	public List<Snapshot8> getSquad() {
		return getPlayers();
	}

	public synchronized Snapshot8 getPlayer(long playerId) {
		for (Snapshot8 player : squad.getEntriesList()) {
			if (player.getCreatedAt() == playerId) {
				return player;
			}
		}
		return null;
	}

	public Player findPlayer(long playerId) {
		Snapshot8 player = getPlayer(playerId);
		return player == null ? null : new Player(player);
	}

	public synchronized int getPlayerCount() {
		return squad.getEntriesList().size();
	}

	public int getSquadSize() {
		return getPlayerCount();
	}

	public boolean containsPlayer(long playerId) {
		return getPlayer(playerId) != null;
	}

	public boolean isInSquad(long playerId) {
		return containsPlayer(playerId);
	}

	public boolean isOwnTeam(long clubId) {
		return clubId == ClubManager.getInstance().getClubId();
	}

	/** The squad can be changed while no match is on (as the header tells) and no request that changes it is on its way. */
	public boolean isSquadEditable() {
		return !EventBus.getInstance().getHeader().isEnabled() && !isPending(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION) && !isPending(RequestType.EXTEND_PLAYER_CONTRACT)
				&& !isPending(RequestType.RELEASE_UNSIGNED_PLAYER) && !isPending(RequestType.CHANGE_PLAYER_DATA);
	}

	public float getAverageAge() {
		return computeAverageAge(squad());
	}

	public long getTeamValue() {
		return computeTeamValue(squad());
	}

	public float getQuality() {
		return computeQuality(squad());
	}

	private synchronized Manifest2 squad() {
		return squad;
	}

	public static float computeAverageAge(Manifest2 squad) {
		List<Snapshot8> players = squad.getEntriesList();
		if (players.isEmpty()) {
			return 0;
		}
		float sum = 0;
		for (Snapshot8 player : players) {
			sum += player.getHeader().getWidth();
		}
		return sum / players.size();
	}

	public static long computeTeamValue(Manifest2 squad) {
		long sum = 0;
		for (Snapshot8 player : squad.getEntriesList()) {
			sum += player.getHeader().getCountN();
		}
		return sum;
	}

	public static float computeQuality(Manifest2 squad) {
		List<Snapshot8> players = squad.getEntriesList();
		if (players.isEmpty()) {
			return 0;
		}
		float sum = 0;
		for (Snapshot8 player : players) {
			sum += player.getHeader().getCountA();
		}
		return sum / players.size();
	}

	// ---- stars and quality

	public int getStarLevel(int quality) {
		return Math.max(0, Math.min(STARS, quality / QUALITY_PER_STAR));
	}

	public int getStarLevel(PlayerDetails details) {
		return getStarLevel(details.getQuality());
	}

	public int getStarLevel(Config7 player) {
		return getStarLevel(player.getCountA());
	}

	public int getQualityLevel(int quality) {
		return getStarLevel(quality);
	}

	public int getQualityLevel(Config7 player) {
		return getStarLevel(player);
	}

	public int getQualityIndex(int quality) {
		return getStarLevel(quality);
	}

	public int getLevelFor(PlayerDetails details) {
		return getStarLevel(details);
	}

	public int getStars(PlayerDetails details) {
		return getStarLevel(details);
	}

	/** The lowest quality of a star level. */
	public int getLowerBound(int stars) {
		return stars * QUALITY_PER_STAR;
	}

	/** The highest quality of a star level. */
	public int getUpperBound(int stars) {
		return (stars + 1) * QUALITY_PER_STAR - 1;
	}

	/** The quality a player has with his attributes and the given skill points on top. */
	public static int toSliderValue(Settings8 attributes, int skillPoints) {
		int sum = skillPoints;
		for (int value : data.model.PlayerAttributes.values(attributes)) {
			sum += value;
		}
		return sum / data.model.PlayerAttributes.COUNT;
	}

	/** The most a role or ability learning can progress. */
	public int getMaxProgressValue() {
		return 100;
	}

	/** Learning a special ability costs the skill points the game's rules give, whichever ability it is. */
	public int getAbilityCost(int abilityId) {
		return EventBus.getInstance().getConfig().getSixth();
	}

	// ---- the line-up and the team orders, as edited before they are sent (MatchController.submitTactics)

	/** Swaps two players' places in the line-up. */
	public synchronized void swapPlayers(long first, long second) {
		List<Snapshot8> players = new ArrayList<Snapshot8>(squad.getEntriesList());
		int a = -1, b = -1;
		for (int i = 0; i < players.size(); i++) {
			a = players.get(i).getCreatedAt() == first ? i : a;
			b = players.get(i).getCreatedAt() == second ? i : b;
		}
		if (a < 0 || b < 0) {
			return;
		}
		Collections.swap(players, a, b);
		ManifestBuilder2 changed = Manifest2.newBuilder();
		for (int i = 0; i < players.size(); i++) {
			changed.addEntry(Snapshot8.toBuilderFrom(players.get(i)).setTimeout(i).buildPartial());
		}
		squad = withSlots(changed);
	}

	/**
	 * The players given a kind of team orders, slot by slot (-1 for an empty slot). A player's
	 * orders (priority) hold a bit for each slot he is given, the kind's slots from its first bit.
	 */
	public synchronized long[] getOrders(int firstBit, int slots) {
		long[] ids = new long[slots];
		Arrays.fill(ids, -1);
		for (Snapshot8 player : squad.getEntriesList()) {
			for (int i = 0; i < slots; i++) {
				if ((player.getPriority() >> (firstBit + i) & 1) != 0) {
					ids[i] = player.getCreatedAt();
				}
			}
		}
		return ids;
	}

	/** Gives a kind of team orders to the players named slot by slot. */
	public synchronized void setOrders(int firstBit, long[] ids) {
		int kind = ((1 << ids.length) - 1) << firstBit;
		ManifestBuilder2 changed = Manifest2.newBuilder();
		for (Snapshot8 player : squad.getEntriesList()) {
			int orders = player.getPriority() & ~kind;
			for (int i = 0; i < ids.length; i++) {
				orders |= ids[i] == player.getCreatedAt() ? 1 << (firstBit + i) : 0;
			}
			changed.addEntry(Snapshot8.toBuilderFrom(player).setPriority(orders).buildPartial());
		}
		squad = withSlots(changed);
	}

	private Manifest2 withSlots(ManifestBuilder2 players) {
		for (Stats9 slot : squad.getExtrasList()) {
			players.addExtra(slot);
		}
		return players.buildPartial();
	}

	// ---- formations

	public synchronized List<Formation> getFormations() {
		List<LineupSlot> slots = new ArrayList<LineupSlot>();
		for (Stats9 slot : squad.getExtrasList()) {
			slots.add(new LineupSlot(slot.getCount(), slot.getLevel()));
		}
		return Collections.singletonList(new Formation(slots));
	}

	public int getFormationIndex() {
		return 0;
	}

	public int getCurrentFormationIndex() {
		return getFormationIndex();
	}

	public static String getFormationName(int formationId) {
		return formationId >= 0 && formationId < FORMATION_NAMES.length ? FORMATION_NAMES[formationId] : "";
	}

	// ---- trainings and rests

	/** A training as its last answer told it, or before it was first held as the game's rules give it. */
	public synchronized Thresholds getTraining(int type) {
		Thresholds training = trainings.get(type);
		if (training != null) {
			return training;
		}
		ConfigMessage rules = EventBus.getInstance().getConfig();
		ThresholdsBuilder given = Thresholds.newBuilder().setWarning(type).setLimit(rules.getNinth() * 60 * 1000);
		if (type >= 1 && type <= rules.getTertiaryValues().size() && type <= rules.getQuaternaryValues().size()) {
			given.setError(rules.getTertiaryValues().get(type - 1)).setCritical(rules.getQuaternaryValues().get(type - 1));
		}
		return given.build();
	}

	public synchronized long getTrainingEndTime(int type) {
		return type >= 1 && type <= TRAININGS ? trainingEnds[type] : 0;
	}

	public synchronized long getExpressRestEndTime() {
		return expressRestEnd;
	}

	/** Players resting now: those whose condition is below full. */
	public synchronized int getRestingCount() {
		int count = 0;
		for (Snapshot8 player : squad.getEntriesList()) {
			if (new PlayerDetails(player).getCondition() < 100) {
				count++;
			}
		}
		return count;
	}

	public int getRestingMax() {
		return getPlayerCount();
	}

	public int getRestCount() {
		return getRestingCount();
	}

	/** Players whose skill points can still be assigned automatically. */
	public synchronized int getAutoAssignCount() {
		int count = 0;
		for (Snapshot8 player : squad.getEntriesList()) {
			if (new PlayerDetails(player).getSkillPoints() > 0) {
				count++;
			}
		}
		return count;
	}

	public synchronized HashMap<Long, Integer> getSkillPointsByPlayer() {
		return skillPointsByPlayer;
	}

	public synchronized int getPendingTrainingCount() {
		return pendingTrainings;
	}

	public boolean hasPendingSkillPoints() {
		return isPending(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION);
	}

	public boolean hasPendingExpressRest() {
		return isPending(RequestType.EXPRESS_REST);
	}

	public boolean isExtendingContract() {
		return isPending(RequestType.EXTEND_PLAYER_CONTRACT);
	}

	public boolean isReleasingPlayer() {
		return isPending(RequestType.RELEASE_UNSIGNED_PLAYER);
	}

	public boolean isSigningPlayer() {
		return isPending(RequestType.AUCTION_SCOUT_BUY_PLAYER);
	}

	// ---- requests

	public void scheduleTraining(int type, ModuleListener listener) {
		synchronized (this) {
			pendingTrainings++;
		}
		sendRequest(RequestType.TRAINING, request(0, 0, type, null), listener);
	}

	public void requestExpressRest(ModuleListener listener) {
		sendRequest(RequestType.EXPRESS_REST, request(0, 0, 0, null), listener);
	}

	public void extendContract(long playerId, ModuleListener listener) {
		sendRequest(RequestType.EXTEND_PLAYER_CONTRACT, Counter.newBuilder().setValue(playerId).build(), listener);
	}

	public void releasePlayer(Counter player, ModuleListener listener) {
		sendRequest(RequestType.RELEASE_UNSIGNED_PLAYER, player, listener);
	}

	public void releaseUnsignedPlayer(Counter player, ModuleListener listener) {
		releasePlayer(player, listener);
	}

	/** Sends the players with their newly distributed skill points. */
	public void savePlayers(List<Snapshot8> players, ModuleListener listener) {
		ManifestBuilder2 builder = Manifest2.newBuilder();
		for (Snapshot8 player : players) {
			builder.addEntry(player);
		}
		sendRequest(RequestType.SAVE_SKILL_POINTS_DISTRIBUTION, builder.build(), listener);
	}

	public void loadRoles(long playerId, ModuleListener listener) {
		sendRequest(RequestType.TRAINING, request(playerId, 0, LOAD_ROLES, null), listener);
	}

	public void learnRole(long playerId, int role, ModuleListener listener) {
		sendRequest(RequestType.TRAINING, request(playerId, role, LEARN_ROLE, null), listener);
	}

	public void loadSpecialAbilities(long playerId, ModuleListener listener) {
		sendRequest(RequestType.TRAINING, request(playerId, 0, LOAD_ABILITIES, null), listener);
	}

	public void learnSpecialAbility(long playerId, int ability, ModuleListener listener) {
		sendRequest(RequestType.TRAINING, request(playerId, ability, LEARN_ABILITY, null), listener);
	}

	/** Something changed a player (an item was used on him): the squad is fetched again. */
	public void update(long playerId, int reason) {
		network().setCacheValid(false, RequestType.GET_SQUAD_BROADCAST);
		sendRequest(RequestType.GET_SQUAD_BROADCAST, request(playerId, reason, 0, null), null);
	}

	// ---- listeners under the names the screens use

	public void addListeners(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void removeListeners(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}

	public void register(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void unregister(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}

	public void subscribe(RequestType[] types, ModuleListener listener) {
		addListener(types, listener);
	}

	public void unsubscribe(RequestType[] types, ModuleListener listener) {
		removeListener(types, listener);
	}
}
