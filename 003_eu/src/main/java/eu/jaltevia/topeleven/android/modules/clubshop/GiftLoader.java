package eu.jaltevia.topeleven.android.modules.clubshop;

import android.os.Handler;
import android.os.HandlerThread;

/** Makes the images of shop item views one after another on its own thread. */
public class GiftLoader extends HandlerThread implements ShopItemCallback {

	private Handler handler;

	public GiftLoader() {
		super("GiftLoader");
	}

	@Override
	public synchronized void handleAction(ShopItemAction action) {
		if (handler == null && getLooper() != null) {
			handler = new Handler(getLooper());
		}
		if (handler != null) {
			handler.post(action);
		}
	}

	public void cancel() {
		quit();
	}

	public void stopLoading() {
		quit();
	}

	public void shutdown() {
		quit();
	}
}
