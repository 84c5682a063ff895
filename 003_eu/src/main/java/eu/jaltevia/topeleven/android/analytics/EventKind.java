package eu.jaltevia.topeleven.android.analytics;

/** The club events that the app reports. */
public enum EventKind {
    BOUGHT_PLAYER
}
