package eu.jaltevia.topeleven.android.modules.payment;

import android.app.Activity;
import android.os.Handler;

import app.proto.Request;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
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
	private boolean pendingRedeem;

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

	/** Tells the payment screens in the foreground why a payment failed (or that a code was redeemed). */
	public synchronized void onPaymentError(int resourceId) {
		for (PaymentCallbacks screen : callbacks) {
			screen.onPaymentError(resourceId);
		}
	}

	/** A currency can be bought when the quick shop sells it, tokens always. */
	public boolean isCurrencyAvailable(ActionBarItem currency) {
		return currency == ActionBarItem.TOKENS || ((java.util.List<ActionBarItem>) SUPPORTED_CURRENCIES).contains(currency);
	}

	/** Sends the code to the game server, which redeems it; the payment screens in the foreground hear its answer. */
	public void redeem(Activity activity, ActionBarItem currency, String code) {
		synchronized (this) {
			pendingRedeem = true;
		}
		NetworkService.getInstance().sendRequest(RequestType.REDEEM_CODE, Request.newBuilder().setName(code).build(),
				new RedeemListener(this, new Handler(activity.getMainLooper())));
	}

	/** The screens say that the code was redeemed as they say a refusal: a message on the screen. */
	synchronized void onRedeemed() {
		pendingRedeem = false;
		onPaymentError(R.string.Redeem_code_accepted);
	}

	/** Codes are redeemed for tokens only: no currency of the quick shop has a redeem tab. */
	public boolean isRedeemAvailable(ActionBarItem currency) {
		return currency == ActionBarItem.TOKENS;
	}

	/** A code was sent and the server's answer has not come yet. */
	public synchronized boolean hasPendingRedeem() {
		return pendingRedeem;
	}

	/** The server's answer to a code: redeemed, or refused. */
	static final class RedeemListener extends ModuleListener {
		private final PaymentManager manager;

		RedeemListener(PaymentManager manager, Handler handler) {
			super(RequestType.REDEEM_CODE, handler);
			this.manager = manager;
		}

		@Override
		public ModuleListener clone() {
			return new RedeemListener(manager, moduleUser.getHandler());
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					manager.onRedeemed();
				}
			}));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					synchronized (manager) {
						manager.pendingRedeem = false;
					}
					manager.onPaymentError(R.string.Redeem_code_refused);
				}
			}));
			return callbacks;
		}
	}
}
