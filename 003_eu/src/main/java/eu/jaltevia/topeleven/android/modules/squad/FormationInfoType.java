package eu.jaltevia.topeleven.android.modules.squad;

/**
 * What the formation's player views show under each player, in the order of the player info
 * menu: condition, morale or quality.
 */
public enum FormationInfoType {
	FORMATION_INFO_CONDITION,
	FORMATION_INFO_MORAL,
	FORMATION_INFO_QUALITY;

	public int getId() {
		return ordinal();
	}

	/** An unknown id gives the condition. */
	public static FormationInfoType fromId(Integer id) {
		return id != null && id >= 0 && id < values().length ? values()[id] : FORMATION_INFO_CONDITION;
	}
}
