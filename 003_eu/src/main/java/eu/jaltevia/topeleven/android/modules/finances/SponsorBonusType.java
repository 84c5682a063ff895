package eu.jaltevia.topeleven.android.modules.finances;

import eu.jaltevia.topeleven.android.R;

/** The media sponsor deals, paid in tokens, by the deal code of their offer; percent is the most tokens the deal gives. */
public enum SponsorBonusType {
	DAILY_TOKENS(0, 30, R.string.FrmFinances_daily_tokens),
	CONSECUTIVE_BONUS(1, 50, R.string.FrmFinances_consecutive_logins),
	OLD_LEAGUE_WIN_BONUS(2, 20, R.string.FrmFinances_league_win_tokens),
	OLD_INSTANT_TOKENS(3, 10, R.string.FrmFinances_instant_tokens),
	LEAGUE_WIN_BONUS(4, 40, R.string.FrmFinances_league_win_tokens),
	INSTANT_TOKENS(5, 15, R.string.FrmFinances_instant_tokens),
	TUTORIAL_TOKENS(6, 5, R.string.FrmFinances_instant_tokens);

	private final int code;
	private final int percent;
	private final int titleResId;

	SponsorBonusType(int code, int percent, int titleResId) {
		this.code = code;
		this.percent = percent;
		this.titleResId = titleResId;
	}

	public int getCode() {
		return code;
	}

	public int getPercent() {
		return percent;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public int getTitleId() {
		return titleResId;
	}

	public int getDescriptionResId() {
		return R.string.FrmFinances_sponsor_daily_bonus;
	}

	public int getSubtitleId() {
		return R.string.FrmFinances_log_in_daily_for_more_tokens;
	}

	/** The bullet of the tokens the deal gives on signing (the offer's level), with their count. */
	public int getFormatId() {
		return R.string.FrmFinances_sponsor_media4_4;
	}

	public boolean equals(SponsorBonusType other) {
		return this == other;
	}

	public static SponsorBonusType fromCode(short code) {
		for (SponsorBonusType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return DAILY_TOKENS;
	}

	public static SponsorBonusType fromId(short id) {
		return fromCode(id);
	}
}
