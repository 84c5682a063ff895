package eu.jaltevia.topeleven.android;

import eu.jaltevia.topeleven.android.modules.transfers.TransferListItemView;

/** Drawables of the player roles (by role id) and of the special abilities (by ability id). */
public final class PlayerDrawables {
	public static final int[] roleDrawables = TransferListItemView.roleBackgrounds;

	/** Ability 16 means none; every ability shows the special ability badge. */
	public static final int[] abilityDrawables = new int[17];

	static {
		java.util.Arrays.fill(abilityDrawables, R.drawable.transfer_special_ability);
	}

	private PlayerDrawables() {
	}
}
