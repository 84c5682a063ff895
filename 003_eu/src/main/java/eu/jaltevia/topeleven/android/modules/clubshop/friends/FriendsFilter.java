package eu.jaltevia.topeleven.android.modules.clubshop.friends;

/**
 * Which friends the older gift screen lists.
 */
public enum FriendsFilter
{
	AllFriends(0), FriendsThatPlayTE(1);

	private final int value;

	FriendsFilter(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * An unknown value lists all friends.
	 */
	public static FriendsFilter fromValue(int value)
	{
		return value == FriendsThatPlayTE.value ? FriendsThatPlayTE : AllFriends;
	}
}
