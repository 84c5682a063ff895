package eu.jaltevia.topeleven.android.modules.squad;

/**
 * The views of the squad list, in the order of the view menu.
 */
public enum SquadTab {
	GENERAL_INFO,
	SELECTION,
	STATISTICS,
	DEFENDING,
	ATTACKING,
	PHYSICAL,
	CONTRACT;

	public int getId() {
		return ordinal();
	}

	/** An unknown id gives the general view. */
	public static SquadTab fromId(int id) {
		return id >= 0 && id < values().length ? values()[id] : GENERAL_INFO;
	}
}
