package eu.jaltevia.topeleven.android.modules.payment;

import com.unity3d.ads.UnityAds;

import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.ModuleListener;

/** A video that earns a currency for free, shown through the ad network. */
public class FreeTokenOffer {

	private final ActionBarItem currency;
	private final int backgroundResId;
	private boolean available = true;

	FreeTokenOffer(ActionBarItem currency, int backgroundResId) {
		this.currency = currency;
		this.backgroundResId = backgroundResId;
	}

	/** The ad network's placement of this offer. */
	public String getOfferId() {
		return "video_" + currency.name().toLowerCase(java.util.Locale.US);
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public ActionBarItem getCurrency() {
		return currency;
	}

	/** Until the network has refused a video the offer can be tried. */
	public synchronized boolean isAvailable() {
		return available;
	}

	synchronized void setAvailable(boolean available) {
		this.available = available;
	}

	/** Plays the video; the network's answer reaches the listener's screen as the reward or refusal. */
	public void show(BaseActivity activity, ActionBarItem currency, ModuleListener listener) {
		FreeTokenManager.getInstance().watch(this, listener);
		UnityAds.show(activity, getOfferId());
	}
}
