package eu.jaltevia.topeleven.android.modules.messages;

/** What a gift or news item gives, by the kind number the server sends with it. */
public enum MessageType {
	UNKNOWN, TOKEN, MORALE_BOOSTER, TREATMENT, REST;

	/** Kinds 1 to 4 are tokens, morale boosters, treatments and rests; any other is UNKNOWN. */
	public static MessageType fromKind(int kind) {
		MessageType[] types = values();
		return kind > 0 && kind < types.length ? types[kind] : UNKNOWN;
	}
}
