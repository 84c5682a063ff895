package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which currencies can be bought, and the payment screens in the foreground that hear of a
 * payment's outcome. Currencies are bought with tokens in the shop; tokens themselves only
 * through the store.
 */
public class PaymentManager {

	/** The currencies the quick shop sells. */
	public static final Iterable<ActionBarItem> SUPPORTED_CURRENCIES = Arrays.asList(ActionBarItem.TREATMENTS,
			ActionBarItem.RESTS, ActionBarItem.MORALE_BOOSTERS, ActionBarItem.MONEY);
	/** Every currency the payment screens show. */
	public static final Iterable<ActionBarItem> CURRENCIES = Arrays.asList(ActionBarItem.TOKENS, ActionBarItem.TREATMENTS,
			ActionBarItem.RESTS, ActionBarItem.MORALE_BOOSTERS, ActionBarItem.MONEY);

	private static final PaymentManager instance = new PaymentManager();

	private final Set<PaymentCallbacks> callbacks = new LinkedHashSet<PaymentCallbacks>();

	public static PaymentManager getInstance() {
		return instance;
	}

	public synchronized void register(PaymentCallbacks screen) {
		callbacks.add(screen);
	}

	public synchronized void unregister(PaymentCallbacks screen) {
		callbacks.remove(screen);
	}

	public void addCallbacks(PaymentCallbacks screen) {
		register(screen);
	}

	public void removeCallbacks(PaymentCallbacks screen) {
		unregister(screen);
	}

	/** Tokens are paid on the store's own screen; a redeem is under way while its request is. */
	public boolean isProcessing() {
		return hasPendingRedeem();
	}

	/** Tells the payment screens in the foreground why a payment failed. */
	public synchronized void onPaymentError(int resourceId) {
		for (PaymentCallbacks screen : callbacks) {
			screen.onPaymentError(resourceId);
		}
	}

	/** A currency can be bought when the quick shop sells it, tokens always. */
	public boolean isCurrencyAvailable(ActionBarItem currency) {
		return currency == ActionBarItem.TOKENS || ((java.util.List<ActionBarItem>) SUPPORTED_CURRENCIES).contains(currency);
	}

	/**
	 * Redeems a code for the currency. No redeem service answers this build, so the payment
	 * screens are told the connection failed.
	 */
	public void redeem(Activity activity, ActionBarItem currency, String code) {
		onPaymentError(R.string.LoaderPopup_errorConnection_message);
	}

	/** Codes are redeemed for tokens only: no currency of the quick shop has a redeem tab. */
	public boolean isRedeemAvailable(ActionBarItem currency) {
		return currency == ActionBarItem.TOKENS;
	}

	/** No code is being redeemed: a redeem runs while its tab is open. */
	public boolean hasPendingRedeem() {
		return false;
	}
}
