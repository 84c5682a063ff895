package eu.jaltevia.topeleven.android.modules.squad;

import data.model.Player;

import eu.jaltevia.topeleven.android.modules.player.PlayerBadge;
import eu.jaltevia.topeleven.android.modules.player.PlayerBadgeResolver;

/**
 * The names of the fourteen player roles (0 goalkeeper, 1 to 3 defence, 4 to 12 midfield, 13
 * attack) and the role played at each of the pitch positions of Formations.
 */
public final class RoleNames {

	public static final String[] names = { "GK", "DL", "DC", "DR", "DML", "DMC", "DMR", "ML", "MC", "MR", "AML", "AMC",
			"AMR", "ST" };
	public static final String[] NAMES = names;
	public static final String[] shortNames = names;
	public static final String[] labels = names;

	/**
	 * The role of each pitch position, column by column from the goal: the goalkeeper, five
	 * places each of defence, defensive midfield, midfield and attacking midfield, three forwards.
	 */
	public static final int[] positionRoles = { 0, 1, 2, 2, 2, 3, 4, 5, 5, 5, 6, 7, 8, 8, 8, 9, 10, 11, 11, 11, 12, 13, 13,
			13 };
	public static final int[] byPosition = positionRoles;

	private RoleNames() {
	}

	/** The status badge's icon, 0 for none. */
	public static int getStatusIcon(Player player) {
		PlayerBadge badge = PlayerBadgeResolver.resolveBadge(player);
		return badge == null ? 0 : badge.getIconId();
	}

	/** An injured or suspended player cannot play. */
	public static boolean isUnavailable(Player player) {
		PlayerBadge badge = PlayerBadgeResolver.resolveBadge(player);
		return badge == PlayerBadge.INJURED || badge == PlayerBadge.SUSPENDED;
	}
}
