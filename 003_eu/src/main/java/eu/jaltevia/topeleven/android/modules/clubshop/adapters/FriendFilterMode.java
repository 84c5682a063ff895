package eu.jaltevia.topeleven.android.modules.clubshop.adapters;

/** Which friends a friend list shows. */
public enum FriendFilterMode {
	AllFriends(0), FriendsThatPlayTE(1);

	private final int value;

	FriendFilterMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** An unknown value shows all friends. */
	public static FriendFilterMode fromValue(int value) {
		return value == FriendsThatPlayTE.value ? FriendsThatPlayTE : AllFriends;
	}
}
