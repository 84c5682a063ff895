package eu.jaltevia.topeleven.android;

/** Drawables of the player roles (by role id) and of the special abilities (by ability id). */
public final class PlayerDrawables {
	public static final int[] roleDrawables = {
		R.drawable.transfers_role_background_goalkeeper_turquoise,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_defence_green,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_middle_yellow,
		R.drawable.transfers_role_background_attack_orange
	};

	/** Ability 16 means none; every ability shows the special ability badge. */
	public static final int[] abilityDrawables = new int[17];

	static {
		java.util.Arrays.fill(abilityDrawables, R.drawable.transfer_special_ability);
	}

	private PlayerDrawables() {
	}
}
