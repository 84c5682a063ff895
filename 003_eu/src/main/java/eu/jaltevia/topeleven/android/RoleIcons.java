package eu.jaltevia.topeleven.android;

/** Icons of the player roles (ICONS, by role id) and of the special abilities (icons, by ability id). */
public final class RoleIcons {
	public static final int[] ICONS = PlayerDrawables.roleDrawables;
	public static final int[] icons = PlayerDrawables.abilityDrawables;

	private RoleIcons() {
	}
}
