package eu.jaltevia.topeleven.android.analytics;

/** The club events that the app reports. */
public enum SessionEvent {
    BOUGHT_PLAYER
}
