package eu.jaltevia.topeleven.android.modules.match;

import eu.jaltevia.topeleven.android.R;

/** The events of a match, by the code a match event carries (count), with the icon that shows them. */
public enum MatchEventType {
	UNKNOWN(0, 0),
	STD_SHOT_GOAL(1, R.drawable.highlights_view_goal),
	HEADER_GOAL(2, R.drawable.highlights_view_goal),
	LONG_SHOT_GOAL(3, R.drawable.highlights_view_goal),
	CROSS_GOAL(4, R.drawable.highlights_view_goal),
	COUNTER_ATTACK_GOAL(5, R.drawable.highlights_view_goal),
	PENALTY_GOAL(6, R.drawable.highlights_view_goal),
	PENALTY_NOT_GOAL(7, R.drawable.highlights_view_penalty_miss),
	PENALTY_SHOOTOUT_GOAL(8, R.drawable.highlights_view_goal),
	PENALTY_SHOOTOUT_NOT_GOAL(9, R.drawable.highlights_view_penalty_shootout_miss),
	YELLOW_CARD(10, R.drawable.highlights_view_yellow),
	SECOND_YELLOW(11, R.drawable.highlights_view_second_yellow),
	RED_CARD(12, R.drawable.highlights_view_red),
	RED_CARD_SPITTING(13, R.drawable.highlights_view_red),
	INJURY(14, R.drawable.highlights_view_injury),
	SUBSTITUTION(15, R.drawable.highlights_view_substitute),
	KEEPER_SAVE(16, R.drawable.highlights_view_keeper_save);

	private final int code;
	private final int iconResId;

	MatchEventType(int code, int iconResId) {
		this.code = code;
		this.iconResId = iconResId;
	}

	public int getCode() {
		return code;
	}

	/** The icon of the event; 0 for an unknown one. */
	public int getIconResId() {
		return iconResId;
	}

	/** Whether the event puts a goal on the score. */
	public boolean isGoal() {
		return iconResId == R.drawable.highlights_view_goal && this != PENALTY_SHOOTOUT_GOAL;
	}

	public static MatchEventType fromCode(int code) {
		for (MatchEventType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}

	public static MatchEventType fromId(int id) {
		return fromCode(id);
	}
}
