package eu.jaltevia.topeleven.android.modules.login.state;

/** Told when the friends of the signed-in social account have changed. */
public interface FriendsStateListener {
	void onFriendsChanged();
}
