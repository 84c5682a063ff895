package eu.jaltevia.topeleven.android;

import eu.jaltevia.topeleven.android.modules.payment.WaitGoogleBillingActivity;
import eu.jaltevia.topeleven.android.modules.payment.PaymentActivity;

/** The app store a build is made for: its payment screen (the wait panel picks the store's screen by billing mode) and whether it offers free tokens. */
public enum StoreType {
	GOOGLE_PLAY(WaitGoogleBillingActivity.class, true);

	public final Class<? extends PaymentActivity> paymentActivityClass;
	public final boolean freeTokensEnabled;

	StoreType(Class<? extends PaymentActivity> paymentActivityClass, boolean freeTokensEnabled) {
		this.paymentActivityClass = paymentActivityClass;
		this.freeTokensEnabled = freeTokensEnabled;
	}
}
