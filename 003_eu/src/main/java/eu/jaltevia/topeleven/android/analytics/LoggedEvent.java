package eu.jaltevia.topeleven.android.analytics;

/** The club events that the app reports. */
public enum LoggedEvent {
    BOUGHT_PLAYER
}
