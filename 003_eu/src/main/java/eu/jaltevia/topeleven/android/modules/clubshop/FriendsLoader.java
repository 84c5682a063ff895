package eu.jaltevia.topeleven.android.modules.clubshop;

import android.os.Handler;
import android.os.HandlerThread;

/** Loads friends' pictures one after another on its own thread. */
public class FriendsLoader extends HandlerThread {

	private Handler handler;

	public FriendsLoader() {
		super("FriendsLoader");
	}

	public synchronized void load(Runnable task) {
		if (handler == null && getLooper() != null) {
			handler = new Handler(getLooper());
		}
		if (handler != null) {
			handler.post(task);
		}
	}

	public void cancel() {
		quit();
	}
}
