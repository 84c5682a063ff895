/*
 * Shows the Google store's offers as a two-column grid of tappable views and sends purchases
 * through the shared GoogleBillingManager singleton. addProviderViews registers a model listener.
 * Once the manager is ready, either right away or when the model-updated event arrives,
 * setupActionBar picks the route. With a wallet, it registers four more event listeners and builds
 * the grid. Without one, it opens a third-party popup or activity, or a support popup, and
 * finishes. Each listener holds this activity, ignores events once the activity is finishing, and
 * is removed in onDestroy.
 */
package eu.jaltevia.topeleven.android.modules.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import eu.jaltevia.topeleven.android.R;
import eu.jaltevia.topeleven.android.gui.ActionBarButton;
import eu.jaltevia.topeleven.android.gui.ActionBarView;
import eu.jaltevia.topeleven.android.gui.TabbedSlideView;
import eu.jaltevia.topeleven.android.modules.BaseActivity;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingManager;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleBillingMode;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleOffer;
import eu.jaltevia.topeleven.android.modules.payment.google.GoogleOfferView;
import eu.jaltevia.topeleven.android.core.ActivityRegistry;
import eu.jaltevia.topeleven.android.core.SessionManager;
import eu.jaltevia.topeleven.android.tracing.TraceRegistry;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment activity for Google related payments.
 * 
 */
public class GooglePaymentActivity extends PaymentActivity {

	protected static final String TAG = GooglePaymentActivity.class.getSimpleName();

	/**
	 * Listeners registered with the billing manager. Each stays null until registered, and
	 * onDestroy removes only the non-null ones. offersReadyListener being set also marks that
	 * setupActionBar has already taken the wallet branch.
	 */
	private ModuleListener modelListener;
	private ModuleListener purchaseFailedListener;
	private ModuleListener purchaseValidationFailedListener;
	private ModuleListener buyPageIntentListener;
	private ModuleListener offersReadyListener;
	
	@Override
	public void finish() {
		TraceRegistry.Frames.enter(new Object[] {this});
		// The finally block exits the trace frame on every path, including when super.finish
		// throws.
		try {
			super.finish();
			// Runs only after the base finish returns without throwing. It hands the manager this
			// activity.
			GoogleBillingManager.getInstance().onActivityFinished(this);
		} finally {
			TraceRegistry.Frames.exit();
		}
	}
	
	@Override
	protected String getHelpUrl() {
		TraceRegistry.Frames.enter(new Object[] {this});
		TraceRegistry.Frames.exit();
		return "/googleWallet.htm";
	}

	@Override
	protected int getContentLayoutId() {
		TraceRegistry.Frames.enter(new Object[] {this});
		TraceRegistry.Frames.exit();
		return R.layout.google_layout;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			// The manager gets first claim on every result. Only results it reports as not its own
			// (false) reach the base class.
			if (!GoogleBillingManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		} finally {
			TraceRegistry.Frames.exit();
		}
	}
	
	@Override
	protected void onDestroy() {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			// The session is told before either destroy scope opens, so this runs at every nesting
			// depth.
			SessionManager.getInstance().onActivityDestroyed(this);
			// The scopes nest. An onDestroy reached from inside another one only deepens them, so
			// the registry notifications after the finally blocks run once, after the outermost
			// call ends.
			TraceRegistry.DestroyScope.begin();
			try {
				ActivityRegistry.DestroyScope.begin();
				try {
					super.onDestroy();
					
					// Unregisters the same type and listener pairs that setupActionBar and
					// addProviderViews registered. A listener left registered would still hold
					// this destroyed activity.
					GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
					if (modelListener != null) {
						billingManager.removeListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, modelListener);
						// Frames.argument(0) is the activity passed to enter above, so the trace
						// records this activity as the owner of the removed listener.
						if (TraceRegistry.Frames.isActive()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GOOGLE_BILLING_MODEL_UPDATED, modelListener,
									(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
						}
					}
					if (purchaseFailedListener != null) {
						billingManager.removeListener(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, purchaseFailedListener);
						if (TraceRegistry.Frames.isActive()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, purchaseFailedListener,
									(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
						}
					}
					if (purchaseValidationFailedListener != null) {
						billingManager.removeListener(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, purchaseValidationFailedListener);
						if (TraceRegistry.Frames.isActive()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, purchaseValidationFailedListener,
									(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
						}
					}
					if (offersReadyListener != null) {
						billingManager.removeListener(RequestType.GOOGLE_V3_OFFERS_READY, offersReadyListener);
						if (TraceRegistry.Frames.isActive()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GOOGLE_V3_OFFERS_READY, offersReadyListener,
									(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
						}
					}
					if (buyPageIntentListener != null) {
						billingManager.removeListener(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, buyPageIntentListener);
						if (TraceRegistry.Frames.isActive()) {
							TraceRegistry.getInstance().listenerRemoved(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, buyPageIntentListener,
									(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
						}
					}
				} finally {
					ActivityRegistry.DestroyScope.end();
				}
			} finally {
				TraceRegistry.DestroyScope.end();
			}
			// Notify the registries only once the outermost onDestroy has finished.
			if (!ActivityRegistry.DestroyScope.isActive()) {
				ActivityRegistry.getInstance().onDestroyed(this);
			}
			if (!TraceRegistry.DestroyScope.isActive()) {
				TraceRegistry.getInstance().onDestroyed(this);
			}
		} finally {
			TraceRegistry.Frames.exit();
		}
	}

	/**
	 * Chooses the screen's route once the manager is ready. Example: in
	 * GOOGLE_FIRST_THIRD_PARTY_FALLBACK mode with no wallet and the flag false, the flag is set
	 * true, the popup opens and the activity finishes. On the next visit the flag is true, so it
	 * goes straight to ThirdPartyPaymentsActivity. A later visit with a wallet resets the flag.
	 */
	final void setupActionBar() {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
			
			// Mode 0 keeps the file private to the app. The same file holds the third-party popup
			// flag across launches.
			SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("preferences", 0); 
			
			// Whether free tokens are offered comes from the launching intent's payment extra. An
			// absent extra means false.
			boolean showFreeTokens = getIntent().getBooleanExtra("payment", false);
			

			if (billingManager.isWalletAvailable()) {
				// Google wallet available. Show offer list.
				buyPageIntentListener = new BuyPageIntentListener(this, getHandler());
				billingManager.addListener(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, buyPageIntentListener);
				if (TraceRegistry.Frames.isActive()) {
					TraceRegistry.getInstance().listenerAdded(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, buyPageIntentListener,
							(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
				}
				// Once this is set, ModelUpdatedListener will not run this setup a second time, so
				// the listeners are not added twice.
				offersReadyListener = new OffersReadyListener(this, getHandler());
				billingManager.addListener(RequestType.GOOGLE_V3_OFFERS_READY, offersReadyListener);
				if (TraceRegistry.Frames.isActive()) {
					TraceRegistry.getInstance().listenerAdded(RequestType.GOOGLE_V3_OFFERS_READY, offersReadyListener,
							(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
				}
				purchaseFailedListener = new PurchaseFailedListener(this, getHandler());
				billingManager.addListener(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, purchaseFailedListener);
				if (TraceRegistry.Frames.isActive()) {
					TraceRegistry.getInstance().listenerAdded(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, purchaseFailedListener,
							(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
				}
				purchaseValidationFailedListener = new PurchaseValidationFailedListener(this, getHandler());
				billingManager.addListener(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, purchaseValidationFailedListener);
				if (TraceRegistry.Frames.isActive()) {
					TraceRegistry.getInstance().listenerAdded(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, purchaseValidationFailedListener,
							(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
				}
				// Clearing the flag lets the third-party popup show again the next time the wallet
				// is missing. commit writes synchronously before the grid is built.
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putBoolean("thirdPartyPopupShown", false);
				editor.commit();
				// Builds the grid from whatever offers the manager holds now. OffersReadyListener
				// rebuilds it when the store's offers arrive.
				saveLastPaymentAccess();

			} else if (GoogleBillingMode.GOOGLE_FIRST_THIRD_PARTY_FALLBACK.equals(billingManager.getMode()) ) {
				boolean paymentPopupShown = sharedPrefs.getBoolean("thirdPartyPopupShown", false);
				if (!paymentPopupShown) {
					// Google wallet isn't available. Ask if they want to continue to different payment option.
					SharedPreferences.Editor editor = sharedPrefs.edit();
					editor.putBoolean("thirdPartyPopupShown", true);
					editor.commit();
					Resources res = getResources();
					ContinueToThirdPartyPaymentsPopupDialog
							.start(this,
									res.getString(R.string.payment_unavailable_title),
									res.getString(R.string.wallet_not_available_continue),
									showFreeTokens);
				} else {
					startWithFreeTokens(this, ThirdPartyPaymentsActivity.class, showFreeTokens);
				}
				finish(); // finish GooglePaymentActivity in either case.
			} else {
				if (GoogleBillingMode.FORCE_GOOGLE.equals(billingManager.getMode())) {
					// In FORCE_GOOGLE mode with free tokens enabled, the no-payments screen is
					// launched and the support popup below still opens as well.
					if (isFreeTokensEnabled()) {
						// Since we don't have Offers, we'll show "No payment methods available" activity.
						startWithFreeTokens(this, NoPaymentsActivity.class, showFreeTokens);
					}
				} 
				// Google wallet isn't available. Ask if they want to contact support.
				Resources res = getResources();
				SupportPopupDialog.startPopup(this,
						res.getString(R.string.payment_unavailable_title),
						res.getString(R.string.wallet_not_available_support),
						res.getString(R.string.help_message_no_wallet));
				finish();
			}
			// Runs on every branch, including after finish() has been requested.
			refreshTabs();
		} finally {
			TraceRegistry.Frames.exit();
		}
	}

	/**
	 * Rebuilds the offer grid from scratch. It can run again on each offers-ready event, so the
	 * old rows are removed first.
	 */
	final void saveLastPaymentAccess() {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			GoogleBillingManager manager = GoogleBillingManager.getInstance();
			
			// Add google offer views
			GoogleOffer[] offers = manager.getOffers();
			int columns = 2;
			// Ceiling division. For 5 offers: (5 + 1) / 2 = 3 rows. For 0 offers there are 0 rows,
			// leaving the table empty.
			int rows = (offers.length + columns - 1) / columns;

			TableLayout layout = (TableLayout)findViewById(R.id.google_offers_table);
			layout.removeAllViews();
			layout.setStretchAllColumns(true);
			// Weight 1 on both the rows and the cells, together with stretched columns, shares the
			// space evenly.
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
			TableRow.LayoutParams rowParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
			rowParams.setMargins(marginSide, marginTop, 0, marginTop);
			
			for (int r=0; r < rows; ++r) {
				TableRow tableRow = new TableRow(this); 
				
				for (int c=0; c < columns; c++) {
					// Fills the grid row by row, so row 1, column 0 gives index 2. With an odd
					// count, the last row gets a filler view with no offer and no click listener,
					// which keeps both cells the same size.
					int offerIndex=r*2+c;
					GoogleOfferView offerView = new GoogleOfferView(this);
					if (offerIndex < offers.length) {
						GoogleOffer offer = offers[offerIndex];
						offerView.setOffer(offer);
						offerView.setOnClickListener(new OfferClickListener(this, offer));
					}
					tableRow.addView(offerView, rowParams);
				}
				layout.addView(tableRow, params);
			}

			// only enable contact support in this case.
			if (manager.getMode() == GoogleBillingMode.FORCE_GOOGLE) {
				ActionBarView actionBar = obtainActionBar();
				if (actionBar != null) {
					// getButton fetches the button just added under the same id, so the click
					// listener lands on it.
					actionBar.addButton(ActionBarButton.GREEN_BUTTON_RIGHT).setText(getResources().getString(R.string.support) + " ");
					actionBar.getButton(ActionBarButton.GREEN_BUTTON_RIGHT).setOnClickListener(new SupportClickListener(this));
				}
			}
		} finally {
			TraceRegistry.Frames.exit();
		}
	}

	@Override
	protected void addProviderViews(View view) {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			// Registered before the readiness check so that a model-updated event arriving later
			// still runs setupActionBar. If setup already ran in the wallet branch, that event
			// only hides the loading.
			modelListener = new ModelUpdatedListener(this, getHandler());
			GoogleBillingManager billingManager = GoogleBillingManager.getInstance();
			billingManager.addListener(RequestType.GOOGLE_BILLING_MODEL_UPDATED, modelListener);
			if (TraceRegistry.Frames.isActive()) {
				TraceRegistry.getInstance().listenerAdded(RequestType.GOOGLE_BILLING_MODEL_UPDATED, modelListener,
						(BaseActivity) TraceRegistry.Frames.argument(0), billingManager);
			}
			// When the manager is not ready, loading stays on screen until ModelUpdatedListener
			// hides it.
			if (!billingManager.isReady()) {
				showLoading();
			} else {
				setupActionBar();
			}
		} finally {
			TraceRegistry.Frames.exit();
		}
	}

	@Override
	protected void selectInitialTab(TabbedSlideView tabbedView) {
		TraceRegistry.Frames.enter(new Object[] {this});
		try {
			// The manager decides. Tab 0 is forced only when it asks for it; otherwise the base
			// class chooses.
			if (!GoogleBillingManager.getInstance().shouldSelectFirstTab()) {
				super.selectInitialTab(tabbedView);
			} else {
				tabbedView.setActiveTab(0);
			}
		} finally {
			TraceRegistry.Frames.exit();
		}
	}


	/** A billing manager event for this screen, while it is open. */
	abstract static class BillingListener extends ModuleListener {
		/**
		 * The screen this listener updates. Every subclass acts only through it.
		 */
		final GooglePaymentActivity activity;

		BillingListener(RequestType type, GooglePaymentActivity activity, Handler handler) {
			super(type, handler);
			this.activity = activity;
		}

		/**
		 * Receives the answer's result, but only while the activity is not finishing.
		 */
		abstract void onAnswer(Object result);

		/** Events come as successes, refusals (a failed purchase) as errors: both are heard. */
		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			// One callback serves both the SUCCESS and ERROR types. Events that arrive once the
			// activity is finishing are dropped, so no dialog or grid work runs on a closing
			// screen.
			IModuleCallback callback = new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					if (!activity.isFinishing()) {
						onAnswer(answer.getResult());
					}
				}
			};
			List<ModuleCallback> callbacks = new ArrayList<ModuleCallback>();
			callbacks.add(new ModuleCallback(ModuleCallbackType.SUCCESS, callback));
			callbacks.add(new ModuleCallback(ModuleCallbackType.ERROR, callback));
			return callbacks;
		}
	}

	/** The billing model is loaded: the offers, or the way on, are set up once. */
	static final class ModelUpdatedListener extends BillingListener {
		ModelUpdatedListener(GooglePaymentActivity activity, Handler handler) {
			super(RequestType.GOOGLE_BILLING_MODEL_UPDATED, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			// The copy keeps the same activity and event type and takes its handler from
			// moduleUser.
			return new ModelUpdatedListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Hides the loading shown by addProviderViews. Setup runs only if offersReadyListener
			// is still null, meaning the wallet branch has not run yet.
			activity.hideLoading();
			if (activity.offersReadyListener == null) {
				activity.setupActionBar();
			}
		}
	}

	/** The store's offers have come: the grid is built anew. */
	static final class OffersReadyListener extends BillingListener {
		OffersReadyListener(GooglePaymentActivity activity, Handler handler) {
			super(RequestType.GOOGLE_V3_OFFERS_READY, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new OffersReadyListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Rebuilds the grid from the offers now held by the manager, replacing any earlier
			// rows.
			activity.saveLastPaymentAccess();
		}
	}

	/** The store's buy page for the chosen offer is up: the wait is over. */
	static final class BuyPageIntentListener extends BillingListener {
		BuyPageIntentListener(GooglePaymentActivity activity, Handler handler) {
			super(RequestType.GOOGLE_BILLING_BUY_PAGE_INTENT_AVAILABLE, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new BuyPageIntentListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Hides the loading that OfferClickListener showed when the tap started the purchase.
			activity.hideLoading();
		}
	}

	/** The store refused the purchase. */
	static final class PurchaseFailedListener extends BillingListener {
		PurchaseFailedListener(GooglePaymentActivity activity, Handler handler) {
			super(RequestType.GOOGLE_BILLING_PURCHASE_FAILED, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new PurchaseFailedListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Hides the purchase loading and offers support with the store-refusal message.
			activity.showPurchaseProblem(R.string.purchase_failed);
		}
	}

	/** The game server did not confirm the store's purchase. */
	static final class PurchaseValidationFailedListener extends BillingListener {
		PurchaseValidationFailedListener(GooglePaymentActivity activity, Handler handler) {
			super(RequestType.GOOGLE_BILLING_PURCHASE_VALIDATION_FAILED, activity, handler);
		}

		@Override
		public ModuleListener clone() {
			return new PurchaseValidationFailedListener(activity, moduleUser.getHandler());
		}

		@Override
		void onAnswer(Object result) {
			// Hides the purchase loading and offers support with the server-check message.
			activity.showPurchaseProblem(R.string.purchase_validation_failed);
		}
	}

	/** Offers to write to support about a purchase that went wrong. */
	final void showPurchaseProblem(int messageId) {
		// Clears any loading left over from the purchase tap before the popup covers the screen.
		hideLoading();
		Resources res = getResources();
		SupportPopupDialog.startPopup(this, res.getString(R.string.payment_unavailable_title),
				res.getString(messageId), res.getString(R.string.help_message_no_payment));
	}

	/** Buys the tapped offer from the store. */
	static final class OfferClickListener implements View.OnClickListener {
		private final GooglePaymentActivity activity;
		private final GoogleOffer offer;

		OfferClickListener(GooglePaymentActivity activity, GoogleOffer offer) {
			this.activity = activity;
			this.offer = offer;
		}

		@Override
		public void onClick(View v) {
			// Loading stays visible until BuyPageIntentListener or either failure listener hides
			// it.
			activity.showLoading();
			GoogleBillingManager.getInstance().purchase(activity, offer);
		}
	}

	/** Writes to support. */
	static final class SupportClickListener implements View.OnClickListener {
		private final GooglePaymentActivity activity;

		SupportClickListener(GooglePaymentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			Resources res = activity.getResources();
			// The popup has no message, only the title and the help text.
			SupportPopupDialog.startPopup(activity, res.getString(R.string.support), null,
					res.getString(R.string.help_message_no_payment));
		}
	}
}
