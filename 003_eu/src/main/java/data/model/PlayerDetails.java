package data.model;

import app.proto.Config7;
import app.proto.Report5;
import app.proto.Snapshot8;

import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.util.List;

/**
 * A player's details from the header of the player message. Fields the other screens read from
 * it directly keep their meaning: name and label (first and last name), width (age), count A
 * (quality), D (special ability, 16 none), E (skill points), N (value), O (wage), list B (roles),
 * options (attributes). The rest: B condition, C morale, F injury days, G injury state, H contract
 * years, I training progress, J training intensity, K training gain, L special ability being
 * learned, M role being learned (-1 none), Q hire logic, R status, S price type (T contract status,
 * U match state, V..X sale prices, Y status flag), level nationality (a country id), list D the preferred positions;
 * the player's reports are his seasons, the current one first.
 */
public class PlayerDetails {

	private static final int NO_SPECIAL_ABILITY = 16;

	private final Snapshot8 snapshot;
	private final Config7 header;

	public PlayerDetails(Snapshot8 snapshot) {
		this.snapshot = snapshot;
		this.header = snapshot.getHeader();
	}

	public long getId() {
		return snapshot.getCreatedAt();
	}

	public String getFirstName() {
		return header.getName();
	}

	public String getName() {
		return getFirstName();
	}

	public String getLastName() {
		return header.getLabel();
	}

	public int getAge() {
		return header.getWidth();
	}

	public int getQuality() {
		return header.getCountA();
	}

	/** The star level of his quality. */
	public int getStars() {
		return SquadManager.getInstance().getStarLevel(this);
	}

	public int getSpecialAbility() {
		return header.getCountD();
	}

	public boolean hasSpecialAbility() {
		return header.hasCountD() && header.getCountD() != NO_SPECIAL_ABILITY;
	}

	public int getSkillPoints() {
		return header.getCountE();
	}

	public int getValue() {
		return header.getCountN();
	}

	public int getMarketValue() {
		return getValue();
	}

	public int getWage() {
		return header.getCountO();
	}

	public PlayerAttributes getAttributes() {
		return new PlayerAttributes(header.getOptions());
	}

	public List<Integer> getRoles() {
		return header.getListB();
	}

	public int getRoleCount() {
		return header.getListCountB();
	}

	public int getRole(int index) {
		return header.getListItemB(index);
	}

	public int getRoleIndex(int index) {
		return getRole(index);
	}

	public int getPositionCount() {
		return getRoleCount();
	}

	public int getPosition(int index) {
		return getRole(index);
	}

	public int getRoleNameCount() {
		return getRoleCount();
	}

	public int getRoleName(int index) {
		return getRole(index);
	}

	public int getCondition() {
		return header.getCountB();
	}

	public int getMorale() {
		return header.getCountC();
	}

	public int getInjury() {
		return header.getCountF();
	}

	public int getInjuryDays() {
		return getInjury();
	}

	public int getInjuryState() {
		return header.getCountG();
	}

	public int getContractYears() {
		return header.getCountH();
	}

	public int getTrainingProgress() {
		return header.getCountI();
	}

	public int getTrainingIntensity() {
		return header.getCountJ();
	}

	public int getTrainingGain() {
		return header.getCountK();
	}

	public int getLearningSpecialAbility() {
		return header.getCountL();
	}

	public int getLearningRole() {
		return header.getCountM();
	}

	public int getHireLogic() {
		return header.getCountQ();
	}

	public int getStatus() {
		return header.getCountR();
	}

	public int getSpecialLevel() {
		return getSpecialAbility();
	}

	public List<Integer> getPositions() {
		return header.getListD();
	}

	public int getMatchState() {
		return header.getCountU();
	}

	public int getStatusFlag() {
		return header.getCountY();
	}

	public int getContractStatus() {
		return header.getCountT();
	}

	public PlayerSeasonStats getSeasonStats() {
		return new PlayerSeasonStats(snapshot.getReports().isEmpty() ? Report5.getDefaultInstance() : snapshot.getReports().get(0));
	}

	public int getPriceType() {
		return header.getCountS();
	}
}
