package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The free offers: a video for each currency, played by the ad network. An offer the network
 * could not play is not offered again until the offers are refreshed. There is no free-token
 * bonus for returning managers.
 */
public class FreeTokenManager implements IUnityAdsListener {

	private static FreeTokenManager instance;

	private final List<FreeTokenOffer> offers = new ArrayList<FreeTokenOffer>();
	private FreeTokenOffer watching;
	private ModuleListener watcher;

	public static synchronized FreeTokenManager getInstance() {
		if (instance == null) {
			instance = new FreeTokenManager();
			UnityAds.addListener(instance);
		}
		return instance;
	}

	FreeTokenManager() {
		offers.add(new FreeTokenOffer(ActionBarItem.TOKENS, R.drawable.free_token_tokens));
		offers.add(new FreeTokenOffer(ActionBarItem.TREATMENTS, R.drawable.free_token_treatments));
		offers.add(new FreeTokenOffer(ActionBarItem.RESTS, R.drawable.free_token_rests));
		offers.add(new FreeTokenOffer(ActionBarItem.MORALE_BOOSTERS, R.drawable.free_token_morale_boosters));
		offers.add(new FreeTokenOffer(ActionBarItem.MONEY, R.drawable.free_token_money));
	}

	public synchronized List<FreeTokenOffer> getOffers() {
		List<FreeTokenOffer> available = new ArrayList<FreeTokenOffer>();
		for (FreeTokenOffer offer : offers) {
			if (offer.isAvailable()) {
				available.add(offer);
			}
		}
		return available;
	}

	public int getOfferCount() {
		return getOffers().size();
	}

	public synchronized FreeTokenOffer getOffer(ActionBarItem currency) {
		for (FreeTokenOffer offer : offers) {
			if (offer.getCurrency() == currency) {
				return offer;
			}
		}
		return null;
	}

	public boolean hasFreeOffer(ActionBarItem currency) {
		FreeTokenOffer offer = getOffer(currency);
		return offer != null && offer.isAvailable();
	}

	/** Free tokens are on offer while the tokens video can still be played. */
	public boolean hasFreeTokens(Activity activity) {
		FreeTokenOffer tokens = getOffer(ActionBarItem.TOKENS);
		return tokens != null && tokens.isAvailable();
	}

	/** Offers the network could not play are tried again. */
	public synchronized void refresh() {
		for (FreeTokenOffer offer : offers) {
			offer.setAvailable(true);
		}
	}

	/** No bonus: a negative limit. */
	public int getBonusDaysLimit() {
		return -1;
	}

	public boolean isBonusCollected() {
		return false;
	}

	synchronized void watch(FreeTokenOffer offer, ModuleListener listener) {
		watching = offer;
		watcher = listener;
	}

	private void finish(ModuleCallbackType outcome, Object result) {
		ModuleListener listener;
		synchronized (this) {
			listener = watcher;
			watching = null;
			watcher = null;
		}
		if (listener != null) {
			listener.deliver(outcome, new SerializableReturnObject(listener.getRequestType(), result));
		}
	}

	@Override
	public void onUnityAdsReady(String placementId) {
	}

	@Override
	public void onUnityAdsStart(String placementId) {
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		finish(result == UnityAds.FinishState.COMPLETED ? ModuleCallbackType.SUCCESS : ModuleCallbackType.ERROR, result);
	}

	/** The network could not play the video: the offer is withdrawn and the screen told. */
	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		synchronized (this) {
			if (watching != null) {
				watching.setAvailable(false);
			}
		}
		finish(ModuleCallbackType.ERROR, error);
	}
}
