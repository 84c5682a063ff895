package eu.jaltevia.topeleven.android.analytics;

/** The steps of a new user's start that the app reports. */
public enum OnboardingEvent {
    REGISTRATION_LANGUAGE_SELECTED
}
