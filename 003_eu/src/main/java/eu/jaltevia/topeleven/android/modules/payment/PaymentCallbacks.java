package eu.jaltevia.topeleven.android.modules.payment;

/** A payment screen that hears how a payment goes. */
public interface PaymentCallbacks {
	void onPaymentError(int resourceId);

	void setScreenTitle(int resourceId);
}
