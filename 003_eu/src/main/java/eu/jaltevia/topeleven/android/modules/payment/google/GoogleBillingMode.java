package eu.jaltevia.topeleven.android.modules.payment.google;

/** How tokens are sold: through the store, other providers, both, or not at all. */
public enum GoogleBillingMode {
    FORCE_GOOGLE, FORCE_THIRD_PARTY_PAYMENTS, GOOGLE_FIRST_THIRD_PARTY_FALLBACK, NO_PAYMENTS, THIRD_PARTY_AND_GOOGLE_WALLET
}
