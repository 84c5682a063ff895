/*
 * Gives the app's string array resource ids stable public names, copied from R.array when the
 * class loads, so other code can use these constants instead of R.array directly.
 */
package eu.jaltevia.topeleven.android;

/**
 * The string array resources by name, for ExternalResources to override their elements.
 */
public final class StringArrayIds {
	public static final int QualityName = R.array.QualityName;
	public static final int champions_league_group = R.array.champions_league_group;
	public static final int champions_league_round = R.array.champions_league_round;
	public static final int cup_round = R.array.cup_round;
	public static final int dialog_shrink_morale = R.array.dialog_shrink_morale;
	public static final int injury = R.array.injury;
	public static final int league_name_lev = R.array.league_name_lev;
	public static final int manager_level = R.array.manager_level;
	public static final int player_role = R.array.player_role;
	public static final int special_ability = R.array.special_ability;

	/**
	 * Private, because the class only holds constants and is never meant to be instantiated.
	 */
	private StringArrayIds() {
	}
}
