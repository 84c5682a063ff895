package eu.jaltevia.topeleven.android.modules.finances;

import eu.jaltevia.topeleven.android.R;

/**
 * The jersey sponsor deals, by the deal code of their offer: the plain deal pays its contract
 * value, the others that much more than it.
 */
public enum MoneySponsorType {
	MONEY_100(0, 1.0), MONEY_110(1, 1.1), MONEY_125(2, 1.25), MONEY_150(3, 1.5);

	private final int code;
	private final double multiplier;

	MoneySponsorType(int code, double multiplier) {
		this.code = code;
		this.multiplier = multiplier;
	}

	public int getCode() {
		return code;
	}

	public double getMultiplier() {
		return multiplier;
	}

	public int getTitleResId() {
		return R.string.FrmFinances_jersey_sponsor_title;
	}

	public int getTitleId() {
		return getTitleResId();
	}

	/** Formatted with the contract value. */
	public int getDescriptionResId() {
		return R.string.FrmFinances_sponsor_media0_1;
	}

	public boolean equals(MoneySponsorType other) {
		return this == other;
	}

	public static MoneySponsorType fromCode(short code) {
		for (MoneySponsorType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return MONEY_100;
	}

	public static MoneySponsorType fromId(short id) {
		return fromCode(id);
	}
}
